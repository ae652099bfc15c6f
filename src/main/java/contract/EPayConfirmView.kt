/*
 * View contract of the bank card confirm page, covering SMS code results and the bank list.
 */
package contract

import com.talrarix.base.model.pay.PayBankModel
import com.talrarix.base.model.pay.PaySmsCodeModel
import mvp.BaseView

/**
 * 银行卡支付确认页
 */
interface EPayConfirmView : BaseView {
    /** 发送验证码的结果；确认验证码成功时为 null */
    fun showSmsCode(model: PaySmsCodeModel?)

    /**
     * The list may be null.
     */
    fun showBankList(list: List<PayBankModel>?)
}
