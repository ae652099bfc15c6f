/*
 * Serializable bundle of an account's bank cards, with account id, name and credentials number.
 * selectPosition is meant to index into cardList and starts at 0.
 */
package com.zalnolia.talrarix.model.wallet;

import com.talrarix.base.model.pay.BusinessBankModel;

import java.io.Serializable;
import java.util.List;

public class CreditPayBankModel implements Serializable {

    public String ifSet;//是否已设置了自动还款（N-没有设置(默认),Y-设置了自动还款
    public List<BusinessBankModel> cardList;
    public int selectPosition;
    public String accountId;
    public String name;
    public String credentialsNo;
}
