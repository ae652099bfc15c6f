/*
 * Shows a six-cell PIN entry: a hidden EditText takes the real input, and a row of masked
 * TextViews laid over it shows one character per cell. initViews must run before any other public
 * method, because editText, layout and the cells stay null until then and are dereferenced with
 * !!. Each edit goes from the EditText's watcher into refreshDigits, which copies the characters
 * into the cells. Once the length reaches maxLength, the trimmed text goes to the
 * OnTextFinishListener. pwdText, focusInput and disableInput act on the hidden EditText, not on
 * the cells.
 */
package com.talrarix.base.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.util.dpToPxInt as dpToPx
import app.util.TextFormatUtils

class PayPasswordEditText(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private fun initEditText(backgroundResid: Int) {
        val context = context
        editText = EditText(context)
        editText!!.setBackgroundResource(backgroundResid)
        editText!!.isCursorVisible = false
        // A zero text size and the hidden cursor keep the typed characters invisible, so only the
        // cells on top show them.
        editText!!.setTextSize(0f)
        editText!!.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The length filter caps input at maxLength, which is 6, and this keeps refreshDigits'
        // indices inside the six-element digitViews array.
        editText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // keep the cursor at the end of the input
                val text = editText!!.text
                // Moves the selection to the end of the current text before each change, so new
                // digits are appended rather than inserted in the middle.
                Selection.setSelection(text, text.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                refreshDigits(s)
                // Fires only when the length equals maxLength exactly and a listener is set; the
                // trim drops characters up to and including the space.
                if (s.length == maxLength && textFinishListener != null) {
                    textFinishListener!!.onTextFinish(s.toString().trim { it <= ' ' })
                }
            }
        })
        val rLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // This view is added first, so the cell layout added later in initDigitViews is drawn over
        // it.
        rLp.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        addView(editText, rLp)
    }

    private fun initDigitViews(
        backgroundResid: Int,
        dividerWidth: Int,
        dividerColor: Int,
        textColor: Int,
        textSize: Int
    ) {
        val context = context
        layout = LinearLayout(context)
        layout!!.setBackgroundResource(backgroundResid)
        layout!!.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layout!!.orientation = LinearLayout.HORIZONTAL
        addView(layout)
        // A zero width with weight 1 gives every cell an equal share of the row width.
        val lLpText = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT)
        lLpText.weight = 1f
        lLpText.gravity = Gravity.CENTER
        val lLpDivider = LinearLayout.LayoutParams(
            dpToPx(
                dividerWidth,
                this.context
            ).toInt(), LayoutParams.MATCH_PARENT
        )
        // Dividers go only between cells, so six cells get five dividers.
        for (i in digitViews.indices) {
            digitViews[i] = TextView(context)
            digitViews[i]!!.gravity = Gravity.CENTER
            digitViews[i]!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            digitViews[i]!!.paint.isAntiAlias = true
            digitViews[i]!!.setTextColor(
                ContextCompat.getColor(
                    context, textColor
                )
            )
            digitViews[i]!!.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // The cells display bullets through MaskTransformation instead of the digits.
            digitViews[i]!!.transformationMethod = MaskTransformation()
            layout!!.addView(digitViews[i], lLpText)
            if (i < digitViews.size - 1) {
                val view = View(context)
                // dividerColor is a color resource id, resolved here through resources.getColor.
                view.setBackgroundColor(context.resources.getColor(dividerColor))
                layout!!.addView(view, lLpDivider)
            }
        }
    }

    private var maxLength = 6
    private var digitViews = arrayOfNulls<TextView>(6)
    private var layout: LinearLayout? = null
    private var editText: EditText? = null
    private var textFinishListener: OnTextFinishListener? = null
    /**
     * Makes the hidden EditText unfocusable and hides the soft keyboard; focusInput makes it
     * focusable again.
     */
    fun disableInput() {
        editText!!.isFocusable = false
        TextFormatUtils.hideSoftInput(editText)
    }

    /**
     * Cell i gets s[i] for every i below s.length and is cleared otherwise, and an empty s clears
     * every cell. For "123", cells 0 to 2 hold 1, 2 and 3 (shown masked), and cells 3 to 5 are
     * emptied. The inner loop rewrites all filled cells on each pass, which gives the same result.
     */
    fun refreshDigits(s: Editable) {
        if (s.isNotEmpty() && s.length > 0 && maxLength > 0) {
            for (i in 0 until maxLength) {
                if (i < s.length) {
                    for (j in 0 until s.length) {
                        val c = s[j]
                        digitViews[j]!!.text = c.toString()
                    }
                } else {
                    digitViews[i]!!.text = ""
                }
            }
        } else if (maxLength > 0) {
            for (i in 0 until maxLength) {
                digitViews[i]!!.text = ""
            }
        }
    }

    /**
     * Returns the trimmed hidden text, or "" if initViews has not yet created the EditText.
     */
    val pwdText: String
        get() = if (editText != null) editText!!.text.toString().trim { it <= ' ' } else ""

    fun initViews(
        backgroundResid: Int,
        dividerWidth: Int,
        dividerColor: Int,
        textColor: Int,
        textSize: Int
    ) {
        // Both steps take the same background resource, which is applied to the EditText and to
        // the cell row.
        initEditText(backgroundResid)
        initDigitViews(backgroundResid, dividerWidth, dividerColor, textColor, textSize)
    }

    fun focusInput() {
        editText!!.isFocusable = true
        editText!!.isFocusableInTouchMode = true
        editText!!.requestFocus()
        showKeyboard(editText)
    }

    fun showKeyboard(view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is closed explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    override fun onDetachedFromWindow() {
        if (editText != null) {
            // Focus is dropped before detaching, and the null check covers a view that is detached
            // before initViews ran.
            editText!!.clearFocus()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Changes the input type of the cells only; the hidden EditText keeps its numeric password
     * type.
     */
    fun setInputType(type: Int) {
        for (i in digitViews.indices) {
            digitViews[i]!!.inputType = type
        }
    }

    fun setOnTextFinishListener(listener: OnTextFinishListener?) {
        textFinishListener = listener
    }

    interface OnTextFinishListener {
        fun onTextFinish(str: String)
    }

    /**
     * Replaces the display text of each cell with a MaskedCharSequence.
     */
    internal inner class MaskTransformation : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return MaskedCharSequence(source)
        }
    }

    /**
     * Keeps the source's length so that one bullet appears per character, but returns ● at every
     * index; subSequence wraps the slice so the masking still applies to slices.
     */
    private inner class MaskedCharSequence(private val mSource: CharSequence) : CharSequence {
        override val length: Int
            get() = mSource.length

        override fun get(index: Int): Char {
            // every character is displayed as a dot
            return '●'
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return MaskedCharSequence(mSource.subSequence(startIndex, endIndex))
        }

    }

}
