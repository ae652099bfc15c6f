/*
 * Holds wallet amounts as strings; PaymentModel parses availableAmount as a decimal.
 */
package com.talrarix.base.model.pay

import java.io.Serializable

class WalletBalanceModel : Serializable {
	var balance: String? = null
	@JvmField
	var availableAmount: String? = null
	var freezeAmount: String? = null
}
