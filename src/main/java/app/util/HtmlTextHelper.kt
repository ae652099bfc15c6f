/*
 * Turns HTML strings into clickable spans for TextViews. setTextWithLinks converts newlines via
 * toSpanned, replaces each parsed URLSpan with a ClickableUrlSpan and also wraps plain-text URLs
 * found by a regex. It then sets the text on the view and re-wraps any http or www URLSpans
 * present afterwards. buildHtmlWithLinks and its two shortcuts only replace the HTML links and
 * return the builder. ClickableUrlSpan draws with the given color and underline setting and passes
 * its URL and index to the optional callback.
 */
package app.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import com.talrarix.base.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.regex.Pattern

object HtmlTextHelper {

    /**
     * 设置带链接的 HTML 文本到 TextView
     * @param textView 目标 TextView
     * @param content HTML 内容（换行会转换为 <br/>）
     * @param linkColor 链接颜色（默认：color_blue_0085ff）
     * @param showUnderline 是否显示下划线
     * @param onLinkClick 链接点击回调（可选）
     */
    @JvmStatic
    fun setTextWithLinks(
        textView: TextView,
        content: String,
        @ColorInt linkColor: Int = getColor(R.color.color_blue_0085ff),
        showUnderline: Boolean = false,
        onLinkClick: ((url: String, index: Int) -> Unit)? = null,
    ) {
        // 1. 将换行转换为 <br/>
        val spanned = toSpanned(content)

        // 复制一份用于修改链接样式
        val spannableWithColors = SpannableStringBuilder(spanned)

        val urlSpans = spannableWithColors.getSpans(0, spanned.length, URLSpan::class.java)

        for (urlSpan in urlSpans) {
            val originalUrl = urlSpan.url
            // The index is the span's position in the getSpans array, e.g. 1 for the second link,
            // and is what the callback receives.
            val index = urlSpans.indexOf(urlSpan)

            val start = spannableWithColors.getSpanStart(urlSpan)
            val end = spannableWithColors.getSpanEnd(urlSpan)
            // Reusing the original flags keeps the new span's behavior at its edges the same as
            // the URLSpan's.
            val flags = spannableWithColors.getSpanFlags(urlSpan)

            // 用可点击的 span 覆盖原始链接
            spannableWithColors.setSpan(
                ClickableUrlSpan(originalUrl, linkColor, showUnderline, onLinkClick, index),
                start, end, flags
            )
        }
        // 定义更完整的 URL 正则表达式，包括端口和路径
        val pattern = Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
        // Matching runs over the visible text, so a link label that is itself a URL gets a second
        // span on top; indices here start again at 0 and can equal those of HTML links.
        val matcher = pattern.matcher(spannableWithColors)

        var index = 0
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val url = matcher.group()

            spannableWithColors.setSpan(
                ClickableUrlSpan(url, linkColor, showUnderline, onLinkClick, index),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            index++
        }

        // 4. 去掉原始的 URLSpan
        for (urlSpan in urlSpans) {
            // URLSpan is itself a ClickableSpan; removing it after both passes leaves the custom
            // spans as the click handlers on those ranges.
            spannableWithColors.removeSpan(urlSpan)
        }
        // 5. 设置到 TextView
        textView.text = spannableWithColors
        // A transparent highlight hides the color LinkMovementMethod paints over a pressed link.
        textView.highlightColor = Color.TRANSPARENT
        // Without a link movement method the ClickableSpans never receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // 获取当前设置后的 Spannable
        val finalSpannable = textView.text as? Spannable ?: return // 如果不是 Spannable 则无法修改
        val fullText = finalSpannable.toString()
        // Setting the text lets the view's autoLink mask, if set, add URLSpans of its own; this
        // second pass looks for those.
        val urlSpansSafe = finalSpannable.getSpans(0, fullText.length, URLSpan::class.java)

        if (urlSpansSafe.isEmpty()) {
            // 如果没有任何 URLSpan，直接返回
            return
        }


        // 创建一个新的 SpannableBuilder 用于替换。
        val newSpannable = SpannableStringBuilder(finalSpannable)

        // 手动遍历并重新创建 ClickableSpan
        for (urlSpan in urlSpansSafe) {
            val originalUrl = urlSpan.url
            // Indices restart at 0 over this second set of spans.
            val index = urlSpansSafe.indexOf(urlSpan)

            // 仅处理看起来像真正 URL 的 span
            if (originalUrl.startsWith("http") || originalUrl.startsWith("www.")) {
                val start = finalSpannable.getSpanStart(urlSpan)
                val end = finalSpannable.getSpanEnd(urlSpan)

                newSpannable.setSpan(
                    ClickableUrlSpan(originalUrl, linkColor, showUnderline, onLinkClick, index),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The copy holds the same span objects, so the URLSpan found in finalSpannable can
                // be removed from it by reference.
                newSpannable.removeSpan(urlSpan)
            }
        }

        // 最后将新处理过的 Spannable 设置回 TextView
        val autoLinkMask = textView.autoLinkMask
        // The mask is cleared while setting so autoLink does not add URLSpans again over the
        // replaced ones, then restored for later setText calls.
        textView.autoLinkMask = 0
        textView.text = newSpannable
        textView.autoLinkMask = autoLinkMask
    }

    /**
     * Holds the URL and index fixed at creation; updateDrawState applies only the given color and
     * underline setting, not the paint's default link style.
     */
    @NBSInstrumented
    private class ClickableUrlSpan(
        private val url: String,
        @ColorInt private val linkColor: Int,
        private val underline: Boolean,
        private val listener: ((String, Int) -> Unit)?,
        private val index: Int,
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            NBSActionInstrumentation.onClickEventEnter(widget, this@ClickableUrlSpan)
            // With no listener the click does nothing; the URL is not opened.
            listener?.invoke(url, index)
            NBSActionInstrumentation.onClickEventExit()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.apply {
                color = linkColor
                isUnderlineText = underline
            }
        }
    }


    @JvmStatic
    fun buildHtmlWithLinks(
        content: String,
        @ColorInt linkColor: Int = getColor(R.color.color_blue_0085ff),
        showUnderline: Boolean = false,
        onLinkClick: ((url: String, index: Int) -> Unit)? = null,
    ): SpannableStringBuilder {
        // Unlike setTextWithLinks, newlines are not converted, plain-text URLs are not linked, and
        // the URLSpans stay under the new spans only when no callback is given.
        val spanned: Spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val spannable = SpannableStringBuilder(spanned)

        val urlSpans = spannable.getSpans(0, spanned.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val originalUrl = urlSpan.url
            val index = urlSpans.indexOf(urlSpan)

            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)
            val flags = spannable.getSpanFlags(urlSpan)

            spannable.setSpan(
                ClickableUrlSpan(originalUrl, linkColor, showUnderline, onLinkClick, index),
                start, end, flags
            )
            if (onLinkClick != null) {
                spannable.removeSpan(urlSpan)
            }
        }

        return spannable
    }

    @JvmStatic
    fun toSpanned(string: String): Spanned {
        // 处理换行
        val processedHtml = convertNewlinesToBr(string)
        return HtmlCompat.fromHtml(processedHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    // 处理换行
    @JvmStatic
    fun convertNewlinesToBr(string: String): String {
        // Only real newline characters become breaks, e.g. "a\nb" becomes "a<br/>b".
        return string
            .replace("\\n".toRegex(), "<br/>")   // 正则 \n，匹配换行符
            .replace("\n".toRegex(), "<br/>")    // 实际换行符
    }
    // ==================== 简化调用入口 ====================

    /**
     * 快速构建默认样式的可点击 HTML
     * - 蓝色链接
     * - 无下划线
     * - 自动处理 URLSpan
     */
    @JvmStatic
    fun buildLinkified(content: String): SpannableStringBuilder {
        // No callback is given, so the original URLSpans stay under the new spans.
        return buildHtmlWithLinks(content)
    }

    /**
     * 快速构建自定义颜色的 HTML
     */
    @JvmStatic
    fun buildLinkifiedWithColor(
        content: String,
        @ColorInt linkColor: Int,
    ): SpannableStringBuilder {
        // Also passes no callback, so the URLSpans are kept here too.
        return buildHtmlWithLinks(content, linkColor)
    }
}
