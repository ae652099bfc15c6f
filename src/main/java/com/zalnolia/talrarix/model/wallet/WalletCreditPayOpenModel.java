/*
 * Serializable data for opening credit: holder name, account id, credentials number, mobile, bank
 * cards, an open flag, a code and msg pair and comeFromActivity, all set through public fields.
 */
package com.zalnolia.talrarix.model.wallet;

import com.talrarix.base.model.pay.BusinessBankModel;

import java.io.Serializable;
import java.util.List;

public class WalletCreditPayOpenModel implements Serializable {

    public String name;
    public String accountId;
    public String credentialsNo;
    public String mobile;
    public List<BusinessBankModel> cardList;
    public String ifopenCredit;
    public String code;
    public String msg;
    public String comeFromActivity;

}
