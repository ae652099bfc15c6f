package com.zalnolia.talrarix.common.utils;

/**
 * 字符串判空, the same checks as StringUtils.
 */
public class StrUtil extends StringUtils {
}
