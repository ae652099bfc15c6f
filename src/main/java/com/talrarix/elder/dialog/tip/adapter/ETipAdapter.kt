/*
 * Renders a list of tip entries whose content may mix HTML, plain text and bare URLs, and makes
 * the links open in EWebViewActivity. convert builds styled text with buildLinkedText, runs
 * linkifyUrlSpans on the TextView, then sets horizontal gravity from the item's code.
 * buildLinkedText keeps any indent by turning leading spaces into non-breaking entities, then
 * parses the HTML. It then swaps each anchor's URLSpan for a UrlClickableSpan, adds
 * UrlClickableSpans over plain-text URLs and drops the original URLSpans. UrlClickableSpan ignores
 * repeat taps within 200 ms and draws links in a fixed blue.
 */
package com.talrarix.elder.dialog.tip.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talrarix.elder.R
import com.talrarix.elder.common.model.unity.EDialogTipModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.HtmlTextHelper
import java.util.regex.Matcher
import java.util.regex.Pattern

class ETipAdapter(
    list: List<EDialogTipModel>
) : BaseQuickAdapter<EDialogTipModel, BaseViewHolder>(R.layout.item_edialog_tip, list) {
    override fun convert(
        helper: BaseViewHolder,
        item: EDialogTipModel
    ) {
        val tvContent: TextView = helper.getView(R.id.tv_content)
        // 将可能的 html 和普通文本拆解为 span（保持点击能力）
        val content = item.content?.toString().orEmpty()
        val parsed = buildLinkedText(content)
        tvContent.text = parsed
        // 将 URLSpan 替换为自定义 ClickableSpan，增加防抖与统一行为
        linkifyUrlSpans(tvContent)
        // A null or unknown code falls back to START, the same as "1".
        when (item.gravity) {
            "1" -> tvContent.gravity = Gravity.START
            "2" -> tvContent.gravity = Gravity.CENTER_HORIZONTAL
            "3" -> tvContent.gravity = Gravity.END
            else -> tvContent.gravity = Gravity.START
        }
    }

    /**
     * URLSpans are collected before the plain-URL scan and removed only after it. Anchors
     * therefore keep a clickable span, and the returned text holds only UrlClickableSpan links.
     */
    private fun buildLinkedText(content: String): CharSequence {
        val convertedHtml = HtmlTextHelper.convertNewlinesToBr(content)
        // Html.fromHtml collapses leading whitespace, so only leading spaces become &#160; to keep
        // the indent.
        val spacesCount = countLeadingSpaces(convertedHtml)
        var preprocessed = convertedHtml
        // 将前导空格逐个替换为 &#160;
        if (spacesCount > 0) {
            // Each pass replaces the first remaining space, which is always the next leading one.
            // For example, "  ab" becomes "&#160;&#160;ab" after two passes.
            repeat(spacesCount) {
                preprocessed = preprocessed.replaceFirst(" ".toRegex(), "&#160;")
            }
        }
        // 1. 把 <a 后面的 &#160; 还原为空格，再按 HTML 解析，保留 <a/> 标签产生的 URLSpan
        val fixedLocalStartTagHtml =
            preprocessed.replace("<a(&#160;)+".toRegex(), "<a ")
        val htmlSpanned: Spanned = Html.fromHtml(fixedLocalStartTagHtml)
        val builder = SpannableStringBuilder(htmlSpanned)
        // 将已有的 URLSpan 替换为自定义点击行为
        val existingSpans = builder.getSpans(0, htmlSpanned.length, URLSpan::class.java)
        for (span in existingSpans) {
            replaceUrlSpan(builder, span)
        }
        // 2. 再在整个文本上补充一层普通 URL 识别，保证“普通字符串中的链接”也可点击
        val pattern = Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
        // Matching runs on the parsed builder, so it sees the visible text rather than the raw
        // markup.
        val matcher = pattern.matcher(builder)
        while (matcher.find()) {
            addLinkSpan(builder, matcher)
        }
        // 3. 移除 Html 解析产生的原始 URLSpan
        for (span in existingSpans) {
            builder.removeSpan(span)
        }
        return builder
    }

    /**
     * Counts spaces only, not tabs; "  ab" gives 2, while "   " gives 0.
     */
    private fun countLeadingSpaces(text: String): Int {
        var count = 0
        while (count < text.length && text[count] == ' ') count++
        // 全部为空格（或为空）时按 0 处理
        return if (count == text.length) 0 else count
    }

    /**
     * 为 TextView 中已有的 URLSpan 安装一层防抖、跳转 EWebViewActivity 的点击行为。
     */
    private fun linkifyUrlSpans(textView: TextView) {
        // Set before any early return, so links already in the text still receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val text = textView.text
        if (text !is Spannable) {
            return
        }
        val end = text.length
        val spanned = textView.text as Spannable
        val spans = spanned.getSpans(0, end, URLSpan::class.java)
        if (spans.isNullOrEmpty()) {
            return
        }
        // New spans go onto a copy, which then replaces the TextView's text.
        val ssb = SpannableStringBuilder(text)
        for (span in spans) {
            val url = span.url
            if (url.startsWith("http") || url.startsWith("www.")) {
                val urlClickableSpan =
                    UrlClickableSpan(mContext, url)
                ssb.setSpan(
                    urlClickableSpan,
                    spanned.getSpanStart(span),
                    spanned.getSpanEnd(span),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        textView.text = ssb
    }

    private fun addLinkSpan(builder: SpannableStringBuilder, matcher: Matcher) {
        val start = matcher.start()
        val end = matcher.end()
        val url = matcher.group()
        // EXCLUSIVE_INCLUSIVE lets text inserted at the end of the match join the link.
        builder.setSpan(
            UrlClickableSpan(mContext, url),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    private fun replaceUrlSpan(builder: SpannableStringBuilder, span: URLSpan) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        // Reusing the original flags keeps the new span's edit behaviour the same as the anchor's.
        val flags = builder.getSpanFlags(span)
        builder.setSpan(
            UrlClickableSpan(mContext, span.url),
            start,
            end,
            flags
        )
    }

    class UrlClickableSpan(private val context: Context, private val url: String) : ClickableSpan() {

        /**
         * Kept per span instance; starting at 0 means the first tap always passes.
         */
        private var lastClickTime: Long = 0

        override fun onClick(widget: View) {
            val now = System.currentTimeMillis()
            // For example, taps at 1000 ms and 1150 ms open the page once. A third tap at 1250 ms
            // opens it again, because 1250 - 1000 ≥ 200.
            if (now - lastClickTime < 200L) {
                return
            }
            lastClickTime = now
            val webViewEModel = WebViewEModel(url, "", true, "", false)
            EWebViewActivity.start(context, webViewEModel)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link styling first; only the colour is then replaced, so
            // the underline stays.
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#0079FF")
        }
    }
}
