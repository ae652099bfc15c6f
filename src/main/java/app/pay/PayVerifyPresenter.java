/*
 * Presenter for a screen that lists supported banks and also runs SMS verification for a card
 * payment, reporting to PaySmsBankView. Each of its five methods issues one ServiceApi call
 * through the same response and thread transformers, registers it with addSubscription and
 * overrides only onNext. Two methods start verification and build a PaySmsCodeModel from the
 * caller's params and the response. Two submit or resend a code and pass null to showSmsError, and
 * loadBanks parses the bank list.
 */
package app.pay;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.pay.view.PaySmsBankView;
import app.prompt.FlightType;

import com.talrarix.base.model.pay.PayBankModel;
import com.talrarix.base.model.pay.PaySmsCodeModel;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class PayVerifyPresenter extends BasePresenter2<PaySmsBankView> {

    /**
     * 请求易宝验证码
     */
    public void requestYeePayVerify(final Map<String, Object> params) {
        // payByNetBank starts verification, and the response decides which order number and verify
        // type the model carries.
        addSubscription(ServiceApi
                .getInstance()
                .payByNetBank(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // params must contain areaCode, orderId and cardHolderTel; get returns
                        // null for a missing key, and toString then throws inside onNext.
                        String type = params.get("areaCode").toString();
                        String orderId = params.get("orderId").toString();
                        String phone = params.get("cardHolderTel").toString();
                        PaySmsCodeModel codeModel = new PaySmsCodeModel()
                                .setOrderId(orderId)
                                .setPhone(phone)
                                .setAreaCode(type);
                        // The flags are checked in order. isYeePayVerify "Y" takes
                        // yeePayVerifyOrderNo and setYiBaoVerify, even if isRemittanceVerify is
                        // also "Y". Only a lone second "Y" takes remittanceOrderNo and
                        // setHuifuVerify, and neither leaves isPayVerify and the order number
                        // unset.
                        String isYeePayVerify = response.optString("isYeePayVerify");
                        String isRemittanceVerify = response.optString("isRemittanceVerify");
                        if (TextHelper.contentEquals3(isYeePayVerify, "Y")) {
                            codeModel.setIsPayVerify("Y").setOrderNo(response.optString("yeePayVerifyOrderNo")).setYiBaoVerify();
                        } else if (TextHelper.contentEquals3(isRemittanceVerify, "Y")) {
                            codeModel.setIsPayVerify("Y").setOrderNo(response.optString("remittanceOrderNo")).setHuifuVerify();
                        }
                        // The finished model goes to showSmsError, the method this presenter uses
                        // for every verification result except the remittance path.
                        view.showSmsError(codeModel);
                    }
                })
        );
    }

    /**
     * 请求汇付天下验证码
     */
    public void requestRemittanceCode(final Map<String, Object> params) {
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
                        // Here the order number always comes from orderNo in the payPreorder
                        // response, and no verify type is set.
                        PaySmsCodeModel codeModel = new PaySmsCodeModel()
                                .setOrderNo(response.optString("orderNo"))
                                .setOrderId(orderId)
                                .setPhone(phone)
                                .setAreaCode(type);
                        // The remittance path reports through showSmsSent, not showSmsError, so
                        // the view can tell the two flows apart.
                        view.showSmsSent(codeModel);
                    }
                })
        );
    }

    /**
     * 加载支持的银行卡信息
     */
    public void loadBanks(Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .qryBankCards(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The banks are read as a JSON string from the "banks" field and parsed
                        // into PayBankModel items.
                        ArrayList<PayBankModel> banks = JsonUtils
                                .parseArrayList(response.optString("banks"), PayBankModel.class);
                        view.showBanks(banks);
                    }
                })
        );
    }

    /**
     * 提交验证码短信
     */
    public void submitVerify(Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .verifycodesale(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // null means the code was accepted and there is no model to pass, so views
                        // must handle a null argument.
                        view.showSmsError(null);
                    }
                })
        );
    }

    /**
     * 重新请求短信验证支付
     */
    public void resendVerify(Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .verifyYeepayCode(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject response) {
                        // Same null result as submitVerify, sent after a resend through
                        // verifyYeepayCode.
                        view.showSmsError(null);
                    }
                })
        );
    }
}
