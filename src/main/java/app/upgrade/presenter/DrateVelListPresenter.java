/*
 * Replaces the inherited loadTickets with a validUpgradeCoupon request. The DrateVelListModel
 * returned on success is handed straight to the view's showUpgradeTickets.
 */
package app.upgrade.presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.DrateVelListModel;

public class DrateVelListPresenter extends app.dratevel.DrateVelListPresenter {
    @Override
    public void loadTickets() {
        ServiceApi.getInstance().validUpgradeCoupon(this, new BaseErrorObserver<DrateVelListModel>(true, true) {
            @Override
            public void onSuccess(DrateVelListModel validateCouponModel) {
                view.showUpgradeTickets(validateCouponModel);
            }
        });
    }
}
