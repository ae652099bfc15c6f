/*
 * Holds what the calendar views share: today's date, the selectable window between minDate and
 * maxDate, cell widths derived from the real screen width, holiday data from ReferenceDataFacade
 * and the ticket-type labels. Dates are compared through CalendarBaseModel.toInt(), and holidays
 * are looked up by the key from toHoliday(). hasHoliday is checked before the direct holiday
 * lookups in getHolidayInfo and getTalkBackText.
 */
package calendar

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import com.talrarix.base.R
import com.talrarix.base.model.calendar.CalendarBaseModel
import app.reference.ReferenceDataFacade
import app.util.AppUtil
import app.util.CalendarDateUtils
import java.util.Date

/**
 * 日历控件基类，包含日历的通用属性和方法
 */
open class CalendarViewBase(
    context: Activity,
    val maxDate: CalendarBaseModel,
    val minDate: CalendarBaseModel
) {
    val today: CalendarBaseModel
    private val screenWidth: Int
    private val context: Context

    var extras: Map<String, Any>? = null
    private var holidayMap: Map<String, Any>? = emptyMap()

    var priceFilter = ""

    val padding: Int = 5

    val cellWidth: Int

    val wideCellWidth: Int

    val columnCount: Int = 7

    private var goText: String
    private var backText: String
    private var goBackText: String

    init {
        val date = Date()
        today = CalendarBaseModel()
        today.year = CalendarDateUtils.formatDate("yyyy", date)
        today.month = CalendarDateUtils.formatDate("MM", date)
        today.day = CalendarDateUtils.formatDate("dd", date)
        today.isCurrentDay = true

        this.context = context
        screenWidth = AppUtil.getRealScreenWidth(context)
        // Seven columns share the width left after eight padding gaps, one before each column and
        // one after the last; a 1080 px screen gives (1080 - 40) / 7 = 148 px, with integer
        // division dropping the remainder.
        cellWidth = (screenWidth - padding * 8) / 7
        // Same gaps spread over five wider cells: (1080 - 40) / 5 = 208 px.
        wideCellWidth = (screenWidth - padding * 8) / 5
        holidayMap = ReferenceDataFacade.getReferenceMap()

        // 追加票型文字初始化
        this.goText = context.getString(R.string.go_ticket)
        this.backText = context.getString(R.string.back_ticket)
        this.goBackText = context.getString(R.string.go_back_string)
    }

    /**
     * Replaces a null holiday map with an empty one, so hasHoliday always has a map to query.
     */
    private fun ensureHolidayMap(): Map<String, Any> {
        if (holidayMap == null) {
            holidayMap = HashMap<String, Any>()
        }
        return holidayMap!!
    }

    fun mGetDayLabel(calendarModel: CalendarBaseModel): String {
        // Equal toInt() values mark the current date, which shows the today label instead of its
        // day number.
        return if (calendarModel.toInt() == today.toInt()) context.getString(R.string.today_string) else calendarModel.day.toString()
    }

    /**
     * holidayLabel 获取假日信息
     */
    fun mGetHolidayLabel(holiday: Map<String, Any>, calendarModel: CalendarBaseModel): String {
        if (calendarModel.toInt() == today.toInt()) {
            return context.getString(R.string.today_string)
        }
        val value = holiday.get("holiday")
        val label = if (value == null) "" else value.toString()
        return if (label.isNotEmpty()) label else calendarModel.day.toString()
    }

    fun mMeasureText(paint: Paint, str: String): Rect {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        return rect
    }

    /**
     * 根据年月日获取当天的假日信息
     */
    fun getHolidayInfo(calendar: CalendarBaseModel): Map<String, Any> {
        if (this.hasHoliday(calendar)) {
            return holidayMap!!.get(calendar.toHoliday()) as Map<String, Any>
        }
        return HashMap<String, Any>()
    }

    fun getWideCellWidthWithPadding(): Int {
        return wideCellWidth + padding
    }

    fun getCellWidthWithPadding(): Int {
        return cellWidth + padding
    }

    /**
     * 根据tap获取对应票型的文字
     *
     * @param tap 票型索引
     * @return 票型对应的文字
     */
    fun getTicketText(tap: Int): String {
        // Index 0 gives the go-back text, 1 the go text and 2 the back text; any other index gives
        // an empty string.
        when (tap) {
            0 -> return goBackText
            1 -> return goText
            2 -> return backText
        }
        return ""
    }

    open fun isSelectable(calendar: CalendarBaseModel): Boolean {
        val value = calendar.toInt()
        // minDate is inclusive and maxDate is exclusive: a date whose toInt() equals maxDate's is
        // not selectable.
        if (minDate.toInt() > value || value >= maxDate.toInt()) {
            return false
        }
        // An empty filter admits every in-range date. Otherwise a date is blocked when its price
        // text occurs in priceFilter, and a null price counts as empty text, which any non-empty
        // filter contains.
        return priceFilter.isEmpty() || !priceFilter.contains(calendar.toPrice() ?: "")
    }

    fun getTalkBackText(calendarModel: CalendarBaseModel): String {
        if (this.hasHoliday(calendarModel)) {
            val holiday = holidayMap!!.get(calendarModel.toHoliday()) as Map<String, Any>
            return calendarModel.toTalkBack() + "  " + (if (holiday.get("holiday") == null) "" else holiday.get("holiday")).toString() + " " + (if (holiday.get("rest") == null) "" else holiday.get("rest")).toString()
        }
        return calendarModel.toTalkBack()
    }

    fun hasHoliday(calendar: CalendarBaseModel): Boolean {
        // Any exception during the lookup is swallowed and reported as no holiday.
        try {
            val holidayMap = ensureHolidayMap()
            val holidayKey = calendar.toHoliday() ?: ""
            if (holidayMap.containsKey(holidayKey)) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 设置需要追加的票型文字
     *
     * @param goString        去程文字
     * @param goAndBackString 往返文字
     * @param backString      返程文字
     */
    fun setTicketTexts(goString: String, goAndBackString: String, backString: String) {
        // The parameters come as go, go-and-back and back, but getTicketText indexes them as 0
        // go-back, 1 go and 2 back.
        this.goText = goString
        this.backText = backString
        this.goBackText = goAndBackString
    }
}
