/*
 * Loads upgrade order details, either from data already carried in an OrderExtraModel or from a
 * detail query by order number. It polls through the shared timer: a response whose regState is
 * "2" for a non-simplified extra pushes the timer, and the debounced tick reloads orderExtra.
 * orderExtra is set only on the network path, so polling starts only after a real request.
 * loadOrderByNumber sends a cancelUpgFltOrder request and asks the view to refresh on success.
 */
package app.upgrade3;

import app.api.ServiceApi;
import app.constants.RetryConfig;
import app.net.BaseObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import upgradeorder.UpgradeOrderView;

import io.reactivex.subjects.PublishSubject;
import org.json.JSONObject;

import app.config.AppState;

/**
 * Description: 升舱订单查询
 */

public class UpgradeOrderPresenter extends BaseRequestPresenter<UpgradeOrderView> {

    /**
     * Raw-typed polling trigger. Its debounce window is RetryConfig.maxRetries, read as a number
     * of seconds.
     */
    public PublishSubject timer = PublishSubject.create();

    private OrderExtraModel orderExtra;

    public UpgradeOrderPresenter() {
        timer.
                debounce(RetryConfig.maxRetries, TimeUnit.SECONDS).
                compose(RxTransformers.defaultObservableTransformer()).
                subscribe(this::onTimerTick);
    }

    /**
     * Does nothing until a network load has stored orderExtra.
     */
    private void onTimerTick(Object result) throws Exception {
        if (isViewAttached() && orderExtra != null) {
            loadOrderDetails(orderExtra);
        }
    }

    /**
     * The language is fixed to "zh_CN" and the token is taken from AppState.defaultCode.
     */
    public void loadOrderByNumber(String order) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", order);
        map.put("lang", "zh_CN");
        map.put("token", AppState.defaultCode);
        // The presenter itself is composed in as a transformer, and the ResponseValidator filter
        // drops responses it rejects, so handleResult sees only those that pass.
        addSubscription(ServiceApi.getInstance().cancelUpgFltOrder(map)
                .compose(UpgradeOrderPresenter.this)
                .filter(new ResponseValidator<>(UpgradeOrderPresenter.this.view))
                .subscribeWith(new BaseObserver<JSONObject>(UpgradeOrderPresenter.this.view) {
                    @Override
                    public void handleResult(JSONObject response) {
                        if (isViewAttached()) {
                            view.refreshOrder();
                        }
                    }
                }));
    }

    public void loadOrderDetails(final OrderExtraModel extra) {
        // Prefilled path: when DATA is present, its "msg" entry is shown directly without a
        // request.
        if (!TextHelper.isBlankOrNull(extra.getDATA())) {
            try {
                ResponseMap data = ResponseMap.fromJson(extra.getDATA());
                UpgradeOrderDetailsModel model = data.getObject("msg", UpgradeOrderDetailsModel.class);
                view.showOrderDetail(model);
                // Clears DATA so the next call with the same extra goes to the network. If parsing
                // throws, execution falls through to the query below.
                extra.setDATA("");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stored before the request so that a later timer tick can repeat this load.
        this.orderExtra = extra;

        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", extra.getREGISTER_NUMBER());
        map.put("lang", "zh_CN");
        map.put("token", AppState.defaultCode);
        addSubscription(ServiceApi.getInstance().queryUpgradeOrderDetail(map)
                .compose(UpgradeOrderPresenter.this)
                .filter(new ResponseValidator<>(UpgradeOrderPresenter.this.view))
                .subscribeWith(new BaseObserver<JSONObject>(UpgradeOrderPresenter.this.view) {
                    @Override
                    public void handleResult(JSONObject response) {
                        if (isViewAttached()) {
                            String cxRespResult = response.optString("msg");
                            UpgradeOrderDetailsModel model = JsonUtils.parseObject(cxRespResult, UpgradeOrderDetailsModel.class);
                            // Each response with regState "2" for a non-simplified extra schedules
                            // exactly one more load after the debounce window, so polling
                            // continues until the state changes.
                            if (!extra.isSIMPLIFY() && "2".equals(model.getRegState())) {
                                timer.onNext(1);
                            }

                            // The model is shown on every response, whether or not polling
                            // continues.
                            view.showOrderDetail(model);
                        }
                    }
                }));
    }
}
