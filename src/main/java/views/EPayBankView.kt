/*
 * View contract that receives the SMS code step of a bank card payment.
 */
package views

import com.talrarix.base.model.pay.PaySmsCodeModel
import mvp.BaseView

/**
 * 银行卡支付：发送验证码的结果，确认验证码成功时为 null
 */
interface EPayBankView : BaseView {
    fun onSmsCodeResult(paySmsCodeModel: PaySmsCodeModel?)
}
