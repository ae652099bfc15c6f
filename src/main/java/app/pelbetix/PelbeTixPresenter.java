/*
 * Presenter for a list of courtesy activities: it loads the activity types, loads pages of
 * activities and reports an item as read. The two loaders compose with this presenter, filter
 * responses through ResponseValidator and push parsed lists to the view only while it is attached.
 * markRead is fire-and-forget: it switches threads itself, ties the request to the view's destroy
 * event and discards whatever comes back.
 */
package app.pelbetix;

import android.content.Context;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.find.BoardingCourtresyModel;
import com.zalnolia.talrarix.model.find.BoardingCourtresyType;

import courtesy.PelbeTixView;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PelbeTixPresenter extends BaseRequestPresenter<PelbeTixView> {

    public void markRead(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("readOrSend", "1");
        params.put("id", id);
        // buildErrorJson maps errors to a substitute JSON object, so the stream ends normally.
        // ignoreResponse receives that object or the real reply and does nothing with either.
        addSubscription(ServiceApi.getInstance().boardPassReadOrSend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(this::buildErrorJson)
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .subscribe(PelbeTixPresenter::ignoreResponse));
    }

    private static void ignoreResponse(JSONObject jsonObject) throws Exception {

    }

    /**
     * Builds the fallback value for markRead. view is cast to Context to read the error string, so
     * the view must be a Context, such as an Activity.
     */
    private JSONObject buildErrorJson(Throwable throwable) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", "00000000");
        jsonObject.put("msg", ((Context) view).getString(R.string.text_common_request_error));
        return jsonObject;
    }

    /**
     * Requests the given page with a fixed page size of 10. isHome sends if_trip as 1; otherwise
     * if_trip is an empty string.
     */
    public void loadActivities(String type, int page, boolean isHome) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        if (isHome) {
            params.put("if_trip", "1");
        } else {
            params.put("if_trip", "");
        }
        params.put("activityType", type);
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", "10");
        addSubscription(ServiceApi.getInstance().queryDengJiPaiList(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            view.showCourtesyModels(JsonUtils.parseArrayList(jsonObject.optString("activityList"), BoardingCourtresyModel.class));
                        }
                    }
                }));
    }

    /**
     * Sends an empty parameter map; the typeList array is parsed into BoardingCourtresyType items
     * for the view.
     */
    public void loadTypes() {
        Map<String, Object> params = new HashMap<>();
        addSubscription(ServiceApi.getInstance().queryDengJiPaiType(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            view.showCourtesyTypes(JsonUtils.parseArrayList(jsonObject.optString("typeList"), BoardingCourtresyType.class));
                        }
                    }
                }));
    }
}
