/*
 * A tappable view holding the departure date as a string. It starts at tomorrow, and the allowed
 * range runs from 30 days ago to six months plus one day ahead, computed once when the view is
 * created. A tap opens DialogCalendar bounded by that range; the picked date is stored, its
 * formatted text is shown, and mChangeListener is called. setActivity must be called before the
 * first tap.
 */
package com.talrarix.elder.flight_dynamics.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import app.booking.DateFormatter
import app.util.DateUtils
import com.talrarix.base.model.calendar.CalendarBaseModel
import com.talrarix.base.model.calendar.CalendarBaseMonthModel
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.calendar.CalendarEModel
import com.talrarix.elder.databinding.LayoutEGoDateBinding
import com.talrarix.elder.dialog.calendar.ui.DialogCalendar
import java.util.Calendar

class EGoDateView : BaseConstraintLayout<LayoutEGoDateBinding> {

    /**
     * Assigned only through setActivity. Tapping before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    var mChangeListener: (() -> Unit)? = null
    private lateinit var min: CalendarBaseModel
    private lateinit var max: CalendarBaseModel
    var date: String = ""
        private set

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(binding)
    }

    private fun showDatePicker() {
        // min and max are already set, because init runs from the constructor before any tap can
        // happen.
        val c = CalendarBaseMonthModel.simpleMax(date, max, min)
        DialogCalendar.show(
            activity, CalendarEModel(),
            c
        ) {
            // 选择完日期后回调
            setDateInfo(it)
            mChangeListener?.invoke()
        }
    }

    private fun initDateRange() {
        // 最晚时间为6个月零1天之后
        val maxC = Calendar.getInstance()
        // Calendar clamps the day when adding months. For example, Aug 31 plus 6 months gives Feb
        // 28 in a non-leap year, and the extra day below then gives Mar 1.
        maxC.add(Calendar.MONTH, 6)
        maxC.add(Calendar.DATE, 1)
        max = CalendarBaseModel()
        max.year = maxC[Calendar.YEAR]
        // Calendar months are zero-based, so adding 1 stores them as 1 to 12.
        max.month = maxC[Calendar.MONTH] + 1
        max.day = maxC[Calendar.DATE]
        // 最早时间为30天前
        val minC = Calendar.getInstance()
        // Subtracting days rolls across the year boundary. For example, Jan 10 minus 30 days gives
        // Dec 11 of the previous year.
        minC.add(Calendar.DAY_OF_YEAR, -30)
        min = CalendarBaseModel()
        min.year = minC[Calendar.YEAR]
        min.month = minC[Calendar.MONTH] + 1
        min.day = minC[Calendar.DATE]
    }

    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    fun init(binding: LayoutEGoDateBinding) {
        // The default date is tomorrow as produced by DateUtils, and it is set before the range is
        // built. The range is only used once the picker opens.
        setDateInfo(DateUtils.addDays(DateUtils.getCurrentDate(), 1))
        initDateRange()
        setOnClickListener { showDatePicker() }
    }

    fun setDateInfo(date: String) {
        // An empty date is ignored, so the current date and its text are kept.
        if (date.isEmpty()) return
        this.date = date
        binding.tvGoDate.text = DateFormatter.formatDateWithInsert(context, date, " ")
    }
}
