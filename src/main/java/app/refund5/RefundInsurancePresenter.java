/*
 * Sends the order id and the insurance entries to ServiceApi.insuranceBook with type R, then shows
 * the returned applyFlowNo to the RefundTextView.
 */
package app.refund5;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.refund4.RefundTextView;

import com.zalnolia.talrarix.common.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RefundInsurancePresenter extends BaseRequestPresenter<RefundTextView>{

    public void submitInsuranceRefund(String orderId,List<Map<String, Object>> insuranceMages){
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderId", orderId);
        // The insurance entries are sent as one JSON string built by JsonUtils, not as a nested
        // list.
        mParams.put("insurances", JsonUtils.listToJson(insuranceMages));
        mParams.put("type", "R");
        addSubscription(ServiceApi.getInstance().insuranceBook(mParams)
                .compose(this)
                .filter(new ResponseValidator<>(view,"TPKEY25"))
                .subscribeWith(new BaseObserver<JSONObject>(view) {

                    @Override
                    public void handleResult(JSONObject object) {
                        if (isViewAttached()) {
                            // optString gives an empty string when the reply has no applyFlowNo,
                            // so the toast is still shown.
                            view.showToast(orderId,object.optString("applyFlowNo"));
                        }
                    }
                }));
    }
}
