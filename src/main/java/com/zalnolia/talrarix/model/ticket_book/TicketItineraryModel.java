/*
 * Bundles passenger entries, each keyed by personId with a card post flag and card level, together
 * with mailing addresses and a free-post flag.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.model.CommonMailingModel;

import java.io.Serializable;
import java.util.List;

/**
 * 打印行程，最后请求的model
 */
public class TicketItineraryModel implements Serializable {
    public List<PassengerPostModel> passengerPostlist;
    public List<CommonMailingModel> addressInfos;
    public String freePostFlag;

    public static class PassengerPostModel implements Serializable {
        public String CARDPostFlag;
        public String newCardLevel;
        public String personId;
    }
}
