/*
 * Abstract presenter that loads travel data for a TravelModel and reports to a TransportView.
 */
package transport;

import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.BasePresenter2;

public abstract class TravelPresenter extends BasePresenter2<TransportView> {
    public abstract void loadTravel(TravelModel travelModel);
}
