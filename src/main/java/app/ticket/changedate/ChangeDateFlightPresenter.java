/*
 * Presenter for picking a new flight on a date change. It builds the pickable date strip,
 * revalidates the chosen trip, queries flights for it, and starts the booking screen.
 * revalidateChangeDate and queryChangeFlights send the same trip-derived request map, each through
 * its own Rx chain, and report back only while the view is attached. goRctOrder runs after a
 * flight has been stored on the coupon and hands the model to ChangeDateBookActivity.
 */
package app.ticket.changedate;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateBookActivity;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateSelectDateModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Flowable;
import org.reactivestreams.Subscription;
import org.json.JSONObject;

import contract.ChangeDateFlightView;

public class ChangeDateFlightPresenter extends BaseRequestPresenter<ChangeDateFlightView> {

    /**
     * Dates are stepped in whole milliseconds from min, so each entry keeps min's time of day;
     * only date and weekday are shown, and ticketCount starts empty.
     */
    public List<ChangeDateSelectDateModel> buildDateOptions(Context context, String selectedDate, String minDate, String maxDate) {
        List<ChangeDateSelectDateModel> list = new ArrayList<>();
        Date selected = DateUtils.parseDateOrNow(selectedDate);
        // one week before and after the selected date
        Date min = new Date(selected.getTime() - 604800000L);
        // 604800000 ms is 7 days of 86400000 ms, giving a 15-day window centred on the selected
        // date.
        Date max = new Date(selected.getTime() + 604800000L);
        // A minDate later than the window start narrows it; an earlier minDate is ignored. maxDate
        // works the same way from the other side.
        if (DateUtils.parseDateOrNow(minDate).getTime() >= min.getTime()) {
            min = DateUtils.parseDateOrNow(minDate);
        }
        if (DateUtils.parseDateOrNow(maxDate).getTime() <= max.getTime()) {
            max = DateUtils.parseDateOrNow(maxDate);
        }

        String[] weekdays = context.getResources().getStringArray(R.array.week_name2);
        // At most 15 entries, one per day from min. Example: with max clamped to selected+2 days,
        // min is selected−7 days, so i runs 0..9 and i=10 breaks, giving 10 entries.
        for (int i = 0; i < 15; i++) {
            if (min.getTime() + 86400000L * i > max.getTime()) {
                break;
            }
            ChangeDateSelectDateModel model = new ChangeDateSelectDateModel();
            Date date = new Date(min.getTime() + 86400000L * i);
            model.setDate(DateUtils.formatDate(date));
            model.setWeek(DateUtils.getWeekdayFromDate(date, context, weekdays));
            model.setTicketCount("");
            list.add(model);
        }
        return list;
    }

    /**
     * Uses getTicketImageBean with false, unlike DrateVelPresenter.checkChangeDate, which passes
     * true.
     */
    public void revalidateChangeDate(ChangeDateTravelModel changeDateTravelModel, int currentTrip) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ticketImageBean", changeDateTravelModel.getTicketImageBean(currentTrip, false));
        map.put("ifUPG", TextHelper.emptyIfBlank(changeDateTravelModel.getIfUPG()));
        // putAll runs after the explicit puts, so any ticketImageBean or ifUPG key returned by
        // getFlightInfo overwrites them.
        map.putAll(changeDateTravelModel.getFlightInfo(currentTrip));
        // compose(this) applies the presenter's own transformer, and ResponseValidator drops
        // responses it rejects before handleResult sees them.
        addSubscription(ServiceApi.getInstance().queryTicketRevalidationTime(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            ChangeDateRevalidationModel changeDateRevalidationModel = JsonUtils.parseObject(jsonObject.optString("msg"), ChangeDateRevalidationModel.class);
                            view.onRevalidationResult(changeDateRevalidationModel);
                        }
                    }
                }));
    }

    /**
     * Builds a zero-priced check-price entry from the flight already stored on the coupon and
     * opens the booking screen. The coupon must hold a flight bean with at least one segment;
     * otherwise the get(0) chain throws before anything starts.
     */
    public void goRctOrder(Context context, ChangeDateTravelModel changeDateTravelModel, int currentTrip) {
        LogUtils2.log("goRctOrder");
        ChangeDateCheckPriceModel changeDateCheckPriceModel = new ChangeDateCheckPriceModel();
        FlightInfomationListBean flightInfomationListBean = changeDateTravelModel.getTicketCouponList().get(currentTrip).getFlightInfomationListBean();
        changeDateCheckPriceModel.setSolutionType(flightInfomationListBean.getFlightSegmentList().get(0).getSolutionType());
        changeDateCheckPriceModel.setSerialNo(flightInfomationListBean.getSerialNo());
        changeDateCheckPriceModel.setReissueFee("0");
        changeDateCheckPriceModel.setDifferFare("0");
        changeDateCheckPriceModel.setTotalPrice("0");
        changeDateCheckPriceModel.setMileage("");
        // Marks the coupon as a chosen change date before the model is handed to the booking
        // screen, so that screen receives the flag.
        changeDateTravelModel.getTicketCouponList().get(currentTrip).setIsSelectChangeDate("Y");
        ChangeDateBookActivity.start(context, changeDateTravelModel, changeDateCheckPriceModel, null, currentTrip);
    }

    /**
     * The request also carries the coupon's changeDate as selectDate, with blank values sent as
     * empty via emptyIfBlank.
     */
    public void queryChangeFlights(ChangeDateTravelModel changeDateTravelModel, ChangeDateRevalidationModel changeDateRevalidationModel, int currentTrip) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ticketImageBean", changeDateTravelModel.getTicketImageBean(currentTrip, false));
        map.putAll(changeDateTravelModel.getFlightInfo(currentTrip));
        map.put("selectDate", TextHelper.emptyIfBlank(changeDateTravelModel.getTicketCouponList().get(currentTrip).getChangeDate()));
        map.put("ifUPG", TextHelper.emptyIfBlank(changeDateTravelModel.getIfUPG()));

        Flowable<JSONObject> flowable;
        // The revalidation result's quick flag decides the endpoint; both return the same JSON
        // shape, and the same handler parses it.
        if (changeDateRevalidationModel.isQuickFlag()) {
            flowable = ServiceApi.getInstance().quickQueryFlights(map);
        } else {
            flowable = ServiceApi.getInstance().queryFlights(map);
        }

        // The chain switches to the main thread before the loading hooks and handleResult run. The
        // loading indicator shows on subscribe, and doFinally hides it whether the query
        // completes, fails or is cancelled. createCall ties the request to the view's DESTROY
        // event.
        addSubscription((Disposable) flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> showLoading(subscription))
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .doFinally(() -> hideLoading())
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            ChangeDateFlightModel changeDateFlightModel = JsonUtils.parseObject(jsonObject.optString("msg"), ChangeDateFlightModel.class);
                            view.onFlightInfoLoaded(changeDateFlightModel);
                            // The travel tip is read from the top-level response field, not from
                            // inside msg, and is shown after the flight list.
                            TicketTravelTipModel ticketTravelTipModel = JsonUtils.fromJson(jsonObject.optString("travelTip"), TicketTravelTipModel.class);
                            view.showTravelTips(ticketTravelTipModel);
                        }
                    }
                })
        );
    }

    /**
     * Both loading hooks check attachment, since they may fire after the view has gone.
     */
    private void showLoading(Subscription subscription) throws Exception {
        if (isViewAttached()) view.showLoading();
    }

    private void hideLoading() throws Exception {
        if (isViewAttached()) view.hideLoading();
    }
}
