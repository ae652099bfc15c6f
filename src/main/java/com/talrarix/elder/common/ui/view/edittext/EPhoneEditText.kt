/*
 * Phone-number input made of an area-code label, a digits-only number field, a title, an error tip
 * and a bottom line. Styled attributes set the hint, the title, whether the field is required,
 * whether it is editable and whether the area code can be clicked. Picking an area code from the
 * dialog, or setting one with setRalsaNex, rewrites the label and then refreshes the length
 * filter, which reads the label back through nationCode. validate combines the content and the
 * area code into an error tip and a line color, and every text change calls mEditTextListener.
 */
package com.talrarix.elder.common.ui.view.edittext

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.util.Validator
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEedittextPhoneBinding
import com.talrarix.elder.dialog.phonearea.ui.DialogPhoneArea

class EPhoneEditText(context: Context, private val attrs: AttributeSet?) :
    BaseConstraintLayout<LayoutEedittextPhoneBinding>(context, attrs) {

    /**
     * When false, empty content counts as filled and yields no error tip. It defaults to true and
     * is overwritten from the is_required attribute.
     */
    private var required: Boolean = true

    /**
     * Called after every edit of the number field, and also when contentText is assigned, because
     * setText passes through the same TextWatcher.
     */
    var mEditTextListener: (() -> Unit)? = null

    init {
        // Listeners are bound before the attributes are read, so the first length filter depends
        // on whatever area-code text the layout itself supplies.
        bindListeners(binding)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val title = typedArray.getString(R.styleable.ElderEditText_title_text)
        val hint = typedArray.getString(R.styleable.ElderEditText_hint_text)
        required = typedArray.getBoolean(R.styleable.ElderEditText_is_required, true)
        val editable = typedArray.getBoolean(R.styleable.ElderEditText_editable, true)
        val areaEnable = typedArray.getBoolean(R.styleable.ElderEditText_header_enable, true)
        typedArray.recycle()

        // header_enable only toggles the label's enabled state. editable=false later disables both
        // the label and the field, which overrides it.
        setAreaEnable(areaEnable)
        binding.apply {
            if (!hint.isNullOrEmpty()) {
                etContent.hint = hint
            }
            if (!title.isNullOrEmpty()) {
                tvTitle.text = Html.fromHtml(title)
            }
            // The number class keeps the keyboard to digits, so "+" never enters the content. The
            // area code lives only in the separate label.
            etContent.inputType = InputType.TYPE_CLASS_NUMBER
        }
        if (!editable) {
            setEditEnable(false)
        }
    }

    private fun onPhoneAreaClicked(
        text: EPhoneEditText,
        binding: LayoutEedittextPhoneBinding,
        view: View
    ) {
        // The cast requires this view to be hosted directly in an AppCompatActivity. The chosen
        // code is stored with a leading "+", which nationCode strips again. For example, switching
        // from +86 to +852 raises the limit from 11 to 20.
        DialogPhoneArea.show(context as AppCompatActivity) { nation ->
            binding.tvPhoneArea.text = "+${nation.nationlityCode}"
            text.updateLengthFilter()
        }
    }

    private fun onContentFocusChanged(
        binding: LayoutEedittextPhoneBinding,
        view: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            binding.lineBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
            // Gaining focus clears the old error text. Losing focus does not restore it; only
            // setErrorTip or validate writes it again.
            binding.tvErrorTip.text = ""
        } else {
            binding.lineBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
        }
    }

    /**
     * Dynamically update the maximum length filter based on the current national area code.
     * Length is limited to 11 when the area code is 86 or empty; otherwise limited to 20.
     */
    private fun updateLengthFilter() {
        // For example, a "+86" label gives "86" and a limit of 11, while "+852" gives 20.
        // Assigning a new array replaces every other InputFilter on etContent.
        if (TextUtils.isEmpty(nationCode) || TextUtils.equals(nationCode, "86")) {
            binding.etContent.filters = arrayOf(InputFilter.LengthFilter(11))
        } else {
            binding.etContent.filters = arrayOf(InputFilter.LengthFilter(20))
        }
    }

    /**
     * This is public and is already called from init. Calling it again adds a second TextWatcher,
     * so mEditTextListener would then fire twice per edit.
     */
    fun bindListeners(binding: LayoutEedittextPhoneBinding) {
        updateLengthFilter()
        binding.apply {
            tvPhoneArea.setOnClickListener { view ->
                onPhoneAreaClicked(this@EPhoneEditText, this, view)
            }
            etContent.setOnFocusChangeListener { view, hasFocus ->
                onContentFocusChanged(this, view, hasFocus)
            }
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    mEditTextListener?.invoke()
                }
            })
        }
    }

    fun isFilled(): Boolean {
        // Only checks that the field is non-empty, not the number's format. ESmsCodeEdittext uses
        // this check before requesting a code.
        return contentText.isNotEmpty() || !required
    }

    /**
     * Reading this property runs validate, so it also rewrites the error tip and the line color as
     * a side effect.
     */
    override val isTransparentBackground: Boolean
        get() = validate()

    fun validate(): Boolean {
        val errorTip = getErrorTip()
        setErrorTip(errorTip)
        return errorTip.isEmpty()
    }

    var contentText: String
        get() {
            // Because TextView applies its filters inside setText, a value longer than the current
            // limit is cut on assignment.
            return binding.etContent.text.toString()
        }
        set(value) {
            binding.etContent.setText(value)
        }

    fun setErrorTip(errorTip: String) {
        if (errorTip.isNotEmpty()) {
            // A non-empty tip paints the line ERROR. Clearing the tip paints NO_FOCUS, even while
            // the field has focus.
            binding.lineBottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR)
        } else {
            binding.lineBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
        }
        binding.tvErrorTip.text = errorTip
    }

    fun getErrorTip(): String {
        val content = binding.etContent.text.toString()
        // The emptiness check comes first, so a blank optional field passes without reaching
        // Validator. Non-empty content is always checked against the area code, even when the
        // field is not required.
        if (TextUtils.isEmpty(content)) {
            return if (required) {
                context.getString(R.string.please_input_phone)
            } else {
                ""
            }
        }
        if (!Validator.isValidPhoneLength(nationCode, content)) {
            return context.getString(R.string.please_input_right_phone)
        }
        return ""
    }

    val nationCode: String
        get() = binding.tvPhoneArea.text.toString().replace("+", "")

    fun setAreaEnable(enable: Boolean) {
        binding.apply {
            tvPhoneArea.isEnabled = enable
        }
    }

    /**
     * Passing true re-enables both views but does not undo the grey text color applied when
     * disabling.
     */
    fun setEditEnable(enable: Boolean) {
        binding.apply {
            tvPhoneArea.isEnabled = enable
            etContent.isEnabled = enable
            if (!enable) {
                tvPhoneArea.setTextColor(ContextCompat.getColor(context, R.color.text_9d))
                etContent.setTextColor(ContextCompat.getColor(context, R.color.text_9d))
            }
        }
    }

    fun setHint(s: String?) {
        binding.apply {
            etContent.hint = s
        }
    }

    fun setRalsaNex(ralsaNex: String) {
        var temp = ralsaNex
        // An empty argument falls back to "86", so setRalsaNex("") shows "+86" with an 11-digit
        // limit.
        if (TextUtils.isEmpty(temp)) {
            temp = "86"
        }
        binding.apply {
            tvPhoneArea.text = "+$temp"
            updateLengthFilter()
        }
    }

}
