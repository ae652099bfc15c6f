/*
 * Declares the upgrade loader, which takes the travel, the bid-upgrade model and a contact, and
 * reports to UpgradeView.
 */
package app.upgrade;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;

public abstract class UpgradePresenter extends BasePresenter2<UpgradeView> {
    public abstract void loadUpgrade(TravelModel input1, BidUpgradeModel input2, CommonContactsModel input3);
}
