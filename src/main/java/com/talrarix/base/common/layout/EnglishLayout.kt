/*
 * A letters-only input field that shows what is typed in upper case and reports it in upper case.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

class EnglishLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int) : TextLayout(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    init {
        if (!isInEditMode) {
            // The transformation changes only the display; the stored text keeps the case as
            // typed.
            inputView.transformationMethod = TextLayout.UpperCaseTransformationMethod()
            inputView.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
            inputView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        }
    }

    /**
     * Upper-cases here so callers match what the user sees.
     */
    override fun getTextString(): String =
        super.getTextString().uppercase()
}
