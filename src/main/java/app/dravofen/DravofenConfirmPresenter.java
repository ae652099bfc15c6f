/*
 * Submits the confirmed booking through bookUmChild with the simple response transformer, and the
 * observer checks the reply's code itself. A success code produces an OrderUmSuccessModel for the
 * view's onOrderSubmitSuccess. Any other code is tracked with the request params and routed into
 * onError as an ApiException. As a result, rejected bookings and transport errors share the same
 * dialog prompt and Error_View event for the ConfirmOrderPage.
 */
package app.dravofen;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.error.ApiException;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import app.dravofen.view.UmRegisterConfirmView;

import java.util.Map;

import org.json.JSONObject;

public class DravofenConfirmPresenter extends BasePresenter2<UmRegisterConfirmView> {

    public void confirmOrder(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().bookUmChild(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG, "UMD4") {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        String code = jsonObject.optString("code");
                        // The code is checked here in onNext, before parsing. The reply is only
                        // turned into a model when ResponseUtils accepts the code.
                        if (ResponseUtils.isSuccessCode(code)) {
                            OrderUmSuccessModel successModel =
                                    JsonUtils.parseObject(jsonObject.toString(), OrderUmSuccessModel.class);
                            // As on the apply path, airBaby is taken from the request params
                            // rather than from the server reply.
                            successModel.airBaby = StringUtils2.toSafeString(params.get("airBaby"));
                            view.onOrderSubmitSuccess(successModel);
                        } else {
                            String msg = jsonObject.optString("msg");
                            AnalyticsEvents.trackUnaccompChildServiceTicketFailure(params, msg);
                            // Calling this observer's own onError sends a rejected booking through
                            // the same prompt and analytics as a thrown error. Such a failure is
                            // therefore recorded twice: once by the ticket-failure event above and
                            // once as Error_View.
                            onError(new ApiException(msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AnalyticsUtils.trackEventWithPartsSimple("UnaccompChildService_Popup"
                                , "ConfirmOrderPage", "Error_View", e.getMessage());
                    }
                }));
    }

}
