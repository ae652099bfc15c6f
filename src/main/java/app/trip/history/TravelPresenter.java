/*
 * Drives the trip list screen for a TravelView. loadTravelCount posts the user's id and card
 * number and shows loading for the request's lifetime. On a success code it converts each trip
 * entry with today's date and a short day label, then hands the list, an evaluate flag and the
 * trip counts to the view. An app-change subscription set up at construction reports a logout as a
 * failed load. startPolling schedules one delayed refresh on the main thread.
 */
package app.trip.history;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import androidx.fragment.app.Fragment;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;

import com.talrarix.base.model.common.AppChangeModel;
import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.GsonUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.travel.TravelCountModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;
import org.json.JSONObject;

import travel.TravelView;

public class TravelPresenter extends BaseRequestPresenter<TravelView> {
    {
        // Runs in an instance initializer, so the subscription exists from construction, before
        // any view may be attached; this is why onAppChange checks attachment.
        requestData(AppChangeModel.class, this::onAppChange);
    }

    private void startLoading(Subscription disposable) throws Exception {
        view.showLoading();
    }

    private void stopLoading() throws Exception {
        view.hideLoading();
    }

    private void onAppChange(AppChangeModel model) throws Exception {
        if (isViewAttached() && model.isLogout()) {
            view.onLoadFailed();
        }
    }

    private void onPollTick(Integer i) throws Exception {
        if (isViewAttached()) {
            view.onRefresh();
        }
    }

    public void loadTravelCount(UserInfo info) {
        // A null user sends no request and leaves the view unchanged.
        if (info == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", info.getUserId());
        map.put("vipCard", info.getZiYinNo());
        // doOnSubscribe sits before the lifecycle transformer and doFinally after it, so loading
        // is hidden when the composed stream completes, errors or is cancelled.
        addSubscription(ServiceApi.getInstance()
                .getNewTripList(map)
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(this::startLoading)
                .compose(view.createCall(ActivityLifecycleEvent.STOP))
                .doFinally(this::stopLoading)
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        if (isViewAttached()) {
                            // optString returns "" for a missing code, so a reply without one
                            // counts as an error, and its msg, also "" if absent, is shown as a
                            // toast.
                            if (!"00000000".equals(data.optString("code"))) {
                                TravelPresenter.this.view.showTipDialog(PromptType.TOAST, data.optString("msg"));
                                return;
                            }
                            try {
                                boolean evaluateFlag = data.optBoolean("evaluateFlag");
                                TravelCountModel countModel = GsonUtils.parseObject(data.optString("count"), TravelCountModel.class);
                                List<TravelListModel> travelListModels = GsonUtils.parseArrayList(data.optString("tripList"), TravelListModel.class);
                                // A null or empty trip list skips conversion but is still passed
                                // to onDataLoaded.
                                if (travelListModels != null && travelListModels.size() > 0) {
                                    // Today's date is formatted once and shared by every value in
                                    // the loop.
                                    String today = DateUtils.formatDate(Calendar.getInstance().getTime());
                                    for (TravelListModel model : travelListModels) {
                                        String key = model.getKey();
                                        String description = "";
                                        // Keys shorter than 10 characters get an empty label.
                                        // Otherwise Chinese locales get DateUtils' Chinese
                                        // month-day form and others get characters 5 to 9, so a
                                        // yyyy-MM-dd key yields MM-dd.
                                        if (!StringUtils2.isBlankOrNull(key) && key.length() >= 10) {
                                            description = LocaleUtils.isChineseLocale() ? DateUtils.formatMonthDayChinese(key) : key.substring(5, 10);
                                        }
                                        for (TravelListModel.ValueBean values : model.getValue()) {
                                            // The view is cast to Fragment; if it is not one, the
                                            // cast throws and the catch below drops the whole
                                            // update and reports the load as failed.
                                            values.convert((Fragment) TravelPresenter.this.view, today, description);
                                        }
                                    }
                                }
                                TravelPresenter.this.view.onDataLoaded(travelListModels, evaluateFlag);
                                TravelPresenter.this.view.updateCount(countModel);
                            } catch (Exception e) {
                                // Any parse or conversion exception ends the update here, before
                                // onDataLoaded and updateCount run.
                                TravelPresenter.this.view.onLoadFailed();
                            }
                        }
                    }
                }));
    }

    /**
     * Emits one tick after 20 ms and does not repeat; observeOn delivers onPollTick on the Android
     * main thread.
     */
    public void startPolling() {
        Observable.just(1)
                .delay(20L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPollTick);
    }
}
