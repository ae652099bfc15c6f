/*
 * Carries the inputs of a prepaid card detail query as one serializable object: card register
 * number, card type, request number, account id, a gift flag kept as a string, and a refund flag.
 * All six values arrive through the single constructor and can be read or replaced afterwards;
 * nothing is checked or converted here.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;

public class PrepaidDetailsRequestModel implements Serializable {
    /**
     * The false initializer never survives, because the only constructor always assigns this
     * field.
     */
    private boolean isRefund = false;
    private String registerNumber;//卡号
    private String cardType;//卡类型
    private String requestNo;
    private String accountId;
    private String ifGift;

    /**
     * The five String parameters come in a different order from the fields, so passing two of them
     * swapped still compiles.
     */
    public PrepaidDetailsRequestModel(boolean isRefund, String accountId, String ifGift, String cardType, String registerNumber, String requestNo) {
        this.isRefund = isRefund;
        this.accountId = accountId;
        this.ifGift = ifGift;
        this.cardType = cardType;
        this.registerNumber = registerNumber;
        this.requestNo = requestNo;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getIfGift() {
        return ifGift;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIfGift(String ifGift) {
        this.ifGift = ifGift;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }
}
