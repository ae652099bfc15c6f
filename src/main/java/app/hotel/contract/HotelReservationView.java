/*
 * View contract receiving a loaded hotel reservation's details model.
 */
package app.hotel.contract;

import com.zalnolia.talrarix.model.HotelReservationDetailsModel;

import app.mvp.CommonView;

public interface HotelReservationView extends CommonView {

    void showReservation(HotelReservationDetailsModel model);
}
