/*
 * Serializable payment type, default "MPAY", with a nullable list of banks.
 */
package com.talrarix.elder.common.model.pay

import com.talrarix.base.model.pay.PayBankModel
import java.io.Serializable

class EPayDialogModel(var bankChinaType: String? = "MPAY", var banks: List<PayBankModel>? = null) : Serializable
