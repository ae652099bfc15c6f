package com.neu.airchina.common;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text shown in the app's languages.
 */
public class LanguageSwitcher {

    /**
     * Formats a count-down such as "02:15:09" for display: its digits in the app's red.
     */
    public static class Formatter {

        public static CharSequence format(String countDown) {
            if (countDown == null) {
                return "";
            }
            SpannableString text = new SpannableString(countDown);
            int red = Color.parseColor("#DF3736");
            for (int i = 0; i < countDown.length(); i++) {
                if (Character.isDigit(countDown.charAt(i))) {
                    text.setSpan(new ForegroundColorSpan(red), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return text;
        }
    }
}
