/*
 * Text input that keeps only letters or Chinese characters, as judged by isLettersOrChinese, and
 * caps input at 200 characters. Styled attributes supply the hint and an HTML title, and focus
 * changes recolor the bottom line. contentText holds the last accepted text. ContentWatcher
 * reverts any edit that fails the check back to it and otherwise stores the new text. It then
 * calls the optional listener after every change, whether the edit was accepted or rejected.
 */
package com.talrarix.elder.common.ui.view.edittext

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import app.util.TextFormatUtils
import app.util.TextFormatUtils.isLettersOrChinese
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEedittextNormalBinding

/**
 * CN EN EditText (中英文)
 */
class ECnEnEdittext
constructor(
    context: Context,
    private val attrs: AttributeSet?
) : BaseConstraintLayout<LayoutEedittextNormalBinding>(context, attrs) {

    private var contentText = ""
    private var editTextListener: (() -> Unit)? = null

    init {
        // Missing or empty attributes leave the layout's own hint and title in place.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val titleText = typedArray.getString(R.styleable.ElderEditText_title_text)
        val hintText = typedArray.getString(R.styleable.ElderEditText_hint_text)
        typedArray.recycle()
        val binding = binding()
        if(!hintText.isNullOrEmpty()) {
            binding.edEditTextContent.hint = hintText
        }
        if(!titleText.isNullOrEmpty()) {
            binding.tvTitle.text= Html.fromHtml(titleText)
        }
        initEventAndData(binding())
    }

    fun initEventAndData(binding: LayoutEedittextNormalBinding) {
        binding.edEditTextContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        binding.edEditTextContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
            } else {
                binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
            }
        }
        binding.edEditTextContent.addTextChangedListener(ContentWatcher(binding, this))
    }

    // Reads contentText, not the field itself, so it reflects only the last accepted input.
    fun hasContent(): Boolean {
        return contentText.isNotEmpty()
    }

    fun getContentText(): String {
        return contentText
    }

    fun getMEditTextListener(): (() -> Unit)? {
        return editTextListener
    }

    fun setContentText(contentText: String) {
        // Text that fails the check is ignored silently, and neither contentText nor the field
        // changes.
        if (contentText.isLettersOrChinese()) {
            this.contentText = contentText
            // setText fires ContentWatcher, which stores the same value again and calls the
            // listener.
            binding().edEditTextContent.setText(contentText)
        }
    }

    fun setMEditTextListener(editTextListener: (() -> Unit)?) {
        this.editTextListener = editTextListener
    }

    class ContentWatcher(
        private val binding: LayoutEedittextNormalBinding,
        private val edittext : ECnEnEdittext,
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val beforeText = s.toString()
            // Empty text is always accepted, so clearing the field resets contentText to "". With
            // contentText "ab", typing "ab1" restores "ab" and puts the cursor at 2.
            if (beforeText.isNotEmpty() && !beforeText.isLettersOrChinese()) {
                // This setText runs afterTextChanged again with the restored text, which passes
                // the check and is stored, so the listener runs for both passes.
                binding.edEditTextContent.setText(edittext.contentText)
                binding.edEditTextContent.setSelection(edittext.contentText.length)
            } else {
                edittext.contentText = beforeText
            }

            val editTextListener = edittext.getMEditTextListener()
            editTextListener?.run { invoke() }
        }
    }

}
