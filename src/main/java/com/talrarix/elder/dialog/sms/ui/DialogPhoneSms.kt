/*
 * Shows a dialog that collects an SMS verification code for the stored user phone and passes the
 * entered code to a callback. show() creates the instance, stores the callback, packs an optional
 * EPaySmsModel into the arguments and displays it. onBindingCreated then fills in the phone and
 * area code from UserSession. When a model is present, it also switches the code field to bank
 * mode with a request map and sends a code at once. onBindingReady wires the three dismiss
 * controls and the Confirm check.
 */
package com.talrarix.elder.dialog.sms.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.pay.PaySmsCodeModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.pay.EPaySmsModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEphoneValidBinding
import app.common.UserSession

class DialogPhoneSms: BaseEDialog<CommonPresenter, DialogEphoneValidBinding>() {

    /**
     * Set only by show(). An instance created any other way has no listener,
     * and Confirm then only dismisses it.
     */
    private lateinit var phoneListener: (String) -> Unit

    /**
     * requireArguments() succeeds because show() always sets a bundle, though that bundle may be
     * empty. With no model, no request map is set and no code is sent here.
     */
    override fun DialogEphoneValidBinding.onBindingCreated() {
        windowAnimation = R.style.DialogBaseAnimation
        etEmsValid.bindDialog(etUserPhone, true, this@DialogPhoneSms)
        etEmsValid.businessType = "15"
        etUserPhone.contentText = UserSession.getPhone()
        etUserPhone.setRalsaNex(UserSession.getAreaCode())
        val model = (requireArguments().getSerializable("validCodeModel") as EPaySmsModel?)
        model?.let {
            etEmsValid.smsType = "BANK"
            // paySmsCodeModel must be non-null whenever a model is passed, or the !! throws here.
            etEmsValid.requestMap = buildRequestMap(it.paySmsCodeModel!!)
            tvTipContent.text = getString(R.string.string_bank_sms_phone)
            if (it.paySmsCodeModel?.isHuiFuverify() == true) {
                etEmsValid.hideGetCodeButton()
            }
            // Called last, after smsType and requestMap have been assigned.
            etEmsValid.sendValidCode()
        }
    }

    private fun createArguments(model: EPaySmsModel?): Bundle {
        val bundle = Bundle()
        model?.let {
            bundle.putSerializable("validCodeModel", it)
        }
        return bundle
    }

    /**
     * Null fields become empty strings and type is always "1"; for example, orderId 42 with
     * orderNo null gives orderId "42" and orderNo "".
     */
    private fun buildRequestMap(model: PaySmsCodeModel): Map<String, Any> {
        val requestMap = HashMap<String, Any>()
        requestMap["orderId"] = model.orderId?.toString() ?: ""
        requestMap["orderNo"] = model.orderNo?.toString() ?: ""
        requestMap["areaCode"] = model.areaCode?.toString() ?: ""
        requestMap["type"] = "1"
        return requestMap
    }

    override fun DialogEphoneValidBinding.onBindingReady() {
        ivCloseDialog.setOnClickListener { dismiss() }
        viewMatchParent.setOnClickListener { dismiss() }
        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            // If either check fails, the click is ignored and the dialog stays open.
            if (!etUserPhone.isFilled() || !etEmsValid.checkInput()) {
                return@setOnClickListener
            }
            // The callback receives the code field's text, not the phone number.
            if (::phoneListener.isInitialized) phoneListener.invoke(binding.etEmsValid.contentText)
            dismiss()
        }
    }

    companion object {
        fun show(
            activity: AppCompatActivity,
            model: EPaySmsModel? = null,
            phoneListener: (String) -> Unit
        ) {
            val dialog = DialogPhoneSms()
            dialog.phoneListener = phoneListener
            // Arguments are set before showIn because onBindingCreated reads them.
            dialog.arguments = dialog.createArguments(model)
            dialog.showIn(activity, DialogPhoneSms::class.java.simpleName)
        }
    }
}
