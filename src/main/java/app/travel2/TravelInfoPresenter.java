/*
 * Abstract presenter typed to TravelListView; subclasses must implement showTravelInfo for one
 * TravelModel.
 */
package app.travel2;

import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.BasePresenter2;

public abstract class TravelInfoPresenter extends BasePresenter2<TravelListView> {
    public abstract void showTravelInfo(TravelModel model);
}
