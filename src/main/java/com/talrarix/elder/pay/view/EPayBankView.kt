/*
 * Card-number input row for a payment form. It reads its title, hint, tip visibility, trailing
 * drawable and maximum length from ElderEditText attributes, then wires the focus, scan and
 * text-change listeners. The number the form sees is the read-only prefix set by setBankNo joined
 * with the typed part, with spaces removed. Each text change calls queryBankInfo, which for bank
 * types accepted by PayUtil.isMPayType or isJPayType requests bank info once the joined number
 * reaches 11 characters, and passes the returned bank code to an attached EPayBankListView. A
 * camera scan can fill the typed part, and checkInput sets the underline and error text from the
 * same joined number.
 */
package com.talrarix.elder.pay.view

import io.reactivex.subscribers.DisposableSubscriber

import android.content.Context
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.view.BankEditTextField
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.baidu.model.CameraResultModel
import com.talrarix.baidu.ui.camera.DialogCamera
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.pay.EBankRespModel
import com.talrarix.elder.databinding.LayoutEBankcardBinding
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.network2.ElderApiService
import app.booking3.PayUtil
import app.reference.ReferenceDataFacade
import rxutil.rxIoToMain
import app.util.dpToPxInt
import app.util.FileManager
import app.util.PermissionHelper
import app.util.TextFormatUtils
import app.util.ToastUtils

class EPayBankView : BaseConstraintLayout<LayoutEBankcardBinding> {
    /**
     * Callback run after each text change, once the change has been passed to queryBankInfo.
     * setBankNo replaces it, and null means no callback.
     */
    private var mEditTextListener: (() -> Unit)? = null
    val attrs: AttributeSet?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        // A value of -1 marks an absent trailing drawable. max_size defaults to 30 characters and
        // becomes the LengthFilter below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val titleText = a.getString(R.styleable.ElderEditText_title_text)
        val hinitText = a.getString(R.styleable.ElderEditText_hint_text)
        val isTipVisible = a.getBoolean(R.styleable.ElderEditText_is_tip_visible, false)
        val drawbleAfter = a.getResourceId(R.styleable.ElderEditText_drawble_after, -1)
        val maxSize = a.getInteger(R.styleable.ElderEditText_max_size, 30)
        a.recycle()

        if (drawbleAfter != -1) {
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawbleAfter, 0)
        }
        if (!hinitText.isNullOrEmpty()) {
            binding.edEditTextContent.hint = hinitText
        }
        if (isTipVisible) {
            binding.tvTipInfo.visibility = View.VISIBLE
        }
        if (!titleText.isNullOrEmpty()) {
            // The title attribute is parsed as HTML, so markup in it is rendered rather than shown
            // literally.
            binding.tvTitle.text = Html.fromHtml(titleText)
        }
        binding.edEditTextContent.setSingleLine()
        // Single-line numeric input. The length filter limits only the typed part, not the prefix
        // shown in tvBanknoBefore.
        binding.edEditTextContent.inputType = (InputType.TYPE_CLASS_NUMBER)
        binding.edEditTextContent.filters = (arrayOf<InputFilter>(InputFilter.LengthFilter(maxSize)))
        // A secondary constructor body runs after every property initializer, so formatEnabled,
        // focusClearData and mBankType already hold their defaults when the listeners are wired.
        binding.initListeners()
    }

    /**
     * Optional list that receives the bank found by queryBankInfo. While it is null, no query is
     * made.
     */
    private var bankListView: EPayBankListView? = null
    fun getBankListView(): EPayBankListView? {
        return bankListView
    }

    fun setBankListView(bankListView: EPayBankListView?) {
        this.bankListView = bankListView
    }

    /**
     * Returns true when errorContent is empty. As a side effect it updates the underline colour
     * and the error text, so calling it also clears an earlier error.
     */
    fun checkInput(): Boolean {
        val errorContent = errorContent
        setErrorTip(errorContent)
        return errorContent.isEmpty()
    }

    /**
     * Uses the joined prefix plus typed number. A non-empty value of 11 characters or fewer yields
     * the please-input prompt, while an empty value or one of 12 or more characters yields an
     * empty string. For example, "1234" gives the prompt, and both "" and a 16-digit number give
     * "".
     */
    private val errorContent: String
        get() {
            val content = contentText
            val hintStr = if (!content.isEmpty() && content.length <= 11) {
                context.getString(R.string.please_input_bank_card_no)
            } else {
                ""
            }
            return hintStr
        }

    /**
     * 弹出错误提示
     */
    private fun setErrorTip(errorTip: String?) {
        // A null or empty tip counts as no error and sets the no-focus colour. The text is set in
        // both cases, so an empty tip clears what was shown.
        if (!errorTip.isNullOrEmpty()) {
            binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR)
        } else {
            binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
        }
        binding.tvErrorTip.text = errorTip
    }

    fun hideScan() {
        binding.tvScan.visibility = View.GONE
    }


    /**
     * When true, gaining focus wipes typed content that contains "*", so a masked number is
     * replaced by fresh input instead of being edited.
     */
    private var focusClearData = false
    fun isFocusClearData(): Boolean {
        return focusClearData
    }

    fun setFocusClearData(focusClearData: Boolean) {
        this.focusClearData = focusClearData
    }

    /**
     * Called on every text change. It returns early when there is no list view, when the bank type
     * is neither MPAY nor JPAY, and while the joined number is under 11 characters. For example,
     * prefix "1234 5678" plus typed "901" gives "12345678901", which triggers a request.
     */
    private fun queryBankInfo(content: String) {
        if (bankListView == null) {
            return
        }
        val needQuery = PayUtil.isMPayType(mBankType) || PayUtil.isJPayType(mBankType)
        if (!needQuery) {
            return
        }

        var text = TextFormatUtils.removeSpaces(binding.tvBanknoBefore.text.toString()) +
            TextFormatUtils.removeSpaces(content)
        if (text.length < 11) {
            return
        }

        val map: MutableMap<String, Any> = HashMap()
        map["bankCardNo"] = text
        // entryType is "4" for JPAY types and "1" for the MPAY types that reach this point.
        map["entryType"] = if (PayUtil.isJPayType(mBankType)) "4" else "1"

        // Results are switched through rxIoToMain and the subscription is disposed at the host
        // activity's ON_DESTROY, so the view's context must be an AppCompatActivity. A response
        // goes through onBankResponse to selectBankInList.
        ElderApiService.queryRefundBankInfoEntryType(map)
            .compose(rxIoToMain())
            .`as`(
                AutoDispose.autoDisposable<EBankRespModel>
                    (
                    AndroidLifecycleScopeProvider.from(
                        context as AppCompatActivity,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : DisposableSubscriber<EBankRespModel>() {
                override fun onNext(response: EBankRespModel) {
                    onBankResponse(this@EPayBankView, response)
                }

                override fun onError(t: Throwable) {
                    // An error without a message falls back to the network-error text, so the
                    // dialog never shows an empty message.
                    val msg = if (t.message == null) "" else t.message.toString()
                    var message = msg
                    if (message.isEmpty()) {
                        message = context.getString(R.string.tip_error_network)
                    }
                    DialogAlert.showDialog(
                        context as AppCompatActivity,
                        DialogModel(message)
                    )
                }

                override fun onComplete() {}
            })
    }

    private fun selectBankInList(response: EBankRespModel) {
        // The response's bank code is resolved through ReferenceDataFacade, and whatever that
        // returns is handed to the list view.
        val bankCode = response.bankCode
        val bankModel = ReferenceDataFacade.findBank(bankCode)
        if (bankListView != null) {
            bankListView!!.setBankModel(bankModel)
        }
    }

    fun LayoutEBankcardBinding.initListeners() {
        edEditTextContent.setOnFocusChangeListener(
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (hasFocus) {
                    // On focus the underline takes the focus colour and the error text is cleared.
                    // It stays cleared until checkInput runs again.
                    lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
                    tvErrorTip.text = ""
                    val content = edEditTextContent.getText().toString()
                    if (focusClearData) {
                        if (!content.isEmpty() && content.contains("*")) {
                            edEditTextContent.setText("")
                        }
                    }
                } else {
                    lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
                }
            })

        // Scanning asks for camera permission first, and capture runs only from the permission
        // callback.
        tvScan.setOnClickListener { requestCameraPermission() }

        tvTitle.setOnClickListener { v: View? -> }
        // Text changes go first to queryBankInfo through the companion and then to
        // mEditTextListener, so the callback runs after the lookup has been started.
        edEditTextContent.configure(formatEnabled,
            object : BankEditTextField.TextChangeListener {
                override fun onTextChange(content: String) {
                    onContentChanged(this@EPayBankView, content ?: "")
                    if (mEditTextListener != null) {
                        mEditTextListener!!.invoke()
                    }
                }
            })
    }

    private fun requestCameraPermission() {
        PermissionHelper.requestCameraPermissions(context as AppCompatActivity) {
            capture()
        }
    }

    private fun capture() {
        val imagePath = FileManager.createImagePath()
        // Without an image path the scan stops silently.
        if (imagePath == null) {
            return
        }
        DialogCamera.show(
            context as AppCompatActivity, imagePath, "bankCard"
        ) { model: CameraResultModel ->
            val bankCardNo = model.cardNum
            // A recognised card number replaces the typed part through setContentText. An empty or
            // null result shows a parsing-failed toast and leaves the field unchanged.
            if (!bankCardNo.isNullOrEmpty()) {
                setContentText(bankCardNo)
            } else {
                ToastUtils.showTextToast(context.getString(R.string.image_parsing_failed_hint))
            }
        }
    }

    /**
     * Looks only at the typed part, whereas hasContentText also counts the setBankNo prefix.
     */
    val isEditTextNotEmpty: Boolean
        get() = binding.edEditTextContent.getText().toString().isNotEmpty()
    val contentText: String
        get() {
            val before = binding.tvBanknoBefore.text.toString()
            val after = binding.edEditTextContent.text.toString()
            // For example, "1234 5678" and " 901" give "12345678901".
            return TextFormatUtils.removeSpaces(before) + TextFormatUtils.removeSpaces(after)
        }

    fun hasContentText(): Boolean {
        val content = contentText
        return content.isNotEmpty()
    }

    fun getRawContent(): String? {
        return binding.edEditTextContent.getPasteState()
    }

    /**
     * Defaults to MPAY and changes only through setMBankType. It decides whether queryBankInfo
     * runs and which entryType it sends.
     */
    var mBankType: String = "MPAY"
        private set

    fun setMBankType(bankType: String) {
        this.mBankType = bankType
        // JPAY types relabel the title and hint for a debit card, and other types keep the texts
        // set at construction.
        if (PayUtil.isJPayType(bankType)) {
            binding.tvTitle.text = context.getString(R.string.string_debit_no)
            binding.edEditTextContent.setHint(R.string.input_debit_card_no)
        }
    }

    fun getMEditTextListener(): (() -> Unit)? {
        return mEditTextListener
    }

    fun setMEditTextListener(mEditTextListener: (() -> Unit)?) {
        this.mEditTextListener = mEditTextListener
    }

    private var formatEnabled = true

    /**
     * Replaces mEditTextListener with function. A non-empty bankNo becomes the fixed prefix,
     * grouped by formatGroupedNumber when formatEnabled, and the field gets 6dp of left padding.
     * The typed part is cleared in every case, so only the digits after the prefix are typed.
     */
    fun setBankNo(bankNo: String?, function: () -> Unit) {
        this.mEditTextListener = function

        if (!bankNo.isNullOrEmpty()) {
            binding.edEditTextContent.setPadding(
                this.dpToPxInt(6, context).toInt(), 0, 0, 0
            )
            if (formatEnabled) {
                val text = TextFormatUtils.formatGroupedNumber(bankNo?.toString() ?: "")
                binding.tvBanknoBefore.text = text
            } else {
                binding.tvBanknoBefore.text = bankNo
            }
            binding.tvBanknoBefore.visibility = View.VISIBLE
        }
        binding.edEditTextContent.setText("")
    }

    fun setContentText(bankNo: String?) {
        // Null or empty input is ignored, so this cannot clear the field; setBankNo does that.
        if (!bankNo.isNullOrEmpty()) {
            binding.edEditTextContent.setText(bankNo)
        }
    }

    /**
     * 设置粘贴状态值
     */
    fun setPastedStatus(pasted: String) {
        binding.edEditTextContent.setPasted(pasted)
    }

    companion object {
        /**
         * Forwarding helpers that let the listener objects reach the private instance methods.
         */
        private fun onContentChanged(obj: EPayBankView, content: String) {
            obj.queryBankInfo(content)
        }

        private fun onBankResponse(obj: EPayBankView, response: EBankRespModel) {
            obj.selectBankInList(response)
        }
    }
}
