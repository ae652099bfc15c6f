/*
 * Shows a text message as selectable, emoji-capable text, passing the content through
 * convertNewlinesToBr and rendering it with clickable links.
 */
package com.talrarix.base.online_service.holder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.booking3.AppTypeManager
import app.onlineservice.HtmlLinkHelper
import app.util.HtmlTextHelper
import app.util.UrlQueryNormalizer
import com.talrarix.base.R
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import com.talrarix.base.online_service.adapter.OnlineServiceAdapter
import com.vanniktech.emoji.EmojiTextView

class OnlineServiceTextHolder(@LayoutRes layout: Int, parent: ViewGroup) : OnlineServiceBaseHolder(layout, parent) {
    val textView: EmojiTextView = getView(R.id.tv_text)


    init {
        if (AppTypeManager.isElderApp()) {
            textView.textSize = 19f
        }
    }

    override fun bindContent(adapter: OnlineServiceAdapter, data: OnlineServiceMessageBean, position: Int) {
        textView.setTextIsSelectable(true)
        // Only "text" and "order" are rendered this way; link color is white on sent bubbles and
        // blue on received ones, and each tapped URL is normalized before it reaches the adapter's
        // listener.
        if ("text" == data.msgType || "order" == data.msgType) {
            val color = if ("1" == data.isSend) R.color.white else R.color.blue

            val htmlTextWithBreaks = HtmlTextHelper.convertNewlinesToBr(data.content)

            HtmlLinkHelper.applyClickableLinks(textView, htmlTextWithBreaks, color) { url ->
                adapter.listener?.onLinkClick(UrlQueryNormalizer.normalizeUrl(url));
            }
        } else {
            // Any other message type that reaches this holder shows the string_update_app resource
            // instead.
            textView.text = getString3(R.string.string_update_app)
        }
    }

    /**
     * Returns the text currently displayed, not the raw message content.
     */
    override fun toString(): String {
        return textView.text.toString()
    }
}
