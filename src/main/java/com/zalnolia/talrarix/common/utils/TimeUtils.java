package com.zalnolia.talrarix.common.utils;

/**
 * 时长显示: a duration given in minutes, written out as TimeFormatUtils.toPlainText does.
 */
public class TimeUtils {

    public static String formatDuration(String minutes) {
        return TimeFormatUtils.toPlainText(minutes);
    }

    public static String formatFlightTime(String minutes) {
        return TimeFormatUtils.toPlainText(minutes);
    }
}
