/*
 * Handles cancelling a seat service and tracking its refund bill. refundSeat sends the cancel
 * request through a validator that also receives this presenter, its headers and a key. It then
 * reports success or the error message to the view, and onErrorCode shows the msg of an error
 * reply. loadRefundDetails renders preloaded JSON or queries the bill. While the bill reports
 * status "2", it repeats the query through the debounced timerSubject, using the register number
 * kept from the last network call.
 */
package app.seat;

import io.reactivex.subjects.PublishSubject;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;

import contract.SeatChoseOrderDetailsView;

import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.api.ServiceApi;
import app.constants.RetryConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 特色服务退订
 */
@NBSInstrumented
public class SeatRefundPresenter extends BaseRequestPresenter<SeatChoseOrderDetailsView> {
    /**
     * Stored on the network path of loadRefundDetails and reused by onPollTick.
     */
    private String registerNumber;

    public PublishSubject timerSubject = PublishSubject.create();

    {
        // Fixed entry added to the inherited headers map, which refundSeat passes on to its
        // validator.
        headers.put("19122501", "19122501");
    }

    {
        // Debounce waits RetryConfig.maxRetries seconds with no new push before emitting a single
        // tick.
        timerSubject.debounce(RetryConfig.maxRetries, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(c -> onPollTick(c));
    }

    private void onPollTick(Object content) throws Exception {
        if (!isViewAttached() || TextHelper.isBlankOrNull(registerNumber))
            return;
        loadRefundDetails(registerNumber, "");
    }

    /**
     * Shows the msg field of an error reply, but only while the view is attached.
     */
    @Override
    public void onErrorCode(String code, JSONObject errorResult) {
        if (isViewAttached()) {
            view.showErrorMessage(errorResult.optString("msg"));
        }
    }

    /**
     * 退订产品
     */
    public void refundSeat(SeatChoseDetailsModel model, String appTrackId, String ifCheck) {
        Map<String, Object> params = new HashMap<>();
        params.put("registerNumber", model.registerNumber);
        params.put("refundReason", "");
        // ifCheck is forwarded to the service unchanged.
        params.put("ifCheck", ifCheck);
        new HashMap<>();
        // Unlike loadRefundDetails, this request's validator also gets this presenter, the headers
        // map and the key "YXZWKEY21".
        addSubscription(ServiceApi.getInstance().cancelBookSeat(params)
                .compose(this)
                .filter(new ResponseValidator<>(view, this, headers, "YXZWKEY21"))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject content) {
                        if (isViewAttached()) {
                            // appTrackId is never sent to the service and only comes back to the
                            // view on success.
                            view.onRefundSuccess(appTrackId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, and then the view gets the throwable's
                        // message, which can be null.
                        super.onError(e);
                        view.showRefundError(e.getMessage());
                    }
                }));
    }

    // 查询账单
    public void loadRefundDetails(String number, String initJsonData) {
        if (!TextHelper.isBlankOrNull(initJsonData)) {
            try {
                // Preloaded JSON is read from its "reasult" object. If parsing fails, the method
                // falls back to the bill query.
                SeatChoseDetailsModel model = JsonUtils.parseObject(new JSONObject(initJsonData).optJSONObject("reasult").toString(), SeatChoseDetailsModel.class);
                view.showRefundDetails(model);
                return;
            } catch (Exception e) {
                // do nothing
            }
        }
        // Recorded before the request, so the poll repeats the bill query for this same number.
        this.registerNumber = number;
        Map<String, Object> params = new HashMap<>();
        params.put("registerNumber", number);
        addSubscription(ServiceApi.getInstance().qryBill(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject content) {
                        if (!isViewAttached())
                            return;

                        SeatChoseDetailsModel model = JsonUtils.parseObject(content.optJSONObject("reasult").toString(), SeatChoseDetailsModel.class);
                        // 状态为2时继续轮询
                        if ("2".equals(model.registerStatus)) {
                            // Status "2" schedules another query, and the view still receives this
                            // intermediate model below.
                            timerSubject.onNext(1);
                        }
                        view.showRefundDetails(model);
                    }
                }));
    }
}
