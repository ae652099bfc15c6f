/*
 * Presenter contract for a CarbonOffsetTravelView whose loadTripList takes no arguments.
 */
package app.carbon.view;

import app.mvp.BasePresenter2;

public abstract class CarbonOffsetTravelPresenter extends BasePresenter2<CarbonOffsetTravelView> {
    public abstract void loadTripList();
}
