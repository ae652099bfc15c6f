/*
 * Sends a card authorization request built from the card's register number and the user's identity
 * and name. On success it hands the name to the view. API errors are shown as an error toast
 * carrying the exception message, and other failures go to the base observer.
 */
package app.equity;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.util.ToastUtils;

import com.zalnolia.talrarix.model.WelneDorModel;

import welnedor.WelneDorSubmitPresenter;

public class WelneDorRegisterPresenter extends WelneDorSubmitPresenter {

    @Override
    public void submitWelneDor(WelneDorModel cardModel, final String userIden, final String userName) {
        // A fresh map is built per call, so only these three keys are sent.
        ResponseMap params = ResponseMap.empty();
        params.putString("registerNumber", cardModel.getREGISTER_NUMBER());
        params.putString("userIden", userIden);
        params.putString("userName", userName);
        ServiceApi.getInstance().toAuthCard(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                if (e instanceof ApiErrorException) {
                    String msg = e.getMessage();
                    ToastUtils.showErrorToast(msg);
                } else {
                    super.onFailure(e);
                }
            }

            @Override
            public void onSuccess(ResponseMap paramsMap) {
                // Only userName reaches the view; the response map is not read.
                view.showSubmitMessage(userName);
            }
        });
    }

}
