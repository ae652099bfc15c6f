/*
 * Shows details of a gate-upgrade registration, parsed either from a JSON string passed in or from
 * an order-info query by register number. While REGISTER_STATUS is "2", each response pushes the
 * timer, and the debounced tick reloads by the stored registerNumber with an empty extra, which
 * forces a network request. submitJalneRex sends the registration's flight and seat fields through
 * cancelUpgradeOrder and calls showEmpty10 on success.
 */
package jalnerex;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;

import app.api.ServiceApi;
import app.constants.RetryConfig;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;
import org.json.JSONObject;

import upgrade.JalneRexDetailsView;

/**
 * Description: 登机口升舱详情
 */

public class JalneRexDetailsPresenter extends BaseRequestPresenter<JalneRexDetailsView> {

    /**
     * Raw-typed polling trigger, debounced by RetryConfig.maxRetries seconds.
     */
    public PublishSubject timer = PublishSubject.create();

    /**
     * Set only on the network path. While it is blank, ticks do nothing.
     */
    private String registerNumber;

    public JalneRexDetailsPresenter() {
        timer.
                debounce(RetryConfig.maxRetries, TimeUnit.SECONDS).
                compose(RxTransformers.defaultObservableTransformer()).
                subscribe(this::onTimerTick);
    }

    private void onTimerTick(Object result) throws Exception {
        if (isViewAttached() && !TextHelper.isBlankOrNull(registerNumber)) {
            // Passing an empty extra skips the local parse and always queries the server.
            loadUpgradeDetails(registerNumber, "");
        }
    }

    public void submitJalneRex(JalneRexDetailsModel params) {
        Map<String, Object> map = new HashMap<>();
        map.put("register_number", params.getREGISTER_NUMBER());
        // The flight number is the carrier code followed by the number, for example "XX" + "123"
        // gives "XX123".
        map.put("flight_no", params.getCARRIER_CODE() + params.getFLIGHT_NO());
        map.put("departure_date", params.getDEPARTURE_DATE());
        map.put("departure_airport", params.getDEPARTURE_AIRPORT());
        map.put("arrival_airport", params.getARRIVAL_AIRPORT());
        map.put("passenger_type", params.getPASSENGER_TYPE());
        map.put("new_seat", params.getNEW_SEAT());
        addSubscription(ServiceApi.getInstance().cancelUpgradeOrder(map)
                .compose(this)
                .filter(new ResponseValidator<>(JalneRexDetailsPresenter.this.view))
                .subscribeWith(new BaseObserver<JSONObject>(JalneRexDetailsPresenter.this.view) {
                    @Override
                    public void handleResult(JSONObject response) {
                        if (isViewAttached()) {
                            view.showEmpty10();
                        }
                    }
                }));
    }

    /**
     * extra is expected to be JSON with a "dataMap" object. When it parses, the view is fed
     * directly and no request is made.
     */
    public void loadUpgradeDetails(String registerNumber, String extra) {
        if (!TextHelper.isBlankOrNull(extra)) {
            try {
                JSONObject result = new JSONObject(extra);
                JSONObject dataMap = result.optJSONObject("dataMap");
                // A missing dataMap makes toString throw, and the catch below sends the call on to
                // the network query.
                JalneRexDetailsModel model = JsonUtils.parseObject(dataMap.toString(), JalneRexDetailsModel.class);

                view.showUpgradeDetails(model);
                return;
            } catch (Exception ignored) {
            }
        }


        // Stored before the request so the timer tick can reload the same registration.
        this.registerNumber = registerNumber;
        Map<String, Object> map = new HashMap<>();
        map.put("register_number", registerNumber);
        addSubscription(ServiceApi.getInstance().getJalneRexOrderInfo(map)
                .compose(JalneRexDetailsPresenter.this)
                .filter(new ResponseValidator<>(JalneRexDetailsPresenter.this.view))
                .subscribeWith(new BaseObserver<JSONObject>(JalneRexDetailsPresenter.this.view) {
                    @Override
                    public void handleResult(JSONObject response) {
                        if (isViewAttached()) {
                            JSONObject dataMap = response.optJSONObject("dataMap");
                            JalneRexDetailsModel model = JsonUtils.parseObject(dataMap.toString(), JalneRexDetailsModel.class);

                            // Only status "2" keeps polling. Each such response schedules one more
                            // load after the debounce window.
                            if ("2".equals(model.getREGISTER_STATUS())) {
                                timer.onNext(1);
                            }

                            // The model is shown on every response, whatever its status.
                            view.showUpgradeDetails(model);
                        }
                    }
                }));
    }
}
