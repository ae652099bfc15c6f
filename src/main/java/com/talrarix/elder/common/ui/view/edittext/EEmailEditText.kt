/*
 * Email input view. Styled attributes set the title, the hint, whether empty input counts as an
 * error and whether the bottom line shows; the email string resources fill in a missing title or
 * hint. Typing is limited to ASCII letters, digits and "@.-_", capped at 200 characters and marked
 * as email text. isValid checks the current text through getErrorContent but does not show the
 * message. Showing it is left to setErrorTip, and gaining focus clears the tip. The optional
 * listener runs after every text change.
 */
package com.talrarix.elder.common.ui.view.edittext

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import app.util.Validator
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEedittextNormalBinding

class EEmailEditText constructor(
    context: Context,
    private val attrs: AttributeSet?
) : BaseConstraintLayout<LayoutEedittextNormalBinding>(context, attrs) {

    private var editTextListener: (() -> Unit)? = null
    private var isRequired = true
    private var isLineVisible = true

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val titleText = typedArray.getString(R.styleable.ElderEditText_title_text)
        val hintText = typedArray.getString(R.styleable.ElderEditText_hint_text)
        // Both flags default to true when the attribute is absent.
        isRequired = typedArray.getBoolean(R.styleable.ElderEditText_is_required, true)
        isLineVisible = typedArray.getBoolean(R.styleable.ElderEditText_is_line_visible, true)
        typedArray.recycle()
        val binding = binding()
        if (!hintText.isNullOrEmpty()) {
            binding.edEditTextContent.hint = hintText
        } else {
            binding.edEditTextContent.hint = context.getString(R.string.please_enter_your_email_address)
        }
        if (!titleText.isNullOrEmpty()) {
            binding.tvTitle.text = Html.fromHtml(titleText)
        } else {
            binding.tvTitle.text = context.getString(R.string.email)
        }
        updateLineVisibility()
        initListeners(binding())
    }

    /**
     * Empty text is valid only when input is not required, and non-empty text must pass
     * Validator.isEmail.
     */
    fun isValid(): Boolean {
        val error = getErrorContent()
        return error.isEmpty()
    }

    /**
     * Runs at init and after each focus change, keeping the line's visibility as the attribute set
     * it.
     */
    fun updateLineVisibility() {
        if (!isLineVisible) {
            binding().lineEditTextBottom.visibility = INVISIBLE
        } else {
            binding().lineEditTextBottom.visibility = VISIBLE
        }
    }

    private fun getErrorContent(): String {
        val content = binding().edEditTextContent.text.toString()
        // Empty and required returns the enter-email prompt, while empty and not required falls
        // through to "", which counts as valid.
        if (content.isEmpty()) {
            if (isRequired) {
                return context.getString(R.string.please_enter_your_email_address) // 邮箱不能为空
            }
        } else {
            if (!Validator.isEmail(content)) {
                return context.getString(R.string.email_error_1) // 邮箱格式不正确
            }
        }
        return ""
    }

    fun initListeners(binding: LayoutEedittextNormalBinding) {
        // 焦点监听
        binding.edEditTextContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
                // 获取焦点后清空 错误提示区域
                binding.tvErrorTip.text = ""
            } else {
                binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
            }
            // 处理后续的线条显隐
            this@EEmailEditText.updateLineVisibility()
        }

        // 文本变化监听
        binding.edEditTextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val editTextListener = this@EEmailEditText.getMEditTextListener()
                editTextListener?.invoke()
            }
        })
        // Only ASCII letters, digits and "@.-_" can be typed into the field.
        binding.edEditTextContent.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@.-_")
        // This array replaces any filters already on the field. setKeyListener also sets the input
        // type from the listener, so the email input type has to be applied after it.
        binding.edEditTextContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        // 设置输入类型为邮箱地址
        binding.edEditTextContent.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    }

    fun getContentText(): String {
        return binding().edEditTextContent.text.toString()
    }

    fun getMEditTextListener(): (() -> Unit)? {
        return editTextListener
    }

    fun setContentText(content: String) {
        // No check is done here, but setText runs the watcher, so the listener fires.
        binding().edEditTextContent.setText(content)
    }

    fun setErrorTip(errorTip: String) {
        // A non-empty tip colors the line as an error, and an empty tip resets it to NO_FOCUS even
        // if the field has focus.
        if (!errorTip.isEmpty()) {
            binding().lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR)
        } else {
            binding().lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
        }
        binding().tvErrorTip.text = errorTip
    }

    fun setHintString(hintString: String) {
        binding().edEditTextContent.setHint(hintString)
    }

    fun setMEditTextListener(editTextListener: (() -> Unit)?) {
        this.editTextListener = editTextListener
    }

    fun setTextRequest(required: Boolean) {
        // Affects only later isValid calls, and does not re-check or clear a tip already shown.
        isRequired = required
    }
}
