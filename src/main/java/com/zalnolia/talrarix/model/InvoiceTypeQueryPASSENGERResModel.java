/*
 * Response to the per-passenger invoice type query: an overall invoice value, itinerary details,
 * and per-ticket rows that carry their own invoice and itinerary values.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class InvoiceTypeQueryPASSENGERResModel {


    public String invoice;
    public ItineraryInformationsModel itineraryInformations;
    public List<ContentsModel> contents;

    public static class ItineraryInformationsModel {
        public String itinerary;
        public String itineraryPost;
    }

    public static class ContentsModel {
        public String REGISTERNUMBER;
        public String JE;
        public String TICKET_NO;
        public String invoice;
        public String itinerary;
    }
}
