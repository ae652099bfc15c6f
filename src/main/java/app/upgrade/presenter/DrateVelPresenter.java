/*
 * Submitting an upgrade first creates an upgrade coupon order. On success it starts payment with
 * the register number returned in the response, plus the prices and product type name from the
 * DrateVelModel.
 */
package app.upgrade.presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.text.OrderHelper;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.DrateVelModel;

/**
 * Overrides only submitUpgrade. Everything else comes from the app.dratevel class of the same
 * simple name.
 */
public class DrateVelPresenter extends app.dratevel.DrateVelPresenter {

    @Override
    public void submitUpgrade(final DrateVelModel drateVel, CommonContactsModel contactsModel) {
        ServiceApi.getInstance().createUpgradeCouponOrder(this, drateVel, contactsModel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // drateVel is final so this callback can read it. The mileage price string goes
                // through TextHelper.parseIntOrZero to become the int argument that startPayment
                // needs.
                OrderHelper.startPayment(view.getActivity3(), 46, responseMap.getString("register_number"), drateVel.getREAl_PRICE(),
                        TextHelper.parseIntOrZero(drateVel.getPRODUCT_MILEAGE_PRICE()), drateVel.getPRODUCT_TYPE_NAME());
            }
        });
    }
}
