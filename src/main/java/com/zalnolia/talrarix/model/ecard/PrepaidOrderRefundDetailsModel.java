/*
 * Holds one prepaid card refund record as a serializable object: account id, card type, creation
 * date, gift flag, card register number, request number, amount due back and status. It has only
 * the implicit no-argument constructor, so every field starts null until its setter runs. Values
 * are stored without checks.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;

public class PrepaidOrderRefundDetailsModel implements Serializable {
    private String accountId;
    private String cardType;
    private String createDate;
    private String ifGift;
    private String registerNumber;
    private String requestNo;
    /**
     * The refund amount stays a string; parse it before any calculation or comparison.
     */
    private String shouldRefundFee;
    /**
     * Raw status code; this class does not interpret it.
     */
    private String status;

    public String getAccountId() {
        return accountId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCreateDate() {
        return createDate;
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

    public String getShouldRefundFee() {
        return shouldRefundFee;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIfGift(String ifGift) {
        this.ifGift = ifGift;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setShouldRefundFee(String shouldRefundFee) {
        this.shouldRefundFee = shouldRefundFee;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
