/*
 * A standalone month grid for selectedYear and selectedMonth. On every draw it lays the days into
 * 7 columns and 6 rows sized from the view's padded bounds. Each cell's date string is compared
 * with todayText and with optionalDates. Today gets a filled circle, in the theme color if it is
 * optional and in markColor otherwise, with white text; any other optional date gets an outlined
 * circle in markColor plus a small badge. Months are zero-based as from Calendar.MONTH, and
 * formatDate adds one. setDate moves both today and the shown month, and setOptionalDate replaces
 * the optional list and redraws.
 */
package com.zalnolia.talrarix.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.CalendarDateUtils;

import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignUpCalendarView extends View {

    /**
     * Default text color for every cell. It is also the circle fill when today is an optional
     * date.
     */
    private int themeColor;//文字颜色
    private DateClickListener dateClickListener;
    private int todayYear;//当前年
    private int selectedYear;//选中年
    private int todayMonth;//当前月
    private int selectedMonth;//选中月
    private int todayDay;//当前日
    private int selectedDay;//选中日
    private String todayText;//当天
    private int cellWidth;//单元格宽度
    private int cellHeight;//单元格高度
    /**
     * Recomputed from selectedYear and selectedMonth at the start of every onDraw.
     */
    private int dayCount;
    private int firstWeekOffset;//number of day offsets in the first week
    private DisplayMetrics displayMetrics;
    private Paint textPaint;//文字画笔
    private Paint countPaint;//脚标画笔
    private Paint markPaint;//圆圈画笔
    /**
     * Rebuilt on every draw. Each [row][col] slot holds the day of the month, or 0 where no day
     * falls.
     */
    private int[][] dayTable;
    /**
     * Circle and badge color for optional dates. It is also the fill for today when today is not
     * optional.
     */
    private int markColor;
    /**
     * Given in sp and multiplied by scaledDensity on each draw, so it follows the user's font
     * scale.
     */
    private int textSizeSp = 14;
    private List<String> dateList;
    /**
     * setSelectedDates stores the caller's list itself, and it must not be null because
     * onDetachedFromWindow clears it.
     */
    private List<String> selectedDates = new ArrayList<>();//所有被选中日期
    /**
     * Replaced, not copied, by setOptionalDate. A null argument becomes an empty list, so
     * drawDayCell can always call contains.
     */
    private List<String> optionalDates = new ArrayList<>();

    public SignUpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SignUpCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // enable anti-alias and bitmap filtering
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Cell size is taken from the current width and height on each draw, so a resize needs no
        // extra handling.
        computeCellSize();
        // Six rows are enough for any month: 31 days with an offset of 7 reaches index 36, which
        // is row 5.
        dayTable = new int[6][7];// 行列确定数组下标

        int count = 0;
        int maxRow = 0;
        textPaint.setTextSize(textSizeSp * displayMetrics.scaledDensity);
        countPaint.setTextSize(10.0f * displayMetrics.scaledDensity);// 脚标字体小一些
        // Half the text height, derived from ascent (negative) and descent. For example, ascent
        // -30 and descent 8 give 11, which moves the baseline down so the text looks centered on
        // the cell.
        float textDy = -(textPaint.ascent() + textPaint.descent()) / 2;

        dayCount = CalendarDateUtils.getDaysInMonth(selectedYear, selectedMonth);//number of days of the month
        firstWeekOffset = CalendarDateUtils.getFirstDayOfWeek(selectedYear, selectedMonth);

        while (count < dayCount) {
            String day = String.valueOf(count + 1);//显示的日期
            // The offset must be at least 1, because the formula subtracts 1. With offset 1, day 1
            // sits at column 0; with offset 3, it sits at column 2, and day 6 wraps to row 1,
            // column 0.
            int col = (count + firstWeekOffset - 1) % 7;// col
            int row = (count + firstWeekOffset - 1) / 7;// row
            maxRow = Math.max(maxRow, row);
            dayTable[row][col] = count + 1;//日期

            int cx = getPaddingLeft() + cellWidth * col + cellWidth / 2;// center x of each day cell,left and right padding
            // cy is a text baseline, not the cell center. The circles below add the negative
            // half-height dy to get back up to the visual center.
            int cy = getPaddingTop() + (int) (cellHeight * row + cellHeight / 2 + textDy);// center y of each day cell,top and bottom padding
            drawDayCell(canvas, cx, cy, row, col, day, themeColor, selectedYear, selectedMonth, dayTable[row][col]);
            count++;
        }
    }

    /**
     * 绘制每日的单元格
     *
     * @param canvas      Canvas
     * @param cx          中心x
     * @param cy          中心y
     * @param row         第几行
     * @param col         第几列
     * @param day         日期
     * @param color       文字颜色
     * @param year        年
     * @param month       月
     * @param dateOfMonth 日
     */
    private void drawDayCell(Canvas canvas, int cx, int cy, int row, int col, String day, int color, int year, int month, int dateOfMonth) {
        // The built string must match todayText and optionalDates entries exactly, including zero
        // padding. For example, month 0 and day 5 give "-01-05" after the year.
        String date = formatDate(year, month, dateOfMonth);
        if (todayText.equals(date)) {
            if (optionalDates.contains(date)) {//是今天，并且包含在里面
                // textPaint is shared by every cell, so each branch sets its style and color
                // before drawing. This is why leaving it white or STROKE here does not leak into
                // the next cell.
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(color);
                float dy = (textPaint.ascent() + textPaint.descent()) / 2;
                // The circle radius is a third of the cell width and is centered on the cell's
                // visual center.
                canvas.drawCircle(cx, cy + dy, cellWidth / 3, textPaint);
                textPaint.setColor(Color.WHITE);
                canvas.drawText(day, cx, cy, textPaint);
            } else {//是今天，但是不包含在里面
                textPaint.setStyle(Paint.Style.FILL);
                // Today when not optional: the circle is drawn with markPaint, so textPaint is
                // only changed to white for the label.
                markPaint.setColor(markColor);
                float dy = (textPaint.ascent() + textPaint.descent()) / 2;
                canvas.drawCircle(cx, cy + dy, cellWidth / 3, markPaint);
                textPaint.setColor(Color.WHITE);
                canvas.drawText(day, cx, cy, textPaint);
            }
        } else {//不是今天
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(color);
            canvas.drawText(day, cx, cy, textPaint);
            if (optionalDates.contains(date)) {//不是今天，但是包含在里面
                textPaint.setColor(markColor);
                textPaint.setStyle(Paint.Style.STROKE);
                float dy = (textPaint.ascent() + textPaint.descent()) / 2;
                // Drawn in STROKE with the stroke width of 2 set in initView, giving a ring rather
                // than a disc.
                canvas.drawCircle(cx, cy + dy, cellWidth / 3, textPaint);
                // The badge uses countPaint and sits at the ring's upper right: one radius right
                // of center and one radius above it.
                canvas.drawText("+3", cx + (cellWidth / 3), (cy + dy - (cellWidth / 3)), countPaint);
            }
        }
    }

    private String formatDate(int year, int month, int dayOfMonth) {
        // The month arrives zero-based and becomes one-based. The month and day are padded to two
        // digits, but the year is not.
        month += 1;
        String monthStr;
        String dayStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = String.valueOf(month);
        }

        if (dayOfMonth < 10) {
            dayStr = "0" + dayOfMonth;
        } else {
            dayStr = String.valueOf(dayOfMonth);
        }

        return year + "-" + monthStr + "-" + dayStr;
    }

    // compute the size of each item
    private void computeCellSize() {
        // Integer division discards remainders, leaving up to 6 pixels at the right and 5 at the
        // bottom unused. Before layout, the width and height are 0, so the cells are 0 too.
        cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 6;
    }

    private void initView() {
        optionalDates = new ArrayList<>();
        // markColor is resolved before countPaint is built, because countPaint takes its color
        // from it.
        markColor = ContextCompat.getColor(getContext(), R.color.cf2b72e);
        // optionalDates starts with fixed entries until setOptionalDate replaces the list.
        optionalDates.add("2019-05-25");
        optionalDates.add("2019-05-26");


        dateList = new ArrayList<>();
        displayMetrics = getResources().getDisplayMetrics();

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setStrokeWidth(2);
        textPaint.setTextAlign(Paint.Align.CENTER);

        markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.FILL);

        countPaint = new Paint();
        countPaint.setAntiAlias(true);
        countPaint.setStyle(Paint.Style.FILL);
        // This pixel size applies only until the first draw, which sets 10 sp.
        countPaint.setTextSize(14);
        countPaint.setColor(markColor);
        countPaint.setTextAlign(Paint.Align.CENTER);

        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);//当前年
        todayMonth = calendar.get(Calendar.MONTH);//当前月
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);//当前天
        // The shown month starts at the current month, and todayText is built after the today
        // fields are set.
        setSelectedDate(todayYear, todayMonth, todayDay);//将当前设置为选中
        todayText = formatDate(todayYear, todayMonth, todayDay);//格式化当前日期

        themeColor = ContextCompat.getColor(getContext(), R.color.c333333);
    }

    private void setSelectedDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public String getDate() {
        // Returns only the year and the one-based, two-digit month, with no day. For example,
        // selectedMonth 8 gives "-09" and 11 gives "-12" after the year.
        if (selectedMonth + 1 < 10) {
            return selectedYear + "-0" + (selectedMonth + 1);
        } else {
            return selectedYear + "-" + (selectedMonth + 1);
        }
    }

    public List<String> getSelectedDates() {
        return selectedDates;
    }

    /**
     * 获取当前时间
     *
     * @return 当前日期
     */
    public String getToady() {
        return todayText;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // setOptionalDate keeps the caller's list, so detaching leaves that list as it is and the
        // optional marks are drawn again after reattaching.
        selectedDates.clear();
        dateList.clear();
    }

    /**
     * 设置当前日历的时间
     *
     * @param date 当前日历的日期
     */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The date must not be null. Both today and the shown month move to it, so the today
        // circle follows this date rather than the clock.
        calendar.setTime(date);
        todayYear = calendar.get(Calendar.YEAR);//当前年
        todayMonth = calendar.get(Calendar.MONTH);//当前月
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);//当前天
        setSelectedDate(todayYear, todayMonth, todayDay);//将当前设置为选中
        todayText = formatDate(todayYear, todayMonth, todayDay);//格式化当前日期
        invalidate();
    }

    public void setOnClickDate(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    /**
     * 设置能选择的日期
     *
     * @param optionalDates 能选择的日期合集
     */
    public void setOptionalDate(List<String> optionalDates) {
        // The caller's list is kept, so later changes to it appear on the next draw.
        this.optionalDates = optionalDates != null ? optionalDates : new ArrayList<>();
        invalidate();
    }

    public void setSelectedDates(List<String> selectedDates) {
        // This does not redraw, and the drawing code does not read this list.
        this.selectedDates = selectedDates;
    }

    public interface DateClickListener {
    }
}
