package com.neu.airchina.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Texts with a part in another size.
 */
public class SpanUtils {

    /** The text with the characters from start to end (exclusive) in sizeSp. */
    public static SpannableString getSizeSpan(Context context, String text, int start, int end, int sizeSp) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString textSizeSpan(Context context, String text, int start, int end, int sizeSp) {
        return getSizeSpan(context, text, start, end, sizeSp);
    }

    /** The text with the characters from start to end (exclusive) in color and sizeDp. */
    public static SpannableString getColorSizeSpan(Context context, String text, int start, int end, int color, int sizeDp) {
        SpannableString span = getSizeSpan(context, text, start, end, sizeDp);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
