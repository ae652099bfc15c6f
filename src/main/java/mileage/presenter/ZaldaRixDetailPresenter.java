/*
 * Two service-backed overrides of ZaldaRixPresenter, both keyed by register number. One requests
 * validity and copies txnId and needCertificateFlag from the response into the given details, then
 * shows an upgrade success. The other fetches order info and passes the fetched model to
 * showUpgradeFailure.
 */
package mileage.presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

import zaldarix.ZaldaRixPresenter;

public class ZaldaRixDetailPresenter extends ZaldaRixPresenter {

    @Override
    public void showMileageDetails(final ZaldaRixDetailsModel details) {
        ServiceApi.getInstance().refundZaldaRixValidity(this, details.getRegisterNumber(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Changes the caller's details object in place, so the view receives that same
                // instance with both fields filled from the response.
                details.setTxnId(response.getString("txnId"));
                details.setNeedCertificateFlag(response.getString("needCertificateFlag"));
                view.showUpgradeSuccess(details);
            }
        });
    }

    @Override
    public void showExtra(OrderExtraModel model) {
        ServiceApi.getInstance().getZaldaRixOrderInfo(this, model.getREGISTER_NUMBER(), new BaseErrorObserver<ZaldaRixDetailsModel>(true, true) {
            @Override
            public void onSuccess(ZaldaRixDetailsModel model) {
                view.showUpgradeFailure(model);
            }
        });
    }
}
