package com.zalnolia.talrarix.common.widget.wheelview;

import android.view.View;

import com.zalnolia.talrarix.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import picker.adapter.IntRangeAdapter;

/**
 * Year, month and day wheels of a picker layout (wheel_year, wheel_month and wheel_day inside the
 * given view). Only dates inside the range can be chosen: the month wheel follows the chosen year
 * and the day wheel the chosen month. getSelectedDate gives "yyyy-MM-dd".
 */
public class DateWheelPicker {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D(\\d{1,2})(?:\\D(\\d{1,2}))?");

    protected final WheelView wv_year;
    protected final WheelView wv_month;
    protected final WheelView wv_day;

    // {year, month, day}, month and day from 1
    private int[] startDate = {DEFAULT_START_YEAR, 1, 1};
    private int[] endDate = {DEFAULT_END_YEAR, 12, 31};
    private int[] selectedDate;
    private boolean startDateEmpty;

    private int startYear;
    private int startMonth;
    private int startDay;

    public DateWheelPicker(View view) {
        this(view, true);
    }

    protected DateWheelPicker(View view, boolean withDay) {
        wv_year = (WheelView) view.findViewById(R.id.wheel_year);
        wv_month = (WheelView) view.findViewById(R.id.wheel_month);
        wv_day = withDay ? (WheelView) view.findViewById(R.id.wheel_day) : null;
    }

    /**
     * Bounds of the wheels, both included. A bound that is no date leaves the default.
     */
    public void setDateRange(String start, String end) {
        int[] s = parse(start);
        int[] e = parse(end);
        if (s != null) startDate = s;
        if (e != null) endDate = e;
    }

    /**
     * The date shown when the wheels are built; without one the wheels open on the start of the
     * range, or on today when there is no start date.
     */
    public void setSelectedDate(String date) {
        this.selectedDate = parse(date);
    }

    public void setStartDateEmpty(boolean startDateEmpty) {
        this.startDateEmpty = startDateEmpty;
    }

    public void setCyclic(boolean cyclic) {
        wv_year.setCyclic(cyclic);
        wv_month.setCyclic(cyclic);
        if (wv_day != null) wv_day.setCyclic(cyclic);
    }

    /**
     * Builds the wheels from the range and the selected date; call after the setters.
     */
    public void initWheels() {
        int[] date = selectedDate;
        if (date == null) {
            if (startDateEmpty) {
                Calendar today = Calendar.getInstance();
                date = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
            } else {
                date = startDate;
            }
        }
        // A date outside the range opens on the nearest bound.
        if (compare(date, startDate) < 0) date = startDate;
        if (compare(date, endDate) > 0) date = endDate;

        startYear = startDate[0];
        wv_year.setAdapter(new IntRangeAdapter(startDate[0], endDate[0]));
        wv_year.setCurrentItem(date[0] - startYear);
        wv_year.setOnItemSelectedListener(position -> updateMonths());
        wv_month.setOnItemSelectedListener(position -> updateDays());
        fillMonths(date[1]);
        fillDays(date[2]);
    }

    private void updateMonths() {
        fillMonths(getMonth());
        fillDays(getDay());
    }

    private void updateDays() {
        fillDays(getDay());
    }

    private void fillMonths(int month) {
        int year = getYear();
        startMonth = year == startDate[0] ? startDate[1] : 1;
        int endMonth = year == endDate[0] ? endDate[1] : 12;
        wv_month.setAdapter(new IntRangeAdapter(startMonth, endMonth));
        wv_month.setCurrentItem(Math.max(startMonth, Math.min(month, endMonth)) - startMonth);
    }

    private void fillDays(int day) {
        if (wv_day == null) return;
        int year = getYear();
        int month = getMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        startDay = 1;
        if (year == startDate[0] && month == startDate[1]) startDay = Math.min(startDate[2], endDay);
        if (year == endDate[0] && month == endDate[1]) endDay = Math.max(startDay, Math.min(endDate[2], endDay));
        wv_day.setAdapter(new IntRangeAdapter(startDay, endDay));
        wv_day.setCurrentItem(Math.max(startDay, Math.min(day, endDay)) - startDay);
    }

    protected int getYear() {
        return startYear + wv_year.getCurrentItem();
    }

    protected int getMonth() {
        return startMonth + wv_month.getCurrentItem();
    }

    private int getDay() {
        return wv_day == null ? 1 : startDay + wv_day.getCurrentItem();
    }

    /**
     * The chosen date as "yyyy-MM-dd".
     */
    public String getSelectedDate() {
        return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth(), getDay());
    }

    /**
     * {year, month, day} of "yyyy-MM-dd" or "yyyy-MM" (day 1), null for anything else.
     */
    private static int[] parse(String date) {
        if (date == null) return null;
        Matcher m = DATE.matcher(date.trim());
        if (!m.lookingAt()) return null;
        int month = Integer.parseInt(m.group(2));
        int day = m.group(3) == null ? 1 : Integer.parseInt(m.group(3));
        if (month < 1 || month > 12 || day < 1 || day > 31) return null;
        return new int[]{Integer.parseInt(m.group(1)), month, day};
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
        }
        return 0;
    }
}
