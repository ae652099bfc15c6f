/*
 * Provides a titled single-line input that accepts only a fixed set of characters and can show and
 * return its text in upper case. The init block reads the ElderEditText attributes once and sets
 * the initial text, hint, title, length limit, allowed characters and display case. It then
 * attaches the listeners. Focus changes recolour the bottom line, and each text change calls the
 * optional mEditTextListener callback, which callers can replace at any time.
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
import com.talrarix.base.common.layout.TextLayout
import java.util.Locale

class EEnNumberEdittext(context: Context, private val attrs: AttributeSet?) : BaseConstraintLayout<LayoutEedittextNormalBinding>(context,attrs) {

    private var mEditTextListener: (() -> Unit)? = null

    /**
     * Starts as false, but init overwrites it from is_up_case, whose default is true, so upper
     * case is on unless the attribute turns it off.
     */
    private var upperCase: Boolean = false
    /**
     * Holds the character limit. Init overwrites it from mather_max_size, which defaults to 200.
     */
    private var maxSize: Int = 200

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val titleText = typedArray.getString(R.styleable.ElderEditText_title_text)
        val hintText = typedArray.getString(R.styleable.ElderEditText_hint_text)
        val digitsRange = typedArray.getString(R.styleable.ElderEditText_digits_text)
        upperCase = typedArray.getBoolean(R.styleable.ElderEditText_is_up_case, true)
        val contentText = typedArray.getString(R.styleable.ElderEditText_edit_text)
        maxSize = typedArray.getInt(R.styleable.ElderEditText_mather_max_size,200)
        typedArray.recycle()

        // A missing edit_text attribute gives null, so an empty string is set instead.
        binding.edEditTextContent.setText(contentText ?: "")

        if (hintText.isNullOrEmpty().not()) {
            binding.edEditTextContent.hint = hintText
        } else {
            binding.edEditTextContent.setHint(R.string.please_enter)
        }

        if (titleText.isNullOrEmpty().not()) {
            binding.tvTitle.text = Html.fromHtml(titleText)
        } else {
            binding.tvTitle.text = ""
        }

        // Replaces any filters from the layout with a single length limit, so with the default of
        // 200, input past the 200th character is cut off.
        binding.edEditTextContent.filters = arrayOf(InputFilter.LengthFilter(maxSize))

        // When digits_text is absent or empty, input is limited to ASCII letters and digits.
        var chars = digitsRange
        if (chars.isNullOrEmpty()) {
            chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        }
        binding.edEditTextContent.keyListener = (DigitsKeyListener.getInstance(chars))
        if (upperCase) {
            // A transformation method changes only what is displayed, not the Editable content,
            // which is why getContentText upper-cases the text again.
            binding.edEditTextContent.transformationMethod = TextLayout.UpperCaseTransformationMethod()
        }
        // setRawInputType changes only the keyboard hint and keeps the DigitsKeyListener set
        // above. Setting inputType instead would replace that key listener.
        binding.edEditTextContent.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        bindListeners(binding)
    }


    private fun updateBottomLine(binding: LayoutEedittextNormalBinding, v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
        } else {
            binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
        }
    }

    /**
     * bindListeners is public. Calling it again replaces the focus listener but adds a second
     * TextWatcher, so the callback would then run twice per change.
     */
    fun bindListeners(binding: LayoutEedittextNormalBinding) {

        binding.edEditTextContent.setOnFocusChangeListener { v, hasFocus -> updateBottomLine(binding, v, hasFocus) }
        binding.edEditTextContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This also fires for changes made through setContentText, not only for typing.
                mEditTextListener?.invoke()
            }
        })

    }

    fun getContentText(): String {
        var str = binding.edEditTextContent.text.toString()
        if (upperCase) {
            // Case mapping follows the device locale, so in a Turkish locale "i" becomes the
            // dotted capital "İ".
            str = str.uppercase(Locale.getDefault())
        }
        return str
    }

    fun hasContent(): Boolean {
        return getContentText().isEmpty().not()
    }

    fun setContentText(contentText: String) {
        binding.edEditTextContent.setText(contentText)
        // Moves the cursor to the end. The length is read back from the field because the length
        // filter may have shortened the given text.
        binding.edEditTextContent.setSelection(binding.edEditTextContent.text.length)
    }
    fun getMEditTextListener(): (() -> Unit)? {
        return mEditTextListener
    }

    fun setMEditTextListener(mEditTextListener: (() -> Unit)?) {
        this.mEditTextListener = mEditTextListener
    }



}
