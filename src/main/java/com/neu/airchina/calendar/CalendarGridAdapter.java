/*
 * Month grid built on MonthGridAdapter with a per-day price map, so each cell shows that day's
 * price; each drawn selected day's position is forwarded to an optional listener.
 */
package com.neu.airchina.calendar;

import android.content.Context;
import android.content.res.Resources;

import java.util.Map;

/**
 * 日历一个月的格子, 带每天的最低价(BTSelectCanlendarActivity)。
 */
public class CalendarGridAdapter extends MonthGridAdapter {

    public interface OnDayClickListener {
        void onDayClick(int position);
    }

    private OnDayClickListener onDayClickListener;

    public CalendarGridAdapter(Context context, Resources resources, int monthOffset, int extraOffset, int year,
                               int month, int day, String firstDate, String secondDate, Map<String, Object> lowPrices) {
        // Price map keys may be yyyy-MM-dd or yyyyMMdd, because getDayData tries both forms.
        super(context, resources, monthOffset, extraOffset, year, month, firstDate, secondDate, lowPrices);
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.onDayClickListener = listener;
    }

    @Override
    protected void onSelectedDayShown(int position) {
        if (onDayClickListener != null) {
            onDayClickListener.onDayClick(position);
        }
    }

    /**
     * Returns the cell's price map, or an empty map when that date has no entry.
     */
    public Map<String, Object> getDayInfo(int position) {
        return getDayData(position);
    }
}
