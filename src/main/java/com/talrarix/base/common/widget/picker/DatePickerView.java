/*
 * Lays out year, month and day wheels in one row, each followed by a unit label. Picking a year
 * limits the months and days again, picking a month limits the days, and every pick then reports
 * the whole date to the listener. The selected values are read back from the wheels, so
 * refreshMonths and refreshDays must run after the year or month changes and before the day is
 * read. The constructor fills the years 1900 to 2099 and selects today.
 */
package com.talrarix.base.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarix.base.R;
import com.talrarix.base.common.widget.wheel.NumberFormatter;
import com.talrarix.base.common.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import picker.OnDateSelectedListener;

/**
 * 年、月、日三个滚轮的日期选择，每个滚轮右边是单位文字。
 * 设了日期范围时，范围外的月和日按 ItemStyle 隐藏或灰显。月份、日期都从 1 开始。
 */
public class DatePickerView extends LinearLayout {

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;

    /**
     * Inclusive bounds of the year wheel; the year at position p is minYear + p.
     */
    private int minYear = 1900;
    private int maxYear = 2099;
    /**
     * Private copies; null leaves that side open. Only the year, month and day of each are used.
     */
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * Passed to setRange for months and days outside the date range.
     */
    private WheelView.ItemStyle itemStyle = WheelView.ItemStyle.HIDE_ITEM;
    private OnDateSelectedListener onDateSelectedListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel();
        yearLabel = addLabel(R.string.year);
        monthWheel = addWheel();
        monthLabel = addLabel(R.string.month);
        dayWheel = addWheel();
        dayLabel = addLabel(R.string.day);
        monthWheel.setTextFormatter(new NumberFormatter());
        dayWheel.setTextFormatter(new NumberFormatter());
        // The month list is always 1 to 12; limits come from setRange, not from changing the data.
        monthWheel.setData(numbers(1, 12));

        yearWheel.setOnItemSelectedListener((view, adapter, position) -> {
            refreshMonths();
            refreshDays();
            notifyDateSelected();
        });
        monthWheel.setOnItemSelectedListener((view, adapter, position) -> {
            refreshDays();
            notifyDateSelected();
        });
        dayWheel.setOnItemSelectedListener((view, adapter, position) -> notifyDateSelected());

        Calendar today = Calendar.getInstance();
        // setYearRange runs before setSelectedDate so the year wheel has data when selectYear
        // positions it.
        setYearRange(minYear, maxYear);
        setSelectedDate(today);
    }

    private WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private TextView addLabel(int textRes) {
        TextView label = new TextView(getContext());
        label.setText(textRes);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    private static List<Object> numbers(int from, int to) {
        List<Object> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    // ---------------------------------------------------------------- range

    /**
     * 年份范围（含两端），保留原选中的年份（不在范围内时选最近的）
     */
    public void setYearRange(int minYear, int maxYear) {
        // Read before the data is replaced so the old year can be kept; selectYear clamps it, so
        // 2030 with a new range of 2000 to 2020 becomes 2020.
        int year = getSelectedYear();
        this.minYear = minYear;
        // A max below the min collapses the range to the single year minYear.
        this.maxYear = Math.max(minYear, maxYear);
        yearWheel.setData(numbers(this.minYear, this.maxYear));
        selectYear(year);
        refreshMonths();
        refreshDays();
    }

    /**
     * 可选的日期范围，范围外的月、日按 style 隐藏或灰显
     */
    public void setDateRange(Calendar minDate, Calendar maxDate, WheelView.ItemStyle style) {
        // Cloned so later changes to the caller's Calendar objects do not move the range.
        this.minDate = minDate == null ? null : (Calendar) minDate.clone();
        this.maxDate = maxDate == null ? null : (Calendar) maxDate.clone();
        this.itemStyle = style;
        refreshMonths();
        refreshDays();
    }

    private void selectYear(int year) {
        // Clamped, then turned into a position: 1895 with minYear 1900 goes to position 0.
        yearWheel.setSelectedPosition(Math.max(minYear, Math.min(year, maxYear)) - minYear);
    }

    private boolean isMinYear() {
        return minDate != null && getSelectedYear() == minDate.get(Calendar.YEAR);
    }

    private boolean isMaxYear() {
        return maxDate != null && getSelectedYear() == maxDate.get(Calendar.YEAR);
    }

    private void refreshMonths() {
        // Calendar.MONTH counts from 0, so +1 gives month numbers, and setRange takes positions,
        // hence the -1 below: a minDate in March gives start 3 and position 2.
        int start = isMinYear() ? minDate.get(Calendar.MONTH) + 1 : 1;
        int end = isMaxYear() ? maxDate.get(Calendar.MONTH) + 1 : 12;
        monthWheel.setRange(start - 1, end - 1, itemStyle);
    }

    private void refreshDays() {
        // Read before setData replaces the day list.
        int day = getSelectedDay();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months count from 0; day 1 lets getActualMaximum give that month's length, such
        // as 29 for February 2024.
        calendar.set(getSelectedYear(), month - 1, 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(numbers(1, dayCount));
        // minDate's day is the lower limit only when both the year and the month match minDate.
        int start = isMinYear() && month == minDate.get(Calendar.MONTH) + 1 ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int end = isMaxYear() && month == maxDate.get(Calendar.MONTH) + 1 ? maxDate.get(Calendar.DAY_OF_MONTH) : dayCount;
        // Zero-based positions: days 5 to 20 become positions 4 to 19.
        dayWheel.setRange(start - 1, Math.min(end, dayCount) - 1, itemStyle);
        // The day is kept, or the last day of a shorter month.
        selectNumber(dayWheel, Math.min(day, dayCount));
    }

    private static void selectNumber(WheelView wheel, int value) {
        // A negative position, meaning not found, leaves the selection as it was.
        int position = wheel.findItemPosition(value, true);
        if (position >= 0) {
            wheel.setSelectedPosition(position);
        }
    }

    // ---------------------------------------------------------------- selection

    public void setSelectedDate(Calendar calendar) {
        // Order matters: the year first so refreshMonths sees it, then the month so refreshDays
        // builds the right month length, then the day.
        selectYear(calendar.get(Calendar.YEAR));
        refreshMonths();
        selectNumber(monthWheel, calendar.get(Calendar.MONTH) + 1);
        refreshDays();
        selectNumber(dayWheel, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static int selectedNumber(WheelView wheel, int fallback) {
        Object item = wheel.getSelectedItem();
        // An empty wheel or a non-Integer item gives the fallback.
        return item instanceof Integer ? (Integer) item : fallback;
    }

    public int getSelectedYear() {
        return selectedNumber(yearWheel, minYear);
    }

    public int getSelectedMonth() {
        return selectedNumber(monthWheel, 1);
    }

    public int getSelectedDay() {
        return selectedNumber(dayWheel, 1);
    }

    /**
     * 选中的日期，时间为 0 点
     */
    public Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() zeroes the time fields, so the result is midnight in the default time zone.
        calendar.set(getSelectedYear(), getSelectedMonth() - 1, getSelectedDay());
        return calendar.getTime();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    private void notifyDateSelected() {
        if (onDateSelectedListener != null) {
            // The month is reported counting from 1.
            onDateSelectedListener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay(), getSelectedDate());
        }
    }

    // ---------------------------------------------------------------- display

    public void setShowYear(boolean show) {
        // Hiding a wheel keeps its selection, and getSelectedDate still uses it.
        yearWheel.setVisibility(show ? VISIBLE : GONE);
        yearLabel.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowMonth(boolean show) {
        monthWheel.setVisibility(show ? VISIBLE : GONE);
        monthLabel.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowDay(boolean show) {
        dayWheel.setVisibility(show ? VISIBLE : GONE);
        dayLabel.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean getShowYear() {
        return yearWheel.getVisibility() == VISIBLE;
    }

    public boolean getShowMonth() {
        return monthWheel.getVisibility() == VISIBLE;
    }

    public boolean getShowDay() {
        return dayWheel.getVisibility() == VISIBLE;
    }

    /**
     * 滚轮文字大小（sp）
     */
    public void setTextSize(float sp) {
        yearWheel.setTextSize(sp);
        monthWheel.setTextSize(sp);
        dayWheel.setTextSize(sp);
    }

    /**
     * 单位文字大小（sp）
     */
    public void setRightTextSize(float sp) {
        for (TextView label : new TextView[]{yearLabel, monthLabel, dayLabel}) {
            // The SP unit is passed explicitly, matching the sp values that setTextSize documents.
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }
}
