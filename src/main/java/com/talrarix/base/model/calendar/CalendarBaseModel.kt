/*
 * Holds one calendar day as a 1-based year, month and day plus display flags, and converts it to a
 * Calendar, epoch millis, an int and zero-padded strings. Equality, hashing and ordering use only
 * year, month and day, and ordering compares the yyyyMMdd text from toString. The companion builds
 * instances from an ISO date string, optionally shifted by a number of days, and uses the current
 * date when parsing yields null.
 */
package com.talrarix.base.model.calendar

import app.util.CalendarDateUtils
import app.util.DateUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Date

open class CalendarBaseModel : Serializable, Comparable<CalendarBaseModel> {
    /**
     * 用于比较的依据数据
     */
    var year: Int = 0   // 年

    /**
     * Month is 1-based (1–12), so each write into java.util.Calendar subtracts 1 and each read
     * adds 1.
     */
    var month: Int = 0 // 月
    var day: Int = 0 // 日

    var week: Int = 0 // 星期几

    // 是否是闰年
    var isLeapYear: Boolean = false
    // 是否是当天
    var isCurrentDay: Boolean = false
    // 是否是当月
    var isCurrentMonth: Boolean = false
    // 是否是周末
    var isWeekend: Boolean = false

    var leapMonth: Int = 0

    fun differ(calendar: CalendarBaseModel): Int {
        return CalendarDateUtils.differ(this, calendar)
    }

    fun getTimeInMillis(): Long {
        // The instance starts at the current moment, so the hour, minute, second and millisecond
        // of now stay in the result and only the date fields are replaced.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, this.year)
        calendar.set(Calendar.MONTH, this.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, this.day)

        return calendar.timeInMillis
    }

    /**
     * 判断 dtae 是合法的时间
     *
     * @return true 合法时间
     */
    fun isAvailable(): Boolean {
        // Each field is checked only against a fixed range (year 1900–2099, month 1–12, day 1–31),
        // independent of the month's actual length.
        return (year > 0) and (month > 0) and (day > 0) and (day <= 31) and (month <= 12) and (year >= 1900) and (year <= 2099)

    }

    /**
     * 判断当前日期和 calendar 是不是在同一个月
     *
     * @return true 是 ，false 不是
     */
    fun isSameMonth(calendar: CalendarBaseModel): Boolean {
        var flag = false
        // Day is ignored, so 2024-03-01 and 2024-03-31 count as the same month.
        if (this.year == calendar.year && this.month == calendar.month) {
            flag = true
        } else {
            flag = false
        }
        return flag
    }

    fun toCalendar(): Calendar {
        val cal = Calendar.getInstance()
        // As in getTimeInMillis, the time of day remains that of the current moment.
        cal.set(year, month - 1, day)
        return cal
    }

    /**
     * 转换成 20140909 的字符串形式
     */
    fun toHoliday(): String? {
        // Month and day are padded to two digits, so 2014/9/9 gives "20140909"; the year is not
        // padded.
        return "" + year + (if (month < 10)
            "0$month"
        else
            month) + if (day < 10) "0" + day else day
    }

    /**
     * 转换成 20140909 的 int 形式
     */
    fun toInt(): Int {
        // Packs the date as decimal digits: 2014*10000 + 9*100 + 9 = 20140909.
        return year * 10000 + month * 100 + day

    }

    /**
     * 转换成 2014-09-09 的 价格登形式
     */
    fun toPrice(): String {
        // Uses the same padding as toHoliday, joined with hyphens, for example 2014-09-09.
        return (year.toString() + "-" + (if (month < 10)
            "0$month"
        else
            month) + "-" + (if (day < 10) "0$day" else
            day))
    }

    /*
     * 重写toString 方法
     */
    override fun toString(): String {
        return (year.toString() + "" + (if (month < 10) "0$month"
        else
            month) + if (day < 10) "0" + day else day).toString()

    }

    /**
     * 屏幕阅读释义
     */
    fun toTalkBack(): String {
        return month.toString() + "月" + day + "日"
    }

    override fun compareTo(calendar: CalendarBaseModel): Int {
        // Lexicographic comparison of the padded yyyyMMdd strings; with four-digit years the
        // strings have equal length and sort in date order, e.g. "20231231" < "20240101".
        return this.toString().compareTo(calendar.toString())
    }


    override fun equals(other: Any?): Boolean {

        // Matching year, month and day returns true; any other case falls back to the reference
        // identity of Any.equals.
        if (other != null && other is CalendarBaseModel) {
            val temp = other as CalendarBaseModel?
            if (temp!!.year == year) {
                if (temp.month == month) {
                    if (temp.day == day) {
                        return true
                    }
                }
            }
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Mixes the same three fields that equals compares, so equal dates hash equally:
        // (2014*31+9)*31+9 = 1935742.
        return (year * 31 + month) * 31 + day
    }

    companion object {

        private const val serialVersionUID = 141315161718191143L

        fun getInstance(start_dt: String): CalendarBaseModel {
            val today = Calendar.getInstance()
            val startDate = DateUtils.parseIsoDate(start_dt)
            // When parseIsoDate returns null, the current date is used instead.
            today.time = startDate ?: Date()

            val base = CalendarBaseModel()
            base.year = today.get(Calendar.YEAR)
            base.month = today.get(Calendar.MONTH) + 1
            base.day = today.get(Calendar.DAY_OF_MONTH)
            return base
        }

        fun getInstance(start_dt: String, add: Int): CalendarBaseModel {
            val today = Calendar.getInstance()
            val startDate = DateUtils.parseIsoDate(start_dt)
            today.time = startDate ?: Date()
            // Calendar's default lenient mode rolls the day over, so Jan 30 plus 5 sets day 35,
            // which reads back as Feb 4; a negative add moves backward the same way.
            today.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) + add)

            val base = CalendarBaseModel()
            base.year = today.get(Calendar.YEAR)
            base.month = today.get(Calendar.MONTH) + 1
            base.day = today.get(Calendar.DAY_OF_MONTH)
            return base
        }
    }
}
