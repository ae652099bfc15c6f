/*
 * Turns yyyy-MM-dd strings into CalendarBaseModel day cells and does the date arithmetic the
 * calendar needs. parseDate is the only parser; four public methods just forward to it, and
 * buildMonthList uses it to find its starting month. differ, getDaysInMonth and getFirstDayOfWeek
 * build a Calendar from the model's 1-based year, month and day, subtracting 1 because Calendar
 * months start at 0. No state is shared: each call creates its own Calendar and formatter.
 */
package app.util;

import com.talrarix.base.model.calendar.CalendarBaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日历控件用的日期工具
 * 日期字符串为 yyyy-MM-dd，月份从 1 开始
 */
public class CalendarDateUtils {

    /**
     * 按格式取日期中的数字，例如 ("MM", 2024-03-05) 得到 3
     */
    public static int formatDate(String pattern, Date date) {
        // Locale.ROOT keeps the digits ASCII whatever the device language. The pattern must yield
        // only digits, because a pattern such as "MMM" gives a month name and parseInt then throws
        // NumberFormatException.
        return Integer.parseInt(new SimpleDateFormat(pattern, Locale.ROOT).format(date));
    }

    /**
     * yyyy-MM-dd 转为日历日期；为空或格式不对时返回 null
     */
    public static CalendarBaseModel parseDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        // Strict parsing rejects impossible dates, so "2023-02-30" returns null instead of rolling
        // over to 2 March.
        format.setLenient(false);
        Date parsed;
        try {
            parsed = format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        Calendar today = Calendar.getInstance();
        CalendarBaseModel model = new CalendarBaseModel();
        model.setYear(calendar.get(Calendar.YEAR));
        // Calendar months run 0 to 11 and the model stores 1 to 12, so March is 2 here and 3 in
        // the model.
        model.setMonth(calendar.get(Calendar.MONTH) + 1);
        model.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        // week keeps Calendar's numbering, 1 for Sunday through 7 for Saturday, which is the same
        // scale getFirstDayOfWeek returns.
        model.setWeek(calendar.get(Calendar.DAY_OF_WEEK));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        model.setWeekend(dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY);
        int year = model.getYear();
        // Gregorian leap rule: 2024 and 2000 are leap years, but 1900 is not, because it is
        // divisible by 100 and not by 400.
        model.setLeapYear((year % 4 == 0 && year % 100 != 0) || year % 400 == 0);
        // The flags compare against the device's current date in the default time zone, so they
        // reflect the moment the model is built.
        boolean sameMonth = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH);
        model.setCurrentMonth(sameMonth);
        model.setCurrentDay(sameMonth && calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH));
        return model;
    }

    /**
     * Gives the same result as parseDate, and the three methods below forward to it in the same
     * way.
     */
    public static CalendarBaseModel parseCalendarModel(String date) {
        return parseDate(date);
    }

    public static CalendarBaseModel toCalendarModel(String date) {
        return parseDate(date);
    }

    public static CalendarBaseModel formatSelectDate(String date) {
        return parseDate(date);
    }

    public static CalendarBaseModel parseSelectDate(String date) {
        return parseDate(date);
    }

    /**
     * 两个日期相差的天数：first 比 second 晚几天（早则为负）
     */
    public static int differ(CalendarBaseModel first, CalendarBaseModel second) {
        Calendar a = Calendar.getInstance();
        // clear() drops the current time of day, so both instants fall at midnight and only the
        // dates differ.
        a.clear();
        a.set(first.getYear(), first.getMonth() - 1, first.getDay());
        Calendar b = Calendar.getInstance();
        b.clear();
        b.set(second.getYear(), second.getMonth() - 1, second.getDay());
        // Rounding absorbs days that are 23 or 25 hours long at daylight-saving changes: a 23-hour
        // gap gives 0.958, which rounds to 1. Example: 2024-03-05 against 2024-03-01 gives
        // 345600000 / 86400000 = 4.
        return (int) Math.round((a.getTimeInMillis() - b.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * startDate 所在月之前 monthBefore 个月到之后 monthAfter 个月，每项为 {年, 月}
     */
    public static List<int[]> buildMonthList(String startDate, int monthBefore, int monthAfter) {
        CalendarBaseModel start = parseDate(startDate);
        Calendar calendar = Calendar.getInstance();
        if (start != null) {
            calendar.clear();
            // Day 1 exists in every month, so the month steps below never clamp the day.
            calendar.set(start.getYear(), start.getMonth() - 1, 1);
        } else {
            // An empty or unparseable startDate falls back to the current month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.add(Calendar.MONTH, -monthBefore);
        List<int[]> months = new ArrayList<>();
        // The loop yields monthBefore + monthAfter + 1 entries. For example, 2024-01-15 with 2 and
        // 1 gives {2023,11}, {2023,12}, {2024,1}, {2024,2}. If the two counts sum below 0, the
        // list is empty.
        for (int i = 0; i <= monthBefore + monthAfter; i++) {
            months.add(new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1});
            calendar.add(Calendar.MONTH, 1);
        }
        return months;
    }

    public static List<int[]> getMonthList(String startDate, int monthBefore, int monthAfter) {
        return buildMonthList(startDate, monthBefore, monthAfter);
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum gives the real length of the month, for example 29 for 2024 month 2 and
        // 28 for 2023 month 2.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 该月 1 号是星期几：1 为星期日，7 为星期六
     */
    public static int getFirstDayOfWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
