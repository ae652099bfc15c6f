package com.zalnolia.talrarix.model.changedate;

/**
 * 改期日期条: one day of the date strip, with its weekday and ticket count text.
 */
public class ChangeDateSelectDateModel {

    private String date;
    private String week;
    private String ticketCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }
}
