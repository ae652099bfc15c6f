/*
 * Month grid that highlights one selected date and reports its cell through onDaySelected each
 * time it is drawn; days outside the query's travel window are drawn in light grey.
 */
package com.neu.airchina.calendar;

import android.content.Context;
import android.content.res.Resources;

import java.util.Map;

/**
 * 秒杀日历一个月的格子(SpecialKillCanlendarActivity): 查询的出行日期 GO_TRAVEL_BEGIN_DATE ~ GO_TRAVEL_END_DATE
 * 之外的日子画成不可选。
 */
public class DayGridAdapter extends MonthGridAdapter {

    public interface OnDaySelectedListener {
        void onDaySelected(int position);
    }

    private OnDaySelectedListener onDaySelectedListener;

    public DayGridAdapter(Context context, Resources resources, int monthOffset, int extraOffset, int year,
                          int month, String selectedDate, Map<String, Object> flightQry) {
        // The zero placeholder fills the second selected date, so only selectedDate is highlighted
        // and getFirstPosition falls back to today.
        super(context, resources, monthOffset, extraOffset, year, month, selectedDate, "0000-00-00", null);
        if (flightQry != null) {
            Object begin = flightQry.get("GO_TRAVEL_BEGIN_DATE");
            Object end = flightQry.get("GO_TRAVEL_END_DATE");
            // Each bound is taken via toString when present; a missing key leaves that side of the
            // window open.
            setRange(begin == null ? null : begin.toString(), end == null ? null : end.toString());
        }
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.onDaySelectedListener = listener;
    }

    @Override
    protected void onSelectedDayShown(int position) {
        if (onDaySelectedListener != null) {
            onDaySelectedListener.onDaySelected(position);
        }
    }

    public String buildDayKey(int year, int month, int position) {
        // Returns yyyy-MM-dd with "##" and the holiday name appended when the day has one, so
        // callers that need the bare date split on "##".
        return getDate(year, month, position);
    }

    public int getFirstDayIndex() {
        return getStartPosition();
    }

    public int getLastDayIndex() {
        return getEndPosition();
    }

    public int getSelectedIndex() {
        // Today's cell in the shown month without the +7 offset, or -1 when today is in another
        // month.
        return getFirstPosition();
    }
}
