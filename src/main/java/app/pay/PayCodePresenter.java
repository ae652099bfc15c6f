/*
 * Presenter for an SMS confirmation screen. It drives four server calls, each built as a
 * ServiceApi request, the response transformer, the default thread transformer and an ApiObserver
 * registered through addSubscription. Two calls start verification and combine the caller's params
 * with the response into a PaySmsCodeModel for the view. The other two submit or resend a code and
 * report success with a null model. Only onNext is overridden, so a failed request never reaches
 * the view methods called here.
 */
package app.pay;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.pay.view.PaySmsConfirmView;
import app.prompt.FlightType;

import com.talrarix.base.model.pay.PaySmsCodeModel;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.Map;

import org.json.JSONObject;

public class PayCodePresenter extends BasePresenter2<PaySmsConfirmView> {

    /**
     * 执行获得验证码的操作
     */
    public void requestVerifyCode(final Map<String, Object> params) {
        // Success of this call is reported through showSmsError, carrying the model built below.
        addSubscription(ServiceApi
                .getInstance()
                .payByNetBank(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // params must hold areaCode, orderId and cardHolderTel; for a missing key
                        // get returns null, and toString then throws inside onNext.
                        String type = params.get("areaCode").toString();
                        String orderId = params.get("orderId").toString();
                        String phone = params.get("cardHolderTel").toString();
                        PaySmsCodeModel codeModel = new PaySmsCodeModel()
                                .setOrderId(orderId)
                                .setPhone(phone)
                                .setAreaCode(type);
                        // The two flags are checked in order, and the first one equal to "Y" wins.
                        // If both are "Y", the model takes yeePayVerifyOrderNo and setYiBaoVerify.
                        // If only isRemittanceVerify is "Y", it takes remittanceOrderNo and
                        // setHuifuVerify. If neither is, the model keeps just order id, phone and
                        // area code.
                        String isYeePayVerify = response.optString("isYeePayVerify");
                        String isRemittanceVerify = response.optString("isRemittanceVerify");
                        if (TextHelper.contentEquals3(isYeePayVerify, "Y")) {
                            codeModel.setIsPayVerify("Y").setOrderNo(response.optString("yeePayVerifyOrderNo")).setYiBaoVerify();
                        } else if (TextHelper.contentEquals3(isRemittanceVerify, "Y")) {
                            codeModel.setIsPayVerify("Y").setOrderNo(response.optString("remittanceOrderNo")).setHuifuVerify();
                        }
                        view.showSmsError(codeModel);
                    }
                })
        );
    }

    /**
     * 执行获得验证码的操作
     */
    public void requestRemittanceVerify(final Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .payPreorder(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        String type = params.get("areaCode").toString();
                        String orderId = params.get("orderId").toString();
                        String phone = params.get("cardHolderTel").toString();
                        // Unlike requestVerifyCode, the order number always comes from the
                        // response's orderNo field, and no verify type is set.
                        PaySmsCodeModel codeModel = new PaySmsCodeModel()
                                .setOrderNo(response.optString("orderNo"))
                                .setOrderId(orderId)
                                .setPhone(phone)
                                .setAreaCode(type);
                        view.showSmsSent(codeModel);
                    }
                })
        );
    }

    /**
     * 执行提交验证码操作
     */
    public void submitPayCode(final Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .verifycodesale(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // A null model signals an accepted code, so the view method must handle a
                        // null argument.
                        view.showSmsError(null);
                    }
                })
        );
    }

    /**
     * 执行提交验证码操作
     */
    public void resendPayCode(final Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .verifyYeepayCode(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // Same null signal as submitPayCode, sent after the verifyYeepayCode
                        // resend call.
                        view.showSmsError(null);
                    }
                })
        );
    }
}
