/*
 * Holds the payment options for an order together with the remaining pay time and a no-time-limit
 * flag.
 */
package com.talrarix.base.model.pay

/**
 *    fileName : PayTypeModel
 *    @describe :  支付方式数据实体列表
 */
class PayTypeModel {
	/**
	 * 首页从新建订单返回的过期时间时间戳
	 */
	@JvmField
	var remainingTime: Long = 0

	/**
	 * 是否不限期支付
	 */
	@JvmField
	var noTimeLimitFlag: String

	/**
	 * 支付方式列表
	 */
	@JvmField
	var paymentModelList: List<PaymentModel?>

	constructor(remainingTime: Long, noTimeLimitFlag: String, paymentModelList: List<PaymentModel?>) {
		this.remainingTime = remainingTime
		this.noTimeLimitFlag = noTimeLimitFlag
		this.paymentModelList = paymentModelList
	}

	/**
	 * 是否不限期支付
	 *
	 */
	fun isNoTimeLimitFlag(): Boolean {
		// True only when the flag equals "Y" exactly.
		return noTimeLimitFlag == "Y"
	}
}
