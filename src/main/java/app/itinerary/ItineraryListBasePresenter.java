/*
 * Abstract presenter that loads paged itinerary lists into an ItineraryListView.
 */
package app.itinerary;

import app.mvp.BasePresenter2;

public abstract class ItineraryListBasePresenter extends BasePresenter2<ItineraryListView> {

    public abstract void loadList(int pageIndex, int pageCount, boolean overlay);
}
