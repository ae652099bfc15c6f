/*
 * Fetches the emdToCarbon and mileageToCarbon values from getEmissionsConvert and shows both on
 * success. It also shows them when the failure is an ApiErrorException that carries them.
 */
package app.carbon.offset;

import app.api.ServiceApi;
import app.carbon.view.CarbonOffsetCertificatePresenter;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

public class CarbonToEmdPresenter extends CarbonOffsetCertificatePresenter {
    @Override
    public void convertToCarbon() {
        ServiceApi.getInstance().getEmissionsConvert(this, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                view.showCertificateResult(data.getString("emdToCarbon"), data.getString("mileageToCarbon"));
            }

            @Override
            public void onFailure(GatewayException e) {
                // Default error handling runs first. Then an ApiErrorException's info map is read
                // for the same two keys, so the view still gets values; other GatewayException
                // types show nothing.
                super.onFailure(e);
                if (e instanceof ApiErrorException) {
                    view.showCertificateResult(((ApiErrorException) e).getInfo().getString("emdToCarbon"),
                            ((ApiErrorException) e).getInfo().getString("mileageToCarbon"));
                }
            }
        });
    }
}
