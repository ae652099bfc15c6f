/*
 * Serializable holder for the org and dst strings, set by the constructor; both fields stay
 * public.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketWaitBookModel implements Serializable {

    public String org;
    public String dst;

    public TicketWaitBookModel(String org, String dst) {
        this.org = org;
        this.dst = dst;
    }
}
