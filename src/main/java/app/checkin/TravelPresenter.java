/*
 * Builds request parameters for flight itinerary lookups and check-in calls, sends them through
 * ServiceApi as Rx streams registered with addSubscription, and passes the results to the attached
 * FlightListView. Both itinerary queries turn the reply into groups of segment maps through
 * parseResp. Each segment is then given city and airport descriptions, a date and weekday label, a
 * day difference and an optional backFlag before showFlightOptions receives the whole list. The
 * two check-in submitters build a travelList of per-segment string maps plus a connectStr, and
 * hand a validated reply to CheckInHelper. The result handlers cast view to Context, so the view
 * must be an Android Context.
 */
package app.checkin;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.ObservableEmitter;

import io.reactivex.Observable;

import android.content.Context;

import app.checkin.ui.FlightListView;

import app.checkin6.CheckInHelper;

import app.constants.AppConstants;

import app.lifecycle.ActivityLifecycleEvent;

import app.api.ServiceApi;

import app.net.BaseObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.net.RiskAlertRetryHandler;

import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;

import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import static com.zalnolia.talrarix.common.utils.StringUtils2.toSafeString;

/**
 * Presenter for the flight list screen, typed to FlightListView so that the inherited view field
 * and isViewAttached refer to that screen.
 */
public class TravelPresenter extends BaseRequestPresenter<FlightListView> {


    /**
     * 查询飞机信息列表
     *
     * @param passengerName 名称
     * @param certNO        证件号
     * @param flightNumber  航班号
     */
    public void queryTravelInfo(String passengerName, String certNO, String flightNumber, String mobile, String areaCode) {
        // passengerName must be non-null because replace is called on it, and every slash is
        // stripped, so "ZHANG/SAN" is sent as "ZHANGSAN"; the other values go into the map
        // unchanged, nulls included.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("version", "1");
        paramMap.put("mobileNO", mobile);
        paramMap.put("passengerName", passengerName.replace("/", ""));
        paramMap.put("areaCode", areaCode);
        paramMap.put("CertNO", certNO);
        paramMap.put("flightNum", flightNumber);
        // The presenter composes itself onto the stream, ResponseValidator drops any reply that
        // does not pass its check, parseTravelData converts the survivors, and doFinally runs
        // onTravelDataEmpty when the stream completes, fails or is disposed.
        addSubscription(ServiceApi.getInstance().getConnectTravelUnloginTwo(paramMap)
                .compose(this).filter(new ResponseValidator<>(view, "ZJC3"))
                .map(this::parseTravelData)
                .doFinally(this::onTravelDataEmpty)
                .subscribeWith(new BaseObserver<BaseResp<List<List<Map<String, Object>>>>>(view, false) {
                    @Override
                    public void handleResult(BaseResp<List<List<Map<String, Object>>>> result) {
                        // The result is decorated in place and shown only while a view is
                        // attached; if no view is attached, nothing happens and no refresh reset
                        // is made.
                        if (isViewAttached()) {
                            if (result != null && result.isRsultOk()) {
                                List<List<Map<String, Object>>> listResult = result.getResult();
                                // A successful reply with no groups is treated like a failed one:
                                // setFlightRefreshing(true) is called and showFlightOptions is
                                // skipped.
                                if (listResult == null || listResult.size() == 0) {
                                    view.setFlightRefreshing(true);
                                    return;
                                }
                                for (int i = 0; i < listResult.size(); i++) {
                                    List<Map<String, Object>> tmpList = listResult.get(i);
                                    for (int j = 0; j < tmpList.size(); j++) {
                                        Map<String, Object> map = tmpList.get(j);
                                        // Both the city and the airport description are looked up
                                        // from the same fromCity code, and likewise from toCity
                                        // below, so a single code yields two display strings.
                                        String from_city_desc = AppConfigHolder.getAppConfig().getCityDesc(toSafeString(map.get("fromCity")));
                                        String from_air_port_desc = AppConfigHolder.getAppConfig().getAirportDesc(toSafeString(map.get("fromCity")));
                                        String to_city_desc = AppConfigHolder.getAppConfig().getCityDesc(toSafeString(map.get("toCity")));
                                        String to_air_port_desc = AppConfigHolder.getAppConfig().getAirportDesc(toSafeString(map.get("toCity")));
                                        map.put("from_city_desc", from_city_desc);
                                        map.put("from_air_port_desc", from_air_port_desc);
                                        map.put("to_city_desc", to_city_desc);
                                        map.put("to_air_port_desc", to_air_port_desc);
                                        String tourDate = toSafeString(map.get("tourDate"));
                                        // The label joins the month-day text and the weekday text
                                        // for tourDate with one space, and both parts need the
                                        // view as a Context and its Resources.
                                        String weekString = DateUtils.formatMonthDay((Context) view, tourDate) + " " + DateUtils.getWeekdayText(tourDate, ((Context) view).getResources());
                                        map.put("week_string", weekString);
                                        String arriveDate = toSafeString(map.get("arriveDate"));
                                        // Stores the formatted day difference between departure
                                        // and arrival date, so an overnight segment can show a
                                        // different value from a same-day one.
                                        String indexString = DateUtils.formatDayDifference((Context) view, tourDate, arriveDate);
                                        map.put("days", indexString);
                                        // A non-blank transferT on a segment marks the following
                                        // segment of the same group with backFlag "back"; for a
                                        // group [A with transferT set, B], B is marked, while a
                                        // transfer on the last segment marks nothing because there
                                        // is no next entry.
                                        if (!TextHelper.isBlankOrNull(toSafeString(map.get("transferT")))) {
                                            if (tmpList.size() > j + 1) {
                                                tmpList.get(j + 1).put("backFlag", "back");
                                            }
                                        }
                                    }
                                }
                                // Attachment is checked again before the list is handed to the
                                // view.
                                if (isViewAttached()) {
                                    view.showFlightOptions(listResult);
                                }
                            } else {
                                view.setFlightRefreshing(true);
                            }
                        }
                    }

                    // The base observer handles the error first, then the refresh state is reset
                    // without checking whether a view is attached.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.setFlightRefreshing(true);
                    }
                }));
    }

    /**
     * optString returns an empty string for a missing key, so showFlightError always gets non-null
     * strings; it is called before the list is parsed and regardless of the response code.
     */
    private BaseResp<List<List<Map<String, Object>>>> parseTravelData(JSONObject jsonObject) throws Exception {
        String psrName = jsonObject.optString("psrName");
        String headPhoto = jsonObject.optString("headPhoto");
        if (isViewAttached()) {
            view.showFlightError(psrName, headPhoto);
        }
        return parseResp(jsonObject, "newTravelList");
    }

    /**
     * Because it is registered with doFinally, showFlightListEmpty is called after every
     * termination of the query, successful or not, and also on disposal.
     */
    private void onTravelDataEmpty() throws Exception {
        if (isViewAttached()) {
            view.showFlightListEmpty();
        }
    }

    /**
     * 解析响应中 key 对应的行程列表，解析失败时清空 code 和 msg
     */
    private BaseResp<List<List<Map<String, Object>>>> parseResp(JSONObject jsonObject, String key) {
        // The BaseResp is built from the whole reply, and the list under key is parsed only when
        // that response reports success, so a failed reply keeps a null result.
        BaseResp<List<List<Map<String, Object>>>> resp = new BaseResp<>(jsonObject);
        try {
            if (resp.isRsultOk()) {
                resp.setResult(JsonUtils.parseNestedMapList(jsonObject.optString(key)));
            }
            return resp;
        } catch (Exception e) {
            resp.setCode("");
            resp.setMsg("");
            return resp;
        }
    }

    /**
     * 查询飞机信息列表
     */
    public void queryTravelList(Map<String, Object> paramMap) {
        // Unlike queryTravelInfo, this chain sets its own threads, with the request on the io
        // scheduler and the results on the main thread. RiskAlertRetryHandler decides when an
        // error leads to resubscribing the request, and the stream is bound to the view's DESTROY
        // lifecycle event. No ResponseValidator filter is applied before parsing.
        addSubscription(ServiceApi.getInstance().getConnectTravelTwo(paramMap)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RiskAlertRetryHandler(view))
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .map(this::parseTravelDataRetry)
                .doFinally(this::onTravelDataEmptyRetry)
                .subscribeWith(new BaseObserver<BaseResp<List<List<Map<String, Object>>>>>(view, false) {
                    @Override
                    public void handleResult(BaseResp<List<List<Map<String, Object>>>> result) {
                        // Same decoration and display steps as in queryTravelInfo; an edit to one
                        // handler has to be copied to the other to keep both screens consistent.
                        if (isViewAttached()) {
                            if (result != null && result.isRsultOk()) {
                                List<List<Map<String, Object>>> listResult = result.getResult();
                                if (listResult == null || listResult.size() == 0) {
                                    view.setFlightRefreshing(true);
                                    return;
                                }
                                for (int i = 0; i < listResult.size(); i++) {
                                    List<Map<String, Object>> tmpList = listResult.get(i);
                                    for (int j = 0; j < tmpList.size(); j++) {
                                        Map<String, Object> map = tmpList.get(j);
                                        String from_city_desc = AppConfigHolder.getAppConfig().getCityDesc(toSafeString(map.get("fromCity")));
                                        String from_air_port_desc = AppConfigHolder.getAppConfig().getAirportDesc(toSafeString(map.get("fromCity")));
                                        String to_city_desc = AppConfigHolder.getAppConfig().getCityDesc(toSafeString(map.get("toCity")));
                                        String to_air_port_desc = AppConfigHolder.getAppConfig().getAirportDesc(toSafeString(map.get("toCity")));
                                        map.put("from_city_desc", from_city_desc);
                                        map.put("from_air_port_desc", from_air_port_desc);
                                        map.put("to_city_desc", to_city_desc);
                                        map.put("to_air_port_desc", to_air_port_desc);
                                        String tourDate = toSafeString(map.get("tourDate"));
                                        String weekString = DateUtils.formatMonthDay((Context) view, tourDate) + " " + DateUtils.getWeekdayText(tourDate, ((Context) view).getResources());
                                        map.put("week_string", weekString);
                                        String arriveDate = toSafeString(map.get("arriveDate"));
                                        String indexString = DateUtils.formatDayDifference((Context) view, tourDate, arriveDate);
                                        map.put("days", indexString);
                                        // Same transferT rule: only the immediately following
                                        // segment in the group receives backFlag "back".
                                        if (!TextHelper.isBlankOrNull(toSafeString(map.get("transferT")))) {
                                            if (tmpList.size() > j + 1) {
                                                tmpList.get(j + 1).put("backFlag", "back");
                                            }
                                        }
                                    }
                                }
                                if (isViewAttached()) {
                                    view.showFlightOptions(listResult);
                                }
                            } else {
                                view.setFlightRefreshing(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Resets the refresh state after any error, including one that is passed
                        // on after the retry handler gives up.
                        view.setFlightRefreshing(true);
                    }
                }));
    }

    /**
     * Same work as parseTravelData, kept as a separate method reference for the retrying list
     * query.
     */
    private BaseResp<List<List<Map<String, Object>>>> parseTravelDataRetry(JSONObject jsonObject) throws Exception {
        String psrName = jsonObject.optString("psrName");
        String headPhoto = jsonObject.optString("headPhoto");
        if (isViewAttached()) {
            view.showFlightError(psrName, headPhoto);
        }
        return parseResp(jsonObject, "newTravelList");
    }

    /**
     * Runs through doFinally of queryTravelList, so the empty state is requested on completion,
     * error or disposal of that stream.
     */
    private void onTravelDataEmptyRetry() throws Exception {
        if (isViewAttached()) {
            view.showFlightListEmpty();
        }
    }

    /**
     * Sends the chosen segment's flight date, number, route, ticket, cabin and carrier flight
     * number to the cancelCheckIn endpoint together with the phone number and area code.
     * groupIndex and flightIndex are only used to tell the view which entry to highlight when the
     * call succeeds.
     */
    public void submitMobileQuery(Map<String, Object> map, String mobileNO, final int groupIndex, final int flightIndex, String areaCode) {
        Map<String, Object> paramMap = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        // user_id is sent only when a user is in session; an anonymous query omits the key
        // entirely rather than sending null.
        if (userInfo != null) {
            paramMap.put("user_id", userInfo.getUserId());
        }
        paramMap.put("mobileNO", mobileNO);
        paramMap.put("areaCode", areaCode);
        paramMap.put("flightDate", toSafeString(map.get("tourDate")));
        paramMap.put("flightNO", toSafeString(map.get("flightNumber")));
        paramMap.put("org", toSafeString(map.get("fromCity")));
        paramMap.put("dst", toSafeString(map.get("toCity")));
        paramMap.put("tKTNumber", toSafeString(map.get("tKTNumber")));
        paramMap.put("cabinType", toSafeString(map.get("tourClass")));
        paramMap.put("carrFlightNO", toSafeString(map.get("carryFlightNo")));
        paramMap.put("mobileType", "Android");
        paramMap.put("version", "1");

        // The reply must pass ResponseValidator with the "ZJKEY24" argument; on success an
        // analytics event is recorded asynchronously and the same segment position is highlighted.
        addSubscription(ServiceApi.getInstance().cancelCheckIn(paramMap).compose(TravelPresenter.this)
                .filter(new ResponseValidator<>(view, "ZJKEY24"))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject response) {
                        if (isViewAttached()) {
                            AnalyticsTracker.trackEventAsync("ZJKEY23");
                            view.highlightFlight(groupIndex, flightIndex);
                        }
                    }
                }));
    }

    /**
     * Each segment map becomes a flat string map sent under travelList, in infoList order, with
     * the version fixed at "2". Missing values are passed through toSafeString before they are
     * stored.
     */
    public void queryConnectingTravel(List<Map<String, Object>> infoList, final String mobileNumber, final String areaCode) {
        List<Map<String, String>> listParam = new ArrayList<>();
        String connectStr = "";
        for (int i = 0; i < infoList.size(); i++) {
            Map<String, Object> map = infoList.get(i);
            Map<String, String> param = new HashMap<>();
            param.put("connectOutput", toSafeString(map.get("connectOutput")));
            param.put("CertNO", toSafeString(map.get("certNO")));
            param.put("isInter", toSafeString(map.get("isInter")));
            param.put("version", "2");
            param.put("passengerName", toSafeString(map.get("passengerName")));
            param.put("flightNO", toSafeString(map.get("flightNumber")));
            param.put("tKTNumber", toSafeString(map.get("tKTNumber")));
            param.put("flightDate", toSafeString(map.get("tourDate")));
            param.put("org", toSafeString(map.get("fromCity")));
            param.put("connectFlag", toSafeString(map.get("connectFlag")));
            param.put("dst", toSafeString(map.get("toCity")));
            param.put("connectInput", toSafeString(map.get("connectInput")));
            param.put("tourClass", toSafeString(map.get("tourClass")));
            param.put("modelType", toSafeString(map.get("modelType")));
            param.put("companyCode", toSafeString(map.get("companyCode")));
            param.put("flightModel", toSafeString(map.get("flightModel")));
            //Edi航班相关
            param.put("ediFlag", toSafeString(map.get("ediFlag")));
            param.put("ediCarrFligheNo", toSafeString(map.get("ediCarrFligheNo")));
            listParam.add(param);
            // tourIndex values are appended with no separator, so segments with tourIndex "1" and
            // "2" produce connectStr "12".
            String tourIndexStr = toSafeString(map.get("tourIndex"));
            connectStr = connectStr + tourIndexStr;
        }
        // A one-segment trip always sends an empty connectStr whatever its tourIndex; an empty
        // infoList also yields an empty string and an empty travelList.
        if (listParam.size() == 1) {
            connectStr = "";//单程为""
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("travelList", listParam);
        paramMap.put("connectStr", connectStr);

        addSubscription(ServiceApi.getInstance().connectTravelDetailCheckIn(paramMap).compose(TravelPresenter.this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject response) {
                        if (isViewAttached()) {
                            // Sets the shared static scanState before the result is handled, so it
                            // is changed for every later reader of AppConstants.
                            AppConstants.scanState = 1;
                            ResponseMap responseMap = ResponseMap.fromJson(response.toString());
                            // The reply is re-read into a ResponseMap from its JSON text; if
                            // CheckInHelper asks for seat selection, the callback reopens it with
                            // the original infoList and the phone details captured by this method.
                            CheckInHelper.handleCheckInResult(view.getActivity3(), responseMap,
                                    seats -> showSeatSelection(infoList, areaCode, mobileNumber, seats));
                        }
                    }

                    // The parameter order here (areaCode, then mobileNumber) differs from the
                    // order openSeatSelectionFromMaps takes them in, so the values are swapped
                    // back into place at the call.
                    private void showSeatSelection(List<Map<String, Object>> infoList, String areaCode, String mobileNumber, ArrayList seats) {
                        CheckInHelper.openSeatSelectionFromMaps(view.getActivity3(), infoList, seats, areaCode, mobileNumber);
                    }
                }));
    }

    /**
     * Observable.create with no scheduler runs emitMockTickets synchronously on the calling
     * thread, and the subscription is not registered with addSubscription.
     */
    public void loadMockTickets() {
        Observable.<List>create(TravelPresenter::emitMockTickets).subscribe(this::deliverTickets);
    }

    /**
     * Emits one list of three groups, each holding a single map with the same fixed ticketNum,
     * then completes.
     */
    private static void emitMockTickets(ObservableEmitter emitter) throws Exception {
        List<List<Map<String, Object>>> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<Map<String, Object>> list1 = new ArrayList<>();
            for (int j = 0; j < 1; j++) {
                Map<String, Object> map = new HashMap<>();
                map.put("ticketNum", "999999999");
                list1.add(map);
            }
            list.add(list1);
        }
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * Passes the raw list to showFlightGroups only while a view is attached; otherwise the emitted
     * data is discarded.
     */
    private void deliverTickets(List result) throws Exception {
        if (isViewAttached()) {
            view.showFlightGroups(result);
        }
    }

    /**
     * A segment counts as connecting when any one of connectFlag, connectOutput or connectInput
     * equals "Y"; any other value, including lowercase "y", returns false.
     */
    public boolean isConnectingFlight(Map<String, Object> map) {
        if ("Y".equals(toSafeString(map.get("connectFlag")))) {
            return true;
        }
        if ("Y".equals(toSafeString(map.get("connectOutput")))) {
            return true;
        }
        if ("Y".equals(toSafeString(map.get("connectInput")))) {
            return true;
        }
        return false;
    }

    /**
     * Sends a single segment through the same detail check-in endpoint as queryConnectingTravel.
     * The international flag is computed here from the city configuration instead of being read
     * from the segment map.
     */
    public void submitConnectCheck(Map<String, Object> map, final String mobileNO, final String areaCode) {
        String fromInterFlag = AppConfigHolder.getAppConfig().getInterFlag(StringUtils2.toSafeString(map.get("fromCity")));
        String toInterFlag = AppConfigHolder.getAppConfig().getInterFlag(StringUtils2.toSafeString(map.get("toCity")));
        String isInter = "N";
        // isInter is "Y" when either end city has inter flag "1"; for example, a departure flag
        // "0" and an arrival flag "1" give "Y", and it stays "N" only when neither flag is "1".
        if ("1".equals(fromInterFlag) || "1".equals(toInterFlag)) {
            isInter = "Y";
        }
        List<Map<String, String>> listParam = new ArrayList<>();
        Map<String, String> param = new HashMap<>();
        param.put("CertNO", toSafeString(map.get("certNO")));
        param.put("isInter", isInter);
        param.put("version", "2");
        param.put("passengerName", toSafeString(map.get("passengerName")));
        param.put("flightNO", toSafeString(map.get("flightNumber")));
        param.put("tKTNumber", toSafeString(map.get("tKTNumber")));
        param.put("flightDate", toSafeString(map.get("tourDate")));
        param.put("org", toSafeString(map.get("fromCity")));
        param.put("dst", toSafeString(map.get("toCity")));
        param.put("tourClass", toSafeString(map.get("tourClass")));
        param.put("companyCode", toSafeString(map.get("companyCode")));
        // The connecting and EDI fields are sent as empty strings so that the travelList entry has
        // the same keys as those built by queryConnectingTravel.
        param.put("connectFlag", "");
        param.put("connectInput", "");
        param.put("connectOutput", "");
        param.put("modelType", "");
        param.put("flightModel", "");
        param.put("ediFlag", "");
        param.put("ediCarrFligheNo", "");
        listParam.add(param);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("travelList", listParam);
        // connectStr is empty because only one segment is sent, matching the single-segment rule
        // in queryConnectingTravel.
        paramMap.put("connectStr", "");

        addSubscription(ServiceApi.getInstance().connectTravelDetailCheckIn(paramMap)
                .compose(TravelPresenter.this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject response) {
                        if (isViewAttached()) {
                            AppConstants.scanState = 1;
                            ResponseMap responseMap = ResponseMap.fromJson(response.toString());
                            // A null callback is passed, so this path offers no seat-selection
                            // step after CheckInHelper handles the result.
                            CheckInHelper.handleCheckInResult(view.getActivity3(), responseMap, null);
                        }
                    }
                }));
    }
}
