/*
 * Calls doSetAutoRepayment with the caller's parameters. It passes the response's redirectUrl to
 * showPayMessage, or an empty string when the key is absent. No other field of the response is
 * read.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.PayResultView;

import java.util.Map;

import org.json.JSONObject;

public class CardRedirectPresenter extends BasePresenter2<PayResultView>{

    public void loadCardRedirect(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doSetAutoRepayment(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showPayMessage(object.optString("redirectUrl"));
                    }
                }));

    }
}
