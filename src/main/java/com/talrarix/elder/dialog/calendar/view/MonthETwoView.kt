/*
 * Draws each day cell of a month grid used to pick a date range, filling in the per-state drawing
 * hooks of BaseRangeMonthView for start, end, single, in-range, disabled, highlighted and plain
 * days. Start, end and single days fill a selected background in mSchemeTextColor and write their
 * label in white, plus a ticket text from helper.getTicketText with index 1 for start, 2 for end
 * and 0 for single. Days inside the range get a highlightColor background only while
 * helper.getRangeEnabled() is true. The "Scheme" variants show the holiday label drawn with
 * holidayPaint instead of the day label, and onDrawScheme and onDrawInRangeScheme also add the
 * holiday's "rest" text when it is non-empty. Prices are drawn separately by onDrawPrice, whose
 * text color follows whether the day is the range's start or end.
 */
package com.talrarix.elder.dialog.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import calendar.RangeCalendarView
import com.talrarix.base.common.ui.calendar.view.BaseRangeMonthView
import com.talrarix.base.model.calendar.CalendarBaseModel
import com.talrarix.elder.R

class MonthETwoView : BaseRangeMonthView<RangeCalendarView> {

    // Set here as well as in initView: the base constructor calls initView before this initializer runs.
    private var highlightColor : Int = Color.parseColor("#FCEBEB")

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView(context: Context) {
        super.initView(context)
        highlightColor = Color.parseColor("#FCEBEB")
    }

    /**
     * The holiday label replaces the plain day label here, while ticket index 1 is shared with
     * onDrawStart, so both start variants show the same ticket text.
     */
    override fun onDrawStartScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, lowerPriceInfo: Int) {
        drawSelectedBackground(canvas, this.textPaint, mSchemeTextColor, x, y)
        // 显示节假日
        val holidayInfo = helper.getHolidayInfo(calendar)
        drawDayText(canvas, this.holidayPaint, Color.WHITE, helper.mGetHolidayLabel(holidayInfo, calendar), x, y)
        // 显示票务文字
        drawTicketText(canvas, this.smallTextPaint, helper.getTicketText(1), Color.WHITE, x, y)
    }

    override fun onDrawStart(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, lowerPriceInfo: Int) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y)
        // 显示日历
        drawDayText(canvas, this.textPaint, Color.WHITE, helper.mGetDayLabel(calendar), x, y)
        // 显示票务文字
        drawTicketText(canvas, this.smallTextPaint, helper.getTicketText(1), Color.WHITE, x, y)
    }

    /**
     * Ticket index 2 is shared by both end variants, so a range's end day shows the same ticket
     * text whether or not it has holiday data.
     */
    override fun onDrawEndScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, lowerPriceInfo: Int) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y)
        // 显示节假日
        val holidayInfo = helper.getHolidayInfo(calendar)
        drawDayText(canvas, this.holidayPaint, Color.WHITE, helper.mGetHolidayLabel(holidayInfo, calendar), x, y)
        // 显示票务文字
        drawTicketText(canvas, this.smallTextPaint, helper.getTicketText(2), Color.WHITE, x, y)
    }

    override fun onDrawEnd(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, lowerPriceInfo: Int) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y)
        // 显示日历
        drawDayText(canvas, this.textPaint, Color.WHITE, helper.mGetDayLabel(calendar), x, y)
        // 显示票务文字
        drawTicketText(canvas, this.smallTextPaint, helper.getTicketText(2), Color.WHITE, x, y)
    }

    /**
     * Ticket index 0 is shared by both single variants.
     */
    override fun onDrawSingleScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, lowerPriceInfo: Int) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y)
        // 显示节假日
        val holidayInfo = helper.getHolidayInfo(calendar)
        drawDayText(canvas, this.holidayPaint, Color.WHITE, helper.mGetHolidayLabel(holidayInfo, calendar), x, y)
        // 显示票务文字
        drawTicketText(canvas, this.smallTextPaint, helper.getTicketText(0), Color.WHITE, x, y)
    }

    override fun onDrawSingle(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, lowerPriceInfo: Int) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y)
        // 显示日历
        drawDayText(canvas, this.textPaint, Color.WHITE, helper.mGetDayLabel(calendar), x, y)
        // 显示票务文字
        drawTicketText(canvas, this.smallTextPaint, helper.getTicketText(0), Color.WHITE, x, y)
    }

    override fun onDrawPrice(canvas: Canvas, calendar: CalendarBaseModel, lowerPriceInfo: Map<String, Any>, x: Int, y: Int, day: Int) {
        // Prices are looked up by the cell's toPrice() key. A day with no entry, or with a null or
        // empty "price", draws nothing at all, not even the lowest-price mark.
        val key = calendar.toPrice()
        if (lowerPriceInfo.containsKey(key)) {
            // Each entry must be a map holding "price" and "type"; the cast throws
            // ClassCastException if the stored value is not a Map.
            val priceInfo = lowerPriceInfo[key] as Map<String, Any?>
            val offset = getPriceOffset(key)
            // The price turns white on the range's start and end days, whose background is filled.
            val color = if (calendar == helper.startDate || calendar == helper.endDate) Color.WHITE else Color.BLACK
            val price = priceInfo["price"]?.toString() ?: ""
            var lowType = ""
            if (!TextUtils.isEmpty(price)) {
                // Example: a stored price of 128 is drawn as the string_rmb resource followed by
                // "128".
                drawPriceText(canvas, this.smallTextPaint, context.getString(R.string.string_rmb) + price, color, x, y, offset)
                lowType = priceInfo["type"]?.toString() ?: ""
                // "type" is compared through toString(), so a stored "1" or Int 1 both draw the
                // mark, while a Double 1.0 becomes "1.0" and does not.
                if ("1" == lowType) {
                    drawLowestPriceMark(canvas, this.smallTextPaint, x, y)
                }
            }
        }
    }

    override fun onDrawScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, lowerPriceInfo: Int) {
        // 显示节假日
        val holidayInfo = helper.getHolidayInfo(calendar)
        drawDayText(canvas, this.holidayPaint, mSchemeTextColor, helper.mGetHolidayLabel(holidayInfo, calendar), x, y)
        // A missing or null "rest" entry becomes an empty string, so no rest text is drawn for it.
        val restInfo = holidayInfo["rest"]?.toString() ?: ""
        if (restInfo.isNotEmpty()) {
            drawRestText(canvas, this.smallTextPaint, restInfo, mSchemeTextColor, x, y)
        }
    }

    override fun onDrawText(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, lowerPriceInfo: Int) {
        // 显示日历
        if (calendar.isCurrentDay) {
            drawDayText(canvas, this.textPaint, mSchemeTextColor, helper.mGetDayLabel(calendar), x, y)
        } else {
            drawDayText(canvas, this.textPaint, Color.BLACK, helper.mGetDayLabel(calendar), x, y)
        }
    }

    override fun onDrawInRangeText(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 选择时的颜色背景
        if (helper.getRangeEnabled()) {
            drawRangeBackground(canvas, textPaint, highlightColor, x, y)
        }
        // 显示日历
        drawDayText(canvas, this.textPaint, Color.BLACK, helper.mGetDayLabel(calendar), x, y)
    }

    override fun onDrawInRangeScheme(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 选择日期时的颜色背景
        if (helper.getRangeEnabled()) {
            drawRangeBackground(canvas, textPaint, highlightColor, x, y)
        }
        // 显示节假日
        val holidayInfo = helper.getHolidayInfo(calendar)
        drawDayText(canvas, this.holidayPaint, mSchemeTextColor, helper.mGetHolidayLabel(holidayInfo, calendar), x, y)
        val restInfo = holidayInfo["rest"]?.toString() ?: ""
        if (restInfo.isNotEmpty()) {
            drawRestText(canvas, this.smallTextPaint, restInfo, mSchemeTextColor, x, y)
        }
    }

    /**
     * Same background rule as the other in-range hooks, but the label uses mSchemeTextColor
     * instead of black.
     */
    override fun onDrawInRangeHighlight(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 选择日期时的颜色背景
        if (helper.getRangeEnabled()) {
            drawRangeBackground(canvas, textPaint, highlightColor, x, y)
        }
        // 显示日历
        drawDayText(canvas, this.textPaint, mSchemeTextColor, helper.mGetDayLabel(calendar), x, y)
    }

    override fun onDrawDisabled(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 显示日历
        drawDayText(canvas, this.textPaint, Color.GRAY, helper.mGetDayLabel(calendar), x, y)
        // The label is always the plain day label in gray; the rest text is added only when
        // hasHoliday is true and its "rest" entry is non-empty.
        val hasHoliday = helper.hasHoliday(calendar)
        if (hasHoliday) {
            val restInfo = helper.getHolidayInfo(calendar)["rest"]?.toString() ?: ""
            if (restInfo.isNotEmpty()) {
                drawRestText(canvas, this.smallTextPaint, restInfo, Color.GRAY, x, y)
            }
        }
    }

    override fun onDrawHighlight(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, hasScheme: Int) {
        // 显示日历
        drawDayText(canvas, this.textPaint, mSchemeTextColor, helper.mGetDayLabel(calendar), x, y)
    }
}
