/*
 * Wraps one TicketGoModel in a serializable holder.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketFlightRespModel implements Serializable {
    public TicketGoModel mTicketGoModel;
}
