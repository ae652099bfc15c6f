/*
 * Bundles the flight segments of one trip with a passenger and that passenger's package as public
 * fields set by the constructor; flightIndex is not a constructor argument and stays 0 until it is
 * assigned.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public class TicketPkgTripModel {
    public List<TicketFlightSegModel> ticketBookTripSegModels;
    public PassengerModel passengerModel;
    public TPackageModel passengerPkg;
    public int flightIndex = 0;

    public TicketPkgTripModel(List<TicketFlightSegModel> ticketBookTripSegModels, PassengerModel passengerModel, TPackageModel passengerPkg) {
        this.ticketBookTripSegModels = ticketBookTripSegModels;
        this.passengerModel = passengerModel;
        this.passengerPkg = passengerPkg;
    }
}
