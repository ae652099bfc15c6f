/*
 * Four credit payment requests for a CreditPayView: binding a card for credit pay, fetching an
 * upgrade-credit URL, and loading a repayment bank model and a user credit model. Each builds a
 * ServiceApi call, runs it through the response and flowable transformers, and subscribes an
 * ApiObserver bound to the view. Only payByCredit gives its observer a tracking category.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.CreditPayView;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.wallet.CreditPayBankModel;
import com.zalnolia.talrarix.model.wallet.CreditPayModel;

import java.util.Map;

import org.json.JSONObject;

public class CreditPayPresenter extends BasePresenter2<CreditPayView> {

    /**
     * Calls bindUserCard. The observer receives "QB44", and the same string is sent to
     * AnalyticsTracker only after the redirect URL reaches showMessage, so the event is tracked
     * only when onNext runs.
     */
    public void payByCredit(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().bindUserCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, "QB44") {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showMessage(object.optString("redirectUrl"));
                        AnalyticsTracker.trackEventAsync("QB44");
                    }
                }));
    }


    /**
     * Calls upcreditUser and reads the key "upCerditUrl" exactly as it is spelled. The URL, or an
     * empty string, reaches the view through showError.
     */
    public void loadUpCreditUrl(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().upcreditUser(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showError(object.optString("upCerditUrl"));
                    }
                }));

    }

    /**
     * Calls queryCreditRepaymentBank. The whole response is turned into a string through the
     * instrumentation helper and mapped onto CreditPayBankModel.
     */
    public void loadCreditPayBank(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryCreditRepaymentBank(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        CreditPayBankModel payBank = JsonUtils.parseObject(!(object instanceof JSONObject) ? object.toString()
                                : NBSJSONObjectInstrumentation.toString(object), CreditPayBankModel.class);
                        // There is no null check, so the view receives whatever JsonUtils returns.
                        view.showCreditPayBank(payBank);
                    }
                }));

    }

    /**
     * Same parsing as loadCreditPayBank, but it calls queryUserCredit and produces a
     * CreditPayModel for showCreditPay.
     */
    public void loadCreditPayInfo(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryUserCredit(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        CreditPayModel payModel = JsonUtils.parseObject(!(object instanceof JSONObject) ? object.toString()
                                : NBSJSONObjectInstrumentation.toString(object), CreditPayModel.class);
                        view.showCreditPay(payModel);
                    }
                }));

    }
}
