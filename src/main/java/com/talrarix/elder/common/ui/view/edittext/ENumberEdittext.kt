/*
 * Provides a titled numeric input, configured once from the ElderEditText attributes, with an
 * optional drawable after the title. The init block sets the hint, title, initial text, enabled
 * state, title drawable, length limit and number input type, then attaches the listeners. Focus
 * recolours the bottom line, text changes call mEditTextListener, and clicking the title calls
 * clickListener. Visibility decides what getContentText and isValid return: a hidden field reads
 * as empty yet counts as valid.
 */
package com.talrarix.elder.common.ui.view.edittext

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEedittextNormalBinding

class ENumberEdittext(context: Context, private val attrs: AttributeSet?) : BaseConstraintLayout<LayoutEedittextNormalBinding>(context,attrs) {


    /**
     * Invoked on title clicks. Both setMClickListener and setClickListener write this field.
     */
    private var clickListener: (() -> Unit)? = null
    private var mEditTextListener: (() -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val titleText = typedArray.getString(R.styleable.ElderEditText_title_text)
        val hintText = typedArray.getString(R.styleable.ElderEditText_hint_text)
        val maxSize = typedArray.getInteger(R.styleable.ElderEditText_max_size,200)
        val contentText = typedArray.getString(R.styleable.ElderEditText_edit_text)
        val editable = typedArray.getBoolean(R.styleable.ElderEditText_editable,true)
        // The default of -1 marks an absent drawble_after attribute and is checked below before
        // the drawable is applied.
        val drawbleRes =typedArray.getResourceId(R.styleable.ElderEditText_drawble_after,-1)
        typedArray.recycle()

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

        // This is set before the watcher is attached, so the initial text does not reach
        // mEditTextListener.
        binding.edEditTextContent.setText(contentText ?: "")
        binding.edEditTextContent.isEnabled = editable
        if(drawbleRes!=-1){
            // Places the drawable at the end of the title at its intrinsic size, where the title
            // click listener covers it.
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0, drawbleRes,0)
        }
        binding.edEditTextContent.filters = arrayOf(InputFilter.LengthFilter(maxSize))
        // TYPE_CLASS_NUMBER limits input to digits. The length filter above is unaffected, so by
        // default up to 200 digits are allowed.
        binding.edEditTextContent.inputType = InputType.TYPE_CLASS_NUMBER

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
                mEditTextListener?.invoke()
            }
        })

        // The click path reads clickListener only when the click happens, so a listener set after
        // construction is still used.
        binding.tvTitle.setOnClickListener { onTitleClick(this,it) }

    }

    private fun onTitleClick(owner: ENumberEdittext,v: View) {
        // Does nothing when no listener has been set.
        owner.getMClickListener()?.invoke()
    }
    fun isValid(): Boolean {
        // A hidden field passes regardless of its content, while a visible field needs at least
        // one character.
        return if (this.visibility == View.VISIBLE) {
            getContentText().isEmpty().not()
        } else {
            true
        }
    }

    fun getContentText(): String {
        // When the view is invisible or gone, its text is reported as an empty string.
        return if (this.visibility == View.VISIBLE) {
            binding.edEditTextContent.text.toString()
        } else {
            ""
        }
    }

    fun setContentText(contentText: String) {
        binding.edEditTextContent.setText(contentText)
    }

    fun getMClickListener(): (() -> Unit)? {
        return clickListener
    }

    fun setMClickListener(clickListener: (() -> Unit)?) {
        this.clickListener = clickListener
    }


    fun getMEditTextListener(): (() -> Unit)? {
        return mEditTextListener
    }

    fun setMEditTextListener(mEditTextListener: (() -> Unit)?) {
        this.mEditTextListener = mEditTextListener
    }

    /**
     * Has the same effect as setMClickListener but accepts only a non-null listener.
     */
    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }

}
