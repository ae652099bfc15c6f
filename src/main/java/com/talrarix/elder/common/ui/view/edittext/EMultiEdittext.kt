/*
 * Provides a titled multi-line text input that is configured once from the ElderEditText
 * attributes and reports changes through an optional callback. Hint and title are set only when
 * the attributes supply them, so the layout's own values stay otherwise. Any character is accepted
 * unless digits_text names a set. Focus toggles the bottom line colour, and each text change
 * invokes mEditTextListener.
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
import android.view.View
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEedittextNormalBinding

class EMultiEdittext(context: Context, private val attrs: AttributeSet?) : BaseConstraintLayout<LayoutEedittextNormalBinding>(context,attrs) {

    private var mEditTextListener: (() -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val titleText = typedArray.getString(R.styleable.ElderEditText_title_text)
        val hintText = typedArray.getString(R.styleable.ElderEditText_hint_text)
        val editable = typedArray.getBoolean(R.styleable.ElderEditText_editable,true)
        val maxSize = typedArray.getInteger(R.styleable.ElderEditText_max_size,200)
        val digitsRange = typedArray.getString(R.styleable.ElderEditText_digits_text)
        typedArray.recycle()

        if (hintText.isNullOrEmpty().not()) {
            binding.edEditTextContent.setHint(hintText)
        }
        if (titleText.isNullOrEmpty().not()) {
            binding.tvTitle.text = Html.fromHtml(titleText)
        }
        // Caps the field at ten lines of height, so longer text scrolls inside the field instead
        // of making it grow.
        binding.edEditTextContent.maxLines = 10
        // Setting inputType also installs a matching key listener, which is why the optional
        // DigitsKeyListener is applied after this line.
        binding.edEditTextContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // With editable set to false the field is disabled and cannot be typed into, but
        // setContentText can still change it.
        binding.edEditTextContent.isEnabled = editable

        if (digitsRange.isNullOrEmpty().not()) {
            binding.edEditTextContent.keyListener = (DigitsKeyListener.getInstance(digitsRange))
        }

        // The length filter comes from max_size, defaulting to 200, and replaces any filters
        // defined in the layout.
        binding.edEditTextContent.filters = arrayOf(InputFilter.LengthFilter(maxSize))
        bindListeners(binding)

    }


    private fun updateBottomLine(binding: LayoutEedittextNormalBinding, v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
        } else {
            binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
        }
    }

    fun bindListeners(binding: LayoutEedittextNormalBinding) {

        binding.edEditTextContent.setOnFocusChangeListener { v, hasFocus -> updateBottomLine(binding, v, hasFocus) }
        binding.edEditTextContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This also fires for text set through setContentText.
                mEditTextListener?.invoke()
            }
        })

    }

    fun getContentText(): String {
        // Returns the text exactly as entered, with no case change.
        return  binding.edEditTextContent.text.toString()
    }

    fun hasContent(): Boolean {
        return getContentText().isEmpty().not()
    }

    fun setContentText(contentText: String) {
        // Unlike EEnNumberEdittext, this leaves the cursor where setText puts it rather than
        // moving it to the end.
        binding.edEditTextContent.setText(contentText)
    }

    fun getMEditTextListener(): (() -> Unit)? {
        return mEditTextListener
    }

    fun setMEditTextListener(mEditTextListener: (() -> Unit)?) {
        this.mEditTextListener = mEditTextListener
    }


}
