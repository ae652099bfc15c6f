/*
 * Renders an HTML string into a TextView and turns each of its links into a clickable span that
 * opens the URL in WebViewActivity. getInstance hands out a shared instance created on first use.
 * setHtmlText parses the HTML, swaps every URLSpan that has a non-empty URL for a LinkSpan, and
 * installs LinkMovementMethod so taps reach those spans. Each LinkSpan keeps its own last-click
 * time, so rapid repeat taps on one link open one page.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.LinkedList;
import java.util.List;

public class HtmlLinkHelper {

    public static HtmlLinkHelper instance;

    /**
     * Created on the first call and reused afterwards; the instance keeps no state between
     * setHtmlText calls.
     */
    public static HtmlLinkHelper getInstance() {
        if (instance == null) {
            instance = new HtmlLinkHelper();
        }
        return instance;
    }

    public void setHtmlText(Context context, TextView tv, String html, OnLinkClickListener listener, int linkId) {
        Spanned sequence = Html.fromHtml(html);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, sequence.length(), URLSpan.class);
        String rawHtml = html;
        List<String> titles = new LinkedList<>();
        // Collects the anchor tags in order by cutting from the first "<a" through the next "</a>"
        // and dropping that prefix. For "x <a href='u'>A</a> y <a href='v'>B</a>", titles becomes
        // the two anchor strings, and the loop stops once no "</a>" is left.
        while (rawHtml.contains("<a") && rawHtml.contains("</a>")) {
            int startIndex = rawHtml.indexOf("<a");
            int endIndex = rawHtml.indexOf("</a>") + 4;
            titles.add(rawHtml.substring(startIndex, endIndex));
            rawHtml = rawHtml.substring(endIndex);
        }
        for (URLSpan urlSpan : urlSpans) {
            String url = urlSpan.getURL();
            LinkSpan clickableSpan = new LinkSpan(context, url, titles, listener);
            if (url != null && url.length() > 0) {
                int start = sequence.getSpanStart(urlSpan);
                int end = sequence.getSpanEnd(urlSpan);
                try {
                    // The clickable span replaces the existing URLSpan;
                    // a failed setSpan leaves that link unchanged.
                    spannableStringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // URLSpan is itself a ClickableSpan, so removing it leaves the LinkSpan as the
                    // only click handler over that range.
                    spannableStringBuilder.removeSpan(urlSpan);
                } catch (Exception e) {
                }
            }
        }
        tv.setLinkTextColor(context.getResources().getColor(linkId));
        tv.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpans, so the
        // links would not respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @NBSInstrumented
    class LinkSpan extends ClickableSpan {

        private String url;

        private Context context;

        private List<String> links;

        private OnLinkClickListener listener;

        private long lastClickTime = 0L;

        private boolean isPending = false;

        LinkSpan(Context context, String url, List<String> links, OnLinkClickListener listener) {
            this.url = url;
            this.links = links;
            this.isPending = false;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            NBSActionInstrumentation.onClickEventEnter(widget, this);
            openUrl(url);
            NBSActionInstrumentation.onClickEventExit();
        }

        // 1秒内的重复点击被忽略
        private void openUrl(String url) {
            long timeNow = System.currentTimeMillis();
            // Ignored taps do not move lastClickTime. Taps at 5000, 5600 and 6100 ms open, skip
            // and open, since 6100 - 5000 = 1100.
            if (timeNow - lastClickTime < 1000) {
                return;
            }
            lastClickTime = timeNow;
            WebViewModel webViewModel = new WebViewModel(url, true);
            WebViewActivity.start(context, webViewModel);
        }
    }

    public interface OnLinkClickListener {

    }


}
