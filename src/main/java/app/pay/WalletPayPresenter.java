/*
 * Presenter for a wallet and credit payment screen. It issues four ServiceApi calls and turns each
 * response into one showPayMessage, showPayError, showWalletPayResult or showPayGroups callback on
 * WalletCreditPayView. It also holds paymentCode, which callers set through setPaymentCode and
 * which is copied into the payment-group model when that response arrives. Every call uses the
 * same response and thread transformers and an ApiObserver registered through addSubscription.
 */
package app.pay;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.pay.view.WalletCreditPayView;
import app.prompt.FlightType;

import com.talrarix.base.model.pay.PayGroupRespModel;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.wallet.WalletCreditPayOpenModel;

import java.util.Map;

import org.json.JSONObject;

public class WalletPayPresenter extends BasePresenter2<WalletCreditPayView> {
    /**
     * Read only when the requestPayGroup response is handled, so the value in effect at that
     * moment, not at request time, ends up in the model; it is null if setPaymentCode was never
     * called.
     */
    private String paymentCode;//选择的支付方式

    /**
     * 请求跳转地址
     */
    public void requestRedirectUrl(Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .bindUserCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject o) {
                        // org.json's optString returns an empty string, not null, when redirectUrl
                        // is absent, so the view never receives null from this call.
                        view.showPayMessage(o.optString("redirectUrl"));
                    }
                })
        );
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    /**
     * 跳转银联支付
     */
    public void requestOrderRedirect(Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .payByNetBank(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // orderInfo is itself a JSON string, so it is parsed into a map before
                        // redirectUrl is read. StringUtils2.toSafeString then turns that map value
                        // into the string given to showPayError.
                        Map<String, Object> orderInfoMap = JsonUtils.parseMap(response.optString("orderInfo"));
                        view.showPayError(StringUtils2.toSafeString(orderInfoMap.get("redirectUrl")));
                    }
                })
        );
    }

    /**
     * 开通信用卡
     */
    public void openCreditPay(Map<String, Object> params, String openFlag) {
        addSubscription(ServiceApi
                .getInstance()
                .queryWalletRegisterUser(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The response is turned back into text, through the instrumentation
                        // helper when it is a JSONObject, so JsonUtils can bind it to
                        // WalletCreditPayOpenModel.
                        String responseString = (!(response instanceof JSONObject)) ? response.toString() : NBSJSONObjectInstrumentation.toString(response);
                        WalletCreditPayOpenModel model = JsonUtils.parseObject(responseString, WalletCreditPayOpenModel.class);
                        // openFlag is written into the caller's own params map only after the
                        // response arrives, and that same map goes to the view together with the
                        // model.
                        params.put("ifOpenCreditPay", openFlag);
                        view.showWalletPayResult(model, params);
                    }
                })
        );
    }

    /**
     * 加载支付方式组
     */
    public void requestPayGroup(Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .getUnionPaymentModes(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        String responseString = (!(response instanceof JSONObject)) ? response.toString() : NBSJSONObjectInstrumentation.toString(response);
                        PayGroupRespModel respModel
                                = JsonUtils.parseObject(responseString, PayGroupRespModel.class);
                        // Copies the current paymentCode into the parsed model, so the view
                        // receives the chosen code as firstPayToolCode alongside the groups.
                        respModel.setFirstPayToolCode(paymentCode);
                        view.showPayGroups(respModel);
                    }
                })
        );
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }
}
