/*
 * Sends an event id with one value through AnalyticsUtils.trackEventWithValue.
 */
package com.zalnolia.talrarix.common.utils;

/**
 * 统计事件, sent through AnalyticsUtils.
 */
public class StatisticsUtils {

    public static void onEvent(String eventId, String value) {
        AnalyticsUtils.trackEventWithValue(eventId, value);
    }
}
