/*
 * Holds one credit instalment option as strings; the chosen position is kept in selectPosition,
 * starting at 0.
 */
package com.talrarix.base.model.pay

import java.io.Serializable

class WalletCreditItemModel : Serializable {
	@JvmField
	var isSelect: kotlin.String = ""
	@JvmField
	var feeRadio: kotlin.String? = null
	@JvmField
	var perPeriodAmount: kotlin.String? = null
	@JvmField
	var periodNum: kotlin.String? = null
	// 默认是全款支付，0代表全款支付
	var orderType: kotlin.String? = null

	// 服务费综合小计
	@JvmField
	var serviceFee // 服务费综合小计
		: kotlin.String? = null

	// 用于记录本次选中的位置
	var selectPosition = 0
}
