/*
 * Month grid without prices that forwards the position of each drawn selected day to an optional
 * listener. It exposes MonthGridAdapter's position helpers under this page's names. The
 * constructor that takes minDate and maxDate greys out days outside that range.
 */
package com.neu.airchina.calendar;

import android.content.Context;
import android.content.res.Resources;

/**
 * 日历一个月的格子(SelectCanlendarActivity)。getStartIndex/getEndIndex 是1日/最后一天的格子 + 7,
 * getFirstWeekday 是本月最早可选那天的格子(不在本月为 -1)。
 */
public class CalendarGridAdapter2 extends MonthGridAdapter {

    public interface OnDayClickListener {
        void onDayClick(int position);
    }

    private OnDayClickListener onDayClickListener;

    public CalendarGridAdapter2(Context context, Resources resources, int monthOffset, int extraOffset, int year,
                                int month, int day, String firstDate, String secondDate) {
        // Null prices make every price line empty.
        super(context, resources, monthOffset, extraOffset, year, month, firstDate, secondDate, null);
    }

    /**
     * The page itself limits the dates of these entries (fromCompensationList, haveDateLimit, comeFromActivity).
     */
    public CalendarGridAdapter2(Context context, Resources resources, int monthOffset, int extraOffset, int year,
                                int month, int day, String firstDate, String secondDate, boolean fromCompensationList,
                                boolean haveDateLimit, String comeFromActivity) {
        // Delegates to the basic constructor, so no min/max range is set on this path.
        this(context, resources, monthOffset, extraOffset, year, month, day, firstDate, secondDate);
    }

    public CalendarGridAdapter2(Context context, Resources resources, int monthOffset, int extraOffset, int year,
                                int month, int day, String firstDate, String secondDate, String minDate, String maxDate) {
        this(context, resources, monthOffset, extraOffset, year, month, day, firstDate, secondDate);
        // Bounds are yyyy-MM-dd strings compared as text; a null or empty bound leaves that side
        // open.
        setRange(minDate, maxDate);
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.onDayClickListener = listener;
    }

    @Override
    protected void onSelectedDayShown(int position) {
        // getView calls this each time a selected day's cell is drawn, so it can fire more than
        // once for the same day as the grid redraws.
        if (onDayClickListener != null) {
            onDayClickListener.onDayClick(position);
        }
    }

    /**
     * The year and month come from the caller, but the offset uses this grid's first-weekday
     * column; with that column at 3, position 0 gives the date three days before the 1st of the
     * given month.
     */
    public String formatDate(int year, int month, int position) {
        return getDate(year, month, position);
    }

    public int getStartIndex() {
        // Cell of the 1st plus 7; for a month whose 1st is a Wednesday (column 3) this is 10.
        return getStartPosition();
    }

    public int getEndIndex() {
        // Cell of the last day plus 7; for a 30-day month starting in column 3 this is 3 + 29 + 7
        // = 39.
        return getEndPosition();
    }

    public int getFirstWeekday() {
        // Unlike the two indexes above, this one carries no +7 offset.
        return getFirstPosition();
    }
}
