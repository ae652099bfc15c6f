package com.neu.airchina.common;

/**
 * Today's date for the calendars, in yyyy-MM-dd so that dates compare as text.
 */
public class DateProvider {

    public static String getNowDate() {
        return DateUtils.getToday();
    }

    public static String getDate() {
        return getNowDate();
    }
}
