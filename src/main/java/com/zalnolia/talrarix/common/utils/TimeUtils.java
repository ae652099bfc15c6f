package com.zalnolia.talrarix.common.utils;

/**
 * 时长显示: a duration given in minutes, written out as TimeFormatUtils.formatMinutes does.
 */
public class TimeUtils {

    public static String formatDuration(String minutes) {
        return TimeFormatUtils.formatMinutes(minutes);
    }

    public static String formatFlightTime(String minutes) {
        return TimeFormatUtils.formatMinutes(minutes);
    }
}
