/*
 * Formats durations for display. Most methods forward unchanged to app.util.TimeFormatUtils.
 * formatDuration is computed here: it turns a count of seconds into a zero-padded HH:MM:SS clock
 * below 24 hours, and into localized day and hour text from 24 hours on, with padTwoDigits
 * supplying the two-digit fields.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;

import com.zalnolia.talrarix.R;

/**
 * Utility class for time formatting
 */
public class TimeFormatUtils {

    public static String hourMinuteToMinutes(String duration) {
        return app.util.TimeFormatUtils.hourMinuteToMinutes(duration);
    }

    /**
     * Pads a value below 10 with a leading zero.
     */
    private static String padTwoDigits(int value) {
        // For example, 7 gives "07" and 12 gives "12".
        return value >= 10 ? String.valueOf(value) : "0" + value;
    }

    public static String formatMinutes(String minutes) {
        return app.util.TimeFormatUtils.formatMinutes(minutes);
    }

    /**
     * Formats seconds as 00:00:00, or as days and hours from 24 hours on.
     */
    public static String formatDuration(long totalSeconds, Context context) {

        int seconds = (int) totalSeconds;
        StringBuffer sb = new StringBuffer();

        if (seconds >= 0) {
            int hours = seconds / 3600;
            int minutes = (seconds % 3600) / 60;
            int remainSeconds = seconds % 60;

            // 时长超过24小时
            if (hours >= 24) {

                // From 24 hours on, minutes and seconds are dropped: 90061 s gives 25 hours, so
                // day 1 and remainHours 1, printed as 1 and the day string followed by 1 and the
                // hour string.
                int day = hours / 24;
                int remainHours = hours % 24;
                // 整天
                if (remainHours == 0) {
                    // A whole number of days, such as 86400 s, is printed between spaces: a space,
                    // 1, the day string, and a space.
                    sb.append(" " + day + context.getResources().getString(R.string.day) + " ");
                } else {
                    // 天 后面是 小时
                    sb.append(day + context.getResources().getString(R.string.day));
                    sb.append(remainHours + context.getResources().getString(R.string.hour));
                }
            } else if (hours > 0) {

                // From 1 to 23 hours the full clock is shown; 3725 s becomes 01:02:05.
                sb.append(padTwoDigits(hours));
                sb.append(":");
                sb.append(padTwoDigits(minutes));
                sb.append(":");
                sb.append(padTwoDigits(remainSeconds));

            } else if (minutes > 0) {
                // Under an hour the hour field is a fixed 00, so 125 s becomes 00:02:05; under a
                // minute, 7 s becomes 00:00:07 below.
                sb.append("00:");
                sb.append(padTwoDigits(minutes));
                sb.append(":");
                sb.append(padTwoDigits(remainSeconds));
            } else {
                sb.append("00:00:");
                sb.append(padTwoDigits(remainSeconds));
            }
        } else {
            // Negative input shows as 00:00:00.
            sb.append("00:00:00");
        }

        return sb.toString();
    }

    public static String formatElapsed(long seconds) {

        // Forwards to formatClock, which has a different name in the shared class.
        return app.util.TimeFormatUtils.formatClock(seconds);
    }

    public static String formatHourMinute(String duration) {
        return app.util.TimeFormatUtils.formatHourMinute(duration);
    }

}
