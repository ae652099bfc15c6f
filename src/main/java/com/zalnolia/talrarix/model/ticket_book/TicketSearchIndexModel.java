/*
 * Holds a search id, an index and a class description as public strings, all set together by its
 * constructor.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketSearchIndexModel implements Serializable {
    public String searchId;
    public String index;
    public String classDesc;

    public TicketSearchIndexModel(String searchId, String index, String classDesc) {
        this.searchId = searchId;
        this.index = index;
        this.classDesc = classDesc;
    }
}
