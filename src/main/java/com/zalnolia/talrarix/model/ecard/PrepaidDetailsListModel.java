/*
 * Holds prepaid card refund details: a list of per-card rows, one refund application with its
 * progress nodes, and three refund totals as raw strings. Alongside them sits a boolean fold flag
 * that starts true. Neither this class nor its nested application class implements Serializable.
 */
package com.zalnolia.talrarix.model.ecard;

import java.util.List;

public class PrepaidDetailsListModel {
    /**
     * Rows of ECardRefundDetailsModel, stored and returned as the same list reference with no
     * copy.
     */
    private List<ECardRefundDetailsModel> refundCardInfos;
    private RefundCardApplyInfoModel refundCardApplyInfo;
    private String returnCardAmount;
    private String returnAmount;
    /**
     * The three totals are separate strings; nothing here adds the card and gift amounts or checks
     * them against returnAmount.
     */
    private String returnGiftAmount;
    /**
     * Defaults to true, so a newly built instance reports folded until setFold(false) is called.
     */
    private boolean isFold = true;

    public RefundCardApplyInfoModel getRefundCardApplyInfo() {
        return refundCardApplyInfo;
    }

    public List<ECardRefundDetailsModel> getRefundCardInfos() {
        return refundCardInfos;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getReturnCardAmount() {
        return returnCardAmount;
    }

    public String getReturnGiftAmount() {
        return returnGiftAmount;
    }


    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public void setRefundCardApplyInfo(RefundCardApplyInfoModel refundCardApplyInfo) {
        this.refundCardApplyInfo = refundCardApplyInfo;
    }

    public void setRefundCardInfos(List<ECardRefundDetailsModel> refundCardInfos) {
        this.refundCardInfos = refundCardInfos;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setReturnCardAmount(String returnCardAmount) {
        this.returnCardAmount = returnCardAmount;
    }

    public void setReturnGiftAmount(String returnGiftAmount) {
        this.returnGiftAmount = returnGiftAmount;
    }

    /**
     * The refund application itself; its processInfos hold the progress nodes as
     * ECardRefundRecordModel entries.
     */
    public static class RefundCardApplyInfoModel {

        private String accountId;
        private String requestNo;
        private String registerNumber;
        private String createDate;
        /**
         * Kept as a String like every amount here, so any arithmetic needs parsing by the caller.
         */
        private String shouldRefundFee;
        private String cardType;
        /**
         * A raw string here, unlike ECardRefundModel, which derives its gift answer as a boolean
         * from its gift list.
         */
        private String ifGift;
        private List<ECardRefundRecordModel> processInfos;
        /**
         * Application status as received; this class has no constants or checks for it.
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

        public List<ECardRefundRecordModel> getProcessInfos() {
            return processInfos;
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

        public void setProcessInfos(List<ECardRefundRecordModel> processInfos) {
            this.processInfos = processInfos;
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
}
