package com.zalnolia.talrarix.travelservice.bid_upgrade.contract;

import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.CommonView;
import app.mvp.MvpView;

/**
 * Confirmation step of a bid upgrade: the screen shows the trip, bid and contact, the presenter
 * places the order.
 */
public interface BidUpgradeConfirmContract {

    interface View extends CommonView {
    }

    interface Presenter extends MvpView<View> {
        void transact(TravelModel travelModel, BidUpgradeModel bidUpgradeModel, CommonContactsModel contactsModel);
    }
}
