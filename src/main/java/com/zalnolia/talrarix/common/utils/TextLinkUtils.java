package com.zalnolia.talrarix.common.utils;

import android.content.Context;

import com.zalnolia.talrarix.R;

/**
 * 可点击链接文字: the texts and link setters of AgreementUtils, plus the names some pages use.
 */
public class TextLinkUtils extends AgreementUtils {

    public static String formatLink(Context context, String link, String text) {
        return getLinkText(context, link, text);
    }

    /**
     * 伤残军人/警察优惠购票, the disability and police discount link answered through the callback
     */
    public static String getLinkText(Context context) {
        return getCallbackLinkText(context, context.getString(R.string.disability_police_discount));
    }

    public static String formatWithCallback(String format) {
        return formatCallbackText(format);
    }

    /**
     * Blank text is returned as it is, anything else in brackets.
     */
    public static String wrapInParentheses(Context context, String text) {
        return FlightTextUtils.wrapInParentheses(text);
    }
}
