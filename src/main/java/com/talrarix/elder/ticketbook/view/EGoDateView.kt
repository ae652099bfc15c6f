/*
 * Holds the departure date for the ticket query screen and shows it with its weekday. On
 * construction it defaults to the day after the current date. Tapping opens a calendar seeded with
 * this date and the activity's back date. In single-trip mode the pick updates only this view;
 * otherwise the two-date result is handed to the activity's setDates. The host must be an
 * ETicketQryActivity.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.util.AttributeSet
import app.booking.DateFormatter
import app.util.DateUtils
import com.talrarix.base.model.calendar.CalendarBaseMonthModel
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEqrydateGoBinding
import com.talrarix.elder.dialog.calendar.ui.DialogCalendar
import com.talrarix.elder.dialog.calendar.ui.DialogCalendarTwo
import com.talrarix.elder.ticketbook.ui.ETicketQryActivity

// 出发日期选择
class EGoDateView(context: Context, set: AttributeSet?) : BaseConstraintLayout<LayoutEqrydateGoBinding>(context, set) {
    private var date : String? = null
    var mEditTextListener: (() -> Unit)? = null

    init {
        binding.apply {
            initListeners()
        }
    }

    private fun showCalendar() {
        val eqryActivity = context as ETicketQryActivity
        CalendarBaseMonthModel.simpleMonth(getDate(),eqryActivity.getBackDate(),DateUtils.getCurrentDate(),0,12).apply {
            // A single trip needs only one date, so DialogCalendar writes straight into this view.
            // A round trip goes through the activity so that both date views change together.
            if (eqryActivity.isSingleTrip) {
                DialogCalendar.show(eqryActivity,eqryActivity.createCalendarModel(),this) {
                    setDateInfo(it)
                }
            } else {
                DialogCalendarTwo.show(eqryActivity,eqryActivity.createCalendarModel(),this) {startDate,endDate ->
                    eqryActivity.setDates(startDate,endDate)
                }
            }
        }
    }
    fun LayoutEqrydateGoBinding.initListeners() {
//        默认当前日期的后一天
        setDateInfo(DateUtils.addDays(DateUtils.getCurrentDate(),1))
        setOnClickListener {
            showCalendar()
        }
    }
    /**
     * This is true from construction onward unless the default date string comes back empty.
     */
    fun hasDate() : Boolean = date.isNullOrEmpty().not()

    fun getContent(): String = DateFormatter.formatDateWithWeekday(context,date,DateUtils.chineseDateFormat)


    fun getDate(): String  = date ?: ""

    /**
     * A null or empty value keeps the previous date, but mEditTextListener is still invoked.
     */
    fun setDateInfo(dateInfo:String?) {
        dateInfo?.apply {
            if (this.isNotEmpty()) {
                date = this
                binding.tvStartDate.text = DateFormatter.formatDateWithWeekday(context,date)
            }
        }
        mEditTextListener?.invoke()
    }

}
