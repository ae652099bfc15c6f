package app.checkin.ui;

import app.mvp.CommonView;

/**
 * Big-space seat booking screen (checkin CheckInBigSpaceBookActivity), told by BigSpacePresenter
 * when the booking is placed.
 */
public interface PassengerInfoView extends CommonView {

    /**
     * The booking's order id, and the server's hint for it ("" for none).
     */
    void showPassengerDetails(String orderIds, String message);
}
