/*
 * Abstract presenter that loads one page of the travel service list.
 */
package app.order2;

import app.mvp.BasePresenter2;

public abstract class TravelServiceListPresenter extends BasePresenter2<TravelServiceListView> {
    public abstract void loadTravelServiceList(int mPageNum);
}
