/*
 * Provides two static factories that pass the current-date string, and optionally an int
 * choiceDate, straight to CalendarBaseModel's companion object and return its result.
 */
package com.zalnolia.talrarix.model.calandar;

import com.talrarix.base.model.calendar.CalendarBaseModel;

public class CalendarModel extends CalendarBaseModel {

    public CalendarModel() {
    }

    public static CalendarBaseModel getInstance(String currDate) {

        return CalendarBaseModel.Companion.getInstance(currDate);
    }

    public static CalendarBaseModel getInstance(String currDate, int choiceDate) {

        return CalendarBaseModel.Companion.getInstance(currDate, choiceDate);
    }

}
