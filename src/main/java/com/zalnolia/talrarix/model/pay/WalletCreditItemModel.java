/*
 * One credit installment option: period count, fees and per-period amount as strings, plus a list
 * position.
 */
package com.zalnolia.talrarix.model.pay;

public class WalletCreditItemModel {

    public String periodNum;

    public String serviceFee; //手续费

    public String perPeriodAmount;

    public String feeRadio; // 手续费

    public int selectPosition;

    public String isSelect = "";  //代表是否可以点击

    public String orderType;
}
