package app.seat.more;

import app.mvp.CommonView;
import presenter.ResultPresenter;

/**
 * Concrete ResultPresenter with a CommonView view and no added behaviour.
 */
public class MoreSeatBasePresenter extends ResultPresenter<CommonView> {
}
