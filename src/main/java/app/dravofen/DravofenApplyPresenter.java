/*
 * Sends a service application through bookUmChild and passes the reply through the response
 * transformer and then the default transformer. On success, the JSON is parsed into an
 * OrderUmSuccessModel and handed to the view's onApplySuccess. addSubscription registers the
 * subscription with the base presenter. On error, the observer's dialog prompt runs first and an
 * Error_View analytics event for the ServiceApplyPage follows.
 */
package app.dravofen;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;

import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import app.api.ServiceApi;
import app.dravofen.view.UmApplyView;

import java.util.Map;

import org.json.JSONObject;

public class DravofenApplyPresenter extends BasePresenter2<UmApplyView> {

    public void applyService(Map<String, Object> params) {
        addSubscription(
                ServiceApi.getInstance().bookUmChild(params)
                        .compose(RxTransformers.responseTransformer())
                        .compose(RxTransformers.defaultFlowableTransformer())
                        .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG, "BBB2") {
                            @Override
                            public void onNext(JSONObject jsonObject) {
                                OrderUmSuccessModel successModel =
                                        JsonUtils.parseObject(jsonObject.toString()
                                                , OrderUmSuccessModel.class);
                                // airBaby is not read from the reply. It is copied from the
                                // request params through toSafeString, so the view gets back the
                                // value it sent.
                                successModel.airBaby = StringUtils2.toSafeString(params.get("airBaby"));
                                view.onApplySuccess(successModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs before the analytics call, so the base
                                // observer's prompt handling always happens even if tracking
                                // fails.
                                super.onError(e);
                                AnalyticsUtils.trackEventWithPartsSimple("UnaccompChildService_Popup"
                                        , "ServiceApplyPage", "Error_View", e.getMessage());
                            }
                        }));
    }

}
