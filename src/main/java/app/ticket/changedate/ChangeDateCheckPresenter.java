/*
 * Builds request maps from a ChangeDateTravelModel and sends three change-date calls: a
 * revalidation-time query, a cabin and upgrade options query, and a price check. Each call passes
 * the parsed "msg" payload to the attached ChangeDateCabinView. Every request is registered
 * through addSubscription, and every result handler first checks isViewAttached, so a detached
 * view receives nothing. checkPrice relies on buildCheckPricePassengers, which turns each coupon
 * into a flat map. Coupons marked for change take their values from the newly chosen flight
 * segment and cabin fee, and the rest keep their original fields. The instance initializer adds
 * title 01020004 to the headers given to ResponseValidator in revalidateTicket and checkPrice, and
 * onErrorCode turns that title into a check result with a message.
 */
package app.ticket.changedate;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.ChangeDateCabinModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.changedate.TaxesFeesListBean;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import org.reactivestreams.Subscription;
import org.json.JSONObject;

import contract.ChangeDateCabinView;

public class ChangeDateCheckPresenter extends BaseRequestPresenter<ChangeDateCabinView> {

    {
        // Registers title 01020004 in the inherited headers map. The headers-based validators in
        // revalidateTicket and checkPrice receive this map, and onErrorCode handles the same
        // title.
        headers.put("01020004", "01020004");
    }

    /**
     * Produces one map per coupon for the checkPricingCouponBeans field. It first adds one map for
     * each entry of getMoreTicketCouponList when that list is non-empty, then one for each entry
     * of getTicketCouponList in order. For example, two extra coupons and two main coupons give
     * four maps, with the extras first. getTicketCouponList is iterated without a null check, so
     * it must not be null.
     */
    private List<Map<String, Object>> buildCheckPricePassengers(ChangeDateTravelModel model) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (model.getMoreTicketCouponList() != null && model.getMoreTicketCouponList().size() > 0) {
            for (TicketCouponListBean moreTicketCouponList : model.getMoreTicketCouponList()) {
                Map<String, Object> couponMap = buildCouponMap(moreTicketCouponList);
                list.add(couponMap);
            }
        }
        for (TicketCouponListBean couponListBean : model.getTicketCouponList()) {
            // A coupon whose isSelectChangeDate is exactly "Y" is described by its new selection:
            // the first segment of its FlightInfomationListBean and the first CabinFeeInfo entry
            // of its ChangeDateCabinModel, so both lists need at least one element. Any other
            // value, null included, goes to buildCouponMap with the coupon's original data.
            if ("Y".equals(couponListBean.getIsSelectChangeDate())) {
                Map<String, Object> itemMap = new HashMap<>();
                FlightInfomationListBean.FlightSegmentListBean segmentListBean = couponListBean.getFlightInfomationListBean().getFlightSegmentList().get(0);
                itemMap.put("departureAirport", StringUtils2.emptyIfBlank(segmentListBean.getFlightDep()));
                itemMap.put("departureDate", StringUtils2.emptyIfBlank(segmentListBean.getFlightDepdatePlan()));
                itemMap.put("departureTime", StringUtils2.emptyIfBlank(segmentListBean.getFlightDeptimePlan()));
                itemMap.put("arrivalAirport", StringUtils2.emptyIfBlank(segmentListBean.getFlightArr()));
                itemMap.put("arrivalDate", StringUtils2.emptyIfBlank(segmentListBean.getFlightArrdatePlan()));
                itemMap.put("arrivalTime", StringUtils2.emptyIfBlank(segmentListBean.getFlightArrtimePlan()));
                itemMap.put("flightNumber", StringUtils2.emptyIfBlank(segmentListBean.getFlightNo()));
                itemMap.put("airlineCode", StringUtils2.emptyIfBlank(segmentListBean.getFlightCompany()));
                itemMap.put("cabin", StringUtils2.emptyIfBlank(couponListBean.getChangeDateCabinModel().getCabinClass()));
                itemMap.put("equipment", StringUtils2.emptyIfBlank(segmentListBean.getFlightModel()));
                ChangeDateCabinModel.CabinFeeInfoBean cabinFeeInfoBean = couponListBean.getChangeDateCabinModel().getCabinFeeInfo().get(0);
                itemMap.put("reissueFee", StringUtils2.emptyIfBlank(cabinFeeInfoBean.getCabinCounterFee()));
                itemMap.put("differFare", StringUtils2.emptyIfBlank(cabinFeeInfoBean.getCabinDifFee()));
                itemMap.put("searchId", StringUtils2.emptyIfBlank(segmentListBean.getSearchId()));
                // changeState "Y" marks the entry as changed, where buildCouponMap writes "N".
                // Counts and fees are sent as strings, not numbers.
                itemMap.put("changeState", "Y");
                itemMap.put("numberOfStops", String.valueOf(0));
                itemMap.put("equipment", "");
                // cnFee and yqFee start at "0" and are replaced below only when a tax entry of the
                // matching type exists.
                itemMap.put("cnFee", String.valueOf(0));
                itemMap.put("yqFee", String.valueOf(0));
                itemMap.put("solutionType", StringUtils2.emptyIfBlank(cabinFeeInfoBean.getSolutionType()));
                itemMap.put("couponNumber", StringUtils2.emptyIfBlank(couponListBean.getCouponNumber()));

                List<TaxesFeesListBean> taxesFeesListBean = couponListBean.getTaxesFeesListBean();
                if (taxesFeesListBean != null) {
                    // Checks every tax entry. If several entries share a type, the last price
                    // wins, and types other than CN and YQ are ignored. For example, entries CN 50
                    // and YQ 20 give cnFee "50" and yqFee "20".
                    for (TaxesFeesListBean feesListBean : taxesFeesListBean) {
                        if ("CN".equals(feesListBean.getTaxFeeType())) {
                            itemMap.put("cnFee", StringUtils2.emptyIfBlank(feesListBean.getTaxFeePrice()));
                        }
                        if ("YQ".equals(feesListBean.getTaxFeeType())) {
                            itemMap.put("yqFee", StringUtils2.emptyIfBlank(feesListBean.getTaxFeePrice()));
                        }
                    }
                } else {
                    // With no tax list, both fees stay "0", the same as the defaults set above.
                    itemMap.put("cnFee", "0");
                    itemMap.put("yqFee", "0");
                }
                list.add(itemMap);
            } else {
                Map<String, Object> couponMap = buildCouponMap(couponListBean);
                list.add(couponMap);
            }
        }
        return list;
    }

    /**
     * Describes an unchanged coupon from its own departure, arrival, cabin and carrier fields,
     * with changeState "N", zero fees and an empty solutionType. Only searchId goes through
     * emptyIfBlank; the other getters are stored as they return, null included.
     */
    private HashMap<String, Object> buildCouponMap(TicketCouponListBean couponListBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponNumber", couponListBean.getCouponNumber());
        map.put("departureAirport", couponListBean.getDepartureAirportCode());
        map.put("departureDate", couponListBean.getDepartureDate());
        map.put("departureTime", couponListBean.getDepartureTime());
        map.put("arrivalAirport", couponListBean.getArrivalAirportCode());
        map.put("arrivalDate", couponListBean.getArrivalDate());
        map.put("arrivalTime", couponListBean.getArrivalTime());
        map.put("cabin", couponListBean.getClassOfService());
        map.put("flightNumber", couponListBean.getCarrierFlightNumber());
        map.put("airlineCode", couponListBean.getCarrierAirlineCode());
        map.put("searchId", StringUtils2.emptyIfBlank(couponListBean.getSearchId()));
        map.put("reissueFee", "0");
        map.put("differFare", "0");
        map.put("changeState", "N");
        map.put("equipment", "");
        map.put("numberOfStops", String.valueOf(0));
        map.put("cnFee", String.valueOf(0));
        map.put("yqFee", String.valueOf(0));
        map.put("solutionType", "");
        return map;
    }

    private void onCheckError(Subscription disposable) throws Exception {
        if (isViewAttached()) {
            view.showCheckError();
        }
    }

    /**
     * Called from doFinally in queryUpgradeOptions, so it runs after completion, error or
     * cancellation. The view is updated only while it is attached.
     */
    private void onCheckComplete() throws Exception {
        if (isViewAttached()) {
            view.showCheckComplete();
        }
    }

    /**
     * Builds the map from the ticket image bean of coupon i, every entry of getFlightInfo(i), and
     * ifUPG. Because putAll runs after the first put, a "ticketImageBean" key in the flight info
     * map would replace the bean.
     */
    public void revalidateTicket(ChangeDateTravelModel model, int i) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("ticketImageBean", model.getTicketImageBean(i, false));
        maps.putAll(model.getFlightInfo(i));
        maps.put("ifUPG", StringUtils2.emptyIfBlank(model.getIfUPG()));
        addSubscription(
                ServiceApi.getInstance().queryTicketRevalidationTime(maps)
                        .compose(this)
                        .filter(new ResponseValidator<>(view, this, headers))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject jsonObject) {
                                if (isViewAttached()) {
                                    // msg is read with optString, so a missing field is passed to
                                    // the parser as an empty string rather than throwing.
                                    ChangeDateRevalidationModel revalidationModel = JsonUtils.parseObject(jsonObject.optString("msg"), ChangeDateRevalidationModel.class);
                                    view.showRevalidation(revalidationModel);
                                }
                            }
                        })
        );
    }

    /**
     * Asks for cabin options for the coupon at position, using its first new flight segment
     * together with its original route, date and class. showNoticeList only decides whether
     * preSolutionType is filled from the other coupon's chosen solution. The request always
     * describes one adult and no children, priced from the first fare group's base fare.
     */
    public void queryUpgradeOptions(int position, ChangeDateTravelModel travelModel, boolean showNoticeList) {
        LogUtils2.i("noFirstChangeDate:" + showNoticeList);
        HashMap<String, Object> maps = new HashMap<>();
        TicketCouponListBean oldBean = travelModel.getTicketCouponList().get(position);
        FlightInfomationListBean infomationListBean = oldBean.getFlightInfomationListBean();
        FlightInfomationListBean.FlightSegmentListBean segmentListBean = infomationListBean.getFlightSegmentList().get(0);
        // Keeps the first five characters of the planned departure time, so "08:30:00" becomes
        // "08:30". The string must be at least five characters long, or substring throws.
        String oldTime = segmentListBean.getFlightDeptimePlan().substring(0, 5);
        String extValue = "";
        if (showNoticeList) {
            try {
                // 取另一航段已选舱位的方案类型
                int modifyPosition = position != 0 ? 0 : 1;
                // Position 0 reads coupon 1 and any other position reads coupon 0, which assumes
                // two coupons. Any exception, such as a missing coupon, cabin model or fee entry,
                // is swallowed and extValue stays empty.
                extValue = travelModel.getTicketCouponList().get(modifyPosition).getChangeDateCabinModel().getCabinFeeInfo().get(0).getSolutionType();
            } catch (Exception ignored) {
            }
        }
        maps.put("oldOrg", oldBean.getDepartureAirportCode());
        maps.put("oldDst", oldBean.getArrivalAirportCode());
        maps.put("takeOffTime", oldTime);
        maps.put("takeOffDate", segmentListBean.getFlightDepdatePlan());
        maps.put("childNum", String.valueOf(0));
        maps.put("dst", StringUtils2.emptyIfBlank(segmentListBean.getFlightArr()));
        maps.put("org", StringUtils2.emptyIfBlank(segmentListBean.getFlightDep()));
        maps.put("childTickets", new ArrayList<>());
        maps.put("flightId", StringUtils2.emptyIfBlank(infomationListBean.getFlightId()));
        // flightNo joins the carrier code and the flight number, so "XX" and "123" give "XX123".
        maps.put("flightNo", StringUtils2.emptyIfBlank(segmentListBean.getFlightCompany()) + StringUtils2.emptyIfBlank(segmentListBean.getFlightNo()));
        maps.put("preSolutionType", StringUtils2.emptyIfBlank(extValue));
        maps.put("searchId", StringUtils2.emptyIfBlank(segmentListBean.getSearchId()));
        maps.put("minChildTickets", new ArrayList<>());
        maps.put("minChildNum", String.valueOf(0));
        maps.put("airline", StringUtils2.emptyIfBlank(segmentListBean.getFlightCompany()));
        maps.put("catchId", StringUtils2.emptyIfBlank(infomationListBean.getCatchId()));
        maps.put("arrivedate", StringUtils2.emptyIfBlank(segmentListBean.getFlightArrdatePlan()));
        maps.put("isShared", StringUtils2.emptyIfBlank(segmentListBean.getIsShared()));
        maps.put("adultNum", "1");
        maps.put("classService", StringUtils2.emptyIfBlank(oldBean.getClassOfService()));
        // flag is "1" only when the emptyIfBlank result of getIsInter equals "Y"; every other
        // value gives "0".
        maps.put("flag", StringUtils2.emptyIfBlank(travelModel.getIsInter()).equals("Y") ? "1" : "0");
        maps.put("oldTakeOffDate", StringUtils2.emptyIfBlank(oldBean.getDepartureDate()));
        maps.put("agy", StringUtils2.emptyIfBlank(travelModel.getAgencyDataIATA()));
        maps.put("ticketIssueDate", StringUtils2.emptyIfBlank(travelModel.getTktIssueDate()));
        maps.put("txnId", StringUtils2.emptyIfBlank(oldBean.getTxnId()));
        List<Map<String, Object>> passengers = new ArrayList<>();
        Map<String, Object> passenger = new HashMap<>();
        passenger.put("price", StringUtils2.emptyIfBlank(travelModel.getFareGroupList().get(0).getBaseFareAmount()));
        passenger.put("ticketNo", StringUtils2.emptyIfBlank(travelModel.getTicketNumber()));
        passenger.put("revalidationNumber", StringUtils2.emptyIfBlank(travelModel.getRevalidationNumber()));
        passenger.put("specialState", StringUtils2.emptyIfBlank(oldBean.getSpecialState()));
        passenger.put("pnrNo", StringUtils2.emptyIfBlank(oldBean.getPnrNo()));
        passengers.add(passenger);
        maps.put("adultTickets", passengers);

        Flowable<JSONObject> flowable;
        // isZaldaRix takes precedence over isQuickFlag, and queryFlightCabins is the default. All
        // three endpoints receive the same map.
        if (travelModel.isZaldaRix()) {
            flowable = ServiceApi.getInstance().mileUpgCabins(maps);
        } else if (travelModel.isQuickFlag()) {
            flowable = ServiceApi.getInstance().quickQueryCabins(maps);
        } else {
            flowable = ServiceApi.getInstance().queryFlightCabins(maps);
        }

        // This chain sets its own threads: it subscribes on the io scheduler and observes on the
        // Android main thread. It binds to the view's DESTROY event through createCall and
        // validates without the headers map, so title 01020004 is not passed to this validator.
        addSubscription(
                flowable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> this.onCheckError(disposable))
                        .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                        .doFinally(() -> this.onCheckComplete())
                        .filter(new ResponseValidator<>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                            @Override
                            public void handleResult(JSONObject jsonObject) {
                                if (isViewAttached()) {
                                    // msg is parsed as a list of ChangeDateCabinModel and passed
                                    // on with the ifUseUpgCoupon and upgradeCouponMsg fields, each
                                    // read with optString.
                                    List<ChangeDateCabinModel> list = JsonUtils.parseArrayList(jsonObject.optString("msg"), ChangeDateCabinModel.class);
                                    String ifUseUpgCoupon = jsonObject.optString("ifUseUpgCoupon");
                                    String upgradeCouponMsg = jsonObject.optString("upgradeCouponMsg");
                                    view.showUpgradeOptions(list, ifUseUpgCoupon, upgradeCouponMsg);
                                }
                            }
                        })
        );
    }

    /**
     * The ticket number and passenger type come from the first cabin fee entry of the coupon at
     * position, and the total comes from the first fare group. The coupon list from
     * buildCheckPricePassengers covers every coupon, not only the one at position.
     */
    public void checkPrice(ChangeDateTravelModel travelModel, int position) {
        HashMap<String, Object> maps = new HashMap<>();
        ChangeDateCabinModel.CabinFeeInfoBean cabinFeeInfoBean = travelModel.getTicketCouponList().get(position).getChangeDateCabinModel().getCabinFeeInfo().get(0);
        maps.put("pnr", StringUtils2.emptyIfBlank(travelModel.getPnr()));
        maps.put("ticketNumber", StringUtils2.emptyIfBlank(cabinFeeInfoBean.getTicketNo()));
        maps.put("passengerType", StringUtils2.emptyIfBlank(cabinFeeInfoBean.getPassengerType()));
        maps.put("totalPrice", StringUtils2.emptyIfBlank(travelModel.getFareGroupList().get(0).getTotal()));
        maps.put("dutyCode", StringUtils2.emptyIfBlank(travelModel.getAgencyDataIATA()));

        List<Map<String, Object>> list = buildCheckPricePassengers(travelModel);
        maps.put("checkPricingCouponBeans", list);
        addSubscription(
                ServiceApi.getInstance().checkTicketRevalidationPrice(maps)
                        .compose(this)
                        .filter(new ResponseValidator<>(view, this, headers))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject jsonObject) {
                                if (isViewAttached()) {
                                    ChangeDateCheckPriceModel model = JsonUtils.parseObject(jsonObject.optString("msg"), ChangeDateCheckPriceModel.class);
                                    view.showCheckPrice(model);
                                }
                            }
                        })
        );
    }

    @Override
    public void onErrorCode(String title, JSONObject object) {
        if (!isViewAttached()) {
            return;
        }
        switch (title) {
            case "01020004":
                String message = object.optString("message");
                String msgStr = object.optString("msg");
                ChangeDateCheckPriceModel priceModel = JsonUtils.parseObject(msgStr, ChangeDateCheckPriceModel.class);
                view.showCheckResult(priceModel, message);
                break;
        }
    }
}
