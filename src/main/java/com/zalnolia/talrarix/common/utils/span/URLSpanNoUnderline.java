/*
 * Draws a link with the usual link styling but without the underline.
 */
package com.zalnolia.talrarix.common.utils.span;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * 不带下划线的链接
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super goes first because it turns the underline on; setting it off afterwards is what
        // removes it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
