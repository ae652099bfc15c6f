/*
 * Presenter contract bound to CarbonOffsetDetailView, not to a view named after itself.
 * loadCarbonOffsetServices takes a list of TravelModel trips, a service model and a contacts
 * model.
 */
package app.carbon.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;

public abstract class CarbonOffsetServicePresenter extends BasePresenter2<CarbonOffsetDetailView> {
    public abstract void loadCarbonOffsetServices(ArrayList<TravelModel> carbonOffsetTravel, CarbonOffsetServiceModel carbon, CommonContactsModel contacts);
}
