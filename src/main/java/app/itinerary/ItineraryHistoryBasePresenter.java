/*
 * Abstract presenter that loads paged itinerary history for an ID card into an
 * ItineraryHistoryView.
 */
package app.itinerary;

import app.mvp.BasePresenter2;

public abstract class ItineraryHistoryBasePresenter extends BasePresenter2<ItineraryHistoryView> {

    public abstract void loadHistory(String idCard, int pageIndex, int pageCount, boolean overlay);
}
