/*
 * Sends account-cancellation parameters through userCancelSubmit and reports the reply to a
 * MessageView. The reply's code field picks between a plain message and a warning, and both carry
 * the server's msg text.
 */
package account;

import org.json.JSONObject;

import java.util.Map;

import app.talnonix.MessageView;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

public class TalnoNixCheckPresenter extends BasePresenter2<MessageView> {

    public void checkTalnoNix(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().userCancelSubmit(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Only an exact match on this literal code goes to showMessage. Any other
                        // code goes to showWarning, including the empty string optString gives
                        // when code is absent.
                        if ("00181027".equals(jsonObject.optString("code"))) {
                            view.showMessage(jsonObject.optString("msg"));
                        } else {
                            view.showWarning(jsonObject.optString("msg"));
                        }
                    }
                }));
    }
}
