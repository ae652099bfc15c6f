/*
 * Holds a feedback detail: whatever the inherited Result carries, plus a Data object with five
 * string fields.
 */
package com.zalnolia.talrarix.model.bookmark_tickets;

import com.zalnolia.talrarix.model.Result;

public class BookmarkTicketsFeedBackDetailModel extends Result {

    public Data data;

    /**
     * Data is a non-static inner class, so creating one needs an enclosing
     * BookmarkTicketsFeedBackDetailModel instance.
     */
    public class Data {
        public String REGISTER_NUMBER;
        public String FEEDBACK;
        public String CONTACT_PHONE;
        public String REPLY_CONTENT;
        public String IMG_URL;
    }
}
