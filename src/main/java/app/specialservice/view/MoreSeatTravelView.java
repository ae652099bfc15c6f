/*
 * Binds SpecialServiceTravelView to MoreSeatTravelModel and adds no methods of its own.
 */
package app.specialservice.view;

import app.travelservice.SpecialServiceTravelView;

import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelModel;

public interface MoreSeatTravelView extends SpecialServiceTravelView<MoreSeatTravelModel> {
}
