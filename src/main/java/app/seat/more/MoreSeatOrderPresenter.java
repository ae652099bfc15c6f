/*
 * Shows one more-seat order, either parsed from JSON the caller already holds or fetched from
 * getMoreSeatOrderInfo. While a fetched order reports status 2, each load pushes a value into
 * refreshSignal, and after a delay this reloads the details for the stored registerNumber. Polling
 * therefore continues until the status changes or the view detaches. queryByRegisterNumber sends a
 * number to cancelMoreSeatOrder and then asks the view to refresh.
 */
package app.seat.more;

import app.api.ServiceApi;
import app.constants.RetryConfig;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.specialservice.view.MoreSeatOrderView;
import app.user.UserSession;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;

import org.json.JSONObject;

@NBSInstrumented
public class MoreSeatOrderPresenter extends BaseRequestPresenter<MoreSeatOrderView> {
    /**
     * Set only when details are fetched from the server, and read by onRefreshTick for delayed
     * reloads.
     */
    private String registerNumber;
    private final PublishSubject<Object> refreshSignal = PublishSubject.create();

    /**
     * Subscribes to refreshSignal once for the presenter's lifetime. Each value is delayed by
     * RetryConfig.maxRetries seconds before onRefreshTick runs, so with maxRetries 3 a reload
     * follows three seconds after a status 2 response.
     */
    public MoreSeatOrderPresenter() {
        headers.put("19122501", "19122501");
        // 订单状态为"2"时延时重新加载详情
        refreshSignal.delay(RetryConfig.maxRetries, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(tick -> onRefreshTick(tick));
    }

    public void queryByRegisterNumber(String registerNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("register_number", registerNumber);
        params.put("user_id", UserSession.getUserId());
        // Only responses accepted by ResponseValidator reach handleResult, and the view is told to
        // refresh only if it is still attached.
        addSubscription(ServiceApi.getInstance().cancelMoreSeatOrder(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            view.onSeatOrderRefresh();
                        }
                    }
                }));
    }

    public void loadOrderDetail(String registerNumber, String orderInfo) {
        // A non-blank orderInfo is parsed locally. Malformed JSON, or a missing orderInfo object
        // that makes optJSONObject return null, throws and falls through to the network fetch
        // below.
        if (!TextHelper.isBlankOrNull(orderInfo)) {
            try {
                view.showOrderDetails(JsonUtils.parseObject(new JSONObject(orderInfo).optJSONObject("orderInfo").toString(), MoreSeatOrderDetailsModel.class));
                return;
            } catch (Exception ignore) {
                // ignore
            }
        }
        Map<String, Object> param = new HashMap<>();
        param.put("register_number", registerNumber);
        // Stored before the request so that a later delayed reload can repeat it.
        this.registerNumber = registerNumber;
        addSubscription(ServiceApi.getInstance().getMoreSeatOrderInfo(param)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            MoreSeatOrderDetailsModel detailsModel = JsonUtils.parseObject(data.optString("orderInfo"), MoreSeatOrderDetailsModel.class);
                            // Status 2 schedules one more reload. Because that reload runs this
                            // same code, polling repeats for as long as the status stays 2.
                            if ("2".equals(detailsModel.getRegisterStatus())) {
                                refreshSignal.onNext(1);
                            }
                            view.showOrderDetails(detailsModel);
                        }
                    }
                }));
    }

    /**
     * The tick value is ignored. The reload passes an empty orderInfo, so the inline parse is
     * skipped and the server is queried again.
     */
    private void onRefreshTick(Object tick) throws Exception {
        if (isViewAttached()) {
            if (!TextHelper.isBlankOrNull(registerNumber)) {
                loadOrderDetail(registerNumber, "");
            }
        }
    }
}
