package com.zalnolia.talrarix.travelservice.bid_upgrade.presenter;

import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.bid_upgrade.contract.BidUpgradeConfirmContract;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.text.OrderHelper;

/**
 * Creates the bid-upgrade order from the confirmed trip, bid and contact, then opens payment for
 * it.
 */
public class BidUpgradeConfirmPresenter extends BasePresenter2<BidUpgradeConfirmContract.View> implements BidUpgradeConfirmContract.Presenter {

    @Override
    public void transact(TravelModel travelModel, final BidUpgradeModel bidUpgradeModel, CommonContactsModel contactsModel) {
        ServiceApi.getInstance().createCotendOrder(this, travelModel, bidUpgradeModel, contactsModel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap entity) {
                // Payment type 36 is the bid upgrade; the amount is the bid price as text.
                OrderHelper.startPaymentDefault(getView().getActivity3(), 36
                        , entity.getString("registerNumber")
                        , String.valueOf(bidUpgradeModel.getBidUpgradePrice())
                        , null);
            }
        });
    }
}
