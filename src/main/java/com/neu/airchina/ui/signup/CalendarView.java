/*
 * Draws one month as a grid of seven columns, Sunday first, marking today with a filled circle and
 * each signed-in day with a ring. The shown month starts at today's month, is reset by setDate,
 * and moves one month at a time through previousMonth and nextMonth, which return its yyyyMM text.
 * Sign-in dates from setSignDates and markSignDate only accumulate, in one set shared by all
 * months, and hasMonth tells which months were already supplied.
 */
package com.neu.airchina.ui.signup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 签到日历：按周一行画出一个月，今天画实心圆，已签到的日期画空心圆。
 * 月份都写作yyyyMM；签到日期取其中的数字，前8位为yyyyMMdd（"2018-05-03"与"20180503"都可）
 */
public class CalendarView extends View {

    /**
     * Six week rows are always enough: a 31-day month that starts on a Saturday fills cells 6
     * through 36, which end in the sixth row.
     */
    private static final int ROWS = 6;

    /** 今天 */
    private final Calendar today = Calendar.getInstance();
    /** 显示的月份，日固定为1 */
    private final Calendar shown = Calendar.getInstance();
    /** 已取到签到记录的月份，yyyyMM */
    private final Set<String> loadedMonths = new HashSet<>();
    /** 已签到的日期，yyyyMMdd */
    private final Set<String> signDates = new HashSet<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor;
    private final int markColor;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = ContextCompat.getColor(context, R.color.c333333);
        markColor = ContextCompat.getColor(context, R.color.cf2b72e);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        showMonthOf(today);
    }

    private void showMonthOf(Calendar calendar) {
        shown.clear();
        shown.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
    }

    private static String monthText(Calendar calendar) {
        // The month gets one added because Calendar months count from 0, so May 2018 gives
        // "201805".
        return String.format(Locale.US, "%04d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 今天，格式yyyy-MM-dd
     */
    public String getToady() {
        return String.format(Locale.US, "%04d-%02d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 以服务器时间为今天，并显示今天所在的月
     */
    public void setDate(Date date) {
        today.setTime(date);
        showMonthOf(today);
        invalidate();
    }

    /**
     * 显示上一个月
     * @return 显示的月份yyyyMM
     */
    public String previousMonth() {
        // Calendar rolls the year over, so January 2018 becomes December 2017 and "201712" is
        // returned.
        shown.add(Calendar.MONTH, -1);
        invalidate();
        return monthText(shown);
    }

    /**
     * 显示下一个月
     * @return 显示的月份yyyyMM
     */
    public String nextMonth() {
        shown.add(Calendar.MONTH, 1);
        invalidate();
        return monthText(shown);
    }

    /**
     * 显示的月份的前一个月：{年, 月}，月从0起
     */
    public int[] getLastMonth() {
        // Cloned so the shown month stays as it is; with March 2018 shown this returns {2018, 1}.
        Calendar last = (Calendar) shown.clone();
        last.add(Calendar.MONTH, -1);
        return new int[]{last.get(Calendar.YEAR), last.get(Calendar.MONTH)};
    }

    /**
     * 是否已设置过这个月的签到记录
     */
    public boolean hasMonth(String month) {
        return loadedMonths.contains(month);
    }

    /**
     * 设置一个月的签到记录
     */
    public void setSignDates(String month, List<String> dates) {
        // Dates are only ever added; those already held for this or other months stay.
        loadedMonths.add(month);
        if (dates != null) {
            for (String date : dates) {
                addSignDate(date);
            }
        }
        invalidate();
    }

    /**
     * 标记一天为已签到
     */
    public void markSignDate(String date) {
        addSignDate(date);
        invalidate();
    }

    private void addSignDate(String date) {
        // Removes every non-digit and keeps the first eight digits, so "2018-05-03" and "20180503
        // 10:00" both give "20180503"; null or fewer than eight digits adds nothing.
        String digits = date == null ? "" : date.replaceAll("\\D", "");
        if (digits.length() >= 8) {
            signDates.add(digits.substring(0, 8));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellHeight = (width - getPaddingLeft() - getPaddingRight()) / 7;
        // Cells are square and sized from the width: 700 px with no padding gives 100 px cells and
        // asks for a height of 600 px, which resolveSize may cap.
        int height = resolveSize(cellHeight * ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / ROWS;
        // A third of the smaller cell side, so circles in neighbouring cells do not touch.
        float radius = Math.min(cellWidth, cellHeight) / 3f;
        // 文字基线到文字中心的距离
        float textDy = -(textPaint.ascent() + textPaint.descent()) / 2;
        // 第一天是星期几，星期日在第0列
        int offset = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // For May 2018, which starts on a Tuesday, the offset is 2 and there are 31 days: day 1
        // sits in cell 2 of row 0, and day 6 in cell 7, the first column of row 1.
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        String month = monthText(shown);
        // Compares year and month, so the same month in another year draws no today mark.
        boolean todayShown = month.equals(monthText(today));
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float cx = getPaddingLeft() + cellWidth * (cell % 7) + cellWidth / 2f;
            float cy = getPaddingTop() + cellHeight * (cell / 7) + cellHeight / 2f;
            String text = String.valueOf(day);
            textPaint.setColor(textColor);
            if (todayShown && day == today.get(Calendar.DAY_OF_MONTH)) {
                markPaint.setStyle(Paint.Style.FILL);
                markPaint.setColor(markColor);
                canvas.drawCircle(cx, cy, radius, markPaint);
                textPaint.setColor(0xFFFFFFFF);
            } else if (signDates.contains(month + (day < 10 ? "0" + day : text))) {
                markPaint.setStyle(Paint.Style.STROKE);
                markPaint.setColor(markColor);
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            canvas.drawText(text, cx, cy + textDy, textPaint);
        }
    }
}
