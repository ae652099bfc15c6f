/*
 * Backs an ObteRixFullView with flight lookups by number, followed flights, company lists and
 * airport names, plus small values kept in preferences for one day. Flight lookups go through
 * ServiceApi and show results only while a view is attached. Company and airport data come from
 * AppConfigHolder on an I/O thread and are delivered on the main thread. refreshTrigger links
 * loadFavorites to a delayed callback, so after followed flights are shown, showLoading5 runs
 * again one second later.
 */
package flight.dynamics.presenter;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.talrarix.base.model.common.CompanyModel;
import com.zalnolia.talrarix.model.ObteRixModel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.user.UserSession;
import obterix.ObteRixFullView;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ObteRixListPresenter extends BaseRequestPresenter<ObteRixFullView> {
    /**
     * Emitted values carry no meaning, and only their timing is used.
     */
    private final Subject<Object> refreshTrigger = PublishSubject.create();

    public ObteRixListPresenter() {
        // Subscribed once for the presenter's lifetime. Each emitted value is held back one second
        // and passes through the default transformer before reaching onDelayElapsed.
        refreshTrigger.delay(1L, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> onDelayElapsed(o));
    }

    private void onDelayElapsed(Object o) throws Exception {
        if (isViewAttached()) {
            view.showLoading5();
        }
    }

    public String getStoredValueIfToday(String key) {
        try {
            // The stored format is value,date. A missing key gives an empty string, so split[1]
            // throws and the catch leads to an empty result.
            String[] split = PreferenceUtils2.getString(key, "").split(",");
            String value = split[0];
            String date = split[1];
            // Only a value saved on the current day counts: a stored abc with today's date returns
            // abc, while an older date returns an empty string.
            if (StringUtils.contentEquals2(DateUtils.getCurrentDate(), date)) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void saveUserValue(String key, String value) {
        // Appends today's date, so getStoredValueIfToday stops returning the value from the next
        // day on.
        PreferenceUtils2.putString(key, value + "," + DateUtils.getCurrentDate());
    }

    public void loadCachedFlightList() {
        // The company list is read on Schedulers.io and shown on the main thread.
        Observable.<List<CompanyModel>>create(emitter -> loadCachedFlights(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> showFavorites(list));
    }

    private static void loadCachedFlights(ObservableEmitter<List<CompanyModel>> emitter) throws Exception {
        // Emits the configured company list once, then completes.
        emitter.onNext(AppConfigHolder.getAppConfig().getCompanyList());
        emitter.onComplete();
    }

    private void showFavorites(List<CompanyModel> list) throws Exception {
        if (isViewAttached())
            view.showCompanies(list);
    }

    public void loadFlightStatus(ObteRixModel.ObteRixBean flight) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", flight.getDate());
        if (UserSession.isLogin()) {
            params.put("user_id", UserSession.getUserInfo().getUserId());
        }
        params.put("companyCode", flight.getCompanyId());
        params.put("flightNO", flight.getFlightNum());
        // Carrier CA first resolves the number to its legs before loading details. Other carriers
        // go straight to the scheduled-flight query with the same parameters.
        if ("CA".equals(flight.getCompanyId())) {
            loadFlightDetailsByNumber(flight, params);
        } else {
            loadScheduledFlight(flight, params);
        }
    }

    public void loadScheduledFlight(ObteRixModel.ObteRixBean flight, Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryFlightFifoVer6(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // Rows come from the response's scheduledFlightDetail array.
                            view.showFlightList2(JsonUtils.parseMapList(jsonObject.optString("scheduledFlightDetail")));
                        }
                    }
                })
        );
    }

    public void loadFlightDetailsByNumber(ObteRixModel.ObteRixBean flight, Map<String, Object> params) {

        addSubscription(ServiceApi.getInstance().queryFlightByFlightNo(params)
                .compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    List<Map<String, Object>> list = JsonUtils.parseMapList(jsonObject.optString("flights"));
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    // A new bean carries the input's date, carrier and number, with origin and
                    // destination taken from the first returned leg.
                    ObteRixModel.ObteRixBean bean = new ObteRixModel.ObteRixBean();
                    bean.setDate(flight.getDate());
                    bean.setCompanyId(flight.getCompanyId());
                    bean.setFlightNum(flight.getFlightNum());
                    bean.setDst(StringUtils2.toSafeString(list.get(0).get("flightArr")));
                    bean.setOrg(StringUtils2.toSafeString(list.get(0).get("flightDep")));
                    // With a single leg, its stopover flag and flight id are added and
                    // showFlightDetail opens it. With several legs, the bean and all rows go to
                    // showStopovers.
                    if (list.size() == 1) {
                        bean.setIsStopOver(StringUtils2.toSafeString(list.get(0).get("isStopOver")));
                        bean.setFlightId(StringUtils2.toSafeString(list.get(0).get("flightId")));
                        view.showFlightDetail(bean);
                    } else {
                        view.showStopovers(bean, list);
                    }
                }
            }
        }));
    }

    public void loadFavorites() {
        String userId = UserSession.isLogin() ? UserSession.getUserInfo().getUserId() : "";
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("currentPage", "0");
        params.put("pageSize", "10");
        params.put("totalRows", "");
        // No ResponseValidator filter is applied here; the result code is checked by hand below.
        addSubscription(ServiceApi.getInstance().queryFavFlightListVer6(params)
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // showNoData runs first on every response, and the branches below
                            // decide what follows.
                            view.showNoData();
                            // Any code other than 00000000 ends with showLoading5, as does an
                            // empty list below.
                            if (!"00000000".equals(jsonObject.optString("code"))) {
                                view.showLoading5();
                                return;
                            }
                            List<Map<String, Object>> list = JsonUtils.parseMapList(jsonObject.optString("ScheduledFavFlightList"));
                            if (list == null || list.size() == 0) {
                                view.showLoading5();
                                return;
                            }
                            view.showFollowedFlights(list);
                            // Schedules the delayed showLoading5 through refreshTrigger, one
                            // second after the list is shown.
                            refreshTrigger.onNext(1);
                        }
                    }
                })
        );

    }

    public void resolveAirportNames(List<ObteRixModel.ObteRixBean> list) {
        // Fills in airport names on an I/O thread, then shows the list on the main thread as page
        // 1.
        Observable.<List<ObteRixModel.ObteRixBean>>create(emitter -> fillAirportNames(list, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list1 -> showFlightList(list1));
    }

    private static void fillAirportNames(List<ObteRixModel.ObteRixBean> list, ObservableEmitter<List<ObteRixModel.ObteRixBean>> emitter) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            ObteRixModel.ObteRixBean bean = list.get(i);
            // Each bean is updated in place, so the caller's objects gain orgDesc and dstDesc as
            // well.
            bean.setOrgDesc(AppConfigHolder.getAppConfig().getAirportName(bean.getOrg()));
            bean.setDstDesc(AppConfigHolder.getAppConfig().getAirportName(bean.getDst()));
        }
        emitter.onNext(list);
        emitter.onComplete();
    }

    private void showFlightList(List<ObteRixModel.ObteRixBean> list1) throws Exception {
        if (isViewAttached())
            view.showFlightPage(1, list1);
    }
}
