/*
 * Abstract presenter for an ItineraryDetailView that loads a detail by order number and later
 * refreshes it.
 */
package app.itinerary;

import app.mvp.BasePresenter2;

public abstract class ItineraryDetailBasePresenter extends BasePresenter2<ItineraryDetailView> {

    public abstract void loadDetail(String initialOrderNo);

    public abstract void refreshDetail(String pnrOrOrderNo);
}
