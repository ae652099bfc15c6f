/*
 * Models one row of a sectioned seat list. The single-argument constructor makes a header row for
 * a trip segment. The other two make item rows that also carry a passenger and that passenger's
 * seat.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalnolia.talrarix.model.PassengerModel;

public class TicketSeatTripModel extends SectionEntity {

    public TicketBookTripSegModel ticketBookTripSegModel;
    public PassengerModel passengerModel;
    public SeatNoModel passengerSeat;

    /**
     * Only the four-argument constructor sets this, so rows built any other way keep 0.
     */
    public int flightIndex = 0;

    public TicketSeatTripModel(TicketBookTripSegModel ticketBookTripSegModel) {
        // true marks this row as a header, and its header text is left empty.
        super(true, "");
        this.ticketBookTripSegModel = ticketBookTripSegModel;
    }

    public TicketSeatTripModel(TicketBookTripSegModel ticketBookTripSegModel, PassengerModel passengerModel, SeatNoModel passengerSeat, int flightIndex) {
        // false marks an item row; the two item constructors differ only in whether flightIndex is
        // set.
        super(false, "");
        this.ticketBookTripSegModel = ticketBookTripSegModel;
        this.passengerModel = passengerModel;
        this.passengerSeat = passengerSeat;
        this.flightIndex = flightIndex;
    }

    public TicketSeatTripModel(TicketBookTripSegModel ticketBookTripSegModel, PassengerModel passengerModel, SeatNoModel passengerSeat) {
        super(false, "");
        this.ticketBookTripSegModel = ticketBookTripSegModel;
        this.passengerModel = passengerModel;
        this.passengerSeat = passengerSeat;
    }
}
