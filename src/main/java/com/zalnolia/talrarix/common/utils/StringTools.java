package com.zalnolia.talrarix.common.utils;

/**
 * 对象转字串工具类, the same conversions as StringUtils2.
 */
public class StringTools extends StringUtils2 {
}
