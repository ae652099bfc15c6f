/*
 * Plain holder for one card's row in refund details: type, state, values, amounts, count, fee and
 * card number, each kept as the raw String it was given. Every field has a matching getter and
 * setter with no conversion, so formatting amounts or checking state is left to the caller. Unlike
 * most sibling models it does not implement Serializable.
 */
package com.zalnolia.talrarix.model.ecard;

public class ECardRefundDetailsModel {

    private String cardType;
    private String state;
    private String cardValue;
    private String deductAmount;
    private String balance;
    private String usedAmount;
    /**
     * A count held as a String; nothing here parses or checks it.
     */
    private String num;
    private String refundFee;
    private String cardNo;

    public String getBalance() {
        return balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardValue() {
        return cardValue;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public String getNum() {
        return num;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getState() {
        return state;
    }

    public String getUsedAmount() {
        return usedAmount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardValue(String cardValue) {
        this.cardValue = cardValue;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUsedAmount(String usedAmount) {
        this.usedAmount = usedAmount;
    }
}
