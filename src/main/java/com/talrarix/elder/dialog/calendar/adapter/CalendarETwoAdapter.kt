/*
 * Adapts a list of months to range-calendar rows. Each item is an IntArray holding the year at
 * index 0 and the month at index 1. Every row's MonthETwoView is attached to the same shared
 * RangeCalendarView.
 */
package com.talrarix.elder.dialog.calendar.adapter

import calendar.RangeCalendarView
import com.talrarix.elder.R
import com.talrarix.elder.dialog.calendar.view.MonthETwoView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 日历数据适配器
 */
class CalendarETwoAdapter(data: List<IntArray>, private val calendarHelper: RangeCalendarView) :
    BaseQuickAdapter<IntArray, BaseViewHolder>(R.layout.item_erange_calender, data) {

    override fun convert(helper: BaseViewHolder, item: IntArray) {
        // 将日历控件设置进绘制类
        val calendarView = helper.getView<MonthETwoView>(R.id.calender_item)
        calendarView.attachCalendar(calendarHelper)
        // An item with fewer than two entries throws here.
        calendarView.setYearMonth(item[0], item[1])
    }

}
