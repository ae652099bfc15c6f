/*
 * Adds a timed event with a reminder to the device calendar, first finding a calendar row or
 * creating a local one. addCalendarEvent gets an id from getOrCreateCalendarId, which queries the
 * provider and, if nothing is found, inserts a calendar as a sync adapter and queries again. It
 * shifts the given timestamp by the difference between the event's hour-offset zone (built by
 * formatGmtOffset) and the device zone. It then inserts a three-hour event, then a reminder, and
 * shows a toast for failure or success. All provider access goes through the Context's
 * ContentResolver.
 */
package app.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.provider.CalendarContract
import com.talrarix.base.R
import com.zalnolia.talrarix.common.utils.AnalyticsTracker
import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone

object CalendarHelper {
    private const val NAME = "Voyager"
    private const val ACCOUNT_NAME = "voyager.example"
    private const val ACCOUNT_TYPE = "LOCAL"
    private const val CALENDAR_DISPLAY_NAME = "日程"

    //创建日历
    private fun createLocalCalendar(context: Context): Long {
        val tz = TimeZone.getDefault()
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, NAME)// 日历账户名称
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)// 账户名
            put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)// 账户管理者
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME)// 日历显示名称
            put(CalendarContract.Calendars.VISIBLE, 1)// 日历是否可见，1可见，其他不可见
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)// 日历颜色
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)// 日历访问权限
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)// 是否同步
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.id)// 时区
            put(CalendarContract.Calendars.OWNER_ACCOUNT, "voyager")// 账户所有者邮箱
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)// 组织者是否可以回复
        }

        var uri = CalendarContract.Calendars.CONTENT_URI
        // The calendar provider accepts inserts into Calendars only from a sync adapter,
        // identified by these account name and type parameters.
        uri = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
            .build()

        // Returns the new row id parsed from the inserted Uri, or -1 when the provider returns
        // null.
        return context.contentResolver.insert(uri, values)?.run(ContentUris::parseId) ?: -1
    }

    /**
     * @param dateInMs  本地时区时间戳
     * @param timeZone 时区偏移（小时）
     */
    @JvmStatic
    fun addCalendarEvent(
        context: Context,
        title: String?,
        description: String?,
        dateInMs: Long,
        timeZone: String
    ) {
        val calId: Int = getOrCreateCalendarId(context)
        val netMs = TimeZone.getTimeZone(formatGmtOffset(timeZone)).getOffset(dateInMs)
        val localMs = TimeZone.getDefault().getOffset(dateInMs)
        // Example: timeZone "8" on a GMT+0 device gives offsetMs 28,800,000, so the start moves 8
        // hours earlier. An empty or unparsable offset yields "", which TimeZone.getTimeZone
        // treats as GMT.
        val offsetMs = netMs - localMs
        val netHours = offsetMs / 60 / 60 / 1000

        val startMillis = dateInMs - offsetMs//开始时间 本地
        val endMillis = startMillis + 3 * 60 * 60 * 1000L// 结束时间 本地
        // The id is checked only after the time math; a negative id ends with a failure toast and
        // no insert.
        if (calId < 0) {
            ToastUtils.showTextToast(context.getString(R.string.string_fail))
            return
        }
        // 添加日历事件
        val values = ContentValues()
        values.put(CalendarContract.Events.TITLE, title)
        values.put(CalendarContract.Events.DESCRIPTION, description)
        values.put(CalendarContract.Events.CALENDAR_ID, calId)

        //本地时区开始时间戳
        val cal = Calendar.getInstance()
        cal.timeInMillis = startMillis
        val localStartMs = cal.time.time

        //本地时区结束时间戳，增加3小时
        cal.timeInMillis = endMillis
        val localEndMs = cal.time.time

        values.put(CalendarContract.Events.DTSTART, localStartMs)
        values.put(CalendarContract.Events.DTEND, localEndMs)
        values.put(CalendarContract.Events.HAS_ALARM, 1)// 设置有闹钟提醒
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id) // 本地时区
        val contentResolver = context.contentResolver
        val newEvent =
            contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        if (newEvent == null) {
            ToastUtils.showTextToast(context.getString(R.string.string_fail))
            return
        }
        // 事件提醒的设定
        val values2 = ContentValues()
        // The reminder row links to the event through the id parsed from the returned event Uri.
        values2.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
        // 提前3小时提醒，单位为分钟
        values2.put(CalendarContract.Reminders.MINUTES, 60 * 3)
        values2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        val reminder = contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values2)
        if (reminder == null) {
            ToastUtils.showTextToast(context.getString(R.string.string_fail))
        } else {
            ToastUtils.showTextToast(context.getString(R.string.add_success))
        }
    }

    @JvmStatic
    fun getOrCreateCalendarId(context: Context): Int {
        val calendarId = queryCalendarId(context)
        if (calendarId >= 0) {
            AnalyticsTracker.log("第一次获取就成功了")
            return calendarId
        }

        // After a successful creation the id comes from a fresh query instead of the created row,
        // and that query can still return -1.
        return if (createLocalCalendar(context) >= 0) {
            AnalyticsTracker.log("第二次获取就成功了")
            queryCalendarId(context)
        } else {
            AnalyticsTracker.log("第二次获取失败了")
            -1
        }
    }

    @JvmStatic
    fun queryCalendarId(context: Context): Int {
        var ret = -1

        val uri = CalendarContract.Calendars.CONTENT_URI
        // Queries every calendar with no projection or filter; a null cursor yields -1.
        val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return ret

        try {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                AnalyticsTracker.log(cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.NAME)))
                // Takes the _ID of the first row only, whichever account it belongs to; an empty
                // cursor leaves -1.
                ret = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            }
        } finally {
            cursor.close()
        }
        return ret
    }

    @JvmStatic
    fun formatGmtOffset(offset: String?): String {
        // Null or empty input gives "", as does any exception during parsing.
        if (offset.isNullOrEmpty()) return ""
        return try {
            // DecimalFormat writes a leading minus itself, so only non-negative values need an
            // explicit plus.
            val symbols = if (offset.startsWith("-")) "" else "+"
            val nfi = DecimalFormat("00")
            // Whole hours, e.g. "8" gives "GMT+08:00"; non-numeric text falls back to 0, giving
            // "GMT+00:00".
            if (!offset.contains(".")) {
                "GMT${symbols}${nfi.format(offset.toLongOrNull() ?: 0)}:00"
            } else {
                val split = offset.split("\\.".toRegex()).toTypedArray()
                val hour = split[0]
                // The fraction becomes minutes, e.g. "5.5" gives hour "05" and 0.5×60 = 30, so
                // "GMT+05:30"; "-3.5" gives "GMT-03:30".
                val min = "0." + split[1]
                "GMT${symbols}${nfi.format(hour.toLongOrNull() ?: 0)}:" +
                        nfi.format((min.toDoubleOrNull() ?: 0.0) * 60)
            }
        } catch (e: Exception) {
            ""
        }

    }
}
