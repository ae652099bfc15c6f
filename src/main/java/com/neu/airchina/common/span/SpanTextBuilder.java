package com.neu.airchina.common.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a text whose marked parts stand between two marker characters, as "pay {now}" with the
 * markers "{}": the marked parts get markColor, the rest textColor, and the markers are dropped.
 */
public class SpanTextBuilder {

    private CharSequence text;
    private char open = '{';
    private char close = '}';
    private int markColor;
    private int textColor;

    private SpanTextBuilder(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    public static SpanTextBuilder of(CharSequence text) {
        return new SpanTextBuilder(text);
    }

    /** The opening and the closing marker, as "{}". */
    public SpanTextBuilder markers(String markers) {
        open = markers.charAt(0);
        close = markers.charAt(1);
        return this;
    }

    public SpanTextBuilder markColor(int color) {
        markColor = color;
        return this;
    }

    public SpanTextBuilder textColor(int color) {
        textColor = color;
        return this;
    }

    public CharSequence build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        boolean marked = false;
        for (int i = 0; i <= text.length(); i++) {
            boolean end = i == text.length();
            char c = end ? 0 : text.charAt(i);
            if (end || (!marked && c == open) || (marked && c == close)) {
                int from = builder.length();
                builder.append(text.subSequence(start, i));
                if (builder.length() > from) {
                    builder.setSpan(new ForegroundColorSpan(marked ? markColor : textColor), from, builder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                marked = !end && c == open;
                start = i + 1;
            }
        }
        return builder;
    }
}
