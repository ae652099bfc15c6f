/*
 * Draws each day cell of a month grid used to pick a single date, filling in the per-state drawing
 * hooks of BaseSelectMonthView. How the selected day looks depends on helper.getEnabled(): when
 * true the shared textPaint is switched to a 1 dp stroke before drawSelectedBackground is called
 * and the label is black; when false the paint is left as it is and the label is white.
 * onDrawPrice picks its text color by the same rule, so price and label match on the selected day.
 * The scheme, disabled and highlight variants draw holiday or day labels, with optional rest text,
 * in mSchemeTextColor or gray.
 */
package com.talrarix.elder.dialog.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import calendar.ToggleCalendarView
import com.talrarix.base.common.ui.calendar.view.BaseSelectMonthView
import com.talrarix.base.model.calendar.CalendarBaseModel
import com.talrarix.elder.R
import app.util.dpToPxInt as dpToPx

class MonthEView: BaseSelectMonthView<ToggleCalendarView> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onDrawPrice(canvas: Canvas, calendar: CalendarBaseModel, lowerPriceInfo: Map<String,Any>, x: Int, y: Int, day: Int) {
        val key = calendar.toPrice()
        if (lowerPriceInfo.containsKey(key)) {
            // Each entry must be a map holding "price" and "type"; the cast throws
            // ClassCastException if the stored value is not a Map.
            val priceInfo = lowerPriceInfo[key] as Map<String,Any>
            val offset = getPriceOffset(key)
            // Example: the selected day with getEnabled() false gets white price text to match its
            // white label. Every other case is black, including when nothing is selected, because
            // the null check short-circuits first.
            val color = if (helper.getSelectedDate() != null && (calendar == helper.getSelectedDate())) {
                if (helper.getEnabled()) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
            } else {
                Color.BLACK
            }
            val price = priceInfo["price"]?.toString() ?: ""
            var lowType = ""
            if (!TextUtils.isEmpty(price)) {
                drawPriceText(canvas, this.smallTextPaint, context.getString(R.string.string_rmb) + price, color, x, y, offset)
                // As in the label hooks, the lowest-price mark is only considered once a non-empty
                // price has been drawn, and only "type" equal to "1" after toString() draws it.
                lowType = priceInfo["type"]?.toString() ?: ""
                if ("1" == lowType) {
                    drawLowestPriceMark(canvas, this.smallTextPaint, x, y)
                }
            }
        }
    }

    override fun onDrawScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 显示节假日
        val holidayInfo = helper.getHolidayInfo(calendar)
        drawDayText(canvas, this.holidayPaint, mSchemeTextColor, helper.mGetHolidayLabel(holidayInfo, calendar), x, y)
        val restInfo = holidayInfo["rest"]?.toString() ?: ""
        if (restInfo.isNotEmpty()) {
            drawRestText(canvas, this.smallTextPaint, restInfo, mSchemeTextColor, x, y)
        }
    }

    override fun onDrawText(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 显示日历
        if (calendar.isCurrentDay) {
            drawDayText(canvas, this.textPaint, mSchemeTextColor, helper.mGetDayLabel(calendar), x, y)
        } else {
            drawDayText(canvas, this.textPaint, Color.BLACK, helper.mGetDayLabel(calendar), x, y)
        }
    }

    override fun onDrawSelectedScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 选择时的颜色背景
        val color = if (helper.getEnabled()) {
            // textPaint is shared with later draws, so the STROKE style lasts only until the reset
            // to FILL below. The 1 dp stroke width is not reset and stays on the paint.
            this.textPaint.setStyle(Paint.Style.STROKE)
            this.textPaint.setStrokeWidth(this.dpToPx(1, context))
            Color.BLACK
        } else {
            Color.WHITE
        }
        // The background color is always mSchemeTextColor; only the paint style changes between
        // the enabled and disabled branches.
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y)

        // The reset must come right after the background; left as STROKE, later labels drawn with
        // textPaint would come out as outlines.
        textPaint.style = Paint.Style.FILL
        // 显示节假日
        val holidayInfo = helper.getHolidayInfo(calendar)
        // The label color is the black or white chosen above, not mSchemeTextColor.
        drawDayText(canvas, this.holidayPaint, color, helper.mGetHolidayLabel(holidayInfo, calendar), x, y)
        val restInfo = holidayInfo["rest"]?.toString() ?: ""
        if (!TextUtils.isEmpty(restInfo)) {
            drawRestText(canvas, this.smallTextPaint, restInfo, color, x, y)
        }
    }

    override fun onDrawSelected(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 选择日期时的颜色背景
        val color = if (helper.getEnabled()) {
            this.textPaint.setStyle(Paint.Style.STROKE)
            this.textPaint.setStrokeWidth(this.dpToPx(1, context))
            Color.BLACK
        } else {
            Color.WHITE
        }
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y)
        // Same reset as in onDrawSelectedScheme; here it also matters for the very next line,
        // which draws the day label with textPaint.
        textPaint.style = Paint.Style.FILL
        // 显示日历
        drawDayText(canvas, this.textPaint, color, helper.mGetDayLabel(calendar), x, y)
    }

    override fun onDrawDisabledScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 显示节假日
        val holidayInfo = helper.getHolidayInfo(calendar)
        drawDayText(canvas, this.holidayPaint, Color.GRAY, helper.mGetHolidayLabel(holidayInfo, calendar), x, y)
        // Unlike onDrawScheme, rest text here also requires hasHoliday to be true, even when the
        // holiday info already holds a "rest" value.
        val hasHoliday = helper.hasHoliday(calendar)
        if (hasHoliday) {
            val restInfo = holidayInfo["rest"]?.toString() ?: ""
            if (restInfo.isNotEmpty()) {
                drawRestText(canvas, this.smallTextPaint, restInfo, Color.GRAY, x, y)
            }
        }
    }

    override fun onDrawDisabled(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 显示日历
        drawDayText(canvas, this.textPaint, Color.GRAY, helper.mGetDayLabel(calendar), x, y)
        val hasHoliday = helper.hasHoliday(calendar)
        if (hasHoliday) {
            val holidayInfo = helper.getHolidayInfo(calendar)
            val restInfo = holidayInfo["rest"]?.toString() ?: ""
            if (restInfo.isNotEmpty()) {
                drawRestText(canvas, this.smallTextPaint, restInfo, Color.GRAY, x, y)
            }
        }
    }

    override fun onDrawHighlight(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        drawDayText(canvas, this.textPaint, mSchemeTextColor, helper.mGetDayLabel(calendar), x, y)
    }

}
