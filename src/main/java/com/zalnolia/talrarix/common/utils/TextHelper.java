/*
 * Static helpers for Android TextViews and strings. Lenient parsers turn null, blank, the text
 * "null" or unparsable input into zero or a caller default. Gradient helpers wait for a layout
 * pass before painting the text with a shader. Masking, spacing, padding and decimal trimming come
 * next, some handed to TextFormatUtils or TicketUtils, followed by null-tolerant emptiness and
 * equality tests. Most blank checks go through isBlankOrNull, the list checks through
 * isEmptyOrNullText and equality through contentEquals3, and the short methods at the end only
 * forward to these; no state is kept between calls.
 */
package com.zalnolia.talrarix.common.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.util.TextFormatUtils;

import java.math.BigDecimal;

/**
 * 文字格式转换工具
 */
public class TextHelper {

    public static int parseIntOrZero(String in) {
        return parseIntOrDefault(in, 0);
    }

    /**
     * Null, whitespace-only or exactly "null" returns dft without parsing. Any exception also
     * returns dft: "abc", "2147483648" (overflow) and " 5" (Integer.parseInt does not trim) all
     * give dft.
     */
    public static int parseIntOrDefault(String in, int dft) {
        if (isBlankOrNull(in))
            return dft;
        try {
            return Integer.parseInt(in);
        } catch (Exception e) {
            return dft;
        }
    }

    /**
     * Same rules as parseIntOrDefault but over the long range, with 0 as the fallback, so "12abc"
     * gives 0.
     */
    public static long parseLongOrZero(String in) {
        if (isBlankOrNull(in))
            return 0;
        try {
            return Long.parseLong(in);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 将TextView的字体设置为渐变色（水平从左至右）
     *
     * @param view
     * @param startColor
     * @param endColor
     */
    public static void applyHorizontalGradient(final TextView view, final int startColor, final int endColor) {
        // Deferring to a global layout pass means the measured width is known when the shader is
        // built.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gradient runs along y = 0 from x = 0 to the measured width, so the colour
                // changes left to right. CLAMP keeps the end colours beyond that span.
                LinearGradient mLinearGradient = new LinearGradient(0, 0, view.getMeasuredWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP);
                view.getPaint().setShader(mLinearGradient);
                view.invalidate();
                // Removing the listener makes it fire once; otherwise every later layout pass
                // would rebuild the shader and invalidate again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 将TextView的字体设置为渐变色（水平从左至右）
     * 通过字符串传递渐变色参数
     *
     * @param view
     * @param startColor
     * @param endColor
     */
    public static void applyHorizontalGradientColors(final TextView view, String startColor, String endColor) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read, so the
        // exception surfaces before any listener is added.
        applyHorizontalGradient(view, Color.parseColor(startColor), Color.parseColor(endColor));
    }

    /**
     * 将TextView的字体设置为渐变色（垂直）
     *
     * @param view
     * @param startColor
     * @param endColor
     */
    public static void applyVerticalGradient(final TextView view, final int startColor, final int endColor) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Here the gradient spans y from 0 to the measured height at x = 0, so the colour
                // changes top to bottom.
                LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, view.getMeasuredHeight(), startColor, endColor, Shader.TileMode.CLAMP);
                view.getPaint().setShader(mLinearGradient);
                view.invalidate();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 将TextView的字体设置为渐变色（垂直）
     * <p>
     * 通过字符串传递渐变色参数
     * <p>
     * 例：
     * TextHelper.applyVerticalGradientColors(mTvNms, "#F6EADF", "#C69262");
     *
     * @param view
     * @param startColor
     * @param endColor
     */
    public static void applyVerticalGradientColors(final TextView view, final String startColor, final String endColor) {
        applyVerticalGradient(view, Color.parseColor(startColor), Color.parseColor(endColor));
    }

    public static String formatCharsSpaced(String str) {
        return TicketUtils.formatCharsSpaced(str);
    }

    /**
     * Returns "" unless start < end <= from.length(); a negative start still makes substring throw.
     */
    public static String safeSubstring(String from, int start, int end) {
        // The range check runs first, then the blank check, so "   " with range 0..2 also gives ""
        // even though it fits. safeSubstring("abcdef", 2, 4) gives "cd"; ("abc", 1, 5) gives "".
        if (start >= end)
            return "";
        if (isBlankOrNull(from))
            return "";
        if (from.length() < end)
            return "";
        return from.substring(start, end);
    }

    /**
     * 去除所有的空格
     *
     * @param str
     * @return
     */
    public static String removeSpaces(String str) {
        return TextFormatUtils.removeSpaces(str);
    }

    //添加空格
    public static StringBuffer padRight(String s, int len) {
        StringBuffer buffer = new StringBuffer(s);
        // When len is at most s.length(), subLen is zero or negative and the loop never runs, so s
        // comes back unchanged, never truncated. padRight("ab", 5) gives "ab" plus three spaces.
        int subLen = len - s.length();
        for (int i = 0; i < subLen; i++) {
            buffer.append(" ");
        }
        return buffer;
    }

    // 去掉所有空格后，在每个字符之间插入两个空格
    public static String spaceCharacters(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Only the ASCII space is removed; tabs and other whitespace stay. Text made only of
        // spaces ends up empty and returns "" at the next check.
        String defaultCiphertext = str.replaceAll(" ", "");
        if (TextUtils.isEmpty(defaultCiphertext)) {
            return "";
        }
        StringBuilder cipherSb = new StringBuilder();
        // Two spaces follow every character except the last, so there is no trailing padding: " a
        // b c" becomes "abc" and then "a  b  c".
        for (int i = 1; i <= defaultCiphertext.length(); i++) {
            if (i != defaultCiphertext.length()) {
                cipherSb.append(defaultCiphertext.charAt(i - 1) + "  ");
            } else {
                cipherSb.append(defaultCiphertext.charAt(i - 1));
            }
        }
        return cipherSb.toString();
    }

    /**
     * 比较String值
     * 参考TextUtils.contentEquals
     * TextHelper.contentEquals3(a, "null") 等效于 a.equals("null")
     * TextHelper.contentEquals3(a, "") 等效于 a.equals("")
     *
     * @param a
     * @param b
     * @return
     */
    public static boolean contentEquals3(CharSequence a, CharSequence b) {
        // The same reference, including both null, is equal. Exactly one null falls to the final
        // else and gives false.
        if (a == b) return true;
        if (a != null && b != null) {
            int length = a.length();
            if (length != b.length()) {
                return false;
            } else {
                // A mixed pair such as a StringBuilder and a String with the same characters still
                // compares equal through the char-by-char loop.
                if (a instanceof String && b instanceof String) {
                    return a.equals(b);
                } else {
                    for (int i = 0; i < length; i++) {
                        if (a.charAt(i) != b.charAt(i)) {
                            return false;
                        }
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * 去掉最后的多个0，但保留一个0，如：
     * 0.0000 => 0
     * 1.000 => 1
     * 1.00 => 1
     * 0.00100 => 0.001
     *
     * @param value
     * @return
     */
    public static String trimTrailingZeros(String value) {
        if (StringUtils.equalsSequence("0.0", value)) {
            return "0";
        }
        try {
            // stripTrailingZeros can yield exponent form ("100" becomes 1E+2), but toPlainString
            // writes it back as "100", and "1.2300" gives "1.23". Non-numeric text, "" and null
            // make BigDecimal throw, and the input is returned unchanged, so null stays null.
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return value;
        }
    }

    public static String formatMobileNumber(String value) {
        return TextFormatUtils.formatMobileNumber(value);
    }

    public static String formatDecimal(String val) {
        // Null gives "0" here, while trimTrailingZeros(null) would return null.
        if (val == null) {
            return "0";
        }
        //正常格式返回
        return trimTrailingZeros(val);
    }

    /**
     * 添加空格在字符串前面（除了“--”和空白字符保持不变）
     *
     * @param val
     * @return
     */
    public static String prefixSpace(String val) {
        // "--", text that StringUtils.isEmptyOrNull treats as empty, or a single space give "";
        // anything else gets one leading space, so "5" becomes " 5".
        if (StringUtils.contentEquals2(val, "--") || StringUtils.isEmptyOrNull(val) || StringUtils.contentEquals2(" ", val)) {
            return "";
        } else {
            return " " + val;
        }
    }

    /**
     * 数字小于10时，转为带0的字符串，如2->02，4->04
     *
     * @param day
     * @return
     */
    public static String padTwoDigits(int day) {
        // 7 gives "07" and 12 gives "12"; values of 10 and above are not padded.
        if (day < 10) {
            return "0" + day;
        } else {
            return String.valueOf(day);
        }
    }

    /**
     * 隐藏中间4位, without spaces around the stars
     *
     * @param text
     * @return
     */
    public static String maskMiddleDigits(String text) {
        return maskMiddleDigits(text, false);
    }

    /**
     * maskTail of the number; the type is not read.
     */
    public static String maskTail(String certType, String certNo) {
        return maskTail(certNo);
    }

    public static String maskMiddleDigits(String text, boolean addSpace) {
        return TextFormatUtils.maskMiddleDigits(text, addSpace);
    }

    public static String maskEmail(String text) {
        return TextFormatUtils.maskEmail(text);
    }

    public static String maskTail(String text) {
        return TextFormatUtils.maskTail(text);
    }

    public static String maskCenter(String val) {
        return TextFormatUtils.maskCenter(val);
    }

    /**
     * 前3位可见
     * 中间11个 *
     * 后4位可见
     *
     * @return
     */
    public static String maskMiddle(String original) {
        if (original == null) {
            original = "";
        }
        StringBuffer sb = new StringBuffer();
        int length = original.length();
        // Keeps the first three and last four characters with exactly eleven stars between,
        // whatever the length, so "13812345678" gives "138", eleven stars, then "5678". Text
        // shorter than four characters makes substring throw StringIndexOutOfBoundsException.
        return sb.append(original.substring(0, 3))
                .append("***********")
                .append(original.substring(length - 4, length))
                .toString();
    }

    public static String formatPhone(String areaCode, String phone,
                                     boolean... encryption) {
        return TextFormatUtils.formatPhone(areaCode, phone, encryption);
    }

    public static String emptyIfBlank(String orig) {
        // Non-blank text comes back as is, not trimmed, so " a " stays " a ".
        return isBlankOrNull(orig) ? "" : orig;
    }

    public static String fallbackIfBlank(String orig, String dft) {
        // The default also goes through emptyIfBlank, so a blank or "null" default yields ""
        // rather than itself.
        return isBlankOrNull(orig) ? emptyIfBlank(dft) : orig;
    }

    /**
     * 是否有任一为非空
     *
     * @param target
     * @return
     */
    public static boolean hasAnyNonEmpty(CharSequence... target) {
        // A null or empty argument list gives false. isEmptyOrNullText does not trim, so "   "
        // counts as text here, unlike in isBlankOrNull.
        if (target == null)
            return false;
        if (target.length == 0)
            return false;
        for (CharSequence ls : target) {
            if (!isEmptyOrNullText(ls)) {
                return true;
            }
        }
        return false;
    }

    // null、长度为0或内容为"null"时视为空
    public static boolean isEmptyOrNullText(CharSequence ls) {
        if (ls == null)
            return true;
        if (ls.length() == 0)
            return true;
        // Matches only the exact lowercase "null", for any CharSequence type, without trimming.
        if ("null".contentEquals(ls))
            return true;
        return false;
    }

    /**
     * 是否为空字串或空值
     * <p>
     * 包含 null, "null", "   "（3个空格）
     *
     * @param str
     * @return
     */
    public static boolean isBlankOrNull(String str) {
        if (str == null)
            return true;
        // trim strips every character up to U+0020, so tabs and newlines also count as blank. The
        // "null" test runs on the untrimmed string, so " null " is not treated as blank.
        if (str.trim().length() == 0)
            return true;
        if ("null".equals(str))
            return true;
        return false;
    }

    /**
     * 是否有任一为空
     *
     * @param target
     * @return
     */
    public static boolean hasAnyEmpty(CharSequence... target) {
        // A null or empty argument list gives true, the opposite default from hasAnyNonEmpty.
        if (target == null)
            return true;
        if (target.length == 0)
            return true;
        for (CharSequence ls : target) {
            if (isEmptyOrNullText(ls)) {
                return true;
            }
        }
        return false;
    }


    public static Double parseDoubleOrZero(String input) {
        if (isBlankOrNull(input))
            return 0.0;
        try {
            // Unlike Integer.parseInt, Double.parseDouble trims surrounding whitespace, so " 1.5 "
            // gives 1.5. "NaN" and "Infinity" parse as ordinary values.
            return Double.parseDouble(input);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public static Float parseFloatOrZero(String input) {
        if (isBlankOrNull(input))
            return 0f;
        try {
            // Values beyond the float range become Infinity rather than throwing, so "1e39" gives
            // Infinity, not 0.
            return Float.parseFloat(input);
        } catch (Exception e) {
            return 0f;
        }
    }

    public static Float parseFloatOrDefault(String input, float def) {
        if (isBlankOrNull(input))
            return def;
        try {
            // Follows the same rules as parseFloatOrZero, but returns def for blank or unparsable
            // input.
            return Float.parseFloat(input);
        } catch (Exception e) {
            return def;
        }
    }

    // The names below are the ones callers use for the checks above.

    public static boolean isEmpty(CharSequence ls) {
        // These emptiness aliases share isEmptyOrNullText and therefore do not trim; isBlank is
        // the only alias here that treats whitespace-only text as empty.
        return isEmptyOrNullText(ls);
    }

    public static boolean isTextEmpty(CharSequence ls) {
        return isEmptyOrNullText(ls);
    }

    public static boolean isEmptyText(CharSequence ls) {
        return isEmptyOrNullText(ls);
    }

    public static boolean isNotEmpty(CharSequence ls) {
        return !isEmptyOrNullText(ls);
    }

    public static boolean hasAnyText(CharSequence... target) {
        return hasAnyNonEmpty(target);
    }

    public static boolean isBlank(String str) {
        return isBlankOrNull(str);
    }

    /**
     * Every equality alias below forwards to contentEquals3, so they all share its null and
     * CharSequence rules.
     */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        return contentEquals3(a, b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return contentEquals3(a, b);
    }

    public static boolean isSame(CharSequence a, CharSequence b) {
        return contentEquals3(a, b);
    }

    public static boolean textEquals(CharSequence a, CharSequence b) {
        return contentEquals3(a, b);
    }

    public static boolean equalsText(CharSequence a, CharSequence b) {
        return contentEquals3(a, b);
    }

    public static boolean sameText(CharSequence a, CharSequence b) {
        return contentEquals3(a, b);
    }

    public static boolean isSameText(CharSequence a, CharSequence b) {
        return contentEquals3(a, b);
    }

    public static boolean areEqual(CharSequence a, CharSequence b) {
        return contentEquals3(a, b);
    }

    // null gives "", anything else its text
    public static String nullToEmpty(Object value) {
        // Non-null values use their own toString, so a number 3 gives "3" and a null element gives
        // "".
        return value == null ? "" : value.toString();
    }

    public static String orEmpty(Object value) {
        return nullToEmpty(value);
    }

    public static String nonNull(Object value) {
        return nullToEmpty(value);
    }

    public static String emptyIfNull(Object value) {
        return nullToEmpty(value);
    }

    public static String normalize(Object value) {
        return nullToEmpty(value);
    }

    /**
     * toInt and the one-argument parseInt fall back to 0; the two-argument parseInt uses the
     * caller's default.
     */
    public static int toInt(String in) {
        return parseIntOrZero(in);
    }

    public static int parseInt(String in) {
        return parseIntOrZero(in);
    }

    public static int parseInt(String in, int dft) {
        return parseIntOrDefault(in, dft);
    }
}
