package com.zalnolia.talrarix.common.utils;

/**
 * 取值工具类, the conversions and checks of StringUtils2.
 */
public class ValueUtils extends StringUtils2 {

    public static boolean isNotEmpty(String str) {
        return !isEmptyOrNullText(str);
    }
}
