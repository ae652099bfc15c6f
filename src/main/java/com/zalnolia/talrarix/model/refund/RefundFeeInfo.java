/*
 * Holds one refund fee response and works out totals and yes/no answers from it. calculatePrice
 * uses subType to pick a ticket list: "12" picks refundFeeResp and any other value picks
 * ticketFeeResp. It adds each ticket's amounts into the public sum fields, and getRefundEtcvFlag
 * later reads one of those sums. hasAdt, hasChd and hasInf check refundFeeFlag and the per-kind
 * counts in auditChildFeeResp, and the mileage checks join those results with printTicketFlag.
 * Nested beans carry per-ticket fees, per-flight details with fee descriptions, and
 * per-passenger-kind sums.
 */
package com.zalnolia.talrarix.model.refund;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested bean it holds is also declared Serializable, and the public sum fields are
 * serialized along with the response fields.
 */
public class RefundFeeInfo implements Serializable {

    private AuditChildFeeRespBean auditChildFeeResp;
    private List<FlightRespBean> flightResp;
    private String ifSpeedPopupFlag;
    private String irrFlag;
    private List<TicketFeeRespBean> linkTicketsFeeResp;
    /**
     * userMileage returns true only when this holds exactly "3"; null or any other text gives
     * false.
     */
    private String printTicketFlag;
    /**
     * Compared against "0" by canCalculatePrice and getFefundFlag, and against "1" by the has*
     * checks; getFefundFlag needs it non-null.
     */
    private String refundFeeFlag;
    private List<TicketFeeRespBean> refundFeeResp;
    /**
     * Public with no accessor, unlike the other response fields, and no method here reads it.
     */
    public String refundTips;
    private String refuseFlag;
    private String remainingTime;
    /**
     * The value "12" selects refundFeeResp in both calculatePrice and getFeeRespList; any other
     * value, null included, selects ticketFeeResp.
     */
    private String subType;
    private List<TicketFeeRespBean> ticketFeeResp;
    private String unionPayFlag;
    /**
     * getUseEtcvFlag reports a blank or null value as "0".
     */
    private String useEtcvFlag;


    /**
     * All sums start at zero and only calculatePrice raises them. The "12" branch fills just the
     * first five, so the ETCV and mileage sums stay 0 for that subType.
     */
    public double FACE_AMOUNT_SUM = 0; // 全部票面金额总和
    public double TAXEX_AMOUNT_SUM = 0; // 全部税金总和
    public double INSURED_AMOUNT_SUM = 0; // 全部保险归总
    public double REFUND_FEE_SUM = 0; // 全部手续费总和
    public double SHOULD_REFUND_SUM = 0; // 应退总金额总和
    public double ETCV_AMOUNT_SUM = 0; // ETCV总金额
    public double SHOULD_ETCV_SUM = 0; // 应退ETCV总金额总和
    /**
     * Gets both shouldMageAmount and giveMageAmount from every ticket: a ticket with 100 and 20
     * adds 120 here, while GIVE_MEG gets only the 20.
     */
    public double MEG_AMOUNT = 0; // 全部里程总和
    public double EXPIRE_MEG = 0; // 里程过期总和
    public double GIVE_MEG = 0; // 里程授出总和
    public double USE_MEG = 0; // 里程使用总和

    /**
     * True only when hasAdt is true and printTicketFlag is "3". It has the same preconditions as
     * hasAdt on refundFeeFlag and auditChildFeeResp.
     */
    public boolean adtHasMileage() {
        if (!hasAdt()) {
            return false;
        }

        return userMileage();
    }

    /**
     * Adds onto the current sums and never resets them, so a second call doubles every total; call
     * it once per instance. If the chosen list is null or empty, the sums are left unchanged.
     * Example: tickets with ticketAmount 500 and 300 give FACE_AMOUNT_SUM 800.
     */
    public void calculatePrice() {
        // Only the face, tax, insurance, fee and total sums are filled on this path; ETCV and
        // mileage fields of these tickets are ignored.
        if ("12".equals(subType)) {
            if (refundFeeResp != null && refundFeeResp.size() > 0) {
                for (TicketFeeRespBean refundFeeBean : refundFeeResp) {
                    FACE_AMOUNT_SUM += refundFeeBean.getTicketAmount();
                    TAXEX_AMOUNT_SUM += refundFeeBean.getTaxexAmount();
                    INSURED_AMOUNT_SUM += refundFeeBean.getInsuranceAmount();
                    REFUND_FEE_SUM += refundFeeBean.getRefundFee();
                    SHOULD_REFUND_SUM += refundFeeBean.getTotalAmount();
                }
            }
        } else {
            // The other path also adds ETCV and mileage amounts, which makes getRefundEtcvFlag
            // meaningful only here.
            if (ticketFeeResp != null && ticketFeeResp.size() > 0) {
                for (TicketFeeRespBean refundFeeBean : ticketFeeResp) {
                    FACE_AMOUNT_SUM += refundFeeBean.getTicketAmount();
                    TAXEX_AMOUNT_SUM += refundFeeBean.getTaxexAmount();
                    INSURED_AMOUNT_SUM += refundFeeBean.getInsuranceAmount();
                    REFUND_FEE_SUM += refundFeeBean.getRefundFee();
                    SHOULD_REFUND_SUM += refundFeeBean.getTotalAmount();
                    ETCV_AMOUNT_SUM += refundFeeBean.getEtcvAmount();
                    SHOULD_ETCV_SUM += refundFeeBean.getEtcvRefundAmount();
                    // Both lines feed MEG_AMOUNT, so the give amount counts in this total and
                    // again in GIVE_MEG.
                    MEG_AMOUNT += refundFeeBean.getShouldMageAmount();
                    MEG_AMOUNT += refundFeeBean.getGiveMageAmount();
                    EXPIRE_MEG += refundFeeBean.getExpireMageAmount();
                    GIVE_MEG += refundFeeBean.getGiveMageAmount();
                    USE_MEG += refundFeeBean.getUseMageAmount();
                }
            }
        }
    }

    /**
     * Exact match on "0"; null or any other value returns false.
     */
    public boolean canCalculatePrice() {
        return "0".equals(refundFeeFlag);
    }

    public boolean chdMileage() {
        if (!hasChd()) {
            return false;
        }

        return userMileage();
    }

    public AuditChildFeeRespBean getAuditChildFeeResp() {
        return auditChildFeeResp;
    }

    /**
     * Makes the same subType choice as calculatePrice, so the list returned is the one the sums
     * came from; it may be null.
     */
    public List<TicketFeeRespBean> getFeeRespList() {
        if ("12".equals(subType)) {
            return refundFeeResp;
        }
        return ticketFeeResp;
    }

    /**
     * Maps "0" to "1" and any other value to "2". equals is called on refundFeeFlag itself, so a
     * null flag throws NullPointerException.
     */
    public String getFefundFlag() {
        return refundFeeFlag.equals("0") ? "1" : "2";
    }

    /**
     * Reads only the last flight's flag: with three flights it takes index 2. Returns "" when the
     * list is null or empty, but may return null if that flight has no flag.
     */
    public String getFlightFlag() {
        List<FlightRespBean> flightRespBeanList = getFlightResp();
        if (flightRespBeanList != null && flightRespBeanList.size() > 0) {
            FlightRespBean flightRespBean = flightRespBeanList.get(flightRespBeanList.size() - 1);
            return flightRespBean.getFlightFlag();
        }
        return "";
    }

    public List<FlightRespBean> getFlightResp() {
        return flightResp;
    }

    public String getIfSpeedPopupFlag() {
        return ifSpeedPopupFlag;
    }

    public String getIrrFlag() {
        return irrFlag;
    }

    public List<TicketFeeRespBean> getLinkTicketsFeeResp() {
        return linkTicketsFeeResp;
    }

    public String getPrintTicketFlag() {
        return printTicketFlag;
    }

    /**
     * Gives "1" only for a positive SHOULD_ETCV_SUM. That sum is filled only by calculatePrice on
     * the non-"12" path, so this returns "0" before that call or for subType "12".
     */
    public String getRefundEtcvFlag() {
        if (SHOULD_ETCV_SUM > 0) {
            return "1";
        }
        return "0";
    }

    public String getRefundFeeFlag() {
        return refundFeeFlag;
    }

    public List<TicketFeeRespBean> getRefundFeeResp() {
        return refundFeeResp;
    }

    public String getRefuseFlag() {
        return refuseFlag;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getSubType() {
        return subType;
    }

    public List<TicketFeeRespBean> getTicketFeeResp() {
        return ticketFeeResp;
    }

    public String getUnionPayFlag() {
        return unionPayFlag;
    }

    /**
     * Turns blank or null into "0", so callers always get a non-null flag.
     */
    public String getUseEtcvFlag() {
        if (TextHelper.isBlankOrNull(useEtcvFlag)) {
            return "0";
        }
        return useEtcvFlag;
    }

    /**
     * A refundFeeFlag of "1" returns false without touching auditChildFeeResp. Otherwise
     * auditChildFeeResp and its ADT must be non-null. The count is compared as text: "2" gives
     * true, "0" false, and a null count also gives true.
     */
    public boolean hasAdt() {
        if ("1".equals(refundFeeFlag)) {
            return false;
        }


        return !"0".equals(auditChildFeeResp.getADT().count);
    }

    /**
     * Same rule as hasAdt but for CHD, and CHD has no null guard, so a missing CHD throws when
     * refundFeeFlag is not "1".
     */
    public boolean hasChd() {
        if ("1".equals(refundFeeFlag)) {
            return false;
        }

        return !"0".equals(auditChildFeeResp.getCHD().count);
    }

    /**
     * Unlike hasAdt and hasChd, a missing INF entry returns false here instead of throwing;
     * auditChildFeeResp itself must still be non-null.
     */
    public boolean hasInf() {
        if ("1".equals(refundFeeFlag)) {
            return false;
        }


        if (auditChildFeeResp.getINF() == null) {
            return false;
        } else {
            return !"0".equals(auditChildFeeResp.getINF().count);
        }


    }

    /**
     * True only when hasInf is true and printTicketFlag is "3".
     */
    public boolean infMileage() {
        if (!hasInf()) {
            return false;
        }

        return userMileage();
    }

    public void setAuditChildFeeResp(AuditChildFeeRespBean auditChildFeeResp) {
        this.auditChildFeeResp = auditChildFeeResp;
    }

    public void setFlightResp(List<FlightRespBean> flightResp) {
        this.flightResp = flightResp;
    }

    public void setIfSpeedPopupFlag(String ifSpeedPopupFlag) {
        this.ifSpeedPopupFlag = ifSpeedPopupFlag;
    }

    public void setIrrFlag(String irrFlag) {
        this.irrFlag = irrFlag;
    }

    public void setLinkTicketsFeeResp(List<TicketFeeRespBean> linkTicketsFeeResp) {
        this.linkTicketsFeeResp = linkTicketsFeeResp;
    }

    public void setPrintTicketFlag(String printTicketFlag) {
        this.printTicketFlag = printTicketFlag;
    }

    public void setRefundFeeFlag(String refundFeeFlag) {
        this.refundFeeFlag = refundFeeFlag;
    }

    public void setRefundFeeResp(List<TicketFeeRespBean> refundFeeResp) {
        this.refundFeeResp = refundFeeResp;
    }

    public void setRefuseFlag(String refuseFlag) {
        this.refuseFlag = refuseFlag;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTicketFeeResp(List<TicketFeeRespBean> ticketFeeResp) {
        this.ticketFeeResp = ticketFeeResp;
    }

    public void setUnionPayFlag(String unionPayFlag) {
        this.unionPayFlag = unionPayFlag;
    }

    public void setUseEtcvFlag(String useEtcvFlag) {
        this.useEtcvFlag = useEtcvFlag;
    }

    /**
     * Depends only on printTicketFlag, so it gives the same answer for every passenger kind; the
     * *Mileage methods add the per-kind check on top.
     */
    public boolean userMileage() {
        if ("3".equals(printTicketFlag)) {
            return true;
        }

        return false;
    }

    /**
     * Fee data for one ticket. calculatePrice reads ticketAmount, taxexAmount, insuranceAmount,
     * refundFee and totalAmount on both paths, and the ETCV and four mileage amounts only when
     * subType is not "12".
     */
    public static class TicketFeeRespBean implements Serializable {

        private double CNYQAmount;
        private double cnAmount;
        private double etcvAmount;
        private double etcvRefundAmount; // ETCV退款金额
        private double expireMageAmount; // 过期里程
        private double giveMageAmount;  // 奖励里程
        private String identityKind;
        private String identityNo;
        private double insuranceAmount;
        private String insuranceFlag;
        private double otherTaxexAmount;
        private double refundFee;
        private double shouldMageAmount; // 实退里程
        private String surname;
        private double taxTotal;
        private double taxexAmount;
        private double ticketAmount;
        private String ticketNo;
        private double ticketShouldAmount;
        private String ticketType;
        private double totalAmount;
        private double useMageAmount; // 使用里程
        private double yqAmount;

        public double getCNYQAmount() {
            return CNYQAmount;
        }

        public double getCnAmount() {
            return cnAmount;
        }

        public double getEtcvAmount() {
            return etcvAmount;
        }

        public double getEtcvRefundAmount() {
            return etcvRefundAmount;
        }

        public double getExpireMageAmount() {
            return expireMageAmount;
        }

        public double getGiveMageAmount() {
            return giveMageAmount;
        }

        public String getIdentityKind() {
            return identityKind;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public double getInsuranceAmount() {
            return insuranceAmount;
        }

        public String getInsuranceFlag() {
            return insuranceFlag;
        }

        public double getOtherTaxexAmount() {
            return otherTaxexAmount;
        }

        public double getRefundFee() {
            return refundFee;
        }

        public double getShouldMageAmount() {
            return shouldMageAmount;
        }

        public String getSurname() {
            return surname;
        }

        public double getTaxTotal() {
            return taxTotal;
        }

        public double getTaxexAmount() {
            return taxexAmount;
        }

        public double getTicketAmount() {
            return ticketAmount;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public double getTicketShouldAmount() {
            return ticketShouldAmount;
        }

        public String getTicketType() {
            return ticketType;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getUseMageAmount() {
            return useMageAmount;
        }

        public double getYqAmount() {
            return yqAmount;
        }

        public void setCNYQAmount(double CNYQAmount) {
            this.CNYQAmount = CNYQAmount;
        }

        public void setCnAmount(double cnAmount) {
            this.cnAmount = cnAmount;
        }

        public void setEtcvAmount(double etcvAmount) {
            this.etcvAmount = etcvAmount;
        }

        public void setEtcvRefundAmount(double etcvRefundAmount) {
            this.etcvRefundAmount = etcvRefundAmount;
        }

        public void setExpireMageAmount(double expireMageAmount) {
            this.expireMageAmount = expireMageAmount;
        }

        public void setGiveMageAmount(double giveMageAmount) {
            this.giveMageAmount = giveMageAmount;
        }

        public void setIdentityKind(String identityKind) {
            this.identityKind = identityKind;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public void setInsuranceAmount(double insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public void setInsuranceFlag(String insuranceFlag) {
            this.insuranceFlag = insuranceFlag;
        }

        public void setOtherTaxexAmount(double otherTaxexAmount) {
            this.otherTaxexAmount = otherTaxexAmount;
        }

        public void setRefundFee(double refundFee) {
            this.refundFee = refundFee;
        }

        public void setShouldMageAmount(double shouldMageAmount) {
            this.shouldMageAmount = shouldMageAmount;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public void setTaxTotal(double taxTotal) {
            this.taxTotal = taxTotal;
        }

        public void setTaxexAmount(double taxexAmount) {
            this.taxexAmount = taxexAmount;
        }

        public void setTicketAmount(double ticketAmount) {
            this.ticketAmount = ticketAmount;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public void setTicketShouldAmount(double ticketShouldAmount) {
            this.ticketShouldAmount = ticketShouldAmount;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUseMageAmount(double useMageAmount) {
            this.useMageAmount = useMageAmount;
        }

        public void setYqAmount(double yqAmount) {
            this.yqAmount = yqAmount;
        }
    }

    /**
     * Data for one flight leg. getFlightFlag reads flightFlag from the last entry of flightResp
     * only.
     */
    public static class FlightRespBean implements Serializable {

        private String flightFlag;
        private String flightNo;
        private String preFlightFlag;
        private String refundDesc;
        private RefundDescDetailBean refundDescDetail;
        private String seatDesc;
        private String travelNumber;

        public String getFlightFlag() {
            return flightFlag;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getPreFlightFlag() {
            return preFlightFlag;
        }

        public String getRefundDesc() {
            return refundDesc;
        }

        public RefundDescDetailBean getRefundDescDetail() {
            return refundDescDetail;
        }

        public String getSeatDesc() {
            return seatDesc;
        }

        public String getTravelNumber() {
            return travelNumber;
        }

        public void setFlightFlag(String flightFlag) {
            this.flightFlag = flightFlag;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public void setPreFlightFlag(String preFlightFlag) {
            this.preFlightFlag = preFlightFlag;
        }

        public void setRefundDesc(String refundDesc) {
            this.refundDesc = refundDesc;
        }

        public void setRefundDescDetail(RefundDescDetailBean refundDescDetail) {
            this.refundDescDetail = refundDescDetail;
        }

        public void setSeatDesc(String seatDesc) {
            this.seatDesc = seatDesc;
        }

        public void setTravelNumber(String travelNumber) {
            this.travelNumber = travelNumber;
        }

        /**
         * Holds a list of description and fee pairs plus a closing lastDesc text. Fees here are
         * kept as Strings, unlike the double amounts in TicketFeeRespBean.
         */
        public static class RefundDescDetailBean implements Serializable {

            private List<DescListBean> descList;
            private String lastDesc;

            public List<DescListBean> getDescList() {
                return descList;
            }

            public String getLastDesc() {
                return lastDesc;
            }

            public void setDescList(List<DescListBean> descList) {
                this.descList = descList;
            }

            public void setLastDesc(String lastDesc) {
                this.lastDesc = lastDesc;
            }

            public static class DescListBean implements Serializable {

                private String desc;
                private String fee;

                public String getDesc() {
                    return desc;
                }

                public String getFee() {
                    return fee;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setFee(String fee) {
                    this.fee = fee;
                }
            }
        }
    }

    /**
     * One PassFeeBean for each passenger kind. hasAdt and hasChd need ADT and CHD set whenever
     * refundFeeFlag is not "1", while INF may be null.
     */
    public static class AuditChildFeeRespBean implements Serializable {

        private PassFeeBean ADT;
        private PassFeeBean CHD;
        private PassFeeBean INF;

        public PassFeeBean getADT() {
            return ADT;
        }

        public PassFeeBean getCHD() {
            return CHD;
        }

        public PassFeeBean getINF() {
            return INF;
        }

        public void setADT(PassFeeBean ADT) {
            this.ADT = ADT;
        }

        public void setCHD(PassFeeBean CHD) {
            this.CHD = CHD;
        }

        public void setINF(PassFeeBean INF) {
            this.INF = INF;
        }

        /**
         * The has* checks compare count as text against "0", so a value such as "00" counts as
         * non-zero.
         */
        public static class PassFeeBean implements Serializable {

            private double cnAmountSum;
            private String count;
            private double expireMageAmountSum;
            private double giveMageAmountSum;
            private double insuranceAmountSum;
            private double otherTaxexAmountSum;
            private double shouldMageAmountSum;
            private double ticketShouldAmountSum;
            private double useMageAmountSum;
            private double yqAmountSum;

            public double getCnAmountSum() {
                return cnAmountSum;
            }

            public String getCount() {
                return count;
            }

            public double getExpireMageAmountSum() {
                return expireMageAmountSum;
            }

            public double getGiveMageAmountSum() {
                return giveMageAmountSum;
            }

            public double getInsuranceAmountSum() {
                return insuranceAmountSum;
            }

            public double getOtherTaxexAmountSum() {
                return otherTaxexAmountSum;
            }

            public double getShouldMageAmountSum() {
                return shouldMageAmountSum;
            }

            public double getTicketShouldAmountSum() {
                return ticketShouldAmountSum;
            }

            public double getUseMageAmountSum() {
                return useMageAmountSum;
            }

            public double getYqAmountSum() {
                return yqAmountSum;
            }

            public void setCnAmountSum(double cnAmountSum) {
                this.cnAmountSum = cnAmountSum;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setExpireMageAmountSum(double expireMageAmountSum) {
                this.expireMageAmountSum = expireMageAmountSum;
            }

            public void setGiveMageAmountSum(double giveMageAmountSum) {
                this.giveMageAmountSum = giveMageAmountSum;
            }

            public void setInsuranceAmountSum(double insuranceAmountSum) {
                this.insuranceAmountSum = insuranceAmountSum;
            }

            public void setOtherTaxexAmountSum(double otherTaxexAmountSum) {
                this.otherTaxexAmountSum = otherTaxexAmountSum;
            }

            public void setShouldMageAmountSum(double shouldMageAmountSum) {
                this.shouldMageAmountSum = shouldMageAmountSum;
            }

            public void setTicketShouldAmountSum(double ticketShouldAmountSum) {
                this.ticketShouldAmountSum = ticketShouldAmountSum;
            }

            public void setUseMageAmountSum(double useMageAmountSum) {
                this.useMageAmountSum = useMageAmountSum;
            }

            public void setYqAmountSum(double yqAmountSum) {
                this.yqAmountSum = yqAmountSum;
            }
        }
    }
}
