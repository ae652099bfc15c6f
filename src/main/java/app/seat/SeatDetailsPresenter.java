/*
 * Shows a seat-selection order and keeps refreshing it while the service reports status "2".
 * loadOrderDetails renders preloaded JSON when it is given. Otherwise it records the register
 * number and queries the order. A reply with status "2" pushes onto timerSubject, whose debounce
 * calls pollDetails to query again with the stored number. checkRegisterStatus sends a cancel
 * request for a number and tells the view when it succeeds.
 */
package app.seat;

import io.reactivex.subjects.PublishSubject;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;

import contract.SeatDetailsView;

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

@NBSInstrumented
public class SeatDetailsPresenter extends BaseRequestPresenter<SeatDetailsView> {

    /**
     * Set only on the network path of loadOrderDetails, and pollDetails skips the query while it
     * is blank.
     */
    private String registerNumber;

    public PublishSubject timerSubject = PublishSubject.create();

    {
        // RetryConfig.maxRetries is used as the debounce window in seconds, and any new push
        // within that window restarts the wait.
        timerSubject.debounce(RetryConfig.maxRetries, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(c -> pollDetails(c));
    }

    private void pollDetails(Object content) throws Exception {
        if (isViewAttached() && !TextHelper.isBlankOrNull(registerNumber)) {
            loadOrderDetails(registerNumber, "");
        }
    }

    /**
     * Sends cancelSeatService for the given number and reports onCancelSuccess. registerNumber and
     * the polling are left unchanged.
     */
    public void checkRegisterStatus(String number) {
        Map<String, Object> params = new HashMap<>();
        params.put("register_number", number);
        addSubscription(ServiceApi.getInstance().cancelSeatService(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject content) {
                        if (!isViewAttached())
                            return;
                        view.onCancelSuccess();
                    }
                }));
    }

    public void loadOrderDetails(String number, String initJsonData) {
        // Non-blank initJsonData is parsed from its orderInfo object and shown with no request and
        // no polling. If parsing fails, the method falls back to the network query.
        if (!TextHelper.isBlankOrNull(initJsonData)) {
            try {
                SeatChoseDetailsModel model = JsonUtils.parseObject(new JSONObject(initJsonData).optJSONObject("orderInfo").toString(), SeatChoseDetailsModel.class);
                view.showOrderDetails(model);
                return;
            } catch (Exception e) {
                // do nothing
            }
        }
        // Stored before the request, so later ticks repeat the query for this same number.
        registerNumber = number;
        Map<String, Object> params = new HashMap<>();
        params.put("register_number", number);
        addSubscription(ServiceApi.getInstance().queryScanSelectSeatOrder(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject content) {
                        if (!isViewAttached())
                            return;
                        SeatChoseDetailsModel result = JsonUtils.parseObject(content.optJSONObject("orderInfo").toString(), SeatChoseDetailsModel.class);
                        // 状态为2时继续轮询
                        if ("2".equals(result.registerStatus)) {
                            // The view is still updated after the next poll is scheduled, so each
                            // intermediate state is shown.
                            timerSubject.onNext(1);
                        }
                        view.showOrderDetails(result);
                    }
                }));
    }
}
