/*
 * Converts, compares and walks calendar dates held as strings, mostly in the yyyy-MM-dd form used
 * by createDefaultDateFormat and formatDefault, and turns dates and durations into display text.
 * Parsing goes through parseDate and createFormat, which build a new SimpleDateFormat on every
 * call in the default locale and time zone. Day arithmetic uses Calendar. Text that depends on
 * language is chosen by the EnvUtils locale checks or read from Android string resources through a
 * Context. Many methods absorb parse failures and return the input, an empty string, 0 or the
 * current date instead of throwing, and several forward unchanged to app.util.DateUtils.
 */
package com.zalnolia.talrarix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.zalnolia.talrarix.model.ticket_book.TicketCalendarModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
    /**
     * Indexed by month number minus one, so getMonthNameFromNumber maps "1" to monthNames[0].
     */
    private static final String[] monthNames = new String[]{
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"};

    /**
     * Reorders a month/day/year string into yyyy-MM-dd, e.g. "07/04/2021" gives "2021-07-04"; if
     * the text does not parse, the stack trace is printed and the input comes back unchanged.
     */
    @SuppressLint("SimpleDateFormat")
    public static String convertUsDate(String date) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            return outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Same round trip as convertUsDate but from dashes to slashes, e.g. "2021-07-04" gives
     * "2021/07/04"; unparsable input is returned as is without printing anything.
     */
    @SuppressLint("SimpleDateFormat")
    public static String convertDashToSlash(String dateString) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date date = inputFormat.parse(dateString);
            return outputFormat.format(date);
        } catch (ParseException e) {
            return dateString;
        }
    }

    /**
     * Forwards to app.util.DateUtils.compareDates; its ordering convention is defined there, not
     * by the compareDates overload in this class.
     */
    public static int compareDayStrings(String date1, String date2) {
        return app.util.DateUtils.compareDates(date1, date2);
    }

    /**
     * Reparses date with sourceFormat and writes it in the pattern from createLocalDateFormat;
     * formatDate hands back the input when parsing fails.
     */
    public static String formatLocalDate(String date, SimpleDateFormat sourceFormat) {
        return formatDate(date, sourceFormat, createLocalDateFormat());
    }

    /**
     * Calendar.add carries across month and year ends and accepts negative counts, e.g. 5 days
     * after January 29 is February 3; the result is in yyyy-MM-dd.
     */
    public static String getDateAfterDays(int days) {
        Calendar oc = Calendar.getInstance();
        oc.add(Calendar.DAY_OF_MONTH, days);
        return formatDefault(oc.getTime());
    }

    public static String getDateAfterMonths(int months) {
        return app.util.DateUtils.getDateAfterMonths(months);
    }

    /**
     * Current month as yyyy-MM, or "" if anything throws.
     */
    public static String getCurrentYearMonth() {
        String result = "";
        try {
            Calendar c = Calendar.getInstance();
            result = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        } catch (Exception e) {
        }
        return result;
    }

    public static String getCurrentDate() {
        String result = "";
        try {
            result = formatDefault(Calendar.getInstance().getTime());
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Setting DATE one past the current day relies on the lenient Calendar to roll over, so
     * "2021-01-31" becomes "2021-02-01"; input that does not parse is returned unchanged.
     */
    public static String getNextDay(String date) {
        Calendar oc = Calendar.getInstance();
        Date date1 = null;

        try {
            date1 = parseDate(date);
        } catch (Exception e) {
            return date;
        }
        oc.setTime(date1);
        oc.set(Calendar.DATE, oc.get(Calendar.DATE) + 1);
        return formatDefault(oc.getTime());
    }

    public static String getNowString() {
        return app.util.DateUtils.getCurrentDateTime();
    }

    public static Long getNowTimestamp() {
        return app.util.DateUtils.getCurrentMillis();
    }

    /**
     * SimpleDateFormat is lenient by default and parses from the start of the text, so
     * "2021-02-30" yields March 2 and a trailing " 10:00" is ignored rather than rejected.
     */
    public static Date parseDate(String date) throws ParseException {
        return createDefaultDateFormat().parse(date);
    }

    /**
     * 格式化日期
     */
    public static SimpleDateFormat createDefaultDateFormat() {
        // A new formatter on every call, so callers never share one SimpleDateFormat instance
        // between threads.
        return createFormat("yyyy-MM-dd");
    }

    /**
     * Produces "MM-dd", a space and the weekday text, e.g. "2021-07-04" gives "07-04 " followed by
     * that day's name; blank input gives "", and unparsable input gives null even though the
     * weekday lookup has already run.
     */
    public static String formatDateWithWeekday(Context context, String date) {
        if (TextHelper.isBlankOrNull(date)) {
            return "";
        }
        Resources res = context.getResources();
        String appendStr = getWeekdayText(date, res);
        String result = null;
        try {
            Date currDate = DateUtils.parseDate(date);
            result = DateUtils.formatDate(currDate, DateUtils.createFormat("MM-dd")) + " " + appendStr;
        } catch (ParseException e) {
        }


        return result;
    }

    /**
     * Get the previous date
     *
     * @return <p>Format: yyyy-MM-dd
     */
    public static String getPreviousDay(String date) {
        // Mirror of getNextDay: DATE minus one rolls back across a month start, so "2021-03-01"
        // becomes "2021-02-28", and unparsable input is returned unchanged.
        Date currdate = null;
        Calendar oc = Calendar.getInstance();
        try {
            currdate = DateUtils.parseDate(date);
        } catch (ParseException e1) {
            return date;
        }
        oc.setTime(currdate);
        oc.set(Calendar.DATE, oc.get(Calendar.DATE) - 1);
        return DateUtils.formatDefault(oc.getTime());
    }

    /**
     * 创建本地语言下日期格式
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat createLocalDateFormat() {
        // The pattern is read from a string resource through ResourceUtils.getString4 rather than
        // fixed in code.
        return new SimpleDateFormat(ResourceUtils.getString4(2131821726));
    }

    public static String getWeekdayText(String currentDate, Resources res) {
        return app.util.DateUtils.weekdayOf(currentDate, res);
    }

    /**
     * Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7); each value picks its own string
     * resource.
     */
    public static String getWeekdayName(Date date, Context context) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String result;
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                result = context.getString(2131826163);
                break;
            case Calendar.MONDAY:
                result = context.getString(2131826159);
                break;
            case Calendar.TUESDAY:
                result = context.getString(2131826167);
                break;
            case Calendar.WEDNESDAY:
                result = context.getString(2131826169);
                break;
            case Calendar.THURSDAY:
                result = context.getString(2131826165);
                break;
            case Calendar.FRIDAY:
                result = context.getString(2131826157);
                break;
            case Calendar.SATURDAY:
                result = context.getString(2131826161);
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    /**
     * Appends the weekday text to the date exactly as given, without reparsing or reformatting it;
     * blank input gives "".
     */
    public static String formatWithWeekday(Context context, String date) {
        if (TextHelper.isBlankOrNull(date)) {
            return "";
        }
        Resources res = context.getResources();
        String appendStr = getWeekdayText(date, res);
        return date + " " + appendStr;
    }

    /**
     * Get a date and weekday
     *
     * @param date
     * @return Format%s %s
     */
    @SuppressLint("SimpleDateFormat")
    public static String appendWeekdayName(String date, Context context) {
        // Any failure, including unparsable input, leaves date as it came in, with no weekday
        // appended.
        try {
            date = date + " " + getWeekdayName(parseDate(date), context);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Drops the first five characters, the "yyyy-" prefix of a yyyy-MM-dd string, then joins
     * separator and weekday text, e.g. "2021-07-04" with "/" gives "07-04/" plus the weekday;
     * strings shorter than five characters are kept whole.
     */
    public static String formatShortDate(Context context, String date, String separator) {
        if (TextHelper.isBlankOrNull(date)) {
            return "";
        }
        String result = getWeekdayText(date, context.getResources());
        String dateStr = date;
        if (!TextHelper.isBlankOrNull(date) && date.length() >= 5) {
            dateStr = date.substring(5);
        }
        result = dateStr + separator + result;
        return result;
    }

    /**
     * Signed day count from strStart to strEnd followed by a unit string resource, e.g. three days
     * later gives "+3" plus the unit, with "s" added in English when the magnitude is 2 or more; a
     * zero difference, which daysBetween also returns for unparsable input, gives "".
     */
    public static String formatDayDifference(Context context, String strStart, String strEnd) {
        String result = "";
        try {
            int day = daysBetween(strStart, strEnd);
            if (day > 0) {
                result = "+" + day + context.getString(2131821729);
                if (day >= 2) {
                    if (EnvUtils.isEnglishLocale()) {
                        result = result + "s";
                    }
                }
            } else if (day < 0) {
                result = day + context.getString(2131821729);
                if (day <= -2) {
                    if (EnvUtils.isEnglishLocale()) {
                        result = result + "s";
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * days is a whole count of days, shown as the number that the caller's "within %s days" text
     * wraps.
     */
    public static String formatRemainDays(long days, Context context) {
        return String.valueOf(days);
    }

    /**
     * mss is milliseconds. 5,400,000 ms is 5,400 s, so hour 1 and min 30 give "1" + hour unit +
     * "30" + minute unit; 90,000,000 ms is 25 hours and gives 1 day and 1 hour with minutes
     * dropped. Anything under one hour gives "".
     */
    public static String formatDurationHours(long mss, Context context) {
        int timeUnit = 1000;
        int secondUnit = 60;
        int sec = (int) (mss / timeUnit);
        int hour = sec / 60 / secondUnit;
        int min = sec / 60 % secondUnit;

        StringBuffer time = new StringBuffer();
        // From 24 hours up, whole days replace hours; a remainder of exactly 0 hours shows the
        // days alone, and Japanese text joins days and hours with と.
        if (hour >= 24) {
            int day = hour / 24;
            hour = hour % 24;
            if (hour > 0) {
                time.append(day + context.getString(2131824749));
                if(EnvUtils.isJapaneseLocale()){
                    time.append("と");
                }
                time.append(hour + context.getString(2131824982));
            } else {
                time.append(day + context.getString(2131824749));
            }
        } else if (hour > 0) {
            min = min % secondUnit;
            if (min > 0) {
                time.append(hour + context.getString(2131824982) + min
                        + context.getString(2131825072));
            } else {
                time.append(hour + context.getString(2131824982));
            }
        }

        return time.toString();
    }

    /**
     * Keeps everything after the "yyyy-" prefix and turns "MM-dd" into month-day form with leading
     * zeros kept, e.g. "2021-07-04" gives "07月04日"; text shorter than five characters is returned
     * as is.
     */
    public static String formatMonthDayChinese(String date) {
        if (TextHelper.isBlankOrNull(date)) {
            return "";
        }
        if (date.length() < 5) {
            return date;
        }
        String monthDay = date.substring(5);
        monthDay = monthDay.replace("-", "月") + "日";
        return monthDay;
    }


    /**
     * mss is a count of whole minutes, e.g. "125" gives "2h5m" and "45" gives "0h45m"; from 1440
     * minutes up, days, remaining hours and remaining minutes are joined after "d" and "h".
     */
    public static String formatMinutesDhm(String mss) {
        if (TextHelper.isBlankOrNull(mss)) {
            return "";
        }
        int minutes = TextHelper.parseIntOrZero(mss);

        int days = minutes / (60 * 24);

        if (days > 0) {
            return days + "d"
                    + (minutes % (60 * 24)) / 60
                    + "h" + minutes % 60;
        }

        int hours = minutes / 60;

        if (hours > 0) {
            return hours + "h"
                    + minutes % 60 + "m";
        }

        return "0h" + minutes + "m";
    }

    /**
     * Like formatMinutesDhm, but the text is read as a decimal and truncated toward zero, e.g.
     * "90.7" is 90 minutes and gives "1h30m"; under an hour no "0h" prefix is added, so "45" gives
     * "45m".
     */
    public static String formatMinutesDhmInt(String mss) {
        if (TextHelper.isBlankOrNull(mss)) {
            return "";
        }
        int minutes = TextHelper.parseDoubleOrZero(mss).intValue();

        int days = minutes / (60 * 24);

        if (days > 0) {
            return days + "d"
                    + (minutes % (60 * 24)) / 60
                    + "h" + minutes % 60;
        }

        int hours = minutes / 60;

        if (hours > 0) {
            return hours + "h"
                    + minutes % 60 + "m";
        }

        return minutes + "m";
    }

    /**
     * Returns a fresh instance each call; an invalid pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat createFormat(String format) {
        return new SimpleDateFormat(format);
    }

    public static String padTwoDigits(long value) {
        return app.util.DateUtils.padTwoDigits(value);
    }

    /**
     * 最远期限
     */
    public static String getFarFutureDate() {
        Calendar c = Calendar.getInstance();
        // The two int operands are added before the string is concatenated, so the year 2025 gives
        // "2125-01-01" rather than "2025100-01-01".
        return c.get(Calendar.YEAR) + 100 + "-01-01";
    }

    public static SimpleDateFormat createHourMinuteFormat() {
        return createFormat("HH:mm");
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the default time zone into epoch milliseconds; any failure
     * gives 0.
     */
    public static long parseDateTimeMillis(String date) {
        long result = 0;
        try {
            SimpleDateFormat sdf = DateUtils.createFormat("yyyy-MM-dd HH:mm");
            result = parseDate(date, sdf).getTime();
        } catch (Exception e) {
        }
        return result;
    }

    public static SimpleDateFormat createHourMinuteSecondFormat() {
        return createFormat("HH:mm:ss");
    }

    /**
     * Parses nDate with the caller's pattern and rewrites it as month and day for the active
     * language: "7月4日" for Chinese and Japanese, "7월4일" for Korean, "4 Jul" for English.
     * Calendar.MONTH is zero-based, hence the +1 and the 0 to 11 chain. Other languages and parse
     * failures return nDate unchanged.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatLocalizedDate(String nDate, String format) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new SimpleDateFormat(format).parse(nDate));
            if (EnvUtils.isChineseLocale() || EnvUtils.isJapaneseLocale()) {
                return (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日";
            } else if (EnvUtils.isKoreanLocale()) {
                return (cal.get(Calendar.MONTH) + 1) + "월" + cal.get(Calendar.DAY_OF_MONTH) + "일";
            } else if (EnvUtils.isEnglishLocale()) {
                if (cal.get(Calendar.MONTH) == 0) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Jan";
                } else if (cal.get(Calendar.MONTH) == 1) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Feb";
                } else if (cal.get(Calendar.MONTH) == 2) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Mar";
                } else if (cal.get(Calendar.MONTH) == 3) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Apr";
                } else if (cal.get(Calendar.MONTH) == 4) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " May";
                } else if (cal.get(Calendar.MONTH) == 5) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Jun";
                } else if (cal.get(Calendar.MONTH) == 6) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Jul";
                } else if (cal.get(Calendar.MONTH) == 7) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Aug";
                } else if (cal.get(Calendar.MONTH) == 8) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Sep";
                } else if (cal.get(Calendar.MONTH) == 9) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Oct";
                } else if (cal.get(Calendar.MONTH) == 10) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Nov";
                } else if (cal.get(Calendar.MONTH) == 11) {
                    return cal.get(Calendar.DAY_OF_MONTH) + " Dec";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nDate;
    }

    /**
     * Epoch milliseconds of date in the given pattern and the default time zone; 0 when the
     * pattern is invalid or the text does not parse.
     */
    public static long parseMillis(String date, String format) {
        long result = 0;
        try {
            SimpleDateFormat sdf = DateUtils.createFormat(format);
            result = parseDate(date, sdf).getTime();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 将“yyMMdd”格式的日期转换成“yyyy-MM-dd”
     */
    public static String parseCompactDate(String date) {
        // SimpleDateFormat places two-digit years within 80 years before and 20 years after the
        // moment the formatter is created, e.g. "990101" parses as 1999-01-01; the check below
        // then moves any result later than now back a century, so only past dates come out. A
        // parse failure gives "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        String result = "";
        try {
            Date parsedDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            // a date in the future belongs to the previous century
            if (parsedDate.getTime() > calendar.getTime().getTime()) {
                calendar.setTime(parsedDate);
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100);
            } else {
                calendar.setTime(parsedDate);
            }
            result = formatDate(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Expects exactly three dash-separated parts and feeds month and day into a two-argument
     * string resource, with the month run through getMonthNameFromNumber in English; blank input
     * gives "" and any other shape is returned as is.
     */
    public static String formatMonthDay(Context context, String sDate) {
        String result = "";
        if (TextHelper.isBlankOrNull(sDate)) {
            return result;
        }
        String[] dates = sDate.split("-");
        if (dates.length != 3) {
            return sDate;
        }
        String month = dates[1];
        String day = dates[2];
        if (EnvUtils.isEnglishLocale()) {
            month = getMonthNameFromNumber(month);
        }
        result = context.getString(2131823061, month, day);
        return result;
    }

    /**
     * Both branches use the same resource; English swaps the month number for its name, e.g. "3"
     * becomes "March".
     */
    public static String formatYearMonth(Context context, String year, String month) {
        if (EnvUtils.isEnglishLocale()) {
            return context.getString(2131826276, year, getMonthNameFromNumber(month));
        }
        return context.getString(2131826276, year, month);
    }

    /**
     * Matches only the unpadded strings "1" to "12"; any other text, including "03", is returned
     * unchanged. A null month throws NullPointerException from the string switch.
     */
    public static String getMonthNameFromNumber(String month) {
        String result = "";
        switch (month) {
            case "1":
                result = monthNames[0];
                break;
            case "2":
                result = monthNames[1];
                break;
            case "3":
                result = monthNames[2];
                break;
            case "4":
                result = monthNames[3];
                break;
            case "5":
                result = monthNames[4];
                break;
            case "6":
                result = monthNames[5];
                break;
            case "7":
                result = monthNames[6];
                break;
            case "8":
                result = monthNames[7];
                break;
            case "9":
                result = monthNames[8];
                break;
            case "10":
                result = monthNames[9];
                break;
            case "11":
                result = monthNames[10];
                break;
            case "12":
                result = monthNames[11];
                break;
            default:
                result = month;
                break;
        }
        return result;
    }

    /**
     * For 18 or more characters the second-to-last character is read, and for 15 to 17 the
     * character at index 14. Shorter numbers end up as "M", because parsing "M" fails and the
     * catch leaves it in place. An even digit gives "F". A null idCardNo throws
     * NullPointerException at the length check.
     */
    public static String getGenderFromIdCard(String idCardNo) {
        String result = "M";
        String string_sex;
        // the gender digit is odd for male
        if (idCardNo.length() >= 18) {
            string_sex = idCardNo.substring(idCardNo.length() - 2, idCardNo.length() - 1);
        } else if (idCardNo.length() >= 15) {
            string_sex = idCardNo.substring(14, 15);
        } else {
            string_sex = "M";
        }
        try {
            int sex_num = Integer.parseInt(string_sex) % 2;
            if (sex_num != 1) {
                string_sex = "F";
            } else {
                string_sex = result;
            }
        } catch (Exception ex) {
        }
        return string_sex;
    }

    /**
     * Returns the original text whenever parsing or formatting throws.
     */
    public static String formatDate(String date, SimpleDateFormat sourceFormat,
                                    SimpleDateFormat targetFormat) {
        try {
            return formatDate(parseDate(date, sourceFormat), targetFormat);
        } catch (Exception e) {
        }
        return date;
    }

    public static String formatElapsedTime(long seconds) {
        return app.util.DateUtils.formatElapsedTime(seconds);
    }

    /**
     * targetFormat must be non-null; unlike formatWith, there is no default pattern.
     */
    public static String formatDate(Date currDate, SimpleDateFormat targetFormat) {
        return targetFormat.format(currDate);
    }

    public static String formatTimeHms(long seconds) {
        return app.util.DateUtils.formatTimeHms(seconds);
    }

    /**
     * Picks one of four greeting resources by the current hour: 5 to 10, 11 to 13, 14 to 18, and
     * everything else, which covers 19 through 4 across midnight.
     */
    public static String getGreet(Context context) {
        StringBuffer sb = new StringBuffer();
        Calendar c = Calendar.getInstance();
        int h = c.get(Calendar.HOUR_OF_DAY);
        if (h >= 5 && h < 11) {
            sb.append(context.getString(2131822322));
        } else if (h >= 11 && h < 14) {
            sb.append(context.getString(2131822323));
        } else if (h >= 14 && h < 19) {
            sb.append(context.getString(2131822320));
        } else {
            sb.append(context.getString(2131822321));
        }

        return sb.toString();
    }

    /**
     * Converts from format1's layout to format2's; on any failure the input is returned.
     */
    public static String parseString(String date, SimpleDateFormat format1,
                                     SimpleDateFormat format2) {
        String result = date;
        try {
            result = format2.format(format1.parse(date));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Reparses with the given format and writes yyyy-MM-dd; the input is returned on failure.
     */
    public static String parseDefaultString(String date, SimpleDateFormat
            simpleDateFormat) {
        String result = date;
        try {
            result = formatDate(simpleDateFormat.parse(date));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * A round trip through one format: because parsing is lenient, out-of-range values come back
     * normalized, e.g. "2021-02-30" with yyyy-MM-dd becomes "2021-03-02", and trailing text after
     * the pattern is dropped.
     */
    public static String normalizeDate(String date, SimpleDateFormat simpleDateFormat) {
        String result = date;
        try {
            result = simpleDateFormat.format(simpleDateFormat.parse(date));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * strStart is whole minutes. 1565 minutes is 1 day, 2 hours and 5 minutes and fills the
     * three-argument day resource; 125 gives 2 and 5 for the hour resource; under 60, only the
     * minute resource is used.
     */
    public static String formatDurationDhm(Context context, String strStart) {
        if (TextHelper.isBlankOrNull(strStart)) {
            return "";
        }
        long minutes = TextHelper.parseLongOrZero(strStart);
        long days = minutes / 1440L;
        if (days > 0L) {
            return context.getString(2131821731, days, minutes % 1440L / 60L, minutes % 60L);
        }
        long hours = minutes / 60L;
        if (hours > 0L) {
            return context.getString(2131822508, hours, minutes % 60L);
        }
        return context.getString(2131823306, minutes);
    }

    /**
     * strStart is milliseconds, truncated to whole minutes first: "5400000" is 90 minutes and
     * fills the hour resource with 1 and 30. From one day up, only days and hours are passed, so
     * leftover minutes are dropped.
     */
    public static String formatDuration(Context context, String strStart) {
        if (TextHelper.isBlankOrNull(strStart)) {
            return "";
        }
        long minutes = TextHelper.parseLongOrZero(strStart) / 1000L / 60L;
        long days = minutes / 1440L;
        if (days > 0L) {
            return context.getString(2131821730, days, minutes % 1440L / 60L);
        }
        long hours = minutes / 60L;
        if (hours > 0L) {
            return context.getString(2131822508, hours, minutes % 60L);
        }
        return context.getString(2131823306, minutes);
    }

    /**
     * Calendar.add clamps to the end of a shorter month, so February 29 plus one year gives
     * February 28. If date does not parse, nothing is added and today's date is returned.
     */
    public static String addYears(String date, int years) {
        Calendar oc = Calendar.getInstance();
        try {
            oc.setTime(parseDate(date));
            oc.add(Calendar.YEAR, years);
        } catch (ParseException e) {
        }

        return formatDefault(oc.getTime());
    }

    /**
     * yyyy-MM-dd of currDate, or "" if formatting throws.
     */
    public static String formatDate(Date currDate) {
        String result = "";
        try {
            result = formatDefault(currDate);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * format is the text placed between date and weekday; unparsable input still returns date
     * followed by format, with an empty weekday.
     */
    public static String appendWeekdayOfDate(Context context, String date, String format) {
        if (TextHelper.isBlankOrNull(date)) {
            return "";
        }
        String weekDay = "";
        try {
            Date currentDate = parseDate(date);
            weekDay = getWeekdayName(currentDate, context.getResources());
        } catch (ParseException e) {
        }
        return date + format + weekDay;
    }

    /**
     * Reads a string-array resource indexed by DAY_OF_WEEK minus one, so the array must list seven
     * days starting from Sunday.
     */
    public static String getWeekdayName(Date currentDate, Resources resources) {
        Calendar c = Calendar.getInstance();
        c.setTime(currentDate);
        int weekDay = c.get(Calendar.DAY_OF_WEEK);
        String result = "";
        if (weekDay < 8 && weekDay > 0) {
            String[] days = resources.getStringArray(2130903044);
            result = days[weekDay - 1];
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Whole days from smdate to bdate, rounded to the nearest day, and negative when bdate is earlier.
     * Returns 0 when either string fails to parse.
     */
    public static int daysBetween(String smdate, String bdate) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(parseDate(smdate));
        } catch (Exception e) {
            return 0;
        }
        long time1 = cal.getTimeInMillis();
        try {
            cal.setTime(parseDate(bdate));
        } catch (Exception e) {
            return 0;
        }
        long time2 = cal.getTimeInMillis();
        // Rounding rather than truncating still counts a day that is 23 or 25 hours long across a
        // daylight-saving change as one.
        long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));

        // The long goes through its string form into an int; a count outside the int range throws
        // NumberFormatException.
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * A null format falls back to yyyy-MM-dd.
     */
    public static String formatWith(Date date, SimpleDateFormat sdf) {
        if (sdf == null) {
            sdf = createDefaultDateFormat();
        }
        return sdf.format(date);
    }

    public static String formatDefault(Date date) {
        return formatWith(date, null);
    }

    // day is counted from the start of the current year
    public static String getDateByDayOfYear(String day) {
        Calendar calendar = Calendar.getInstance();
        // DATE 0 together with MONTH 0 resolves leniently to December 31 of the previous year, so
        // adding day to that gives January 1 for "1", February 1 for "32" and December 31 of the
        // previous year for "0".
        calendar.set(Calendar.DATE, 0);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + TextHelper.parseIntOrZero(day));
        return createDefaultDateFormat().format(calendar.getTime());
    }

    /**
     * Falls back to the current moment, time of day included, when date does not parse.
     */
    public static Date parseDateOrNow(String date) {
        Date result;
        try {
            result = parseDate(date);
        } catch (ParseException e) {
            result = new Date();
        }
        return result;
    }

    /**
     * Same fallback to the current moment as parseDateOrNow, but an invalid pattern throws
     * IllegalArgumentException, since only ParseException is caught.
     */
    public static Date parseDateWithPattern(String date, String pattern) {
        Date result;
        try {
            result = parseDate(date, createFormat(pattern));
        } catch (ParseException e) {
            result = new Date();
        }
        return result;
    }

    public static Date parseDate(String date, SimpleDateFormat sdf) throws ParseException {
        return sdf.parse(date);
    }

    /**
     * Weekday name of a yyyy-MM-dd string via the Context overload; "" on any failure.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getWeekdayNamesNow(String date, Context context) {
        try {
            return getWeekdayName(parseDate(date), context);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Current moment in the caller's format; "" if formatting throws, including for a null format.
     */
    public static String getNowDate(SimpleDateFormat simpleDateFormat) {
        String result = "";
        try {
            result = simpleDateFormat.format(Calendar.getInstance().getTime());
        } catch (Exception ex) {

        }

        return result;
    }

    /**
     * Walks from start to end inclusive, adding one entry per day: the date in a pattern from a
     * string resource, a space and the weekday. Start after end gives an empty list; unparsable
     * input prints the stack trace and also returns the empty list.
     */
    @SuppressLint("SimpleDateFormat")
    public static List<String> getDateRange(Context context, String start, String end) {
        List<String> result = new ArrayList<>();
        try {
            Date currDate = parseDate(start);
            Date sourceNextDate = parseDate(end);
            Calendar oc = Calendar.getInstance();
            while (currDate.getTime() <= sourceNextDate.getTime()) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(2131823041));
                String str = sdf.format(currDate) + " " + getWeekdayName(currDate, context);
                result.add(str);
                oc.setTime(currDate);
                oc.add(Calendar.DATE, 1);
                currDate = oc.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The first and last day of getDateRange joined by " - ", or the one day alone when start and
     * end fall on the same day. "" when the range is empty or unparsable.
     */
    public static String getDateRangeWithWeekdays(Context context, String start, String end) {
        List<String> days = getDateRange(context, start, end);
        if (days.isEmpty()) {
            return "";
        }
        if (days.size() == 1) {
            return days.get(0);
        }
        return days.get(0) + " - " + days.get(days.size() - 1);
    }

    /**
     * An offset of 0 or more yields curDate and the following offset days, offset + 1 entries in
     * all. A negative offset starts offset - 1 days back and ends the day before curDate, e.g. -3
     * gives the four days from curDate minus 4 to curDate minus 1. Unparsable input gives an empty
     * list.
     */
    public static List<TicketCalendarModel> buildDateModels(String curDate, int offset) {
        List<TicketCalendarModel> result = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(parseDate(curDate));
            if (offset < 0) {
                calendar.add(Calendar.DAY_OF_MONTH, offset - 1);
            }
            for (int i = 0; i <= Math.abs(offset); i++) {
                if (i != 0) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                String str = formatDefault(calendar.getTime());
                TicketCalendarModel model = new TicketCalendarModel(str);
                result.add(model);
            }

        } catch (ParseException e) {
        }
        return result;
    }

    // Converts yyyy-MM-dd to yyMMdd
    public static String formatCompactDate(String data) {
        // Unparsable input prints the stack trace and gives "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        String result = "";
        try {
            result = sdf.format(parseDate(data));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int calculateAge(String birthday, String travelDate) {
        // Blank input gives 0 and is never passed on.
        if (TextHelper.isBlankOrNull(birthday)
                || TextHelper.isBlankOrNull(travelDate)) {
            return 0;
        }
        return app.util.DateUtils.calculateAge(birthday, travelDate);
    }

    /**
     * 1, -1 or 0 by parsed instant; 0 also covers any failure, so an unparsable string compares
     * equal to everything.
     */
    public static int compareDates(String date1, String date2, SimpleDateFormat sdf) {
        try {
            Date dateTime1 = sdf.parse(date1);
            Date dateTime2 = sdf.parse(date2);
            if (dateTime1.getTime() > dateTime2.getTime()) {
                return 1;
            } else if (dateTime1.getTime() < dateTime2.getTime()) {
                return -1;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * month is parsed with the given pattern, e.g. "yyyy-MM" and "2024-02" give 29; unparsable
     * text gives 30.
     */
    public static int getMaxDayOfMonth(String format, String month) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat(format);
        try {
            c.setTime(f.parse(month));
        } catch (ParseException e) {
            return 30;
        }
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * yyyy-MM-dd for every day from begin to end inclusive, advancing one Calendar; empty when
     * begin is after end or when either string does not parse.
     */
    public static List<String> getDateRange(String begin, String end) {
        List<String> result = new ArrayList<>();
        try {
            Date currDate = parseDate(begin);
            Date sourceNextDate = parseDate(end);
            Calendar oc = Calendar.getInstance();
            oc.setTime(currDate);
            while (currDate.getTime() <= sourceNextDate.getTime()) {
                result.add(formatDefault(oc.getTime()));
                oc.add(Calendar.DAY_OF_YEAR, 1);
                currDate = oc.getTime();
            }
        } catch (ParseException e) {
        }
        return result;
    }

    /**
     * Yields the same inclusive yyyy-MM-dd list as getDateRange(String, String), resetting the
     * Calendar from currDate at each step.
     */
    @SuppressLint("SimpleDateFormat")
    public static List<String> getDateStrings(String begin, String end) {
        List<String> result = new ArrayList<>();
        try {
            Date currDate = parseDate(begin);
            Date sourceNextDate = parseDate(end);
            Calendar oc = Calendar.getInstance();
            while (currDate.getTime() <= sourceNextDate.getTime()) {
                String str = formatDefault(currDate);
                result.add(str);
                oc.setTime(currDate);
                oc.add(Calendar.DATE, 1);
                currDate = oc.getTime();
            }
        } catch (ParseException e) {
        }
        return result;
    }

    /**
     * Same inclusive walk with each day followed by a comma, the last one included, e.g.
     * "2021-07-01,2021-07-02,"; "" when no day is walked.
     */
    @SuppressLint("SimpleDateFormat")
    public static String joinDates(String begin, String end) {
        StringBuffer result = new StringBuffer();
        try {
            Date currDate = parseDate(begin);
            Date sourceNextDate = parseDate(end);
            Calendar oc = Calendar.getInstance();
            while (currDate.getTime() <= sourceNextDate.getTime()) {
                String str = formatDefault(currDate);
                result.append(str + ",");
                oc.setTime(currDate);
                oc.add(Calendar.DATE, 1);
                currDate = oc.getTime();
            }
        } catch (ParseException e) {
        }
        return result.toString();
    }

    /**
     * One TicketCalendarModel per day from begin to end inclusive, each built from its yyyy-MM-dd
     * string; empty on unparsable input.
     */
    public static List<TicketCalendarModel> buildDateModelRange(String begin, String end) {
        List<TicketCalendarModel> list = new ArrayList<>();
        try {
            Date currDate = parseDate(begin);
            Date sourceNextDate = parseDate(end);
            Calendar oc = Calendar.getInstance();
            oc.setTime(currDate);
            while (currDate.getTime() <= sourceNextDate.getTime()) {
                String str = formatDefault(oc.getTime());
                TicketCalendarModel model = new TicketCalendarModel(str);
                list.add(model);
                oc.add(Calendar.DAY_OF_YEAR, 1);
                currDate = oc.getTime();
            }
        } catch (ParseException e) {
        }
        return list;
    }

    public static String parseBirthdayFromId(String cardId) {
        return app.util.DateUtils.parseBirthdayFromId(cardId);
    }

    public static String substringSafe(String date, int beginIndex, int endIndex) {
        return app.util.DateUtils.substringSafe(date, beginIndex, endIndex);
    }

    public static String addDays(String date, int day){
        return app.util.DateUtils.addDays(date, day);
    }

    /**
     * array is indexed by DAY_OF_WEEK minus one, so it must start at Sunday; a null or too-short
     * array yields "" through the catch.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getWeekdayFromDate(Date date, Context context, String[] array) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return array[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }
}
