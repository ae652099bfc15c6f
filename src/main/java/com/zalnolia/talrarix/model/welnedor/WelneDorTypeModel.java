/*
 * Pairs an int card type id with a display name held as a CharSequence. The constructor sets both
 * and either setter can replace one later. The name is kept by reference, so a mutable
 * CharSequence passed in stays shared.
 */
package com.zalnolia.talrarix.model.welnedor;

/**
 * 卡类型
 */
public class WelneDorTypeModel {
    /**
     * 卡类型id
     */
    private int cardType;
    /**
     * 卡类型名称
     */
    private CharSequence cardTypeName;

    public WelneDorTypeModel(int cardType, CharSequence cardTypeName) {
        this.cardType = cardType;
        this.cardTypeName = cardTypeName;
    }

    public int getCardType() {
        return cardType;
    }

    public CharSequence getCardTypeName() {
        return cardTypeName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeName(CharSequence cardTypeName) {
        this.cardTypeName = cardTypeName;
    }
}
