/*
 * Wallet state for one user: flags, balances and counts held as strings, nested account, credit
 * and user beans, and a list of unpaid bills. The constructor sets only ifAuthed, ifopenCredit,
 * accountId and comeFromActivity; every other field stays null until assigned. isCreditOpened
 * reads hiddenPrepaidCard rather than ifopenCredit.
 */
package com.zalnolia.talrarix.model.wallet;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;

/***
 * 钱包信息存储
 */
public class WalletInfoModel implements Serializable {

    public String hiddenPrepaidCard;
    public String ifHidden; // Y：显示 N：隐藏

    public String ifAuthed;
    public String ifopenCredit;
    public String prepaidCardAvailableBalance; // 预付余额
    public String bankCardNum; // 绑定银行卡数量
    public String cpnCount;
    public String evNum; // 兑换券数量
    public String comeFromActivity;
    public AccountInfoBean accountInfo;
    public UserCreditInfoBean userCreditInfo;
    public UserInfoBean userInfo;
    public String accountId;
    public List<WalletBillModel> unpaidOrderInfos;
    public String code;
    public String msg;

    public WalletInfoModel(String ifAuthed, String ifopenCredit, String accountId, String comeFromActivity) {
        this.ifAuthed = ifAuthed;
        this.ifopenCredit = ifopenCredit;
        this.accountId = accountId;
        this.comeFromActivity = comeFromActivity;
    }

    /**
     * comeFromActivity is also public, so this getter and direct field access read the same value.
     */
    public String getComeFromActivity() {
        return comeFromActivity;
    }

    public void setComeFromActivity(String comeFromActivity) {
        this.comeFromActivity = comeFromActivity;
    }

    public boolean isCreditOpened() {
        // The result comes from comparing hiddenPrepaidCard with "N" through
        // TextHelper.contentEquals3; ifopenCredit and ifHidden play no part.
        return TextHelper.contentEquals3(hiddenPrepaidCard, "N");
    }

    /**
     * Identity and registration details of the user, all as strings.
     */
    public static class UserInfoBean implements Serializable {

        public String credentialsNo;
        public String name;
        public String status;
        public String credentialsType;
        public String caStatus;
        public String caTime;
        public String registerTime;
    }

    /**
     * Balance, frozen and available amounts of the account, kept as strings.
     */
    public static class AccountInfoBean implements Serializable {

        public String balance;
        public String freezeAmount;
        public String availableAmount;

    }

    /**
     * Mirrors CreditPayModel's fields and carries its own unpaidOrderInfos list, separate from the
     * outer one.
     */
    public static class UserCreditInfoBean implements Serializable {

        public String creditAvailableAmount;        //钱包可用余额(预付金额)
        public String creditLineAmount;        //可用额度
        public String ifExistsBeoverdueOrRepayment;        //是否存在逾期及还款隐患
        public String ifSetAutotRepayment;
        public List<WalletBillModel> unpaidOrderInfos;

    }
}
