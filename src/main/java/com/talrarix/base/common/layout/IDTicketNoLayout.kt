/*
 * Switches a prefixed text field between an ID-number mode and a ticket mode through showType. The
 * value "0" selects ID mode, and any other value selects ticket mode. Each switch resets the
 * title, hint, prefix visibility and text. ID mode installs blank filtering, uppercase display and
 * a letters-and-digits key listener with no length cap. Ticket mode shows a fixed "999" prefix,
 * removes the end icon and requests a numeric keyboard. getTextString returns the entry
 * uppercased.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.talrarix.base.R

class IDTicketNoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PrefixTextLayout(context, attrs, defStyleAttr) {

    companion object

    var showType: String = "0"
        set(value) {
            field = value
            if (field == "0") {
                titleText = context.getString(R.string.id_number)
                prefixText = ""
                prefixVisible = false
                // The entered text is cleared on every assignment, even when the mode stays the
                // same.
                textText = ""
                textHint = context.getString(R.string.please_enter_your_id_card_or_other_id_number)
                if (!isInEditMode) {
                    textView.filters = arrayOf<InputFilter>(TextLayout.blankFilter())
                    textView.transformationMethod = TextLayout.UpperCaseTransformationMethod()
                    textView.keyListener =
                        DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
                    textView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                }
            } else {
                titleText = context.getString(R.string.ticket)
                prefixText = "999"
                prefixVisible = true
                textText = ""
                textHint = context.getString(R.string.please_enter_your_ticket_number)
                endIcon = null
                if (!isInEditMode) {
                    // Only the keyboard type changes in ticket mode. The filters and key listener
                    // are not reassigned here.
                    textView.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                }
            }
        }

    init {
        // The property initializer does not call the setter, so this assignment is what applies ID
        // mode at construction.
        showType = "0"
    }

    override fun getTextString(): String {
        return super.getTextString().uppercase()
    }
}
