/*
 * Collects mainland bank-card and cardholder details and asks the presenter to send a payment SMS
 * code. start() passes a bankType extra, and initViews uses it to pick the card-entry mode. Every
 * input reports changes to updateConfirmAction, which enables the pay button only when all field
 * checks pass. Tapping pay runs submitPayment, whose reply arrives in onSmsCodeResult; that either
 * opens the SMS dialog, whose code goes to requestVerifyCode and confirmPayVerify, or goes
 * straight to the pay result. Order id and amount come from the request held in PaymentCache,
 * which must already be set when this screen opens, because both reads use !!.
 */
package com.talrarix.elder.pay.ui

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.model.pay.PaySmsCodeModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.pay.EPaySmsModel
import com.talrarix.elder.databinding.ActivityEpayChinabankBinding
import com.talrarix.elder.dialog.common.DialogLayout
import com.talrarix.elder.dialog.sms.ui.DialogPhoneSms
import com.talrarix.elder.pay.presenter.EPayBankPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.common.KeyboardVisibilityDetector
import app.common.PaymentCache
import app.common.UserSession
import rxutil.RxBus
import app.booking3.PayUtil
import app.booking3.PaymentTypeResolver
import navigation.Navigator
import views.EPayBankView
import app.util.IntentUtils2
import app.util.getString2
import app.booking.ViewValidator

/**
 * 国内银行卡支付页面
 */
@NBSInstrumented
class EPayChinaBankActivity : BaseEActivity<EPayBankPresenter, ActivityEpayChinabankBinding>(), EPayBankView {

    /**
     * 初始化UI
     */
    override fun ActivityEpayChinabankBinding.onBindingCreated() {
        // The toolbar title reuses the pay button's string resource.
        toolbarModel = ToolbarModel(this.getString2(R.string.to_pay_btn))
        // initViews attaches updateConfirmAction to the inputs; the button's enabled state is
        // recomputed only when one of those listeners fires.
        initViews(this)
    }


    /**
     * 监听器
     */
    override fun ActivityEpayChinabankBinding.onBindingReady() {
        // 安全码说明弹窗
        etSafeCode.setClickListener { DialogLayout.show(this@EPayChinaBankActivity, R.layout.dialog_esafe_code) }
        // 付款时间选择
        tvPayTimeDesc.setTimeDesc(updateConfirmAction)
        // 点击支付
        layoutBottom.tvPayConfirm.setOnClickListener { submitPayment() }
    }

    /**
     * 跳转
     */
    companion object {
        /**
         * The "bankType" key is read twice: by initViews to set the card mode, and by
         * submitPayment to derive banktype and creditCardType.
         */
        fun start(context: Context, bankType: String) {
            IntentUtils2.startActivityWithExtras(context, EPayChinaBankActivity::class.java,
                "bankType" to bankType)
        }
    }

    /**
     * 发送验证码结果，需要验证时弹出短信验证码输入框
     * @param paySmsCodeModel
     */
    override fun onSmsCodeResult(paySmsCodeModel: PaySmsCodeModel?) {
        // A null model is handled like one that needs no verification, so both cases open the pay
        // result screen with no SMS step.
        if (paySmsCodeModel != null && paySmsCodeModel.isPayVerify()) {
            val smsModel = EPaySmsModel("BANK", paySmsCodeModel)
            // The dialog's callback passes the typed code, which is sent together with the order
            // fields of this same model.
            DialogPhoneSms.show(this, smsModel) { validCode ->
                requestVerifyCode(paySmsCodeModel, validCode)
            }
        } else {
            Navigator.showPayResult(this)
        }
    }

    /**
     * 判断按钮可用
     */
    private val updateConfirmAction: () -> Unit = {
        binding.apply {
            layoutBottom.tvPayConfirm.apply {
                // All nine checks must hold; one empty or invalid field keeps the button disabled.
                // tvPayTimeDesc.timeDesc is used directly as one of the Boolean terms.
                isEnabled = etBankNo.hasContentText()
                        && etSurname.hasContent()
                        && etGivename.hasContent()
                        && etUserPhone.isFilled()
                        && etBankName.hasContent()
                        && TextLayout.isAllValid(etCardType, etCardNo)
                        && etValidDate.isContentValid
                        && etSafeCode.isValid()
                        && tvPayTimeDesc.timeDesc
            }
        }
    }

    /**
     * 检测输入框内容改变
     */
    private val textChangeAction: (view: TextLayout, text: String) -> Unit = { _, _ ->
        updateConfirmAction()
    }

    /**
     * Wires each input to the button check, sets the card mode from the extra, fills in the
     * amount, and hides the bottom bar while the keyboard is shown.
     */
    private fun initViews(binding: ActivityEpayChinabankBinding) {

        // 获取上个页面传过来的bankType
        val bankTypeTemp = intent.getStringExtra("bankType") ?: ""

        // 设置银行列表对应的类型
        binding.etBankName.apply {
            // The bank-name view takes updateConfirmAction directly because its listener takes no
            // arguments.
            mEditTextListener = updateConfirmAction
            setBankType(bankTypeTemp)
        }
        // 输入卡号监听
        binding.etBankNo.apply {
            // 关联卡号与银行名称
            setBankListView(binding.etBankName)

            // Starts as the raw extra; a value that PayUtil.isJPayType accepts is kept, and any
            // other value becomes "MPAY".
            var lBankType = bankTypeTemp

            if (PayUtil.isJPayType(lBankType)) {
                // 该类型不需要输入有效期和安全码
                binding.etValidDate.visibility = View.GONE
                // The hidden expiry and CVV views still take part in updateConfirmAction and
                // submitPayment.
                binding.etSafeCode.visibility = View.GONE
            } else {
                // 其他类型按MPAY处理
                lBankType = "MPAY"
            }

            // The card-number view gets the normalized type, while submitPayment later works from
            // the raw extra.
            setMBankType(lBankType)
            setMEditTextListener(updateConfirmAction)
        }
        // 输入姓
        binding.etSurname.apply {
            setMEditTextListener(updateConfirmAction)
        }
        // 输入名
        binding.etGivename.apply {
            setMEditTextListener(updateConfirmAction)
        }
        // 输入手机号
        binding.etUserPhone.apply {
            mEditTextListener = updateConfirmAction
        }
        // 选择证件类型
        binding.etCardType.apply {
            // This listener receives the view and its text, so textChangeAction ignores both and
            // reruns updateConfirmAction.
            textListener = textChangeAction
            // 设置证件号
            idNumberLayout = binding.etCardNo
            // 设置默认证件类型
            useFlag = "M"
            // These defaults stand until the user picks a type; idType is sent as
            // cardHolderIdType.
            idType = "C"
        }
        // 输入证件号
        binding.etCardNo.apply {
            textListener = textChangeAction
        }

        // 信用卡有效期
        binding.etValidDate.apply {
            setMEditTextListener(updateConfirmAction)
        }

        // 底部支付金额
        with(PaymentCache.obtainInstance().request!!) {
            // Fills the HTML template with the total-amount label and the currency string followed
            // by getPayMoney(). Html.fromHtml then renders the template's markup.
            binding.layoutBottom.tvPayInfo.text = Html.fromHtml(
                String.format(getString(R.string.string_big_br_red),
                    getString(R.string.order_total_amount),
                    getString(R.string.string_rmb) + this.getPayMoney()))
        }

        // The listener keeps the binding so it can toggle the bottom bar.
        KeyboardVisibilityDetector.attach(binding.layoutRootView, LayoutVisibilityListener(binding))
    }

    class LayoutVisibilityListener(private val binding: ActivityEpayChinabankBinding) :
        KeyboardVisibilityDetector.OnSoftKeyBoardChangeListener {
        override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
            // Hides the pay bar while the keyboard is up and shows it again when the keyboard
            // closes.
            binding.layoutBottom.layoutBottom.visibility = if (keyboardVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * 提交
     */
    private fun submitPayment() {
        binding.apply {

            // The button state does not stop submission here; this call re-checks card number,
            // phone and ID number, and a failure returns without sending anything.
            if (!ViewValidator.allViewsValid(etBankNo, etUserPhone, etCardNo)) {
                return
            }

            // 提交参数
            val args = HashMap<String, Any?>().apply {
                // Reads the same cached request that supplied the displayed amount. cardHolderName
                // joins surname and given name with no separator, so "Li" and "Ming" become
                // "LiMing".
                val paymentCache = PaymentCache.obtainInstance().request!!
                // 订单号
                put("orderId", paymentCache.registerNumber)
                // 订单金额
                put("orderAmount", paymentCache.getPayMoney())
                // 持卡人证件类型
                put("cardHolderIdType", etCardType.idType)
                // 持卡人证件号
                put("cardHolderIdNo", etCardNo.textString)
                // 卡号输入方式
                put("inputMode", etBankNo.getRawContent())
                // 国家代码
                put("areaCode", etUserPhone.nationCode)
                // 手机号
                put("cardHolderTel", etUserPhone.contentText)
                // 姓 名
                put("cardHolderName", etSurname.getContentText() + etGivename.getContentText())
                // 卡号 持卡人卡号
                put("cardHolderCardNo", etBankNo.contentText)
                // 有效期
                put("validdate", etValidDate.dateContent)
                // 安全码
                put("cvv", etSafeCode.getContentText())
                // 银行
                put("bankcode", etBankName.bankId)
                // 银行类型
                val paytype = intent.getStringExtra("bankType")
                // Both derived card fields use the raw extra, not the MPAY-normalized value from
                // initViews.
                put("banktype", PaymentTypeResolver.getBankType(paytype))
                // 卡类型
                put("creditCardType", PaymentTypeResolver.getCreditCardType(paytype))
                // 支付方式
                put("paytype", "1")
                // 用户 id
                put("userid", UserSession.getUserId())
                // 是否同意：1是，0否
                put("ifAddBank", if (cbAgreeInstruction.isChecked) "1" else "0")
                // 内地银行卡支付传1
                put("internationflag", "1")
                // 持卡人名字
                put("firstname", etGivename.getContentText())
                // 持卡人姓
                put("lastname", etSurname.getContentText())
                // 账单地址
                put("address", "")
            }

            (presenterInstance as EPayBankPresenter).sendPaySmsCode(args)
        }
    }

    /**
     * 提交短信验证码
     * @param paySmsCodeModel
     * @param verifyCode
     */
    private fun requestVerifyCode(paySmsCodeModel: PaySmsCodeModel, verifyCode: String) {
        // Replaces null order fields from the SMS reply with empty strings, so every key is always
        // present.
        val params = HashMap<String, Any?>().apply {
            put("orderId", paySmsCodeModel.orderId ?: "")
            put("orderNo", paySmsCodeModel.orderNo ?: "")
            put("userid", UserSession.getUserId())
            put("areaCode", paySmsCodeModel.areaCode ?: "")
            put("verifyCode", verifyCode)
            // A fixed value, sent on every verify request.
            put("type", "2")
        }
        (presenterInstance as EPayBankPresenter).confirmPayVerify(params)
    }

    override fun onResume() {
        // Each lifecycle override records a begin mark before calling super and an end mark after
        // it, so the time between them covers the framework's work.
        NBSAppInstrumentation.activityResumeBeginIns(EPayChinaBankActivity::class.java.name)
        super.onResume()
        // Runs after super.onResume(), so it fires each time the screen returns to the foreground,
        // not only the first time.
        RxBus.postPayRequestIfLoggedIn()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(EPayChinaBankActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is recorded first, then super handles it as usual, so Back keeps its
        // normal behavior.
        NBSActionInstrumentation.onKeyDownAction(keyCode, EPayChinaBankActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EPayChinaBankActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to the state monitor before super, so the monitor sees this
        // screen's visibility change.
        NBSApplicationStateMonitor.getInstance().activityStarted(EPayChinaBankActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EPayChinaBankActivity::class.java.name)
        super.onStop()
    }

}
