package com.neu.airchina.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the calendar pages: the pattern comes first, then the date text. Day info
 * (holidays) is keyed by yyyyMMdd.
 */
public class DateUtil {
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String PATTERN_DATE = FORMAT_DATE;
    public static final String DATE_PATTERN = FORMAT_DATE;
    public static final String FORMAT_YEAR_MONTH_DAY = FORMAT_DATE;
    public static final String FORMAT_TODAY = FORMAT_DATE;
    public static final String PATTERN_TODAY = FORMAT_DATE;
    public static final String FORMAT_KEY = "yyyyMMdd";
    public static final String PATTERN_KEY = FORMAT_KEY;
    public static final String FORMAT_DAY_KEY = FORMAT_KEY;
    public static final String DAY_KEY_PATTERN = FORMAT_KEY;

    /** Tickets are sold twelve months ahead. */
    private static final int SALE_MONTHS = 12;

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    /** Null when the text does not match the pattern. */
    public static Date parse(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** The date in another pattern; the text itself when it does not match. */
    public static String convert(String fromPattern, String toPattern, String date) {
        Date d = parse(fromPattern, date);
        return d == null ? date : new SimpleDateFormat(toPattern).format(d);
    }

    public static String convertFormat(String fromPattern, String toPattern, String date) {
        return convert(fromPattern, toPattern, date);
    }

    /** The last day on sale, yyyy-MM-dd. */
    public static String getMaxDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, SALE_MONTHS);
        return new SimpleDateFormat(FORMAT_DATE).format(c.getTime());
    }

    public static String getLatestDate() {
        return getMaxDate();
    }
}
