/*
 * Presenter for the home screen. It holds two page models, local and extra, fetched from the
 * server and cached per user in preferences with a storeDate 30 days ahead. loadHomeData restores
 * both caches on a background thread when neither is in memory; the load methods replace them from
 * the network, schedule an io-thread save and tell the view which content to show. The extra-page
 * load also writes the user's trips, except those with status OPEN, under
 * key_of_flight_model_info, which AppDataPresenter reads for the current-flight button. Scroll
 * offsets sent through emitIndex are throttled and delivered on the main thread, and a logout
 * event clears both models.
 */
package app.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talrarix.base.model.common.AppChangeModel;
import com.talrarix.elder.home.presenter.HomePagePresenter;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.home.HomePageExtraModel;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.model.travel.FlightTravelModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.ServiceApi;
import app.observer.ApiObserver;
import io.reactivex.observers.DisposableObserver;
import app.mvp.BasePresenter2;
import app.prompt.PromptType;
import app.prompt.FlightType;
import app.network.rx.RxTaskHelper;
import app.network.rx.RxTransformers;
import io.reactivex.ObservableEmitter;
import app.user.UserSession;

import homecontract.HomeView;

import io.reactivex.Observable;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ResponseUtils;

/**
 * 首页
 */
public class HomePresenter2 extends BasePresenter2<HomeView> {
    /**
     * Null until loaded from cache or network and reset to null on logout; loadHomeData reads the
     * cache only while both models are null.
     */
    private HomePageLocalModel localModel;
    private HomePageExtraModel extraModel;
    /**
     * Set once the Observable source subscribes; emitIndex drops counts sent before that.
     */
    private ObservableEmitter<Integer> emitter;
    int index = 0;

    /**
     * In-memory record keyed by user id. isFirstVisit stays true for a user until setNoticeShown
     * is called for them with either value, and the record is lost whenever this presenter is
     * recreated.
     */
    private final Map<String, Boolean> noticeShown = new HashMap<>();

    /**
     * Reads the per-user flag that saveMessageFlag writes; it is false for a user who never saved
     * one.
     */
    public static boolean hasShownMessage() {
        return PreferenceUtils2.getBoolean("home_message_time_last" + UserSession.getUserId(), false);
    }
    public HomePresenter2() {
        // Scroll offsets from emitIndex are throttled to 300 ms and delivered on the main thread.
        // Errors and completion are ignored.
        addSubscription(Observable.create(this::setEmitter).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeWith( new DisposableObserver<Integer>() {
            @Override
            public void onNext(@NonNull Integer unread) {
                getView().onScrollChanged(unread);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Registers onAppChanged for AppChangeModel data through requestData on every attach, after
     * the base class has stored the view.
     */
    @Override
    public void attachView(HomeView homeView) {
        super.attachView(homeView);
        requestData(AppChangeModel.class, this::onAppChanged);
    }

    private void setEmitter(ObservableEmitter<Integer> emitter) throws Exception {
        this.emitter = emitter;
    }

    /**
     * On logout both models are dropped, so the next loadHomeData reads the cache again under the
     * new user id, and the view is asked to refresh; other app changes are ignored.
     */
    private void onAppChanged(AppChangeModel model) throws Exception {
        if (isViewAttached() && model.isLogout()) {
            localModel = null;
            extraModel = null;
            view.onDataRefreshed();
        }
    }

    private void showContent() {
        view.onVisibilityChanged(true);
    }

    private void hideContent() {
        view.onVisibilityChanged(false);
    }

    /**
     * Runs on a plain thread started by loadHomeData. Each model is assigned even when its cache
     * has expired, but the view is notified only when compareDayStrings(today, storeDate) is not
     * positive. Once assigned, even an expired model stops loadHomeData from reading the cache
     * again.
     */
    private void loadCache() {
        String localCache = PreferenceUtils2.getString("home_local_last" + UserSession.getUserId(), "");
        String extraCache = PreferenceUtils2.getString("home_extra_last" + UserSession.getUserId(), "");
        if (!TextHelper.isBlankOrNull(localCache)) {
            localModel = JsonUtils.parseObject(localCache, HomePageLocalModel.class);
            if (localModel != null && DateUtils.compareDayStrings(DateUtils.getCurrentDate(), localModel.storeDate) <= 0) {
                // Cached exposure images are cleared before the cached model is shown.
                localModel.exposureimages = null;
                RxTaskHelper.subscribeOnMain(view, this::showContent);
            }
        }
        if (!TextHelper.isBlankOrNull(extraCache)) {
            extraModel = JsonUtils.parseObject(extraCache, HomePageExtraModel.class);
            if (extraModel != null && DateUtils.compareDayStrings(DateUtils.getCurrentDate(), extraModel.storeDate) <= 0) {
                RxTaskHelper.subscribeOnMain(view, this::hideContent);
            }
        }
    }

    /**
     * Saves a deep copy made by a JSON round trip, so clearing tripList and stamping storeDate do
     * not alter the in-memory model; trips are never written to this cache.
     */
    private void saveExtraCache() {
        if (extraModel != null) {
            HomePageExtraModel m = JsonUtils.parseObject(JsonUtils.toJsonString(extraModel), HomePageExtraModel.class);
            m.tripList = null;
            // The stored entry stays usable for 30 days from today, which loadCache checks against
            // the current date.
            m.storeDate = DateUtils.addDays(DateUtils.getCurrentDate(), 30);
            PreferenceUtils2.putString("home_extra_last" + UserSession.getUserId(), JsonUtils.toJsonString(m));
        }
    }

    /**
     * Scheduling failures are swallowed, so the cache save is best effort and never breaks the
     * network callback.
     */
    private void scheduleSaveExtra() {
        try {
            RxTaskHelper.subscribeOnIo(view, this::saveExtraCache);
        } catch (Exception ignored) {
        }
    }

    private void saveLocalCache() {
        if (localModel != null) {
            HomePageLocalModel m = JsonUtils.parseObject(JsonUtils.toJsonString(localModel), HomePageLocalModel.class);
            // clearPoint runs on the copy only, so the in-memory model keeps whatever it clears.
            m.storeDate = DateUtils.addDays(DateUtils.getCurrentDate(), 30);
            m.clearPoint();
            PreferenceUtils2.putString("home_local_last" + UserSession.getUserId(), JsonUtils.toJsonString(m));
        }
    }

    private void scheduleSaveLocal() {
        try {
            RxTaskHelper.subscribeOnIo(view, this::saveLocalCache);
        } catch (Exception ignored) {
        }
    }

    public void loadHomeData() {
        try {
            if (localModel == null && extraModel == null) {
                new Thread(this::loadCache).start();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only a success code replaces extraModel. The vipCard sent in params is copied onto the
     * model, and the trips are saved for the flight button before the cached copy drops them.
     */
    public void loadExtraData(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().getExternalHomePage(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        if (ResponseUtils.isSuccessCode(data.optString("code"))) {
                            HomePageExtraModel model = JsonUtils.parseObject(data.toString(),
                                    HomePageExtraModel.class);
                            model.setUserZhiYinNo(StringUtils2.toSafeString(params.get("vipCard")));
                            saveFlightInfo(model.tripList);
                            extraModel = model;
                            scheduleSaveExtra();
                            view.onVisibilityChanged(false);
                        }
                    }
                }));
    }

    /**
     * Always writes a record for the current user, even with no trips, in which case flightList is
     * not set and AppDataPresenter's check stops at its empty-list test. For example, three trips
     * with statuses OPEN, A and B store two entries.
     */
    private void saveFlightInfo(List<TravelListModel.ValueBean> tripList) {
        try {
            FlightTravelModel flightTravel = new FlightTravelModel();
            flightTravel.setUserId(UserSession.getUserId());
            if (tripList != null && tripList.size() > 0) {
                List<FlightTravelModel.FlightModelInfo> modelInfos = new ArrayList<>();
                for (TravelListModel.ValueBean bean : tripList) {
                    if (!"OPEN".equals(bean.COUPONSTATUS)) {
                        modelInfos.add(new FlightTravelModel.FlightModelInfo(bean));
                    }
                }
                flightTravel.setFlightList(modelInfos);
            }
            // Failures while building or saving the record are printed and swallowed, leaving the
            // previously stored record in place.
            PreferenceUtils2.putString("key_of_flight_model_info", JsonUtils.toJsonString(flightTravel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HomePageExtraModel getExtraModel() {
        return extraModel;
    }

    /**
     * Unlike loadExtraData there is no success-code check in onNext; the response goes through
     * responseTransformer first. Applying the grey setting requires the view to be a Fragment
     * attached to an activity.
     */
    public void loadLocalData(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().getLocalHomePage(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .compose(RxTransformers.responseTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        HomePageLocalModel model = JsonUtils.parseObject(data.toString(),
                                HomePageLocalModel.class);
                        localModel = model;
                        // 灰色效果
                        HomePagePresenter.applyGrey(model.grey, ((Fragment) view).getActivity().getWindow());
                        scheduleSaveLocal();
                        view.onVisibilityChanged(true);
                    }
                }));
    }

    public HomePageLocalModel getLocalModel() {
        return localModel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFirstVisit() {
        return !noticeShown.containsKey(UserSession.getUserId());
    }

    /**
     * Values are dropped until the source has subscribed and set emitter, and again within 300 ms
     * of the last delivered value.
     */
    public void emitIndex(int index) {
        if (emitter != null) {
            emitter.onNext(index);
        }
    }

    public void setNoticeShown(boolean shown) {
        noticeShown.put(UserSession.getUserId(), shown);
    }

    /**
     * Stored per user id, so hasShownMessage reports the value saved for whoever is logged in.
     */
    public void saveMessageFlag(boolean hasMessage) {
        PreferenceUtils2.putBoolean("home_message_time_last" + UserSession.getUserId(), hasMessage);
    }
}
