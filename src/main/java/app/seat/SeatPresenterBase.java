package app.seat;

import presenter.ResultPresenter;

/**
 * Adds nothing to ResultPresenter and only fixes its type argument to Object.
 */
public class SeatPresenterBase extends ResultPresenter<Object> {
}
