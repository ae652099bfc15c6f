/*
 * Switches both the content view and the input view to the numeric raw input type, but skips this
 * in the layout editor's edit mode.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

open class NumberLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            contentView.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        }
    }

}
