/*
 * Date helpers for formatting, parsing and shifting dates, clock times and durations, mostly with
 * strings in yyyy-MM-dd. Most parsing goes through parseIsoDate or a caller-given
 * SimpleDateFormat, and each formatter getter builds a fresh instance, so no formatter state is
 * shared between calls. Nearly every method catches its own exceptions and falls back to an empty
 * string, zero, null, the input unchanged or the current date, so callers rarely see a throw.
 * Weekday and day-count text read Android string resources, taken from a Context, a Resources or
 * BaseApp.appOrActivity.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import app.base.BaseApp
import com.talrarix.base.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
   @JvmStatic
   fun getEndDate(): Date {
      val c = Calendar.getInstance()
      // Calendar months start at zero, so 11 is December; the time of day stays the current one.
      c.set(2099, 11, 31)
      return c.time
   }

   /**
    * 将分钟数格式化为时长字符串
    * @param m 分钟数
    * @return 格式化后的时长，如 "2d3h15" 或 "5h30m" 或 "0h45m"
    */
   @JvmStatic
   fun formatMinutesDuration(m: String?): String {
      // 处理 null、空字符串或 "--"
      if (m.isNullOrEmpty() || m == "--") return ""
      
      // Text that is not a number counts as 0 minutes and gives "0h0m".
      val M: Int = m.toIntOrNull() ?: 0
      val ann = M / 1440  // 天数（一天=1440分钟）
      return when {
         // Example "3075": 3075/1440 = 2 days, remainder 195 gives 3 hours, and 3075 % 60 = 15, so
         // "2d3h15", with no trailing "m" in this form.
         ann > 0 -> "${ann}d${(M % 1440) / 60}h${M % 60}"  // 天 + 小时 + 分钟
         else -> {
            val hn = M / 60  // 小时数
            when {
               // Example "330": 0 days, 5 hours, 30 minutes, giving "5h30m".
               hn > 0 -> "${hn}h${M % 60}m"  // 小时 + 分钟
               else -> "0h${M}m"  // 0小时 + 分钟
            }
         }
      }
   }

   @JvmStatic
   fun getFormat(s: String?): SimpleDateFormat {
      // Uses the default locale, unlike formatMonthEnd, formatMonthStart, formatStartDate and
      // formatEndDate, which use Locale.ROOT.
      return SimpleDateFormat(s)
   }

   /**
    * 将数字格式化为两位数,不足两位前面补0
    * @param i 要格式化的数字
    * @return 格式化后的字符串
    */
   @JvmStatic
   fun padTwoDigits(i: Long): String = if (i >= 10) i.toString() else "0$i"

   /**
    * 获取日历月份的最后一天
    * @param date 日期
    * @param dateFormat 格式化模型,默认为 yyyy-MM-dd
    * @return 日历月份的最后一天的日期字符串
    */
   fun formatMonthEnd(date: Date, dateFormat: String = "yyyy-MM-dd"): String {
      val cal = Calendar.getInstance()
      cal.time = date
      // getActualMaximum follows the month and leap year, so a date in February 2024 gives
      // "2024-02-29".
      cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
      return SimpleDateFormat(dateFormat, Locale.ROOT).format(cal.time)
   }

   /**
    * 获取日历月份的第一天
    * @param date 日期
    * @param dateFormat 格式化模型,默认为 yyyy-MM-dd
    * @return 日历月份的第一天的日期字符串
    */
   fun formatMonthStart(date: Date, dateFormat: String = "yyyy-MM-dd"): String {
      val cal = Calendar.getInstance()
      cal.time = date
      cal.set(Calendar.DATE, 1)
      return SimpleDateFormat(dateFormat, Locale.ROOT).format(cal.time)
   }

   @JvmStatic
   fun formatStartDate(dateFormat: String): String {
      return SimpleDateFormat(dateFormat, Locale.ROOT).format(getStartDate())
   }

   @JvmStatic
   fun getStartDate(): Date {
      val c = Calendar.getInstance()
      // January 1, 1900, keeping the current time of day; formatStartDate formats this date.
      c.set(1900, 0, 1)
      return c.time
   }

   /**
    * 格式化时间为 `mm:ss` 或 `hh:mm:ss` 短时间格式
    * @param s 秒数
    * @return 格式化后的时间
    */
   @JvmStatic
   fun formatElapsedTime(s: Long): String {
      val sb = StringBuffer()
      if (s >= 0) {
         val h = s / 3600
         val m = s % 3600 / 60
         // Example 3725 s: h = 1, m = 2, sec = 5, giving "01:02:05"; 125 s gives "02:05". Hours
         // are not capped, so 100 hours prints "100".
         val sec = s % 3600 % 60
         when {
            // 时
            h > 0 -> {
               sb.append(padTwoDigits(h)).append(":").append(padTwoDigits(m)).append(":").append(padTwoDigits(sec))
            }

            // 分
            m > 0 -> {
               sb.append(padTwoDigits(m)).append(":").append(padTwoDigits(sec))
            }

            // 秒
            else -> {
               sb.append("00:").append(padTwoDigits(sec))
            }
         }
      } else {
         // Negative input shows as zero time instead of a negative value.
         sb.append("00:00")
      }
      return sb.toString()
   }

   /**
    * 格式化时间为 `hh:mm:ss` 格式
    * @param s 秒数
    * @return 格式化后的时间
    */
   @JvmStatic
   fun formatTimeHms(s: Long): String {
      val sb = StringBuffer()
      // Unlike formatElapsedTime, zero also goes to the "00:00:00" branch, and the output always
      // has three parts.
      if (s > 0) {
         val h = s / 3600
         val m = s % 3600 / 60
         val sec = s % 3600 % 60
         when {
            // 时
            h > 0 -> {
               sb.append(padTwoDigits(h)).append(":").append(padTwoDigits(m)).append(":").append(padTwoDigits(sec))
            }

            // 分
            m > 0 -> {
               sb.append("00:").append(padTwoDigits(m)).append(":").append(padTwoDigits(sec))
            }

            // 秒
            else -> {
               sb.append("00:00:").append(padTwoDigits(sec))
            }
         }
      } else {
         sb.append("00:00:00")
      }
      return sb.toString()
   }

   /**
    * 获取设备的时区 id 和区域名称
    * @return 时区信息字符串
    */
   @JvmStatic
   fun getTimeZoneInfo(): String {
      var tzi = ""
      try {
         val cal = TimeZone.getDefault()
         // Joins the zone id and its short standard-time name with a space; any exception leaves
         // an empty string.
         tzi = "${cal.id} ${cal.getDisplayName(false, TimeZone.SHORT)}"
      } catch (e: Exception) {
      }
      return tzi
   }

   /**
    * 将时间格式 `HH:mm:ss` 转换成时长字符串格式
    * @param time 时间
    * @return 格式化后的时长字符串
    */
   @JvmStatic
   fun formatClockAsDuration(time: String): String {
      try {
         // "01:30:00" becomes "01:30", which gives 1*60+30 = 90 minutes and so "1h30m".
         val clock = toHourMinute(time)
         val array = clock?.split(":")
         // When the input is not HH:mm:ss, toHourMinute gives null and the input is read as a
         // plain minute count, so "90" also gives "1h30m".
         if (array.isNullOrEmpty()) return formatMinutesDuration(time)

         val h = array[0].toIntOrNull() ?: 0
         val m = array[1].toIntOrNull() ?: 0
         return formatMinutesDuration(((h * 60) + m).toString())
      } catch (e: Exception) {
      }
      // Reached only after an exception, which returns the input unchanged.
      return time
   }

   /**
    * 格式化时间 `Sunday` `Monday` `Tuesday` `Wednesday` `Thursday` `Friday` `Saturday`
    * @param date 时间 `yyyy-MM-dd`
    * @return 格式化后的日期
    */
   @JvmStatic
   @JvmOverloads
   fun weekdayOf(date: String?, rs: Resources = BaseApp.appOrActivity.resources): String {
      val d = try {
         // A null date throws here and returns ""; an unparseable date gives null, which
         // getWeekdayName turns into "".
         parseIsoDate(date!!)
      } catch (e: Exception) {
         return ""
      }
      return getWeekdayName(d, rs)
   }

   @JvmStatic
   fun getWeekdayName(d: Date?, rs: Resources): String {
      if (d == null) return ""
      val cal = Calendar.getInstance()
      cal.time = d
      // DAY_OF_WEEK is looked up in the calendar's default time zone and mapped to a localized
      // weekday string resource.
      return when (cal.get(Calendar.DAY_OF_WEEK)) {
         Calendar.SUNDAY -> {
            rs.getString(R.string.w_sunday_string)
         }
         Calendar.MONDAY -> {
            rs.getString(R.string.w_monday_string)
         }

         Calendar.TUESDAY -> {
            rs.getString(R.string.w_tuesday_string)
         }

         Calendar.WEDNESDAY -> {
            rs.getString(R.string.w_wednesday_string)
         }

         Calendar.THURSDAY -> {
            rs.getString(R.string.w_thursday_string)
         }

         Calendar.FRIDAY -> {
            rs.getString(R.string.w_friday_string)
         }

         Calendar.SATURDAY -> {
            rs.getString(R.string.w_saturday_string)
         }

         else -> ""
      }
   }

   @JvmStatic
   fun String?.parseDate(pattern: String): Date? {
      return try {
         // Any parse failure, including a null receiver, gives null instead of throwing.
         getFormat(pattern).parse(this)
      } catch (e: Exception) {
         null
      }
   }

   @JvmStatic
   fun String?.parseDateWith(simpleDateFormat: SimpleDateFormat): Date? {
      return try {
         simpleDateFormat.parse(this)
      } catch (e: Exception) {
         null
      }
   }

   /**
    * 解析时间 `yyyy-MM-dd`
    * @param date 时间
    * @return 时间对象
    */
   @JvmStatic
   fun parseIsoDate(date: String?): Date? {
      return try {
         // SimpleDateFormat is lenient by default and ignores text after the date, so "2024-01-07
         // 10:30" parses as January 7, and "2024-13-01" rolls over to 2025-01-01.
         yyyyMmDdSf().parse(date)
      } catch (e: Exception) {
         null
      }
   }

   /**
    * 截取一段日期字符串，无需检查角标，这个方法会检查
    * @param pos 开始位置
    * @param endPos 结束位置
    */
   @JvmStatic
   fun String.substringSafe(pos: Int, endPos: Int): String {
      var ret = this
      try {
         // If either index is out of range, the whole string comes back unchanged.
         ret = this.substring(pos, endPos)
      } catch (e: Exception) {
      }
      return ret
   }

   /**
    * 比较两个日期字符串
    * @param date1 日期字符串1
    * @param date2 日期字符串2
    * @return
    * date1 与 date2 相等，返回 `0`
    * date1 > date2，返回 `1`
    * date1 < date2，返回 `-1`
    */
   @JvmStatic
   fun compareDates(date1: String?, date2: String?): Int {
      var ret = 0
      try {
         val d1 = parseIsoDate(date1)
         val d2 = parseIsoDate(date2)
         ret = when {
            // If either date is null or fails to parse, the !! throws and the result stays 0, the
            // same as for equal dates.
            d1!!.time > d2!!.time -> 1
            d1.time < d2.time -> -1
            else -> 0
         }
      } catch (e: Exception) {
      }
      return ret
   }

   @JvmStatic
   fun reformatDate(before: String, after: String, date: String?): String? {
      var ret: String? = null
      // Both patterns use the default locale; any parse or format failure leaves null.
      try { ret = SimpleDateFormat(after).format(SimpleDateFormat(before).parse(date)!!) } catch (e: Exception) { }
      return ret
   }

   @JvmStatic
   fun toHourMinute(t: String?): String? {
      // Seconds are dropped, not rounded: "08:05:59" gives "08:05".
      return reformatDate("HH:mm:ss", "HH:mm", t)
   }

   /**
    * 计算两个日期之间相差的天数
    */
   fun daysBetween(smdate: String?, bdate: String?): Int {
      val cal = Calendar.getInstance()
      // A null or unparseable date makes the method return 0, the same value as for equal dates.
      try { cal.time = parseIsoDate(smdate!!) } catch (e: Exception) { return 0 }
      val time1 = cal.timeInMillis
      try { cal.time = parseIsoDate(bdate!!) } catch (e: Exception) { return 0 }
      val time2 = cal.timeInMillis
      // Rounded to whole days, so a daylight-saving hour does not change the count: "2024-01-01"
      // to "2024-01-03" gives 2, and the reverse order gives -2.
      val between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24))
      return between_days.toInt()
   }

   fun convertDateFormat(
      dater: String?, beforeFormat: SimpleDateFormat, afterFormat: SimpleDateFormat): String? {
      // Null or empty input comes back as it is, and a parse failure returns the input unchanged.
      if (dater.isNullOrEmpty()) return dater
      var ret: String? = dater
      try {
         val date = dater.parseDateWith(beforeFormat)!!
         ret = afterFormat.format(date)
      } catch (e: Exception) {
      }
      return ret
   }

   /**
    * 格式化时间
    * @param milliseconds 毫秒时间
    * @param pattern 格式化模型
    * @return 格式化后的字符串
    */
   fun formatMillis(milliseconds: Long, pattern: String): String {
      val date = Date()
      date.time = milliseconds
      return getFormat(pattern).format(date)
   }

   fun formatDate(date: Date?, simpleDateFormat: SimpleDateFormat): String {
      return simpleDateFormat.format(date)
   }

   /**
    * 时间格式转换
    * @param dateString 时间
    * @param format 原格式
    * @param formatAfter 目标格式，默认与原格式相同
    * @return 转换后的字符串，不会返回 null
    */
   fun convertDateSafe(dateString: String?, format: SimpleDateFormat,
                       formatAfter: SimpleDateFormat = format): String {
      var ret = dateString
      try {
         val date = format.parse(dateString)
         ret = formatAfter.format(date)
      } catch (e: Exception) {
      }
      // Returns the input on failure and "" only when the input was null.
      return ret ?: ""
   }

   /**
    * 将日期格式化为 `yyyy-MM-dd`
    */
   fun formatDateIso(date: Date?): String = yyyyMmDdSf().format(date)

   /**
    * 在时间中加几年
    * @param date 日期字符串 `yyyy-MM-dd`
    * @param years 增加的年数
    * @return 结果日期 `yyyy-MM-dd`
    */
   fun addYears(date: String?, years: Int): String {
      val cal = Calendar.getInstance()
      try {
         // If parsing fails, the calendar stays at the current moment, so today's date is
         // returned; Calendar.add keeps the day inside the month, so "2020-02-29" plus 1 gives
         // "2021-02-28".
         cal.setTime(parseIsoDate(date ?: ""))
         cal.add(Calendar.YEAR, years)
      } catch (e: Exception) {
      }
      return formatDateIso(cal.time)
   }

   /**
    * 计算年龄
    * @param birthday yyyy-MM-dd
    * @param travelDate yyyy-MM-dd
    */
   @JvmStatic
   fun calculateAge(birthday: String, travelDate: String): Int {
      var age = 0
      try {
         val cal1 = Calendar.getInstance()
         cal1.setTime(parseIsoDate(travelDate))
         val cal2 = Calendar.getInstance()
         cal2.setTime(parseIsoDate(birthday))
         val y1 = cal1.get(Calendar.YEAR)
         val m1 = cal1.get(Calendar.MONTH)
         val d1 = cal1.get(Calendar.DAY_OF_MONTH)
         val y2 = cal2.get(Calendar.YEAR)
         val m2 = cal2.get(Calendar.MONTH)
         val d2 = cal2.get(Calendar.DAY_OF_MONTH)
         age = y1 - y2
         // Takes one year off when the later date comes before the month and day of the earlier
         // date: 2000-05-20 to 2024-05-19 gives 24 - 1 = 23.
         if (m1 < m2 || m1 == m2 && d1 < d2) age--
      } catch (err: Exception) {
      }
      // The absolute value makes the order of the two dates irrelevant; any exception leaves 0.
      return Math.abs(age)
   }

   /**
    * 从证件号码提取出生日期
    * @param cardId 证件号码
    * @return 出生日期，格式 `yyyy-MM-dd`，无法获取则为空字符串
    */
   @JvmStatic
   fun parseBirthdayFromId(cardId: String?): String {
      var ret = ""
      if (cardId.isNullOrEmpty()) return ret

      // Inputs of 18 or more characters read an eight-digit yyyyMMdd from index 6; inputs of 12 to
      // 17 characters read yyMMdd from index 6 and add the "19" prefix, so digits "850312" there
      // give "1985-03-12". Anything shorter returns "".
      if (cardId.length >= 18) {
         val year = cardId.substring(6, 10)
         val month = cardId.substring(10, 12)
         val day = cardId.substring(12, 14)
         ret = "$year-$month-$day"
      } else if (cardId.length >= 12) {
         val year = cardId.substring(6, 8)
         val month = cardId.substring(8, 10)
         val day = cardId.substring(10, 12)
         ret = "19$year-$month-$day"
      }

      return ret
   }

   /**
    * 获取当前系统中的日期，格式1993-03-03
    */
   @JvmStatic
   fun getCurrentDate(): String {
      var str = ""
      try {
         val calendar = Calendar.getInstance()
         str = formatDateIso(calendar.time)
      } catch (e: Exception) {
      }
      return str
   }

   @JvmStatic
   fun formatCurrentTime(simpleDateFormat: String): String {
      var str = ""
      try {
         val calendar = Calendar.getInstance()
         str = SimpleDateFormat(simpleDateFormat).format(calendar.time)
      } catch (e: Exception) {
      }
      return str
   }

   @JvmStatic
   fun getDateAfterMonths(months: Int): String {
      val calendar = Calendar.getInstance()
      // Calendar.add clamps the day, so January 31 plus one month gives the last day of February.
      calendar.add(Calendar.MONTH, months)
      return formatDateIso(calendar.time)
   }

   /**
    * 获取当前日期时间
    */
   @JvmStatic
   fun getCurrentDateTime(): String {
      var str = ""
      try {
         val calendar = Calendar.getInstance()
         str = formatDate(calendar.time, getFormat("yyyy-MM-dd HH:mm:ss"))
      } catch (e: Exception) {
      }
      return str
   }

   @JvmStatic
   fun getCurrentMillis(): Long {
      var millis = 0L
      try {
         val calendar = Calendar.getInstance()
         millis = calendar.timeInMillis
      } catch (e: Exception) {
      }
      return millis
   }

   @JvmStatic
   fun addDays(date: String?, days: Int): String {
      val cal = Calendar.getInstance()
      val format = SimpleDateFormat("yyyy-MM-dd")
      var parsed: Date? = null
      try {
         // A null or unparseable date leaves the calendar at now, so the days are counted from
         // today.
         parsed = format.parse(date)
      } catch (e: Exception) {
      }
      if (parsed != null) cal.setTime(parsed)
      cal.add(Calendar.DATE, days)
      return format.format(cal.time)
   }

   /**
    * Process date string for display with its weekday
    *
    * @param date the date string to format
    * @return the formatted date string
    */
   @JvmStatic
   fun formatDateWithWeekday(date: String?): String = formatDateWithWeekday(BaseApp.appOrActivity, date)

   @JvmStatic
   fun formatEndDate(dateFormat: String): String {
      return SimpleDateFormat(dateFormat, Locale.ROOT).format(getEndDate())
   }

   /**
    * Each of these getters builds a new SimpleDateFormat on every access, so the returned instance
    * can be changed without touching other callers.
    */
   val hourMinuteFormat get() = getFormat("HH:mm")

   @JvmStatic
   fun getDateFormat(): SimpleDateFormat = getFormat("yyyy-MM-dd")

   val hourMinuteSecondFormat get() = getFormat("HH:mm:ss")

   val chineseHourMinuteFormat get() = getFormat("HH时mm分")

   val chineseDateFormat get() = getFormat("yyyy年MM月dd日")

   fun compareDateStrings(date1: String?, date2: String?): Int {
      var ret = 0
      try {
         // Null is turned into "" before parsing; as in compareDates, any failed parse gives 0.
         val d1 = parseIsoDate(date1 ?: "")
         val d2 = parseIsoDate(date2 ?: "")
         ret = when {
            d1!!.time > d2!!.time -> 1
            d1.time < d2.time -> -1
            else -> 0
         }
      } catch (e: Exception) {
      }
      return ret
   }

   fun compareDatesWithFormat(date1: String?, date2: String?, simpleDateFormat: SimpleDateFormat): Int {
      var ret = 0
      try {
         val d1 = simpleDateFormat.parse(date1)
         val d2 = simpleDateFormat.parse(date2)
         ret = when {
            // Any parse exception, including one from null input, leaves the result at 0.
            d1.time > d2.time -> 1
            d1.time < d2.time -> -1
            else -> 0
         }
      } catch (e: Exception) {
      }
      return ret
   }

   fun yyyyMmDdSf(): SimpleDateFormat = getFormat("yyyy-MM-dd")

   val compactDateFormat get() = getFormat("yyyyMMdd")

   fun describeDayDifference(context: Context, beginDate: String?, endDate: String?): String? {
      var ret: String? = ""
      try {
         val between = daysBetween(beginDate, endDate)
         // Example: "2024-01-01" to "2024-01-03" gives 2 and "+2" plus the day string, with "s"
         // only in English; -3 already carries its minus sign, and 0 gives "".
         ret = if (between > 0) {
            val es = if (between >= 2 && LocaleHelper.isEnglish()) "s" else ""
            "+$between" + context.getString(R.string.day) + es // +2 days
         } else if (between < 0) {
            val es = if (between <= -2 && LocaleHelper.isEnglish()) "s" else ""
            "$between" + context.getString(R.string.day) + es // -3 days,
         } else {
            "" // To same day, no need show
         }
      } catch (e: Exception) { }
      return ret
   }

   fun describeDayDifference(beginDate: String?, endDate: String?): String? {
      return describeDayDifference(BaseApp.appOrActivity, beginDate, endDate)
   }

   fun formatDateWithWeekday(context: Context, dateString: String?): String {
      if (dateString.isNullOrEmpty()) return ""
      var dd: Date?
      try {
         // parseIsoDate reads only the leading yyyy-MM-dd, so "2024-01-07 10:30" still gets its
         // weekday; when parsing fails, the weekday is "" and the input is returned with a
         // trailing space.
         dd = parseIsoDate(dateString)
      } catch (e: Exception) {
         try {
            dd = dateString.parseDateWith(SimpleDateFormat("yyyy-MM-dd HH:mm"))
         } catch (e2: Exception) {
            return ""
         }
      }
      return "$dateString ${getWeekdayName(dd, context.resources)}" // yyyy-MM-dd HH:mm Sunday
   }
}
