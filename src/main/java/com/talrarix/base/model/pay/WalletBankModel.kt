/*
 * Holds one bank card bound to the wallet, with its limits and flags kept as strings.
 */
package com.talrarix.base.model.pay

import java.io.Serializable

/***
 * 钱包绑定的银行卡
 * walletCard
 */
class WalletBankModel(@JvmField var paymentCodeName: String? = null, @JvmField var accountId: String = "") : Serializable {
	var isPassSingleLimit = false
	@JvmField
	var bindId: String? = null
	var mobilePhone: String? = null
	@JvmField
	var cardNo: String? = null
	@JvmField
	var bankCode: String? = null
	var bankName: String? = null
	@JvmField
	var cardType //卡类型
		: String? = null
	@JvmField
	var singleLimit: String? = null
	@JvmField
	var singleDayLimit //单日限额
		: String? = null
	@JvmField
	var isNotCanPay //是否能支付
		: String? = null
	@JvmField
	var url: String? = null
	/**
	 * Starts at -1, which lies outside any valid list index.
	 */
	@JvmField
	var selectPosition = -1
	/**
	 * Defaults to true, so a card counts as selectable until it is set otherwise.
	 */
	var isBankCanSelectedPay = true
	var timeLength: String? = null
	var orderBy: String? = null
	@JvmField
	var yeeBankCode: String? = null
}
