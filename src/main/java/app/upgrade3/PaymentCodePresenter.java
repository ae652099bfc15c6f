/*
 * Fetches payment code details by calling refundUpgradeOrder with the raw params string.
 */
package app.upgrade3;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import upgradeorder.PaymentCodeBasePresenter;

public class PaymentCodePresenter extends PaymentCodeBasePresenter {

    @Override
    public void queryPaymentCode(String params) {
        ServiceApi.getInstance().refundUpgradeOrder(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Passes the lastFourCardNo and paymentCodeName values to the view.
                view.showPaymentCode(response.getString("lastFourCardNo"), response.getString("paymentCodeName"));
            }
        });
    }
}
