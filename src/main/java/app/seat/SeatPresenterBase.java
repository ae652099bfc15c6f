package app.seat;

import app.mvp.CommonView;
import presenter.ResultPresenter;

/**
 * Adds nothing to ResultPresenter and only fixes its type argument to CommonView.
 */
public class SeatPresenterBase extends ResultPresenter<CommonView> {
}
