package travel.base;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.TravelModel;

/**
 * Detail presenters drive a ElvonixFlightView; subclasses decide how a travel model is loaded.
 */
public abstract class ElvonixDetailPresenter extends BasePresenter2<ElvonixFlightView> {
    public abstract void loadTravel(TravelModel model);
}
