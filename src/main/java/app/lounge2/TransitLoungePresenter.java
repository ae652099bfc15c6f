/*
 * Requests lobby information for a travel through ServiceApi and passes the returned
 * TransitLoungeModel to the view on success; failures are left to BaseErrorObserver, which is
 * built with both of its flags set to true.
 */
package app.lounge2;

import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.TransitLoungeModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.api.ServiceApi;

import lounge.TransitLoungeBasePresenter;

public class TransitLoungePresenter extends TransitLoungeBasePresenter {
    @Override
    public void requestTransitLounge(TravelModel travelModel) {
        ServiceApi.getInstance().getLobbyInfo(this, travelModel, new BaseErrorObserver<TransitLoungeModel>(true, true) {
            @Override
            public void onSuccess(TransitLoungeModel transitLoungeModel) {
                view.showTransitLounge(transitLoungeModel);
            }
        });
    }
}
