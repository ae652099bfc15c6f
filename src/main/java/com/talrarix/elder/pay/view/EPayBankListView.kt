/*
 * Shows a clickable field that lets the user pick a bank from a selection dialog.
 * PayUtil.isJPayType(bankType) decides which of two reference bank lists the dialog shows. The
 * title and hint come from the ElderEditText styled attributes. A choice writes the bank name to
 * the text and the bank id to the view's tag, where bankId reads it back. It also sets the bank
 * icon and calls mEditTextListener. setBankModel applies a bank the same way from code.
 */
package com.talrarix.elder.pay.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.booking3.PayUtil
import com.talrarix.base.model.common.BankModel
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.ui.dialog.DialogSelect
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEedittextClickBinding
import app.reference.ReferenceDataFacade
import app.util.BankIconUtils
import app.util.TextFormatUtils
import java.util.ArrayList

class EPayBankListView : BaseConstraintLayout<LayoutEedittextClickBinding> {
    private val attributeSet: AttributeSet?
    private var selectedIndex = -1
    /**
     * Read on every click, so a change affects the next dialog that opens.
     */
    private var bankType: String? = null

    /**
     * 银行列表内容改变监听
     */
    var mEditTextListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attributeSet = attrs

        // Every attribute is read before recycle, because the TypedArray must not be used
        // afterwards.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val title = typedArray.getString(R.styleable.ElderEditText_title_text)
        val hintText = typedArray.getString(R.styleable.ElderEditText_hint_text)
        typedArray.recycle()

        if (!hintText.isNullOrEmpty()) binding.textContent.hint = hintText
        // The title is parsed as HTML, so markup in the attribute shows as styled text.
        if (!title.isNullOrEmpty()) binding.tvTitle.text = Html.fromHtml(title)

        binding.setupClickListener()
    }

    fun setBankType(bankType: String) {
        this.bankType = bankType
    }

    /**
     * Registers the handler that opens the bank dialog.
     */
    fun LayoutEedittextClickBinding.setupClickListener() {
        setOnClickListener { view ->
            showBankDialog(view)
        }
    }

    private fun showBankDialog(view: View) {
        // Moves focus to the title and hides the keyboard before the dialog appears.
        TextFormatUtils.focusView(binding.tvTitle)
        TextFormatUtils.hideSoftInput(view)
        val banks =
            if (PayUtil.isJPayType(bankType)) ReferenceDataFacade.banksByCategoryC
            else ReferenceDataFacade.banksByCategoryB
        val bankListTitle = context.getString(R.string.please_choose)
        // The cast throws if the facade returns a list that is not an ArrayList.
        val dialogModel = DialogSelectModel(bankListTitle, banks as ArrayList<BankModel>, selectedIndex, "")
        showBankModel(dialogModel)
    }


    private fun showBankModel(model: DialogSelectModel<BankModel>) {
        // The host context must be an AppCompatActivity, or this cast throws.
        DialogSelect.show(context as AppCompatActivity, model) { bankModel: BankModel, index: Int ->
            selectedIndex = index
            binding.textContent.text = bankModel.bankname
            binding.textContent.tag = bankModel.bankid
            // A null bank id is passed to the icon helper as "".
            BankIconUtils.setBankIconCompound(context, bankModel.bankid?.toString() ?: "", binding.textContent)
            mEditTextListener?.let { it() }
        }
    }

    /**
     * Null until a bank is chosen or set. Assigning contentText does not change it.
     */
    val bankId: Any?
        get() = binding.textContent.tag

    var contentText: String
        get() = binding.textContent.text.toString()
        set(text) {
            binding.textContent.text = text
        }

    /**
     * Also true when text was set through contentText without choosing a bank.
     */
    fun hasContent(): Boolean {
        return contentText.isNotEmpty()
    }

    /**
     * Unlike a dialog choice, this leaves selectedIndex unchanged, so the next dialog preselects
     * the previous dialog choice.
     */
    fun setBankModel(bankModel: BankModel) {
        binding.textContent.text = bankModel.bankname
        binding.textContent.tag = bankModel.bankid
        BankIconUtils.setBankIconCompound(context, bankModel.bankid?.toString() ?: "", binding.textContent)
        mEditTextListener?.let { it() }
    }
}
