package com.zalnolia.talrarix.common.utils;

/**
 * 取值显示, the same conversions as StringUtils2.
 */
public class StringFormatUtils extends StringUtils2 {
}
