/*
 * A text view that runs its marquee forever and chooses single-line or multi-line layout from its
 * text. Text containing a newline or "<br>" switches it to multi-line and latches that mode until
 * setHasChanged(false) is called.
 */
package com.talrarix.base.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class AutoLinesTextView : AppCompatTextView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet, i
    )

    /**
     * Always reporting focus lets the marquee run without real focus.
     */
    override fun isFocused(): Boolean {
        return true
    }

    private var hasChanged = false

    fun setHasChanged(hasChanged: Boolean) {
        this.hasChanged = hasChanged
    }

    private fun updateSingleLine(text: String) {
        if (text.contains("\n") || text.contains("<br>")) {
            hasChanged = true
            setSingleLine(false)
        } else {
            setSingleLine(true)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Once hasChanged is set, later text no longer changes the mode; for example, "a\nb"
        // followed by "ab" stays multi-line.
        if (!TextUtils.isEmpty(text) && !hasChanged) {
            updateSingleLine(text.toString())
        }
        super.setText(text, type)
    }
}
