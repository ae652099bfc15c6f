/*
 * Checks a credential number through ServiceApi with the caller's parameter map, passing the reply
 * through the response transformer and then the default flowable transformer. Any reply that
 * reaches onNext forwards the original params unchanged to the view's showRefundInfo, and
 * toast-style errors from ApiObserver go to showError, which shows them as a plain view message.
 */
package register;

import java.util.Map;

import org.json.JSONObject;

import app.api.ServiceApi;
import app.contract.RefundInfoView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

public class PhoneCheckPresenter extends BasePresenter2<RefundInfoView> {

    private void showError(String e) {
        view.showMessage(e);
    }

    public void checkPhone(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().checkCredentialNumber(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.showRefundInfo(params);
                    }
                }.setToastCallback(e -> showError(e)))
        );
    }
}
