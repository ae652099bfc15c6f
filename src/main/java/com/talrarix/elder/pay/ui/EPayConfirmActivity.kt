/*
 * Shows a saved bank card with the payer's name and ID, collects the card number, expiry date and
 * security code, and runs a card payment through the presenter. The cached PaymentCache request
 * must be non-null before the screen binds and before any pay action, because the order amount and
 * order number come from it. Confirm checks the presenter's current bank model and then requests
 * an SMS code. showSmsCode either opens the SMS dialog, whose code goes back to the presenter
 * through confirmPayment, or opens the pay result page. The change-card link loads a bank list,
 * and showBankList lets the user pick another card or add a new one.
 */
package com.talrarix.elder.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.booking3.PayUtil
import app.booking3.PaymentTypeResolver
import app.common.KeyboardVisibilityDetector
import app.common.PaymentCache
import app.common.UserSession
import app.reference.ReferenceDataFacade
import app.util.BankIconUtils
import app.util.IntentUtils2
import app.util.getString2
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.pay.PayBankModel
import com.talrarix.base.model.pay.PaySmsCodeModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.pay.EPayConfirmModel
import com.talrarix.elder.common.model.pay.EPayDialogModel
import com.talrarix.elder.common.model.pay.EPaySmsModel
import com.talrarix.elder.databinding.ActivityEpayBankconfirmBinding
import com.talrarix.elder.dialog.common.DialogLayout
import com.talrarix.elder.dialog.sms.ui.DialogPhoneSms
import com.talrarix.elder.pay.dialog.DialogEPayBank
import com.talrarix.elder.pay.presenter.EPayConfirmPresenter
import contract.EPayConfirmView
import navigation.Navigator
import rxutil.RxBus
import java.util.HashMap

/**
 * 银行卡支付确认页
 */
class EPayConfirmActivity : BaseEActivity<EPayConfirmPresenter, ActivityEpayBankconfirmBinding>(), EPayConfirmView {


    companion object {
        /**
         * Launches the screen with the confirm model stored under the "bankInfo" extra key.
         */
        fun start(context: Context,model: EPayConfirmModel) {
            IntentUtils2.startActivityWithExtras(
                context, EPayConfirmActivity::class.java,
                "bankInfo" to model
            )
        }
    }

    // 输入变化时刷新确认按钮的可用状态
    private val updatePayConfirmButton: () -> Unit = {
        binding.run {
            // The button is enabled only when all four checks hold: the card number is not empty,
            // the security code and expiry date are valid, and tvPayTimeDesc.timeDesc is true. The
            // card field, date field and time text each receive this lambda, so a change in any of
            // them re-runs it.
            layoutBottom.tvPayConfirm.isEnabled =
                etBankNo.isEditTextNotEmpty&&etSafeCode.isValid()&&etValidDate.isContentValid&& tvPayTimeDesc.timeDesc
        }
    }


    /**
     * Redraws the card section after another card is picked in the bank dialog. Unlike
     * fillBankInfo, it always labels the card as credit and leaves field visibility unchanged.
     */
    private fun showBankInfo(payBank: PayBankModel) {
        binding.run {
            val bankCode = payBank.bankcode ?: ""
            BankIconUtils.setBankIcon(this@EPayConfirmActivity,bankCode,ivBank)
            val mappedCode = BankIconUtils.mapBankCode(bankCode)
            BankIconUtils.setWalletBankBackground(this@EPayConfirmActivity,mappedCode,rlBankInfo)

            // Only the first component of findBank's result is taken, as the bank name; a null
            // name is shown as "".
            val (bankName) = ReferenceDataFacade.findBank(bankCode)

            val bankType =  getString(R.string.string_credit)
            val bankInfo =
                getString(R.string.string_br_small).format(bankName ?: "",bankType)
            tvBankInfo.text = Html.fromHtml(bankInfo)


            // Last name and first name are joined with no separator, so "Wang" and "Fang" give
            // "WangFang"; a missing part counts as "".
            val payerName2 = (payBank.lastName ?: "") + (payBank.firstName ?: "")
            val payerIdType = ReferenceDataFacade.getCredentialType(payBank.credentialType ?: "")
            val personInfo = getString(R.string.string_br_small).format(
                payerName2,
                "$payerIdType  ${payBank.credentialId}"
            )
            tvPersonInfo.text = Html.fromHtml(personInfo)
            // The card field also receives updatePayConfirmButton. Expiry and security code are
            // cleared so values typed for the previous card are not kept.
            etBankNo.setBankNo(payBank.cardNo,updatePayConfirmButton)
            etValidDate.setContentText("")
            etSafeCode.setContentText("")

        }
    }
    /**
     * 填充银行信息
     */
    private fun fillBankInfo(binding:ActivityEpayBankconfirmBinding){
        // The inner mPayBankModel must already be set when the binding is created, or the !!
        // throws.
        val confirmModel = presenterInstance.mPayBankModel
        val payBankModel = confirmModel.mPayBankModel!!
        val bankCode = payBankModel.bankcode ?: ""

        BankIconUtils.setBankIcon(this@EPayConfirmActivity,bankCode,binding.ivBank)
        val mappedCode = BankIconUtils.mapBankCode(bankCode)
        BankIconUtils.setWalletBankBackground(this@EPayConfirmActivity,mappedCode,binding.rlBankInfo)

        val (bankName) = ReferenceDataFacade.findBank(bankCode)

        // For JPay types the label switches to debit, the expiry and security code fields are
        // hidden, and the card field gets the card's banktype ("" if null).
        val isJpayType = PayUtil.isJPayType(confirmModel.bankChinaType)

        var bankType =  getString(R.string.string_credit)
        if (isJpayType) {
            bankType = getString(R.string.string_debit)
            binding.etValidDate.visibility = View.GONE
            binding.etSafeCode.visibility = View.GONE
            binding.etBankNo.setMBankType( payBankModel.banktype ?: "")
        }
        val bankInfo =
            getString(R.string.string_br_small).format(bankName ?: "",bankType)
        binding.tvBankInfo.text = Html.fromHtml(bankInfo)


        val payerName2 = (payBankModel.lastName ?: "") + (payBankModel.firstName ?: "")
        val payerIdType = ReferenceDataFacade.getCredentialType(payBankModel.credentialType ?: "")
        val personInfo = getString(R.string.string_br_small).format(
            payerName2,
            "$payerIdType  ${payBankModel.credentialId}"
        )
        binding.tvPersonInfo.text = Html.fromHtml(personInfo)
        binding.etBankNo.setBankNo(payBankModel.cardNo,updatePayConfirmButton)
        binding.etValidDate.setContentText("")
        binding.etSafeCode.setContentText("")

    }

    /**
     * Builds the confirm request from the SMS result and the entered code. Null order id, order
     * number and area code become "", and type is always "2".
     */
    private fun submitSmsCode( smsCodeModel: PaySmsCodeModel, verifyCode:String){
        val map: MutableMap<String, Any?> = HashMap()
        map["orderId"] = smsCodeModel.orderId  ?:""
        map["orderNo"] = smsCodeModel.orderNo  ?:""
        map["userid"] = UserSession.getUserId()
        map["areaCode"] = smsCodeModel.areaCode  ?:""
        map["verifyCode"] = verifyCode
        map["type"] = "2"
        presenterInstance.confirmPayment(map)
    }

    /**
     * 切换银行卡：请求可选的银行卡列表
     */
    private fun startMpayPayment() {
        // Requests selectable cards with bankType "MPAY". The order amount comes from the cached
        // request, which throws if that request is null, and creditCardType is derived from the
        // current bankChinaType.
        val chinaType = presenterInstance.mPayBankModel.bankChinaType

        val payRequestModel = PaymentCache.obtainInstance().request

        val params: MutableMap<String, Any?> = HashMap()

        params["userId"] = UserSession.getUserId()
        params["bankType"] = "MPAY"
        params["orderAmount"] = payRequestModel!!.getPayMoney()
        params["creditCardType"] = PaymentTypeResolver.getCreditCardType(chinaType)
        presenterInstance.loadBankList(params)
    }



    private fun confirmPay(){
        val bankModel = presenterInstance.getBankModel()
        // A bank model marked isNotPay stops here with an alert. unPayReason "1" shows the
        // not-supported message, and any other reason shows the money-out message.
        if (bankModel.isNotPay) {
            var errorMsg = getString(R.string.string_money_out)
            if ("1" == bankModel.unPayReason) {
                errorMsg = getString(R.string.string_not_support_pre)
            }
            DialogAlert.showDialog(this, DialogModel(errorMsg))
            return
        }
        // 1. 发送手机验证码
        val params = buildPayParams()
        presenterInstance.requestSmsCode(params)
    }

    /**
     * 构建支付参数
     */
    private fun buildPayParams(): MutableMap<String, Any?> {
        val bankModel = presenterInstance.getBankModel()
        val params: MutableMap<String, Any?> = HashMap()
        // The cached request must be non-null here, or the !! throws.
        val confirmInfoModel = PaymentCache.obtainInstance().request!!
        val bankChinaType = presenterInstance.mPayBankModel.bankChinaType

        params["orderId"] = confirmInfoModel.registerNumber
        params["orderAmount"] = confirmInfoModel.getPayMoney()
        params["cardHolderIdType"] = bankModel.credentialType
        params["cardHolderIdNo"] = bankModel.credentialId
        params["areaCode"] = bankModel.areaCode
        params["cardHolderTel"] = bankModel.contactphone
        params["cardHolderName"] = bankModel.lastName + bankModel.firstName

        // Card number, expiry and CVV come from the input fields, not from the bank model. For
        // JPay types the last two fields are hidden and were cleared in fillBankInfo.
        params["cardHolderCardNo"] = binding.etBankNo.contentText
        params["inputMode"] = bankModel.inputMode

        params["validdate"] = binding.etValidDate.dateContent
        params["cvv"] = binding.etSafeCode.getContentText()


        params["bankcode"] = bankModel.bankcode
        params["banktype"] = PaymentTypeResolver.getBankType(bankChinaType)
        params["creditCardType"] = PaymentTypeResolver.getCreditCardType(bankChinaType)
        var userInfo = UserSession.getCurrentUser()
        // Without a current user the request is sent with paytype "1" and an empty userid. A
        // logged-in user gets paytype "0" and their own userId.
        if (userInfo == null) {
            params["paytype"] = "1"
            params["userid"] = ""
        } else {
            params["paytype"] = "0"
            params["userid"] = userInfo.userId
        }
        params["internationflag"] = "1"

        params["firstname"] = bankModel.firstName
        params["lastname"] = bankModel.lastName
        params["address"] = ""


        return params
    }

    override fun showSmsCode(b: PaySmsCodeModel?) {

        // The SMS dialog opens only for a non-null result that passes isPayVerify; anything else,
        // including the null sent after the code is confirmed, opens the pay result page.
        if (b!=null&&b.isPayVerify()){
            val model = EPaySmsModel("BANK",b)
            // The code entered in the dialog is submitted together with this same SMS result b.
            DialogPhoneSms.show(this,model){
                submitSmsCode(b,it)
            }
        }else{
            Navigator.showPayResult(this)
        }
    }



    override fun ActivityEpayBankconfirmBinding.onBindingCreated() {
        binding.toolbarModel = ToolbarModel(getString2(R.string.to_pay_btn))
        // Fills the card section from the presenter's model before the amount line and listeners
        // are set up.
        fillBankInfo(binding)

        val confirmInfoModel = PaymentCache.obtainInstance().request
        val sb = String.format(getString(R.string.string_big_br_red), getString(R.string.order_total_amount),
            getString(R.string.string_rmb) + confirmInfoModel!!.getPayMoney())
        binding.layoutBottom.tvPayInfo.text = Html.fromHtml(sb)

        binding.etValidDate.setMEditTextListener(updatePayConfirmButton)
        binding.etBankNo.hideScan()
        // The bottom bar is hidden while the soft keyboard is visible and shown again when it
        // closes.
        KeyboardVisibilityDetector.attach(binding.layoutRootView, object : KeyboardVisibilityDetector.OnSoftKeyBoardChangeListener{
            override fun onKeyboardVisibilityChanged(visible: Boolean) {
                binding.layoutBottom.layoutBottom.visibility = if (visible)  View.GONE else  View.VISIBLE
            }
        })



    }

    override fun ActivityEpayBankconfirmBinding.onBindingReady() {
        // The time text also re-runs the button check when it changes.
        binding.tvPayTimeDesc.setTimeDesc(updatePayConfirmButton)

        binding.etSafeCode.setClickListener {
            // Tapping the security code field opens a dialog built from the dialog_esafe_code
            // layout.
            DialogLayout.show(this@EPayConfirmActivity,R.layout.dialog_esafe_code)
        }
        binding.layoutBottom.tvPayConfirm.setOnClickListener {
            confirmPay()
        }
        binding.tvChangeBank.setOnClickListener {
            startMpayPayment()
        }
    }



    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK return re-runs the presenter's onPresenterCreated; any other result
                // leaves the screen unchanged.
                presenterInstance.onPresenterCreated()
            }
        }

    override fun showBankList(list: List<PayBankModel>?) {
        // Marks selectPosition on the first listed card whose id matches the current bank model,
        // so the dialog knows which card is selected; no other item is changed.
        if (list != null && list.isNotEmpty()) {
            val bankModel = presenterInstance.getBankModel()
            for (i in list.indices) {
                val item = list[i]
                if (bankModel.id == item.id) {
                    item.selectPosition = i
                    break
                }
            }
        }

        val payType = presenterInstance.mPayBankModel.bankChinaType

        // The list is copied before a blank PayBankModel is appended as the add-card entry. A null
        // or empty list yields a dialog holding only that entry.
        val plist = ArrayList<PayBankModel>(list ?: emptyList())
        plist.add(PayBankModel())

        DialogEPayBank.show(this, EPayDialogModel(payType, plist)) {
            // Null or empty bankcode marks that trailing entry; any real card replaces
            // presenterInstance.getBankModel() and redraws the card section.
            if (it.bankcode.isNullOrEmpty()) {
                // Opens the add-card screen for the current payType, passing "" when it is null.
                EPayChinaBankActivity.start(this, payType?:"")
            } else {
                presenterInstance.setBankModel(it)
                showBankInfo(it)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen calls RxBus.postPayRequestIfLoggedIn again.
        RxBus.postPayRequestIfLoggedIn()
    }


}
