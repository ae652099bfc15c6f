package com.zalnolia.talrarix.common.utils;

/**
 * 安全取字串, the same conversions as StringUtils2.
 */
public class SafeStringUtils extends StringUtils2 {
}
