/*
 * Fetches delayed-baggage info for a PackageInfoView using simpleResponseTransformer, so the
 * observer checks the response code itself. On a success code the "data" object is parsed into a
 * PackageInfoModel, tagged with the wtNum parameter as queryNo, and shown. Otherwise the "msg"
 * text is raised as an ApiException through onError and also reported through AnalyticsEvents.
 */
package flightinfo;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.error.ApiException;
import packageinfo.PackageInfoView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.special_serivce.delay_pack.PackageInfoModel;

import java.util.Map;

import org.json.JSONObject;

public class PackageInfoPresenter extends BasePresenter2<PackageInfoView> {

    public void queryPackageInfo(Map<String, Object> params){
        addSubscription(ServiceApi.getInstance().queryDelayBaggage(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The "code" field is read as a string and judged by
                        // ResponseUtils.isSuccessCode, not by the transformer.
                        if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            final PackageInfoModel packageInfoModel =
                                    JsonUtils.parseObject(jsonObject.optString("data"), PackageInfoModel.class);
                            packageInfoModel.queryNo = StringUtils2.toSafeString(params.get("wtNum"));
                            view.showPackageInfo(packageInfoModel);
                        } else {
                            // onError is called before the analytics event, so the view receives
                            // the failure first and the same msg is tracked afterward.
                            onError(new ApiException(jsonObject.optString("msg")));
                            AnalyticsEvents.trackDelayLuggageFailureDetail(jsonObject.optString("msg"));
                        }
                    }
                }));
    }

}
