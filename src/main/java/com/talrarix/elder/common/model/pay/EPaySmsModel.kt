/*
 * Serializable SMS step data; type defaults to "BANK", code model nullable.
 */
package com.talrarix.elder.common.model.pay

import com.talrarix.base.model.pay.PaySmsCodeModel
import java.io.Serializable

class EPaySmsModel(var smsType: String = "BANK", var paySmsCodeModel: PaySmsCodeModel? = null) : Serializable
