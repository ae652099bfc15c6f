/*
 * Drives the seat selection screen: loadSeatOptions turns a passenger's booking model into a
 * request map, picks either the PNR-based or the paid-seat endpoint, and on the main thread routes
 * the JSON reply to one of three view renderings (seat map, premium seat offer, or existing order
 * detail). Each request shows a loading state on subscribe and the flight info when it ends, and
 * is bound to the view's destroy event. Separately, triggerRefresh calls feed a 250 ms debounce
 * that expands the view's sheet once per burst. The callbacks that update the view first check
 * that it is still attached.
 */
package app.seat;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.PublishSubject;

import org.reactivestreams.Subscription;

import io.reactivex.Flowable;

import com.talrarix.base.model.seat.SeatLegendModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseNewRule;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.TicketInfoBean;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatModel;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;

import contract.SeatChoseSeatView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SeatChoosePresenter extends BaseRequestPresenter<SeatChoseSeatView> {

    /**
     * Each triggerRefresh pushes into this subject; the constructor's debounce turns a burst of
     * pushes into a single expandSheet call.
     */
    private final PublishSubject<Object> debounceSubject = PublishSubject.create();
    /**
     * Plain flag written by setEnabled and read by isEnabled; nothing else in this class reads it,
     * and it starts false.
     */
    private boolean isEnable = false;
    
    public SeatChoosePresenter() {
        // Debounce waits until 250 ms pass with no new trigger: three triggers 100 ms apart yield
        // one expandSheet about 250 ms after the third. The default transformer is applied before
        // the subscriber runs.
        debounceSubject
                .debounce(250, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> onDebouncedTrigger(o));
    }

    /**
     * Runs once per debounced burst; the emitted value is ignored.
     */
    private void onDebouncedTrigger(Object any) throws Exception {
        if (isViewAttached()) {
            view.expandSheet();
        }
    }

    /**
     * Hooked to doOnSubscribe, so the loading state appears as soon as the request is subscribed,
     * before any reply arrives.
     */
    private void onRequestStart(Subscription disposable) throws Exception {
        if (isViewAttached()) {
            view.showLoadingState();
        }
    }

    /**
     * Hooked to doFinally, so the flight info is shown after success, error or cancellation alike.
     */
    private void onRequestFinish() throws Exception {
        if (isViewAttached()) {
            view.showFlightInfo();
        }
    }

    /**
     * 判断 String 是否包含 中文
     *
     * @param str 带判断的String值
     */
    public boolean containsChinese(String str) {
        // Returns true on the first character between U+0391 and U+FFE5 inclusive, a range that
        // starts at Greek capital letters and runs through CJK and full-width forms; "Smith" gives
        // false and a CJK name gives true. The string must not be null, and an empty string gives
        // false.
        for (int i = 0; i < str.toCharArray().length; i++) {
            char x1 = str.toCharArray()[i];
            if (x1 >= 0x0391 && x1 <= 0xFFE5) {
                return true;
            }
        }
        return false;
    }

    public boolean isEnabled() {
        return isEnable;
    }

    /**
     * Builds the request map from the passenger model; text fields pass through emptyIfBlank so
     * blank values are sent as empty strings. The currency is fixed to CNY, and version and
     * convert are fixed to 1.
     */
    public void loadSeatOptions(SpecialServiceInfoModel<SeatChoseBookModel> passengerCommon) {
        Map<String, Object> map = new HashMap<>();
        map.put("ticketNo", TextHelper.emptyIfBlank(passengerCommon.ticket_num));
        map.put("departDate", TextHelper.emptyIfBlank(passengerCommon.departure_date));
        map.put("arrivalDate", TextHelper.emptyIfBlank(passengerCommon.arrive_date));
        map.put("arrivalTime", TextHelper.emptyIfBlank(passengerCommon.arrive_time));
        map.put("departCityCode", TextHelper.emptyIfBlank(passengerCommon.departure_code));
        map.put("arriCityCode", TextHelper.emptyIfBlank(passengerCommon.arrive_code));
        map.put("serviceClass", TextHelper.emptyIfBlank(passengerCommon.cabin));
        map.put("currCode", "CNY");
        map.put("departureTime", TextHelper.emptyIfBlank(passengerCommon.departure_time));
        // Placeholder that is replaced further down by the passenger's own travel type.
        map.put("trvlType", "");
        map.put("ffpType", "");
        map.put("version", "1");
        map.put("idNo", TextHelper.emptyIfBlank(passengerCommon.cert_num));
        map.put("idtype", TextHelper.emptyIfBlank(passengerCommon.cert_type));
        map.put("travelFlag", passengerCommon.travelFlag);
        map.put("couponStatus", TextHelper.emptyIfBlank(passengerCommon.couponstatus));
        map.put("flightModel", TextHelper.emptyIfBlank(passengerCommon.planeStyle));//机型
        map.put("convert", "1");

        String sur_name = TextHelper.emptyIfBlank(passengerCommon.sur_name);
        String given_name = TextHelper.emptyIfBlank(passengerCommon.given_name);
        String passengerName;
        // If either part contains a character in the range checked above, the parts are joined
        // directly; otherwise a slash separates them, so "SMITH" and "JOHN" give "SMITH/JOHN".
        if (containsChinese(sur_name) || containsChinese(given_name)) {//中文显示ID+GivenID
            passengerName = sur_name + given_name;
        } else {//英文显示ID+"/"+GivenID
            passengerName = sur_name + "/" + given_name;
        }
        map.put("passengerName", passengerName);

        map.put("trvlType", TextHelper.emptyIfBlank(passengerCommon.trvlType));
        Flowable<JSONObject> flowable;
        // Ticket-special passengers carry full carrier data in their TicketSeatModel and are
        // queried by PNR; all others go to the paid seat endpoint with carrier data derived from
        // the model.
        if(passengerCommon.isTicketSpecial()) {
            TicketSeatModel ticketSeat = passengerCommon.getTicketSeatModel();
            map.put("pnr", ticketSeat.getPnr());
            map.put("operatingCarrierAirlineId", ticketSeat.getOperatingCarrierAirlineId());
            map.put("operatingCarrierFlightNumber", ticketSeat.getOperatingCarrierFlightNumber());
            map.put("marketingCarrierAirlineId", ticketSeat.getMarketingCarrierAirlineId());
            map.put("marketingCarrierFlightNumber", ticketSeat.getMarketingCarrierFlightNumber());
            // carrFlightNo is the operating airline id followed directly by its flight number.
            map.put("carrFlightNo", ticketSeat.getOperatingCarrierAirlineId() + ticketSeat.getOperatingCarrierFlightNumber());
            flowable = ServiceApi.getInstance().querySeatImgByPnr(map);
        } else {
            String carrNo = "";
            String fltNo = "";
            map.put("pnr", "");
            // Carrier and flight number are derived only when no operating carrier id is set;
            // otherwise both stay empty in the request. Example: airline code "XY" with flight
            // "XY1234" gives flight number "1234" and carrFlightNo "XY1234", while flight "1234"
            // is kept as is.
            if (StringUtils.isEmptyOrNull(passengerCommon.operatingCarrierAirlineId)) {
                carrNo = passengerCommon.airlinecode;
                // replaceFirst treats the airline code as a regular expression; if startsWith or
                // replaceFirst throws, for example on a null airline code, the raw flight number
                // is used.
                try {
                    if (passengerCommon.flightNum.startsWith(carrNo)) {
                        fltNo = passengerCommon.flightNum.replaceFirst(passengerCommon.airlinecode, "");
                    } else {
                        fltNo = passengerCommon.flightNum;
                    }
                } catch (Exception e) {
                    fltNo = passengerCommon.flightNum;
                }
            }
            map.put("operatingCarrierAirlineId", carrNo);
            map.put("operatingCarrierFlightNumber", fltNo);
            map.put("marketingCarrierAirlineId", carrNo);
            map.put("marketingCarrierFlightNumber", fltNo);
            map.put("carrFlightNo", carrNo + fltNo);
            flowable = ServiceApi.getInstance().queryPaySelSeatClasses(map);
        }
        // The request runs on the io scheduler and is observed on the main thread; it is stopped
        // on the view's destroy event, and replies rejected by ResponseValidator never reach
        // handleResult.
        addSubscription(flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onRequestStart(disposable))
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .doFinally(() -> onRequestFinish())
                .filter(new ResponseValidator<JSONObject>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject jsonObj) {
                        if (!isViewAttached()) {
                            return;
                        }
                        //先判断是否是开放选座航班
                        if (TextHelper.isBlankOrNull(jsonObj.optString("orderDetailFlag")) || "0".equals(jsonObj.optString("orderDetailFlag"))) {
                            String isShared = "";
                            // For ticket-special passengers the shared-flight flag comes from the
                            // ticket model rather than from the reply.
                            if(passengerCommon.isTicketSpecial()) {
                                isShared = passengerCommon.getTicketSeatModel().getIsShared();
                            } else {
                                isShared = jsonObj.optString("isShared");
                            }
                            // ifPlaneType "Y" means the reply carries a seat map; any other value
                            // is treated as a premium seat offer, and the whole reply is parsed as
                            // one bean.
                            if ("Y".equals(jsonObj.optString("ifPlaneType"))) {
                                //座位信息
                                ArrayList<SeatWrapModel> seatList = JsonUtils.parseArrayList(jsonObj.optString("seatList"), SeatWrapModel.class);
                                //自由选付费座位信息
                                List<SeatChoseNewRule> ruleList = JsonUtils.parseArrayList(jsonObj.optString("ruleSeats"), SeatChoseNewRule.class);
                                //座位说明信息
                                List<SeatLegendModel> startList = new ArrayList<>();
                                // The legend always starts with four fixed states, followed by one
                                // paid entry per rule carrying its price, mileage and color; two
                                // rules give six entries.
                                startList.add(new SeatLegendModel(view.getResources().getString(R.string.seat_info_1), "CURRENT_SELECT"));
                                startList.add(new SeatLegendModel(view.getResources().getString(R.string.seat_info_5), "UN_FREE_SELECT"));
                                startList.add(new SeatLegendModel(view.getResources().getString(R.string.seat_info_7), "HAS_BEEN_SELECT"));
                                startList.add(new SeatLegendModel(view.getResources().getString(R.string.seat_info_3), "NOT_SELECT"));
                                for (SeatChoseNewRule model : ruleList) {
                                    startList.add(new SeatLegendModel(model.price,
                                            model.mileage,
                                            "UN_PAY_SELECT",
                                            model.hexSeatColor));
                                }
                                TicketInfoBean ticketInfoBean = JsonUtils.parseObject(jsonObj.optString("ticketInfo"), TicketInfoBean.class);
                                String uuid = jsonObj.optString("uuid");
                                // preCheckFlag is passed as true only when it equals "1".
                                view.showFlightSeats(seatList, startList, ticketInfoBean, uuid, "1".equals(jsonObj.optString("preCheckFlag")), jsonObj.optString("payMentMode"), jsonObj.optString("brRefundMsg"), isShared);
                            } else {
                                // The reply is serialized back to a string so JsonUtils can map
                                // the whole object onto OptionalServiceBean.
                                OptionalServiceBean optionalService = JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(jsonObj), OptionalServiceBean.class);
                                view.showPremiumSeats(optionalService, "1".equals(jsonObj.optString("preCheckFlag")), jsonObj.optString("payMentMode"), jsonObj.optString("brRefundMsg"), isShared);
                            }
                        } else if ("1".equals(jsonObj.optString("orderDetailFlag"))) {
                            String res = jsonObj.optString("orderDetail");
                            // orderDetail is itself a JSON string; its registerNumber is converted
                            // with toSafeString before being shown.
                            Map<String, Object> carMap = JsonUtils.parseMap(res);
                            String vehicleNo = StringUtils2.toSafeString(carMap.get("registerNumber"));
                            view.showOrderDetails(vehicleNo);
                        }
                    }
                }));
    }

    public void setEnabled(boolean b) {
        isEnable = b;
    }

    /**
     * Each call restarts the 250 ms debounce window, so only the last call in a burst expands the
     * sheet.
     */
    public void triggerRefresh() {
        debounceSubject.onNext(1);
    }
}
