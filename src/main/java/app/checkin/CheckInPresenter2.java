/*
 * Runs the seat-selection and boarding-pass requests for one check-in passenger and routes each
 * reply to a SeatPickerView. Each request method builds a parameter map from the flight and
 * passenger models and sends it through ServiceApi; most observers check isViewAttached before
 * calling the view. The shared reloadSubject collects reload ticks from triggerReload, from
 * boarding-pass image replies that ask for an update and from failures of that image request. It
 * turns each burst of ticks into one onSeatMapReady call on the main thread. The seat-chart
 * request also calls onSeatConfirmed on the view when it is subscribed and clearSeatSelection when
 * it ends.
 */
package app.checkin;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Subscription;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;

import io.reactivex.Flowable;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.checkin.ui.SeatPickerView;

import app.util.QrCodeUtil;

import app.net.BaseObserver;
import app.net.ResponseValidator;

import app.observer.ApiObserver;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import io.reactivex.subjects.PublishSubject;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CheckInPresenter2 extends BaseRequestPresenter<SeatPickerView> {
    /**
     * Raw PublishSubject fed with the value 1 as a reload tick. The value itself is never read;
     * only the timing of emissions matters.
     */
    public PublishSubject reloadSubject = PublishSubject.create();

    /**
     * Subscribes to reloadSubject once per presenter. Debounce waits for 250 ms of quiet, so ticks
     * at 0, 100 and 200 ms produce a single onSeatMapReady at about 450 ms, delivered on the
     * Android main thread.
     */
    public CheckInPresenter2() {
        reloadSubject
                .debounce(250L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onReloadTick(o));
    }

    /**
     * Runs at the end of a debounced reload burst; the emitted value is ignored.
     */
    private void onReloadTick(Object o) throws Exception {
        if (isViewAttached()) {
            view.onSeatMapReady();
        }
    }

    /**
     * Called from doOnSubscribe of the seat-chart request; the Subscription argument is not used.
     */
    private void showLoading(Subscription subscription) throws Exception {
        if (isViewAttached()) {
            view.onSeatConfirmed();
        }
    }

    /**
     * Called from doFinally of the seat-chart request, so it runs after success, error or
     * cancellation alike.
     */
    private void hideLoading() throws Exception {
        if (isViewAttached()) {
            view.clearSeatSelection();
        }
    }

    /**
     * Posts the given map as it is and hands the parsed HWPassWalletModel to showWalletPass. The
     * response transformer is applied before the default flowable transformer, and this handler
     * calls the view without an isViewAttached check.
     */
    public void queryPassWallet(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().postRequestFromMap(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject obj) {
                        HWPassWalletModel model = JsonUtils.parseObject(!(obj instanceof JSONObject) ? obj.toString()
                                : NBSJSONObjectInstrumentation.toString(obj), HWPassWalletModel.class);
                        CheckInPresenter2.this.view.showWalletPass(model);
                    }
                }));
    }

    /**
     * Sends the flight and passenger details to the cancelCheckIn endpoint. Blank text fields are
     * sent as empty strings through emptyIfBlank, user_id is added only when session user info
     * exists, and mobileType and version are fixed. The reply skips ResponseValidator; its code is
     * checked in the handler instead.
     */
    public void submitCheckIn(CheckInFlightModel flightNoInfo, CheckInPersonModel passenger) {
        Map<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            params.put("user_id", userInfo.getUserId());
        }
        params.put("mobileNO", TextHelper.emptyIfBlank(passenger.mobileNO));
        params.put("areaCode", TextHelper.emptyIfBlank(passenger.areaCode));
        params.put("flightDate", TextHelper.emptyIfBlank(flightNoInfo.flightDate));
        params.put("flightNO", TextHelper.emptyIfBlank(flightNoInfo.flightNO));
        params.put("org", TextHelper.emptyIfBlank(flightNoInfo.org));
        params.put("dst", TextHelper.emptyIfBlank(flightNoInfo.dst));
        params.put("tKTNumber", TextHelper.emptyIfBlank(passenger.tKTNumber));
        params.put("cabinType", TextHelper.emptyIfBlank(passenger.cabinType));
        params.put("carrFlightNO", TextHelper.emptyIfBlank(flightNoInfo.carrFlightNO));
        params.put("mobileType", "Android");
        params.put("version", "1");
        addSubscription(ServiceApi.getInstance()
                .cancelCheckIn(params)
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        if (CheckInPresenter2.this.isViewAttached()) {
                            // Only the code 00000000 counts as success. Any other code, including
                            // a missing one that reads as an empty string, shows the reply's msg
                            // as a warning.
                            if (!"00000000".equals(object.optString("code"))) {
                                CheckInPresenter2.this.view.showSeatWarning(object.optString("msg"));
                            } else {
                                // On success the ZJKEY23 analytics event is recorded before the
                                // view finishes seat selection.
                                AnalyticsTracker.trackEventAsync("ZJKEY23");
                                CheckInPresenter2.this.view.finishSeatSelection();
                            }
                        }
                    }
                }));
    }

    /**
     * Builds the QR bitmap on a new thread and delivers it on the main thread. A null bitmap emits
     * nothing and the stream just completes, so the view is not called. DROP backpressure discards
     * the bitmap if the subscriber has no pending demand.
     */
    public void loadQrImage(String code, int qrSize) {
        addSubscription(Flowable.<Bitmap>create(emitter -> {
                    final Bitmap bitmap = QrCodeUtil.createQrBitmap(code, qrSize, qrSize);
                    if (bitmap != null)
                        emitter.onNext(bitmap);
                    emitter.onComplete();
                }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> onBitmapLoaded(bitmap)));
    }

    /**
     * Shows the QR bitmap only while the view is still attached.
     */
    private void onBitmapLoaded(Bitmap b) throws Exception {
        if (isViewAttached())
            view.showSeatMapImage(b);
    }

    /**
     * Error hook of the boarding-pass image request. Any failure pushes a reload tick, so the view
     * still gets onSeatMapReady after the debounce.
     */
    private void onBitmapError(Throwable e) throws Exception {
        reloadSubject.onNext(1);
    }

    /**
     * Retry handler for loadBoardingPassImage. It ignores the error stream it is given and returns
     * a Flowable that emits once after 10 seconds and then completes.
     */
    private static Publisher applyTimeout(Flowable flowable) throws Exception {
        return Flowable.timer(10L, TimeUnit.SECONDS);
    }

    /**
     * Requests the boarding-pass image URL and update flag for a checked-in passenger. Model
     * fields pass through toSafeString, and the boarding number passes through emptyIfBlank.
     */
    public void loadBoardingPassImage(CheckInBPModel info) {
        Map<String, Object> params = new HashMap<>();
        params.put("coupon", StringUtils2.toSafeString(info.getTourIndex()));
        params.put("deptCode", StringUtils2.toSafeString(info.getOrg()));
        params.put("destCode", StringUtils2.toSafeString(info.getDst()));
        params.put("boardingNo", TextHelper.emptyIfBlank(info.getBoardingNumber()));
        params.put("flightNo", StringUtils2.toSafeString(info.getFlightNO()));
        params.put("tktNo", StringUtils2.toSafeString(info.getTkTNumber()));
        params.put("flightDate", StringUtils2.toSafeString(info.getFlightDate()));
        // doOnError sits before retryWhen, so each upstream failure pushes a reload tick before
        // retry handling runs. createCall with DESTROY binds the request to the view's DESTROY
        // lifecycle event.
        addSubscription(ServiceApi.getInstance().getVerificationSeal(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnError(e -> onBitmapError(e))
                .retryWhen(flowable -> applyTimeout(flowable))
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject object) {
                        if (CheckInPresenter2.this.isViewAttached()) {
                            String image = object.optString("img_url");
                            String reload = object.optString("ifUpdate");
                            if (!TextUtils.isEmpty(image)) {
                                CheckInPresenter2.this.view.showSeatMessage(image);
                            }
                            // ifUpdate counts as a reload request unless it is exactly N. A
                            // missing flag reads as an empty string and also pushes a tick, while
                            // N leaves the seat map alone.
                            if (!"N".equals(reload)) {
                                reloadSubject.onNext(1);
                            }
                        }
                    }
                }));
    }

    /**
     * Sends a seat change from oldSeat to the chosen seat (mseatNumber) through chooseSeatOnce. On
     * success the view receives the new boarding pass.
     */
    public void changeSeat(CheckInFlightModel checkInFlightModel, CheckInPersonModel checkInPersonModel, String selectSeat) {
        Map<String, Object> params = new HashMap<>();
        params.put("flightNO", TextHelper.emptyIfBlank(checkInFlightModel.flightNO));
        params.put("flightDate", TextHelper.emptyIfBlank(checkInFlightModel.flightDate));
        params.put("fromCity", TextHelper.emptyIfBlank(checkInFlightModel.org));
        params.put("toCity", TextHelper.emptyIfBlank(checkInFlightModel.dst));
        params.put("tourIndex", TextHelper.emptyIfBlank(checkInPersonModel.tourIndex));
        params.put("tktNumber", TextHelper.emptyIfBlank(checkInPersonModel.tKTNumber));
        params.put("mseatNumber", selectSeat);
        params.put("oldSeat", TextHelper.emptyIfBlank(checkInPersonModel.seatNO));
        params.put("passengerName", TextHelper.emptyIfBlank(checkInPersonModel.psrName));
        params.put("mobileType", "Android");
        params.put("flag", "1");
        params.put("birthday", TextHelper.emptyIfBlank(checkInPersonModel.birthday));
        params.put("isECSeat", TextHelper.emptyIfBlank(checkInPersonModel.isExitSeat));
        // userId is added only when UserSession.isLogin() is true, not merely when a user
        // is logged in.
        if (UserSession.isLogin()) {
            params.put("userId", UserSession.getUserInfo().getUserId());
        }
        // When the passenger's mobile number is null or blank, the session's phone and area code
        // are used instead. Otherwise both come from the passenger, so the pair never mixes
        // sources.
        if (TextHelper.isBlankOrNull(TextHelper.emptyIfBlank(checkInPersonModel.mobileNO))) {
            params.put("mobileNO", UserSession.getPhone());
            params.put("areaCode", UserSession.getAreaCode());
        } else {
            params.put("mobileNO", TextHelper.emptyIfBlank(checkInPersonModel.mobileNO));
            params.put("areaCode", TextHelper.emptyIfBlank(checkInPersonModel.areaCode));
        }
        addSubscription(ServiceApi.getInstance()
                .chooseSeatOnce(params)
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject o) {
                        if (CheckInPresenter2.this.isViewAttached()) {
                            // A null reply shows an empty warning and returns, so the code check
                            // below never reads from null.
                            if (o == null) {
                                CheckInPresenter2.this.view.showSeatWarning("");
                                return;
                            }
                            if (!"00000000".equals(o.optString("code"))) {
                                CheckInPresenter2.this.view.showSeatWarning(o.optString("msg"));
                            } else {
                                // The reply's boardingPass is a JSON string parsed into a model.
                                // Contact, tour and arrival fields are then filled in from the
                                // local flight and passenger models rather than from the reply.
                                CheckInBPModel info = JsonUtils.parseObject(o.optString("boardingPass"), CheckInBPModel.class);
                                info.setAreaCode(checkInPersonModel.areaCode);
                                info.setMobileNO(checkInPersonModel.mobileNO);
                                info.setTourIndex(checkInPersonModel.tourIndex);
                                info.setEdiFlag(StringUtils2.toSafeString(params.get("ediFlag")));
                                info.setArrivaldate(checkInFlightModel.arriveDate);
                                info.setArrivaltime(checkInFlightModel.tourToTime);
                                CheckInPresenter2.this.view.showSeatBoardingPass(info);
                            }
                        }
                    }
                }));

    }

    /**
     * Fetches the passenger's boarding pass through rePrintBoardPass with flag 0 and shows it with
     * showBoardingPassInfo. It differs from queryBoardingPass in the false flag given to
     * BaseObserver, the view method it calls and where ediFlag comes from.
     */
    public void queryBoardingPassEdi(CheckInFlightModel checkInFlightModel, CheckInPersonModel checkInPersonModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("flightDate", TextHelper.emptyIfBlank(checkInFlightModel.flightDate));
        params.put("flightNO", TextHelper.emptyIfBlank(checkInFlightModel.flightNO));
        params.put("org", TextHelper.emptyIfBlank(checkInFlightModel.org));
        params.put("dst", TextHelper.emptyIfBlank(checkInFlightModel.dst));
        params.put("tKTNumber", TextHelper.emptyIfBlank(checkInPersonModel.tKTNumber));
        params.put("TourIndex", TextHelper.emptyIfBlank(checkInPersonModel.tourIndex));
        params.put("cabinType", TextHelper.emptyIfBlank(checkInPersonModel.cabinType));
        params.put("carrFlightNO", TextHelper.emptyIfBlank(checkInFlightModel.carrFlightNO));
        params.put("version", "1");
        params.put("appVersion", DeviceUtils.getVersionName());
        params.put("mobileType", "Android");
        params.put("flag", "0");
        addSubscription(ServiceApi.getInstance()
                .rePrintBoardPass(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject o) {
                        if (CheckInPresenter2.this.isViewAttached()) {
                            CheckInBPModel info = JsonUtils.parseObject(o.optString("boardingPass"), CheckInBPModel.class);
                            info.setAreaCode(checkInPersonModel.areaCode);
                            info.setMobileNO(checkInPersonModel.mobileNO);
                            info.setTourIndex(checkInPersonModel.tourIndex);
                            info.setEdiFlag(StringUtils2.toSafeString(params.get("ediFlag")));
                            CheckInPresenter2.this.view.showBoardingPassInfo(info);
                        }
                    }
                }));
    }

    /**
     * Sends the same rePrintBoardPass request as queryBoardingPassEdi. The result goes to
     * showSeatBoardingPass with ediFlag fixed to false.
     */
    public void queryBoardingPass(CheckInFlightModel checkInFlightModel, CheckInPersonModel checkInPersonModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("flightDate", TextHelper.emptyIfBlank(checkInFlightModel.flightDate));
        params.put("flightNO", TextHelper.emptyIfBlank(checkInFlightModel.flightNO));
        params.put("org", TextHelper.emptyIfBlank(checkInFlightModel.org));
        params.put("dst", TextHelper.emptyIfBlank(checkInFlightModel.dst));
        params.put("tKTNumber", TextHelper.emptyIfBlank(checkInPersonModel.tKTNumber));
        params.put("TourIndex", TextHelper.emptyIfBlank(checkInPersonModel.tourIndex));
        params.put("cabinType", TextHelper.emptyIfBlank(checkInPersonModel.cabinType));
        params.put("carrFlightNO", TextHelper.emptyIfBlank(checkInFlightModel.carrFlightNO));
        params.put("version", "1");
        params.put("appVersion", DeviceUtils.getVersionName());
        params.put("mobileType", "Android");
        params.put("flag", "0");
        addSubscription(ServiceApi.getInstance()
                .rePrintBoardPass(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject o) {
                        if (CheckInPresenter2.this.isViewAttached()) {
                            CheckInBPModel info = JsonUtils.parseObject(o.optString("boardingPass"), CheckInBPModel.class);
                            info.setAreaCode(checkInPersonModel.areaCode);
                            info.setMobileNO(checkInPersonModel.mobileNO);
                            info.setTourIndex(checkInPersonModel.tourIndex);
                            info.setEdiFlag("false");
                            CheckInPresenter2.this.view.showSeatBoardingPass(info);
                        }
                    }
                }));
    }

    /**
     * Loads the seat chart for one passenger, with psrNumber 1 and isChange 0. isLogin is 0 when
     * session user info exists and 1 when it does not. The reply's ifPlaneType picks the layout: N
     * means a single seat list handled according to isSelectSeat, and any other value means an
     * upper list (seatList) and a lower list (seatListDown).
     */
    public void querySeatMap(CheckInFlightModel checkInFlightModel, final CheckInPersonModel checkInPersonModel, final boolean isSelectSeat) {
        Map<String, Object> params = new HashMap<>();
        params.put("flightDate", TextHelper.emptyIfBlank(checkInFlightModel.flightDate));
        params.put("flightNO", TextHelper.emptyIfBlank(checkInFlightModel.flightNO));
        params.put("org", TextHelper.emptyIfBlank(checkInFlightModel.org));
        params.put("dst", TextHelper.emptyIfBlank(checkInFlightModel.dst));
        params.put("cabinType", TextHelper.emptyIfBlank(checkInPersonModel.cabinType));
        params.put("carrFlightNO", TextHelper.emptyIfBlank(checkInFlightModel.carrFlightNO));
        params.put("flightModel", TextHelper.emptyIfBlank(checkInFlightModel.flightModel));
        params.put("version", "1");
        params.put("isInter", TextHelper.emptyIfBlank(checkInFlightModel.isInter));
        params.put("isChange", "0");
        params.put("psrNumber", "1");
        params.put("isLogin", UserSession.getUserInfo() != null ? "0" : "1");
        params.put("tKTNumber", TextHelper.emptyIfBlank(checkInPersonModel.tKTNumber));
        params.put("cardAirline", TextHelper.emptyIfBlank(checkInPersonModel.cardAirline));
        params.put("cardLevel", TextHelper.emptyIfBlank(checkInPersonModel.cardLevel));
        params.put("ifConn", "");
        // The request runs on the io scheduler and delivers on the main thread. The doOnSubscribe
        // and doFinally hooks bracket it, with onSeatConfirmed at subscribe and clearSeatSelection
        // when it terminates or is cancelled.
        addSubscription(ServiceApi.getInstance()
                .querySeatChart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disp -> showLoading(disp))
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .doFinally(() -> hideLoading())
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        if (CheckInPresenter2.this.isViewAttached()) {
                            if ("N".equals(object.optString("ifPlaneType"))) {
                                if (isSelectSeat) {
                                    List<Map<String, Object>> ruleSeatList = null;
                                    String ruleSeatsStr;
                                    String priceDesc;
                                    // Rule seats and price text are read only together. With no
                                    // ruleSeats the list stays null and priceDesc is empty, even
                                    // if seatPriceList is present.
                                    if (!TextHelper.isBlankOrNull(object.optString("ruleSeats"))) {
                                        ruleSeatsStr = object.optString("ruleSeats");
                                        ruleSeatList = JsonUtils.parseMapList(ruleSeatsStr);
                                        priceDesc = object.optString("seatPriceList");
                                    } else {
                                        priceDesc = "";
                                    }
                                    List<SeatWrapModel> seatList = JsonUtils.parseArrayList(object.optString("seatList"),
                                            SeatWrapModel.class);
                                    // With two or more lists, the one whose tour class contains U
                                    // is passed second. For example, classes [U, Y] are passed as
                                    // (list 1, list 0), while [Y, U] keep their order. Only the
                                    // first element is checked, and any lists after the second are
                                    // not passed.
                                    if (seatList.size() > 1) {
                                        if (seatList.get(0).getTourClass().contains("U")) {
                                            CheckInPresenter2.this.view.showSeatSelection(seatList.get(1), seatList.get(0), priceDesc, ruleSeatList);
                                        } else {
                                            CheckInPresenter2.this.view.showSeatSelection(seatList.get(0), seatList.get(1), priceDesc, ruleSeatList);
                                        }
                                    } else {
                                        CheckInPresenter2.this.view.showSeatSelection(seatList.get(0), null, priceDesc, ruleSeatList);
                                    }
                                } else {
                                    // When no seat is being selected, the view only refreshes its
                                    // existing seats.
                                    CheckInPresenter2.this.view.refreshSeats();
                                }
                            } else {
                                ArrayList<SeatWrapModel> firstTourMapModels = JsonUtils.parseArrayList(object.optString("seatList"), SeatWrapModel
                                        .class);
                                ArrayList<SeatWrapModel> secondeTourMapModels = JsonUtils.parseArrayList(object.optString("seatListDown"), SeatWrapModel
                                        .class);
                                String ruleSeatsStr = object.optString("ruleSeats");
                                // A blank ruleSeats gives the same pairing as in the single-list
                                // case: a null rule list and an empty price string.
                                if (TextHelper.isBlankOrNull(ruleSeatsStr)) {
                                    CheckInPresenter2.this.view.showSeatOptions(firstTourMapModels, secondeTourMapModels, null, "");
                                } else {
                                    List<Map<String, Object>> ruleSeatList = JsonUtils.parseMapList(ruleSeatsStr);
                                    String priceDesc = object.optString("seatPriceList");
                                    CheckInPresenter2.this.view.showSeatOptions(firstTourMapModels, secondeTourMapModels, ruleSeatList, priceDesc);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Pushes a reload tick. Calls that come within 250 ms of each other collapse into a single
     * onSeatMapReady.
     */
    public void triggerReload() {
        reloadSubject.onNext(1);
    }
}
