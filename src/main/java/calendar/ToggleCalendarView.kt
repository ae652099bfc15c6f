/*
 * A single-date calendar with an extra enabled flag, false by default, that is only stored and
 * read back through its setter and getter.
 */
package calendar

import android.app.Activity
import com.talrarix.base.model.calendar.CalendarBaseModel

/**
 * ToggleCalendarView 可切换启用状态的单选日历控件
 */
open class ToggleCalendarView(context: Activity, maxDate: CalendarBaseModel, minDate: CalendarBaseModel) :
    SingleCalendarView(context, maxDate, minDate) {
    private var enabled = false

    fun setEnabled(mEnabled: Boolean) {
        this.enabled = mEnabled
    }

    fun getEnabled(): Boolean {
        return enabled
    }
}
