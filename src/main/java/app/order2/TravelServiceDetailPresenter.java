/*
 * Abstract presenter that loads one travel service detail from an int isInternational value plus
 * person, order and flight identifiers.
 */
package app.order2;

import app.mvp.BasePresenter2;

public abstract class TravelServiceDetailPresenter extends BasePresenter2<TravelServiceDetailView> {
    public abstract void loadTravelServiceDetail(int isInternational, String personId, String orderNumber, String flightNumber);
}
