/*
 * Plain holder for one prepaid card's details, all raw strings, each with one getter and one
 * setter and no conversion. Unlike ECardActiviteModel, the card password getter returns the stored
 * value directly rather than through StringTools.toSafeString, and the class does not implement
 * Serializable.
 */
package com.zalnolia.talrarix.model.ecard;

public class PrepaidDetailsModel {


    private String expiredTime;
    private String cardValue;
    private String productType;
    private String createTime;
    /**
     * cardNum and cardNo are separate fields with separate accessors; mixing them up compiles
     * without error.
     */
    private String cardNum;
    private String cardNo;
    private String cardPassword;
    private String refundFee;
    private String cardType;
    /**
     * Stored as received; this class does not compare it with the status constants in
     * ECardActiviteModel.
     */
    private String state;

    public String getCardPassword() {
        return cardPassword;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardValue() {
        return cardValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getProductType() {
        return productType;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getState() {
        return state;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardValue(String cardValue) {
        this.cardValue = cardValue;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public void setState(String state) {
        this.state = state;
    }
}
