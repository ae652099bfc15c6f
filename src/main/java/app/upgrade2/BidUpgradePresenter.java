/*
 * Creates a bid upgrade order and starts payment for it. loadUpgrade sends the travel, bid details
 * and contacts through ServiceApi. On success it opens the default payment flow with the returned
 * registerNumber and the bid price as text.
 */
package app.upgrade2;

import app.net.ResponseMap;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.text.OrderHelper;
import app.upgrade.UpgradePresenter;

import app.api.ServiceApi;

public class BidUpgradePresenter extends UpgradePresenter {

    @Override
    public void loadUpgrade(TravelModel travelModel, final BidUpgradeModel bidUpgradeModel, CommonContactsModel contacts) {
        ServiceApi.getInstance().createCotendOrder(this, travelModel, bidUpgradeModel, contacts, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap entity) {
                // bidUpgradeModel is read inside this callback, which is why the parameter is
                // declared final; the activity comes from the view's getActivity3().
                OrderHelper.startPaymentDefault(getView().getActivity3(), 36
                        , entity.getString("registerNumber")
                        , String.valueOf(bidUpgradeModel.getBidUpgradePrice())
                        , null);
            }
        });
    }
}
