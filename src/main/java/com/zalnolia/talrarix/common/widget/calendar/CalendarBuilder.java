/*
 * Works on the month data of the sign-up calendar. A "year-month" string moves back or forward one
 * month, keeping zero-padding where the input had it. A month becomes the list of cells for a grid
 * of seven columns starting on Sunday.
 */
package com.zalnolia.talrarix.common.widget.calendar;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.calandar.SignUpCalendarModel;

import java.util.ArrayList;
import java.util.List;

import app.util.CalendarDateUtils;

/**
 * 签到日历的月份数据：按星期日开头的 7 列网格排出某月的每一天，以及“年-月”字符串的前后翻月
 */
public class CalendarBuilder {

    /**
     * 上一个月，格式与传入的一致，如 "2018-1" 得到 "2017-12"，"2018-03" 得到 "2018-02"
     */
    public static String previousMonth(String yearMonth) {
        return addMonth(yearMonth, -1);
    }

    /**
     * 下一个月，如 "2017-12" 得到 "2018-1"
     */
    public static String nextMonth(String yearMonth) {
        return addMonth(yearMonth, 1);
    }

    private static String addMonth(String yearMonth, int add) {
        // Input without a "-" has no date[1] and throws ArrayIndexOutOfBoundsException.
        String[] date = yearMonth.split("-");
        int year = StringUtils.toInt(date[0]);
        int month = StringUtils.toInt(date[1]) + add;
        // The month is reset to 12 or 1 rather than wrapped, which is right only for the steps of
        // -1 and +1 used here.
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        // 月份补零与否跟随传入的写法
        String monthText = date[1].startsWith("0") && month < 10 ? "0" + month : String.valueOf(month);
        return year + "-" + monthText;
    }

    /**
     * 某月的日期列表：1 号之前用不属于本月的空位补齐到它所在的星期列，today 所在的那天标为今天
     */
    public static List<SignUpCalendarModel> buildMonthDays(int year, int month, CalendarBaseModel today) {
        List<SignUpCalendarModel> days = new ArrayList<>();
        // 1 为星期日，所以星期日开头的网格前面空 firstDayOfWeek - 1 格
        int offset = CalendarDateUtils.getFirstDayOfWeek(year, month) - 1;
        for (int i = 0; i < offset; i++) {
            // Placeholder cells have no year, month or day set, only the flag that they are not in
            // this month.
            SignUpCalendarModel empty = new SignUpCalendarModel(false);
            empty.setCurrentMonth(false);
            days.add(empty);
        }
        int dayCount = CalendarDateUtils.getDaysInMonth(year, month);
        for (int day = 1; day <= dayCount; day++) {
            SignUpCalendarModel model = new SignUpCalendarModel(true);
            model.setCurrentMonth(true);
            model.setYear(year);
            model.setMonth(month);
            model.setDay(day);
            // A null today leaves every day unmarked; otherwise at most one day matches.
            model.setCurrentDay(today != null && today.getYear() == year && today.getMonth() == month
                    && today.getDay() == day);
            days.add(model);
        }
        return days;
    }
}
