/*
 * Builds the serializable state for a month-based date picker: a list of [year, month] pairs to
 * show, the selected date string or strings, and min and max CalendarModel bounds. The three
 * simpleMax overloads step a java.util.Calendar forward one month at a time between two
 * CalendarModel endpoints. CalendarModel months are treated as 1 to 12 and converted to Calendar's
 * 0-based months on the way in and out. The two simpleMonth overloads take the month list from
 * CalendarDateUtils.getMonthList, then build min and max by splitting the strings returned by
 * DateUtils.getDateAfterDays.
 */
package com.zalnolia.talrarix.model.calandar;

import com.zalnolia.talrarix.common.utils.DateUtils;
import app.util.CalendarDateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fields are public and filled directly by the factories, which store the CalendarModel references
 * they are given rather than copies, so later changes to those objects show through the model.
 */
public class DefaultMonthModel implements Serializable {

    /**
     * Each element is a two-int array with the year at index 0 and the 1-based month at index 1,
     * in ascending order when built by simpleMax.
     */
    public List<int[]> month;
    /**
     * Stored exactly as passed; no factory parses or checks it.
     */
    public String selectDate;
    public CalendarModel max;
    public CalendarModel min;
    /**
     * Set only by the five-argument simpleMonth; the other factories leave it null.
     */
    public String selectBackDate;

    /**
     * Lists each month from min through max inclusive. When both fall in the same year and month,
     * one entry is added; otherwise the span is counted and stepped through. If min is later than
     * max, diff is zero or negative and the list comes back empty.
     */
    public static DefaultMonthModel simpleMax(String date, CalendarModel max, CalendarModel min) {
        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = date;
        defaultMonthModel.max = max;
        defaultMonthModel.min = min;

        List<int[]> indexMonth = new ArrayList<>();
        if (max.getYear() == min.getYear() && max.getMonth() == min.getMonth()) {
            int[] item = new int[2];
            item[0] = max.getYear();
            item[1] = max.getMonth();
            indexMonth.add(item);
        } else {

            // Inclusive month count. For min at month 11 of one year and max at month 2 of the
            // next: 1*12 + (0 - 11 + 2) + 1 = 4, giving months 11, 12, 1, 2.
            int diff = (max.getYear() - min.getYear()) * 12 + (0 - min.getMonth() + max.getMonth()) + 1;

            // Calendar.getInstance starts from the current moment, so the day is pinned to 1
            // before any read. Otherwise a current day such as 31 would push a 30-day month into
            // the next one, and months would be skipped.
            Calendar cal2 = Calendar.getInstance();
            cal2.set(Calendar.YEAR, min.getYear());
            // Minus one because Calendar.MONTH is 0-based; the loop adds one back when reading.
            cal2.set(Calendar.MONTH, min.getMonth() - 1);
            cal2.set(Calendar.DAY_OF_MONTH, 1);

            for (int i = 0; i < diff; i++) {
                int[] item = new int[2];
                item[0] = cal2.get(Calendar.YEAR);
                item[1] = cal2.get(Calendar.MONTH) + 1;
                // The default lenient Calendar carries an overflowing month into the next year:
                // from December (11), setting 12 yields January of the following year.
                cal2.set(Calendar.MONTH, cal2.get(Calendar.MONTH) + 1);
                indexMonth.add(item);
            }
        }
        defaultMonthModel.month = indexMonth;
        return defaultMonthModel;
    }

    /**
     * Uses the same stepping, but the range runs from min to selected instead of to max; max is
     * only stored and plays no part in the list.
     */
    public static DefaultMonthModel simpleMax(String date, CalendarModel max, CalendarModel min, CalendarModel selected) {
        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = date;
        defaultMonthModel.max = max;
        defaultMonthModel.min = min;

        List<int[]> indexMonth = new ArrayList<>();
        if (selected.getYear() == min.getYear() && selected.getMonth() == min.getMonth()) {
            int[] item = new int[2];
            item[0] = selected.getYear();
            item[1] = selected.getMonth();
            indexMonth.add(item);
        } else {

            // For min at month 3 and selected at month 5 of the same year: 0*12 + (0 - 3 + 5) + 1
            // = 3 months.
            int diff = (selected.getYear() - min.getYear()) * 12 + (0 - min.getMonth() + selected.getMonth()) + 1;

            Calendar cal2 = Calendar.getInstance();
            cal2.set(Calendar.YEAR, min.getYear());
            cal2.set(Calendar.MONTH, min.getMonth() - 1);
            cal2.set(Calendar.DAY_OF_MONTH, 1);

            for (int i = 0; i < diff; i++) {
                int[] item = new int[2];
                item[0] = cal2.get(Calendar.YEAR);
                item[1] = cal2.get(Calendar.MONTH) + 1;
                cal2.set(Calendar.MONTH, cal2.get(Calendar.MONTH) + 1);
                indexMonth.add(item);
            }
        }
        defaultMonthModel.month = indexMonth;
        return defaultMonthModel;
    }

    /**
     * Lists months from currentDate through selected inclusive; min and max are only stored. A
     * selected month before currentDate yields an empty list, and the same year and month yields
     * one entry.
     */
    public static DefaultMonthModel simpleMax(String date, CalendarModel max, CalendarModel min, CalendarModel selected, CalendarModel currentDate) {
        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = date;
        defaultMonthModel.max = max;
        defaultMonthModel.min = min;

        List<int[]> indexMonth = new ArrayList<>();
        if (selected.getYear() == currentDate.getYear() && selected.getMonth() == currentDate.getMonth()) {
            int[] item = new int[2];
            item[0] = selected.getYear();
            item[1] = selected.getMonth();
            indexMonth.add(item);
        } else {

            // For currentDate at month 12 and selected at month 1 of the next year: 1*12 + (0 - 12
            // + 1) + 1 = 2 months.
            int diff = (selected.getYear() - currentDate.getYear()) * 12 + (0 - currentDate.getMonth() + selected.getMonth()) + 1;

            Calendar cal2 = Calendar.getInstance();
            cal2.set(Calendar.YEAR, currentDate.getYear());
            cal2.set(Calendar.MONTH, currentDate.getMonth() - 1);
            cal2.set(Calendar.DAY_OF_MONTH, 1);

            for (int i = 0; i < diff; i++) {
                int[] item = new int[2];
                item[0] = cal2.get(Calendar.YEAR);
                item[1] = cal2.get(Calendar.MONTH) + 1;
                cal2.set(Calendar.MONTH, cal2.get(Calendar.MONTH) + 1);
                indexMonth.add(item);
            }
        }
        defaultMonthModel.month = indexMonth;
        return defaultMonthModel;
    }

    /**
     * currentDateStr feeds only the month list. min and max come from
     * DateUtils.getDateAfterDays(-past) and getDateAfterDays(future), independent of currentDateStr.
     */
    public static DefaultMonthModel simpleMonth(String date, String currentDateStr, int past, int future) {
        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = date;
        defaultMonthModel.month = CalendarDateUtils.getMonthList(currentDateStr, past, future);

        // past is negated and future passed as given, the same two counts handed to getMonthList
        // above.
        String minDateStr = DateUtils.getDateAfterDays(-past);
        String maxDateStr = DateUtils.getDateAfterDays(future);

        // Each bound string is split on "-" and read as year, month, day. Fewer than three parts
        // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException from Integer.parseInt; neither is caught here.
        String[] minDate = minDateStr.split("-");
        String[] maxDate = maxDateStr.split("-");

        CalendarModel minCalendar = new CalendarModel();
        minCalendar.setYear(Integer.parseInt(minDate[0]));
        minCalendar.setMonth(Integer.parseInt(minDate[1]));
        minCalendar.setDay(Integer.parseInt(minDate[2]));
        defaultMonthModel.min = minCalendar;

        CalendarModel maxCalendar = new CalendarModel();
        maxCalendar.setYear(Integer.parseInt(maxDate[0]));
        maxCalendar.setMonth(Integer.parseInt(maxDate[1]));
        maxCalendar.setDay(Integer.parseInt(maxDate[2]));
        defaultMonthModel.max = maxCalendar;
        return defaultMonthModel;
    }

    /**
     * Builds the month list and the min and max bounds the same way as the four-argument overload.
     * go fills selectDate and back fills selectBackDate; neither is compared with the other or
     * with the bounds.
     */
    public static DefaultMonthModel simpleMonth(String go, String back, String currentDateStr, int past, int future) {
        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = go;
        defaultMonthModel.selectBackDate = back;
        defaultMonthModel.month = CalendarDateUtils.getMonthList(currentDateStr, past, future);

        String minDateStr = DateUtils.getDateAfterDays(-past);
        String maxDateStr = DateUtils.getDateAfterDays(future);

        String[] minDate = minDateStr.split("-");
        String[] maxDate = maxDateStr.split("-");

        CalendarModel minCalendar = new CalendarModel();
        minCalendar.setYear(Integer.parseInt(minDate[0]));
        minCalendar.setMonth(Integer.parseInt(minDate[1]));
        minCalendar.setDay(Integer.parseInt(minDate[2]));
        defaultMonthModel.min = minCalendar;

        CalendarModel maxCalendar = new CalendarModel();
        maxCalendar.setYear(Integer.parseInt(maxDate[0]));
        maxCalendar.setMonth(Integer.parseInt(maxDate[1]));
        maxCalendar.setDay(Integer.parseInt(maxDate[2]));
        defaultMonthModel.max = maxCalendar;
        return defaultMonthModel;
    }
}
