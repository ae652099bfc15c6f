/*
 * Serializable payment choice whose type defaults to "MPAY" and bank to null.
 */
package com.talrarix.elder.common.model.pay

import com.talrarix.base.model.pay.PayBankModel
import java.io.Serializable

class EPayConfirmModel(var bankChinaType: String? = "MPAY", var mPayBankModel: PayBankModel? = null) : Serializable
