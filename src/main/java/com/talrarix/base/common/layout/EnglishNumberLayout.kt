/*
 * An open input field limited to ASCII letters and digits, with the shared input filter; what is
 * typed is shown and reported in upper case.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

open class EnglishNumberLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int) : TextLayout(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    init {
        if (!isInEditMode) {
            inputView.filters = arrayOf(TextLayout.createInputFilter())
            // Upper-casing is display-only; getTextString applies it to the value.
            inputView.transformationMethod = TextLayout.UpperCaseTransformationMethod()
            inputView.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
            inputView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        }
    }

    /**
     * Matches the displayed upper-case form, e.g. typed "ab1" returns "AB1".
     */
    override fun getTextString(): String =
        super.getTextString().uppercase()
}
