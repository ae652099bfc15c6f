/*
 * A text field that renders its text with tappable, blue-colored links into contentView. Each link
 * tap is forwarded to urlClickListener, and textListener is notified after each change.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import com.talrarix.base.R
import app.util.HtmlTextHelper
import app.util.getColor

class HtmlTextLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int)
    : TextLayout(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    private var text: CharSequence = ""
    var urlClickListener: ((url: String, id: Int) -> Unit)? = null

    override fun setTextText(text: CharSequence?) {
        // Null becomes an empty string, so the rendering and listener below never see null.
        this.text = text ?: ""
        if (this.text.toString().startsWith("tel:")) {
            HtmlTextHelper.setTextWithLinks(contentView, this.text.toString(), getColor(R.color.color_blue_0085ff), false) { s: String, i: Int ->
                urlClickListener?.invoke(s, i)
            }
        } else {
            HtmlTextHelper.setTextWithLinks(contentView, this.text.toString(), getColor(R.color.color_blue_0085ff), false) { s: String, i: Int ->
                urlClickListener?.invoke(s, i)
            }
        }
        // Notified with the stored plain string after rendering, not the styled text.
        textListener?.invoke(this, this.text.toString())
    }
}
