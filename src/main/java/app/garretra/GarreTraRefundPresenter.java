/*
 * Sends a baggage refund request and shows the parsed refund result through a GarreTraRefundView;
 * for a mileage refund, the request's own parameters override the amount shown.
 */
package app.garretra;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.extra_package.GarreTraRefundSuccessModel;

import garretra.view.GarreTraRefundView;

import java.util.Map;

import org.json.JSONObject;

public class GarreTraRefundPresenter extends BasePresenter2<GarreTraRefundView> {
    public void refundGarreTra(final Map<String, Object> params, String message, String tag) {
        addSubscription(ServiceApi.getInstance()
                .refundBaggageService(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, message, tag) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        GarreTraRefundSuccessModel successModel = JsonUtils.parseObject(jsonObject.toString(), GarreTraRefundSuccessModel.class);
                        // For a mileage refund the money field is replaced with the miles the
                        // caller sent, so mileageFlag 1 with refundMiles 500 shows 500. Any other
                        // flag keeps the amount parsed from the response.
                        if ("1".equals(StringUtils2.toSafeString(params.get("mileageFlag")))) {
                            successModel.setMoney(StringUtils2.toSafeString(params.get("refundMiles")));
                        }
                        view.showRefundSuccess(successModel);
                    }
                }));
    }
}
