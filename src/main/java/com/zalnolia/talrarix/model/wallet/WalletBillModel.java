/*
 * Serializable record of one billed order, with amounts, dates, route, period and overdue fields
 * kept as strings, and an optional BillDetailBean holding the repayment breakdown. BillDetailBean
 * nests two lists: BeoverdueInfosBean entries for overdue periods and PeriodInfosBean entries for
 * each billing period. Instances appear as unpaidOrderInfos in CreditPayModel, WalletInfoModel and
 * WalletInfoModel.UserCreditInfoBean.
 */
package com.zalnolia.talrarix.model.wallet;

import java.io.Serializable;
import java.util.List;

public class WalletBillModel implements Serializable {
    public String amount;
    public String createDate;
    public String orderNumber;
    public String orderType;
    public String orderTypeDesc;
    public String subOrderType;
    public String registerNumber;
    public String periods; // 分几期
    public String departureDate;
    public String arrivalDate;
    public String departure;
    public String arrival;
    public String paymentDeadlineDate;
    public String currentPeriod; // 当前的还多少期
    public String tripType;
    public String orderStatus;
    public String orderStatusDesc;
    public String ifBeoverdue;
    public String beoverdueNumber;
    public String productName;//扩展字段
    /**
     * May be null when no breakdown is supplied.
     */
    public BillDetailBean billDetail;


    /**
     * Static and Serializable, like both of its own nested classes. Java serialization needs every
     * object reachable from a serialized field to be serializable, and a static nested class keeps
     * no reference to an outer WalletBillModel.
     */
    public static class BillDetailBean implements Serializable {

        public String ifCurreRepamentFinish;//当期还款是否完成(Y-已完成,N-未完成)
        public String paidAmount;//已支付金额
        public String paidNum;//已支付期数
        public String surplusAmount;
        public String currRepaymentAmount;//当前需要支付的金额(输出字段)
        public String principalAmount;//本金金额
        public String interestAmount;//利息
        public String surplusAmountDesc;//剩余期数描述信息(输出字段)
        public String allBillNumbers;//总账单期数
        public String paidPriodNum;//已支付期数拼接
        public String currBillNumbers;//当前账单期数
        /**
         * Both lists may be null or empty; each element is one period number with its status
         * strings.
         */
        public List<BeoverdueInfosBean> beoverdueInfos;
        public List<PeriodInfosBean> periodInfos;

        public static class BeoverdueInfosBean implements Serializable {

            public String periodNo;//逾期账期
            public String remark;//逾期未还备注
        }

        public static class PeriodInfosBean implements Serializable {

            public String ifPaid;//是否支付,Y-已支付,N-未支付
            public String currPaidAmount;//当期已支付到金额
            public String periodNo;//账單期数
            public String paymentDeadlineDate;//账期还款日期
            public String ifCurrentPeriod;//是否当前账期
        }
    }
}
