/*
 * Shows a dialog for picking a date and time within bounds taken from a DateTimeModel, and hands
 * the result to a callback. show puts the model in the fragment arguments, and bindContent reads
 * it back, parses the start, end and selected strings with the model's date format, and sets up
 * the date and time wheels. Both wheel listeners rebuild the shared calendar from the two pickers.
 * When hasLimit is set, they also call refreshTimeWheels to narrow the hour and minute ranges on
 * the start day. Confirm formats the calendar with the same pattern and passes both forms to the
 * callback.
 */
package com.talrarix.base.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.booking3.AppTypeManager
import app.util.StringUtils
import com.talrarix.base.common.widget.wheel.WheelView
import com.talrarix.base.databinding.DialogBaseDateTimeBinding
import com.talrarix.base.model.base.DateTimeModel
import com.talrarix.base.ui.BaseDialog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import picker.OnDateSelectedListener
import picker.OnTimeSelectedListener

@NBSInstrumented
class DialogDateTime : BaseDialog(){
    private lateinit var mBinding: DialogBaseDateTimeBinding
    private lateinit var dateTimeModel: DateTimeModel
    var callback: ((date: Date, dateStr: String) -> Unit)? = null
    val calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding instead of inflating a second view hierarchy.
        if (!this::mBinding.isInitialized) {
            mBinding = DialogBaseDateTimeBinding.inflate(inflater, container, false)
        }
        return mBinding.root
    }

    override fun bindContent() {
        // Without a model in the arguments nothing is bound: no ranges, no listeners and no
        // buttons.
        val model = arguments?.getParcelable<DateTimeModel>("dateTimeModel") ?: return
        dateTimeModel = model

        val sdf = SimpleDateFormat(dateTimeModel.dateFormat, Locale.ROOT)

        // A null startDate makes the !! throw inside the try, so it lands in the same fallback as
        // an unparsable one. set(1900, 0, 1) changes only the year, month and day, so the current
        // time of day stays.
        val startDate: Calendar = try { Calendar.getInstance().apply { time = sdf.parse(dateTimeModel.startDate!!) as Date }
        } catch (e: Exception) { Calendar.getInstance().apply { set(1900, 0, 1) } }

        // Months are zero-based, so set(2099, 11, 31) is the last day of December 2099.
        val endDate: Calendar = try {
            val en=Calendar.getInstance().apply {
                time = sdf.parse(dateTimeModel.endDate!!) as Date
            }
            en
        } catch (e: Exception) { Calendar.getInstance().apply {
            set(2099, 11, 31)
        } }

        // A selection outside the bounds is pulled to the nearer bound. A missing or unparsable
        // selection falls back to the start.
        val selectedDate: Calendar = try {
            val select= Calendar.getInstance().apply {
                time = sdf.parse(dateTimeModel.selectedDate!!) as Date
            }
            if(select.time<startDate.time){
                select.time=startDate.time
            }else if(select.time>endDate.time){
                select.time=endDate.time
            }
            select
        } catch (e: Exception) { Calendar.getInstance().apply {
            time = startDate.time
        } }

        // The year range is set before the date range, and dates outside the range use HIDE_ITEM.
        mBinding.datePickerView.setYearRange(startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR))
        mBinding.datePickerView.setDateRange(startDate, endDate, WheelView.ItemStyle.HIDE_ITEM)
        mBinding.datePickerView.setSelectedDate(selectedDate)
        mBinding.datePickerView.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int, date: Date) {
                // Ignores the listener's own arguments and rebuilds the calendar from both
                // pickers, so the hour and minute survive a date change.
                calendar.time = mBinding.datePickerView.selectedDate
                calendar.set(Calendar.HOUR_OF_DAY, mBinding.timePickerView.selectedHour)
                calendar.set(Calendar.MINUTE, mBinding.timePickerView.selectedMinute)

                if (dateTimeModel.hasLimit) {
                    refreshTimeWheels()
                }
            }
        })

        mBinding.timePickerView.setSelectedTime(selectedDate, true)
        mBinding.timePickerView.setOnTimeSelectedListener(object : OnTimeSelectedListener {
            override fun onTimeSelected(
                isAmPm: Boolean,
                hourOfDay: Int,
                minute: Int,
                second: Int,
                isHour: Boolean
            ) {
                // Same rebuild as the date listener, so the calendar stays the same no matter
                // which wheel moved last.
                calendar.time = mBinding.datePickerView.selectedDate
                calendar.set(Calendar.HOUR_OF_DAY, mBinding.timePickerView.selectedHour)
                calendar.set(Calendar.MINUTE, mBinding.timePickerView.selectedMinute)

                if (dateTimeModel.hasLimit) {
                    refreshTimeWheels()
                }
            }
        })

        mBinding.tvTitle.text = dateTimeModel.title
        mBinding.viewMatchParent.setOnClickListener { dismiss() }
        mBinding.tvCancel.setOnClickListener { dismiss() }
        // The same sdf is used for parsing and formatting, so dateStr keeps the model's pattern.
        mBinding.tvConfirm.setOnClickListener {
            val date = calendar.time

            val dateStr = sdf.format(date)
            if (callback != null) {
                callback!!.invoke(date, dateStr)
            }
            dismiss()
        }

        // The elder variant uses larger text sizes throughout.
        if (AppTypeManager.isElderApp()) {
            mBinding.tvTitle.setTextSize(23f)
            mBinding.tvCancel.setTextSize(20f)
            mBinding.tvConfirm.setTextSize(20f)
            mBinding.datePickerView.setRightTextSize(23f)
            mBinding.datePickerView.setTextSize(25f)
            mBinding.timePickerView.setRightTextSize(23f)
            mBinding.timePickerView.setTextSize(25f)
        } else {
            mBinding.tvTitle.setTextSize(17f)
            mBinding.tvCancel.setTextSize(15f)
            mBinding.tvConfirm.setTextSize(15f)
            mBinding.datePickerView.setRightTextSize(15f)
            mBinding.datePickerView.setTextSize(17f)
            mBinding.timePickerView.setRightTextSize(15f)
            mBinding.timePickerView.setTextSize(17f)
        }

        // Seeds the calendar so that confirming without touching a wheel returns the clamped
        // selection.
        calendar.time = selectedDate.time


        // Applies the start-day limits once before any wheel moves, and colours the grayed items.
        if (dateTimeModel.hasLimit) {
            refreshTimeWheels()
            mBinding.timePickerView.wheelMinuteView.setGrayItemTextColor(Color.parseColor("#CECED0"))
            mBinding.timePickerView.wheelHourView.setGrayItemTextColor(Color.parseColor("#CECED0"))
        }
    }

    // Restricts the hour and minute wheels so that nothing earlier than the start date can be picked.
    private fun refreshTimeWheels() {
        // The substrings assume fixed positions: characters 0–9 are the day, 11–12 the hour and
        // 14–15 the minute. For example, a start of "…dd 09:30" gives startHH 9 and startmm 30,
        // and a null start gives 0 for both.
        val startDate = dateTimeModel.startDate
        val newFormat = SimpleDateFormat(dateTimeModel.dateFormat, Locale.ROOT)
        val calendarStr: String = newFormat.format(calendar.time)

        val startHH = startDate?.substring(11, 13)?.toInt() ?: 0
        val startmm = startDate?.substring(14, 16)?.toInt() ?: 0

        var hasMin = false
        // On the start day, the hours run from max(minHour, startHH) to maxHour and earlier hours
        // are grayed. The wheel is disabled when startHH equals maxHour, leaving one choice.
        if (StringUtils.contentEquals(calendarStr.substring(0, 10), startDate?.substring(0, 10))) {
            mBinding.timePickerView.wheelHourView.isEnabled = startHH != dateTimeModel.maxHour
            mBinding.timePickerView.wheelHourView.setHourRange(
                Math.max(dateTimeModel.minHour, startHH),
                dateTimeModel.maxHour,
                WheelView.ItemStyle.GRAY_ITEM
            )

            // In the start hour, too, the minutes begin at startmm. With startmm 59 only one
            // minute remains, so the wheel is disabled.
            if (StringUtils.contentEquals(calendarStr.substring(0, 13), startDate?.substring(0, 13))) {
                hasMin = true
                mBinding.timePickerView.wheelMinuteView.isEnabled = startmm != 59
                mBinding.timePickerView.wheelMinuteView.setMinuteRange(
                    Math.max(0, startmm),
                    59,
                    WheelView.ItemStyle.GRAY_ITEM
                )
            }
        } else {
            // On any other day, the full hour range from the model applies.
            mBinding.timePickerView.wheelHourView.isEnabled = true
            mBinding.timePickerView.wheelHourView.setHourRange(
                dateTimeModel.minHour,
                dateTimeModel.maxHour,
                WheelView.ItemStyle.GRAY_ITEM
            )
        }

        // Unless the start-hour branch set it, the minute wheel is reset to 0–59, which undoes a
        // narrower range from an earlier call.
        if (!hasMin) {
            mBinding.timePickerView.wheelMinuteView.isEnabled = true
            mBinding.timePickerView.wheelMinuteView.setMinuteRange(0, 59, WheelView.ItemStyle.GRAY_ITEM)
        }
    }

    companion object {
        @JvmStatic
        fun show(
            activity: AppCompatActivity,
            dateTimeModel: DateTimeModel,
            callback: ((date: Date, dateStr: String) -> Unit)?
        ) {
            // The model goes in under the key "dateTimeModel", the key bindContent reads. The
            // callback is set on the instance, and the class name is the fragment tag.
            val dialog = DialogDateTime()
            val args = Bundle().apply {
                putParcelable("dateTimeModel", dateTimeModel)
            }
            dialog.arguments = args
            dialog.callback = callback
            dialog.show(
                activity.supportFragmentManager,
                DialogDateTime::class.java.simpleName
            )
        }
    }
}
