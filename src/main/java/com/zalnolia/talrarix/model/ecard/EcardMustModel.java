package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;

/**
 * 充值活动产品 (必买产品 or 优惠券产品). Price bounds are strings; selectPosition is the list
 * position the user picked, -1 for none.
 */
public class EcardMustModel implements Serializable {
    public String productId;
    public String productName;
    public String cardType;
    public String cardValue;
    public String minSalesPrize;
    public String maxSalesPrize;

    private int selectPosition = -1;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
