/*
 * Submits a used-phone request through ServiceApi with the caller's parameter map, using the same
 * two transformers as PhoneCheckPresenter. A reply sends the map on to showPaymentResult, and
 * toast-style errors go to showPhoneError, which shows them as a view message.
 */
package register;

import java.util.Map;

import org.json.JSONObject;

import app.api.ServiceApi;
import app.contract.PayView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

public class PhoneRegisterPresenter extends BasePresenter2<PayView> {
    private void showPhoneError(String e) {
        view.showMessage(e);
    }

    public void registerByPhone(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().handleUsedPhone(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Copies the reply's phoneRegister value into the caller's own map before
                        // it reaches the view; org.json's optString puts an empty string there
                        // when the key is absent.
                        params.put("phoneRegister", jsonObject.optString("phoneRegister"));
                        view.showPaymentResult(params);
                    }
                }.setToastCallback(e -> showPhoneError(e)))
        );
    }
}
