/*
 * Loads the user's check-in records page by page, prepares each record for display, and starts
 * follow-up requests from a chosen record. loadRecordPage requires a login and sends paging and
 * filter parameters. On an IO thread it runs enrichRecordList, which parses "recordList" through
 * parseListResponse and adds city, airport, weekday and day-difference fields to each map. Back on
 * the main thread the result goes to empty, first-page or later-page handling. copyTourFields
 * copies raw and derived keys into a fresh map. sendCheckInRequest calls ServiceApi.cancelCheckIn
 * and then scrolls the view. queryTravelDetail builds a one-item travelList and passes the
 * response to CheckInHelper.
 */
package app.checkin;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import app.net.BaseObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.api.ServiceApi;
import app.checkin.ui.SeatMapView;
import app.checkin6.CheckInHelper;
import app.constants.AppConstants;
import app.network.rx.BaseRequestPresenter;
import app.prompt.PromptType;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextUtil;
import com.zalnolia.talrarix.model.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 值机记录列表 Presenter
 */
public class FlightRecordPresenter extends BaseRequestPresenter<SeatMapView> {

    /**
     * Builds a BaseResp from the response and parses the string under key into a list of maps only
     * when isRsultOk is true. Because the return sits in finally, a BaseResp comes back in every
     * case and any exception thrown here is swallowed.
     */
    private BaseResp<List<Map<String, Object>>> parseListResponse(JSONObject jsonObject, String key) {
        BaseResp<List<Map<String, Object>>> baseResp = new BaseResp<>(jsonObject);
        try {
            if (baseResp.isRsultOk())
                baseResp.setResult(JsonUtils.parseMapList(jsonObject.optString(key)));
        } catch (Exception e) {
            // On a parse failure the result stays unset and code and msg are blanked.
            baseResp.setCode("");
            baseResp.setMsg("");
        } finally {
            return baseResp;
        }
    }

    /**
     * Mutates each parsed record map in place. loadRecordPage runs this inside map on
     * Schedulers.io, so a thrown exception reaches the observer's onError.
     */
    private BaseResp<List<Map<String, Object>>> enrichRecordList(JSONObject jsonObject) throws Exception {
        BaseResp<List<Map<String, Object>>> baseResp = parseListResponse(jsonObject, "recordList");
        if (baseResp != null && baseResp.getResult() != null && baseResp.getResult().size() > 0) {
            List<Map<String, Object>> list = baseResp.getResult();
            for (int i = 0; i < list.size(); i++) {
                Map map = list.get(i);
                // 处理城市名和机场名
                String org_from = AppConfigHolder.getInstance().getCityName(StringUtils2.toSafeString(map.get("fromCity")));
                String airport_from = AppConfigHolder.getInstance().getAirportName(StringUtils2.toSafeString(map.get("fromCity")));
                String org_to = AppConfigHolder.getInstance().getCityName(StringUtils2.toSafeString(map.get("toCity")));
                String airport_to = AppConfigHolder.getInstance().getAirportName(StringUtils2.toSafeString(map.get("toCity")));
                map.put("from_city_desc", org_from);
                map.put("from_air_port_desc", airport_from);
                map.put("to_city_desc", org_to);
                map.put("to_air_port_desc", airport_to);

                // 处理起飞日期和星期
                String departTime = TextUtil.isBlankOrNull(StringUtils2.toSafeString(map.get("departTime"))) ? "" :
                        StringUtils2.toSafeString(map.get("departTime")).substring(0, 10);
                // week holds the ten-character date, two spaces, then the weekday text. The view
                // is cast to Context here for its resources, although this code runs on the IO
                // thread.
                map.put("week", departTime + "  " + DateUtils.getWeekdayText(departTime, ((Context) view).getResources()));

                // 处理降落时间
                String arriveTime = DateUtils.parseDefaultString(StringUtils2.toSafeString(map.get("arriveTime")),
                        DateUtils.createHourMinuteFormat());
                // days compares the trimmed departure date with the arrival time after it is
                // reformatted by createHourMinuteFormat.
                map.put("days", DateUtils.formatDayDifference((Context) view, departTime, arriveTime));
            }
        }
        return baseResp;
    }

    /**
     * row and col are used only to scroll the view after a successful response. map is a tour
     * record from the list, and psr is a passenger map with upper-case keys such as FLIGHTNO and
     * TKNUMBER.
     */
    public void sendCheckInRequest(int row, int col, Map<String, Object> map, Map<String, Object> psr) {
        Map<String, Object> paramsMap = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            paramsMap.put("user_id", userInfo.getUserId());
        }
        paramsMap.put("mobileNO", UserSession.getUserInfo().getPhone());
        paramsMap.put("areaCode", UserSession.getAreaCode());
        // Takes the first ten characters of departTime, as in enrichRecordList; a shorter value
        // throws before any request is sent.
        paramsMap.put("flightDate", StringUtils2.toSafeString(map.get("departTime")).substring(0, 10));
        paramsMap.put("flightNO", StringUtils2.toSafeString(psr.get("FLIGHTNO")));
        paramsMap.put("org", StringUtils2.toSafeString(map.get("fromCity")));
        paramsMap.put("dst", StringUtils2.toSafeString(map.get("toCity")));
        paramsMap.put("tKTNumber", StringUtils2.toSafeString(psr.get("TKNUMBER")));
        paramsMap.put("cabinType", StringUtils2.toSafeString(psr.get("CABINTYPE")));
        paramsMap.put("carrFlightNO", StringUtils2.toSafeString(map.get("carrFlightno")));
        paramsMap.put("mobileType", "Android");
        paramsMap.put("version", "1");
        // The validator receives the key "ZJKEY24", and the success path reports "ZJKEY23" to
        // AnalyticsTracker before scrolling.
        addSubscription(ServiceApi.getInstance().cancelCheckIn(paramsMap)
                .compose(this).filter(new ResponseValidator<JSONObject>(view, "ZJKEY24"))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            AnalyticsTracker.trackEventAsync("ZJKEY23");
                            view.scrollToSeat(row, col);
                        }
                    }
                }));
    }

    /**
     * Copies a fixed set of 24 keys, including the display fields added by enrichRecordList. Every
     * value passes through toSafeString, so each key gets an entry even when tour lacks it, and
     * keys outside this set are dropped.
     */
    public Map<String, Object> copyTourFields(Map<String, Object> tour) {
        Map<String, Object> copy = new HashMap<>();
        copy.put("tourClass", StringUtils2.toSafeString(tour.get("tourClass")));
        copy.put("departTime", StringUtils2.toSafeString(tour.get("departTime")));
        copy.put("arriveTime", StringUtils2.toSafeString(tour.get("arriveTime")));
        copy.put("fromCity", StringUtils2.toSafeString(tour.get("fromCity")));
        copy.put("fromTerminal", StringUtils2.toSafeString(tour.get("fromTerminal")));
        copy.put("toCity", StringUtils2.toSafeString(tour.get("toCity")));
        copy.put("toTerminal", StringUtils2.toSafeString(tour.get("toTerminal")));
        copy.put("tourIndex", StringUtils2.toSafeString(tour.get("tourIndex")));
        copy.put("cardAirline", StringUtils2.toSafeString(tour.get("cardAirline")));
        copy.put("carrFlightno", StringUtils2.toSafeString(tour.get("carrFlightno")));
        copy.put("from_city_desc", StringUtils2.toSafeString(tour.get("from_city_desc")));
        copy.put("from_air_port_desc", StringUtils2.toSafeString(tour.get("from_air_port_desc")));
        copy.put("to_city_desc", StringUtils2.toSafeString(tour.get("to_city_desc")));
        copy.put("to_air_port_desc", StringUtils2.toSafeString(tour.get("to_air_port_desc")));
        copy.put("week", StringUtils2.toSafeString(tour.get("week")));
        copy.put("days", StringUtils2.toSafeString(tour.get("days")));
        copy.put("ediFlag", StringUtils2.toSafeString(tour.get("ediFlag")));
        copy.put("ifAC", StringUtils2.toSafeString(tour.get("ifAC")));
        copy.put("formatTime", StringUtils2.toSafeString(tour.get("formatTime")));
        copy.put("mealDes", StringUtils2.toSafeString(tour.get("mealDes")));
        copy.put("planeSizeName", StringUtils2.toSafeString(tour.get("planeSizeName")));
        copy.put("planeCompanyName", StringUtils2.toSafeString(tour.get("planeCompanyName")));
        copy.put("planeStyle", StringUtils2.toSafeString(tour.get("planeStyle")));
        copy.put("netFlag", StringUtils2.toSafeString(tour.get("netFlag")));
        return copy;
    }

    public void loadRecordPage(int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // Without a login, a tip dialog is shown and no request is made.
        if (!UserSession.isLogin()) {
            view.showTipDialog(PromptType.DIALOG, "请先登录");
            return;
        }
        if (UserSession.isLogin()) {
            map.put("userId", UserSession.getUserInfo().getUserId());
        }
        map.put("pageNum", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        // ifFilter follows the saved "checkin_toggle_btn" preference, which defaults to true and
        // so to "Y".
        map.put("ifFilter", SharedPrefsUtils.getBoolean("checkin_toggle_btn", true) ? "Y" : "N");
        // After compose and validation the stream moves to Schedulers.io for enrichRecordList and
        // then back to the main thread for the observer.
        addSubscription(ServiceApi.getInstance().getCheckRecord(map)
                .compose(this)
                .filter(new ResponseValidator<JSONObject>(view))
                .observeOn(Schedulers.io()).map(this::enrichRecordList).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<BaseResp<List<Map<String, Object>>>>(view) {
                    @Override
                    public void handleResult(BaseResp<List<Map<String, Object>>> baseResp) {
                        // Returns early if the view has been cleared by the time the page arrives.
                        if (view == null) return;
                        List<Map<String, Object>> list = baseResp.getResult();
                        // An empty page 1 shows the empty state, while an empty later page only
                        // ends loading. With rows, page 1 goes to showSeatRows and later pages go
                        // to showSeatLegend; for example, pageIndex 2 with five records calls
                        // showSeatLegend with those five.
                        if (list == null || list.size() == 0) {
                            if (pageIndex == 1) {
                                view.showSeatMapEmpty();
                            } else {
                                view.hideSeatMapLoading();
                            }
                        } else if (pageIndex == 1) {
                            view.showSeatRows(list);
                        } else {
                            view.showSeatLegend(list);
                        }
                    }
                }));
    }

    public void queryTravelDetail(Map<String, Object> tour, Map<String, Object> psr) {
        String org = StringUtils2.toSafeString(tour.get("fromCity"));
        String dst = StringUtils2.toSafeString(tour.get("toCity"));
        String orgNewCityCode = AppConfigHolder.getInstance().getCityCode(org);
        String dnsNewCityCode = AppConfigHolder.getInstance().getCityCode(dst);
        // isInter is "Y" when either city code from AppConfigHolder equals "1". For example, org
        // code "1" with dst code "0" gives "Y", and "0" with "0" gives "N".
        String isInter = ("1".equals(orgNewCityCode) || "1".equals(dnsNewCityCode)) ? "Y" : "N";

        List<Map<String, Object>> travelList = new ArrayList<>();
        Map<String, Object> tourMap = new HashMap<>();
        // CertNO and tKTNumber are both filled from the passenger's TKNUMBER.
        tourMap.put("CertNO", StringUtils2.toSafeString(psr.get("TKNUMBER")));
        tourMap.put("isInter", isInter);
        tourMap.put("version", "2");
        tourMap.put("passengerName", StringUtils2.toSafeString(psr.get("NAME")));
        tourMap.put("flightNO", StringUtils2.toSafeString(psr.get("FLIGHTNO")));
        tourMap.put("tKTNumber", StringUtils2.toSafeString(psr.get("TKNUMBER")));
        // The same ten-character substring is used here, so a departTime shorter than that throws
        // before the request is built.
        tourMap.put("flightDate", StringUtils2.toSafeString(tour.get("departTime")).substring(0, 10));
        tourMap.put("org", org);
        tourMap.put("dst", dst);
        tourMap.put("tourClass", StringUtils2.toSafeString(psr.get("CABINTYPE")));
        String carFlightNo = StringUtils2.toSafeString(tour.get("carrFlightno"));
        // companyCode is the first two characters of carrFlightno: "AB1234" gives "AB", and a
        // value of fewer than two characters gives "".
        tourMap.put("companyCode", carFlightNo.length() >= 2 ? carFlightNo.substring(0, 2) : "");
        // The remaining travel fields, and connectStr below, are sent as empty strings.
        tourMap.put("connectFlag", "");
        tourMap.put("connectInput", "");
        tourMap.put("connectOutput", "");
        tourMap.put("modelType", "");
        tourMap.put("flightModel", "");
        tourMap.put("ediFlag", "");
        tourMap.put("ediCarrFligheNo", "");
        travelList.add(tourMap);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("travelList", travelList);
        paramsMap.put("connectStr", "");

        addSubscription(ServiceApi.getInstance().connectTravelDetailCheckIn(paramsMap)
                .compose(this)
                .filter(new ResponseValidator<JSONObject>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // Sets the shared static scanState to 3 before the helper runs, so
                            // code that reads it during result handling sees 3.
                            AppConstants.scanState = 3;
                            // The response is serialized and rebuilt as a ResponseMap, the view
                            // supplies the Activity through getActivity3, and null is passed as
                            // the third argument.
                            CheckInHelper.handleCheckInResult(view.getActivity3(),
                                    ResponseMap.fromJson(NBSJSONObjectInstrumentation.toString(jsonObject)), null);
                        }
                    }
                }));
    }
}
