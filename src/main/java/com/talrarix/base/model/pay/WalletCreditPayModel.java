package com.talrarix.base.model.pay;

import java.io.Serializable;
import java.util.List;

/**
 * 信用卡支付信息（支付返回的 creditPayInfo、支付组的 userCreditInfo）
 */
public class WalletCreditPayModel implements Serializable {

    //信用卡可用额度
    public String creditAvailableAmount;

    //信用卡总额度
    public String creditLineAmount;

    //信用卡流水id
    public String requestNo;

    public String isNotCanPay;  //标志服务器后台是否设置当前信用卡不可用

    public String ifopenCredit; //代表信用卡是否开启

    //分期明细
    public List<WalletCreditItemModel> periodDetail;

}
