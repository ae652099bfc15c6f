/*
 * One bound card in a payment list, with its limits and order kept as strings; the two-argument
 * constructor sets paymentCodeName and accountId, which together identify the card.
 */
package com.zalnolia.talrarix.model.pay;

public class WalletBankModel {
    public String yeeBankCode;
    public String bankName;
    public String cardNo;
    public String bindId;
    public String bankCode;  //银行cardType
    public String mobilePhone;

    public String cardType; // 借记卡/信用卡
    public String url;

    public String singleDayLimit; //单日支付限额
    public String singleLimit; // 单笔最大限额

    //多卡排序的顺序
    public String orderBy;

    public int selectPosition;
    /**
     * Defaults to an empty string rather than null, so string comparisons need no null check.
     */
    public String accountId = "";

    public String paymentCodeName;

    /**
     * Starts true, so a card stays selectable until setBankCanSelectedPay(false) is called; the
     * string isNotCanPay is a separate field and does not change it.
     */
    private boolean isBankCanSelectedPay = true; //是否可选银行卡
    public String isNotCanPay;   //为了解析用

    public String timeLength;

    // 是否大于单笔最大支付金额
    public boolean isPassSingleLimit;

    public WalletBankModel() {
    }

    public WalletBankModel(String paymentCodeName, String accountId) {
        this.paymentCodeName = paymentCodeName;
        this.accountId = accountId;
    }

    public boolean isBankCanSelectedPay() {
        return isBankCanSelectedPay;
    }

    public void setBankCanSelectedPay(boolean bankCanSelectedPay) {
        isBankCanSelectedPay = bankCanSelectedPay;
    }
}
