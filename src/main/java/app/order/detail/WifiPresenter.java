package app.order.detail;

import app.order2.SeatBasePresenter;

/**
 * Adds nothing; all behaviour comes from SeatBasePresenter.
 */
public class WifiPresenter extends SeatBasePresenter {
}
