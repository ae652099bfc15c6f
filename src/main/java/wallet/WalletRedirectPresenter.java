/*
 * Calls doSetAutoRepayment, the same endpoint as CardRedirectPresenter. It forwards the response's
 * redirectUrl, or an empty string when the key is absent, to the view's showPayError.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.PayPasswordView;

import java.util.Map;

import org.json.JSONObject;

public class WalletRedirectPresenter extends BasePresenter2<PayPasswordView> {

    public void loadWalletRedirect(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doSetAutoRepayment(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showPayError(object.optString("redirectUrl"));
                    }
                }));

    }
}
