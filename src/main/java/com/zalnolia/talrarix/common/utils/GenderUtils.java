package com.zalnolia.talrarix.common.utils;

/**
 * 性别文字, the same labels as GenderLabelUtils.
 */
public class GenderUtils extends GenderLabelUtils {
}
