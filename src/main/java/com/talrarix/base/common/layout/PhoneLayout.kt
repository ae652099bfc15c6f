/*
 * Builds a phone number input on TextLayout, with an area code label before a field that accepts
 * only digits. The area code sets both the input length limit and how the number is validated.
 * Setting the code adds a "+" if it is missing, updates the label and reapplies the input filters.
 * Validation uses the code without "+" and falls back to the parent's check when checking is off.
 */
package com.talrarix.base.common.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import com.talrarix.base.R
import app.util.dpToPxInt
import app.util.spToPxWithContext
import app.util.Validator
import app.util.getColor
import app.util.getString2 as getString

open class PhoneLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, def: Int = 0) : TextLayout(context, attributeSet, def) {
    var areaCodeOptional: Boolean = true
        set(value) {
            field = value
            // The label's enabled state follows this flag, and a disabled label passes no clicks
            // to areaCodeClickListener.
            areaCodeView.isEnabled = value
        }

    var areaCodeVisible: Boolean = true
        set(value) {
            field = value
            areaCodeView.visibility = if (value) VISIBLE else GONE
        }

    private var areaCode: String? = "+86"
    /**
     * Returns the stored code with every "+" removed, so "+86" gives "86".
     */
    var areaCodeText: String?
        get() = areaCode?.run { replace("+", "") }
        set(value) {
            // An empty code falls back to 86; a missing "+" is prepended
            areaCode = if (value == null || !value.startsWith("+")) "+${if (value.isNullOrEmpty()) "86" else value}" else value
            areaCodeView.text = areaCode
            // Updates the length limit for the new code. For example, "852" is stored as "+852"
            // and allows 20 characters, while null is stored as "+86" and allows 11.
            updateInputFilters()
        }

    val areaCodeString: String           //  没加 +
        get() = areaCodeText.toString()

    @Px
    var areaCodeTextSize: Int = spToPxWithContext(12, this.context).toInt()
        set(value) {
            field = value
            areaCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    @ColorInt
    var areaCodeTextColor: Int = getColor(R.color.text_layout_text_color)
        set(value) {
            field = value
            areaCodeView.setTextColor(value)
        }

    /**
     * This must come before the init block, because the setters called there write to this view.
     * The property initialisers above set their fields without running the setters.
     */
    @SuppressLint("SetTextI18n")
    protected val areaCodeView: AppCompatTextView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    var areaCodeDrawable: Drawable? = null
        set(value) {
            field = value
            areaCodeView.setCompoundDrawablesWithIntrinsicBounds(null,null,value,null)
        }

    @Px
    var areaCodeDrawablePadding: Int = dpToPxInt(4, this.context).toInt()
        set(value) {
            field = value
            areaCodeView.compoundDrawablePadding = value
        }

    var areaCodeClickListener: ((PhoneLayout) -> Unit)? = null
        set(v) {
            field = v
            // The handler reads the property when the label is clicked, so a later assignment
            // takes effect. Assigning null still installs a handler, which then does nothing.
            areaCodeView.setOnClickListener { areaCodeClickListener?.invoke(this) }
        }

    var strictCheck: Boolean = false    //  严格的数字验证

    /**
     * Applies each XML attribute through its setter, so areaCodeView is updated too. A missing
     * attribute keeps the current value, except that the area code becomes "+86" and the drawable
     * becomes null.
     */
    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.PhoneLayout)
        areaCodeOptional = array.getBoolean(R.styleable.PhoneLayout_areaCodeOptional, areaCodeOptional)
        areaCodeVisible = array.getBoolean(R.styleable.PhoneLayout_areaCodeVisible, areaCodeVisible)
        areaCodeText = array.getString(R.styleable.PhoneLayout_areaCodeText)
        areaCodeTextSize = array.getDimensionPixelSize(R.styleable.PhoneLayout_areaCodeTextSize, areaCodeTextSize)
        areaCodeTextColor = array.getColor(R.styleable.PhoneLayout_areaCodeTextColor, areaCodeTextColor)
        areaCodeDrawable = array.getDrawable(R.styleable.PhoneLayout_areaCodeDrawable)
        areaCodeDrawablePadding = array.getDimensionPixelSize(R.styleable.PhoneLayout_areaCodeDrawablePadding, areaCodeDrawablePadding)
        strictCheck = array.getBoolean(R.styleable.PhoneLayout_strictCheck, strictCheck)
        array.recycle()
        textView.keyListener = DigitsKeyListener.getInstance("1234567890")
        // Sets the filters again after the key listener is installed.
        updateInputFilters()
        // Appends the label without requesting a layout and adds it to the parent's textStartViews
        // list.
        addViewInLayout(areaCodeView, -1, areaCodeView.layoutParams)
        textStartViews.add(areaCodeView)
    }

    /**
     * Returns the error text when the number fails and null when it passes. Strict mode uses
     * Validator.isPhoneNumber, and otherwise only Validator.isValidPhoneLength is checked.
     */
    override fun validateText(textString: String): CharSequence? {
        return if (isCheckEnabled()) {
            if (strictCheck) {
                if (!Validator.isPhoneNumber(areaCodeText, textString)) getString(R.string.please_input_right_phone) else null
            } else {
                if (!Validator.isValidPhoneLength(areaCodeText, textString)) getString(R.string.please_input_right_phone) else null
            }
        } else {
            super.validateText(textString)
        }
    }

    private fun updateInputFilters() {
        // Replaces the whole filter array with TextLayout.createInputFilter() plus a length limit:
        // 11 for code 86 and 20 for any other code.
        if (areaCodeString == "86") {
            textView.filters = arrayOf(TextLayout.createInputFilter(), InputFilter.LengthFilter(11))
        } else {
            textView.filters = arrayOf(TextLayout.createInputFilter(), InputFilter.LengthFilter(20))
        }
    }

    companion object
}
