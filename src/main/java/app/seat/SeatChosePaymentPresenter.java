/*
 * Polls the seat-payment order until it reports paid or failed. updateRegisterNumber stores the
 * register number, shows loading and makes the first status query. Each reply with another status,
 * or one that cannot be parsed, pushes onto timerSubject. After a 10-second debounce that push
 * calls onPollTick, which queries again while the view is attached. A failed request is replaced
 * by a built error reply instead of ending in an error signal.
 */
package app.seat;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.PublishSubject;

import android.content.Context;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;

import contract.SeatChosePaymentView;

import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 特殊服务选座的支付信息
 */
public class SeatChosePaymentPresenter extends BaseRequestPresenter<SeatChosePaymentView> {

    /**
     * Set by updateRegisterNumber and read by every status query.
     */
    protected String registerNumber;

    {
        // Adds a fixed entry to the inherited headers map when the presenter is constructed.
        headers.put("02010111", "02010111");
    }

    public PublishSubject timerSubject = PublishSubject.create();

    {
        // Debounce emits only after 10 seconds with no new push, so several pushes within that
        // window lead to a single query.
        timerSubject.debounce(10L, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(c -> onPollTick(c));
    }

    /**
     * Builds the reply that onErrorReturn substitutes for a failed request: a fixed code plus a
     * message read from a string resource. It casts the view to Context, so the view must be one.
     */
    private JSONObject buildErrorResult(Throwable throwable) throws Exception {
        JSONObject errorResult = new JSONObject();
        errorResult.put("code", "11111111");
        errorResult.put("msg", ((Context) view).getString(2131824102));
        return errorResult;
    }

    /**
     * Once the view has detached, a tick sends no new query, and the polling loop stops.
     */
    private void onPollTick(Object content) throws Exception {
        if (!isViewAttached())
            return;
        queryRegisterStatus();
    }

    public void queryRegisterStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("register_number", registerNumber);
        // onErrorReturn sits before ResponseValidator, so a failed request reaches the validator
        // as an ordinary reply object.
        addSubscription(ServiceApi.getInstance().queryScanSelectSeatOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> buildErrorResult(throwable))
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject content) {
                        if (!isViewAttached())
                            return;
                        try {
                            // Any parse failure, such as a missing orderInfo object, is caught and
                            // falls through to another poll.
                            SeatChoseDetailsModel result = JsonUtils.parseObject(content.optJSONObject("orderInfo").toString(),
                                    SeatChoseDetailsModel.class);
                            // Status "3" shows success with the EMD number, and "4" shows an empty
                            // error message. Both return early, which ends the polling.
                            if ("3".equals(result.registerStatus)) {
                                //支付状态, 3: 已支付
                                view.hideLoading();
                                view.showPaymentSuccess(result.emdNo); // EMD_CODE
                                return;
                            } else if ("4".equals(result.registerStatus)) {
                                //4: 支付失败
                                view.hideLoading();
                                view.showPaymentError("");
                                return;
                            }
                        } catch (Exception e) {
                            // do nothing
                        }
                        // 其他状态继续轮询
                        timerSubject.onNext(1);
                    }
                }));
    }

    public void updateRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
        // Loading is shown only while the view is attached, but the first query runs either way.
        if (isViewAttached()) {
            view.showLoading();
        }
        queryRegisterStatus();
    }
}
