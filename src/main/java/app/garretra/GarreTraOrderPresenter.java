/*
 * Loads a baggage order, cancels it, and queries its refund miles, reporting each outcome to a
 * GarreTraOrderDetailView. Order details come either from JSON already carried by the
 * OrderExtraModel or from the server. While the server reports registerStatus 2, the presenter
 * polls: each such reply emits into refreshTimer, which after a debounce delay reloads the order
 * kept in pendingOrder. The timer pipeline is set up once in the constructor and reads
 * pendingOrder when it fires.
 */
package app.garretra;

import app.api.ServiceApi;
import app.constants.RetryConfig;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;

import garretra.view.GarreTraOrderDetailView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;
import org.json.JSONObject;

public class GarreTraOrderPresenter extends BasePresenter2<GarreTraOrderDetailView> {
    // Emitting into this subject reloads the pending order after a delay
    public PublishSubject refreshTimer = PublishSubject.create();
    /**
     * The last order fetched from the server; it is set only on the network path of
     * loadOrderDetail and read by onRefreshTick to repeat that fetch.
     */
    private OrderExtraModel pendingOrder;

    public GarreTraOrderPresenter() {
        // Debounce waits RetryConfig.maxRetries seconds with no new tick before passing the last
        // one on, so several status-2 replies within one window cause a single reload.
        refreshTimer.debounce(RetryConfig.maxRetries, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(tick -> onRefreshTick(tick));
    }

    private Map<String, Object> buildOrderParams(String registerNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("registerNumber", registerNumber);
        map.put("userId", UserSession.getUserId());
        return map;
    }

    private void onRefreshTick(Object tick) throws Exception {
        // Skips the reload when the view has detached or when no order has yet been fetched over
        // the network.
        if (isViewAttached() && null != pendingOrder) {
            loadOrderDetail(pendingOrder);
        }
    }

    public void cancelOrder(String registerNumber) {
        addSubscription(ServiceApi.getInstance()
                .cancelPayBaggageService(buildOrderParams(registerNumber))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.showOrderCancelled();
                    }
                }));
    }

    public void loadOrderDetail(OrderExtraModel extraModel) {
        // Embedded DATA takes priority: its result is parsed and shown with no request and no
        // polling. A parse failure is swallowed and falls through to the server query.
        if (!TextHelper.isBlankOrNull(extraModel.getDATA())) {
            try {
                GarreTraOrderDetailModel detailModel = JsonUtils.parseObject(new JSONObject(extraModel.getDATA())
                        .optString("result"), GarreTraOrderDetailModel.class);
                view.showOrderDetail(detailModel);
                return;
            } catch (Exception e) {
            }
        }

        // Stored before the request so a later tick reloads this same order; only blank or
        // unparseable DATA reaches this point, so the reload also goes to the server.
        pendingOrder = extraModel;
        addSubscription(ServiceApi.getInstance()
                .queryBaggageOrderDetail(buildOrderParams(extraModel.getREGISTER_NUMBER()))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        GarreTraOrderDetailModel detailModel = JsonUtils.parseObject(jsonObject.optString("result"), GarreTraOrderDetailModel.class);
                        // Status 2 schedules another reload, and the current detail is still
                        // shown, so the view updates on every poll until the status changes.
                        if ("2".equals(detailModel.registerStatus)) {
                            refreshTimer.onNext(1);
                        }
                        view.showOrderDetail(detailModel);
                    }
                }));
    }

    public void queryRefundMiles(Map<String, Object> params, String tag) {
        addSubscription(ServiceApi.getInstance()
                .querySelSeatRefundMiles(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, tag) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Both mile values are passed to showOrderError as strings; optString
                        // gives an empty string for a missing key.
                        view.showOrderError(jsonObject.optString("shouldRefundMiles"), jsonObject.optString("expiredMiles"));
                    }
                }));
    }
}
