package com.zalnolia.talrarix.common.utils;

/**
 * 尺寸换算, the same conversions as DensityUtils.
 */
public class PrefsUtil extends DensityUtils {
}
