/*
 * Presenter contract for SpecialServiceView. submitServiceOrder takes an int page type plus the
 * travel model, the special service model and a passenger contact model.
 */
package app.service.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.SpecialServiceModel;
import com.zalnolia.talrarix.model.TravelModel;

public abstract class SpecialServicePresenter extends BasePresenter2<SpecialServiceView> {
    public abstract void submitServiceOrder(int pageType, TravelModel travelModel, SpecialServiceModel specialService, CommonContactsModel passengerModel);
}
