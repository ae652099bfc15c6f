package app.seat.more;

import presenter.ResultPresenter;

/**
 * Concrete ResultPresenter with an Object view and no added behaviour.
 */
public class MoreSeatBasePresenter extends ResultPresenter<Object> {
}
