/*
 * Polls a big-space check-in registration until the server reports status "3" or "4".
 * setRegisterNumber stores the number, shows the empty state and fires the first query. When a
 * query ends with another status, a parse failure or an error, it pushes a value into
 * resultSubject, whose debounced subscription runs the next query ten seconds later while the view
 * is attached. Status "3" opens a confirm dialog and status "4" shows the server message; neither
 * pushes a value, so polling stops there.
 */
package app.checkin;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.api.ServiceApi;
import app.checkin.ui.CheckInDialogView;
import app.lifecycle.ActivityLifecycleEvent;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;
import org.json.JSONObject;

/**
 * Polls the big-space check-in registration status by register number
 * until status "3" or "4" is returned.
 */
public class CheckInRegisterPresenter extends BaseRequestPresenter<CheckInDialogView> {

    /**
     * Set by setRegisterNumber and read by every query, so a query run before it is set puts null
     * into the request map.
     */
    protected String registerNumber;
    /**
     * The emitted value is ignored; only its timing matters. Debounce collapses several emissions
     * within ten seconds into a single query.
     */
    public PublishSubject resultSubject = PublishSubject.create();

    public CheckInRegisterPresenter() {
        super();
        headers.put("02010111", "02010111");
        // Each emitted value triggers another status query
        resultSubject.debounce(10, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> {
                    // If the view has gone, no query runs, so nothing emits again and polling
                    // stops.
                    if (isViewAttached()) {
                        queryRegisterStatus();
                    }
                });
    }

    public void queryRegisterStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("registerNumber", registerNumber);
        map.put("ifDetail", "N");
        List<KeyValueModel> errorResponses = new ArrayList<>();
        errorResponses.add(new KeyValueModel("code", "00000000"));
        errorResponses.add(new KeyValueModel("code", "02010108"));
        // onErrorReturn turns a request failure into a JSON object with code "11111111" and a
        // localized retry message. The stream therefore goes on to the validator instead of ending
        // in onError.
        addSubscription(ServiceApi.getInstance().queryDetailByRegiNo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(this::buildErrorResponse)
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .filter(new ResponseValidator<JSONObject>(view, "", errorResponses))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (!isViewAttached()) return;
                        try {
                            CheckInBigSpaceDetails details = JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(jsonObject), CheckInBigSpaceDetails.class);
                            if ("3".equals(details.getRegisterStatus())) {
                                view.hideLoading();
                                view.showConfirmDialog(details.getEmdNO(), details.getCheckInStatus(), details.getEmdMsg());
                                return;
                            }
                            if ("4".equals(details.getRegisterStatus())) {
                                view.hideLoading();
                                view.showMessage(jsonObject.optString("msg"));
                                return;
                            }
                        } catch (Exception ignore) {}

                        // Any status other than "3" or "4" schedules the next query after the
                        // ten-second debounce.
                        resultSubject.onNext(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are passed to the base handling first and then also reschedule,
                        // so a failing query keeps the loop going.
                        resultSubject.onNext(1);
                    }
                }));
    }

    private JSONObject buildErrorResponse(Throwable e) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", "11111111");
        // The view must be a Context for this cast. If it is not, the cast throws inside
        // onErrorReturn and the error reaches onError, which still reschedules.
        jsonObject.put("msg", ((Context) view).getString(R.string.network_exception_try_again));
        return jsonObject;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
        // The empty state is shown only when a view is attached, but the first query is started
        // either way.
        if (isViewAttached()) view.showEmpty();
        queryRegisterStatus();
    }
}
