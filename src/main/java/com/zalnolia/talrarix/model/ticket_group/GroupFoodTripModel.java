/*
 * One row of a sectioned meal list. It is either a header row holding only a travel segment, or an
 * item row holding the segment, a passenger and that passenger's MealServiceModel.
 */
package com.zalnolia.talrarix.model.ticket_group;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;

public class GroupFoodTripModel extends SectionEntity {

    public GroupTaxModel.TravelBean ticketBookTripSegModel;
    public PassengerModel passengerModel;
    public MealServiceModel passengerFood;

    public GroupFoodTripModel(GroupTaxModel.TravelBean ticketBookTripSegModel) {
        // Header rows pass empty header text, so any heading must come from
        // ticketBookTripSegModel; passengerModel and passengerFood stay null here.
        super(true, "");
        this.ticketBookTripSegModel = ticketBookTripSegModel;
    }

    public GroupFoodTripModel(GroupTaxModel.TravelBean ticketBookTripSegModel, PassengerModel passengerModel, MealServiceModel passengerFood) {
        super(false, "");
        this.ticketBookTripSegModel = ticketBookTripSegModel;
        this.passengerModel = passengerModel;
        this.passengerFood = passengerFood;
    }
}
