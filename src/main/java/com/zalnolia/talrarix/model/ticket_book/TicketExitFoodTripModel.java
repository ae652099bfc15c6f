/*
 * Pairs one trip segment with a checked flag that starts unchecked, so each segment in a list can
 * be toggled on its own.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketExitFoodTripModel implements Serializable {

    public TicketExitFoodTripModel(TicketBookTripSegModel tripInfo) {
        this.tripInfo = tripInfo;
    }

    public TicketBookTripSegModel tripInfo;
    public boolean isChecked = false;
}
