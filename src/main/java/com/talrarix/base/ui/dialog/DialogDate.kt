/*
 * Shows a wheel date picker configured from a DateModel that arrives through the fragment
 * arguments. bindContent parses the model's start, end and initial dates with the model's own
 * format. Unparsable or missing values fall back to fixed bounds, and the initial date is clamped
 * into that range. Scrolling the wheel records a Date, and Confirm returns that date, or the
 * initial one if the wheel never reported a change, as both a Date and a string in the same
 * format. Cancel and taps on the backdrop just dismiss.
 */
package com.talrarix.base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.booking3.AppTypeManager
import picker.OnDateSelectedListener
import com.talrarix.base.common.widget.wheel.WheelView
import com.talrarix.base.databinding.DialogBaseDateBinding
import com.talrarix.base.model.base.DateModel
import com.talrarix.base.ui.BaseDialog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@NBSInstrumented
class DialogDate : BaseDialog() {

    /**
     * Set in bindContent from the "dateModel" argument. It stays uninitialized if that argument is
     * missing.
     */
    private lateinit var dateModel: DateModel
    /**
     * Receives the chosen Date and its text formatted with dateModel.dateFormat. It is not stored
     * in the arguments.
     */
    var onDateSelected: ((date: Date, selectedDate: String) -> Unit)? = null

    private lateinit var binding: DialogBaseDateBinding

    /**
     * Updated by the picker's listener. It is null until the wheel reports a selection, which
     * makes confirm fall back to the initial calendar.
     */
    var selectedDate: Date? = null

    private fun onOutsideClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Formats with the same sdf used for parsing, so the returned string matches the input format,
     * e.g. "yyyy-MM-dd" gives "2020-03-05".
     */
    private fun onConfirmClick(selectedCalendar: Calendar, sdf: SimpleDateFormat, view: View) {
        // 返回用户选择
        val date = selectedDate ?: selectedCalendar.time
        val selectedDateStr = sdf.format(date)
        onDateSelected?.invoke(date, selectedDateStr)
        dismiss()
    }

    /**
     * Returns before any view setup when no DateModel was passed, which leaves an unconfigured
     * picker on screen.
     */
    override fun bindContent() {
        // 获取参数
        dateModel = arguments?.getParcelable("dateModel") ?: return
        // Locale.ROOT keeps parsing and formatting independent of the device language.
        val sdf = SimpleDateFormat(dateModel.dateFormat, Locale.ROOT)

        // 设置日期范围
        val minDate: Calendar = try {
            // A null startDate or a null parse result throws from the !! and lands in the catch,
            // just like a parse error.
            Calendar.getInstance().apply {
                time = sdf.parse(dateModel.startDate!!)!!
            }
        } catch (e: Exception) {
            // Calendar months are zero-based, so this is 1 January 1900. The time of day stays at
            // the current time.
            Calendar.getInstance().apply { set(1900, 0, 1) }
        }

        val maxDate: Calendar = try {
            Calendar.getInstance().apply {
                time = sdf.parse(dateModel.endDate!!)!!
            }
        } catch (e: Exception) {
            Calendar.getInstance().apply { set(2099, 11, 31) }
        }

        // 设置默认选中日期
        val selectedCalendar: Calendar = try {
            // Clamps into [minDate, maxDate]. With start 2020-01-01, end 2020-12-31 and selected
            // 2021-03-05, the default becomes 2020-12-31. A failed parse uses minDate instead.
            Calendar.getInstance().apply {
                time = sdf.parse(dateModel.selectedDate!!)!!
                // 确保默认日期在允许的范围内
                if (this.time < minDate.time) this.time = minDate.time
                else if (this.time > maxDate.time) this.time = maxDate.time
            }
        } catch (e: Exception) {
            // 使用最小日期作为默认日期
            Calendar.getInstance().apply { time = minDate.time }
        }

        // 设置滚轮选择器
        binding.datePickerView.setYearRange(minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR))
        // HIDE_ITEM is the style for entries outside the min/max range. The year range set above
        // limits the year wheel to the same years.
        binding.datePickerView.setDateRange(minDate, maxDate, WheelView.ItemStyle.HIDE_ITEM)
        binding.datePickerView.setSelectedDate(selectedCalendar)
        binding.datePickerView.showYear = dateModel.yearVisible
        binding.datePickerView.showMonth = dateModel.monthVisible
        binding.datePickerView.showDay = dateModel.dayVisible
        // Only records the scrolled date. Nothing is returned until Confirm.
        binding.datePickerView.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int, date: Date) {
                selectedDate = date
            }
        })
        // 设置标题
        binding.tvTitle.text = dateModel.title


        binding.viewMatchParent.setOnClickListener(::onOutsideClick)
        binding.tvCancel.setOnClickListener(::onCancelClick)
        // Captures the initial calendar and formatter so confirm can fall back to them.
        binding.tvConfirm.setOnClickListener { onConfirmClick(selectedCalendar, sdf, it) }

        // The elder build uses larger text throughout; all other builds use the standard sizes.
        if (AppTypeManager.isElderApp()) {
            binding.tvTitle.setTextSize(23F)
            binding.tvCancel.setTextSize(20F)
            binding.tvConfirm.setTextSize(20F)
            binding.datePickerView.setRightTextSize(23F)
            binding.datePickerView.setTextSize(25F)
        }else{
            binding.tvTitle.setTextSize(17F)
            binding.tvCancel.setTextSize(15F)
            binding.tvConfirm.setTextSize(15F)
            binding.datePickerView.setRightTextSize(15F)
            binding.datePickerView.setTextSize(17F)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding if the view is created again, instead of inflating a new one.
        if (!::binding.isInitialized) {
            binding = DialogBaseDateBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun show(
            activity: AppCompatActivity,
            dateModel: DateModel,
            callback: ((date: Date, selectedDate: String) -> Unit)?
        ) {
            val dialog = DialogDate()
            val bundle = Bundle()
            bundle.putParcelable("dateModel", dateModel)
            dialog.arguments = bundle
            // The callback is set only on this instance, while the model travels in the arguments
            // bundle.
            dialog.onDateSelected = callback
            dialog.show(activity.supportFragmentManager, DialogDate::class.java.simpleName)
        }
    }
}
