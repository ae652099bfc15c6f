/*
 * Formats a member card code as it is typed, putting a space before the fifth and tenth
 * characters, and returns the value uppercased with all spaces removed. formatInput rewrites the
 * text and moves the cursor only when its grouping differs from what was typed.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import java.util.Locale

class MemberCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

    /**
     * Locale.ROOT keeps the uppercasing the same whatever the device locale is.
     */
    override fun getTextString(): String =
        super.getTextString().uppercase(Locale.ROOT).replace(" ", "")

    protected override fun formatInput(
        view: EditText,
        chars: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (chars.isNullOrEmpty()) {
            return
        }
        // Spaces are dropped except at source positions 4 and 9. When the built text reaches 5 or
        // 10 characters, a space is inserted before its last character, so "ABCDE" becomes "ABCD
        // E".
        val sb = StringBuilder()
        for (i in chars.indices) {
            if (i != 4 && i != 9) {
                if (chars[i] == ' ') {
                    continue
                }
            }
            sb.append(chars[i])
            if (sb.length == 5 || sb.length == 10) {
                if (sb[sb.length - 1] != ' ') {
                    sb.insert(sb.length - 1, ' ')
                }
            }
        }
        if (sb.toString() != chars.toString()) {
            // The cursor goes one past the edit start. It then shifts right over a space that was
            // just inserted, or left when a character was deleted. For example, typing "E" at
            // start 4 gives index 6, just after "ABCD E".
            var index = start + 1
            if (sb.getOrNull(start) == ' ') {
                if (before == 0) {
                    index++
                } else {
                    index--
                }
            } else {
                if (before == 1) {
                    index--
                }
            }
            view.setText(sb.toString())
            view.setSelection(index)
        }
    }

    init {
        if (!isInEditMode) {
            inputView.filters = arrayOf(noSpaceFilter(), InputFilter.LengthFilter(20))
            inputView.keyListener =
                DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
            textView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

            inputView.transformationMethod = PlainTransformation()

            endView.setOnClickListener(this::onEndViewClick)
        }
    }

    // Clicks on the end view are consumed without any action.
    private fun onEndViewClick(it: View) {

    }

}
