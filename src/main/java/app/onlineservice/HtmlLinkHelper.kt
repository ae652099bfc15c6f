/*
 * Renders an HTML string into a TextView and replaces each non-empty link span with a debounced
 * ClickableSpan. That span hands the link's URL to a callback instead of to URLSpan's own click
 * handling. The raw anchor tags are also collected and passed to every span. The view gets the
 * given link colour and LinkMovementMethod, which taps on the spans need in order to register.
 */
package app.onlineservice

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import java.util.LinkedList

object HtmlLinkHelper {

    class UrlClickSpan(private val context: Context, private val url: String,
                       private val urlContentList: List<String>,
                       private val callback: ((url: String) -> Unit)?) : ClickableSpan() {

        private var lastClickTime: Long = 0

        override fun onClick(widget: View) {
            // 一秒内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime belongs to each span: of clicks at 5000 and 5600 ms only the first is
            // handled, while a click at 6100 ms is handled again.
            if (currentTimeMillis - lastClickTime < 1000) {
                return
            }
            lastClickTime = currentTimeMillis

            if (callback != null) {
                callback.invoke(url)
            }
        }
    }

    @JvmStatic
    fun applyClickableLinks(textView: TextView, content: String, colorRes: Int, callback: ((url: String) -> Unit)?) {
        val html: Spanned = Html.fromHtml(content)
        val word = SpannableStringBuilder(html)
        val arrays: Array<out URLSpan> = word.getSpans(0, html.length, URLSpan::class.java)

        val urlContent: MutableList<String> = LinkedList()
        var runContent: String = content
        // Each pass cuts out the text from the first '<a' through the first '</a>' and carries on
        // after it: 'x<a href=u>y</a>z' yields '<a href=u>y</a>' and leaves 'z'.
        while (runContent.contains("<a") && runContent.contains("</a>")) {
            val start: Int = runContent.indexOf("<a")
            val end: Int = runContent.indexOf("</a>") + 4

            val value: String = runContent.substring(start, end)
            urlContent.add(value)

            runContent = runContent.substring(end)
        }

        for (url in arrays) {
            val urlString = url.url
            val span = UrlClickSpan(textView.context, urlString, urlContent, callback)
            if (urlString.isNotEmpty()) {
                // The offsets are read from html but applied to word; they match because word was
                // built from html's text and spans.
                val start = html.getSpanStart(url)
                val end = html.getSpanEnd(url)
                try {
                    word.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    word.removeSpan(url)
                } catch (e: Exception) {
                }
            }
        }

        textView.setLinkTextColor(textView.resources.getColor(colorRes))
        textView.text = word
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
