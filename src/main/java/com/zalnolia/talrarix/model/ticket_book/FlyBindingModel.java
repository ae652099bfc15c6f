/*
 * Extends TicketPriceModel with activity, price and eligibility fields for one purchase option
 * shown in a multi-type list adapter, where getItemType always reports 1. Its boolean checks read
 * the private type field and the public isAuthentication string.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

/**
 * 飞联卡购票 选择
 */
public class FlyBindingModel extends TicketPriceModel implements MultiItemEntity {
    public String id;
    public String acivity_Name;
    public String acivityTitle;
    public String acivityDesc;
    private String positionType;
    private int currentPosition;
    private String type; // "STUDENT_SALE_XL",
    public String publicPrice;
    public String discountPrice;
    public String isAuthentication;
    public String authenticationTips;
    public String seatsAvailable; // 剩余座位
    public String studentDesc;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getPositionType() {
        return positionType;
    }

    /**
     * Although it shares the field's name, it returns true when that field equals "0".
     */
    public boolean isAuthentication() {
        return TextHelper.contentEquals3(isAuthentication, "0");
    }

    /**
     * Prefix match after StringUtils2.toSafeString: "STUDENT_SALE_XL" passes, while isEcardSale
     * below needs the exact text "E_CARD_SALE".
     */
    public boolean isStudentVip() {
        return StringUtils2.toSafeString(type).startsWith("STUDENT_SALE_");
    }

    public boolean isEcardSale() {
        return TextHelper.contentEquals3(type, "E_CARD_SALE");
    }


    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
