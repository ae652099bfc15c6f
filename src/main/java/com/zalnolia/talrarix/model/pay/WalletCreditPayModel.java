package com.zalnolia.talrarix.model.pay;

import java.util.List;

/**
 * status, isNotCanPay and ifopenCredit are separate string flags; each must be checked on its own.
 */
public class WalletCreditPayModel {


    //信用卡可用额度
    public String creditAvailableAmount;

    //信用卡总额度
    public String creditLineAmount;

    //信用卡流水id
    public String requestNo;

    //  该字段 标志信用卡是否可用 属性值 （Y/N）
    public String status;

    public String isNotCanPay;  //标志服务器后台是否设置当前信用卡不可用

    public String ifopenCredit; //代表信用卡是否开启

    public List<WalletCreditItemModel> periodDetail;

}
