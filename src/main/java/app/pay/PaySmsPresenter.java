/*
 * Presenter that requests a bank SMS code through ServiceApi.payByNetBank and resends it through
 * verifyYeepayCode, reporting both outcomes to PaySmsCodeView.showSmsCode. The first call builds a
 * PaySmsCodeModel from the caller's params and the response flags. The resend passes null, so the
 * view must accept both a model and null.
 */
package app.pay;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.pay.view.PaySmsCodeView;
import app.prompt.FlightType;

import com.talrarix.base.model.pay.PaySmsCodeModel;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.Map;

import org.json.JSONObject;

public class PaySmsPresenter extends BasePresenter2<PaySmsCodeView> {

    /**
     * 获得银行验证码
     */
    public void requestSmsCode(final Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .payByNetBank(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // Requires areaCode, orderId and cardHolderTel in params; a missing one
                        // throws when toString is called on the null from get.
                        String type = params.get("areaCode").toString();
                        String orderId = params.get("orderId").toString();
                        String phone = params.get("cardHolderTel").toString();
                        PaySmsCodeModel codeModel = new PaySmsCodeModel()
                                .setOrderId(orderId)
                                .setPhone(phone)
                                .setAreaCode(type);
                        // isYeePayVerify is tested first, so when both flags equal "Y" the model
                        // takes yeePayVerifyOrderNo and setYiBaoVerify. With neither flag set, no
                        // order number and no verify flag are stored.
                        String isYeePayVerify = response.optString("isYeePayVerify");
                        String isRemittanceVerify = response.optString("isRemittanceVerify");
                        if (TextHelper.contentEquals3(isYeePayVerify, "Y")) {
                            codeModel.setIsPayVerify("Y").setOrderNo(response.optString("yeePayVerifyOrderNo")).setYiBaoVerify();
                        } else if (TextHelper.contentEquals3(isRemittanceVerify, "Y")) {
                            codeModel.setIsPayVerify("Y").setOrderNo(response.optString("remittanceOrderNo")).setHuifuVerify();
                        }
                        view.showSmsCode(codeModel);
                    }
                })
        );
    }

    /**
     * 重新请求短信验证支付
     */
    public void resendSmsCode(Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .verifyYeepayCode(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // A null model marks a successful resend with nothing new to display.
                        view.showSmsCode(null);
                    }
                })
        );
    }
}
