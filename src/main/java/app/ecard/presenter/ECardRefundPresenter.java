/*
 * Loads deduction info for a prepaid-card refund and submits the refund. The loaded info is kept
 * so the view can read it after being told the load succeeded.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.EcardSetupView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ecard.ECardRefundModel;

import java.util.Map;

import org.json.JSONObject;

public class ECardRefundPresenter extends BasePresenter2<EcardSetupView> {
    private ECardRefundModel refundInfo;

    public void submitRefund(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doRefundPrepaidCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The server's "popupMsg" text is handed to showSetupError once the refund
                        // call succeeds.
                        view.showSetupError(response.optString("popupMsg"));
                    }
                }));
    }

    public ECardRefundModel getRefundInfo() {
        return refundInfo;
    }

    public void loadRefundInfo(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryDeductInfo(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The field is assigned before the view is notified, so getRefundInfo
                        // already returns the new value inside showSetupSuccess.
                        refundInfo = JsonUtils.parseObject(response.optString("refundInfo"), ECardRefundModel.class);
                        view.showSetupSuccess();
                    }
                }));
    }
}
