/*
 * Accepts either a phone number or an email address typed with letters, digits and the characters
 * @ . - _. When the check is enabled and the text is neither, it returns an error message.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.talrarix.base.R
import app.util.Validator
import app.util.getString2 as getString

class PhoneEmailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {


    init {
        if (!isInEditMode) {
            textView.filters = arrayOf(blankFilter())
            textView.keyListener =
                DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@.-_")
            textView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        }
    }

    override fun validateText(string: String): CharSequence? {
        return if (isCheckEnabled()) {
            // The text passes as a phone only if Validator accepts it both as a signed integer and
            // as having a valid phone length; otherwise it must pass as an email.
            if (Validator.isSignedInteger(string) && Validator.isValidPhoneLength("", string)) {
                ""
            } else if (Validator.isEmail(string)) {
                ""
            } else {
                getString(R.string.please_right_phone_mail)
            }
        } else {
            super.validateText(string)
        }
    }
}
