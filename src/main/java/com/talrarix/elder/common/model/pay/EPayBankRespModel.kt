/*
 * Pairs a payment type string with its nullable list of banks.
 */
package com.talrarix.elder.common.model.pay

import com.talrarix.base.model.pay.PayBankModel

class EPayBankRespModel {
    var bankType: String? =null  // MPAY-微信支付  APAY-支付宝   BankCardPage-银行卡
    var banks: List<PayBankModel>? = null
}
