package presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.order2.TravelServiceListPresenter;

import com.zalnolia.talrarix.model.TravelServiceListEmptyModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;

/**
 * Loads the trips a service can be applied for. Type 90 (baggage) reads the baggage trip list,
 * every other type the pick-up trip list for that register type. The answer's trip groups become
 * the list's items (initData) before the list is shown.
 */
public class TravelServiceListPresenterImpl extends TravelServiceListPresenter {
    @Override
    public void loadTravelServiceList(int registerType) {
        view.showListLoading();
        BaseErrorObserver<TravelServiceListModel> observer = new BaseErrorObserver<TravelServiceListModel>(false, false) {
            @Override
            public void onSuccess(TravelServiceListModel model) {
                view.hideListLoading();
                if (model != null) {
                    model.initData(registerType, false);
                }
                // No trips: the server's message goes with the empty state.
                if (model == null || model.getList() == null || model.getList().isEmpty()) {
                    TravelServiceListEmptyModel emptyModel = new TravelServiceListEmptyModel();
                    emptyModel.paidLoungeMsg = model == null ? null : model.getMsgDesc();
                    view.showEmptyTravelService(emptyModel);
                } else {
                    view.showTravelServiceList(model);
                }
            }

            @Override
            public void onFailure(GatewayException e) {
                view.hideListLoading();
                view.showListError(e.getMessage());
            }
        };
        if (registerType == 90) {
            ServiceApi.getInstance().queryBagList(this, registerType, observer);
        } else {
            ServiceApi.getInstance().queryPickUpTrip(this, registerType, observer);
        }
    }
}
