/*
 * Builds the parameters for a month-grid date picker: the selected dates, the selectable bounds
 * min and max, and the ordered list of [year, month] pairs to display. The two simpleMax factories
 * take their bounds from the caller and list months from min's month up to max, or up to a
 * separate display limit. The two simpleMonth factories get the month list from
 * CalendarDateUtils.buildMonthList and derive min and max from the yyyy-MM-dd strings that
 * DateUtils.getDateAfterMonths returns for the before and after offsets. No factory sets isGo or
 * unSelectedDates, so both keep their defaults.
 */
package com.talrarix.base.model.calendar

import app.util.CalendarDateUtils
import app.util.DateUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

/**
 * Each entry in month holds [year, 1-based month], matching CalendarBaseModel.
 */
open class CalendarBaseMonthModel(
    //选中时间
    @JvmField var selectDate: String? = "",

    //选中的返回时间
    @JvmField var selectBackDate: String? = "",

    //结束日期数据
    @JvmField var max: CalendarBaseModel? = null,

    //起始日期数据
    @JvmField var min: CalendarBaseModel? = null,

    /**
     * 需要显示的月份数据[year,month]
     */
    @JvmField var month: List<IntArray>? = null,

    //是否是选择去程
    var isGo: Boolean = true,

    //不可选择的日期
    var unSelectedDates: String = ""
) : Serializable {
    companion object {

        @JvmStatic
        fun simpleMax(selectDate: String, max: CalendarBaseModel, min: CalendarBaseModel): CalendarBaseMonthModel {
            var model = CalendarBaseMonthModel()
            model.selectDate = selectDate
            model.max = max
            model.min = min

            var lists: MutableList<IntArray> = ArrayList<IntArray>()
            // Equal year and month yield exactly one entry; otherwise the count is inclusive, so
            // min 2023-11 and max 2024-02 give 1*12 + (2-11) + 1 = 4 months.
            if (max.year == min.year && max.month == min.month) {
                lists.add(intArrayOf(max.year, max.month))

            } else {
                // 计算月份
                val month = (max.year - min.year) * 12 + (-min.month + max.month) + 1
                val today = Calendar.getInstance()
                today.set(Calendar.YEAR, min.year)
                today.set(Calendar.MONTH, min.month - 1)
                // Pinning the day to 1 stops each one-month step from spilling over a short month,
                // as Jan 31 plus one month would roll past February.
                today.set(Calendar.DAY_OF_MONTH, 1)

                // A max earlier than min makes the count zero or negative, which leaves the list
                // empty.
                if (month > 0) {
                    for (i in 1..month) {
                        lists.add(intArrayOf(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1))
                        // Lenient Calendar carries month index 12 into January of the next year,
                        // so the loop crosses year boundaries: Nov 2023, Dec 2023, Jan 2024, Feb
                        // 2024.
                        today.set(Calendar.MONTH, today.get(Calendar.MONTH) + 1)
                    }
                }
            }

            model.month = lists
            return model
        }

        /**
         * 获取月份显示的数据
         *
         * @param selectDate 上次选中的时间段
         * @param monthBefor  之前月份数量
         * @param monthAfter  之后月份数量
         */
        fun simpleMonth(selectDate: String, selectBackDate: String, startDate: String, monthBefor: Int, monthAfter: Int): CalendarBaseMonthModel {
            var model = CalendarBaseMonthModel()
            model.selectDate = selectDate
            model.selectBackDate = selectBackDate
            // The displayed months come from startDate, but min and max below are computed from
            // the two offsets alone, without startDate.
            model.month = CalendarDateUtils.buildMonthList(startDate, monthBefor, monthAfter)

            val startModel = DateUtils.getDateAfterMonths(-monthBefor)
            val endModel = DateUtils.getDateAfterMonths(monthAfter)

            // Each result must split into at least three numeric parts in the order year, month,
            // day; fewer parts or non-digits throw when indexed or parsed.
            val firsts = startModel.split("-".toRegex()).toTypedArray()
            val ends = endModel.split("-".toRegex()).toTypedArray()

            model.min = CalendarBaseModel().apply {
                this.year = firsts[0].toInt()
                this.month = firsts[1].toInt()
                this.day = firsts[2].toInt()
            }

            model.max = CalendarBaseModel().apply {
                this.year = ends[0].toInt()
                this.month = ends[1].toInt()
                this.day = ends[2].toInt()
            }
            return model
        }

        /**
         * Unlike the other simpleMax, this one lists months only up to maxShowModel, while max
         * still stores the selectable end, so the two limits may differ.
         */
        fun simpleMax(
            selectDate: String,
            max: CalendarBaseModel,
            min: CalendarBaseModel,
            maxShowModel: CalendarBaseModel
        ): CalendarBaseMonthModel {
            val model = CalendarBaseMonthModel()
            model.selectDate = selectDate
            model.max = max
            model.min = min

            val lists: MutableList<IntArray> = ArrayList()
            // The same-month check compares against maxShowModel, and the single entry is taken
            // from min.
            if (maxShowModel.year == min.year && maxShowModel.month == min.month) {
                lists.add(intArrayOf(min.year, min.month))
            } else {
                // 计算月份
                val month = (maxShowModel.year - min.year) * 12 + (-min.month + maxShowModel.month) + 1
                val today = Calendar.getInstance()
                today[Calendar.YEAR] = min.year
                today[Calendar.MONTH] = min.month - 1
                today[Calendar.DAY_OF_MONTH] = 1
                if (month > 0) {
                    for (i in 1..month) {
                        lists.add(intArrayOf(today[Calendar.YEAR], today[Calendar.MONTH] + 1))
                        today[Calendar.MONTH] = today[Calendar.MONTH] + 1
                    }
                }
            }
            model.month = lists
            return model
        }

        fun simpleMonth(
            selectDate: String,
            startDate: String?,
            monthBefor: Int,
            monthAfter: Int
        ): CalendarBaseMonthModel {
            val model = CalendarBaseMonthModel()
            model.selectDate = selectDate
            // A null startDate throws NullPointerException at this assertion; selectBackDate is
            // not set here and keeps its empty default.
            model.month = CalendarDateUtils.buildMonthList(startDate!!, monthBefor, monthAfter)
            val startModel = DateUtils.getDateAfterMonths(-monthBefor)
            val endModel = DateUtils.getDateAfterMonths(monthAfter)
            val firsts =
                startModel.split("-".toRegex()).toTypedArray()
            val ends = endModel.split("-".toRegex()).toTypedArray()
            val monMinModel = CalendarBaseModel().apply {
                year = firsts[0].toInt()
                month = firsts[1].toInt()
                day = firsts[2].toInt()
            }
            model.min = monMinModel
            val monMaxModel = CalendarBaseModel().apply {
                year = ends[0].toInt()
                month = ends[1].toInt()
                day = ends[2].toInt()
            }
            model.max = monMaxModel
            return model
        }
    }
}
