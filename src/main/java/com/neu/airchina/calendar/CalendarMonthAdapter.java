/*
 * Month grid without prices that forwards each drawn selected day's position to an optional
 * listener and exposes MonthGridAdapter's positions; a min/max pair given at construction greys
 * out days outside it.
 */
package com.neu.airchina.calendar;

import android.content.Context;
import android.content.res.Resources;

/**
 * 日历一个月的格子(RoomSelectCanlendarActivity)。getEndId/getBeginId 是1日/最后一天的格子 + 7。
 */
public class CalendarMonthAdapter extends MonthGridAdapter {

    public interface DayClickListener {
        void onDayClick(int position);
    }

    private DayClickListener dayClickListener;

    public CalendarMonthAdapter(Context context, Resources resources, int monthOffset, int extraOffset, int year,
                                int month, int day, String firstDate, String secondDate) {
        super(context, resources, monthOffset, extraOffset, year, month, firstDate, secondDate, null);
    }

    public CalendarMonthAdapter(Context context, Resources resources, int monthOffset, int extraOffset, int year,
                                int month, int day, String firstDate, String secondDate, String minDate, String maxDate) {
        this(context, resources, monthOffset, extraOffset, year, month, day, firstDate, secondDate);
        // Bounds are compared as yyyy-MM-dd text; a null or empty bound leaves that side open.
        setRange(minDate, maxDate);
    }

    public void setDayClickListener(DayClickListener listener) {
        this.dayClickListener = listener;
    }

    @Override
    protected void onSelectedDayShown(int position) {
        if (dayClickListener != null) {
            dayClickListener.onDayClick(position);
        }
    }

    public int getEndId() {
        // Same value as getStartPosition; a month whose 1st falls in column 3 gives 10.
        return getStartPosition();
    }

    public int getBeginId() {
        // Same value as getEndPosition; a 30-day month starting in column 3 gives 39.
        return getEndPosition();
    }

    public int getFirstId() {
        // Earliest selectable day's cell with no +7 offset, or -1 when that day is in another
        // month.
        return getFirstPosition();
    }
}
