package com.zalnolia.talrarix.common.utils;

/**
 * 空值安全转字串, the same conversions as StringUtils2.
 */
public class NullSafeStrings extends StringUtils2 {
}
