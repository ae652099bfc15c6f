/*
 * Holds the parameters for requesting an order-related SMS code. Chained setters fill it, and each
 * returns the same instance. The verify flag and verify type are stored as raw strings and read
 * back only through Boolean checks.
 */
package com.talrarix.base.model.pay

import java.io.Serializable

/**
 *    fileName : PaySmsCodeModel
 *    @describe :  请求orderId相关的短信验证码接口参数
 */
class PaySmsCodeModel : Serializable {/**
 * 短信接收人
 */
	private var phone: String? = null

	/**
	 * 国际电话时传对应参数
	 */
	var areaCode: String? = null
		private set

	/**
	 * 获取的orderid
	 */
	var orderId: String? = null
		private set

	/**
	 * 获取短信验证码时 需要传递orderno
	 */
	var orderNo: String? = null
		private set
	private var isPayVerify: String? = null
	private var verifyType: String? = null

	/**
	 * Returning this lets callers chain setters, for example
	 * setPhone(p).setOrderId(id).setOrderNo(no).
	 */
	fun setPhone(phone: String?): PaySmsCodeModel {
		this.phone = phone
		return this
	}

	fun setAreaCode(areaCode: String?): PaySmsCodeModel {
		this.areaCode = areaCode
		return this
	}

	/**
	 * A missing phone comes back as an empty string, never null.
	 */
	fun getPhone(): String {
		return phone ?: ""
	}

	fun setOrderId(orderId: String?): PaySmsCodeModel {
		this.orderId = orderId
		return this
	}

	fun setIsPayVerify(isPayVerify: String?): PaySmsCodeModel {
		this.isPayVerify = isPayVerify
		return this
	}

	/**
	 * 是否走支付短信验证码接口
	 * @return
	 */
	fun isPayVerify(): Boolean {
		// Only the exact string "Y" counts; null, "y" or "N" all give false.
		return isPayVerify == "Y"
	}

	fun setOrderNo(orderNo: String?): PaySmsCodeModel {
		this.orderNo = orderNo
		return this
	}

	/**
	 * verifyType 1 或者不传 ---易宝    2---汇付
	 */
	fun setYiBaoVerify() {
		verifyType = "1"
	}

	fun setHuifuVerify() {
		verifyType = "2"
	}

	fun isHuiFuverify(): Boolean {
		// False both for the Yi Bao value "1" and when no type was set.
		return verifyType == "2"
	}
}
