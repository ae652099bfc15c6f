/*
 * Static string checks and conversions for callers that pass null freely. Emptiness, blankness,
 * content equality, blank-to-empty and integer parsing are handed to TextHelper. Most other
 * methods are aliases that forward to one of a few core methods here (isEmptyOrNull,
 * contentEquals2, equalsAny, nullToEmpty). A few do their own null handling in this class:
 * isEqualIgnoreCase, containsText, normalize and getLength.
 */
package com.zalnolia.talrarix.common.utils;

/**
 * 字符串判空、比较工具类
 * Empty checks follow TextHelper: null, "" and the text "null" count as empty.
 */
public class StringUtils {

    /**
     * 是否为空字串或空值(null、""、"null")
     */
    public static boolean isEmptyOrNull(CharSequence str) {
        // Every emptiness check in this class ends here, so changing TextHelper's rule changes
        // isEmpty, isNotEmpty and firstNonEmpty together.
        return TextHelper.isEmptyOrNullText(str);
    }

    public static boolean isEmpty(String str) {
        return isEmptyOrNull(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmptyOrNull(str);
    }

    /**
     * 是否为空白(包含只有空格的字串)
     */
    public static boolean isBlank(String str) {
        return TextHelper.isBlankOrNull(str);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 是否有任一为空
     */
    public static boolean hasEmpty(CharSequence... strs) {
        return TextHelper.hasAnyEmpty(strs);
    }

    public static boolean isAnyEmpty(CharSequence... strs) {
        return hasEmpty(strs);
    }

    /**
     * 内容是否相同; two nulls are equal, exactly one null is not.
     */
    public static boolean contentEquals2(String a, String b) {
        return TextHelper.contentEquals3(a, b);
    }

    /**
     * Each name from here down to isMatchText returns contentEquals2 unchanged, so null handling
     * is the same for all of them.
     */
    public static boolean contentEquals(String a, String b) {
        return contentEquals2(a, b);
    }

    public static boolean equals(String a, String b) {
        return contentEquals2(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return contentEquals2(a, b);
    }

    public static boolean equalsSequence(String a, String b) {
        return contentEquals2(a, b);
    }

    public static boolean textEquals(String a, String b) {
        return contentEquals2(a, b);
    }

    public static boolean equalsText(String a, String b) {
        return contentEquals2(a, b);
    }

    public static boolean isSame(String a, String b) {
        return contentEquals2(a, b);
    }

    public static boolean isMatchText(String a, String b) {
        return contentEquals2(a, b);
    }

    public static boolean isEqualIgnoreCase(String a, String b) {
        // Two nulls give true. A null a with a non-null b gives false, and a non-null a with a
        // null b also gives false, because equalsIgnoreCase returns false for null.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * 是否与任一候选值相同
     */
    public static boolean equalsAny(String str, String... candidates) {
        // A null array gives false. So does an empty one, such as equalsAny(s) with no candidates,
        // because the loop never runs.
        if (candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            // Stops at the first match; null entries are compared through contentEquals2 like any
            // other candidate.
            if (contentEquals2(str, candidate)) {
                return true;
            }
        }
        return false;
    }

    public static boolean contentEquals3(String str, String... candidates) {
        return equalsAny(str, candidates);
    }

    /**
     * 数组中是否含有该字串
     */
    public static boolean contains(String str, String[] array) {
        return equalsAny(str, array);
    }

    /**
     * str 中是否含有 part; a null on either side gives false.
     */
    public static boolean containsText(String str, String part) {
        // An empty part gives true for any non-null str, because String.contains("") is always
        // true.
        return str != null && part != null && str.contains(part);
    }

    /**
     * 第一个非空的值, else the fallback as given
     */
    public static String firstNonEmpty(String str, String fallback) {
        // Whatever isEmptyOrNull counts as empty falls back, and the fallback is returned even if
        // it is empty itself.
        return isNotEmpty(str) ? str : fallback;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String toStringSafe(String str) {
        return nullToEmpty(str);
    }

    public static String safeText(String str) {
        return nullToEmpty(str);
    }

    public static String emptyIfBlank(String str) {
        return TextHelper.emptyIfBlank(str);
    }

    /**
     * 去掉首尾空格, null gives ""
     */
    public static String normalize(String str) {
        // trim drops leading and trailing characters up to the space character, so "  ab " becomes
        // "ab".
        return str == null ? "" : str.trim();
    }

    public static int getLength(String str) {
        return str == null ? 0 : str.length();
    }

    public static int toInt(String str) {
        return TextHelper.parseIntOrZero(str);
    }
}
