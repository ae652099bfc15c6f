/*
 * Builds one calendar month as a BaseAdapter grid. The constructor resolves the shown month, its
 * first weekday and its length, and getView draws each cell with day number, holiday name and
 * price. Holiday data is loaded lazily from AirportManager and keyed by dashless date; prices come
 * from the map passed in. Subclasses override onSelectedDayShown to learn which cells hold the
 * selected dates. setRange, called after construction, greys out days outside a min/max window.
 */
package com.neu.airchina.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neu.airchina.database.AirportManager;
import com.zalnolia.talrarix.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 日历中一个月的格子: 7列, 从该月1日所在的星期(周日为第0列)开始排列。
 * 位置的约定沿用日历页: getStartPosition() = 1日的格子 + 7, getEndPosition() = 最后一天的格子 + 7,
 * 页面以 start <= position + 7 && position <= end - 7 判断点中的是本月的日子。
 * 每个格子是 layout_container(tv_day, tv_holiday, tv_price)。与已选日期相同的格子画成选中, 并回调给页面。
 */
class MonthGridAdapter extends BaseAdapter {

    protected final Context context;
    protected final Resources resources;
    private final int year;
    private final int month;
    /**
     * Column of the 1st, 0 for Sunday through 6 for Saturday, which also equals the number of
     * blank cells before it.
     */
    private final int firstWeekday;
    private final int daysOfMonth;
    /** 两个已选日期(yyyy-MM-dd), "0000-00-00" 表示未选 */
    private final String firstDate;
    private final String secondDate;
    /**
     * Both bounds are open while null or empty; they are set only through setRange.
     */
    private String minDate;
    private String maxDate;
    private final Map<String, Object> prices;
    /**
     * Holiday cache, null until the first lookup fills it.
     */
    private Map<String, Object> dayInfo;

    /**
     * monthOffset + extraOffset months after year-month (month 1-based) is the month shown.
     */
    MonthGridAdapter(Context context, Resources resources, int monthOffset, int extraOffset, int year, int month,
                     String firstDate, String secondDate, Map<String, Object> prices) {
        this.context = context;
        this.resources = resources;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so the calendar sits at midnight on the 1st; add
        // then rolls across years, so month 11 with an offset of 3 lands on month 2 of the next
        // year.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, monthOffset + extraOffset);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        // Calendar.SUNDAY is 1, so Sunday maps to column 0 and Saturday to 6.
        this.firstWeekday = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        this.daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Null selected dates become empty strings, so the equality checks in getView never match
        // them.
        this.firstDate = firstDate == null ? "" : firstDate;
        this.secondDate = secondDate == null ? "" : secondDate;
        // A null price map becomes an empty one, so every day shows no price.
        this.prices = prices == null ? new HashMap<String, Object>() : prices;
    }

    void setRange(String minDate, String maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    /** 选中日期的格子被画出时调用 */
    protected void onSelectedDayShown(int position) {
    }

    public String getYear() {
        return String.valueOf(year);
    }

    public String getMonth() {
        return String.valueOf(month);
    }

    public int getStartPosition() {
        return firstWeekday + 7;
    }

    public int getEndPosition() {
        // With the 1st in column 3 in a 31-day month: 3 + 30 + 7 = 40, which is the last day's
        // cell 33 plus 7.
        return firstWeekday + daysOfMonth - 1 + 7;
    }

    /**
     * 本月中最早可选那天(今天, 或已选的第二个日期若更晚)的格子; 不在本月时为 -1。
     */
    public int getFirstPosition() {
        // %tF formats as yyyy-MM-dd, so today can be compared as text with the stored dates.
        String earliest = String.format(Locale.US, "%tF", Calendar.getInstance());
        // The second date wins only when it is a full ten-character date, is not the zero
        // placeholder, and is later than today.
        if (secondDate.length() == 10 && !secondDate.startsWith("0000") && secondDate.compareTo(earliest) > 0) {
            earliest = secondDate;
        }
        // Zero-padded year and month plus a dash, matching the start of any yyyy-MM-dd date in
        // this month.
        String prefix = String.format(Locale.US, "%04d-%02d-", year, month);
        if (!earliest.startsWith(prefix)) {
            return -1;
        }
        // Day 15 in a month whose 1st is in column 3 gives 3 + 15 - 1 = 17.
        return firstWeekday + Integer.parseInt(earliest.substring(8, 10)) - 1;
    }

    /**
     * 格子position的日期 yyyy-MM-dd (格子在本月之外时是前后月的日子), 有节假日信息时接 "##" 和节日名。
     */
    public String getDate(int year, int month, int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Positions before the 1st or after the last day roll into the neighbouring months;
        // position 0 with the 1st in column 2 yields two days before the 1st.
        calendar.add(Calendar.DAY_OF_MONTH, position - firstWeekday);
        String date = String.format(Locale.US, "%tF", calendar);
        String holiday = valueOf(getDayInfoOf(date).get("holiday"));
        // Dates without holiday text come back bare, so callers that need only the date split on
        // "##" and keep the first part.
        return holiday.length() > 0 ? date + "##" + holiday : date;
    }

    private Map<String, Object> getDayInfoOf(String date) {
        if (dayInfo == null) {
            // Loaded on first use; later calls reuse the same map.
            dayInfo = AirportManager.getInstance(context).loadDayInfo();
        }
        // Holiday entries are keyed by yyyyMMdd, so dashes are stripped; any value that is not a
        // map counts as no information.
        Object info = dayInfo.get(date.replace("-", ""));
        return info instanceof Map ? (Map<String, Object>) info : new HashMap<String, Object>();
    }

    /**
     * 格子position那天的价格信息(price, low "1"为低价), 没有时为空。
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getDayData(int position) {
        // Strips any holiday suffix, then tries the dashed key first and the dashless key second.
        String date = getDate(year, month, position).split("##")[0];
        Object data = prices.get(date);
        if (data == null) {
            data = prices.get(date.replace("-", ""));
        }
        return data instanceof Map ? (Map<String, Object>) data : new HashMap<String, Object>();
    }

    private static String valueOf(Object value) {
        return value == null ? "" : value.toString();
    }

    @Override
    public int getCount() {
        // Rounds the blank cells plus the days up to whole weeks; 3 + 31 = 34 cells becomes 35,
        // five rows.
        return (firstWeekday + daysOfMonth + 6) / 7 * 7;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a fresh cell with fixed ids, so the page can find tv_day, tv_holiday
        // and tv_price inside it.
        RelativeLayout container = new RelativeLayout(context);
        container.setId(R.id.layout_container);
        container.setBackgroundResource(R.color.white);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView dayView = new TextView(context);
        dayView.setId(R.id.tv_day);
        TextView holidayView = new TextView(context);
        holidayView.setId(R.id.tv_holiday);
        holidayView.setTextSize(10);
        TextView priceView = new TextView(context);
        priceView.setId(R.id.tv_price);
        priceView.setTextSize(10);
        texts.addView(dayView);
        texts.addView(holidayView);
        texts.addView(priceView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(texts, params);
        container.setPadding(0, 12, 0, 12);

        // Cells before the 1st or after the last day return the empty white container.
        int day = position - firstWeekday + 1;
        if (day < 1 || day > daysOfMonth) {
            return container;
        }
        String date = getDate(year, month, position).split("##")[0];
        dayView.setText(String.valueOf(day));
        Map<String, Object> info = getDayInfoOf(date);
        holidayView.setText(valueOf(info.get("holiday")));
        Map<String, Object> data = getDayData(position);
        priceView.setText(valueOf(data.get("price")));
        // A price marked low ("1") is red; any other price is grey.
        boolean low = "1".equals(valueOf(data.get("low")));
        priceView.setTextColor(low ? resources.getColor(R.color.red_B100E) : Color.GRAY);
        // Columns 0 and 6 are Sunday and Saturday because the grid starts on Sunday.
        boolean weekend = position % 7 == 0 || position % 7 == 6;
        dayView.setTextColor(weekend ? resources.getColor(R.color.red_B100E) : Color.BLACK);
        // Any holiday information turns the day, holiday and price text blue, overriding the
        // weekend and price colours.
        if (!info.isEmpty()) {
            dayView.setTextColor(resources.getColor(R.color.color_blue_calendar));
            holidayView.setTextColor(resources.getColor(R.color.color_blue_calendar));
            priceView.setTextColor(resources.getColor(R.color.color_blue_calendar));
        }
        // Range greying comes after the holiday colours, so it wins for the day and price, while
        // the holiday name keeps its colour.
        boolean outOfRange = (minDate != null && minDate.length() > 0 && date.compareTo(minDate) < 0)
                || (maxDate != null && maxDate.length() > 0 && date.compareTo(maxDate) > 0);
        if (outOfRange) {
            dayView.setTextColor(Color.LTGRAY);
            priceView.setTextColor(Color.LTGRAY);
        }
        // Selection is applied last and overrides every earlier colour; onSelectedDayShown runs on
        // every draw of such a cell.
        if (date.equals(firstDate) || date.equals(secondDate)) {
            container.setBackgroundResource(R.drawable.shape_calendar_radius);
            dayView.setTextColor(Color.WHITE);
            priceView.setTextColor(Color.WHITE);
            holidayView.setTextColor(Color.WHITE);
            onSelectedDayShown(position);
        }
        return container;
    }
}
