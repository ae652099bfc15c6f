package com.zalnolia.talrarix.common.utils;

/**
 * 文本工具类, the same helpers as TextHelper.
 */
public class TextUtil extends TextHelper {
}
