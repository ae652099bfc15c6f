/*
 * Polls the registration status for a register number until the server replies with status "3" or
 * "4". setRegisterNumber shows loading and queries at once. Every other reply pushes a value onto
 * statusSubject, whose debounced subscription queries again after ten quiet seconds. Polling
 * continues only while the view stays attached.
 */
package presenter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.PublishSubject;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.travelservice.ServiceResultView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RegisterPresenter<T extends ServiceResultView> extends BaseRequestPresenter<T> {

    protected String registerNumber;

    public PublishSubject statusSubject = PublishSubject.create();

    public RegisterPresenter() {
        // Debounce drops a value when another arrives within ten seconds, so a burst of pushes
        // leads to a single query.
        statusSubject.debounce(10L, TimeUnit.SECONDS).compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> {
                    if (isViewAttached()) {
                        queryRegisterStatus();
                    }
                });
        headers.put("02010111", "02010111");
    }

    protected void queryRegisterStatus() {
        Map<String, Object> map = new HashMap<>();
        // registerNumber must be set before this runs; setRegisterNumber sets it before making its
        // own first query.
        map.put("register_number", registerNumber);
        addSubscription(ServiceApi.getInstance().queryOrderStatusByOrderNo(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (RegisterPresenter.this.isViewAttached()) {
                            String status = jsonObject.optString("register_status");
                            // Status "3" hides loading and passes the whole JSON to showResult,
                            // and "4" hides loading and shows an empty error. Any other value,
                            // including a missing field that optString reads as an empty string,
                            // schedules another poll.
                            if ("3".equals(status)) {
                                RegisterPresenter.this.view.hideLoading();
                                RegisterPresenter.this.view.showResult(jsonObject);
                            } else if ("4".equals(status)) {
                                RegisterPresenter.this.view.hideLoading();
                                RegisterPresenter.this.view.showError("");
                            } else {
                                RegisterPresenter.this.statusSubject.onNext(1);
                            }
                        }
                    }
                }));
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
        if (isViewAttached()) {
            view.showLoading();
        }
        queryRegisterStatus();
    }
}
