package com.zalnolia.talrarix.model.pay;

/**
 * 通过里面的具体内容来判断该种支付类型是否支持
 */
public class PaySelectModel {

    /**
     * Amounts and ids are strings, so balanceAvailableAmount must be parsed before any arithmetic.
     */
    public String PAY_ID;
    //1 paymentCode：
    // 00-余额
    // 01-信用卡
    // 12-绑卡
    public String paymentCode;

    //余额
    public String balanceAvailableAmount;

    //分期
    public String periods;

    //bankCode
    public String bankCode;

    //绑定卡id
    public String bindCardId;

    public String isContentGroupPay;

}
