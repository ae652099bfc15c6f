/*
 * Presenter for an upgrade booking screen. It builds request maps from a SpecialServiceInfoModel,
 * calls ServiceApi and drives UpgradeSeatView from the JSON replies, registering each call with
 * addSubscription. queryUpgradeSeats and queryUpgradePrice read the first entry of
 * special_model.upgradeInfoModel's available cabins, so that model must be set with at least one
 * cabin before they are called. queryUpgradePrice also reads couponMap entries that
 * UpgradeCouponPresenter.loadUpgradeCoupon merges in. The constructor puts two response codes into
 * headers, which go to the ResponseValidator filters, and onErrorCode decides what the view does
 * for those codes.
 */
package app.upgrade3;

import app.api.ServiceApi;
import app.config.AppState;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.observer.SafeObserver;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;

import com.talrarix.base.model.seat.SeatWrapModel;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;

import io.reactivex.schedulers.Schedulers;

import contract.UpgradeSeatView;

import io.reactivex.subjects.PublishSubject;

import org.reactivestreams.Subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UpgradeBookPresenter extends BaseRequestPresenter<UpgradeSeatView> {
    /**
     * Emits only as a trigger, and the values sent through it are ignored.
     */
    private PublishSubject<Object> refreshSubject = PublishSubject.create();

    @Override
    public void onErrorCode(String errorCode,JSONObject response){
        // "88888880" asks the user to confirm a seat choice, passing the message and the target
        // cabin name. "19101001" shows an alert and closes the screen. Any other code does nothing
        // here.
        switch (errorCode){
            case "88888880":
                String toCabin= response.optString("toCabinName");
                view.showSeatChoseConfirm(response.optString("msg"),toCabin);
                break;
            case "19101001":
                view.showAlertAndFinish(response.optString("msg"));
                break;
        }

    }
    public UpgradeBookPresenter() {
        // Throttling to 250 ms collapses a burst of refresh() calls into one view.expandBottomSheet()
        // call per window.
        refreshSubject.throttleFirst(250, TimeUnit.MILLISECONDS).compose(RxTransformers.defaultObservableTransformer()).subscribe(this::onRefreshTick);
        // response codes passed on to onErrorCode
        headers.put("88888880","88888880");
        headers.put("19101001","19101001");
    }

    private void onRefreshTick(Object o) throws Exception {
        // The check means a tick that arrives after the view detaches does not touch view.
        if (isViewAttached()) {
            view.expandBottomSheet();
        }
    }

    /**
     * Used only by queryUpgradeSeats through doOnSubscribe, and the Subscription argument is
     * ignored.
     */
    private void onRequestStart(Subscription d) throws Exception {
        if (isViewAttached()) {
            view.showLoading();
        }
    }

    /**
     * Runs through doFinally in queryUpgradeSeats, so it fires on completion, on error or on
     * disposal alike.
     */
    private void onRequestFinish() throws Exception {
        if (isViewAttached()) {
            view.showFlightInfo();
        }
    }

    /**
     * Looks up the order by special_model.registerNumber. This chain has no ResponseValidator
     * filter, so onNext checks the code itself.
     */
    public void queryUpgradeOrderStatus(SpecialServiceInfoModel<UpgradeBookModel> upgradeMode) {


        Map<String, Object> requests =
                new HashMap<String, Object>();
        requests.put("orderNum", upgradeMode.special_model.registerNumber);
        requests.put("lang", "zh_CN");
        requests.put("token", AppState.defaultCode);
        addSubscription(ServiceApi.getInstance().getOrderDetailByOrderNum(requests)
                .compose(this)
                .subscribeWith(new SafeObserver<JSONObject>() {
                    @Override
                    public void onNext(final JSONObject object) {
                        if ("00000000".equals(object.optString("code"))) {
                            JSONObject msg = object.optJSONObject("msg");
                            // Both conditions must hold: the code is "00000000" and orderStatus
                            // parses to 100. Any other reply, including status 101, falls through
                            // to showError with the top-level msg.
                            if (100 == Integer.parseInt(msg.optString("orderStatus"))) {
                                String upPrice = msg.optString("upPrice");
                                // This is a string comparison, so only "0" and "0.0" count as
                                // free. A value such as "0.00" still goes to openPayment.
                                if ("0.0".equals(upPrice) || "0".equals(upPrice)) {
                                    view.openRefulshOrder(upgradeMode);
                                } else {
                                    view.openPayment(upgradeMode);
                                }
                                return;
                            }
                        }
                        view.showError(object.optString("msg"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and stream errors show an empty message rather than a server
                        // text.
                        view.showError("");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    public void queryUpgradeInfo(SpecialServiceInfoModel<UpgradeBookModel> upgradeMode) {
        Map<String, Object> requests =
                new HashMap<String, Object>();
        requests.put("flightNumber", upgradeMode.special_model.flightnumber);
        // Every hyphen is removed from departure_date. queryUpgradeSeats instead sends
        // special_model.departuredate unchanged, and queryUpgradePrice sends departure_date as it
        // is.
        requests.put("flightDate", upgradeMode.departure_date.replaceAll("-", ""));
        requests.put("certType", upgradeMode.cert_type);
        requests.put("certNo", upgradeMode.cert_num);
        requests.put("ticketNumber", upgradeMode.ticket_num);
        requests.put("lang", "zh_CN");
        requests.put("token", AppState.defaultCode);

        addSubscription(ServiceApi.getInstance().qryPsrFltInfoByCert(requests)
                .compose(this)
                .filter(new ResponseValidator<JSONObject>(view, this,headers))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        try {
                            if (isViewAttached()) {
                                JSONObject msg = object.optJSONObject("msg");
                                JSONArray upgFltInfos = msg.optJSONArray("upgFltInfos");
                                // Only the first flight in upgFltInfos is used. A missing or empty
                                // array is caught below, and an error is shown.
                                UpgradeBookModel.UpgradeInfoModel infoModel = JsonUtils.parseObject(upgFltInfos.get(0).toString(), UpgradeBookModel.UpgradeInfoModel.class);
                                view.onUpgradeInfoLoaded(infoModel);
                            }
                        } catch (Exception e) {
                            if (isViewAttached()) {
                                view.showError("");
                            }
                        }

                    }
                }));


    }

    public void refresh() {
        refreshSubject.onNext(1);
    }

    public void queryUpgradeSeats(SpecialServiceInfoModel<UpgradeBookModel> upgradeMode) {
        Map<String, Object> requests =
                new HashMap<String, Object>();

        // The flight number is the airline code followed by the number, with each blank part
        // passed through emptyIfBlank first.
        requests.put("flightNO", StringUtils2.emptyIfBlank(upgradeMode.special_model.airlinecode) + StringUtils2.emptyIfBlank(upgradeMode.special_model.flightnumber));
        requests.put("flightDate", StringUtils2.emptyIfBlank(upgradeMode.special_model.departuredate));
        requests.put("org", StringUtils2.emptyIfBlank(upgradeMode.departure_code));
        requests.put("dst", StringUtils2.emptyIfBlank(upgradeMode.arrive_code));
        // This get(0) runs while the map is built, outside any try. An empty cabin list therefore
        // throws to the caller before any request is sent.
        requests.put("cabinType", upgradeMode.special_model.upgradeInfoModel.getAvailableCabins().get(0).getToCabin());
        requests.put("tKTNumber", StringUtils2.emptyIfBlank(upgradeMode.ticket_num));
        requests.put("oldCabin", StringUtils2.emptyIfBlank(upgradeMode.special_model.upgradeInfoModel.getOldCabin()));
        requests.put("oldSeat", StringUtils2.emptyIfBlank(upgradeMode.special_model.upgradeInfoModel.getOldSeat()));
        requests.put("convert", "1");
        requests.put("version", "1");
        // Unlike the other queries, this chain sets its schedulers itself instead of using
        // compose(this). It binds to the view's DESTROY event and adds the loading callbacks
        // before the validator filter.
        addSubscription(
                ServiceApi.getInstance().queryUpgSeatChart(requests)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> {
                            onRequestStart(d);
                        })
                        .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                        .doFinally(() -> {
                            onRequestFinish();
                        })
                        .filter(new ResponseValidator<JSONObject>(view, this,headers))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject object) {
                                try {
                                    if (isViewAttached()) {
                                        String seatAlert=object.optString("toCabinName");
                                        // The reply's isShared is stored on the shared model, so
                                        // the value persists after this call.
                                        upgradeMode.special_model.isShared=object.optString("isShared");
                                        // When ifPlaneType is "Y", seatList is parsed into
                                        // SeatWrapModel objects. Any other value sends the first
                                        // one or two raw seat objects to showSeatMaps.
                                        if("Y".equals(object.optString("ifPlaneType"))){
                                            JSONArray jsonArray = object.optJSONArray("seatList");
                                            // A non-null array goes through
                                            // NBSJSONArrayInstrumentation.toString. A null
                                            // seatList ends in the catch below.
                                            ArrayList<SeatWrapModel> seatList = JsonUtils.parseArrayList(!(jsonArray instanceof JSONArray) ? jsonArray.toString() : NBSJSONArrayInstrumentation.toString(jsonArray), SeatWrapModel.class);
                                            view.showSeatList(seatList,seatAlert);
                                        }else {
                                            JSONArray jsonArray = object.optJSONArray("seatList");
                                            if(jsonArray!=null){
                                                JSONObject firstSeat=jsonArray.getJSONObject(0);
                                                JSONObject secondSeat=null;
                                                // isNull is true for an index past the end, so a
                                                // one-element array gives a null secondSeat. An
                                                // empty array makes getJSONObject(0) throw.
                                                if(!jsonArray.isNull(1)){
                                                    secondSeat=jsonArray.getJSONObject(1);
                                                }
                                                view.showSeatMaps(firstSeat,secondSeat,seatAlert);
                                            }

                                        }

                                    }
                                } catch (Exception e) {
                                }

                            }
                        }));
    }

    public void queryUpgradePrice(SpecialServiceInfoModel<UpgradeBookModel> upgradeMode) {
        Map<String, Object> requests =
                new HashMap<String, Object>();
        // The price is the first available cabin's upPrice, the same cabin queryUpgradeSeats uses
        // for cabinType.
        requests.put("price", StringUtils2.emptyIfBlank(upgradeMode.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice()));
        requests.put("flightDate",upgradeMode.departure_date);
        requests.put("flightNumber",upgradeMode.special_model.airlinecode+upgradeMode.special_model.flightnumber);
        requests.put("departureAirport", upgradeMode.departure_code);
        requests.put("arrivalAirport", upgradeMode.arrive_code);
        // isInter and shareFlag come from couponMap, which loadUpgradeCoupon fills from the coupon
        // status reply.
        requests.put("internationalFlag", ObjectUtils.toSafeString(upgradeMode.special_model.couponMap.get("isInter")));
        requests.put("shareFlag", ObjectUtils.toSafeString(upgradeMode.special_model.couponMap.get("shareFlag")));
        requests.put("org_terminal", ObjectUtils.toSafeString(upgradeMode.departure_terminal));
        requests.put("dst_terminal", ObjectUtils.toSafeString(upgradeMode.arrive_terminal));


        addSubscription(ServiceApi.getInstance().upgradeMileageToCash(requests)
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        if (isViewAttached()) {
                            if (object != null && "00000000".equals(object.optString("code"))) {
                                // On success the mileage string is passed on. Any other reply, or
                                // a null object, still opens the confirm dialog, but with an empty
                                // string.
                                view.showUpgradeConfirm(object.optJSONObject("msg").optString("mileage"));
                                return;
                            }
                            view.showUpgradeConfirm("");
                        }
                    }
                }));
    }
}
