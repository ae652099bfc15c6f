/*
 * One date with its ticket-availability value; isSelected starts false and is set outside the
 * constructor.
 */
package com.zalnolia.talrarix.model.mileage_ticket;

import java.io.Serializable;

public class MileageLowerModel implements Serializable {

    public String date;
    public String hasTicket;
    public boolean isSelected;

    public MileageLowerModel(String date, String hasTicket) {
        this.date = date;
        this.hasTicket = hasTicket;
    }
}
