package app.hotel.contract;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

/**
 * The order form screen loads nothing itself; the presenter only holds the screen.
 */
public abstract class OrderFormPresenter extends BasePresenter2<CommonView> {
}
