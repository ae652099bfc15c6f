/*
 * Holds the return date for the ticket query screen and shows it with its weekday. Tapping opens a
 * two-date calendar seeded with the host activity's go date and this view's date, and the chosen
 * pair goes back through the activity's setDates. The host must be an ETicketQryActivity, or the
 * cast in showCalendar throws. Every setDateInfo call fires mEditTextListener, even when the date
 * is left unchanged.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.util.AttributeSet
import app.booking.DateFormatter
import app.util.DateUtils
import com.talrarix.base.model.calendar.CalendarBaseMonthModel
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEqrydateBackBinding
import com.talrarix.elder.dialog.calendar.ui.DialogCalendarTwo
import com.talrarix.elder.ticketbook.ui.ETicketQryActivity

// 返回日期选择
class EBackDateView(context: Context, set: AttributeSet?) : BaseConstraintLayout<LayoutEqrydateBackBinding>(context, set) {
    private var date : String? = null
    var mEditTextListener: (() -> Unit)? = null

    init {
        binding.apply {
            initListeners()
        }
    }

    private fun showCalendar() {
        val eqryActivity = context as ETicketQryActivity
        CalendarBaseMonthModel.simpleMonth(eqryActivity.getGoDate(),getDate(),DateUtils.getCurrentDate(),0,12).apply {
            this.isGo = false
            DialogCalendarTwo.show(eqryActivity,eqryActivity.createCalendarModel(),this) {startDate,endDate ->
                eqryActivity.setDates(startDate,endDate)
            }
        }
    }
    fun LayoutEqrydateBackBinding.initListeners() {
        setOnClickListener {
            showCalendar()
        }
    }
    fun hasDate() : Boolean {
        // A hidden view counts as having a date, so the one-way case always passes this check.
        return if (visibility == VISIBLE) date.isNullOrEmpty().not() else true
    }

    fun updateDate(isVisibility: Boolean, startDate: String) {
        visibility = if (isVisibility) VISIBLE else GONE
        val backDate = getDate()
        // Visibility is applied first. The date is then replaced by the day after startDate when
        // it is empty or when compareDateStrings returns 1.
        if (backDate.isEmpty() || DateUtils.compareDateStrings(startDate,backDate) == 1) {
            setDateInfo(DateUtils.addDays(startDate,1))
        }
    }
    fun getContent():String {
        return DateFormatter.formatDateWithWeekday(context,date,DateUtils.chineseDateFormat)
    }
    fun getDate(): String {
        return date ?: ""
    }
    fun getSelectDate():String {
        // While hidden, this view contributes no return date, even if one is stored.
        return if (visibility == VISIBLE) getDate() else ""
    }

    fun setDateInfo(dateInfo:String?) {
        // A null or empty value keeps the old date and text, but the listener below still fires.
        dateInfo?.apply {
            if (this.isNotEmpty()) {
                date = this
                binding.tvEndDate.text = DateFormatter.formatDateWithWeekday(context,date)
            }
        }
        mEditTextListener?.invoke()
    }

}
