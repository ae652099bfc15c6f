/*
 * Supports a date-change screen with a selectable window of days and two requests whose results go
 * to the attached TravelTipView. buildDateOptions yields up to fifteen consecutive days around the
 * current date, clipped to the minimum and maximum dates. queryAvailableFlights takes route, date
 * and cabin from the first passenger's first segment, shows loading around the call and hands the
 * parsed flight list and travel tip to the view. queryFlightPrice then posts the chosen flight and
 * cabin ids and returns the parsed price together with that flight. Both requests read the user
 * identity from UserSession and register their streams through addSubscription.
 */
package app.changedate;

import android.content.Context;

import app.api.ServiceApi;
import org.reactivestreams.Subscription;
import app.lifecycle.ActivityLifecycleEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import io.reactivex.schedulers.Schedulers;
import app.user.UserSession;

import talrarix.view.contract.TravelTipView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.ChangeDateSelectDateModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDatePriceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChangeDatePresenter extends BaseRequestPresenter<TravelTipView> {

    public ChangeDatePresenter() {
    }


    /**
     * Days run from the later of currentDate minus seven days and minDate to the earlier of
     * currentDate plus seven days and maxDate. For example, current 10th, min 12th, max 30th gives
     * begin 12th and end 17th, so six items for the 12th to the 17th. If minDate falls after the
     * end, the list is empty.
     */
    public List<ChangeDateSelectDateModel> buildDateOptions(Context context, String currentDate, String minDate, String maxDate) {
        List<ChangeDateSelectDateModel> dataList = new ArrayList<>();
        Date currentDateTmp = DateUtils.parseDateOrNow(currentDate);

        // 以当前日期为中心，前后各7天作为显示区间的头尾
        Date beginModel = new Date(currentDateTmp.getTime() - 7 * 24 * 60 * 60 * 1000L);
        Date endModel = new Date(currentDateTmp.getTime() + 7 * 24 * 60 * 60 * 1000L);

        // 区间限制在最早和最晚日期之内
        if (DateUtils.parseDateOrNow(minDate).getTime() >= beginModel.getTime()) {
            beginModel = DateUtils.parseDateOrNow(minDate);
        }
        if (DateUtils.parseDateOrNow(maxDate).getTime() <= endModel.getTime()) {
            endModel = DateUtils.parseDateOrNow(maxDate);
        }

        // The weekday labels are loaded once and reused for each generated day.
        String[] weekArray = context.getResources().getStringArray(R.array.week);

        // 最多生成15天
        for (int i = 0; i < 15; i++) {

            // The loop stops at the first day past endModel. The 1000L literal keeps the
            // millisecond product in long, so larger offsets do not overflow int.
            if ((beginModel.getTime()) + (i * 24 * 60 * 60 * 1000L) > endModel.getTime()) {
                break;
            }

            ChangeDateSelectDateModel item = new ChangeDateSelectDateModel();
            Date date = new Date((beginModel.getTime()) + (i * 24 * 60 * 60 * 1000L));
            item.setDate(DateUtils.formatDate(date));
            item.setWeek(DateUtils.getWeekdayFromDate(date, context, weekArray));

            // Every day starts with an empty ticket count string rather than null.
            item.setTicketCount("");
            dataList.add(item);
        }

        return dataList;
    }

    /**
     * An empty passenger list, or an empty segment list on the first passenger, makes get(0) throw
     * before any request is built. Airport codes and changeCabin are put as-is, while the other
     * text fields pass through StringUtils2.emptyIfBlank.
     */
    public void queryAvailableFlights(MileageChangeDateAvailabilityModel dataModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        params.put("changeTicketToken", StringUtils2.emptyIfBlank(dataModel.getToken()));
        params.put("departureAirportCode", dataModel.getPassenger().get(0).getSegment().get(0).getDepInfo().getAirport());
        params.put("arrivalAirportCode", dataModel.getPassenger().get(0).getSegment().get(0).getArriInfo().getAirport());
        params.put("depDate", StringUtils2.emptyIfBlank(dataModel.getPassenger().get(0).getSegment().get(0).getChangeDate()));
        params.put("jfptOrderNo", StringUtils2.emptyIfBlank(dataModel.getJfptOrderNo()));
        params.put("registerNumber", StringUtils2.emptyIfBlank(dataModel.getRegisterNumber()));
        params.put("changeCabin", dataModel.getPassenger().get(0).getSegment().get(0).getClassCode());

        // There is one entry per segment of the first passenger. Two segments give [{segmentId:
        // s1, passengerId: p}, {segmentId: s2, passengerId: p}].
        List<Map<String, String>> ticketNoList = new ArrayList<>();
        for (int i = 0; i < dataModel.getPassenger().get(0).getSegment().size(); i++) {
            Map<String, String> ticketNoParams = new HashMap<>();
            ticketNoParams.put("segmentId", dataModel.getPassenger().get(0).getSegment().get(i).getId());
            ticketNoParams.put("passengerId", dataModel.getPassenger().get(0).getId());
            ticketNoList.add(ticketNoParams);
        }
        params.put("passengerSegments", ticketNoList);

        // The call runs on the io scheduler and results arrive on the main thread. Loading is
        // shown on subscribe, the view's transformer for ActivityLifecycleEvent.DESTROY is
        // composed in, and doFinally hides loading however the stream ends. Responses rejected by
        // ResponseValidator never reach handleResult.
        addSubscription(ServiceApi.getInstance().doChangeSearchFlight(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::beginLoading)
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .doFinally(this::endLoading)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject result) {
                        // This is checked again because the response can arrive after the view has
                        // detached.
                        if (isViewAttached()) {
                            // flightInfos and travelTip are read from the result as JSON strings
                            // and parsed separately into their models.
                            view.showFlightList(JsonUtils.parseArrayList(result.optString("flightInfos"), MileageChangeDateFlightModel.class));
                            view.showTravelTip(JsonUtils.fromJson(result.optString("travelTip"), TicketTravelTipModel.class));
                        }
                    }
                }));
    }

    /**
     * The flight is final so the callback can pass the same object back with its price. No
     * beginLoading or endLoading is attached here, and flight.getCabin() must be non-null.
     */
    public void queryFlightPrice(final MileageChangeDateFlightModel flight, MileageChangeDateAvailabilityModel dataModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        params.put("changeTicketToken", StringUtils2.emptyIfBlank(dataModel.getToken()));
        params.put("jfptOrderNo", StringUtils2.emptyIfBlank(dataModel.getJfptOrderNo()));
        params.put("registerNumber", StringUtils2.emptyIfBlank(dataModel.getRegisterNumber()));
        params.put("flightId", StringUtils2.emptyIfBlank(flight.getId()));
        params.put("cabinId", StringUtils2.emptyIfBlank(flight.getCabin().getId()));

        addSubscription(ServiceApi.getInstance().queryChangePrice(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        if (isViewAttached()) {
                            view.showPriceDetail(flight, JsonUtils.parseObject(result.optString("priceInfo"), MileageChangeDatePriceModel.class));
                        }
                    }
                }));
    }

    /**
     * The signature matches the consumer doOnSubscribe expects.
     */
    private void beginLoading(Subscription d) throws Exception {
        if (isViewAttached()) {
            view.showLoading();
        }
    }

    /**
     * Through doFinally this pairs with beginLoading, so loading is hidden after success, error or
     * disposal.
     */
    private void endLoading() throws Exception {
        if (isViewAttached()) {
            view.hideLoading4();
        }
    }


}
