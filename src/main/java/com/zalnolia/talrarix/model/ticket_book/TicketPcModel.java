/*
 * Exposes the identity number and ticket price fields inherited from TicketPcBaseModel through
 * plain getters and setters.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.talrarix.base.model.ticket_book.TicketPcBaseModel;

public class TicketPcModel extends TicketPcBaseModel {

    public String getIdentityNo() {
        return identityNo;
    }

    public int getTicketPrice() {
        return ticketPrice;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setTicketPrice(int ticketPrice) {
        this.ticketPrice = ticketPrice;
    }
}
