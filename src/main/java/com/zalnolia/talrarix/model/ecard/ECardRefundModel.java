/*
 * Describes a card refund: amounts and identifiers as raw strings, plus the gifts attached to the
 * order. The gift list is never returned directly; getUsedRefundGiftInfos filters and expands it
 * into the gifts actually used, and getIfGift and isGiftCoupon both answer from that derived list.
 * A "2C" gift with sub-orders becomes one copy per used sub-order, each carrying that sub-order's
 * deductFee as productValue; any other gift is kept if its own ifUsed is "1". The list is rebuilt
 * on every call, so each check repeats the filtering and copying.
 */
package com.zalnolia.talrarix.model.ecard;

import app.util.TextFormatUtils;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ECardRefundModel implements Serializable {


    /**
     * Money fields are stored as strings exactly as set; none of this class's own getters format
     * them.
     */
    private String payFee;
    private String cardType;
    private String returnCardAmount;
    private String returnAmount;
    private String giftDeductAmount;
    private String accountId;
    private String crmMemberid;
    private String subType;
    private String skuid;
    private String orderType;
    private String userId;
    private String ifInvoice;
    private String giftTipMsg;

    public String getUserId() {
        return userId;
    }

    public String getVipCard() {
        return vipCard;
    }

    private String vipCard;
    /**
     * Raw gift list as set; getUsedRefundGiftInfos checks it with ListUtils.isNotEmpty before
     * iterating and otherwise returns an empty list.
     */
    private List<RefundGiftInfos> refundGiftInfos;

    public String getOrderType() {
        return orderType;
    }

    /**
     * 是否礼品
     */
    public boolean getIfGift() {
        // Works on the derived used list, so a "2C" gift counts once per used sub-order; it
        // returns true at the first used entry whose productType is not "TKT", e.g. used entries
        // [TKT, TKT, 2C copy] give true and [TKT] gives false.
        List<RefundGiftInfos> usedGiftList = getUsedRefundGiftInfos();
        if (ListUtils.isNotEmpty(usedGiftList)) {
            for (RefundGiftInfos refundGiftInfo : usedGiftList) {
                if (!refundGiftInfo.isCouponInfo()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True whenever at least one gift or sub-order copy survives the used filter, whatever its
     * productType, so it can be true while getIfGift is false, e.g. when every used entry is
     * "TKT".
     */
    public boolean isGiftCoupon() {
        return ListUtils.isNotEmpty(getUsedRefundGiftInfos());
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSkuid() {
        return skuid;
    }

    public String getCardType() {
        return cardType;
    }

    public String getGiftTipMsg() {
        return giftTipMsg;
    }

    public String getIfInvoice() {
        return ifInvoice;
    }

    public String getPayFee() {
        return payFee;
    }

    /**
     * Builds a fresh list on each call in the order of refundGiftInfos; callers may change the
     * list itself without touching this model, though entries that are not copies are the same
     * gift objects.
     */
    public List<RefundGiftInfos> getUsedRefundGiftInfos() {
        List<RefundGiftInfos> giftList = new ArrayList<>();
        if (ListUtils.isNotEmpty(refundGiftInfos)) {
            for (RefundGiftInfos gift : refundGiftInfos) {
                // A "2C" gift whose sub-order list fails ListUtils.isNotEmpty falls through to the
                // else branch and is judged by its own ifUsed flag instead.
                if (gift.isCouponType() && ListUtils.isNotEmpty(gift.getSuborderExtInfos())) {
                    // each used sub-order becomes its own copy carrying the sub-order's deduction
                    for (RefundGiftInfos.SuborderExtInfos giftSub : gift.getSuborderExtInfos()) {
                        if (giftSub.getIfUsed()) {
                            // The JSON round trip yields a separate RefundGiftInfos for each
                            // sub-order, so setting productValue below changes that object and not
                            // the gift held in refundGiftInfos. Example: a "2C" gift with three
                            // sub-orders, two flagged "1", adds two copies, each with its own
                            // sub-order's deductFee.
                            RefundGiftInfos giftCopy = JsonUtils.parseObject(JsonUtils.toJsonString(gift),
                                    RefundGiftInfos.class);
                            giftCopy.setProductValue(giftSub.getDeductFee());
                            giftList.add(giftCopy);
                        }
                    }
                } else if (gift.getIfUsed()) {
                    // The original object is added here, not a copy, so changes made to it through
                    // the returned list reach this model.
                    giftList.add(gift);
                }
            }
        }
        return giftList;
    }

    public String getCrmMemberid() {
        return crmMemberid;
    }

    public String getReturnCardAmount() {
        return returnCardAmount;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getSubType() {
        return subType;
    }

    public String getGiftDeductAmount() {
        return giftDeductAmount;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCrmMemberid(String crmMemberid) {
        this.crmMemberid = crmMemberid;
    }

    public void setGiftDeductAmount(String giftDeductAmount) {
        this.giftDeductAmount = giftDeductAmount;
    }

    public void setGiftTipMsg(String giftTipMsg) {
        this.giftTipMsg = giftTipMsg;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setIfInvoice(String ifInvoice) {
        this.ifInvoice = ifInvoice;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setRefundGiftInfos(List<RefundGiftInfos> refundGiftInfos) {
        this.refundGiftInfos = refundGiftInfos;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipCard(String vipCard) {
        this.vipCard = vipCard;
    }

    public void setReturnCardAmount(String returnCardAmount) {
        this.returnCardAmount = returnCardAmount;
    }

    /**
     * One gift on the refunded order; productType decides which checks apply, and suborderExtInfos
     * lists its sub-orders.
     */
    public static class RefundGiftInfos implements Serializable {
        private String deductAmount;
        private String relaProductId;
        private String refundDiscountRate;
        private String registerNumber;
        private String productValue;
        private String deductType;
        private String suborderNo;
        private String id;
        private String ifUsed;
        private String productType;
        private String userId;
        private List<SuborderExtInfos> suborderExtInfos;

        public String productName;

        /**
         * Matches the literal "TKT"; getIfGift looks for used entries that fail this test.
         */
        public boolean isCouponInfo() {
            return TextHelper.contentEquals(productType, "TKT");
        }

        /**
         * Matches the literal "2C"; such gifts are expanded per used sub-order in
         * getUsedRefundGiftInfos.
         */
        public boolean isCouponType() {
            return TextHelper.contentEquals(productType, "2C");
        }

        /**
         * Unlike the other getters, this one returns deductAmount passed through
         * TextFormatUtils.formatAmount, while the setter stores the raw value.
         */
        public String getDeductAmount() {
            return TextFormatUtils.formatAmount(deductAmount);
        }

        public String getDeductType() {
            return deductType;
        }

        public String getId() {
            return id;
        }

        /**
         * True only for the exact string "1"; any other string counts as unused.
         */
        public boolean getIfUsed() {
            return TextHelper.contentEquals(ifUsed, "1");
        }

        public String getProductType() {
            return productType;
        }

        public String getProductValue() {
            return productValue;
        }

        public String getRefundDiscountRate() {
            return refundDiscountRate;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public String getRelaProductId() {
            return relaProductId;
        }

        public List<SuborderExtInfos> getSuborderExtInfos() {
            return suborderExtInfos;
        }

        public String getSuborderNo() {
            return suborderNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setDeductAmount(String deductAmount) {
            this.deductAmount = deductAmount;
        }

        public void setDeductType(String deductType) {
            this.deductType = deductType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfUsed(String ifUsed) {
            this.ifUsed = ifUsed;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        /**
         * getUsedRefundGiftInfos calls this on copies to put a sub-order's deductFee in place of
         * the gift's own value.
         */
        public void setProductValue(String productValue) {
            this.productValue = productValue;
        }

        public void setRefundDiscountRate(String refundDiscountRate) {
            this.refundDiscountRate = refundDiscountRate;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public void setRelaProductId(String relaProductId) {
            this.relaProductId = relaProductId;
        }

        public void setSuborderExtInfos(List<SuborderExtInfos> suborderExtInfos) {
            this.suborderExtInfos = suborderExtInfos;
        }

        public void setSuborderNo(String suborderNo) {
            this.suborderNo = suborderNo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * One sub-order of a gift; its own ifUsed flag, not the parent's, decides whether a "2C"
         * gift yields a copy for it.
         */
        public static class SuborderExtInfos implements Serializable {
            private String deductFee;
            private String id;
            private String ifUsed;
            private String ifVilided;
            private String relaNo;
            private String status;

            public String getDeductFee() {
                return deductFee;
            }

            public String getId() {
                return id;
            }

            /**
             * Same "1" test as the parent gift's getIfUsed.
             */
            public boolean getIfUsed() {
                return TextHelper.contentEquals(ifUsed, "1");
            }

            public String getIfVilided() {
                return ifVilided;
            }

            public String getRelaNo() {
                return relaNo;
            }

            public String getStatus() {
                return status;
            }

            public void setDeductFee(String deductFee) {
                this.deductFee = deductFee;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIfUsed(String ifUsed) {
                this.ifUsed = ifUsed;
            }

            public void setIfVilided(String ifVilided) {
                this.ifVilided = ifVilided;
            }

            public void setRelaNo(String relaNo) {
                this.relaNo = relaNo;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

    }

}
