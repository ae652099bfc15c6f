/*
 * Concrete subclass of OrderFormPresenter with no members, so all its behavior is inherited.
 */
package app.hotel;

import app.hotel.contract.OrderFormPresenter;

public class HotelDetailPresenter extends OrderFormPresenter {
}
