package com.zalnolia.talrarix.common.utils;

/**
 * 数据统计, the same events as AnalyticsUtils.
 */
public class AanalyticsUtils extends AnalyticsUtils {
}
