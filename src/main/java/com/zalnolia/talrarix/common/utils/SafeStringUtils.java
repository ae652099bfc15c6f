package com.zalnolia.talrarix.common.utils;

/**
 * 安全取字串: the conversions of StringUtils2.
 */
public class SafeStringUtils extends StringUtils2 {

    public static String emptyIfNull(Object value) {
        return toSafeString(value);
    }
}
