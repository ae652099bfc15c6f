/*
 * Abstract presenter for HotelReservationView: it loads a reservation from its order data, and
 * cancels it with both the order data and the loaded details model.
 */
package app.hotel.contract;

import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

import app.mvp.BasePresenter2;

public abstract class HotelReservationPresenter extends BasePresenter2<HotelReservationView> {
    public abstract void loadHotelReservation(OrderExtraModel orderExtraModel);

    /**
     * flg "0" asks first; "1" confirms the cancel after the server's prompt.
     */
    public abstract void cancelHotelOrder(OrderExtraModel orderExtraModel, HotelReservationDetailsModel model, String flg);
}
