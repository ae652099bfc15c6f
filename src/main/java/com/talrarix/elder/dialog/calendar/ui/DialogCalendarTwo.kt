/*
 * Shows a round-trip date picker on a range calendar, with the lowest price for each day loaded
 * through the presenter. show() stores the callback and puts the route model and month model into
 * the arguments. onBindingCreated builds the RangeCalendarView, adapter, default range and labels
 * from the month model, and onPresenterCreated uses the route model to request prices. The prices
 * arrive through onLowerPriceLoaded and become the helper's extras. startDate and backDate are
 * shared by the selection handler, the price request and the radio button labels.
 */
package com.talrarix.elder.dialog.calendar.ui

import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.CalendarDateUtils
import listener.OnSelectDateListener
import calendar.RangeCalendarView
import ui.CalendarTwoView
import com.talrarix.base.model.calendar.CalendarBaseModel
import com.talrarix.base.model.calendar.CalendarBaseMonthModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.decoration.MonthEDecoration
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.calendar.CalendarEModel
import com.talrarix.elder.databinding.FragmentErangeCalendarBinding
import com.talrarix.elder.dialog.calendar.adapter.CalendarETwoAdapter
import com.talrarix.elder.dialog.calendar.presenter.CalendarTwoPresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogCalendarTwo : BaseEDialog<CalendarTwoPresenter, FragmentErangeCalendarBinding>(),
    CalendarTwoView {

    /**
     * Holds the selected range and the extras price map; the adapter gets this same instance, so
     * it reads both when it redraws.
     */
    private lateinit var calendarHelper: RangeCalendarView
    private lateinit var calendarAdapter: CalendarETwoAdapter
    /**
     * Both start as the month model's preselected dates and are then replaced by toPrice() strings
     * from later picks.
     */
    private var startDate: String? = null
    private var backDate: String? = null
    /**
     * Assigned only in show(). A completed range invokes it when set; a dialog the system
     * recreates has none.
     */
    private lateinit var listener: (startDate: String, backDate: String) -> Unit


    /**
     * The whole map is replaced rather than merged, and then every item is redrawn.
     */
    override fun onLowerPriceLoaded(lowerPriceMap: Map<String, Any>) {
        calendarHelper.extras = lowerPriceMap
        calendarAdapter.notifyDataSetChanged()
    }

    override fun CalendarTwoPresenter.onPresenterCreated() {

        // A missing argument makes this cast throw, because the null from arguments?. is cast to a
        // non-null type.
        val calendarModel =
            arguments?.getSerializable("calendarModel") as CalendarEModel
        val defaultMonthModel =
            arguments?.getSerializable("defaultMonthModel") as CalendarBaseMonthModel

        val org = calendarModel.org ?: ""
        val dst = calendarModel.dst ?: ""
        val orgTrans = calendarModel.orgTrans ?: ""
        val dstTrans = calendarModel.dstTrans ?: ""
        // Without both an origin and a destination no request is sent, and the existing extras
        // stay in place.
        if (org.isNotEmpty() && dst.isNotEmpty()) {
            val params = HashMap<String, Any?>().apply {
                put("org", org)
                put("dst", dst)
                // Any value other than "1", including a null mapped to "", is sent as "0".
                put("isTransOrg", if (orgTrans == "1") "1" else "0")
                put("isTransDst", if (dstTrans == "1") "1" else "0")
                // After a new start date is picked, startDate is set, so the request that follows
                // uses that date instead of the default.
                put("date", startDate ?: defaultMonthModel.selectDate ?: "")
                put("rtType", "1")//往返
            }
            fetchCalendar(params)
        }
    }

    override fun FragmentErangeCalendarBinding.onBindingCreated() {
// 加载动画动画
        windowAnimation = R.style.DialogBaseAnimation
        val title =
            String.format(
                getString(R.string.string_small_small),
                getString(R.string.date_selection),
                getString(R.string.dep_and_arr_is_local_time)
        )
        val span = Html.fromHtml(title)

        toolbarModel = ToolbarModel(span)


        val defaultMonthModel =
            arguments?.getSerializable("defaultMonthModel") as CalendarBaseMonthModel
        calendarHelper = RangeCalendarView(
            activity,
            defaultMonthModel.max,
            defaultMonthModel.min,
            true
        )
        calendarAdapter = CalendarETwoAdapter(defaultMonthModel.month!!, calendarHelper)
        // The !! makes both preselected dates required; either one being null throws here.
        calendarHelper.startDate =
            CalendarBaseModel.getInstance(defaultMonthModel.selectDate!!)
        calendarHelper.endDate =
            CalendarBaseModel.getInstance(defaultMonthModel.selectBackDate!!)
        val dateModel = CalendarDateUtils.parseCalendarModel(defaultMonthModel.selectDate)
        calendarHelper.setOnSelectDateListener(object : OnSelectDateListener {
            override fun onDateSelected(startModel: CalendarBaseModel?, endModel: CalendarBaseModel?) {
                // 选择日期
                // 两个日期，代表已经选择好了
                if (endModel != null) {
                    // 选择了两个日期
                    backDate = endModel.toPrice()
                    // A null start model reaches the listener as an empty string.
                    val startDate = startModel?.toPrice() ?: ""
                    if (::listener.isInitialized) listener.invoke(startDate, endModel.toPrice())
                    // lifecycleScope cancels this coroutine if the dialog is destroyed during the
                    // 200 ms wait, and then dismiss() is skipped.
                    lifecycleScope.launch {
                        delay(200)
                        dismiss()
                    }
                    // The label updates at once, before the delayed dismissal.
                    updateDateText(this@onBindingCreated, false)
                } else {
                    // 只选择了开始日期
                    startDate = startModel!!.toPrice()
                    updateDateText(this@onBindingCreated, true)
                    // This repeats the price request for the newly picked start date. The extras
                    // are then cleared so return-date prices from the earlier range are not shown.
                    presenterInstance.onPresenterCreated()
                    // 清空返回日期的最低价格
                    calendarHelper.extras = HashMap<String, Any>()

                }
                // Runs in both branches, so the new selection and the cleared or current prices
                // are redrawn together.
                calendarAdapter.notifyDataSetChanged()
            }
        })
        recylerView.addItemDecoration(
            MonthEDecoration(
                hostActivity, defaultMonthModel.month!!.toMutableList()
            )
        )
        recylerView.adapter = calendarAdapter
        // 选中默认
        for (index in 0 until defaultMonthModel.month!!.size) {
            if (defaultMonthModel.month!![index][0] == dateModel!!.year &&
                defaultMonthModel.month!![index][1] == dateModel.month
            ) {
                recylerView.scrollToPosition(index)
                break
            }
        }
        startDate = defaultMonthModel.selectDate
        backDate = defaultMonthModel.selectBackDate
        // isGo decides which button starts checked; both labels show their dates from the start.
        rgInfo.check(if (defaultMonthModel.isGo) R.id.rb_start_date else R.id.rb_back_date)
        rbStartDate.text = getString(R.string.go_ticket_date) + "\n" + startDate
        rbBackDate.text = getString(R.string.string_back_date) + "\n" + backDate
    }

    /**
     * Only the label for the given mode is rewritten, and checking that button moves the radio
     * group's selection to it.
     */
    private fun updateDateText(binding: FragmentErangeCalendarBinding, isStartDateMode: Boolean) {
        if (isStartDateMode) {
            binding.rbStartDate.text = getString(R.string.go_ticket_date) + "\n" + startDate
            binding.rbStartDate.isChecked = true
        } else {
            binding.rbBackDate.text = getString(R.string.string_back_date) + "\n" + backDate
            binding.rbBackDate.isChecked = true
        }
    }

    companion object {
        fun show(
            activity: AppCompatActivity,
            calendarModel: CalendarEModel,
            monthModel: CalendarBaseMonthModel,
            listener: (startDate: String, backDate: String) -> Unit
        ) {
            return DialogCalendarTwo().apply {
                this.listener = listener
                arguments = buildArguments(calendarModel, monthModel)
            }.showIn(activity, DialogCalendarTwo::class.java.simpleName)
        }

        /**
         * These keys must match the ones read back in onPresenterCreated and onBindingCreated.
         */
        private fun buildArguments(
            calendarModel: CalendarEModel,
            monthModel: CalendarBaseMonthModel
        ): Bundle {
            return Bundle().apply {
                putSerializable("calendarModel", calendarModel)
                putSerializable("defaultMonthModel", monthModel)
            }
        }
    }
}
