/*
 * A single-date calendar holding one selected date. setSelectedDate changes it silently.
 * setSelectedDateNotify also calls the SelectDateChangedListener, but only for a non-null date
 * with a listener set, so clearing to null is never reported.
 */
package calendar

import android.app.Activity
import com.talrarix.base.model.calendar.CalendarBaseModel
import listener.SelectDateChangedListener

/**
 * SingleCalendarView 单选日历控件，用户只能选择单一一个日期
 */
open class SingleCalendarView(context: Activity, maxDate: CalendarBaseModel, minDate: CalendarBaseModel) :
    CalendarViewBase(context, maxDate, minDate) {
    @JvmField
    protected var selectedDate: CalendarBaseModel? = null

    private var selectDateChangedListener: SelectDateChangedListener? = null

    open fun getSelectedDate(): CalendarBaseModel? {
        return selectedDate
    }

    open fun setSelectedDate(selectedDate: CalendarBaseModel?) {
        this.selectedDate = selectedDate
    }

    fun setSelectDateChangedListener(selectDateChangedListeners: SelectDateChangedListener) {
        selectDateChangedListener = selectDateChangedListeners
    }

    open fun setSelectedDateNotify(model: CalendarBaseModel?) {
        selectedDate = model
        if (model != null && selectDateChangedListener != null) {
            selectDateChangedListener!!.onDateChanged(model)
        }
    }
}
