/*
 * A range calendar that builds a start and end date from successive taps in selectDate and reports
 * each change to an optional OnSelectDateListener. The nullable constructor arguments are forced
 * with !! before they reach the base class, so passing null throws. selectDate and isInRange do
 * not consult rangeEnabled.
 */
package calendar

import android.app.Activity
import com.talrarix.base.model.calendar.CalendarBaseModel
import listener.OnSelectDateListener

/**
 * RangeCalendarView 范围日历控件，支持用户选择一段连续日期
 */
open class RangeCalendarView(
    activity: Activity?,
    maxDate: CalendarBaseModel?,
    minDate: CalendarBaseModel?,
    rangeEnable: Boolean
) : CalendarViewBase(activity!!, maxDate!!, minDate!!) {
    private var rangeEnabled = false

    var startDate: CalendarBaseModel? = null

    var endDate: CalendarBaseModel? = null

    private var onSelectDateListener: OnSelectDateListener? = null

    init {
        this.rangeEnabled = rangeEnable
    }

    /**
     * This constructor defaults rangeEnable to false, whereas DefaultRangeCalendarView defaults it
     * to true.
     */
    constructor(activity: Activity?, maxDate: CalendarBaseModel?, minDate: CalendarBaseModel?) :
        this(activity, maxDate, minDate, false)

    fun getRangeEnabled(): Boolean {
        return rangeEnabled
    }

    fun setOnSelectDateListener(listener: OnSelectDateListener?) {
        onSelectDateListener = listener
    }

    /**
     * The first tap sets the start. An earlier date restarts from itself. A later or equal date
     * closes the range. A tap after a complete range starts a new one. For example, taps on days
     * 10, 15 and 12 give start 10 and end 15, then start 12 with no end.
     */
    open fun selectDate(calendar: CalendarBaseModel) {
        if (startDate == null) {
            startDate = calendar
            endDate = null
            if (onSelectDateListener != null) {
                onSelectDateListener!!.onDateSelected(calendar, null)
            }
        } else if (calendar.toInt() < startDate!!.toInt()) {
            startDate = calendar
            endDate = null
            if (onSelectDateListener != null) {
                onSelectDateListener!!.onDateSelected(calendar, null)
            }
        } else if (endDate == null) {
            endDate = calendar
            if (onSelectDateListener != null) {
                onSelectDateListener!!.onDateSelected(startDate, calendar)
            }
        } else {
            startDate = calendar
            endDate = null
            if (onSelectDateListener != null) {
                onSelectDateListener!!.onDateSelected(calendar, null)
            }
        }
    }

    /**
     * Both ends are inclusive, and this is false until an end date exists.
     */
    open fun isInRange(calendar: CalendarBaseModel): Boolean {
        if (startDate == null || endDate == null) {
            return false
        }
        val value = calendar.toInt()
        return startDate!!.toInt() <= value && value <= endDate!!.toInt()
    }
}
