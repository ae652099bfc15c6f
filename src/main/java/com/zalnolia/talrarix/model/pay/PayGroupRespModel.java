package com.zalnolia.talrarix.model.pay;

import java.io.Serializable;
import java.util.List;

/**
 * All switch flags stay strings as sent by the server, so compare them by value rather than treat
 * them as booleans.
 */
public class PayGroupRespModel implements Serializable {
    //是否开启钱包
    public String ifopenWallet;
    //是否开启绑卡
    public String ifopenBindCard;
    //是否开启信用卡
    public String ifopenCredit;
    //余额是否能支付
    public String ifWalletOffline;
    // 信用卡是否能支付
    public String ifCreditOffline;
    // 银行卡是否能支付
    public String ifBindCardOffline;
    //是否选择信用卡支付
    public String ifOpenCredit;
    //账户余额信息
    public WalletBalanceModel accountInfo;
    //接口返回信用卡信息
    public WalletCreditPayModel userCreditInfo;
    //接口返回绑定卡集合
    public List<WalletBankModel> cardList;

    //服务器返回的 paymentCodeName + accountid 根据它去寻找对应的值
    public String selectPaymentCode;
    //选中的支付方式
    public WalletBankModel selectBankModel;
}
