package com.zalnolia.talrarix.common.utils;

/**
 * 尺寸换算工具类, the same conversions as DensityUtils.
 */
public class DimenUtils extends DensityUtils {
}
