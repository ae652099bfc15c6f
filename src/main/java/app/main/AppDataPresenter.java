/*
 * Presenter behind the home view that runs background checks and downloads: the version check,
 * home notices, open-screen ad preferences, reference-data updates, push options and the
 * current-flight button. Most methods build a parameter map and call a ServiceApi endpoint or the
 * local failing Flowable. The result passes through RxTransformers and the subscription goes to
 * addSubscription. Reference-data updates form a chain (checkDbUpdate, then loadDbUpdates,
 * updateDbIfNeeded, downloadDbUpdate and saveDbUpdate) that runs on io threads, writes JSON files
 * and then asks the app config to reload. The current-flight check is driven only through
 * refreshSubject, which lets at most one trigger through in each five-second window.
 */
package app.main;

import veldelix.repository.VeldeLixRepositoryImpl;
import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.observer.ApiObserver;
import company.CompanyCache;
import app.config.AppState;
import app.credential.CredentialCacheImpl;
import io.reactivex.disposables.Disposable;
import app.booking3.AppTypeManager;
import nation.NationCache;
import app.mvp.BasePresenter2;
import app.prompt.PromptType;
import app.prompt.FlightType;
import app.huawei.HuaweiPassWallet;
import app.reference.ReferenceDataFacade;
import app.network.rx.RxTransformers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import app.user.UserSession;
import app.util.FileManager;
import app.util.LocaleHelper;
import app.util.PreferenceStore;
import app.util.UpdateChecker;

import com.talrarix.base.model.common.DbUrlModel;
import com.talrarix.base.model.common.HMSModel;
import com.talrarix.base.model.common.ScreenModel;
import com.talrarix.base.model.common.VersionModel;
import com.talrarix.base.model.db.DbUpdateModel;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.home.HomeNoticeModel;
import com.zalnolia.talrarix.model.travel.FlightTravelModel;
import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ui.HomeView;

import app.error.ApiException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.FlowableEmitter;
import io.reactivex.Flowable;

import org.json.JSONObject;

@NBSInstrumented
public class AppDataPresenter extends BasePresenter2<HomeView> {
    /**
     * Trigger for the current-flight check. Any value pushed here, by requestCheck or by
     * loadCurrentFlight itself, runs checkCurrentFlight. throttleFirst drops every push made
     * within five seconds of the last accepted one.
     */
    public PublishSubject<Object> refreshSubject;

    public AppDataPresenter() {
        refreshSubject = PublishSubject.create();
        // The subscription is registered with ObservableUtils.addDisposable against this
        // presenter, so its lifetime is tied to the presenter rather than to a single view attach.
        ObservableUtils.addDisposable(this, refreshSubject.throttleFirst(5, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(this::checkCurrentFlight));

        // Registers onHmsMessage for HMSModel data through requestData; the model's contents are
        // not read, it only serves as a signal to reload push options.
        requestData(HMSModel.class, this::onHmsMessage);
    }

    /**
     * Bridges the callback-style UpdateChecker into a Flowable emitter. A loaded version is
     * emitted once and then completes the stream, and a failed check errors with the network-error
     * ApiException. Notices and database-URL updates go straight to the view without touching the
     * emitter, so the stream stays open until one of the other two callbacks fires.
     */
    private void fetchVersionInfo(FlowableEmitter<VersionModel> emitter) {
        UpdateChecker.checkVersion(new UpdateChecker.UpdateListener() {
            @Override
            public void showNotice(String result) {
                view.showMessageDialog(result);
            }

            @Override
            public void onCheckFailed() {
                emitter.onError(new ApiException("resp_network_error"));
            }

            @Override
            public void onDbUrlsUpdated(List<DbUrlModel> models) {
                view.downloadUrls(models);
            }

            @Override
            public void onVersionLoaded(VersionModel versionModel) {
                emitter.onNext(versionModel);
                emitter.onComplete();
            }
        });
    }

    /**
     * Adapter with the throwing source signature that Flowable.create takes.
     */
    private void fetchVersion(FlowableEmitter<VersionModel> emitter) throws Exception {
        fetchVersionInfo(emitter);
    }

    /**
     * Reads the flight record that HomePresenter2.saveFlightInfo writes under
     * key_of_flight_model_info and shows the button for the first flight whose
     * departure-to-arrival span contains the current time; otherwise it hides the button. When
     * there is no record, the record belongs to another user, or the list is empty, it returns
     * before touching the button and without pushing a new trigger.
     */
    private void loadCurrentFlight() {
        String homeFlight = PreferenceUtils2.getString("key_of_flight_model_info", "");
        if (TextHelper.isBlankOrNull(homeFlight)) {
            return;
        }
        FlightTravelModel model = JsonUtils.parseObject(homeFlight, FlightTravelModel.class);
        // The record is matched against the logged-in user id, so after switching accounts a
        // previous user's flights are never shown.
        if (!StringUtils.contentEquals2(UserSession.getUserId(), model.getUserId()) || !ListUtils.isNotEmpty(model.getFlightList())) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        FlightTravelModel.FlightModelInfo flightModelInfo = null;
        for (int i = 0, count = model.getFlightList().size(); i < count; i++) {
            FlightTravelModel.FlightModelInfo info = model.getFlightList().get(i);
            // Entries whose time is "--" are skipped entirely and can never be chosen as the
            // current flight.
            if (!"--".equals(info.getTime())) {
                // Date and time are joined with one space into the string that parseDateTimeMillis
                // reads; the arrival end is built the same way from the arrival fields.
                String startDate = info.getDate() + " " + info.getTime();
                String endDate = info.getArrDate() + " " + info.getArrTime();
                long startMillis = DateUtils.parseDateTimeMillis(startDate);
                long endMillis = DateUtils.parseDateTimeMillis(endDate);
                // Both bounds are strict, so a flight departing at exactly the current millisecond
                // is not yet current. The loop stops at the first match in list order, so when
                // spans overlap the earlier entry wins.
                if (startMillis < currentTimeMillis && currentTimeMillis < endMillis) {
                    flightModelInfo = info;
                    break;
                }
            }
        }
        if (flightModelInfo != null) {
            view.showFlightModelButton(flightModelInfo);
        } else {
            view.hideFlightModelButton();
        }
        // Pushes another trigger after every completed check that reached the button; the throttle
        // on refreshSubject decides whether it starts another run or is dropped.
        refreshSubject.onNext("");
    }

    /**
     * Consumer for refreshSubject that ignores the emitted value. Any exception from loading or
     * parsing is swallowed here, so it never reaches the subscriber's error path, which would end
     * the throttled subscription.
     */
    private void checkCurrentFlight(Object object) throws Exception {
        try {
            loadCurrentFlight();
        } catch (Exception ignored) {
        }
    }

    /**
     * Push options are only reloaded while a view is attached, because loadPushOptions hands its
     * result to the view.
     */
    private void onHmsMessage(HMSModel hmsModel) throws Exception {
        if (isViewAttached()) {
            loadPushOptions();
        }
    }

    /**
     * Results are handled on the io scheduler because they write files. Each file is rewritten
     * only when its content differs from what VeldeLixRepositoryImpl currently returns.
     * clearTrains runs in every case, so the next read loads from the files.
     */
    private void loadTrainPorts() {
        Map<String, Object> params = new HashMap<>();
        Flowable<JSONObject> observableSource = ServiceApi.getInstance().getVeldeLixPortInfo(params)
                .compose(RxTransformers.responseTransformer())
                .observeOn(Schedulers.io());
        addSubscription(observableSource.subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
            @Override
            public void onNext(JSONObject data) {
                // optString yields an empty string for a missing key, so an absent field is
                // compared like any other value and, if it differs from the stored JSON, written
                // as empty file content.
                String internalTrainPorts = data.optString("internalTrainPorts");
                String externalTrainPorts = data.optString("externalTrainPorts");
                if (!TextHelper.contentEquals3(internalTrainPorts, VeldeLixRepositoryImpl.getChinaJson())) {
                    AppFileUtils.writePrivateText(internalTrainPorts, "veldelix_china_cn.json");
                    Log.e("MyLog", "internalTrainPorts===");
                }
                String oldOver = VeldeLixRepositoryImpl.getOverJson();
                if (!TextHelper.contentEquals3(externalTrainPorts, oldOver)) {
                    AppFileUtils.writePrivateText(externalTrainPorts, "veldelix_over_cn.json");
                    Log.e("MyLog", "externalTrainPorts===");
                }
                // Runs whether or not either file was rewritten, so cached train data is always
                // dropped after a successful response.
                ReferenceDataFacade.INSTANCE.clearTrains();
            }
        }));
    }

    /**
     * Returns an empty map when no user is logged in; otherwise it holds userId, the ZiYinNo value
     * under vipCard, and phone.
     */
    private Map<String, Object> buildUserParams() {
        Map<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
            params.put("vipCard", userInfo.getZiYinNo());
            params.put("phone", userInfo.getPhone());
        }
        return params;
    }

    private Map<String, Object> buildTokenParams(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        return params;
    }

    /**
     * Device registration parameters for checkDbUpdate: the token comes from AppState.defaultCode,
     * device is empty, and type is always "Android".
     */
    private Map<String, Object> buildDeviceParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", AppState.defaultCode);
        params.put("device", "");
        params.put("type", "Android");
        return params;
    }

    /**
     * flag is always "1"; userId is added only when a user is logged in, so a logged-out call
     * sends the flag alone.
     */
    private Map<String, Object> buildFlagParams() {
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> params = new HashMap<>();
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
        }
        params.put("flag", "1");
        return params;
    }

    private Map<String, Object> buildUserIdParams() {
        Map<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
        }
        return params;
    }

    /**
     * Sends the flag parameters to changeTravelProtect and subscribes without callbacks, so the
     * response body is not read here.
     */
    public void syncFlagState() {
        Map<String, Object> params = buildFlagParams();
        Flowable<JSONObject> observableSource = ServiceApi.getInstance().changeTravelProtect(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer());
        addSubscription(observableSource
                .subscribe());
    }

    /**
     * showLoading picks a visible loader (NORMAL) or none. Errors are not shown either way
     * (PromptType.NONE).
     */
    public void checkVersionUpdate(boolean showLoading) {
        FlightType flightType = showLoading ? FlightType.NORMAL : FlightType.NONE;
        // Each call subscribes anew, which starts a fresh UpdateChecker run through fetchVersion;
        // the single VersionModel reaches the view via onVersionChecked.
        Disposable disposable = Flowable.create(this::fetchVersion, BackpressureStrategy.DROP)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<VersionModel>(view, flightType, PromptType.NONE) {
                    @Override
                    public void onNext(VersionModel data) {
                        view.onVersionChecked(data);
                    }
                });
        addSubscription(disposable);
    }

    /**
     * protectFlag is copied onto the parsed notice so the view receives the travel-protect flag
     * together with the notices. A response that does not parse becomes an empty HomeNoticeModel
     * that carries only that flag.
     */
    public void loadHomeNotice(String protectFlag) {
        Map<String, Object> params = buildUserParams();
        Flowable<JSONObject> observableSource = ServiceApi.getInstance().queryImportantList(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer());
        addSubscription(observableSource.
                subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        HomeNoticeModel m = JsonUtils.parseObject(data.toString(), HomeNoticeModel.class);
                        // parseObject can return null, so a fallback model keeps the view callback
                        // from receiving null.
                        if (m == null) {
                            m = new HomeNoticeModel();
                        }
                        m.setProtectFlag(protectFlag);
                        view.onNoticeReceived(m);
                    }
                }));
    }

    /**
     * Calls made within five seconds of the last accepted trigger do nothing, because
     * refreshSubject throttles them.
     */
    public void requestCheck() {
        refreshSubject.onNext("");
    }

    /**
     * Unlike the other loads here, this one shows the PLANE loader and reports errors as a toast.
     * A missing surveyUrl reaches openWebUrl as an empty string.
     */
    public void loadSurvey(Map<String, Object> params) {
        Flowable<JSONObject> observableSource = ServiceApi.getInstance().getSurveyH5UrlNew(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer());
        addSubscription(observableSource
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, PromptType.TOAST) {
                    @Override
                    public void onNext(JSONObject data) {
                        view.openWebUrl(data.optString("surveyUrl"));
                    }
                }));
    }

    public void loadTicketTip() {
        Map<String, Object> params = new HashMap<>();
        Flowable<JSONObject> observableSource = failWithoutRequest()
                .compose(RxTransformers.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        addSubscription(observableSource
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        // Stores the whole response as text in ticket_flight_tip.json in private
                        // storage.
                        AppFileUtils.writePrivateText(data.toString(), "ticket_flight_tip.json");
                    }
                }));
    }

    /**
     * The country is captured before the request, so the update check compares against the value
     * at call time even if the locale changes while the request is in flight. The three-second
     * timeout turns a slow reply into an error, which the observer handles silently.
     */
    public void loadDbUpdates() {
        String now = LocaleUtils.getCountry();
        Map<String, Object> r = new HashMap<>();
        Flowable<JSONObject> observableSource = ServiceApi.getInstance().hasUpgrade(r)
                .compose(RxTransformers.transformWithAllowedCodes("0"))
                .timeout(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        addSubscription(observableSource
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        updateDbIfNeeded(now, data);
                    }
                }));
    }

    /**
     * Walks the parsed update list in order and skips entries whose isNeedUpdate(now) is false.
     * Before each download it waits two seconds, then stops the whole loop, not just this entry,
     * unless now still equals LocaleHelper.getCurrentLocale() and the app is not the elder app.
     * For example, with three entries of which the first and third need updates, there are two
     * downloads about two seconds apart, or none if the elder app is active.
     */
    private void updateDbIfNeeded(String now, JSONObject data) {
        List<DbUpdateModel> updateModels = JsonUtils.parseArrayList(data.optString("updatedatas"), DbUpdateModel.class);
        // A missing or empty updatedatas array ends here with no downloads.
        if (!ListUtils.isNotEmpty(updateModels)) {
            return;
        }
        for (DbUpdateModel model : updateModels) {
            if (!model.isNeedUpdate(now)) {
                continue;
            }
            try {
                // Spaces downloads two seconds apart on the io thread; an interrupt only cuts the
                // wait short and the loop carries on.
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
            }
            if (TextHelper.contentEquals3(now, LocaleHelper.getCurrentLocale()) && !AppTypeManager.isElderApp()) {
                downloadDbUpdate(model);
            } else {
                break;
            }
        }
    }

    /**
     * Registers the device token with saveTokenMessage first and starts loadDbUpdates only once a
     * response reaches onNext. No response transformer is applied before onNext, and both steps
     * stay on io threads.
     */
    public void checkDbUpdate() {
        Map<String, Object> params = buildDeviceParams();
        Flowable<JSONObject> observableSource = ServiceApi.getInstance().saveTokenMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        addSubscription(observableSource
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        loadDbUpdates();
                    }
                }));
    }

    /**
     * Sends the session's login parameters to login and passes the response, after
     * simpleResponseTransformer, to the view unchanged.
     */
    public void loadPageConfig() {
        Map<String, Object> params = app.common.UserSession.getLoginParams();
        Flowable<JSONObject> observableSource = ServiceApi.getInstance().login(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer());
        addSubscription(observableSource
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.onUserJson(jsonObject);
                    }
                }));
    }

    /**
     * Requests the "M" size ad. It stores logoIsShow as sent, stores the first openScreenAd
     * entry's image and click URLs, and stores the first openScreenAdBig image URL. Each key is
     * reset to an empty string when its list is empty, so an ad the server no longer returns is
     * not kept in preferences.
     */
    public void loadScreenAd() {
        Map<String, Object> params = new HashMap<>();
        params.put("size", "M");
        Flowable<JSONObject> observableSource = ServiceApi.getInstance().queryOpenScreenAd(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer());
        addSubscription(observableSource
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {

                    @Override
                    public void onNext(JSONObject object) {
                        PreferenceStore.putString("screen_logo_Show", object.optString("logoIsShow"));
                        List<ScreenModel> models = JsonUtils.parseArrayList(object.optString("openScreenAd"), ScreenModel.class);
                        List<ScreenModel> bigModels = JsonUtils.parseArrayList(object.optString("openScreenAdBig"), ScreenModel.class);
                        if (ListUtils.isNotEmpty(models)) {
                            // Only the first entry of each list is used; toSafeString guards the
                            // stored value when urlName or jumpUrl is missing.
                            PreferenceStore.putString("screen_image_url",
                                    StringUtils2.toSafeString(models.get(0).urlName));
                            PreferenceStore.putString("screen_click_url",
                                    StringUtils2.toSafeString(models.get(0).jumpUrl));
                        } else {
                            PreferenceStore.putString("screen_image_url", "");
                            PreferenceStore.putString("screen_click_url", "");
                        }
                        if (ListUtils.isNotEmpty(bigModels)) {
                            PreferenceStore.putString("screen_image_bigurl",
                                    StringUtils2.toSafeString(bigModels.get(0).urlName));
                        } else {
                            PreferenceStore.putString("screen_image_bigurl", "");
                        }
                    }
                }));
    }

    public void loadTravelProtect() {
        Map<String, Object> params = buildUserIdParams();
        Flowable<JSONObject> observableSource = failWithoutRequest()
                .compose(RxTransformers.defaultFlowableTransformer());
        addSubscription(observableSource
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // On a success code, the user id is recorded under a per-user
                        // travel_protect_userid key and the response flag is forwarded to
                        // loadHomeNotice. Any other code still loads notices, but with an empty
                        // flag.
                        if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            UserInfo info = UserSession.getUserInfo();
                            if (info != null) {
                                PreferenceUtils2.putString("travel_protect_userid" + info.getUserId(), info.getUserId());
                            }
                            loadHomeNotice(jsonObject.optString("flag"));
                        } else {
                            loadHomeNotice("");
                        }
                    }
                }));
    }

    public void submitUserInfo(Map<String, Object> params) {
        Flowable<JSONObject> observableSource = Flowable.<JSONObject>empty() // the app holds no request for it: nothing is sent
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer());
        addSubscription(observableSource
                .subscribe());
    }

    /**
     * Picks the endpoint from the model's kind, checked in the order airport, nation, company,
     * credential; a model of none of these kinds sends nothing. An airport update also refreshes
     * the train port files through loadTrainPorts. The country is captured before subscribing and
     * passed to saveDbUpdate, so the stored key matches the locale of this download.
     */
    public void downloadDbUpdate(DbUpdateModel model) {
        Flowable<JSONObject> flowable = null;
        if (model.isAirport()) {
            loadTrainPorts();
            flowable = ServiceApi.getInstance().updateAirplanesInfo(new HashMap<>());
        } else if (model.isNation()) {
            flowable = ServiceApi.getInstance().updateNation(new HashMap<>());
        } else if (model.isCompany()) {
            flowable = ServiceApi.getInstance().queryUpdateCompany(new HashMap<>());
        } else if (model.isCredential()) {
            flowable = ServiceApi.getInstance().updateCredentialType(new HashMap<>());
        }
        if (flowable != null) {
            String now = LocaleUtils.getCountry();
            addSubscription(flowable
                    .compose(RxTransformers.transformWithAllowedCodes("0"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                        @Override
                        public void onNext(JSONObject data) {
                            saveDbUpdate(now, model, data);
                        }
                    }));
        }
    }

    /**
     * An airport response is written whole to the file named by getAirportJsonName(now). Nation,
     * company and credential responses are merged into an existing JSON object under a
     * country-suffixed key, so entries for other countries in the same file are kept: with now
     * equal to C, nations go under "nations_C" in nation_all.json. Config reload and
     * setUpdateTime(now) happen only after a successful write.
     */
    private void saveDbUpdate(String now, DbUpdateModel model, JSONObject data) {
        if (model.isAirport()) {
            boolean success = FileManager.writeTextFile(data.toString(), DbUpdateModel.getAirportJsonName(now));
            if (success) {
                AppConfigHolder.getAppConfig().reloadAirports();
                model.setUpdateTime(now);
            }
        } else if (model.isNation()) {
            String all = data.optString("nations");
            JSONObject json = NationCache.loadJson();
            try {
                // json.put can throw JSONException; the catch then skips the write, the reload and
                // the update-time change for this kind.
                json.put("nations_" + now, all);
                boolean success = FileManager.writeTextFile(json.toString(), "nation_all.json");
                if (success) {
                    AppConfigHolder.getAppConfig().reloadNations();
                    model.setUpdateTime(now);
                }
            } catch (Exception ignored) {
            }
        } else if (model.isCompany()) {
            String companys = data.optString("companys");
            JSONObject json = CompanyCache.loadJson();
            try {
                json.put("companys_" + now, companys);
                boolean success = FileManager.writeTextFile(json.toString(), "company_all.json");
                if (success) {
                    AppConfigHolder.getAppConfig().reloadCompanies();
                    model.setUpdateTime(now);
                }
            } catch (Exception ignored) {
            }
        } else if (model.isCredential()) {
            String credentials = data.optString("credentials");
            JSONObject json = CredentialCacheImpl.bundledJson();
            try {
                // The credential key prefix is "credentity_" and the target file is
                // credentity_all.json, spelled exactly as written; readers must use the same
                // names.
                json.put("credentity_" + now, credentials);
                boolean success = FileManager.writeTextFile(json.toString(), "credentity_all.json");
                if (success) {
                    AppConfigHolder.getAppConfig().reloadCredentials();
                    model.setUpdateTime(now);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Does nothing without a Huawei push token. Otherwise the token goes into the params, and the
     * result's androidPushOptions string is passed to the view as is.
     */
    public void loadPushOptions() {
        String token = HuaweiPassWallet.getHuaweiPushToken();
        if (TextHelper.isBlankOrNull(token)) {
            return;
        }
        Map<String, Object> params = buildTokenParams(token);
        Flowable<JSONObject> observableSource = failWithoutRequest()
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer());
        addSubscription(observableSource
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        view.onPushMessage(data.optString("androidPushOptions"));
                    }
                }));
    }

    /**
     * The app holds no request for the tip, travel-protect and push-option loads: each
     * fails the way a failed request does (the service-busy error), through its own observer.
     */
    private static Flowable<JSONObject> failWithoutRequest() {
        return Flowable.error(new ApiException("resp_service_busy"));
    }
}
