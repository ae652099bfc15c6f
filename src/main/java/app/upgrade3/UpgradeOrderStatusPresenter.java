/*
 * Implements the inherited queryRegisterStatus by querying upgrade order details for
 * registerNumber. A request failure is replaced with a synthetic response carrying a fixed code
 * and a localized error message, so it passes through ResponseValidator instead of ending the
 * stream. regState "3" shows the result, "4" or "5" shows an error, and any other state pushes the
 * inherited statusSubject to query again.
 */
package app.upgrade3;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.travelservice.ServiceResultView;

import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import presenter.RegisterPresenter;

public class UpgradeOrderStatusPresenter extends RegisterPresenter<ServiceResultView> {

    /**
     * Converts any throwable into a response object, so the stream ends with a value rather than
     * an error.
     */
    private static JSONObject onQueryError(Throwable throwable) throws Exception {
        JSONObject response = new JSONObject();
        response.put("code", "11111111");
        response.put("msg", MyApp.getInstance().getString(R.string.error_system_tip));
        return response;
    }

    @Override
    protected void queryRegisterStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", registerNumber);
        addSubscription(ServiceApi.getInstance().queryUpgradeOrderDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> onQueryError(throwable))
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject response) {
                        if (isViewAttached()) {
                            // The response must carry "msg" as a JSON object; otherwise
                            // optJSONObject returns null and the next line throws.
                            JSONObject msg = response.optJSONObject("msg");
                            String state = msg.optString("regState");
                            if ("3".equals(state)) {
                                view.hideLoading();
                                view.showResult(msg);
                            } else if ("4".equals(state) || "5".equals(state)) {
                                view.hideLoading();
                                view.showError("");
                            } else {
                                // Covers every other state, including an empty one, by asking the
                                // base class to poll again.
                                statusSubject.onNext(1);
                            }
                        }
                    }
                }));
    }
}
