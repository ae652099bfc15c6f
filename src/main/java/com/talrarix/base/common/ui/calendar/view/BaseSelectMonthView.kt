/*
 * Base view for one month page of calendar days. A click on a day stores that day as the selection
 * through the inherited helper and then redraws. drawDay then picks one of eight abstract draw
 * hooks for each cell, based on whether the day is selectable, a holiday, selected or a weekend
 * day. Subclasses supply only the hook bodies. The selection lives in helper, so onClick must call
 * setSelectedDateNotify before invalidate for the next drawing pass to see the new day.
 */
package com.talrarix.base.common.ui.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import calendar.SingleCalendarView
import com.talrarix.base.model.calendar.CalendarBaseModel

abstract class BaseSelectMonthView<T : SingleCalendarView> : BaseAirCalendarView<T> {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onClick(v: View) {
        // When index is null there is no day under the click, so nothing happens.
        val index = index ?: return
        val helper = helper
        // Days the helper does not accept as selectable are ignored, so the selection can only
        // ever hold a selectable day.
        val selectableDays = helper.isSelectable(index)
        if (!selectableDays) {
            return
        }
        // A day whose month or year differs from this view's month and year is not selected from
        // this page, even if it is selectable.
        if (index.month != month || index.year != year) {
            return
        }
        // The day is stored in helper first; invalidate then triggers drawDay, which compares
        // every cell with helper.getSelectedDate() to choose the selected hooks.
        helper.setSelectedDateNotify(index)
        invalidate()
    }

    override fun drawDay(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        x: Int,
        y: Int,
        day: Int
    ) {
        // Precedence for selectable days: holiday first, then selection, then weekend. A selected
        // day with a holiday uses onDrawSelectedScheme, not onDrawSelected.
        if (helper.isSelectable(calendar)) {
            if (helper.hasHoliday(calendar)) {
                if (helper.getSelectedDate() != null && calendar == helper.getSelectedDate()) {
                    onDrawSelectedScheme(canvas, calendar, x, y, day)
                } else {
                    onDrawScheme(canvas, calendar, x, y, day)
                }
            } else if (helper.getSelectedDate() != null && calendar == helper.getSelectedDate()) {
                onDrawSelected(canvas, calendar, x, y, day)
            } else if (calendar.isWeekend) {
                onDrawHighlight(canvas, calendar, x, y, day)
            } else {
                onDrawText(canvas, calendar, x, y, day)
            }
            // Extras are drawn after the day's main hook so they sit on top of it. They are drawn
            // only for selectable days, so a disabled day never gets onDrawPrice.
            helper.extras?.let {
                onDrawPrice(canvas, calendar, it, x, y, day)
            }

        } else {
            // Days that are not selectable skip the selection and weekend checks: a holiday still
            // gets its own disabled look, and every other day gets onDrawDisabled.
            if (helper.hasHoliday(calendar)) {
                onDrawDisabledScheme(canvas, calendar, x, y, day)
            } else {
                onDrawDisabled(canvas, calendar, x, y, day)
            }
        }
    }

    /**
     * 在范围内部件绘制,非边界日。
     */
    protected abstract fun onDrawScheme(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        x: Int,
        startY: Int,
        day: Int
    )

    /**
     * 普通日期绘制。
     */
    protected abstract fun onDrawText(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        x: Int,
        startY: Int,
        day: Int
    )

    /**
     * 日期选中绘制。
     */
    protected abstract fun onDrawSelectedScheme(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        x: Int,
        startY: Int,
        day: Int
    )

    /**
     * 边界日期绘制。
     */
    protected abstract fun onDrawSelected(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        x: Int,
        startY: Int,
        day: Int
    )


    /**
     * 禁用、但范围内部件绘制,非边界日期绘制。
     */
    protected abstract fun onDrawDisabledScheme(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        x: Int,
        startY: Int,
        day: Int
    )

    /**
     * 禁用日期绘制。
     */
    protected abstract fun onDrawDisabled(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        x: Int,
        startY: Int,
        day: Int
    )

    /**
     * 周末日期绘制。
     */
    protected abstract fun onDrawHighlight(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        x: Int,
        startY: Int,
        day: Int
    )

    /**
     * 附加信息绘制。
     */
    protected abstract fun onDrawPrice(
        canvas: Canvas,
        calendar: CalendarBaseModel,
        calendarExtras: Map<String, Any>,
        x: Int,
        startY: Int,
        day: Int
    )
}
