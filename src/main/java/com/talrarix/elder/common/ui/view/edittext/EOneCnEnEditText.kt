/*
 * Provides a titled text input that, depending on limitType, keeps only letters, only Chinese
 * characters, or either, and rolls back any edit that breaks the rule. The last accepted text is
 * kept in rawContent: the watcher updates it after a passing change and restores it into the field
 * after a failing one. getContentText and isValid read rawContent rather than the field. limitType
 * comes from filter_text in upper case and can be replaced through setLimitOnlyEn.
 */
package com.talrarix.elder.common.ui.view.edittext

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import app.util.TextFormatUtils
import app.util.TextFormatUtils.isLetters
import app.util.TextFormatUtils.isLettersOrChinese
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEedittextSimpleBinding
import com.talrarix.base.common.layout.TextLayout

class EOneCnEnEditText(context: Context, private val attrs: AttributeSet?) : BaseConstraintLayout<LayoutEedittextSimpleBinding>(context,attrs) {

    private var mEditTextListener: (() -> Unit)? = null
    /**
     * Holds the last text that passed the limit check and is the source for getContentText.
     */
    private var rawContent : String = ""
    /**
     * Compared against "CN" and "EN". Any other value, including empty, allows letters or Chinese.
     */
    private var limitType : String = ""



    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val titleText = typedArray.getString(R.styleable.ElderEditText_title_text)
        val hintText = typedArray.getString(R.styleable.ElderEditText_hint_text)
        val contentText = typedArray.getString(R.styleable.ElderEditText_edit_text)
        val filterText = typedArray.getString(R.styleable.ElderEditText_filter_text)
        // Upper-casing makes the attribute case-insensitive, so "en" becomes "EN".
        limitType = filterText?.uppercase()?: ""
        typedArray.recycle()


        binding.tvTitle.text = titleText
        // The watcher is not attached yet, so this text is stored in rawContent without being
        // checked.
        binding.etContent.setText(contentText)
        rawContent = contentText ?: ""

        if (hintText.isNullOrEmpty().not()) {
            binding.etContent.hint = hintText
        }
        // Only the display is upper case. rawContent keeps the typed case until getContentText
        // converts it.
        binding.etContent.transformationMethod = TextLayout.UpperCaseTransformationMethod()
        bindListeners(binding)
    }
    private fun updateBottomLine(binding: LayoutEedittextSimpleBinding, v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.viewLine.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
        } else {
            binding.viewLine.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
        }
    }

    fun bindListeners(binding: LayoutEedittextSimpleBinding) {

        binding.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(content: Editable?) {
                val str = content.toString()
                // Input not allowed by the limit is rejected and the last accepted text restored
                var textChangeFlag = str.isNotEmpty()
                when {
                    isEnLimit() -> {
                        textChangeFlag = if (textChangeFlag) !str.isLetters() else false
                    }
                    isCnLimit() -> {
                        val allChinese = TextFormatUtils.isAllChinese(str)
                        textChangeFlag = if (textChangeFlag) !allChinese else false
                    }
                    else -> {
                        textChangeFlag = if (textChangeFlag) !str.isLettersOrChinese() else false
                    }
                }
                if (textChangeFlag) {
                    // Restoring the text re-enters this watcher with rawContent, so the callback
                    // can run for that nested call as well as below. setSelection then puts the
                    // cursor at the end.
                    binding.etContent.setText(rawContent)
                    binding.etContent.setSelection(rawContent.length)
                }else{
                    rawContent = str
                }

                // Runs after both accepted and rejected changes.
                mEditTextListener?.invoke()

            }
        })

        binding.etContent.setOnFocusChangeListener { v, hasFocus -> updateBottomLine(binding, v, hasFocus) }

    }


    /**
     * Kotlin's uppercase() without arguments maps case with Locale.ROOT, not the device locale.
     */
    fun getContentText(): String {
        return   rawContent.uppercase()
    }

    fun setContentText(contentText: String) {
        // The text goes through the watcher, so a value that fails the limit is replaced by the
        // previous rawContent.
        binding.etContent.setText(contentText)
    }
    override fun setEnabled(b : Boolean){
        binding.etContent.isEnabled = false
    }
    fun getMEditTextListener(): (() -> Unit)? {
        return mEditTextListener
    }

    fun setMEditTextListener(mEditTextListener: (() -> Unit)?) {
        this.mEditTextListener = mEditTextListener
    }

    fun setTitleText(contentText: String) {
        binding.tvTitle.text = contentText
    }
    fun setContentTitleHtml(contentText: String?) {
        binding.tvTitle.text = Html.fromHtml(contentText)
    }


    fun isCnLimit(): Boolean {
        // This is an exact match, so a lower-case value passed to setLimitOnlyEn matches neither
        // mode.
        return limitType =="CN"
    }

    fun isEnLimit(): Boolean {
        return limitType =="EN"
    }

    fun isValid(): Boolean {
        return if (this.visibility == View.VISIBLE) {
            // Reads rawContent, so a visible field is valid once any accepted text exists.
            getContentText().isNotEmpty()
        } else {
            true
        }
    }

    fun setLimitOnlyEn(limit: String) {
        // The value is stored as given, without upper-casing, and applies from the next text
        // change. The current text is not checked again.
        this.limitType  = limit

    }

    fun setHintText(contentText: String) {
        binding.etContent.hint = contentText
    }
}
