/*
 * Row for a sectioned meal-selection list, built on SectionEntity. A row is either a header for a
 * trip segment or an item for one passenger with up to two meal choices.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalnolia.talrarix.model.PassengerModel;

public class TickeFoodTripModel extends SectionEntity {

    public TicketBookTripSegModel ticketBookTripSegModel;
    public PassengerModel passengerModel;
    public PassengerFoodModel passengerFood, passengerFoodTwo;
    /**
     * Defaults to 1. isTwoFood is true only when this is exactly 2.
     */
    private int foodIndex = 1;

    /**
     * Passes false as the SectionEntity header flag, making this an item row with passenger and
     * meal data.
     */
    public TickeFoodTripModel(TicketBookTripSegModel ticketBookTripSegModel, PassengerModel passengerModel, PassengerFoodModel passengerFood, PassengerFoodModel passengerFoodTwo) {
        super(false, "");
        this.ticketBookTripSegModel = ticketBookTripSegModel;
        this.passengerModel = passengerModel;
        this.passengerFood = passengerFood;
        this.passengerFoodTwo = passengerFoodTwo;
    }

    /**
     * Passes true as the header flag. Only the segment is set, and the passenger and meal fields
     * stay null.
     */
    public TickeFoodTripModel(TicketBookTripSegModel ticketBookTripSegModel) {
        super(true, "");
        this.ticketBookTripSegModel = ticketBookTripSegModel;
    }

    public boolean isTwoFood() {
        return foodIndex == 2;
    }

    public TickeFoodTripModel setFoodIndex(int foodIndex) {
        this.foodIndex = foodIndex;
        return this;
    }
}
