/*
 * Serializable pair of age and fee strings, both public and unchecked.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketUmFee implements Serializable {

    public String age;
    public String fee;
}
