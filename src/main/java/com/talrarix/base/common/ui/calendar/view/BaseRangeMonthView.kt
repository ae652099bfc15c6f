package com.talrarix.base.common.ui.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import calendar.RangeCalendarView
import com.talrarix.base.model.calendar.CalendarBaseModel

/**
 * Range month view. Each selectable day is drawn by one hook, picked in this order: a one-day
 * range, the range start, the range end, a day inside the range, any other day; within each, a
 * holiday ("Scheme") and then a weekend ("Highlight") variant. Subclasses only supply the drawing.
 */
abstract class BaseRangeMonthView<T : RangeCalendarView> : BaseAirCalendarView<T> {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Taps outside this view's month, or on days that are not selectable, are ignored.
     */
    override fun onClick(v: View) {
        val index = index ?: return
        if (!helper.isSelectable(index)) {
            return
        }
        if (index.month != month || index.year != year) {
            return
        }
        helper.selectDate(index)
        invalidate()
    }

    override fun drawDay(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        x: Int,
        y: Int,
        day: Int
    ) {
        if (!helper.isSelectable(calendar)) {
            onDrawDisabled(canvas, calendar, x, y, day)
            return
        }
        val holiday = helper.hasHoliday(calendar)
        val isStart = helper.startDate != null && calendar == helper.startDate
        val isEnd = helper.endDate != null && calendar == helper.endDate
        when {
            isStart && isEnd -> if (holiday) onDrawSingleScheme(canvas, calendar, x, y, day) else onDrawSingle(canvas, calendar, x, y, day)
            isStart -> if (holiday) onDrawStartScheme(canvas, calendar, x, y, day) else onDrawStart(canvas, calendar, x, y, day)
            isEnd -> if (holiday) onDrawEndScheme(canvas, calendar, x, y, day) else onDrawEnd(canvas, calendar, x, y, day)
            helper.isInRange(calendar) -> when {
                holiday -> onDrawInRangeScheme(canvas, calendar, x, y, day)
                calendar.isWeekend -> onDrawInRangeHighlight(canvas, calendar, x, y, day)
                else -> onDrawInRangeText(canvas, calendar, x, y, day)
            }
            holiday -> onDrawScheme(canvas, calendar, x, y, day)
            calendar.isWeekend -> onDrawHighlight(canvas, calendar, x, y, day)
            else -> onDrawText(canvas, calendar, x, y, day)
        }
        // Prices go on top of the day's drawing, on selectable days only.
        helper.extras?.let {
            onDrawPrice(canvas, calendar, it, x, y, day)
        }
    }

    /** 区间只有一天（起止同日），有节假日 */
    protected abstract fun onDrawSingleScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间只有一天（起止同日） */
    protected abstract fun onDrawSingle(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间起始日，有节假日 */
    protected abstract fun onDrawStartScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间起始日 */
    protected abstract fun onDrawStart(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间结束日，有节假日 */
    protected abstract fun onDrawEndScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间结束日 */
    protected abstract fun onDrawEnd(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间内部，有节假日 */
    protected abstract fun onDrawInRangeScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间内部的周末 */
    protected abstract fun onDrawInRangeHighlight(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间内部的普通日期 */
    protected abstract fun onDrawInRangeText(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间外，有节假日 */
    protected abstract fun onDrawScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间外的周末 */
    protected abstract fun onDrawHighlight(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 区间外的普通日期 */
    protected abstract fun onDrawText(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /** 不可选日期 */
    protected abstract fun onDrawDisabled(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /**
     * 价格；lowerPriceInfo 为 helper.extras
     */
    protected abstract fun onDrawPrice(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        lowerPriceInfo: Map<String, Any>,
        x: Int,
        startY: Int,
        day: Int
    )
}
