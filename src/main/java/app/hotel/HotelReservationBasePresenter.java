/*
 * Concrete subclass of HotelBasePresenter with no members, so all its behavior is inherited.
 */
package app.hotel;

import app.hotel.contract.HotelBasePresenter;

public class HotelReservationBasePresenter extends HotelBasePresenter {
}
