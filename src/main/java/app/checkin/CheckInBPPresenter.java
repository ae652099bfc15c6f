/*
 * Presenter for a boarding-pass screen that sends check-in requests through ServiceApi and passes
 * the results to the view. Its jobs are adding a pass to a wallet, cancelling check-in, drawing a
 * QR code, requesting a verification seal, and rebuilding flight and passenger models for display.
 * Requests started through addSubscription join the presenter's subscription list, while
 * cancelCheckIn and submitSypr receive the presenter itself. One PublishSubject, shared by the
 * constructor, saveBoardingPass and onRequestError, debounces hiding the loading indicator: each
 * signal restarts a 10-second quiet window.
 */
package app.checkin;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import app.checkin.analytics.CheckInTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.api.ServiceApi;
import app.checkin.ui.BoardingPassPresenter;
import app.net.BaseErrorObserver;
import app.net.BaseObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import app.network.rx.RxTransformers;
import app.user.UserSession;
import app.util.QrCodeUtil;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.hw.HWPassWalletModel;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class CheckInBPPresenter extends BoardingPassPresenter {

    /**
     * Signals pushed here are collapsed by the debounce set up in the constructor, so a burst of
     * signals yields a single onTimerTick; the emitted value itself is ignored.
     */
    private final Subject<Object> timerSubject = PublishSubject.create();

    /**
     * The Disposable returned by subscribe is discarded, which the lint suppression covers, and
     * this chain is not registered through addSubscription.
     */
    @SuppressLint("CheckResult")
    public CheckInBPPresenter() {
        // Debounce waits for 10 seconds without a new signal: signals at t=0s and t=4s produce one
        // tick at t=14s, and a lone signal ticks 10 seconds after it arrives.
        timerSubject.debounce(10, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(this::onTimerTick);
    }

    @Override
    public void loadBoardingPassData(Map<String, Object> params) {
        // The params map is posted unchanged, and the response goes through the response
        // transformer before the default scheduling transformer.
        addSubscription(ServiceApi.getInstance()
                .postRequestFromMap(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    // Turns the JSON reply into a wallet model by serialising it to text and
                    // reparsing it with JsonUtils, then hands the model to view.addToWallet.
                    @Override
                    public void onNext(JSONObject response) {
                        // 解析返回数据到Hwpass对象
                        String jsonString = response.toString();
                        if (response instanceof JSONObject) {
                            // The text produced by the instrumentation helper replaces the plain
                            // toString result and is what gets parsed below.
                            jsonString = NBSJSONObjectInstrumentation.toString((JSONObject) response);
                        }
                        HWPassWalletModel hwPassWalletModel = JsonUtils.parseObject(jsonString, HWPassWalletModel.class);
                        view.addToWallet(hwPassWalletModel);
                    }
                }));
    }

    @Override
    public void onBoardingPassLoaded(final CheckInBPModel boardingPassInfo) {
        // Builds the cancel request; user_id is included only when a session user exists, and each
        // pass field goes through emptyIfBlank before being put.
        ResponseMap params = ResponseMap.empty();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            params.putString("user_id", userInfo.getUserId());
        }
        params.putString("mobileNO", TextHelper.emptyIfBlank(boardingPassInfo.getMobileNO()));
        params.putString("areaCode", TextHelper.emptyIfBlank(boardingPassInfo.getAreaCode()));
        params.putString("flightDate", TextHelper.emptyIfBlank(boardingPassInfo.getFlightDate()));
        params.putString("flightNO", TextHelper.emptyIfBlank(boardingPassInfo.getFltNO()));
        params.putString("org", TextHelper.emptyIfBlank(boardingPassInfo.getOrg()));
        params.putString("dst", TextHelper.emptyIfBlank(boardingPassInfo.getDst()));
        params.putString("tKTNumber", TextHelper.emptyIfBlank(boardingPassInfo.getTkTNumber()));
        params.putString("cabinType", TextHelper.emptyIfBlank(boardingPassInfo.getCabinType()));
        params.putString("carrFlightNO", TextHelper.emptyIfBlank(boardingPassInfo.getCarrFlightNO()));
        // Platform and protocol version are fixed values, independent of the pass.
        params.putString("mobileType", "Android");
        params.putString("version", "1");
        ServiceApi.getInstance().cancelCheckIn(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException exception) {
                // The base failure handling runs first; the tracker then records the pass together
                // with the gateway message.
                super.onFailure(exception);
                CheckInTracker.logBoardingPassCancelError(boardingPassInfo, exception.getMessage());
            }

            @Override
            public void onSuccess(ResponseMap response) {
                // Only the literal "Y" counts as success; a missing isSuccess or any other value
                // shows the server msg in a dialog and logs it as a cancel error.
                if (!"Y".equals(response.getString("isSuccess"))) {
                    view.showTipDialog(PromptType.DIALOG, response.getString("msg"));
                    CheckInTracker.logBoardingPassCancelError(boardingPassInfo, response.getString("msg"));
                } else {
                    // On success the event is tracked and the view's wallet state is reset.
                    AnalyticsUtils.trackEventAsync("ZJKEY23");
                    view.resetWallet();
                }
            }
        });
    }

    @Override
    public void onPassengerSelected(String ticketNumber, int size) {
        // The Flowable emits at most one bitmap and then completes, so DROP backpressure never has
        // a queue to trim; encoding runs on the io scheduler and the result is delivered on the
        // Android main thread.
        Flowable<Bitmap> qrFlowable = Flowable.create(emitter -> encodeBitmap(ticketNumber, size, emitter), BackpressureStrategy.DROP);
        addSubscription(qrFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQrBitmapReady));
    }

    private static void encodeBitmap(String content, int size, FlowableEmitter<Bitmap> emitter) throws Exception {
        // Width and height both use size, so the QR image is square; a null bitmap emits nothing
        // and the view keeps its previous image.
        Bitmap bitmap = QrCodeUtil.createQrBitmap(content, size, size);
        if (null != bitmap) {
            emitter.onNext(bitmap);
        }
        emitter.onComplete();
    }

    /**
     * The view may detach while encoding runs off the main thread, so the attachment check guards
     * the update.
     */
    private void onQrBitmapReady(final Bitmap qrCodeBitmap) throws Exception {
        if (isViewAttached()) {
            view.showQrCode(qrCodeBitmap);
        }
    }

    @Override
    public void saveBoardingPass(final CheckInBPModel boardingPassInfo) {
        // Maps pass fields to the seal request keys, such as tourIndex to coupon, org to deptCode
        // and dst to destCode.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("coupon", TextHelper.emptyIfBlank(boardingPassInfo.getTourIndex()));
        requestMap.put("deptCode", TextHelper.emptyIfBlank(boardingPassInfo.getOrg()));
        requestMap.put("destCode", TextHelper.emptyIfBlank(boardingPassInfo.getDst()));
        requestMap.put("boardingNo", TextHelper.emptyIfBlank(boardingPassInfo.getBoardingNumber()));
        requestMap.put("flightNo", TextHelper.emptyIfBlank(boardingPassInfo.getFlightNO()));
        requestMap.put("tktNo", TextHelper.emptyIfBlank(boardingPassInfo.getTkTNumber()));
        requestMap.put("flightDate", TextHelper.emptyIfBlank(boardingPassInfo.getFlightDate()));

        // doOnError sits before the observer, so any error from this request also signals the
        // timer and the loading indicator is dismissed 10 seconds later.
        addSubscription(ServiceApi.getInstance().getVerificationSeal(requestMap)
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnError(this::onRequestError)
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject response) {
                        // When the view has detached, the method returns without signalling the
                        // timer.
                        if (!CheckInBPPresenter.this.isViewAttached()) {
                            return;
                        }

                        // optString yields an empty string for missing keys, so an absent img_url
                        // is treated as blank and nothing is shown.
                        String imgUrl = response.optString("img_url");
                        String ifUpdate = response.optString("ifUpdate");
                        if (!TextHelper.isBlankOrNull(imgUrl)) {
                            // The seal image URL is passed to the view through showError.
                            view.showError(imgUrl);
                        }
                        // Any ifUpdate other than exactly "N", including a missing key that reads
                        // as "", schedules the delayed dismissal.
                        if (!"N".equals(ifUpdate)) {
                            timerSubject.onNext(1);
                        }
                    }
                }));
    }

    /**
     * Error path of the seal request; it feeds the same debounced timer as a successful response.
     */
    private void onRequestError(Throwable e) throws Exception {
        timerSubject.onNext(1);
    }

    /**
     * Runs once per debounce window; it hides loading only when a view is still attached.
     */
    private void onTimerTick(Object o) throws Exception {
        if (isViewAttached()) {
            view.dismissLoading();
        }
    }

    @Override
    public void shareBoardingPass(final CheckInBPModel boardingPassInfo) {
        // Builds the share request from the pass; version "2" is sent, unlike the "1" used for
        // cancellation.
        Map<String, Object> params = new HashMap<>();
        params.put("tKTNumber", TextHelper.emptyIfBlank(boardingPassInfo.getTkTNumber()));
        params.put("flightNO", TextHelper.emptyIfBlank(boardingPassInfo.getFlightNO()));
        params.put("org", TextHelper.emptyIfBlank(boardingPassInfo.getOrg()));
        params.put("dst", TextHelper.emptyIfBlank(boardingPassInfo.getDst()));
        params.put("flightDate", TextHelper.emptyIfBlank(boardingPassInfo.getFlightDate()));
        params.put("version", "2");

        ServiceApi.getInstance().submitSypr(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Only "Y" in isValidate proceeds; anything else, including a missing value, shows
                // the server msg.
                if (!"Y".equals(response.getString("isValidate"))) {
                    view.showTipDialog(PromptType.DIALOG, response.getString("msg"));
                } else {
                    // The view receives index-aligned lists: one flight, plus one group holding
                    // one passenger for that flight.
                    List<CheckInFlightModel> flightList = new ArrayList<>();
                    List<List<CheckInPersonModel>> personGroup = new ArrayList<>();

                    // The flight mixes fields from the local pass with times, gate and numbers
                    // from the response; fields neither source supplies get "--" placeholders and
                    // a fixed CHECKED IN status.
                    CheckInFlightModel flight = new CheckInFlightModel();
                    flight.isValidate = "Y";
                    flight.flightModel = "--";
                    flight.modelType = "--";
                    flight.tourClassString = StringUtils2.toSafeString(response.get("tourClass"));
                    flight.tourClass = TextHelper.emptyIfBlank(boardingPassInfo.getCabinType());
                    flight.tourToTime = StringUtils2.toSafeString(response.get("tourToTime"));
                    flight.certNO = TextHelper.emptyIfBlank(boardingPassInfo.getTkTNumber());
                    flight.org = TextHelper.emptyIfBlank(boardingPassInfo.getOrg());
                    flight.dst = TextHelper.emptyIfBlank(boardingPassInfo.getDst());
                    flight.fromTerminal = TextHelper.emptyIfBlank(boardingPassInfo.getFromTerminal());
                    flight.boardingTime = TextHelper.emptyIfBlank(boardingPassInfo.getBoardingTime());
                    flight.tourFromTime = StringUtils2.toSafeString(response.get("tourFromTime"));
                    flight.carrFlightNO = StringUtils2.toSafeString(response.get("carrFlightNO"));
                    flight.boardingGateNumber = StringUtils2.toSafeString(response.get("boardingGateNumber"));
                    flight.flightNO = StringUtils2.toSafeString(response.get("flightNO"));
                    flight.isInter = StringUtils2.toSafeString(response.get("isInter"));
                    flight.toTerminal = StringUtils2.toSafeString(response.get("toTerminal"));
                    flight.fltTime = StringUtils2.toSafeString(response.get("fltTime"));
                    flight.flightDate = StringUtils2.toSafeString(response.get("flightDate"));
                    flight.status = "CHECKED IN";
                    flight.netFlag = TextHelper.emptyIfBlank(boardingPassInfo.getNetFLag());
                    flight.flightModelURL = StringUtils2.toSafeString(response.get("flightModelURL"));
                    String carrFlightNo = TextHelper.emptyIfBlank(boardingPassInfo.getCarrFlightNO());
                    // Example: carrFlightNO "MU5101" gives companyCode "MU"; because the check is
                    // length > 2, a value of exactly two characters leaves companyCode unset.
                    if (!TextHelper.isBlankOrNull(carrFlightNo) && carrFlightNo.length() > 2) {
                        // 取carrFlightNO前两位作为companyCode
                        flight.companyCode = carrFlightNo.substring(0, 2);
                    }
                    flight.cardLevel = TextHelper.emptyIfBlank(boardingPassInfo.getCardlevel());
                    flightList.add(flight);

                    // Passenger-specific values such as cardID, hostNum, tourIndex and the seat
                    // tips and flags come from the nested passagerBean map, read under that key
                    // spelling.
                    Map passengerBean = (Map) response.get("passagerBean");
                    List<CheckInPersonModel> personGroupItem = new ArrayList<>();
                    CheckInPersonModel person = new CheckInPersonModel();
                    person.status = "CHECKED IN";
                    person.certNO = TextHelper.emptyIfBlank(boardingPassInfo.getTkTNumber());
                    person.cardID = StringUtils2.toSafeString(passengerBean.get("cardID"));
                    person.psrName = TextHelper.emptyIfBlank(boardingPassInfo.getPsrName());
                    person.hostNum = StringUtils2.toSafeString(passengerBean.get("hostNum"));
                    person.certType = "";
                    person.tKTNumber = TextHelper.emptyIfBlank(boardingPassInfo.getTkTNumber());
                    person.asrSeat = TextHelper.emptyIfBlank(boardingPassInfo.getSeatNO());
                    person.flightClass = "--";
                    person.boardingTime = TextHelper.emptyIfBlank(boardingPassInfo.getBoardingTime());
                    person.cardAirline = TextHelper.emptyIfBlank(boardingPassInfo.getCardAirline());
                    person.id = "";
                    person.tourIndex = StringUtils2.toSafeString(passengerBean.get("tourIndex"));
                    person.seatEmdTip = StringUtils2.toSafeString(passengerBean.get("seatEmdTip"));
                    person.seatEmdFlag = StringUtils2.toSafeString(passengerBean.get("seatEmdFlag"));
                    person.seatFreeTip = StringUtils2.toSafeString(passengerBean.get("seatFreeTip"));
                    person.seatFreeFlag = StringUtils2.toSafeString(passengerBean.get("seatFreeFlag"));
                    person.speicialSvc = "";
                    person.cardLevel = TextHelper.emptyIfBlank(boardingPassInfo.getCardlevel());
                    person.mobileNO = TextHelper.emptyIfBlank(boardingPassInfo.getMobileNO());
                    person.areaCode = TextHelper.emptyIfBlank(boardingPassInfo.getAreaCode());
                    person.seatNO = TextHelper.emptyIfBlank(boardingPassInfo.getSeatNO());
                    person.passengerEnName = TextHelper.emptyIfBlank(boardingPassInfo.getPsrEnName());
                    person.cabinType = TextHelper.emptyIfBlank(boardingPassInfo.getCabinType());
                    person.flightId = "";
                    person.extraSeat = TextHelper.emptyIfBlank(boardingPassInfo.getExtraSeat());

                    // 座位号含"/"时拆分为主座和副座
                    if (person.asrSeat.contains("/")) {
                        // Example: "32A/32B" sets asrSeat and seatNO to "32A" and extraSeat to
                        // "32B"; "32A/" splits to a single element because trailing empties are
                        // dropped, so the seat fields stay as read.
                        String[] seatArray = person.asrSeat.split("/");
                        if (seatArray.length > 1) {
                            person.asrSeat = seatArray[0];
                            person.seatNO = seatArray[0];
                            person.extraSeat = seatArray[1];
                        }
                    }

                    person.passengerStatus = "";
                    // The gate comes from the top-level response, the same value given to the
                    // flight model.
                    person.boardingGateNumber = StringUtils2.toSafeString(response.get("boardingGateNumber"));
                    personGroupItem.add(person);
                    personGroup.add(personGroupItem);
                    view.showFlightsAndPassengers(flightList, personGroup);
                }
            }
        });
    }
}
