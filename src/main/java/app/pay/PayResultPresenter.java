/*
 * Presenter whose queryPayResult posts the caller's parameters through ServiceApi.editBankCard and
 * then calls PayConfirmView.showPayConfirm. The response body is not read, and failures are
 * handled only by ApiObserver.
 */
package app.pay;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.pay.view.PayConfirmView;

import org.json.JSONObject;

import java.util.Map;

public class PayResultPresenter extends BasePresenter2<PayConfirmView> {

    /**
     * 检查用户信用卡支付结果
     */
    public void queryPayResult(Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .editBankCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // Success alone triggers the confirmation; no field of response is used.
                        view.showPayConfirm();
                    }
                })
        );
    }
}
