/*
 * Holds flight search input as public strings (airports, dates, trip type and passenger counts) or
 * a ready-made query map.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.util.Map;

public class TicketQryModel {
    public String startAirport;//启点
    public String backAirport;//到点
    public String startDate;//去程日期、
    public String backDate; //返程日期
    public String tripType;
    /**
     * Counts and cabin are strings that default to one adult, no children, no infants and
     * "Economy"; no constructor changes these defaults.
     */
    public String adtNumber = "1";
    public String cabin_type = "Economy";
    public String childNumber = "0";
    public String infNumber = "0";
    public Map<String, Object> queryFlightMap;

    public TicketQryModel() {
    }

    public TicketQryModel(String startAirport, String backAirport) {
        this.startAirport = startAirport;
        this.backAirport = backAirport;
    }

    public TicketQryModel(String startAirport, String backAirport, String startDate, String backDate, String tripType) {
        this.startAirport = startAirport;
        this.backAirport = backAirport;
        this.startDate = startDate;
        this.backDate = backDate;
        this.tripType = tripType;
    }

    /**
     * Sets only the map; airports, dates and tripType stay null.
     */
    public TicketQryModel(Map<String, Object> queryFlightMap) {
        this.queryFlightMap = queryFlightMap;
    }
}
