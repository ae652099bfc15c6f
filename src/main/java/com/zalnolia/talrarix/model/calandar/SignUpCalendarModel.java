/*
 * CalendarModel with a currentMonth flag that is true unless the one-argument constructor sets it
 * otherwise.
 */
package com.zalnolia.talrarix.model.calandar;

public class SignUpCalendarModel extends CalendarModel {

    public boolean currentMonth = true;

    public SignUpCalendarModel() {

    }

    public SignUpCalendarModel(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }
}
