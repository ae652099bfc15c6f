package com.zalnolia.talrarix.common.utils;

/**
 * 文本比较, the same checks as TextHelper.
 */
public class StringCompareUtils extends TextHelper {
}
