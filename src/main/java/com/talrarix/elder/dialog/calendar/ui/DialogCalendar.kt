/*
 * Shows a date-picking calendar as a dialog, built from the serialized models placed in its
 * arguments Bundle. The companion's show attaches the callback and arguments before showing.
 * onBindingCreated builds a ToggleCalendarView from the month model, hands it to the adapter and
 * scrolls to the selected month. onPresenterCreated may request prices, which come back through
 * updateLowerPrice and redraw the grid; picking a date reports it and closes the dialog.
 */
package com.talrarix.elder.dialog.calendar.ui

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import app.util.CalendarDateUtils
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.calendar.CalendarBaseModel
import com.talrarix.base.model.calendar.CalendarBaseMonthModel
import listener.SelectDateChangedListener
import calendar.ToggleCalendarView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.decoration.MonthEDecoration
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.calendar.CalendarEModel
import com.talrarix.elder.databinding.FragmentECalendarBinding
import com.talrarix.elder.dialog.calendar.adapter.CalendarEAdapter
import com.talrarix.elder.dialog.calendar.presenter.CalendarPresenter
import ui.CalendarView
import java.util.HashMap

/**
 *  航班列表日历，弹框样式
 */
class DialogCalendar : BaseEDialog<CalendarPresenter, FragmentECalendarBinding>(), CalendarView {

    companion object {
        fun show(
            activity: AppCompatActivity,
            model: CalendarEModel,
            defaultMonthModel: CalendarBaseMonthModel,
            taskCallBack: (String) -> Unit,
        ) {
            // The callback and arguments are set before showIn, so both are in place when the
            // binding and presenter hooks later read them.
            DialogCalendar().apply {
                setDateCallback(taskCallBack)
                arguments = createArguments(model, defaultMonthModel)
            }.showIn(activity, DialogCalendar::class.java.simpleName)
        }
    }

    /**
     * The Bundle keys must match the keys read back in onBindingCreated and onPresenterCreated.
     */
    fun createArguments(model: CalendarEModel, defaultMonthModel: CalendarBaseMonthModel): Bundle {
        return Bundle().also {
            it.putSerializable("calendarModel", model)
            it.putSerializable("defaultMonthModel", defaultMonthModel)
        }
    }

    private lateinit var monthHelper: ToggleCalendarView
    private lateinit var calendarAdapter: CalendarEAdapter
    private lateinit var dateCallback: (selectDate: String) -> Unit

    /**
     * The whole price map replaces the helper's extras, and the full refresh makes every visible
     * cell rebind against it.
     */
    override fun updateLowerPrice(lowerPriceInfo: Map<String, Any?>) {
        monthHelper.extras = lowerPriceInfo as Map<String, Any>
        calendarAdapter.notifyDataSetChanged()
    }

    override fun FragmentECalendarBinding.onBindingCreated() {
        windowAnimation = R.style.DialogBaseAnimation
        toolbarModel = ToolbarModel(
            Html.fromHtml(
                String.format(
                    getString(R.string.string_small_small),
                    getString(R.string.date_selection),
                    getString(R.string.dep_and_arr_is_local_time),
                ),
            ),
        )
        // The max, min and month fields must be non-null here, since the !! operators throw
        // otherwise.
        val defaultModel = arguments?.getSerializable("defaultMonthModel") as CalendarBaseMonthModel
        monthHelper = ToggleCalendarView(hostActivity, defaultModel.max!!, defaultModel.min!!)
        // An unparseable or missing selectDate falls back to a default CalendarBaseModel.
        val currentDay = CalendarDateUtils.parseDate(defaultModel.selectDate) ?: CalendarBaseModel()
        monthHelper.setSelectedDateNotify(currentDay)
        calendarAdapter = CalendarEAdapter(defaultModel.month!!, monthHelper)
        monthHelper.setSelectDateChangedListener(object : SelectDateChangedListener {
            override fun onDateChanged(calendar: CalendarBaseModel) {
                calendarAdapter.notifyDataSetChanged()
                // dateCallback is lateinit, so this check avoids an access exception when
                // setDateCallback was never called.
                if (this@DialogCalendar::dateCallback.isInitialized && monthHelper.getSelectedDate() != null) {
                    dateCallback(monthHelper.getSelectedDate()!!.toPrice())
                }
                // The dialog closes on every date change, even when no callback receives the date.
                dismiss()
            }
        })
        recylerviewCalendar.addItemDecoration(MonthEDecoration(hostActivity, defaultModel.month!!.toMutableList()))
        recylerviewCalendar.adapter = calendarAdapter
        // Each month entry holds its year at index 0 and its month at index 1. The first entry
        // matching the selected date is scrolled to. If none matches, the list keeps its initial
        // position.
        defaultModel.month!!.let {
            for (i in it.indices) {
                if (it[i][0] == monthHelper.getSelectedDate()!!.year &&
                    it[i][1] == monthHelper.getSelectedDate()!!.month
                 ) {
                    recylerviewCalendar.scrollToPosition(i)
                    break
                }
            }
        }
    }

    override fun CalendarPresenter.onPresenterCreated() {
        (arguments?.getSerializable("calendarModel") as CalendarEModel).let {
            // Prices are fetched only when requested and both org and dst are non-empty. The
            // transfer flags become "1" only for an exact "1", and null or any other value becomes
            // "0".
            if (it.isQryLowPrice) {
                val org = it.org?.toString().orEmpty()
                val dst = it.dst?.toString().orEmpty()
                if (org.isNotEmpty() && dst.isNotEmpty()) {
                    HashMap<String, Any>().also { map ->
                        map["org"] = org
                        map["dst"] = dst
                        map["isTransOrg"] = if (TextUtils.equals(it.orgTrans, "1")) "1" else "0"
                        map["isTransDst"] = if (TextUtils.equals(it.dstTrans, "1")) "1" else "0"
                        fetchCalendar(map)
                    }
                }
            }
        }
    }

    override fun FragmentECalendarBinding.onBindingReady() {
        // The left toolbar button closes the dialog without reporting any date.
        toolbar.tvLeft.setOnClickListener { this@DialogCalendar.dismiss() }
    }

    /**
     * This must run before a date is picked for the choice to be delivered.
     */
    fun setDateCallback(callBack: (String) -> Unit) {
        this.dateCallback = callBack
    }
}
