/*
 * Holds a payment response as serializable public fields; airWalletInfos is a list of nested
 * entries, each pairing a paymentCode and order value with balance, credit and bound-card details.
 */
package com.zalnolia.talrarix.model.pay;

import java.io.Serializable;
import java.util.List;

public class PayResponseModel implements Serializable {
    public String PAY_FLAG;   //错误标志
    public String PAY_ID;    //支付号码
    public String defaultShowPayId;  // 用户的默认支付id

    public String OTHER_INFO;   //错误信息
    public String PAY_COMMENT;
    public String PAY_TYPE;      //销售控制
    /**
     * Primitive int, so an unset limit reads as 0 rather than null.
     */
    public int PAY_MAX_LIMIT;
    public String IS_LASTPAY;
    public String LANGUAGE_TYPE;
    public String ORDER_ID; //订单号
    public String SUBTITLE;
    public List<AirWalletInfosBean> airWalletInfos;

    public String ifOpenCreditPay;
    public String ifCreditSelect;
    public String ifOpenWallet;
    public String ifBalanceSelect;
    public String accountId; //银联验密

    /**
     * Static nested, so entries can be created without an outer response instance.
     */
    public static class AirWalletInfosBean implements Serializable {
        public String orderBy;
        public String paymentCode;
        public WalletBalanceModel userBalanceInfo;
        public WalletCreditPayModel creditPayInfo;
        //绑定银行卡列表
        public List<WalletBankModel> bindCardList;
    }
}
