package com.zalnolia.talrarix.common.utils;

/**
 * 对象转字串工具类: the conversions of StringUtils2, under the names the callers use.
 */
public class ObjectUtils extends StringUtils2 {

    public static String safeString(Object value) {
        return toSafeString(value);
    }

    public static String nullToEmpty(Object value) {
        return toSafeString(value);
    }

    /**
     * Blank text shows as "0", so the result can be parsed as a number.
     */
    public static String toNumberString(Object value) {
        return toDisplayNumber(value);
    }
}
