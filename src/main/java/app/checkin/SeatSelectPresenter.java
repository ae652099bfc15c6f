/*
 * Drives the seat-selection step of check-in: loadSeatMap asks the server for a seat chart for one
 * flight and passenger, and submitCheckIn sends the chosen seats and reports the result, both to
 * the attached SeatBookingView. loadSeatMap picks one of two endpoints from the flight's ediFlag.
 * submitCheckIn flattens the flight and passenger models into lists of string maps. Both requests
 * are registered with addSubscription, filtered through a ResponseValidator that shares the
 * inherited headers map, and touch the view only while it is attached. A debounced PublishSubject
 * collapses bursts of triggerRefresh calls into one onSeatMapReady callback.
 */
package app.checkin;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ServiceApi;
import app.checkin.ui.SeatBookingView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.lifecycle.ActivityLifecycleEvent;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInBPPassengerModel;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.FlightInfoBean;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Flowable;
import org.reactivestreams.Subscription;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SeatSelectPresenter extends BaseRequestPresenter<SeatBookingView> {
    /**
     * Raw, public subject, so callers can also push into it directly; every emission passes the
     * debounce set up in the constructor.
     */
    public PublishSubject refreshSubject = PublishSubject.create();

    public SeatSelectPresenter() {
        // Debounce lets only the last emission of a burst through once 250 ms pass with no new
        // one: triggerRefresh at 0, 100 and 200 ms gives a single onRefresh at about 450 ms.
        refreshSubject.debounce(250, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe((s) -> onRefresh(s));

        // headers is an inherited field; this entry goes to every ResponseValidator built below,
        // so both requests are validated with it.
        headers.put("02010111", "02010111");
    }

    /**
     * Ignores the emitted value; the only effect is telling an attached view that the seat map is
     * ready.
     */
    private void onRefresh(Object refresh) throws Exception {
        if (isViewAttached()) {
            view.onSeatMapReady();
        }
    }

    /**
     * Runs from doOnSubscribe in loadSeatMap on the main thread; the subscription argument is not
     * used, only onCheckChanged is called on the view.
     */
    private void showLoading(Subscription disposable) throws Exception {
        if (isViewAttached()) {
            view.onCheckChanged();
        }
    }

    /**
     * Runs from doFinally in loadSeatMap, so it fires once after success, error or disposal alike
     * and always calls onSeatFailed on an attached view.
     */
    private void hideLoading() throws Exception {
        if (isViewAttached()) {
            view.onSeatFailed();
        }
    }


    /**
     * Preconditions: readyForCheckIn and allPassengers.get(0) must be non-empty, and
     * allPassengers.get(0) must hold at least one entry per flight, or the index lookups below
     * throw IndexOutOfBoundsException.
     */
    public void submitCheckIn(List<CheckInFlightModel> readyForCheckIn, List<List<CheckInPersonModel>> allPassengers) {
        List<List<Map<String, String>>> passagerSeatInfos = new ArrayList<>();
        List<Map<String, String>> checkFlightInfos = new ArrayList<>();

        // One map per flight; flight fields come from the flight model, but card, cabin and status
        // fields come from the first passenger list at the same index, so flight 1 pairs with
        // allPassengers.get(0).get(1).
        for (int fIndex = 0; fIndex < readyForCheckIn.size(); fIndex++) {
            CheckInFlightModel flight = readyForCheckIn.get(fIndex);
            CheckInPersonModel p = allPassengers.get(0).get(fIndex);
            Map<String, String> checkFlightInfo = new HashMap<>();
            checkFlightInfo.put("cardAirline", StringUtils2.safe(p.cardAirline));
            checkFlightInfo.put("tourIndex", StringUtils2.safe(p.tourIndex));
            checkFlightInfo.put("cabinType", StringUtils2.safe(p.cabinType));
            checkFlightInfo.put("status", StringUtils2.safe(p.status));
            checkFlightInfo.put("boardingTime", StringUtils2.safe(flight.boardingTime));
            checkFlightInfo.put("carrFlightNO", StringUtils2.safe(flight.carrFlightNO));
            checkFlightInfo.put("flightNO", StringUtils2.safe(flight.flightNO));
            checkFlightInfo.put("flightDate", StringUtils2.safe(flight.flightDate));
            checkFlightInfo.put("dst", StringUtils2.safe(flight.dst));
            checkFlightInfo.put("org", StringUtils2.safe(flight.org));
            checkFlightInfo.put("tourFromTime", StringUtils2.safe(flight.tourFromTime));
            checkFlightInfo.put("tourToTime", StringUtils2.safe(flight.tourToTime));
            checkFlightInfo.put("boardingGateNumber", StringUtils2.safe(flight.boardingGateNumber));
            checkFlightInfo.put("airlineCode", StringUtils2.safe(flight.companyCode));
            checkFlightInfo.put("ediFlag", StringUtils2.safe(flight.ediFlag));
            checkFlightInfos.add(checkFlightInfo);
        }

        // Each inner passenger list becomes one list of seat maps, keeping the nesting of
        // allPassengers in passagerSeatInfos.
        for (int i = 0; i < allPassengers.size(); i++) {
            List<Map<String, String>> passengerSeatInfo = new ArrayList<>();
            List<CheckInPersonModel> allPassenger = allPassengers.get(i);
            for (int j = 0; j < allPassenger.size(); j++) {
                CheckInPersonModel p = allPassenger.get(j);
                Map<String, String> passageInfo = new HashMap<>();
                // realTourIndex and tourIndex carry the same value.
                passageInfo.put("realTourIndex", StringUtils2.safe(p.tourIndex));
                passageInfo.put("tourIndex", StringUtils2.safe(p.tourIndex));
                // index is the outer list position, so every map built from one inner list shares
                // it: all maps of the second list get "1".
                passageInfo.put("index", String.valueOf(i));
                passageInfo.put("passengerEnName", StringUtils2.safe(p.psrName));
                passageInfo.put("cardAirline", StringUtils2.safe(p.cardAirline));
                passageInfo.put("cardLevel", StringUtils2.safe(p.cardLevel));
                passageInfo.put("cardID", StringUtils2.safe(p.cardID));
                passageInfo.put("speicialSvc", StringUtils2.safe(p.speicialSvc));
                passageInfo.put("tKTNumber", StringUtils2.safe(p.tKTNumber));
                passageInfo.put("cabinType", StringUtils2.safe(p.cabinType));
                passageInfo.put("asrSeat", StringUtils2.safe(p.asrSeat));
                passageInfo.put("hostNum", StringUtils2.safe(p.hostNum));
                passageInfo.put("vsnrFlag", TextHelper.nonNull(p.optionV));
                passageInfo.put("isECSeat", StringUtils2.safe(p.isExitSeat));
                // Birthday comes from the first person of the current inner list, not from p, so
                // all maps in one list share it.
                passageInfo.put("birthday", TextHelper.nonNull(allPassengers.get(i).get(0).birthday));
                passageInfo.put("extraSeat", TextHelper.nonNull(p.extraSeat));
                // With no extra seat, seatNO is sent as is; otherwise the selected extra seat is
                // appended after a space, so "12A" plus "12B" becomes "12A 12B".
                if (TextHelper.isEmpty(p.extraSeat)) {
                    passageInfo.put("seatNO", StringUtils2.safe(p.seatNO));
                } else {
                    passageInfo.put("seatNO", StringUtils2.safe(p.seatNO) + " " + TextHelper.nonNull(p.selectextraSeat));
                }
                passengerSeatInfo.add(passageInfo);
            }
            passagerSeatInfos.add(passengerSeatInfo);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("passagerSeatInfos", passagerSeatInfos); // 乘机人座位信息列表
        params.put("checkFlightInfos", checkFlightInfos); // 航段信息列表
        params.put("mobileType", "Android");
        // The request-level ediFlag is taken from the last flight only.
        params.put("ediFlag", StringUtils2.safe(readyForCheckIn.get(readyForCheckIn.size() - 1).ediFlag));
        // user_id is added only when a user is logged in; otherwise the key is absent.
        if (UserSession.getUserInfo() != null) {
            params.put("user_id", UserSession.getUserInfo().getUserId()); // 用户账号
        }
        // Contact number, area code and card ID all come from the first passenger of the first
        // list.
        params.put("mobileNO", StringUtils2.safe(allPassengers.get(0).get(0).mobileNO)); // 乘机人手机号
        params.put("areaCode", TextHelper.nonNull(allPassengers.get(0).get(0).areaCode)); // 乘机人手机区号
        params.put("version", "1");
        params.put("flag", "0");
        params.put("cardID", StringUtils2.safe(allPassengers.get(0).get(0).cardID));

        // Uses a defaultFlowableTransformer and a validator carrying an extra key argument, unlike
        // loadSeatMap which wires schedulers by hand.
        Flowable<JSONObject> observable = ServiceApi.getInstance().doConnectCheckIn(params);
        addSubscription(observable
                .compose(RxTransformers.defaultFlowableTransformer())
                .filter(new ResponseValidator<JSONObject>(view, this, headers, "ZJKEY16"))
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject data) {
                        if (SeatSelectPresenter.this.isViewAttached()) {
                            // reList arrives as a JSON string inside the response; a null or empty
                            // parse shows the seat-already-booked dialog and stops.
                            ArrayList<CheckInResultModel> reList = JsonUtils.parseArrayList(data.optString("reList"), CheckInResultModel.class);
                            if (reList == null || reList.size() == 0) {
                                SeatSelectPresenter.this.view.showMileageDialog(PromptType.DIALOG, R.string.alert_seat_has_been_booked);
                                return;
                            }
                            for (int i = 0; i < reList.size(); i++) {
                                CheckInResultModel result = reList.get(i);
                                for (int j = 0; j < result.getPassengers().size(); j++) {
                                    CheckInBPModel boardingPass = result.getPassengers().get(j).getBoardingPass();
                                    // Only results whose code equals this literal and whose
                                    // passenger has a boarding pass get the first passenger's tour
                                    // index, mobile number and area code stamped onto the pass.
                                    if (boardingPass != null && "00000000".equals(result.getCode())) {
                                        boardingPass.setTourIndex(TextHelper.nonNull(allPassengers.get(0).get(0).tourIndex));
                                        boardingPass.setMobileNO(allPassengers.get(0).get(0).mobileNO);
                                        boardingPass.setAreaCode(allPassengers.get(0).get(0).areaCode);
                                    }
                                }
                            }

                            // Exactly one result with exactly one passenger opens that boarding
                            // pass directly; any other shape shows the full result list, and
                            // popMsg is passed either way.
                            if (reList.size() == 1 && reList.get(0).getPassengers().size() == 1) {
                                SeatSelectPresenter.this.view.showBoardingPassForSeat(reList.get(0).getPassengers().get(0).getBoardingPass(), data.optString("popMsg"));
                            } else {
                                SeatSelectPresenter.this.view.showSeatResult(reList, data.optString("popMsg"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base handling runs first; the analytics event then records the
                        // throwable's message.
                        super.onError(t);
                        AnalyticsTracker.trackEvent("CheckIn_Error", "ChoseSeatPage", "ChoseSeat_Error", t.getMessage());
                    }
                }));
    }


    /**
     * 获取座位项
     */
    public void loadSeatMap(CheckInFlightModel flight, CheckInPersonModel person, int index, String ifConn, boolean isChange) {
        // Assigned in exactly one of the two branches below, so it is never null when subscribed.
        Flowable<JSONObject> flow;
        Map<String, Object> queryMap = new HashMap<>();
        // convert is sent only on a change; isChange is sent as "1" in both branches whatever this
        // flag is.
        if (isChange) {
            queryMap.put("convert", "0");
        }
        // Only an ediFlag of exactly "true" takes the EDI branch; null, empty or any other text
        // goes to the non-EDI query.
        if (TextHelper.isEmpty(flight.ediFlag) || !"true".equals(flight.ediFlag)) {
            // 非Edi
            queryMap.put("flightDate", StringUtils2.safe(flight.flightDate));
            queryMap.put("flightNO", StringUtils2.safe(flight.flightNO));
            queryMap.put("org", StringUtils2.safe(flight.org));
            queryMap.put("dst", StringUtils2.safe(flight.dst));
            queryMap.put("cabinType", StringUtils2.safe(person.cabinType));
            queryMap.put("carrFlightNO", StringUtils2.safe(flight.carrFlightNO));
            // Only the non-EDI query sends flightModel and the caller's ifConn; the EDI query
            // drops flightModel, adds firstOrg equal to org and always sends ifConn "Y".
            queryMap.put("flightModel", StringUtils2.safe(flight.flightModel));
            queryMap.put("version", "1"); // 座位图 加版本号传 传给后台的数据
            queryMap.put("isInter", StringUtils2.safe(flight.isInter));
            queryMap.put("isChange", "1"); // 是否换票传“1”
            // psrNumber is the caller's index as text, for example 2 becomes "2".
            queryMap.put("psrNumber", String.valueOf(index));
            // isLogin is "1" when there is no user info and "0" when a user is logged in.
            queryMap.put("isLogin", UserSession.getUserInfo() == null ? "1" : "0");
            queryMap.put("tKTNumber", StringUtils2.safe(person.tKTNumber));
            queryMap.put("cardAirline", StringUtils2.safe(person.cardAirline));
            queryMap.put("cardLevel", StringUtils2.safe(person.cardLevel));
            queryMap.put("ifConn", ifConn);
            flow = ServiceApi.getInstance().querySeatChart(queryMap);
        } else {
            // 是Edi
            queryMap.put("flightDate", StringUtils2.safe(flight.flightDate));
            queryMap.put("flightNO", StringUtils2.safe(flight.flightNO));
            queryMap.put("org", StringUtils2.safe(flight.org));
            queryMap.put("dst", StringUtils2.safe(flight.dst));
            queryMap.put("cabinType", StringUtils2.safe(person.cabinType));
            queryMap.put("carrFlightNO", StringUtils2.safe(flight.carrFlightNO));
            queryMap.put("version", "1");
            queryMap.put("firstOrg", StringUtils2.safe(flight.org));
            queryMap.put("isInter", StringUtils2.safe(flight.isInter));
            queryMap.put("isChange", "1");
            queryMap.put("psrNumber", String.valueOf(index));
            queryMap.put("isLogin", UserSession.getUserInfo() == null ? "1" : "0");
            queryMap.put("tKTNumber", StringUtils2.safe(person.tKTNumber));
            queryMap.put("cardAirline", StringUtils2.safe(person.cardAirline));
            queryMap.put("cardLevel", StringUtils2.safe(person.cardLevel));
            queryMap.put("ifConn", "Y");
            queryMap.put("isChange", "1");
            flow = ServiceApi.getInstance().getEdiConnSeatChart(queryMap);
        }

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // doOnSubscribe, doFinally and the view callbacks all run on the UI thread; the view's
        // createCall transformer for DESTROY is applied before validation.
        addSubscription(flow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable -> showLoading(disposable)))
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .doFinally(() -> hideLoading())
                .filter(new ResponseValidator<>(view, this, headers))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (SeatSelectPresenter.this.isViewAttached()) {
                            ((FlightInfoBean) flight).isShared = data.optString("isShared");
                            String passengerType = data.optString("passengerType");
                            String ifPlaneType = data.optString("ifPlaneType");
                            String mileageRadito = data.optString("mileageRadito"); // 里程系数
                            String payMentMode = data.optString("payMentMode"); // 付费点
                            // A blank payMentMode falls back by route: isInter "Y" gives "2",
                            // anything else including null gives "1".
                            if (StringUtils.isBlank(payMentMode)) {
                                // 为空时按国内/国际区分
                                if (StringUtils2.safe(flight.isInter).equals("Y")) {
                                    payMentMode = "2";
                                } else {
                                    payMentMode = "1";
                                }
                            }
                            // ifPlaneType "N" leads to the swap view on a change and ends the seat
                            // flow otherwise; any other value, empty included, uses the change
                            // view with upper and lower seat lists.
                            if ("N".equals(ifPlaneType)) {
                                if (isChange) {
                                    String seatPriceList = "";
                                    List<Map<String, Object>> ruleSeatList = null;
                                    // Prices are read only when rule seats are present; otherwise
                                    // the view gets "" and a null rule list.
                                    if (!TextHelper.isEmpty(data.optString("ruleSeats"))) {
                                        ruleSeatList = JsonUtils.parseMapList(data.optString("ruleSeats"));
                                        seatPriceList = data.optString("seatPriceList");
                                    }

                                    // seatList must parse to at least one element, since index 0
                                    // is read on every path below.
                                    List<SeatWrapModel> seatWrapModelList = JsonUtils.parseArrayList(data.optString("seatList"), SeatWrapModel.class);
                                    // With two or more wraps only the first two are used; if the
                                    // first one's tourClass contains "U" the pair is passed
                                    // reversed, so the "U" wrap is always the second argument.
                                    if (seatWrapModelList.size() > 1) {
                                        if (seatWrapModelList.get(0).getTourClass().contains("U")) {
                                            SeatSelectPresenter.this.view.showSeatSwap(seatWrapModelList.get(1), seatWrapModelList.get(0), seatPriceList, ruleSeatList, passengerType, mileageRadito, payMentMode);
                                        } else {
                                            SeatSelectPresenter.this.view.showSeatSwap(seatWrapModelList.get(0), seatWrapModelList.get(1), seatPriceList, ruleSeatList, passengerType, mileageRadito, payMentMode);
                                        }
                                    } else {
                                        SeatSelectPresenter.this.view.showSeatSwap(seatWrapModelList.get(0), null, seatPriceList, ruleSeatList, passengerType, mileageRadito, payMentMode);
                                    }
                                } else {

                                    SeatSelectPresenter.this.view.finishSeatFlow();
                                }
                            } else {
                                List<SeatWrapModel> seatWrapModelList = JsonUtils.parseArrayList(data.optString("seatList"), SeatWrapModel.class);
                                List<SeatWrapModel> seatWrapModelListDown = JsonUtils.parseArrayList(data.optString("seatListDown"), SeatWrapModel.class);
                                String ruleSeats = data.optString("ruleSeats");
                                // No rule seats means a null rule list and an empty price string,
                                // the same defaults as the swap path.
                                if (TextHelper.isEmpty(ruleSeats)) {
                                    SeatSelectPresenter.this.view.showSeatChange(seatWrapModelList, seatWrapModelListDown, null, "", passengerType, mileageRadito, payMentMode);
                                } else {
                                    List<Map<String, Object>> ruleSeatList = JsonUtils.parseMapList(ruleSeats);
                                    String seatPriceList = data.optString("seatPriceList");
                                    SeatSelectPresenter.this.view.showSeatChange(seatWrapModelList, seatWrapModelListDown, ruleSeatList, seatPriceList, passengerType, mileageRadito, payMentMode);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same analytics event as the check-in submit, so the two request failures
                        // share one event name.
                        super.onError(t);
                        AnalyticsTracker.trackEvent("CheckIn_Error", "ChoseSeatPage", "ChoseSeat_Error", t.getMessage());
                    }
                }));
    }

    /**
     * The value 1 is ignored by onRefresh; only the timing of calls matters, through the debounce.
     */
    public void triggerRefresh() {
        refreshSubject.onNext(1);
    }

    @Override
    public void onErrorCode(String errorCode, JSONObject data) {
        if (isViewAttached()) {
            view.showSeatNotice(data.optString("msg"));
        }
    }
}
