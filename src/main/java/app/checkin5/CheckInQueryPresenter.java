/*
 * Presenter contract for the check-in query screen; subclasses load a query model and report it to
 * CheckInQueryView.
 */
package app.checkin5;

import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;

import app.mvp.BasePresenter2;

public abstract class CheckInQueryPresenter extends BasePresenter2<CheckInQueryView> {
    public abstract void loadCheckInQuery(CheckInChoseSeatTravelQueryModel queryModel);
}
