/*
 * Presenter whose checkPayment sends the caller's parameters through ServiceApi.addBankCard and
 * then calls PayResultView.showPayResult. Error handling is left to ApiObserver.
 */
package app.pay;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.pay.view.PayResultView;

import org.json.JSONObject;

import java.util.Map;

public class PayCheckPresenter extends BasePresenter2<PayResultView> {

    /**
     * 检查第三方支付结果
     */
    public void checkPayment(final Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .addBankCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // Only reaching onNext matters; none of the response's JSON content is
                        // read.
                        view.showPayResult();
                    }
                })
        );
    }
}
