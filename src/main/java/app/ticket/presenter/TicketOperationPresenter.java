/*
 * Sends three order actions, each through a different ServiceApi endpoint, and on success toggles
 * the view's status loader. The cancel request calls showStatusLoading, while the refund and
 * change requests call hideStatusLoading.
 */
package app.ticket.presenter;

import app.api.ServiceApi;
import app.input.TicketStatusView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class TicketOperationPresenter extends BasePresenter2<TicketStatusView> {
    public void submitCancelOrder(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().deleteNorthAmericaAddress(bodyMap)
                .compose(RxTransformers.transformWithAllowedCodes("00000002"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // The response body is not read in any of the three handlers; success
                        // alone drives the view call.
                        view.showStatusLoading();
                    }
                }));
    }

    public void submitRefundOrder(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().saveAddress(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        view.hideStatusLoading();
                    }
                }));
    }

    /**
     * Refund and change share the same success handling and differ only in the endpoint.
     */
    public void submitChangeOrder(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().updateAddress(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        view.hideStatusLoading();
                    }
                }));
    }
}
