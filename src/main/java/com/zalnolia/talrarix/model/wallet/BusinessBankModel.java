package com.zalnolia.talrarix.model.wallet;

import java.io.Serializable;

/**
 * Serializable, so renaming or retyping fields changes its serialized form.
 */
public class BusinessBankModel implements Serializable {
    public String accountId;       // 账号Id
    public String autoRepayment;      // 自动回款(Y代表是)
    public String bankCode;        // 招行bankCode
    public String bankName;        // 银行名称
    public String bindId;          // YEE卡ID
    public String cardNo;          // 银行卡号
    public String cardType;        // 卡别（信用卡 借记卡）
    public String mobilePhone;     // 手机号
    public String orderBy;          // 序号
    public String paymentCodeName;  // YEE支付方式名称
    /**
     * Limits and timeout are strings; parse them before doing any arithmetic.
     */
    public String singleDayLimit;   // 日限额
    public String singleLimit;      // 单笔额度
    public String timeLength;       // 超时时间（分钟）
    public String url;              // 单笔额度网页
    public String yeeBankCode;      // YEE支付银行code

    // 为了做本地显示用的
    public int selectPosition;      // 选中的位置
    /**
     * Both ints default to 0 until set; only bankListSize has accessors.
     */
    public int bankListSize;      // 重新 排序 需要bank 的列表长度

    public int getBankListSize() {
        return bankListSize;
    }

    public void setBankListSize(int bankListSize) {
        this.bankListSize = bankListSize;
    }
}
