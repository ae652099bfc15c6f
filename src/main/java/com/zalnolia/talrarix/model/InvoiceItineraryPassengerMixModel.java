/*
 * Groups registration, fee, passenger, ticket, itinerary and invoice text in public mutable fields
 * with no accessors or checks.
 */
package com.zalnolia.talrarix.model;

public class InvoiceItineraryPassengerMixModel {
    public String REGISTERNUMBER;
    /**
     * REGISTERTYPE and REGISTER_TYPE are two distinct fields, so writing one leaves the other
     * unchanged.
     */
    public String REGISTERTYPE;
    public String REGISTER_TYPE;
    public String FEE;
    public String TRAVELNAME;
    public String TICKET_NO;
    public String PASSENGER_TYPE;

    public String itinerary;
    public String invoice;
}
