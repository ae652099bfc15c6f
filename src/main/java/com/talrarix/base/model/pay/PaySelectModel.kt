package com.talrarix.base.model.pay

import app.booking3.AccountTypeChecker

class PaySelectModel {

    var paymentCode: String? = null          //支付方式
    var PAY_ID: String? = null               //支付方式的支付第三方 如银行银联
    var ecardPaymentCode: String? = null             //调用qpay1044使用的paymentCode  --> B2CCARD & MA BOC 、XF CIB 、AP SPABANK 、DE bet-radio 、HG ESUN、JV Other
    var cardType: String? = null             //qpay1044接口返回的cardType --> B=借、C=贷、P=钱包
    var balanceAvailableAmount: String? = null             //钱包可用余额
    var bindCardId: String? = null             //绑卡的cardId  -->balance:null,borrow:关联的钱包id,credit:null，
    var bankCode: String? = null   //银行编码
    var periods: String? = null   //支付期数
    //submitPayCode  提交时使用的PaymentCode,没有则用paymentCode
    fun getSubmitPayCode(): String? = if (AccountTypeChecker.isPrepaidCard(paymentCode)) ecardPaymentCode else paymentCode

    /**
     * Tests getSubmitPayCode, so for a prepaid card this checks ecardPaymentCode and otherwise
     * paymentCode.
     */
    fun isPayToolECardE(): Boolean = "CAECARD" == getSubmitPayCode()
}
