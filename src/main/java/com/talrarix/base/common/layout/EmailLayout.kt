/*
 * An email input field: the keys it accepts are restricted, and its validation uses an email check
 * while checking is enabled.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.talrarix.base.R
import app.util.getString2 as getString
import app.util.Validator

class EmailLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    TextLayout(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    init {
        // Skipped in the layout editor preview; the filters array is replaced by the single shared
        // filter.
        if (!isInEditMode) {
            inputView.filters = arrayOf(TextLayout.createInputFilter())
            inputView.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@.-_")
            // setRawInputType only picks the keyboard, so the digits key listener set above stays
            // in force.
            inputView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        }
    }

    /**
     * Returns an error message for a non-email string and null when valid; with checking disabled
     * the base validation applies.
     */
    override fun validateText(textString: String): CharSequence? {
        return if (isCheckEnabled()) {
            if (!Validator.isEmail(textString)) getString(R.string.email_vail_succ) else null
        } else {
            super.validateText(textString)
        }
    }
}
