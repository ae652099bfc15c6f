/*
 * Screen for adding or editing a domestic bank card, driven by the presenter's bankModel: null
 * means a new card, otherwise the saved values prefill the form. onBindingCreated sets the title
 * and attaches updateSaveAction to every input, which recomputes whether the save button is
 * enabled after each change. onBindingReady hooks up the button and runs one initial check.
 * submitBank validates three fields, gathers all inputs into one parameter map and sends it
 * through the presenter's add or update call. onBankUpdated shows a confirmation dialog before
 * setting the result.
 */
package com.talrarix.elder.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.booking.ViewValidator
import app.booking3.PayUtil
import app.booking3.PaymentTypeResolver
import app.common.UserSession
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.pay.EPayConfirmModel
import com.talrarix.elder.databinding.ActivityEchinaBankupdateBinding
import com.talrarix.elder.pay.presenter.EBankUpdatePresenter
import app.util.getString2
import views.EBankUpdateView

/**
 * 国内银行卡添加/修改页面: without a bank in the confirm model the card is added, with one it is
 * edited. A saved card finishes the page with RESULT_OK, so the card list reloads.
 */
class EPayChinaBankUpdateActivity : BaseEActivity<EBankUpdatePresenter, ActivityEchinaBankupdateBinding>(), EBankUpdateView {

    /**
     * 初始化UI
     */
    override fun ActivityEchinaBankupdateBinding.onBindingCreated() {
        // submitBank makes the same null check to choose add or update, so the title and the
        // request stay consistent.
        val isEdit = presenterInstance.bankModel != null
        toolbarModel = ToolbarModel(getString2(
            if (isEdit) R.string.str_activity_title_bank_card_edit else R.string.str_activity_title_bank_card_add))
        initViews(this)
    }

    /**
     * 监听器
     */
    override fun ActivityEchinaBankupdateBinding.onBindingReady() {
        btnBankSave.setOnClickListener { submitBank() }
        // Runs once up front, so the button's enabled state matches the content before any typing.
        updateSaveAction()
    }

    /**
     * 判断按钮可用
     */
    private val updateSaveAction: () -> Unit = {
        binding.apply {
            // All six checks must pass, and && stops at the first one that fails. isAllValid
            // judges the ID type and number together, so a change to either re-runs the whole
            // check through textChangeAction.
            btnBankSave.isEnabled = etBankNo.hasContentText()
                    && etSurname.hasContent()
                    && etGivename.hasContent()
                    && etUserPhone.isFilled()
                    && etBankName.hasContent()
                    && TextLayout.isAllValid(etCardType, etCardNo)
        }
    }

    /**
     * 检测输入框内容改变
     */
    private val textChangeAction: (view: TextLayout, text: String) -> Unit = { _, _ ->
        updateSaveAction()
    }

    private fun initViews(binding: ActivityEchinaBankupdateBinding) {
        val payConfirmModel = presenterInstance.payConfirmModel
        val bankModel = presenterInstance.bankModel
        // 编辑时以已存卡片的类型为准
        val bankTypeTemp = bankModel?.banktype ?: payConfirmModel.bankChinaType ?: ""

        // 设置银行列表对应的类型
        binding.etBankName.apply {
            // Changes to the bank name also re-check the save button.
            mEditTextListener = updateSaveAction
            // This receives the type chosen above: the saved card's type, else the confirm
            // model's, else an empty string.
            setBankType(bankTypeTemp)
        }
        // 输入卡号监听，关联卡号与银行名称
        binding.etBankNo.apply {
            setBankListView(binding.etBankName)
            // 非JPay类型按MPAY处理
            setMBankType(if (PayUtil.isJPayType(bankTypeTemp)) bankTypeTemp else "MPAY")
            setMEditTextListener(updateSaveAction)
        }
        binding.etSurname.setMEditTextListener(updateSaveAction)
        binding.etGivename.setMEditTextListener(updateSaveAction)
        // The phone field takes the same listener through its property rather than a setter.
        binding.etUserPhone.apply { mEditTextListener = updateSaveAction }
        // 选择证件类型，和证件号码联动
        binding.etCardType.apply {
            // This field gets textChangeAction instead of updateSaveAction, because this listener
            // is also passed the view and the text.
            textListener = textChangeAction
            idNumberLayout = binding.etCardNo
            // useFlag and idType are fixed codes. "C" is the default type, replaced by the saved
            // credential type when editing.
            useFlag = "M"
            idType = "C"
        }
        binding.etCardNo.apply { textListener = textChangeAction }

        // 编辑时填入已存卡片的信息；卡号只显示已存的前段，后四位需重新输入
        if (bankModel != null) {
            // setBankNo is handed updateSaveAction as well, alongside the saved number.
            binding.etBankNo.setBankNo(bankModel.cardNo, updateSaveAction)
            binding.etSurname.setContentText(bankModel.lastName ?: "")
            binding.etGivename.setContentText(bankModel.firstName ?: "")
            // The area code is set before the number, and null saved values become empty strings,
            // so no field is given null.
            binding.etUserPhone.setRalsaNex(bankModel.areaCode ?: "")
            binding.etUserPhone.contentText = bankModel.contactphone ?: ""
            // A missing saved credential type falls back to "C", the same default set above.
            binding.etCardType.idType = bankModel.credentialType ?: "C"
            binding.etCardNo.setTextText(bankModel.credentialId ?: "")
        }
    }

    /**
     * 提交: the same fields as the pay page; an edit also sends the card id and type "2".
     */
    private fun submitBank() {
        binding.apply {
            // Only these three fields are validated here. The others are covered by the check that
            // enables the button, and a failure returns without sending.
            if (!ViewValidator.allViewsValid(etBankNo, etUserPhone, etCardNo)) {
                return
            }
            val bankModel = presenterInstance.bankModel
            // This is the same type fallback as initViews, but without the empty-string default,
            // so null reaches PaymentTypeResolver as is.
            val bankType = bankModel?.banktype ?: presenterInstance.payConfirmModel.bankChinaType
            val args = HashMap<String, Any>().apply {
                // A missing user id, bank id or resolver result is sent as an empty string rather
                // than left out.
                put("userid", UserSession.getUserId() ?: "")
                put("internationflag", "1")
                // 银行
                put("bankcode", etBankName.bankId?.toString() ?: "")
                // 卡类型
                put("banktype", PaymentTypeResolver.getBankType(bankType) ?: "")
                put("creditCardType", PaymentTypeResolver.getCreditCardType(bankType) ?: "")
                // 是否设为默认
                put("ifDefault", "0")
                // 姓 名
                put("lastName", etSurname.getContentText())
                put("firstName", etGivename.getContentText())
                // 证件类型 证件号
                put("credentialType", etCardType.idType ?: "")
                put("credentialId", etCardNo.textString)
                // 国家代码 手机号
                put("areaCode", etUserPhone.nationCode)
                put("contactphone", etUserPhone.contentText)
                // 卡号 卡号输入方式
                put("cardNo", etBankNo.contentText)
                put("inputMode", etBankNo.getRawContent() ?: "")
            }
            // A null bankModel means a new card, so the map goes to submitBankUpdate without an
            // id.
            if (bankModel == null) {
                presenterInstance.submitBankUpdate(args)
            } else {
                args["id"] = bankModel.id ?: ""
                args["type"] = "2"
                presenterInstance.submitCardUpdate(args)
            }
        }
    }

    /**
     * 保存成功，确认后返回银行卡列表
     */
    override fun onBankUpdated() {
        // The result is set and the page finished only in the dialog's callback, after the user
        // confirms.
        DialogAlert.showDialogWithCallback(this,
            DialogModel(this.getString2(R.string.str_submitted_successfully), isCancel = false)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * The confirm model travels as "bankInfo", which EBankUpdatePresenter reads back.
         */
        fun start(context: Context, forResult: ActivityResultLauncher<Intent>, model: EPayConfirmModel) {
            val intent = Intent(context, EPayChinaBankUpdateActivity::class.java)
            intent.putExtra("bankInfo", model)
            // Launching through the caller's launcher delivers the RESULT_OK from onBankUpdated to
            // that caller's callback.
            forResult.launch(intent)
        }
    }
}
