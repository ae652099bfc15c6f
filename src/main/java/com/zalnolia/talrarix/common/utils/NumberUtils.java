package com.zalnolia.talrarix.common.utils;

/**
 * 数字转换: the conversions of StringUtils2, plus parsing to a Double.
 */
public class NumberUtils extends StringUtils2 {

    /**
     * Text that is not a number gives 0.
     */
    public static Double toDouble(String value) {
        return parseDoubleOrZero(value);
    }
}
