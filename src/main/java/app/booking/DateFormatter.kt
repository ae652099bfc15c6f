/*
 * Turns date strings and minute counts into display text, appending a weekday name looked up in
 * the calender_weeks string array. Parsing goes through DateUtils, and formatDateWithWeekday and
 * getWeekdayOfDate both end in the private getWeekdayName. formatDateTime only supplies the
 * application context. Input that cannot be parsed gives an empty string instead of an exception.
 */
package app.booking

import android.content.Context
import android.content.res.Resources
import app.base.BaseApp
import app.util.DateUtils
import app.util.LocaleHelper
import app.util.getFormattedString
import com.talrarix.elder.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateFormatter {
    // 月份名称常量
    private val MONTH_NAMES = arrayOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )

    /**
     * Without sdf, the input text is kept as given and only the weekday is appended. With sdf, the
     * parsed date is reformatted first.
     */
    fun formatDateWithWeekday(context: Context, timeStr: String?, sdf: SimpleDateFormat? = null): String {
        if (timeStr.isNullOrEmpty()) return ""
        val date = try {
            DateUtils.parseIsoDate(timeStr)
        } catch (_: Exception) {
            // 兼容旧格式 "yyyy-MM-dd HH:mm"
            try {
                // This is the fallback when the ISO parse throws. If it throws as well, the whole
                // method returns "".
                val legacy = SimpleDateFormat("yyyy-MM-dd HH:mm")
                DateUtils.run { timeStr.parseDateWith(legacy) }
            } catch (_: Exception) {
                return ""
            }
        }
        return if (sdf == null) {
            val weekDay = getWeekdayName(date!!, context.resources)
            timeStr + " " + weekDay
        } else {
            val formatted = DateUtils.formatDate(date, sdf)
            val weekDay = getWeekdayName(date!!, context.resources)
            formatted + " " + weekDay
        }
    }

    fun formatDateTime(timeStr: String?): String {
        val context = BaseApp.getAppContext()
        return formatDateWithWeekday(context, timeStr, null)
    }

    fun formatDateWithInsert(context: Context, date: String, insertWord: String = " "): String {
        if (date.isEmpty()) {
            return ""
        }
        val strWeek = getWeekdayOfDate(date, context.resources)
        val shortDate = if (date.isEmpty() || date.length < 5) {
            date
        } else {
            // Dropping the first five characters turns "yyyy-MM-dd" into "MM-dd". Strings shorter
            // than five characters are kept whole.
            date.substring(5)
        }
        return shortDate + insertWord + strWeek
    }

    fun formatDuration(totalMin: String?): String {
        if (totalMin.isNullOrBlank() || totalMin == "--") {
            return ""
        }
        // Non-numeric text counts as 0 minutes and renders through only_min. For example, 1500
        // gives day 1, hour (1500 % 1440) / 60 = 1 and minute 0. 90 gives hour 1 and minute 30.
        val totalMinute = totalMin.toLongOrNull() ?: 0L
        val day = totalMinute / (60L * 24)
        return if (day > 0) {
            getFormattedString(R.string.day_hour_min, day, (totalMinute % (60L * 24)) / 60, totalMinute % 60L)
        } else {
            val hour = totalMinute / 60L
            if (hour > 0) {
                getFormattedString(R.string.hour_min, hour, totalMinute % 60L)
            } else {
                getFormattedString(R.string.only_min, totalMinute)
            }
        }
    }

    /**
     * Only "1" to "12" are mapped, so "01", null and any other value come back unchanged.
     */
    fun getMonthName(month: String?): String? {
        return when (month) {
            "1" -> MONTH_NAMES[0]
            "2" -> MONTH_NAMES[1]
            "3" -> MONTH_NAMES[2]
            "4" -> MONTH_NAMES[3]
            "5" -> MONTH_NAMES[4]
            "6" -> MONTH_NAMES[5]
            "7" -> MONTH_NAMES[6]
            "8" -> MONTH_NAMES[7]
            "9" -> MONTH_NAMES[8]
            "10" -> MONTH_NAMES[9]
            "11" -> MONTH_NAMES[10]
            "12" -> MONTH_NAMES[11]
            else -> month
        }
    }

    /**
     * There is no legacy-format fallback here, so any parse failure returns "".
     */
    fun getWeekdayOfDate(dateStr: String, rs: Resources): String {
        val date = try {
            DateUtils.parseIsoDate(dateStr)
        } catch (_: Exception) {
            return ""
        }
        return getWeekdayName(date!!, rs)
    }

    /**
     * 获取星期名称
     *@param date 日期对象
     */
    private fun getWeekdayName(date: Date, resources: Resources): String {
        val cal = Calendar.getInstance()
        cal.time = date
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so idx is 0 to 6. The array must start at Sunday
        // and hold seven entries.
        val idx = cal.get(Calendar.DAY_OF_WEEK) - 1 // Calendar.DAY_OF_WEEK从1开始
        return resources.getStringArray(R.array.calender_weeks)[idx]
    }

    fun formatYearMonth(context: Context, year: String, month: String): String {
        // The English month name is passed only under an English locale; otherwise the month string
        // is used as given.
        return if (LocaleHelper.isEnglishLocale()) {
            context.getString(R.string.year_month, year,  getMonthName(month))
        } else {
            context.getString(R.string.year_month, year, month)
        }
    }
}
