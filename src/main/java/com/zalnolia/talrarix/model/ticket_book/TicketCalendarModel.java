/*
 * Holds a date string fixed at construction plus an unset isSelect flag.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketCalendarModel implements Serializable {
    public String date;
    public String isSelect;

    public TicketCalendarModel(String date) {
        this.date = date;
    }
}
