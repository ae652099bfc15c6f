/*
 * Kotlin fun interface, so a lambda can implement it; both dates are nullable.
 */
package listener

import com.talrarix.base.model.calendar.CalendarBaseModel

/**
 * 范围日历的选择回调：只选了开始日期时 endDate 为 null
 */
fun interface OnSelectDateListener {
    fun onDateSelected(startDate: CalendarBaseModel?, endDate: CalendarBaseModel?)
}
