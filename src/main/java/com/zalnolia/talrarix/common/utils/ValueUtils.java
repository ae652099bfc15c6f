package com.zalnolia.talrarix.common.utils;

/**
 * 取值工具类: the conversions of StringUtils2 plus the comparisons of StringUtils.
 */
public class ValueUtils extends StringUtils2 {

    public static String asString(Object value) {
        return toSafeString(value);
    }

    public static boolean isEqual(String a, String b) {
        return StringUtils.contentEquals2(a, b);
    }

    public static boolean isNotEmpty(String str) {
        return StringUtils.isNotEmpty(str);
    }
}
