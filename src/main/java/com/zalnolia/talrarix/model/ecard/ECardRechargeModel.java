/*
 * One recharge option for a list adapter, either a fixed face value in cardValue or a custom
 * amount held in rechargeMoney. Which kind it is depends only on whether cardValue is blank, and
 * the getters fall back between fields on that same test.
 */
package com.zalnolia.talrarix.model.ecard;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringTools;

import java.io.Serializable;

public class ECardRechargeModel implements Serializable, MultiItemEntity {
    public static final int TYPE_FIX_MONEY = 0;
    public static final int TYPE_CUSTOM_MONEY = 1;

    public String id;
    public String cardType;
    public String cardValue;
    public String minCardValue;
    public String maxCardValue;
    public String realPayPrize;
    private String rechargeMoney;
    private boolean isSelected;
    public String cardValueCode;


    public String getCardValue() {
        return TextHelper.isBlankOrNull(cardValue) ? rechargeMoney : cardValue;
    }

    @Override
    public int getItemType() {
        // Returns the TYPE_ constants by value: a blank cardValue gives 1 (TYPE_CUSTOM_MONEY),
        // otherwise 0 (TYPE_FIX_MONEY).
        return TextHelper.isBlankOrNull(cardValue) ? 1 : 0;
    }

    public String getRechargeMoney() {
        // realPayPrize wins when present; only without it is rechargeMoney formatted for display.
        return TextHelper.isBlankOrNull(realPayPrize) ? StringTools.toDisplayNumber(rechargeMoney) : realPayPrize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
