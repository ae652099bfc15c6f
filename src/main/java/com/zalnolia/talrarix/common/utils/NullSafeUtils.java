package com.zalnolia.talrarix.common.utils;

/**
 * 空值安全转字串: the conversions of StringUtils2, under the names the callers use.
 */
public class NullSafeUtils extends StringUtils2 {

    public static String getString(Object value) {
        return toSafeString(value);
    }

    public static String toStr(Object value) {
        return toSafeString(value);
    }
}
