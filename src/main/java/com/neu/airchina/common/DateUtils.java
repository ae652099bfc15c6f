/*
 * Converts, shifts, compares and labels dates and times that are held as text. Most methods go
 * through the one lenient parse, so unreadable input falls back to null, 0, "" or the input itself
 * rather than throwing. The many alias methods forward to a single core implementation each. Ages,
 * day offsets and month spans are computed with Calendar from the parsed dates, and day labels
 * pair a check for today with weekday names taken from resources. A new formatter is created on
 * every call.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.content.res.Resources;

import com.zalnolia.talrarix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static date helpers. Dates travel as text, yyyy-MM-dd unless a pattern is given; times as
 * HH:mm:ss. Text methods give "" (or the input) on a parse failure instead of throwing.
 */
public class DateUtils {
    /**
     * This is the pattern used by every String-date method that takes no pattern; many of the
     * constants below are other names for it.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = DATE_FORMAT;
    public static final String PATTERN_DATE = DATE_FORMAT;
    public static final String DEFAULT_FORMAT = DATE_FORMAT;
    public static final String DEFAULT_PATTERN = DATE_FORMAT;
    public static final String FLIGHT_DATE_FORMAT = DATE_FORMAT;
    public static final String FORMAT_TARGET = DATE_FORMAT;
    public static final String FORMAT_OUTPUT = DATE_FORMAT;
    public static final String VALIDATE_PATTERN = DATE_FORMAT;
    public static final String datePattern = DATE_FORMAT;
    /** The date pickers show yyyy年MM月dd日. */
    public static final String PICKER_FORMAT = "yyyy年MM月dd日";
    public static final String FORMAT_SOURCE = PICKER_FORMAT;
    public static final String FORMAT_INPUT = PICKER_FORMAT;
    public static final String DISPLAY_PATTERN = PICKER_FORMAT;
    /** Birth dates go to the backend without separators. */
    public static final String PATTERN_BIRTH = "yyyyMMdd";
    public static final String PATTERN_DATE_OUTPUT = PATTERN_BIRTH;
    /**
     * getTimeDiff reads departure times in this pattern.
     */
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";

    /**
     * daysBetween divides by this and rounds the result, which absorbs 23- and 25-hour days at
     * daylight-saving changes.
     */
    private static final long DAY_MILLIS = 24L * 3600 * 1000;

    /**
     * Each call gets its own SimpleDateFormat, so concurrent callers never share formatter state,
     * which SimpleDateFormat does not make thread-safe.
     */
    public static SimpleDateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }

    public static SimpleDateFormat forPattern(String pattern) {
        return getFormat(pattern);
    }

    /** Null when the text does not match the pattern. */
    public static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // Parsing is lenient and the input is trimmed, so "2024-02-30" rolls over to March 1
            // instead of failing, and text left over after a match is ignored.
            return getFormat(pattern).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String date) {
        return parse(date, DATE_FORMAT);
    }

    public static Date parseDay(String date) {
        return parseDate(date);
    }

    public static long toMillis(String date) {
        Date d = parseDate(date);
        // Null or unreadable text gives 0.
        return d == null ? 0 : d.getTime();
    }

    public static String format(Date date, String pattern) {
        // A null date gives "" rather than an exception.
        return date == null ? "" : getFormat(pattern).format(date);
    }

    public static String format(Date date) {
        return format(date, DATE_FORMAT);
    }

    /** A yyyy-MM-dd date shown in another pattern. */
    public static String format(String date, String pattern) {
        return convert(date, DATE_FORMAT, pattern);
    }

    public static String formatWithPattern(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    /** A yyyy-MM-dd date shown as MM-dd. */
    public static String formatDate(String date) {
        return format(date, "MM-dd");
    }

    public static String formatDate(String date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(String date, String fromPattern, String toPattern) {
        return convert(date, fromPattern, toPattern);
    }

    /** The date with its weekday, e.g. "2024-03-15 周五". */
    public static String formatDate(String date, Context context) {
        return formatDisplayDate(date, context);
    }

    public static String formatDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** The input is kept when it does not match fromPattern. */
    public static String convert(String date, String fromPattern, String toPattern) {
        Date d = parse(date, fromPattern);
        // For example, convert("2024-03-15", DATE_FORMAT, "MM-dd") gives "03-15", while an
        // unreadable "15/03" comes back as "15/03" and null becomes "".
        return d == null ? (date == null ? "" : date) : format(d, toPattern);
    }

    public static String convertDate(String date, String fromPattern, String toPattern) {
        return convert(date, fromPattern, toPattern);
    }

    public static String convertFormat(String date, String fromPattern, String toPattern) {
        return convert(date, fromPattern, toPattern);
    }

    public static String getCurrentDate(String pattern) {
        return format(new Date(), pattern);
    }

    public static String currentDate(String pattern) {
        return getCurrentDate(pattern);
    }

    public static String formatNow(String pattern) {
        return getCurrentDate(pattern);
    }

    public static String formatToday(String pattern) {
        return getCurrentDate(pattern);
    }

    public static String getToday(String pattern) {
        return getCurrentDate(pattern);
    }

    public static String getToday() {
        return getCurrentDate(DATE_FORMAT);
    }

    public static String today() {
        return getToday();
    }

    public static String getDateAfterDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Counts from the current moment, so the result is today plus days as yyyy-MM-dd; a
        // negative value goes back in time.
        return format(c.getTime());
    }

    public static String getDateAfterDays(String days) {
        // Non-numeric text throws NumberFormatException, and null throws NullPointerException at
        // trim.
        return getDateAfterDays(Integer.parseInt(days.trim()));
    }

    /** Today's date the given number of years back. */
    public static String getDateYearsAgo(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        return format(c.getTime());
    }

    /**
     * The day, year and month shifts all use this method. Unreadable text is returned unchanged;
     * otherwise the result is yyyy-MM-dd. Calendar clamps month ends, so 2024-01-31 plus one month
     * gives 2024-02-29.
     */
    private static String add(String date, int field, int amount) {
        Date d = parseDate(date);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(field, amount);
        return format(c.getTime());
    }

    public static String addDays(String date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static String addYears(String date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    /** The date moved by whole months. */
    public static String shiftDate(String date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static String getNextDay(String date) {
        return addDays(date, 1);
    }

    public static String nextDay(String date) {
        return addDays(date, 1);
    }

    public static String getPreviousDay(String date) {
        return addDays(date, -1);
    }

    public static String previousDay(String date) {
        return addDays(date, -1);
    }

    /**
     * When either side is unreadable the two count as equal, so isBefore returns false instead of
     * failing.
     */
    private static int compare(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return 0;
        }
        return Long.compare(d1.getTime(), d2.getTime());
    }

    /** 1 when date1 is later, -1 when earlier, 0 when equal or unreadable. */
    public static int compareDate(String date1, String date2, String pattern) {
        return compare(parse(date1, pattern), parse(date2, pattern));
    }

    public static int compareDate(String date1, String date2) {
        return compareDate(date1, date2, DATE_FORMAT);
    }

    public static int compareDates(String date1, String date2) {
        return compareDate(date1, date2);
    }

    public static int compare(String date1, String date2) {
        return compareDate(date1, date2);
    }

    /** Compares two HH:mm:ss times the same way. */
    public static int compareTime(String time1, String time2) {
        // Times parsed as HH:mm:ss fall on the same epoch day, so they compare by clock time
        // alone; "08:05" has no seconds, so it does not parse and compares as 0.
        return compareDate(time1, time2, "HH:mm:ss");
    }

    public static boolean isBefore(String date1, String date2) {
        return compareDate(date1, date2) < 0;
    }

    /** A yyyy-MM-dd text that names a real day. */
    public static boolean isValidDate(String date) {
        if (date == null) {
            return false;
        }
        SimpleDateFormat f = getFormat(DATE_FORMAT);
        // Strict parsing rejects impossible days such as 2024-02-30, which the lenient parse
        // accepts. Text after a valid date is still allowed.
        f.setLenient(false);
        try {
            f.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** A real day that is not after today. */
    public static boolean isValidBirthday(String birthday) {
        // Today's date itself passes, because compareDate returns 0 for it.
        return isValidDate(birthday) && compareDate(birthday, getToday()) <= 0;
    }

    /** Whole days from date1 to date2, negative when date2 is earlier; 0 when unreadable. */
    public static int daysBetween(String date1, String date2) {
        Date d1 = parseDate(date1);
        Date d2 = parseDate(date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // The division is done in float and then rounded. For example, 2024-03-09 to 2024-03-11
        // across a 23-hour day is 47 hours / 24 = 1.96, which rounds to 2.
        return Math.round((float) (d2.getTime() - d1.getTime()) / DAY_MILLIS);
    }

    public static String getDaysBetween(String date1, String date2) {
        return String.valueOf(daysBetween(date1, date2));
    }

    public static int getAdvanceDays(String date1, String date2) {
        return daysBetween(date1, date2);
    }

    public static int getDayOffset(String date1, String date2) {
        return daysBetween(date1, date2);
    }

    public static int monthsBetween(String date1, String date2) {
        Date d1 = parseDate(date1);
        Date d2 = parseDate(date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        // Only calendar months count and the days are ignored, so 2024-01-31 to 2024-02-01 gives
        // 1, and 2023-11-15 to 2024-02-15 gives 12 + 1 - 10 = 3.
        return (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12
                + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
    }

    /** "+1", "+2" ... for an arrival on a later day, "" otherwise. */
    public static String getDayOffsetText(String date1, String date2) {
        int days = daysBetween(date1, date2);
        // A departure on 2024-03-15 and an arrival on 2024-03-16 give "+1"; the same day, an
        // earlier day or unreadable text give "".
        return days > 0 ? "+" + days : "";
    }

    public static String getDayDiff(String date1, String date2) {
        return getDayOffsetText(date1, date2);
    }

    public static String getDayDiffText(String date1, String date2) {
        return getDayOffsetText(date1, date2);
    }

    public static String getDaySpan(String date1, String date2) {
        return getDayOffsetText(date1, date2);
    }

    public static String getDateSpan(String date1, String date2) {
        return getDayOffsetText(date1, date2);
    }

    public static String getDateDiff(String date1, String date2) {
        return getDayOffsetText(date1, date2);
    }

    public static String crossDayText(String date1, String date2) {
        return getDayOffsetText(date1, date2);
    }

    public static String dayOffsetText(String date1, String date2) {
        return getDayOffsetText(date1, date2);
    }

    /** Every day from begin to end, both included, each as a map under "date". */
    public static List<Map<String, Object>> getDateList(String begin, String end) {
        List<Map<String, Object>> dates = new ArrayList<>();
        String date = begin;
        // Both ends are parsed again on every pass. An unreadable begin or end, or a begin after
        // the end, returns an empty list.
        while (parseDate(date) != null && parseDate(end) != null && compareDate(date, end) <= 0) {
            Map<String, Object> item = new HashMap<>();
            item.put("date", date);
            dates.add(item);
            date = getNextDay(date);
        }
        return dates;
    }

    /** The days of the month of a date given in the pattern. */
    public static int getDaysOfMonth(String date, String pattern) {
        Date d = parse(date, pattern);
        Calendar c = Calendar.getInstance();
        // Unreadable text leaves the calendar at the current moment, so the length of the current
        // month is returned.
        if (d != null) {
            c.setTime(d);
        }
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Age in whole years at the given day. */
    public static int getAge(String birthday, String date) {
        Date b = parseDate(birthday);
        Date d = parseDate(date);
        if (b == null || d == null) {
            return 0;
        }
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        Calendar cd = Calendar.getInstance();
        cd.setTime(d);
        int age = cd.get(Calendar.YEAR) - cb.get(Calendar.YEAR);
        // The year difference drops by one until the birthday has come in the target year: someone
        // born 2012-03-20 is 12 - 1 = 11 on 2024-03-15, and 12 on 2024-03-20.
        if (cd.get(Calendar.MONTH) < cb.get(Calendar.MONTH)
                || (cd.get(Calendar.MONTH) == cb.get(Calendar.MONTH)
                && cd.get(Calendar.DAY_OF_MONTH) < cb.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** Adults are 12 or older on the travel day. */
    public static boolean isAdult(String date, String birthday) {
        // getAge returns 0 for an unreadable birthday or travel day, so such input never counts as
        // adult.
        return getAge(birthday, date) >= 12;
    }

    public static boolean isAdultAge(String date, String birthday) {
        return isAdult(date, birthday);
    }

    public static boolean isAdultAge(String birthday) {
        // This checks the age on today's date rather than on a travel day.
        return isAdult(getToday(), birthday);
    }

    public static boolean isAdultBirthday(String birthday) {
        return isAdultAge(birthday);
    }

    /** Infants are under 2 on the travel day. */
    public static boolean isInfant(String date, String birthday) {
        // An unreadable birthday or travel day gives age 0, so such input counts as an infant.
        return getAge(birthday, date) < 2;
    }

    public static boolean isInfantAge(String date, String birthday) {
        return isInfant(date, birthday);
    }

    public static boolean isInfantAge(String birthday) {
        return isInfant(getToday(), birthday);
    }

    public static boolean isInfantBirthday(String birthday) {
        return isInfantAge(birthday);
    }

    public static String getWeekday(Date date, Resources res) {
        return app.util.DateUtils.getWeekdayName(date, res);
    }

    public static String getWeekday(String date, Resources res) {
        // Unreadable text is passed on as a null Date.
        return getWeekday(parseDate(date), res);
    }

    public static String getWeekDay(String date, Resources res) {
        return getWeekday(date, res);
    }

    public static String getWeekDay(String date, Context context) {
        return getWeekday(date, context.getResources());
    }

    public static String getWeekName(String date, Resources res) {
        return getWeekday(date, res);
    }

    public static String getDayOfWeek(String date, Resources res) {
        return getWeekday(date, res);
    }

    public static String getWeek(String date, Resources res) {
        return getWeekday(date, res);
    }

    public static String weekDayName(Date date, Resources res) {
        return getWeekday(date, res);
    }

    public static String getDateWeek(String date, Context context) {
        return getWeekday(date, context.getResources());
    }

    /** "Today" for today's date, else the weekday. */
    public static String getDayLabel(String date, Resources res) {
        // The check is an exact text match, so only a zero-padded yyyy-MM-dd date can be labelled
        // as today.
        if (getToday().equals(date)) {
            return res.getString(R.string.today);
        }
        return getWeekday(date, res);
    }

    public static String getDayLabel(Calendar calendar, Resources res) {
        return getDayLabel(format(calendar.getTime()), res);
    }

    public static String getDayDescription(String date, Resources res) {
        return getDayLabel(date, res);
    }

    /** The date followed by its day label, e.g. "2024-03-15 周五". */
    public static String formatDisplayDate(String date, Context context) {
        // A null or empty date returns "" before any weekday lookup is made.
        if (date == null || date.isEmpty()) {
            return "";
        }
        return date + " " + getDayLabel(date, context.getResources());
    }

    public static String formatDayText(String date, Context context) {
        return formatDisplayDate(date, context);
    }

    public static String getDisplayDate(String date, Context context) {
        return formatDisplayDate(date, context);
    }

    public static String formatDateText(String date, Context context) {
        return formatDisplayDate(date, context);
    }

    public static String formatFlightDate(String date, Context context) {
        return formatDisplayDate(date, context);
    }

    /** MM-dd and the weekday. */
    public static String formatShortDate(String date, Context context) {
        if (date == null || date.length() < 10) {
            return date == null ? "" : date;
        }
        // The date must start with yyyy-MM-dd, since characters 5 to 10 are taken as MM-dd;
        // "2024-03-15" gives "03-15" and its weekday, and shorter text comes back unchanged.
        return date.substring(5, 10) + " " + getWeekday(date, context.getResources());
    }

    /** The weekday of a date given in millis. */
    public static String getWeekday(long millis, Resources res) {
        return getWeekday(new Date(millis), res);
    }

    /** HH:mm out of HH:mm:ss or a date-time text. */
    public static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        int colon = time.indexOf(':');
        // Takes the two characters before the first colon through the two after it, so "2024-03-15
        // 08:05:00" gives "08:05". Text whose first colon comes before the third character, or has
        // fewer than two characters after it, comes back unchanged.
        return colon >= 2 && time.length() >= colon + 3 ? time.substring(colon - 2, colon + 3) : time;
    }

    public static String formatTime(Date date) {
        return format(date, "HH:mm");
    }

    public static String formatClock(String time) {
        return formatTime(time);
    }

    /** HH:mm made HH:mm:ss. */
    public static String toFullTime(String time) {
        if (time == null) {
            return "";
        }
        // Only text of exactly five characters gets ":00", so "08:05" becomes "08:05:00"; any
        // other length is returned as it is.
        return time.length() == 5 ? time + ":00" : time;
    }

    public static String formatFullTime(String time) {
        return toFullTime(time);
    }

    public static String toTimeString(String dateTime) {
        return formatTime(dateTime);
    }

    /** The yyyy-MM-dd part of a date-time text. */
    public static String getDatePart(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        // Text of ten characters or fewer is returned whole.
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** Picker text (yyyy年MM月dd日) made yyyy-MM-dd. */
    public static String toDashFormat(String date) {
        return convert(date, PICKER_FORMAT, DATE_FORMAT);
    }

    public static String toDashedDate(String date) {
        return toDashFormat(date);
    }

    public static String toApiFormat(String date) {
        return toDashFormat(date);
    }

    public static String toRequestDate(String date) {
        return toDashFormat(date);
    }

    /** yyyy-MM-dd made picker text. */
    public static String toDisplayFormat(String date) {
        return convert(date, DATE_FORMAT, PICKER_FORMAT);
    }

    /** A card expiry typed as MMyy (or MM/yy) sent as yyMM. */
    public static String formatValidDate(String valid) {
        // Non-digits are dropped and the first digit pair swapped with the second: "03/27" becomes
        // "0327" and then "2703". Digits after the fourth are dropped, fewer than four digits come
        // back as they are, and null throws.
        String digits = valid.replaceAll("\\D", "");
        if (digits.length() < 4) {
            return digits;
        }
        return digits.substring(2, 4) + digits.substring(0, 2);
    }

    /** Remaining time from millis as "1天2小时3分" in the day, hour and minute units. */
    public static String formatRemainTime(long millis, Resources res) {
        // A negative time clamps to zero. For example, 93,780,000 ms is 1563 minutes, which is 1
        // day, 26 % 24 = 2 hours and 3 minutes. Days and hours are left out when they are zero,
        // but minutes are always shown.
        long minutes = Math.max(0, millis / 60000);
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append(res.getString(R.string.day));
        }
        if (hours > 0) {
            sb.append(hours).append(res.getString(R.string.hour));
        }
        sb.append(minutes % 60).append(res.getString(R.string.minute));
        return sb.toString();
    }

    /** Time left until a yyyy-MM-dd HH:mm departure. */
    public static String getTimeDiff(String dateTime, Resources res) {
        Date d = parse(dateTime, PATTERN_DATE_TIME);
        // An unreadable departure counts as no time left, so the text shows zero minutes.
        return formatRemainTime(d == null ? 0 : d.getTime() - System.currentTimeMillis(), res);
    }

    /** HH:mm labels from a start to an end time (HH:mm:ss): the start, each full hour between, the end. */
    public static ArrayList<String> getTimeLabels(String start, String end) {
        ArrayList<String> labels = new ArrayList<>();
        String first = formatTime(start);
        String last = formatTime(end);
        labels.add(first);
        try {
            // The hours are the first two characters of each HH:mm label. A parse failure or short
            // text drops the in-between labels but keeps the start and end.
            int hour = Integer.parseInt(first.substring(0, 2));
            int endHour = Integer.parseInt(last.substring(0, 2));
            // An arrival after midnight wraps round the clock.
            while (hour != endHour) {
                // For example, 22:30 to 01:15 adds 23:00, 00:00 and 01:00. A full hour equal to
                // the end label is skipped, because the end is added after the loop; 08:00 to
                // 10:00 gives 08:00, 09:00, 10:00.
                hour = (hour + 1) % 24;
                String label = (hour < 10 ? "0" : "") + hour + ":00";
                if (!label.equals(last)) {
                    labels.add(label);
                }
            }
        } catch (RuntimeException e) {
            // unreadable times keep only their own labels
        }
        labels.add(last);
        return labels;
    }
}
