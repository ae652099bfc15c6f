/*
 * Kotlin fun interface taking one non-null date, so a lambda can implement it.
 */
package listener

import com.talrarix.base.model.calendar.CalendarBaseModel

/**
 * 单选日历的选择回调
 */
fun interface SelectDateChangedListener {
    fun onDateChanged(calendar: CalendarBaseModel)
}
