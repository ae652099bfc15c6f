/*
 * Serializable credit summary whose amounts and flags are strings, plus the unpaid WalletBillModel
 * orders; WalletInfoModel.UserCreditInfoBean carries the same fields.
 */
package com.zalnolia.talrarix.model.wallet;

import java.io.Serializable;
import java.util.List;

public class CreditPayModel implements Serializable {
    public String creditAvailableAmount;//钱包可用余额(预付金额)
    public String creditLineAmount;//可用额度
    public String ifExistsBeoverdueOrRepayment;//是否存在逾期及还款隐患
    public String ifSetAutotRepayment;

    public List<WalletBillModel> unpaidOrderInfos;

}
