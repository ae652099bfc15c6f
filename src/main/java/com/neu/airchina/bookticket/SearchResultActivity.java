/*
 * Shows flight search results for one leg of a one-way trip, a round trip or a two-leg journey,
 * and passes the tapped flight to AirLineActivity for booking. initListener turns the Intent
 * extras into requestParams and calls loadFlights, which first asks the server for a parameter
 * value. paramListener hands that value to the handler, which either calls requestFlights directly
 * or opens the slider captcha; a captcha success also ends in requestFlights. flightListener
 * stores the outbound, return and mileage lists in fields and posts MSG_FLIGHTS_LOADED, and the
 * handler then sorts the list in place through FlightSortTask, whose MSG_COIN_CHANGED makes
 * refreshList give a copy of the list to FlightResultAdapter. The date arrows, calendar pages,
 * filter dialog and sort buttons change goDate, filterId or the sort flags and go back through
 * loadFlights or sortFlights, and the handler drops every message once the activity is finishing.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.bookticket.backcalendar.BackCalendarActivity;
import com.neu.airchina.bookticket.sort.InitialPriorityComparator;
import com.neu.airchina.calendar.activity.BTSelectCanlendarActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AnimUtils;
import app.config.AppState;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtil;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.ConfirmCallback;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.flightlist.FlightFilter;
import com.neu.airchina.flightlist.InitialSortComparator;
import com.neu.airchina.flightlist.MileageComparator;
import com.neu.airchina.flightlist.PriceComparator;
import com.neu.airchina.flightlist.TimeComparator;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.service.NotWorkService;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the captcha listener passed to DXCaptchaView, the pay-finish callback
 * stored in the static payCallback, and the network listener registered in onStart and removed in
 * onStop.
 */
@NBSInstrumented
public class SearchResultActivity extends BaseActivity implements
        View.OnClickListener, DXCaptchaListener, PayCallback, NotWorkService.NetworkListener {
    /**
     * Static, so it holds whichever instance last called setCallback (initListener does this with
     * the current page). It keeps pointing at that activity after it finishes, until another
     * instance replaces it.
     */
    public static PayCallback payCallback;

    /**
     * Overwrites the shared static field for every instance of this class, not just this one.
     */
    public void setCallback(PayCallback callback) {
        payCallback = callback;
    }

    /**
     * Request code for SelectCoinActivity. A RESULT_OK reply carries "coin_name", which becomes
     * the global AppConstants.currencyName before the rows are redrawn with the new currency.
     */
    private static final int REQUEST_SELECT_COIN = 98;
    private static final int MSG_RETRY_QUERY = 97;
    /**
     * Request code for BackCalendarActivity, opened from the date header on an outbound round-trip
     * page; its reply carries a "lowCalendarInfo" map with "go" and "back" dates.
     */
    private static final int REQUEST_BACK_CALENDAR = 1;
    /**
     * 航班搜索成功
     */
    private static final int MSG_FLIGHTS_LOADED = 901;
    /**
     * 航班搜索失败
     */
    private static final int MSG_FLIGHTS_FAILED = 902;
    /**
     * Request code for the one-way calendar. Its reply's "start_off_date" is split on "##" and
     * only the first part is used as the new outbound date.
     */
    private static final int REQUEST_DEPART_CALENDAR = 8001;
    /**
     * 结束该页面
     */
    private static final int REQUEST_FINISH_PAGE = 8002;
    /**
     * Posted by FlightSortTask after every sort and by the currency result. The handler answers
     * with refreshList and hideLoading, so this message is the step that puts a new order or
     * currency on screen and hides the loading view after a search.
     */
    private static final int MSG_COIN_CHANGED = 8003;
    /**
     * 筛选过滤
     */
    private static final int MSG_APPLY_FILTER = 8004;
    /**
     * 没有航班
     */
    private static final int MSG_NO_FLIGHTS = 8005;
    /**
     * 提示服务器或网络错误,直接退回查询页面
     */
    private static final int MSG_SHOW_ERROR = 8006;
    private static final int MSG_SPARE_100 = 100;
    private static final int MSG_LOGIN_STATE = 99;
    /**
     * Request code for the calendar opened on two-leg journeys; the reply holds both dates in
     * "start_off_date" joined by "##".
     */
    public static final int REQUEST_BACK_LOW_CALENDAR = 155;
    public NBSTraceUnit traceUnit;
    private TextView titleView;
    private TextView preTicketView;
    private TextView dateView;
    private TextView currentTicketView;
    private TextView nextTicketView;
    private TextView flightTipView;
    private TextView preDayView;
    private TextView nextDayView;
    private RelativeLayout preLayout;
    private RelativeLayout nextLayout;
    private RelativeLayout lowCalendarLayout;
    private ListView resultList;
    private RadioButton timeRadio;
    private RadioButton priceRadio;
    private FlightResultAdapter resultAdapter;
    private Dialog filterDialog;
    private View filterView;
    private RadioGroup filterGroup;
    /**
     * Extras of the launching Intent. They are read in initListener and written again on every
     * tap, so a key added for one flight stays in the Bundle until overwritten and goes with every
     * later AirLineActivity launch.
     */
    private Bundle requestExtras;
    private LinearLayout rightActionLayout;
    /**
     * baseMileage and basePrice are copied from each search response, even a failed one, and
     * forwarded unchanged to AirLineActivity on a tap.
     */
    private String baseMileage;
    private String basePrice;
    private RadioGroup bottomGroup;
    private RadioGroup timesGroup;
    private RadioGroup stopGroup;
    private RadioGroup aircraftGroup;
    /**
     * Performs the actual list filtering; the apply*Filter methods pass it displayedFlights and a
     * numeric option and store the list it returns.
     */
    private FlightFilter flightFilter;
    private View stopView;
    private View timesView;
    private View aircraftView;
    /**
     * Holds exactly one of stopView, timesView or aircraftView at a time, swapped by the
     * filterGroup listener; initListener starts it with timesView.
     */
    private FrameLayout filterContainer;
    private FrameLayout.LayoutParams containerParams;
    /**
     * Created on the first showCaptcha call and reused after that; onDestroy destroys its captcha
     * view, dismisses it and clears the reference.
     */
    private Dialog captchaDialog;
    /**
     * Return-leg lists and price summaries are filled from the response and sent to
     * AirLineActivity on a round-trip tap: the mileage pair in mileage mode, the price pair
     * otherwise.
     */
    private List<Map<String, Object>> backFlights = new ArrayList<>();
    private List<Map<String, Object>> backMileageFlights = new ArrayList<>();
    /**
     * Header values for the shown outbound date, keyed "today", "pre" and "next";
     * updateHeaderPrices reads goPriceInfo or goMileageInfo depending on mileageMode. A new
     * response overwrites the keys; only the calendar results clear the maps.
     */
    private Map<String, Object> goPriceInfo = new HashMap<>();
    private Map<String, Object> goMileageInfo = new HashMap<>();
    /**
     * -1 means no filter is active and the full list is shown; any other value is the id of the
     * checked filterGroup button. Each successful response, each calendar result and the clear
     * button reset it to -1.
     */
    private int filterId = -1;
    /**
     * The price-mode outbound list. When a response has no "goto" object it is set to the same
     * list object as goMileageFlights, so sorting or clearing one changes the other.
     */
    private List<Map<String, Object>> goFlights = new ArrayList<>();
    private List<Map<String, Object>> goMileageFlights = new ArrayList<>();
    /**
     * Either the same object as goFlights or goMileageFlights (refreshList assigns it while
     * filterId is -1) or a filtered list returned by FlightFilter. The adapter is only ever given
     * copies of it.
     */
    private List<Map<String, Object>> displayedFlights = new ArrayList<>();
    /**
     * 时间排序标记 true 时间正序；false时间倒序
     */
    private boolean timeReversed = false;
    /**
     * 价格、里程排序标记
     */
    private boolean priceAscending = true;
    /**
     * 是否按里程搜索
     */
    private boolean mileageMode = false;
    /**
     * From the "is_single" extra, default true. It picks qryFlights or getACEGapInfomation in
     * requestFlights, decides whether the back-date checks run, and limits the next-day retry to
     * one-way searches.
     */
    private boolean singleTrip = true;
    /**
     * The % suffix makes DecimalFormat multiply by 100, so a ratio of 0.856 prints as 85.6% and
     * 0.05 as 5.0%.
     */
    private DecimalFormat percentFormat = new DecimalFormat("##.0%");
    /**
     * The request body built in initListener and reused by every later request; requestFlights and
     * handleEvent add keys to this same map, so added keys stay for later searches. A
     * ConcurrentHashMap refuses null values, so every put of a raw extra needs that extra to be
     * present in the Intent.
     */
    private Map<String, Object> requestParams = new ConcurrentHashMap<>();
    private String goDate = "";
    private String backDate = "";
    /**
     * Tax and fee rows; replaced by the "goto" part of each response, or taken from the "taxfees"
     * extra on the round-trip return page, and sent to AirLineActivity with every tap.
     */
    private List<Map<String, Object>> taxFees = new ArrayList<>();
    /**
     * True only on the round-trip return page (from the "isBack" extra). It makes the
     * previous-day, next-day and calendar taps return early and marks the tap as the last leg with
     * backFinished.
     */
    private boolean isReturnLeg = false;
    private Map<String, Object> backPrice = new HashMap<>();
    private Map<String, Object> backMileagePrice = new HashMap<>();
    /**
     * Shared comparator instances; FlightSortTask sets each one's reverse flag right before every
     * sort, so their direction is only meaningful during that call.
     */
    private PriceComparator priceComparator = new PriceComparator();
    private TimeComparator timeComparator = new TimeComparator();
    private MileageComparator mileageComparator = new MileageComparator();
    /**
     * Read once while this activity is constructed; onPayFinish forwards the finished payment to
     * it before closing this page.
     */
    private PayCallback airLineCallback = AirLineActivity.payCallback;
    /**
     * Airport details for org and dst. AirportLoadTask writes them on a background thread; on the
     * return page they start from the "departMap" and "arrivalMap" extras. A round-trip tap passes
     * both to AirLineActivity.
     */
    private Map<String, Object> departMap = new HashMap<>();
    private Map<String, Object> arrivalMap = new HashMap<>();
    /**
     * Counts consecutive failed one-way searches that moved on to the next day; the
     * MSG_FLIGHTS_FAILED case allows three such retries and the MSG_FLIGHTS_LOADED case resets it.
     */
    private int retryCount = 0;
    /**
     * 排序首次使用，多重排序
     */
    private boolean needsInitialSort = true;
    /**
     * Touch positions used by the result list's touch listener to work out whether the finger
     * moves up or down.
     */
    private float touchStartY = 0f;
    private float touchCurrentY = 0f;
    /**
     * The "isReminder" value of the last "goto" response; "1" switches the flight count text to
     * string_book_flight_first. A response without "goto" leaves the old value.
     */
    private String reminderFlag = "";
    /**
     * 滑动方向 0 bottomGroup出现，1 bottomGroup隐藏
     */
    private int scrollDirection = 0;
    /**
     * 首次显示提前预定
     */
    private boolean firstShowPending = true;
    /**
     * 滑动点击验证后的返回参数监听
     */
    private WLResponseListener paramListener = new WLResponseListener() {
        // Handles the answer to the getParamValue call made in loadFlights. A statusCode of 200
        // with the success code posts the "value" string as MSG_LOGIN_STATE; every other outcome
        // becomes MSG_SHOW_ERROR, whose alert closes the page.
        @Override
        public void onSuccess(WLResponse resp) {
            JSONObject json = resp.getResponseJSON();
            Message msg = new Message();
            // optInt also reads a "200" sent as text as the number 200.
            if (json.optInt("statusCode") == 200) {
                JSONObject jsonObject = json.optJSONObject("resp");
                if (AppConstants.successCode.equals(jsonObject.optString("code"))) {
                    msg.what = MSG_LOGIN_STATE;
                    msg.obj = jsonObject.optString("value");
                } else {
                    msg.what = MSG_SHOW_ERROR;
                    String message = jsonObject.optString("msg");
                    // Falls back to the server-busy text when the response carries no "msg".
                    msg.obj = TextUtils.isEmpty(message) ? getResources().getString(R.string.tip_error_server_busy) : message;
                }
            } else {
                msg.what = MSG_SHOW_ERROR;
                msg.obj = getResources().getString(R.string.tip_error_server_busy);
            }
            // The result is posted to the handler instead of touching views here, so all view work
            // stays on the handler's thread.
            handler.sendMessage(msg);
        }

        @Override
        public void onFailure(WLFailResponse resp) {
            // A transport failure shows the network error, and confirming the alert closes the
            // page.
            handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }
    };
    /**
     * 去程航班返回成功消息监听
     */
    private WLResponseListener flightListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse resp) {
            // Same network-error path as paramListener: the alert's confirm closes the page.
            Message msg = new Message();
            msg.what = MSG_SHOW_ERROR;
            msg.obj = getString(R.string.tip_error_network);
            handler.sendMessage(msg);
        }

        @Override
        public void onSuccess(WLResponse resp) {
            // Parses the search response into fields and then posts exactly one message. The
            // success code fills whichever of gotoMileage, backMileage, back and goto are present
            // and posts MSG_FLIGHTS_LOADED with the outbound transport details; code 00000002
            // posts MSG_FLIGHTS_FAILED; any other code, or a missing "resp" or non-200 status,
            // posts MSG_SHOW_ERROR.
            JSONObject responseJSON = resp.getResponseJSON();
            try {
                // optString also turns a numeric statusCode into the text "200", so both forms
                // pass.
                if ("200".equals(responseJSON.optString("statusCode")) && responseJSON.has("resp")) {
                    JSONObject respObject = responseJSON.getJSONObject("resp");
                    // Read before the code check, so these two values are replaced even when the
                    // search itself failed.
                    baseMileage = respObject.optString("baseMileage");
                    basePrice = respObject.optString("basePrice");
                    if (AppConstants.successCode.equals(respObject.optString("code"))) {
                        // A new result set starts unfiltered, so the count and list show the whole
                        // new result.
                        filterId = -1;
                        TalkingDataAppCpa.onCustEvent8();
                        // 里程模式下单程
                        if (respObject.has("gotoMileage")) {
                            JSONObject mileageJson = respObject.getJSONObject("gotoMileage");
                            String flightList = mileageJson.optString("flightInfomationList");
                            goMileageFlights = JsonUtils.toMapList(flightList);
                            // The three summaries fill the header: the value under the shown date
                            // and those beside the previous-day and next-day arrows.
                            goMileageInfo.put("today", mileageJson.optString("todayMileage"));
                            goMileageInfo.put("pre", mileageJson.optString("preMileage"));
                            goMileageInfo.put("next", mileageJson.optString("nextMileage"));
                        }
                        //里程模式下往返
                        if (respObject.has("backMileage")) {
                            JSONObject backJson = respObject.getJSONObject("backMileage");
                            backMileageFlights = JsonUtils.toMapList(backJson.optString("flightInfomationList"));
                            backMileagePrice.put("today", backJson.optString("todayMileage"));
                            backMileagePrice.put("pre", backJson.optString("preMileage"));
                            backMileagePrice.put("next", backJson.optString("nextMileage"));
                        }
                        //非里程模式下往返
                        if (!singleTrip && respObject.has("back")) {
                            JSONObject backJson = respObject.getJSONObject("back");
                            backFlights = JsonUtils.toMapList(backJson.optString("flightInfomationList"));
                            backPrice.put("today", backJson.optString("today"));
                            backPrice.put("pre", backJson.optString("pre"));
                            backPrice.put("next", backJson.optString("next"));
                        }
                        //非里程模式下单程
                        Map<String, String> goTransportMap = new HashMap<>();
                        if (respObject.has("goto")) {
                            JSONObject goJson = respObject.getJSONObject("goto");
                            // reminderFlag changes only when "goto" is present, so a mileage-only
                            // response keeps the previous value.
                            reminderFlag = StringUtil.toStr(goJson.optString("isReminder"));
                            String transport = StringUtil.toStr(goJson.optString("transport"));
                            String transporttime = StringUtil.toStr(goJson.optString("transporttime"));
                            String transporMsg = StringUtil.toStr(goJson.optString("transporMsg"));
                            String realityFlight = StringUtil.toStr(goJson.optString("realityFlight"));
                            goTransportMap.put("transport", transport);
                            goTransportMap.put("transporttime", transporttime);
                            goTransportMap.put("realityFlight", realityFlight);
                            goTransportMap.put("transporMsg", transporMsg);
                            // The outbound and tax lists are new objects on every response;
                            // AirportLoadTask relies on this to tell whether a response has
                            // arrived since it started.
                            goFlights = JsonUtils.toMapList(goJson.optString("flightInfomationList"));
                            taxFees = JsonUtils.toMapList(goJson.optString("taxesFeesList"));
                            goPriceInfo.put("today", goJson.optString("today"));
                            goPriceInfo.put("pre", goJson.optString("pre"));
                            goPriceInfo.put("next", goJson.optString("next"));
                        } else {
                            // Without a "goto" object goFlights becomes the mileage list itself,
                            // so the count, sort and filter code that reads goFlights works on the
                            // mileage flights.
                            goFlights = goMileageFlights;
                        }
                        handler.obtainMessage(MSG_FLIGHTS_LOADED, goTransportMap).sendToTarget();
                    } else if ("00000002".equals(respObject.optString("code"))) {
                        handler.obtainMessage(MSG_FLIGHTS_FAILED, respObject.optString("msg")).sendToTarget();
                    } else {
                        handler.obtainMessage(MSG_SHOW_ERROR, respObject.optString("msg")).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (JSONException e) {
            }
        }
    };
    /**
     * Runs every UI step of the search: results, failures, filter redraws, the captcha decision
     * and network loss. It is built with the no-argument constructor while the activity is
     * constructed, so it is bound to that thread's Looper and handles the messages posted by the
     * request threads there.
     */
    @SuppressLint("HandlerLeak")
    /**
     *  作用的是处理消息的主线程
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after finish() are dropped, so no alert or redraw reaches a
            // closing page.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_FLIGHTS_LOADED:
                    // Set again on every load so the first price sort of this result also applies
                    // the two initial comparators; later taps on the sort buttons skip them.
                    needsInitialSort = true;
                    if (mileageMode) {
                        if (goMileageFlights != null && goMileageFlights.size() > 0) {
                            // Mileage mode also sorts with the "price" key, so its first order
                            // comes from PriceComparator and the initial comparators on the
                            // mileage list.
                            sortFlights("price", goMileageFlights);
                        } else {
                            hideLoading();
                            // An empty mileage result hides the loading view and closes the page
                            // once the alert is confirmed.
                            DialogUtils.showAlert(context, getString(R.string.tip_error_no_flight), new DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                        }
                    } else {
                        // The sort buttons go back to their plain labels and unchecked state,
                        // since the new list gets the default price order below.
                        timeRadio.setText(getResources().getString(R.string.result_time));
                        priceRadio.setText(getResources().getString(R.string.result_price));
                        timeRadio.setChecked(false);
                        priceRadio.setChecked(false);
                        Map<String, String> goTransport = (Map<String, String>) msg.obj;
                        String transport = StringUtil.toStr(goTransport.get("transport"));
                        // Any transport value other than "0" fills and shows the rl_trans_air
                        // banner; "1" and "2" pick the bus or train label and icon, and any other
                        // value shows the bus icon with no label.
                        if (!"0".equals(transport)) {
                            String transporMsg = StringUtil.toStr(goTransport.get("transporMsg"));
                            String transportTime = StringUtil.toStr(goTransport.get("transporttime"));
                            String realityFlight = StringUtil.toStr(goTransport.get("realityFlight"));
                            TextView tvTransType = (TextView) findViewById(R.id.tv_trans_type);
                            TextView tvTransCityTime = (TextView) findViewById(R.id.tv_trans_city_time);
                            TextView tvTransInfo = (TextView) findViewById(R.id.tv_trans_info);
                            ImageView ivTransFree = (ImageView) findViewById(R.id.iv_trans_free);
                            // The city and time line opens the string_privacy_alert dialog when
                            // tapped.
                            tvTransCityTime.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v, this);
                                    DialogUtils.showAlert(context, getString(R.string.string_privacy_alert));
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                            if ("1".equals(transport)) {
                                tvTransType.setText(getString(R.string.string_bus));
                                tvTransType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_blue_bus, 0, 0, 0);
                            } else if ("2".equals(transport)) {
                                tvTransType.setText(getString(R.string.string_train));
                                tvTransType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trans_train, 0, 0, 0);
                            } else {
                                tvTransType.setText("");
                                tvTransType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_blue_bus, 0, 0, 0);
                            }
                            // With no server message the banner text comes from realityFlight
                            // split on "-": the first two parts are looked up as city names and
                            // shown with the formatted transport time. For "AAA-BBB" the cities of
                            // AAA and BBB are shown; a value without "-" leaves the city line and
                            // banner visibility as they were.
                            if (TextUtils.isEmpty(transporMsg)) {
                                String[] split = realityFlight.split("-");
                                if (split.length >= 2) {
                                    tvTransCityTime.setVisibility(View.VISIBLE);
                                    String org = AirportManager.getInstance(context).getCityName(split[0]);
                                    String dst = AirportManager.getInstance(context).getCityName(split[1]);
                                    tvTransCityTime.setText(Html.fromHtml(String.format(getString(R.string.string_trans_city),
                                            org, dst, TimeFormatUtils.formatHourMinute(transportTime))));
                                    findViewById(R.id.rl_trans_air).setVisibility(View.VISIBLE);
                                }
                                tvTransInfo.setText("");
                                ivTransFree.setVisibility(View.VISIBLE);
                            } else {
                                tvTransInfo.setText(transporMsg);
                                ivTransFree.setVisibility(View.GONE);
                                tvTransCityTime.setVisibility(View.GONE);
                                findViewById(R.id.rl_trans_air).setVisibility(View.VISIBLE);
                            }
                            // The raw realityFlight is stored as transportGo or transportBack in
                            // the extras, so AirLineActivity receives the ground segment of this
                            // leg.
                            if (!isReturnLeg) {
                                requestExtras.putString("transportGo", realityFlight);
                            } else {
                                requestExtras.putString("transportBack", realityFlight);
                            }
                        } else {
                            findViewById(R.id.rl_trans_air).setVisibility(View.GONE);
                        }
                        if (goFlights != null && goFlights.size() > 0) {
                            // firstShowPending is set again so the adapter marks the first
                            // reminder flight of this new result.
                            firstShowPending = true;
                            sortFlights("price", goFlights);
                            // A retryCount from 1 to 3 means this result came from a next-day
                            // retry; the counter goes back to 0 and the no_flight_tip alert is
                            // shown over the list.
                            if (retryCount <= 3 && retryCount >= 1) {
                                retryCount = 0;
                                DialogUtils.showAlert(context, getString(R.string.no_flight_tip));
                            }
                        } else {
                            hideLoading();
                            DialogUtils.showAlert(context, getString(R.string.tip_error_no_flight), new DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                        }
                    }
                    break;

                case MSG_FLIGHTS_FAILED:
                    hideLoading();
                    // A null message falls back to request_fail.
                    String failMessage = msg.obj != null ? msg.obj.toString() : getString(R.string.request_fail);
                    // The automatic retry applies only to one-way searches with an empty pwdMwd.
                    // Trace: the first failure sets retryCount to 1 and retries on the next day,
                    // the second and third set 2 and 3 and retry again, and the fourth sets 4,
                    // which shows the alert and closes the page. Round trips and searches with
                    // pwdMwd close on the first failure.
                    if (singleTrip && TextUtils.isEmpty(StringUtil.toStr(requestExtras.getString("pwdMwd")))) {
                        retryCount++;
                        if (retryCount <= 3) {
                            retryWithNextDate();
                        } else {
                            DialogUtils.showAlert(context, failMessage, new DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                        }
                    } else {
                        DialogUtils.showAlert(context, failMessage, new DialogCallback() {

                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    }
                    break;
                case MSG_APPLY_FILTER:
                    //筛选时刷新数据
                    if (mileageMode) {
                        updateHeaderPrices(goMileageInfo);
                    } else {
                        updateHeaderPrices(goPriceInfo);
                    }
                    updateFlightCount();
                    // The adapter is created on the first redraw and reused afterwards; either way
                    // it gets a copy of displayedFlights.
                    if (resultAdapter != null) {
                        resultAdapter.setData(copyFlightList(displayedFlights));
                    } else {
                        resultAdapter = new FlightResultAdapter(context, copyFlightList(displayedFlights), R.layout.item_search_result_list);
                        resultList.setAdapter(resultAdapter);
                    }
                    break;

                case MSG_COIN_CHANGED:
                    // This is also where the loading view from loadFlights disappears after a
                    // successful search, because every sort ends with this message.
                    refreshList();
                    hideLoading();
                    break;

                case MSG_NO_FLIGHTS:
                    hideLoading();
                    DialogUtils.showAlert(context, getString(R.string.tip_error_no_flight), new DialogCallback() {

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;

                case MSG_SHOW_ERROR:
                    hideLoading();
                    // A null message falls back to request_fail; confirming the alert closes the
                    // page.
                    String errorMessage = msg.obj != null ? msg.obj.toString() : getString(R.string.request_fail);
                    DialogUtils.showAlert(context, errorMessage, new DialogCallback() {

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_LOGIN_STATE:
                    // Decides whether the slider captcha comes before the flight request,
                    // combining the server value with whether UserManager holds a logged-in user.
                    // A value matching none of the four branches sends no request.
                    String state = (String) msg.obj;
                    if ("0".equals(state)) {
                        // 不弹滑动验证，直接请求航班
                        requestFlights(requestParams);
                    } else if ("1".equals(state)) {
                        // 未登录时弹滑动验证
                        if (UserManager.getInstance().getUserInfo() != null) {
                            requestFlights(requestParams);
                        } else {
                            showCaptcha();
                        }
                    } else if ("2".equals(state)) {
                        // 已登录时弹滑动验证
                        if (UserManager.getInstance().getUserInfo() == null) {
                            requestFlights(requestParams);
                        } else {
                            showCaptcha();
                        }
                    } else if ("3".equals(state)) {
                        // 始终弹滑动验证
                        showCaptcha();
                    }
                    break;
                // Posted by onNetworkChanged when the network type is -1; the page closes after
                // the network-error alert.
                case 6666:
                    hideLoading();
                    DialogUtils.showAlert(context, getString(R.string.tip_error_network), new DialogCallback() {

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Sets up the custom action bar: the left button goes to onClick and closes the page, the
     * right button opens the popup built in showSortMenu. It also creates the FlightFilter used by
     * the filter methods.
     */
    @Override
    protected void initView() {
        flightFilter = new FlightFilter();
        View actionBarView = actionBar.getCustomView();
        titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        LinearLayout leftLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        rightActionLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_right);
        rightActionLayout.setVisibility(View.VISIBLE);
        ((ImageView) actionBarView.findViewById(R.id.iv_actionbar_right)).setImageResource(R.drawable.icon_actionbar_more);
        rightActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showSortMenu(rightActionLayout);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        leftLayout.setOnClickListener(this);
    }

    /**
     * Sets the content view, finds the page's views, builds the filter dialog's panels and turns
     * the Intent extras into requestParams for one of five cases: one-way, the first or second leg
     * of a two-leg journey, and the outbound or return page of a round trip. Every case ends with
     * loadFlights. The mileage return branch uses rightActionLayout from initView, so initView
     * must run first.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_search_result);
        // Registers this page in the static payCallback field.
        setCallback(this);
        preLayout = (RelativeLayout) findViewById(R.id.layout_pre);
        nextLayout = (RelativeLayout) findViewById(R.id.layout_next);
        lowCalendarLayout = (RelativeLayout) findViewById(R.id.layout_low_calendar);
        ImageView blueArrow = (ImageView) findViewById(R.id.iv_blue_arrow);
        preTicketView = (TextView) findViewById(R.id.tv_pre_ticket);
        dateView = (TextView) findViewById(R.id.tv_current_day);
        currentTicketView = (TextView) findViewById(R.id.tv_current_ticket);
        nextTicketView = (TextView) findViewById(R.id.tv_next_ticket);
        flightTipView = (TextView) findViewById(R.id.tv_flight_tip);
        preDayView = (TextView) findViewById(R.id.tv_pre_day);
        nextDayView = (TextView) findViewById(R.id.tv_next_day);
        bottomGroup = (RadioGroup) findViewById(R.id.rg_bottom);
        timeRadio = (RadioButton) findViewById(R.id.rb_result_time);
        priceRadio = (RadioButton) findViewById(R.id.rb_result_price_mileage);
        findViewById(R.id.tv_result_filter).setOnClickListener(this);
        resultList = (ListView) findViewById(R.id.lv_result);
        // Shows today until one of the branches below sets the chosen date.
        dateView.setText(DateUtils.formatDayText(DateUtils.getToday(), context));
        goFlights = new ArrayList<>();
        // 筛选页辅助控件
        filterView = LayoutInflater.from(context).inflate(R.layout.layout_menu_filter, null);
        filterGroup = (RadioGroup) filterView.findViewById(R.id.rg_filter);
        ((TextView) filterView.findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) filterView.findViewById(R.id.tv_confirm)).setOnClickListener(this);
        ((TextView) filterView.findViewById(R.id.tv_clear)).setOnClickListener(this);
        filterContainer = (FrameLayout) filterView.findViewById(R.id.layout_container);
        containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        stopView = LayoutInflater.from(context).inflate(R.layout.layout_item_stop,
                null);
        timesView = LayoutInflater.from(context).inflate(R.layout.layout_item_times, null);
        aircraftView = LayoutInflater.from(context).inflate(R.layout.layout_item_aircraft_model,
                null);
        timesGroup = (RadioGroup) timesView.findViewById(R.id.rg_times);
        stopGroup = (RadioGroup) stopView.findViewById(R.id.rg_stop);
        aircraftGroup = (RadioGroup) aircraftView.findViewById(R.id.rg_flight_craft);
        filterContainer.removeAllViews();
        filterContainer.addView(timesView, containerParams);
        // Without an Intent no request parameters are built and no search starts.
        Intent intent = getIntent();
        if (intent != null) {
            requestExtras = intent.getExtras();
            singleTrip = requestExtras.getBoolean("is_single", true);
            String isMoreTripNumber = requestExtras.getString("isMoreTripNumber", "0");
            String comeFromActivity = requestExtras.getString("comeFromActivity", "");
            requestParams.put("classDesc", StringUtil.toStr(requestExtras.getString("classDesc")));
            // One-way: the date arrows and the calendar are active unless an ACCOUNT_CODE extra is
            // present.
            if (singleTrip) {
                // 单程去程
                isReturnLeg = false;
                preLayout.setEnabled(true);
                nextLayout.setEnabled(true);
                lowCalendarLayout.setEnabled(true);
                blueArrow.setVisibility(View.VISIBLE);
                preTicketView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                preDayView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                nextDayView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                nextTicketView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                titleView.setText(requestExtras.getString("way"));
                requestParams.put("classDesc", StringUtil.toStr(requestExtras.getString("classDesc")));
                requestParams.put("org", requestExtras.getString("org"));
                requestParams.put("dst", requestExtras.getString("dst"));
                requestParams.put("cabin", requestExtras.getString("cabin"));
                // The timestamp is taken once here, so every later request from this page sends
                // the same value.
                requestParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
                goDate = requestExtras.getString("start_off_date");
                requestParams.put("date", goDate);
                requestParams.put("adt", requestExtras.getString("adt"));
                requestParams.put("cnn", requestExtras.getString("cnn"));
                requestParams.put("inf", StringUtil.toNumStr(requestExtras.getString("inf")));
                requestParams.put("pwdMwd", StringUtil.toStr(requestExtras.getString("pwdMwd")));
                requestParams.put("flag", requestExtras.getString("flag"));
                requestParams.put("token", AppState.defaultCode);
                requestParams.put("airDepTransport", StringUtil.toStr(requestExtras.getString("airDepTransport", "")));
                requestParams.put("airArrTransport", StringUtil.toStr(requestExtras.getString("airArrTransport", "")));
                requestParams.put("airTransportType", StringUtil.toStr(requestExtras.getString("airTransportType", "")));
                requestParams.put("airTransportflag", StringUtil.toStr(requestExtras.getString("airTransportflag", "")));
                // One-way requests still send an empty backDate.
                requestParams.put("backDate", "");
                String code = requestExtras.getString("ACCOUNT_CODE");
                // With an ACCOUNT_CODE the request gets id and isSecKill "1", and the date
                // controls are disabled so the search stays on the given date.
                if (!TextUtils.isEmpty(code)) {
                    requestParams.put("ACCOUNT_CODE", code);
                    requestParams.put("id", StringUtil.toStr(requestExtras.getString("ID")));
                    requestParams.put("isSecKill", "1");
                    preLayout.setEnabled(false);
                    nextLayout.setEnabled(false);
                    lowCalendarLayout.setEnabled(false);
                }
                dateView.setText(DateUtils.formatDayText(goDate, context));
                loadFlights();
                EventTracker.onEvent(context, "204011", "进入去程航班列表页面" + goDate);
            } else {
                // Two-leg journey: "isMoreTripNumber" "1" is the first leg, and a page opened from
                // AirLineActivity is the second leg, which queries twoOrg to twoDst, shows
                // back_date in the header and sends the first leg's goIndex and goSearchId.
                if ("1".equals(isMoreTripNumber) || "AirLineActivity".equals(comeFromActivity)) {
                    // 多程
                    isReturnLeg = false;
                    preTicketView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                    preDayView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                    nextDayView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                    nextTicketView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                    requestParams.put("cabin", requestExtras.getString("cabin"));
                    requestParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    goDate = requestExtras.getString("start_off_date");
                    requestParams.put("date", goDate);
                    requestParams.put("adt", requestExtras.getString("adt"));
                    requestParams.put("cnn", requestExtras.getString("cnn"));
                    requestParams.put("inf", StringUtil.toNumStr(requestExtras.getString("inf")));
                    requestParams.put("flag", requestExtras.getString("flag"));
                    requestParams.put("token", AppState.defaultCode);
                    backDate = requestExtras.getString("back_date");
                    // back_date is optional on this path; a missing key ends as an empty string in
                    // backDate and in the request.
                    if (requestExtras.containsKey("back_date")) {
                        backDate = requestExtras.getString("back_date");
                    } else {
                        backDate = "";
                    }
                    requestParams.put("backDate", backDate);
                    requestParams.put("oneOrg", requestExtras.getString("org"));
                    requestParams.put("oneDst", requestExtras.getString("dst"));
                    requestParams.put("twoOrg", requestExtras.getString("twoOrg"));
                    requestParams.put("twokDst", requestExtras.getString("twoDst"));
                    requestParams.put("isgap", "1");
                    requestParams.put("istworeq", isMoreTripNumber);
                    if ("AirLineActivity".equals(comeFromActivity)) {
                        // 第二程查询
                        preLayout.setEnabled(false);
                        nextLayout.setEnabled(false);
                        lowCalendarLayout.setEnabled(false);
                        blueArrow.setVisibility(View.GONE);
                        requestParams.put("org", requestExtras.getString("twoOrg"));
                        requestParams.put("dst", requestExtras.getString("twoDst"));
                        titleView.setText(getString(R.string.string_two_trip) + ":" + requestExtras.getString("multi_way"));
                        requestParams.put("oneindex", requestExtras.getString("goIndex"));
                        requestParams.put("onesearchId", requestExtras.getString("goSearchId"));
                        requestParams.put("istworeq", "2");
                        dateView.setText(DateUtils.formatDayText(backDate, context));
                        // The goCanbin extra supplies iszj and the optional moreZjDesc for the
                        // request; it must be present, since get is called on it directly.
                        Map<String, Object> goCanbin = (Map<String, Object>) requestExtras.getSerializable("goCanbin");
                        if (goCanbin.get("moreZjDesc") != null) {
                            requestParams.put("moreZjDesc", StringUtil.toStr(goCanbin.get("moreZjDesc")));
                        }
                        requestParams.put("goflightzj", StringUtil.toStr(goCanbin.get("iszj")));
                        EventTracker.onEvent(context, "204011", "进入返程航班列表页面" + goDate);
                    } else {
                        // 第一程查询
                        preLayout.setEnabled(true);
                        nextLayout.setEnabled(true);
                        lowCalendarLayout.setEnabled(true);
                        blueArrow.setVisibility(View.VISIBLE);
                        requestParams.put("org", requestExtras.getString("org"));
                        requestParams.put("dst", requestExtras.getString("dst"));
                        titleView.setText(getString(R.string.string_one_trip) + ":" + requestExtras.getString("way"));
                        requestParams.put("oneindex", "");
                        requestParams.put("onesearchId", "");
                        requestParams.put("istworeq", "1");
                        dateView.setText(DateUtils.formatDayText(goDate, context));
                        EventTracker.onEvent(context, "204011", "进入去程航班列表页面" + goDate + "    " + backDate);
                    }
                    loadFlights();
                } else {
                    // 往返
                    if (requestExtras.containsKey("isBack")) {
                        // 返程信息
                        mileageMode = requestExtras.getBoolean("isDataMileage", false);
                        // The return page always starts with ascending order, whatever order the
                        // outbound page was using.
                        priceAscending = true;// 设置为升序
                        if (mileageMode) {
                            // In mileage mode the right action button with the currency menu is
                            // hidden and the price button reads result_mileage_up.
                            rightActionLayout.setVisibility(View.INVISIBLE);
                            priceRadio.setText(getResources()
                                    .getString(R.string.result_mileage_up));
                            mileageMode = true;
                        } else {
                            rightActionLayout.setVisibility(View.VISIBLE);
                            mileageMode = false;
                        }
                        isReturnLeg = requestExtras.getBoolean("isBack");
                        // taxFees starts from the "taxfees" extra here; a response with a "goto"
                        // object still replaces it.
                        taxFees = (List<Map<String, Object>>) requestExtras.getSerializable("taxfees");
                        preTicketView.setTextColor(getResources().getColor(R.color.tv_pre_next));
                        preDayView.setTextColor(getResources().getColor(R.color.tv_pre_next));
                        nextDayView.setTextColor(getResources().getColor(R.color.tv_pre_next));
                        nextTicketView.setTextColor(getResources().getColor(R.color.tv_pre_next));
                        preLayout.setEnabled(false);
                        nextLayout.setEnabled(false);
                        lowCalendarLayout.setEnabled(false);
                        blueArrow.setVisibility(View.GONE);
                        titleView.setText(getString(R.string.tip_return) + ":" + requestExtras.getString("multi_way"));
                        // Airport maps passed from the outbound page are kept; AirportLoadTask
                        // overwrites them once requestFlights starts it.
                        if (requestExtras.containsKey("departMap")) {
                            departMap = (Map<String, Object>) requestExtras.getSerializable("departMap");
                        }
                        if (requestExtras.containsKey("arrivalMap")) {
                            arrivalMap = (Map<String, Object>) requestExtras.getSerializable("arrivalMap");
                        }
                        backDate = requestExtras.getString("back_date");
                        dateView.setText(DateUtils.formatDayText(backDate, context));
                        EventTracker.onEvent(context, "204011", "进入返程航班列表页面    " + backDate);
                        requestParams.put("istworeq", "2");
                        Map<String, Object> goCanbin = (Map<String, Object>) requestExtras.getSerializable("goCanbin");
                        if (goCanbin.get("moreZjDesc") != null) {
                            requestParams.put("moreZjDesc", StringUtil.toStr(goCanbin.get("moreZjDesc")));
                        }
                    } else {
                        // 首次查询往返，上个页面的参数
                        isReturnLeg = false;
                        preLayout.setEnabled(true);
                        nextLayout.setEnabled(true);
                        lowCalendarLayout.setEnabled(true);
                        blueArrow.setVisibility(View.VISIBLE);
                        preTicketView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                        preDayView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                        nextDayView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                        nextTicketView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                        titleView.setText(getString(R.string.tip_depart) + ":" + requestExtras.getString("way"));
                        // 请求去程航班列表
                        goDate = requestExtras.getString("start_off_date");
                        dateView.setText(DateUtils.formatDayText(goDate, context));
                        EventTracker.onEvent(context, "204011", "进入去程航班列表页面    " + goDate);
                        requestParams.put("istworeq", "1");
                    }
                    // 往返去程、往返返程都公用
                    requestParams.put("oneOrg", requestExtras.getString("org"));
                    requestParams.put("oneDst", requestExtras.getString("dst"));
                    requestParams.put("twoOrg", requestExtras.getString("dst"));
                    requestParams.put("twokDst", requestExtras.getString("org"));
                    requestParams.put("onesearchId", StringUtil.toStr(requestExtras.getString("goSearchId")));
                    requestParams.put("isgap", "0");
                    requestParams.put("oneindex", StringUtil.toStr(requestExtras.getString("goIndex")));
                    //往返统一参数
                    requestParams.put("org", requestExtras.getString("org"));
                    requestParams.put("dst", requestExtras.getString("dst"));
                    requestParams.put("cabin", requestExtras.getString("cabin"));
                    requestParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    // "date" holds the outbound date on both round-trip pages; the return date
                    // goes in "backDate".
                    requestParams.put("date", requestExtras.getString("start_off_date", ""));
                    requestParams.put("adt", requestExtras.getString("adt"));
                    requestParams.put("cnn", requestExtras.getString("cnn"));
                    requestParams.put("inf", StringUtil.toNumStr(requestExtras.getString("inf")));
                    requestParams.put("pwdMwd", StringUtil.toStr(requestExtras.getString("pwdMwd")));
                    requestParams.put("flag", requestExtras.getString("flag"));
                    requestParams.put("token", AppState.defaultCode);
                    // backDate is what the next-day arrow and the one-way calendar check compare
                    // the outbound date against.
                    backDate = requestExtras.getString("back_date");
                    requestParams.put("backDate", requestExtras.getString("back_date", ""));
                    requestParams.put("airDepTransport", StringUtil.toStr(requestExtras.getString("airDepTransport")));
                    requestParams.put("airArrTransport", StringUtil.toStr(requestExtras.getString("airArrTransport")));
                    requestParams.put("airTransportType", StringUtil.toStr(requestExtras.getString("airTransportType")));
                    requestParams.put("airTransportflag", StringUtil.toStr(requestExtras.getString("airTransportflag")));
                    String code = StringUtil.toStr(requestExtras.getString("ACCOUNT_CODE"));
                    // Same ACCOUNT_CODE handling as the one-way branch, including disabling the
                    // date controls.
                    if (!TextUtils.isEmpty(code)) {
                        requestParams.put("ACCOUNT_CODE", code);
                        requestParams.put("id", StringUtil.toStr(requestExtras.getString("ID")));
                        requestParams.put("isSecKill", "1");
                        preLayout.setEnabled(false);
                        nextLayout.setEnabled(false);
                        lowCalendarLayout.setEnabled(false);
                    }
                    loadFlights();
                }
            }
        }
    }

    /**
     * Writes the count into flightTipView using string_flight_num, or string_book_flight_first
     * when reminderFlag is "1". With no filter it counts the full list of the current mode; with a
     * filter it counts displayedFlights, so 12 flights narrowed to 4 by a stop filter format the
     * pattern with 4.
     */
    private void updateFlightCount() {
        String pattern = getString(R.string.string_flight_num);
        if ("1".equals(reminderFlag)) {
            pattern = getString(R.string.string_book_flight_first);
        }
        if (filterId == -1) {
            if (!mileageMode) {
                flightTipView.setText(String.format(pattern, goFlights.size()));
            } else {
                flightTipView.setText(String.format(pattern, goMileageFlights.size()));
            }
        } else {
            flightTipView.setText(String.format(pattern, displayedFlights.size()));
        }
    }

    /**
     * Only RESULT_OK replies are handled. The three calendar cases empty the outbound lists and
     * summaries, redraw the now empty page, store the new dates in requestParams (and in
     * requestExtras for the two-date cases, so AirLineActivity receives them) and then call
     * loadFlights.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DEPART_CALENDAR:
                    //去程时间日历界面
                    String oneFlightDateStr = data.getStringExtra("start_off_date").split("##")[0];
                    // On round trips and two-leg journeys a compareDate result of 1 against
                    // backDate rejects the new date with an alert and keeps the current results;
                    // the text depends on whether "isMoreTripNumber" is "0".
                    if (!singleTrip && DateUtils.compareDate(oneFlightDateStr, backDate) == 1) {
                        if ("0".equals(requestExtras.getString("isMoreTripNumber", "0"))) {
                            DialogUtils.showAlert(context, getString(R.string.tip_depart_time_error));
                        } else {
                            DialogUtils.showAlert(context, getString(R.string.string_one_later_two));
                        }
                        return;
                    }
                    // The lists are cleared in place, so displayedFlights, which may be the same
                    // object, is empty as well when refreshList redraws.
                    goFlights.clear();
                    goMileageFlights.clear();
                    filterId = -1;
                    goMileageInfo.clear();
                    goPriceInfo.clear();
                    refreshList();
                    goDate = oneFlightDateStr;
                    dateView.setText(DateUtils.formatDayText(goDate, context));
                    requestParams.put("date", goDate);
                    loadFlights();
                    break;

                case REQUEST_BACK_CALENDAR:
                    // lowCalendarInfo must hold "go" and "back"; both dates replace the page's
                    // dates and are written back into requestExtras.
                    Map<String, Object> lowCalendarInfo = (Map<String, Object>) data.getSerializableExtra("lowCalendarInfo");
                    goFlights.clear();
                    goMileageFlights.clear();
                    filterId = -1;
                    goMileageInfo.clear();
                    goPriceInfo.clear();
                    refreshList();
                    goDate = StringUtil.toStr(lowCalendarInfo.get("go"));
                    backDate = StringUtil.toStr(lowCalendarInfo.get("back"));
                    dateView.setText(DateUtils.formatDayText(goDate, context));
                    requestParams.put("date", goDate);
                    requestParams.put("backDate", backDate);
                    requestExtras.putString("back_date", backDate);
                    requestExtras.putString("start_off_date", goDate);
                    loadFlights();
                    break;
                case REQUEST_BACK_LOW_CALENDAR:
                    goFlights.clear();
                    goMileageFlights.clear();
                    filterId = -1;
                    goMileageInfo.clear();
                    goPriceInfo.clear();
                    refreshList();
                    // The reply must contain "##": for "A##B", goDate becomes A and backDate
                    // becomes B.
                    goDate = data.getStringExtra("start_off_date").split("##")[0];
                    backDate = data.getStringExtra("start_off_date").split("##")[1];
                    dateView.setText(DateUtils.formatDayText(goDate, context));
                    requestParams.put("date", goDate);
                    requestParams.put("backDate", backDate);
                    requestExtras.putString("back_date", backDate);
                    requestExtras.putString("start_off_date", goDate);
                    loadFlights();
                    break;

                case REQUEST_SELECT_COIN:
                    if (data != null) {
                        // currencyName is a global that bindView reads for every row, so the
                        // redraw from MSG_COIN_CHANGED shows the new currency.
                        AppConstants.currencyName = data.getStringExtra("coin_name").toString();
                        handler.sendEmptyMessage(MSG_COIN_CHANGED);
                    }
                    break;

                // A RESULT_OK for this request code simply closes the page.
                case REQUEST_FINISH_PAGE:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wires the row tap, the sort buttons, the date arrows, the calendar shortcut, the filter
     * category switch and the scroll gesture that shows or hides the bottom bar.
     */
    @Override
    protected void initData() {
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The "cnn" extra must be numeric. Above 0, mileage mode blocks the tap with a
                // message whose confirm closes the page; at 0, a page opened from
                // TravelServiceFragment ignores the tap.
                if (Integer.parseInt(requestExtras.getString("cnn")) > 0) {
                    if (mileageMode) {
                        DialogUtils.showMessage(context,
                                getResources().getString(R.string.book_ticket_no_mileage),
                                getResources().getString(R.string.btn_return_home),
                                true, new DialogCallback() {

                                    @Override
                                    public void onConfirm() {
                                        finish();
                                    }
                                });
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                } else {
                    if ("TravelServiceFragment".equals(requestExtras.getString("comeFromActivity"))) {
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                }
                // The tapped flight goes to AirLineActivity wrapped in SerializableMap under "data",
                // together with the tax list.
                SerializableMap targetFlightInfo = new SerializableMap();
                Map<String, Object> flightInfo = (Map<String, Object>) parent.getItemAtPosition(position);
                targetFlightInfo.setData(flightInfo);
                requestExtras.putSerializable("data", targetFlightInfo);
                requestExtras.putSerializable("taxfees", (Serializable) taxFees);
                // On round trips the return lists, return prices and both airport maps go along
                // with the chosen outbound flight.
                if (!singleTrip) {
                    // 若果是单程，不需要此数据
                    if (mileageMode) {
                        requestExtras.putSerializable("backFlights", (Serializable) backMileageFlights);
                        requestExtras.putSerializable("backPrice", (Serializable) backMileagePrice);
                    } else {
                        requestExtras.putSerializable("backFlights", (Serializable) backFlights);
                        requestExtras.putSerializable("backPrice", (Serializable) backPrice);
                    }
                    requestExtras.putSerializable("departMap", (Serializable) departMap);
                    requestExtras.putSerializable("arrivalMap", (Serializable) arrivalMap);
                }
                // The round-trip return page and the second leg of a two-leg journey both set
                // backFinished; the second leg also changes isMoreTripNumber to "2".
                if (isReturnLeg || "AirLineActivity".equals(requestExtras.getString("comeFromActivity", ""))) {
                    // 最后的返程
                    if ("AirLineActivity".equals(requestExtras.getString("comeFromActivity", ""))) {
                        requestExtras.putString("isMoreTripNumber", "2");
                    }
                    requestExtras.putBoolean("backFinished", true);
                }
                // Mode, base values, childAge and the flight's iszj are refreshed on every tap,
                // overwriting the previous tap's values in the shared Bundle.
                requestExtras.putBoolean("isDataMileage", mileageMode);
                requestExtras.putString("baseMileage", baseMileage);
                requestExtras.putString("basePrice", basePrice);
                requestExtras.putString("childAge", StringUtil.toStr(flightInfo.get("childAge")));
                requestExtras.putString("isZhiJian", StringUtil.toStr(flightInfo.get("iszj")));
                final Intent intent = new Intent(context, AirLineActivity.class);
                intent.putExtras(requestExtras);
                // A non-empty codeMsg asks first: only the onCancel callback opens
                // AirLineActivity, onConfirm leaves the list as it is, and this path skips the
                // tracking event below.
                String codeMsg = StringUtil.toStr(flightInfo.get("codeMsg"));
                if (!TextUtils.isEmpty(codeMsg)) {
                    DialogUtils.showConfirm(context, codeMsg,
                            getString(R.string.string_re_choose_trip),
                            getString(R.string.string_go_book_ticket),
                            false, new ConfirmCallback() {

                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void onCancel() {
                                    startActivity(intent);
                                }
                            });
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                startActivity(intent);
                // Tracking only: the first segment's flight number, the route from first departure
                // to last arrival and the advance-booking days go into event 204012. The flight
                // must have at least one segment.
                List<Map<String, Object>> segList = (List<Map<String, Object>>) targetFlightInfo.getData().get("flightSegmentList");
                Map<String, Object> firstFlight = segList.get(0);
                Map<String, Object> lastFlight = segList.get(segList.size() - 1);
                String flightNo = StringUtil.toStr(firstFlight.get("flightNo"));
                String org = StringUtil.toStr(firstFlight.get("flightDep") + "-" + StringUtil.toStr(lastFlight.get("flightArr")));
                String orgDate = StringUtil.toStr(firstFlight.get("flightDepdatePlan"));
                Map<String, String> map2 = new HashMap<>();
                map2.put("航班号", flightNo);
                map2.put("提前预定时间", orgDate + " " + DateUtils.getAdvanceDays(DateUtils.getCurrentDate("yyyy-MM-dd"), orgDate));
                EventTracker.onEvent(context, "204012", org, map2);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        priceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // The checked button's label turns bold and an unchecked one returns to the normal
                // face.
                if (arg1) {
                    priceRadio.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    priceRadio.setTypeface(Typeface.DEFAULT);
                }
            }
        });
        timeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    timeRadio.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    timeRadio.setTypeface(Typeface.DEFAULT);
                }
            }
        });
        // Each tap flips priceAscending and re-sorts: the filtered list while a filter is active,
        // otherwise goFlights, which in mileage mode is the mileage list. A tap is ignored while
        // loadingShown is false, the same guard showFilterDialog uses.
        priceRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!loadingShown) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                EventTracker.onEvent(context, "0105040107");
                priceAscending = !priceAscending;
                if (priceAscending) {
                    priceRadio.setText(getResources().getString(R.string.string_di_gao));
                } else {
                    priceRadio.setText(getResources().getString(R.string.string_gao_di));
                }
                timeRadio.setText(getResources().getString(R.string.result_time));
                if (filterId != -1) {
                    sortFlights("price", displayedFlights);
                } else {
                    sortFlights("price", goFlights);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each tap flips timeReversed and re-sorts with the "time" key; the price button goes back
        // to result_price so only one button shows a direction.
        timeRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!loadingShown) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                EventTracker.onEvent(context, "0105040106");
                timeReversed = !timeReversed;
                if (timeReversed) {
                    timeRadio.setText(getResources().getString(R.string.string_zao_wan));
                } else {
                    timeRadio.setText(getResources().getString(R.string.string_wan_zao));
                }
                priceRadio.setText(getResources().getString(R.string.result_price));
                if (filterId != -1) {
                    sortFlights("time", displayedFlights);
                } else {
                    sortFlights("time", goFlights);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Works only on outbound pages and only while compareDate puts goDate after today; it
        // moves goDate back one day, updates the header and the request, and reloads.
        preLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isReturnLeg) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                EventTracker.onEvent(context, "0105040101");
                // 前一天
                if (DateUtils.compareDate(SearchResultActivity.this.goDate, DateUtils.getCurrentDate(DateUtils.DEFAULT_FORMAT)) <= 0) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                goDate = DateUtils.getPreviousDay(SearchResultActivity.this.goDate);
                if (DateUtils.compareDate(SearchResultActivity.this.goDate, DateUtils.getCurrentDate(DateUtils.DEFAULT_FORMAT)) == -1) {
                    preTicketView.setEnabled(false);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    preTicketView.setEnabled(true);
                }
                dateView.setText(DateUtils.formatDayText(goDate, context));
                requestParams.put("date", goDate);
                loadFlights();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The next day must compare below DateUtil.getMaxDate(). On round trips and two-leg
        // journeys it also may not pass backDate: goDate steps back to where it was and the same
        // alert as the calendar check is shown.
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isReturnLeg) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                EventTracker.onEvent(context, "0105040102");
                // 后一天
                String nextDay = DateUtils.getNextDay(SearchResultActivity.this.goDate);
                if (DateUtils.compareDate(nextDay, DateUtil.getMaxDate()) >= 0) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                goDate = nextDay;
                if (!singleTrip && DateUtils.compareDate(goDate, backDate) > 0) {
                    goDate = DateUtils.getPreviousDay(SearchResultActivity.this.goDate);
                    if ("0".equals(requestExtras.getString("isMoreTripNumber", "0"))) {
                        DialogUtils.showAlert(context, getString(R.string.tip_depart_time_error));
                    } else {
                        DialogUtils.showAlert(context, getString(R.string.string_one_later_two));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                dateView.setText(DateUtils.formatDayText(goDate, context));
                requestParams.put("date", goDate);
                loadFlights();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Opens the calendar that fits the journey: one-way uses BTSelectCanlendarActivity (with
        // the low-fare calendar unless in mileage mode), two-leg journeys use it with isMoreTrip
        // to pick both dates, and round trips use BackCalendarActivity. Each reply is handled by
        // the matching case in onActivityResult.
        lowCalendarLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isReturnLeg) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                String moreTrip = requestExtras.getString("isMoreTripNumber", "0");
                String comeFromActivity = requestExtras.getString("comeFromActivity", "");
                if (singleTrip) {
                    Map<String, Object> startAirport = new HashMap<>();
                    Map<String, Object> endAirport = new HashMap<>();
                    startAirport.put("par", requestExtras.get("org"));
                    endAirport.put("par", requestExtras.get("dst"));
                    Intent intent = new Intent(context, BTSelectCanlendarActivity.class);
                    intent.putExtra("startAirport", (Serializable) startAirport);
                    intent.putExtra("endAirport", (Serializable) endAirport);
                    intent.putExtra("isBack", false);
                    if (!mileageMode) {
                        intent.putExtra("isLoadLowCalendar", true);
                    }
                    intent.putExtra("startDate", goDate);
                    intent.putExtra("title", getString(R.string.tip_low_price_calendar));
                    startActivityForResult(intent, REQUEST_DEPART_CALENDAR);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if ("1".equals(moreTrip) || "AirLineActivity".equals(comeFromActivity)) {
                    Map<String, Object> startAirport = new HashMap<>();
                    Map<String, Object> endAirport = new HashMap<>();
                    startAirport.put("par", requestExtras.get("org"));
                    endAirport.put("par", requestExtras.get("dst"));
                    Intent intent = new Intent(context, BTSelectCanlendarActivity.class);
                    intent.putExtra("startAirport", (Serializable) startAirport);
                    intent.putExtra("endAirport", (Serializable) endAirport);
                    intent.putExtra("isMoreTrip", true);
                    intent.putExtra("isBack", true);
                    intent.putExtra("title_name", getString(R.string.manual_board_flight_date));
                    intent.putExtra("startDate", goDate);
                    startActivityForResult(intent, REQUEST_BACK_LOW_CALENDAR);
                    EventTracker.onEvent(context, "0105040103");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(context, BackCalendarActivity.class);
                intent.putExtra("startDate", goDate);
                intent.putExtra("backDate", backDate);
                intent.putExtra("org", requestExtras.getString("org"));
                intent.putExtra("dst", requestExtras.getString("dst"));
                // When flights are shown, the route sent to BackCalendarActivity is the first
                // displayed flight's first departure and last arrival airport instead of the
                // search extras.
                if (displayedFlights.size() > 0) {
                    Map<String, Object> info = displayedFlights.get(0);
                    List<Map<String, Object>> seglist = (List<Map<String, Object>>) info.get("flightSegmentList");
                    Map<String, Object> firstseg = seglist.get(0);
                    Map<String, Object> lastseg = seglist.get(seglist.size() - 1);
                    intent.putExtra("org", StringUtil.toStr(firstseg.get("flightDep")));
                    intent.putExtra("dst", StringUtil.toStr(lastseg.get("flightArr")));
                }
                startActivityForResult(intent, REQUEST_BACK_CALENDAR);
                EventTracker.onEvent(context, "0105040103");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Switching category shows that category's option panel and clears all three option
        // groups, so on confirm only a choice made in the visible panel counts.
        filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_f00:
                        filterContainer.removeAllViews();
                        filterContainer.addView(stopView, containerParams);
                        break;
                    case R.id.rb_f01:
                        filterContainer.removeAllViews();
                        filterContainer.addView(timesView, containerParams);
                        break;
                    case R.id.rb_f02:
                        filterContainer.removeAllViews();
                        filterContainer.addView(aircraftView, containerParams);
                        break;
                    default:
                        break;
                }
                clearFilterChecks();
            }
        });
        // A move of more than 5 px picks the direction: finger moving down (start 100, now 110)
        // sets 0 and shows bottomGroup, moving up (start 100, now 90) sets 1 and hides it; smaller
        // moves keep the last direction. Returning false leaves the scrolling itself to the
        // ListView.
        resultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchCurrentY = event.getY();
                        if (touchCurrentY - touchStartY > 5) {
                            scrollDirection = 0;
                        } else if (touchStartY - touchCurrentY > 5) {
                            scrollDirection = 1;
                        }
                        if (scrollDirection == 1) {
                            if (bottomGroup.getVisibility() == View.VISIBLE) {
                                bottomGroup.setVisibility(View.GONE);
                                bottomGroup.setAnimation(AnimUtils.hideAnim(300L));
                            }
                        } else if (scrollDirection == 0) {
                            if (bottomGroup.getVisibility() != View.VISIBLE) {
                                bottomGroup.setVisibility(View.VISIBLE);
                                bottomGroup.setAnimation(AnimUtils.showAnim(300L));
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Moves the outbound date one day forward, shows it and repeats the whole load, including the
     * captcha decision in paramListener.
     */
    private void retryWithNextDate() {
        goDate = DateUtils.getNextDay(goDate);
        dateView.setText(DateUtils.formatDayText(goDate, context));
        requestParams.put("date", goDate);
        loadFlights();
    }

    /**
     * Narrows displayedFlights, which tv_confirm has just set to the full list, by the checked
     * stop option: filterByStops with 0 or 1, or filterTransfer; the first option only sets
     * filterId back to -1. Every option ends with MSG_APPLY_FILTER.
     */
    private void applyStopFilter(int buttonId) {
        switch (buttonId) {
            case R.id.rb_stop00:
                filterId = -1;
                break;
            case R.id.rb_stop01:
                displayedFlights = flightFilter.filterByStops(displayedFlights, 0);
                break;
            case R.id.rb_stop02:
                displayedFlights = flightFilter.filterByStops(displayedFlights, 1);
                break;
            case R.id.rb_stop03:
                displayedFlights = flightFilter.filterTransfer(displayedFlights);
                break;
            default:
                break;
        }
        handler.sendEmptyMessage(MSG_APPLY_FILTER);
    }

    /**
     * Same pattern for the time options, passing 1 to 4 to filterByTimeRange.
     */
    private void applyTimesFilter(int buttonId) {
        switch (buttonId) {
            case R.id.rb_times00:
                filterId = -1;
                break;
            case R.id.rb_times01:
                displayedFlights = flightFilter.filterByTimeRange(displayedFlights, 1);
                break;
            case R.id.rb_times02:
                displayedFlights = flightFilter.filterByTimeRange(displayedFlights, 2);
                break;
            case R.id.rb_times03:
                displayedFlights = flightFilter.filterByTimeRange(displayedFlights, 3);
                break;
            case R.id.rb_times04:
                displayedFlights = flightFilter.filterByTimeRange(displayedFlights, 4);
                break;
            default:
                break;
        }
        handler.sendEmptyMessage(MSG_APPLY_FILTER);
    }

    /**
     * Same pattern for the aircraft options; rb_fc01 passes 1 and rb_fc02 passes 0.
     */
    private void applyAircraftFilter(int buttonId) {
        switch (buttonId) {
            case R.id.rb_fc00:
                filterId = -1;
                break;
            case R.id.rb_fc01:
                displayedFlights = flightFilter.filterByAircraft(displayedFlights, 1);
                break;
            case R.id.rb_fc02:
                displayedFlights = flightFilter.filterByAircraft(displayedFlights, 0);
                break;
            default:
                break;
        }
        handler.sendEmptyMessage(MSG_APPLY_FILTER);
    }

    /**
     * After this each group's getCheckedRadioButtonId returns -1, which tv_confirm treats as no
     * option chosen.
     */
    private void clearFilterChecks() {
        timesGroup.clearCheck();
        aircraftGroup.clearCheck();
        stopGroup.clearCheck();
    }

    /**
     * Redraws the header values, the count and the rows for the current mode. With no filter
     * active, displayedFlights is first pointed at the full list, so the rows follow any sort or
     * clear applied to goFlights or goMileageFlights.
     */
    private void refreshList() {
        if (filterId == -1) {
            if (mileageMode) {
                displayedFlights = goMileageFlights;
            } else {
                displayedFlights = goFlights;
            }
        }
        if (mileageMode) {
            updateHeaderPrices(goMileageInfo);
        } else {
            updateHeaderPrices(goPriceInfo);
        }
        updateFlightCount();
        // The adapter always gets a fresh copy, so a sort never reorders the list the ListView
        // is drawing from.
        if (resultAdapter != null) {
            resultAdapter.setData(copyFlightList(displayedFlights));
        } else {
            resultAdapter = new FlightResultAdapter(context, copyFlightList(displayedFlights), R.layout.item_search_result_list);
            resultList.setAdapter(resultAdapter);
        }
    }

    /**
     * Handles the back button, the filter dialog's cancel, clear and confirm, and the filter
     * entry. Clear drops every filter and redraws the full list; confirm rebuilds displayedFlights
     * from the full list and applies only the option checked in the visible category, so filters
     * never stack.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_cancel:
                dismissFilterDialog();
                break;
            case R.id.tv_clear:
                clearFilterChecks();
                dismissFilterDialog();
                filterId = -1;
                refreshList();
                break;
            case R.id.tv_confirm:
                if (!loadingShown) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                dismissFilterDialog();
                // filterId takes the checked category id. With no category checked it is -1, no
                // case matches and no message is posted.
                int filterType = filterId = filterGroup.getCheckedRadioButtonId();
                if (mileageMode) {
                    displayedFlights = goMileageFlights;
                } else {
                    displayedFlights = goFlights;
                }
                switch (filterType) {
                    case R.id.rb_f00:
                        int stopType = stopGroup.getCheckedRadioButtonId();
                        // A category with no option chosen resets filterId and redraws the full
                        // list.
                        if (stopType != -1) {
                            applyStopFilter(stopType);
                        } else {
                            filterId = -1;
                            handler.sendEmptyMessage(MSG_APPLY_FILTER);
                        }
                        break;
                    case R.id.rb_f01:
                        int timeType = timesGroup.getCheckedRadioButtonId();
                        if (timeType != -1) {
                            applyTimesFilter(timeType);
                        } else {
                            filterId = -1;
                            handler.sendEmptyMessage(MSG_APPLY_FILTER);
                        }
                        break;
                    case R.id.rb_f02:
                        int aircraftType = aircraftGroup.getCheckedRadioButtonId();
                        if (aircraftType != -1) {
                            applyAircraftFilter(aircraftType);
                        } else {
                            filterId = -1;
                            handler.sendEmptyMessage(MSG_APPLY_FILTER);
                        }
                        break;
                    default:
                        break;
                }
                break;

            case R.id.tv_result_filter:
                EventTracker.onEvent(context, "0105040108");
                showFilterDialog();
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sorting runs on the calling thread, and the handler then shows the result.
     */
    private void sortFlights(String field, List<Map<String, Object>> flights) {
        FlightSortTask task = new FlightSortTask(field, flights);
        task.run();
    }

    /**
     * Shows the loading view and sends the getParamValue request on a new thread with its own
     * small parameter map, separate from requestParams. Every first load, date change and retry
     * goes through here, so each search repeats the captcha decision.
     */
    private void loadFlights() {
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("keyId", "83");
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACCommon", "getParamValue",
                        paramListener, "zh-CN", params);
            }
        }).start();
    }

    /**
     * Adds the version, login and mode flags to the given map (requestParams in every call shown),
     * starts AirportLoadTask and sends the search on a new thread: qryFlights for one-way,
     * getACEGapInfomation otherwise. The answer arrives in flightListener.
     */
    private void requestFlights(final Map<String, Object> params) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        params.put("version", "4");
        // crmPersonType is added only for a user whose label is "1" and is not removed afterwards,
        // so it stays in requestParams for later searches of this page.
        if (userInfo != null && "1".equals(userInfo.getUserLabel())) {
            params.put("crmPersonType", "1");
        }
        if (mileageMode) {
            params.put("mileageFlag", "1");
        } else {
            params.put("mileageFlag", "0");
        }
        // The airport lookup runs beside the request; its onPostExecute empties the previous
        // result only if no response has replaced goFlights by then.
        new AirportLoadTask().execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (singleTrip) {
                    WlRequestHelper.request("ACFlight", "qryFlights",
                            flightListener, "zh-CN", params);
                } else {
                    WlRequestHelper.request("ACFlight", "getACEGapInfomation",
                            flightListener, "zh-CN", params);
                }
            }
        }).start();
    }

    /**
     * The filter dialog is created once around the same filterView, so choices survive closing it.
     * The call is ignored while loading is shown (loadingShown false).
     */
    private void showFilterDialog() {
        if (!loadingShown) {
            return;
        }
        if (filterDialog == null) {
            filterDialog = DialogUtils.createViewDialog(this, filterView);
        }
        filterDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissFilterDialog() {
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
    }

    /**
     * Pending handler messages are removed first, so no queued result touches views being torn
     * down; the captcha view is destroyed and both dialogs dismissed so no dialog window outlives
     * the activity.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (captchaDialog != null) {
            DXCaptchaView dxCaptchaView = (DXCaptchaView) captchaDialog.findViewById(R.id.dxCaptcha);
            dxCaptchaView.destroy();
            if (captchaDialog.isShowing()) {
                captchaDialog.dismiss();
            }
            captchaDialog = null;
        }
        dismissFilterDialog();
        super.onDestroy();
    }

    /**
     * Binds one row per flight map. Its data always comes from copyFlightList, and the activity
     * state it reads (mileageMode, singleTrip, currency, login, language) is read again on every
     * bind.
     */
    class FlightResultAdapter extends BaseListAdapter<Map<String, Object>> {

        public FlightResultAdapter(Context context,
                                   List<Map<String, Object>> dataList, int viewResource) {
            super(context, dataList, viewResource);

        }

        /**
         * Fills a row in order: reminder badges, whole-price labels, activity badge, price or
         * mileage with the seats line, group and card badges, student seat status, then the
         * segment details (meal, airline icon, flight number line, times, airports, stops and day
         * offset). A row without segments returns after the student block.
         */
        @Override
        public void bindView(ViewHolder holder, Map<String, Object> item) {
            TextView depTime = (TextView) holder.getView(R.id.tv_flight_deptime);
            TextView depCity = (TextView) holder.getView(R.id.tv_flight_depcity);
            TextView stopTime = (TextView) holder.getView(R.id.tv_flight_stop);
            TextView stopCity = (TextView) holder.getView(R.id.tv_flight_stop_city);
            TextView arrTime = (TextView) holder.getView(R.id.tv_flight_arrtime);
            TextView timeSpace = (TextView) holder.getView(R.id.tv_end_time_space);
            TextView arrCity = (TextView) holder.getView(R.id.tv_flight_arrcity);
            TextView flightNoOnTime = (TextView) holder.getView(R.id.tv_flight_number_no_ontime);
            TextView txtPrice = (TextView) holder.getView(R.id.tv_ticket_price);
            TextView flightGoType = (TextView) holder.getView(R.id.tv_flight_go_type);
            TextView txtSurplus = (TextView) holder.getView(R.id.tv_surplus);
            TextView tv_first_none = (TextView) holder.getView(R.id.tv_first_none);
            TextView tv_first_gone = (TextView) holder.getView(R.id.tv_first_gone);
            final TextView activityTypeTv = (TextView) holder.getView(R.id.tv_activity_type);
            TextView tv_food_type = (TextView) holder.getView(R.id.tv_food_type);
            TextView tv_moreperson_type = (TextView) holder.getView(R.id.tv_moreperson_type);
            TextView tv_price_up_en = (TextView) holder.getView(R.id.tv_price_up_en);
            final TextView cardKingTv = (TextView) holder.getView(R.id.tv_card_king);
            final TextView priceUpTv = (TextView) holder.getView(R.id.tv_price_up);
            RelativeLayout rl_student_info = (RelativeLayout) holder.getView(R.id.rl_student_info);
            TextView tv_student_status = (TextView) holder.getView(R.id.tv_student_status);
            TextView tv_seat_ratio = (TextView) holder.getView(R.id.tv_seat_ratio);
            String overage = StringUtil.toStr(item.get("ticketNum"));
            String seatMileage2 = StringUtil.toStr(item.get("seatMileage"));
            final String pcName = StringUtil.toStr(item.get("pcName"));
            final String morePcName = StringUtil.toStr(item.get("morePcName"));
            final String ltName = StringUtil.toStr(item.get("lTName"));
            final String ltDesc = StringUtil.toStr(item.get("lTDesc"));
            final String lowClassName = StringUtil.toStr(item.get("lowClassName"));
            String isSolo = StringUtil.toStr(item.get("isReminder"));
            final String zjActivityDesc = StringUtil.toStr(item.get("zjActivityDesc"));
            final String moreZjName = StringUtil.toStr(item.get("moreZjnameDesc"));


            // The first reminder row bound after a load gets isFirstShow on its map and is the
            // only one to show tv_first_none; firstShowPending becomes true again only when the
            // next result arrives.
            if ("1".equals(isSolo) && firstShowPending) {
                firstShowPending = false;
                item.put("isFirstShow", "1");
            }

            if ("1".equals(isSolo)) {
                tv_first_gone.setVisibility(View.VISIBLE);
                if ("1".equals(StringUtil.toStr(item.get("isFirstShow")))) {
                    tv_first_none.setVisibility(View.VISIBLE);
                } else {
                    tv_first_none.setVisibility(View.GONE);
                }
            } else {
                tv_first_gone.setVisibility(View.GONE);
                tv_first_none.setVisibility(View.GONE);
            }
            // One-way searches outside a two-leg journey show no whole-price or "up" labels;
            // otherwise "up" goes into tv_price_up_en for "en" and into tv_price_up for any other
            // language.
            if ("0".equals(requestExtras.getString("isMoreTripNumber", "0")) && singleTrip) {
                flightGoType.setText("");
                priceUpTv.setText("");
                tv_price_up_en.setText("");
            } else {
                flightGoType.setText(getResources()
                        .getString(R.string.string_whole_price));
                if ("en".equals(LanguageUtil.getLanguage())) {
                    tv_price_up_en.setText(getResources()
                            .getString(R.string.string_up));
                    priceUpTv.setText("");
                } else {
                    tv_price_up_en.setText("");
                    priceUpTv.setText(getResources()
                            .getString(R.string.string_up));
                }
            }
            // The activity badge shows only for iszj "1" with a pcName: logged-in users see
            // pcName, others the benefits text. The student block below can hide it again.
            String iszj = item.get("iszj") == null ? "" : item.get("iszj").toString();
            if ("1".equals(iszj)) {
                if (UserManager.getInstance().getUserInfo() != null) {
                    if (!TextUtils.isEmpty(pcName)) {
                        activityTypeTv.setText(pcName);
                        activityTypeTv.setVisibility(View.VISIBLE);
                    } else {
                        activityTypeTv.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(pcName)) {
                        activityTypeTv.setText(getString(R.string.benefits));
                        activityTypeTv.setVisibility(View.VISIBLE);
                    } else {
                        activityTypeTv.setVisibility(View.GONE);
                    }
                }

            } else {
                activityTypeTv.setVisibility(View.GONE);
            }

            // Rows without pcName get their listener removed, so a recycled view does not keep the
            // previous row's listener.
            if (TextUtils.isEmpty(pcName)) {
                activityTypeTv.setOnClickListener(null);
            } else {
                activityTypeTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (!TextUtils.isEmpty(zjActivityDesc)) {
                            DialogUtils.showAlert(context, zjActivityDesc);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            // In mileage mode the price column shows the mileage value with its suffix, and the
            // seats line uses seatMileage; an empty value or "--" falls back to the generic
            // surplus-ticket text.
            if (mileageMode) {
                Object mileageObj = item.get("mileage");
                txtPrice.setText(mileageObj == null ? "0.0"
                        : mileageObj.toString() + getResources().getString(R.string.result_mileage));
                if (!TextUtils.isEmpty(seatMileage2) && !"--".equals(seatMileage2)) {
                    String string = String.format(getResources().getString(R.string.string_two_ticket_more), lowClassName, seatMileage2);
                    txtSurplus.setText(Html.fromHtml(string));
                } else {
                    String tip_surplus_ticket = getString(R.string.tip_surplus_ticket);
                    String ticketInfo = String.format(getResources().getString(R.string.string_two_string), lowClassName, tip_surplus_ticket);
                    txtSurplus.setText(Html.fromHtml(ticketInfo));
                }
            } else {
                String price = "";
                String priceType = AppConstants.currencyName;
                // The currency code is the text inside the parentheses of
                // AppConstants.currencyName: a name such as "X(USD)" gives "USD" and shows "$"
                // plus usd_price. CNY formats lowPrice through AddressFormatter; a code not listed
                // here leaves the price empty.
                String substring = priceType.substring(priceType.indexOf("(") + 1, priceType.indexOf(")"));
                if ("CNY".equals(substring)) {
                    price = getString(R.string.string_rmb)
                            + AddressFormatter.format(StringUtil.toNumStr(item.get("lowPrice")));
                } else if ("KRW".equals(substring)) {
                    price = "₩"
                            + (item.get("krw_price") == null ? "0.0" : item.get("krw_price").toString());
                } else if ("USD".equals(substring)) {
                    price = "$"
                            + (item.get("usd_price") == null ? "0.0" : item.get("usd_price").toString());
                } else if ("EUR".equals(substring)) {
                    price = "€"
                            + (item.get("eur_price") == null ? "0.0" : item.get("eur_price").toString());
                } else if ("JPY".equals(substring)) {
                    price = "JPY"
                            + (item.get("jpy_price") == null ? "0.0" : item.get("jpy_price").toString());
                } else if ("GBP".equals(substring)) {
                    price = "£"
                            + (item.get("gbp_price") == null ? "0.0" : item.get("gbp_price").toString());
                } else if ("SEK".equals(substring)) {
                    price = "SKR"
                            + (item.get("sek_price") == null ? "0.0" : item.get("sek_price").toString());
                }
                txtPrice.setText(price);
                // An empty ticketNum or "--" falls back to the generic surplus-ticket text;
                // otherwise the seat count is shown next to lowClassName.
                if (!TextUtils.isEmpty(overage) && !"--".equals(overage)) {
                    String string = String.format(getResources().getString(R.string.string_two_ticket_more), lowClassName, overage);
                    txtSurplus.setText(Html.fromHtml(string));
                } else {
                    String tip_surplus_ticket = getString(R.string.tip_surplus_ticket);
                    String ticketInfo = String.format(getResources().getString(R.string.string_two_string), lowClassName, tip_surplus_ticket);
                    txtSurplus.setText(Html.fromHtml(ticketInfo));
                }
            }
            // Both badges show their name, and a tap shows the matching description only when it
            // is non-empty.
            if (!TextUtils.isEmpty(morePcName)) {
                tv_moreperson_type.setText(morePcName);
                tv_moreperson_type.setVisibility(View.VISIBLE);
                tv_moreperson_type.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (!TextUtils.isEmpty(moreZjName)) {
                            DialogUtils.showAlert(context, moreZjName);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                tv_moreperson_type.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(ltName)) {
                cardKingTv.setText(ltName);
                cardKingTv.setVisibility(View.VISIBLE);
                cardKingTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (!TextUtils.isEmpty(ltDesc)) {
                            DialogUtils.showAlert(context, ltDesc);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                cardKingTv.setVisibility(View.GONE);
            }
            // A non-empty studentColour replaces the seats line with the student block: YELLOW and
            // RED pick their own color, text and icon, any other value the green set. The seats
            // line keeps its space (INVISIBLE) and the activity badge is hidden.
            String studentColour = StringUtil.toStr(item.get("studentColour"));
            String studentSeatRatio = StringUtil.toStr(item.get("studentSeatRatio"));
            if (TextUtils.isEmpty(studentColour)) {
                rl_student_info.setVisibility(View.GONE);
                txtSurplus.setVisibility(View.VISIBLE);
                txtSurplus.setPadding(0, 0, 0, 0);
            } else {
                rl_student_info.setVisibility(View.VISIBLE);
                txtSurplus.setVisibility(View.INVISIBLE);
                activityTypeTv.setVisibility(View.GONE);
                if ("YELLOW".equals(studentColour)) {
                    tv_student_status.setTextColor(getResources().getColor(R.color.color_yellow_f5a623));
                    tv_student_status.setText(getString(R.string.string_less_empty));
                    tv_seat_ratio.setBackgroundResource(R.drawable.icon_student_yellow);
                    tv_seat_ratio.setPadding(0, 0, LanguageUtil.dp2px(context, 25.0F), 0);
                } else if ("RED".equals(studentColour)) {
                    tv_student_status.setTextColor(getResources().getColor(R.color.red_B100E));
                    tv_student_status.setText(getString(R.string.string_less_full));
                    tv_seat_ratio.setBackgroundResource(R.drawable.icon_student_red);
                    tv_seat_ratio.setPadding(0, 0, LanguageUtil.dp2px(context, 12.0F), 0);
                } else {
                    tv_student_status.setTextColor(Color.parseColor("#00983E"));
                    tv_student_status.setText(getString(R.string.string_more_empty));
                    tv_seat_ratio.setBackgroundResource(R.drawable.icon_student_green);
                    tv_seat_ratio.setPadding(0, 0, LanguageUtil.dp2px(context, 26.0F), 0);
                }
                tv_seat_ratio.setText(studentSeatRatio);
                txtSurplus.setPadding(0, LanguageUtil.dp2px(context, 15.0F), 0, 0);
            }
            List<Map<String, Object>> flightArrayList = (List<Map<String, Object>>) item.get("flightSegmentList");
            if (flightArrayList == null || flightArrayList.size() <= 0) {
                return;
            }
            Map<String, Object> firstSeg = flightArrayList.get(0);
            Map<String, Object> lastSeg = flightArrayList.get(flightArrayList.size() - 1);
            // Times and dates come from the first segment's departure and the last segment's
            // arrival; these four keys must be present, since toString is called on them directly.
            String fstDepTime = firstSeg.get("flightDeptimePlan").toString();
            String fstArrTime = lastSeg.get("flightArrtimePlan").toString();
            String fstDepDate = firstSeg.get("flightDepdatePlan").toString();
            String lastArrDate = lastSeg.get("flightArrdatePlan").toString();
            if (firstSeg != null) {
                String foodType = StringUtil.toStr(firstSeg.get("foodType"));
                if (TextUtils.isEmpty(foodType)) {
                    tv_food_type.setVisibility(View.GONE);
                } else {
                    tv_food_type.setText(foodType);
                    tv_food_type.setVisibility(View.VISIBLE);
                }

                // The airline icon is looked up by name, icon_air_company_ plus the lower-cased
                // operating airline; a name with no drawable gives 0, which sets no icon.
                int drawableId = getResources().getIdentifier(
                        "icon_air_company_"
                                + StringUtil.toStr(firstSeg.get("operatingAirline")).toLowerCase(),
                        "drawable", getPackageName());
                flightNoOnTime.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
                String mFlightModel = StringUtil.toStr(firstSeg.get("flightModel"));
                String flightModel = "";
                if (!TextUtils.isEmpty(StringUtil.toStr(firstSeg.get("flightModelType")))) {
                    flightModel = mFlightModel + " (" + StringUtil.toStr(firstSeg.get("flightModelType")) + ")";
                } else {
                    flightModel = StringUtil.toStr(firstSeg.get("flightModel"));
                }
                String punctualRate = null;
                Double mRatio = null;
                // An empty ratio or "--" shows the on-time label with "--"; otherwise the ratio is
                // parsed and printed through percentFormat.
                String ratio = StringUtil.toStr(firstSeg.get("ratio"));
                if (!TextUtils.isEmpty(ratio) && !"--".equals(ratio)) {
                    mRatio = Double.valueOf(ratio);
                    punctualRate = getString(R.string.on_time_radio) + " " + percentFormat.format(mRatio);
                } else {
                    punctualRate = getString(R.string.on_time_radio) + " --";
                }
                // The share label is added when any segment has isShared "1" and the first two
                // characters of flightID are not "ZH".
                boolean hasShare = false;
                for (Map<String, Object> segment : flightArrayList) {
                    if ("1".equals(segment.get("isShared"))) {
                        hasShare = true;
                        break;
                    }
                }
                String flightID = StringUtil.toStr(item.get("flightID"));
                if (flightID.length() >= 2) {
                    flightID = flightID.substring(0, 2);
                }
                // For models 359 and 350 an icon replaces the model text. The text puts three
                // spaces between two bars and the span covers the middle one: for flight number
                // "XY1", i is 4 and the icon sits at index 6.
                if (mFlightModel.equals("359") || mFlightModel.equals("350")) {
                    // A350 机型以图标代替机型文字
                    String flightNoText = "";
                    if (hasShare && !"ZH".equals(flightID)) {
                        flightNoText = StringUtil.toStr(firstSeg.get("flightNo")) + " |   | "
                                + punctualRate + " | "
                                + getResources().getString(R.string.share_line);
                    } else {
                        flightNoText = StringUtil.toStr(firstSeg.get("flightNo")) + " |   | " + punctualRate;
                    }
                    int i = flightNoText.indexOf("| ");
                    SpannableStringBuilder builder = new SpannableStringBuilder(flightNoText);
                    int isA350Drawable = 0;
                    if (mFlightModel.equals("350")) {
                        isA350Drawable = R.drawable.icon_a350;
                    } else {
                        isA350Drawable = R.drawable.icon_a359;
                    }
                    ImageSpan span = new ImageSpan(context, isA350Drawable);
                    builder.setSpan(span, i + 2, i + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    flightNoOnTime.setText(builder);
                } else {
                    if (hasShare && !"ZH".equals(flightID)) {
                        flightNoOnTime.setText(StringUtil.toStr(firstSeg.get("flightNo")) + " | "
                                + flightModel + " | " + punctualRate + " | "
                                + getResources().getString(R.string.share_line));
                    } else {
                        flightNoOnTime.setText(StringUtil.toStr(firstSeg.get("flightNo")) + " | "
                                + flightModel + " | " + punctualRate);
                    }
                }
                // Departure and arrival airport names carry their terminals: flightTerminal of the
                // first segment and flightHTerminal of the last.
                depTime.setText(DateUtils.formatTime(fstDepTime));
                arrTime.setText(DateUtils.formatTime(fstArrTime));
                String depTerimal = StringUtil.toStr(firstSeg.get("flightTerminal"));
                String arrTerimal = StringUtil.toStr(lastSeg.get("flightHTerminal"));
                depCity.setText(AirportManager.getInstance(context).getAirportName(StringUtil.toStr(firstSeg.get("flightDep"))) + " " + depTerimal);
                arrCity.setText(AirportManager.getInstance(context).getAirportName(StringUtil.toStr(lastSeg.get("flightArr"))) + " " + arrTerimal);
                stopCity.setText("");
                // The stop label combines two facts: isDirect "1" on the first or last segment
                // adds rb_stop_text, and more than one segment adds the transfer text, with the
                // transfer count for three or more segments. Three segments with isDirect give
                // rb_stop_text, "/", rb_transfer, 2 and string_time.
                if ("1".equals(firstSeg.get("isDirect")) || "1".equals(lastSeg.get("isDirect")) || flightArrayList.size() > 1) {
                    String stopType = "";
                    if ("1".equals(firstSeg.get("isDirect")) || "1".equals(lastSeg.get("isDirect"))) {
                        stopType = getResources().getString(R.string.rb_stop_text);
                    }
                    if (flightArrayList.size() > 1) {
                        String city = "";
                        // Stop cities are the arrivals of every segment except the last, joined by
                        // two spaces.
                        for (int i = 0; i < flightArrayList.size() - 1; i++) {
                            Map<String, Object> segment = flightArrayList.get(i);
                            String arrPort = StringUtil.toStr(segment.get("flightArr"));
                            if (!TextUtils.isEmpty(arrPort)) {
                                if (i == 0) {
                                    city = AirportManager.getInstance(context).getCityName(arrPort);
                                } else {
                                    city = city + "  " + AirportManager.getInstance(context).getCityName(arrPort);
                                }
                            }
                        }
                        stopCity.setText(city);
                        for (Map<String, Object> segment : flightArrayList) {
                            String arrPort = StringUtil.toStr(segment.get("flightArr"));
                            if (!TextUtils.isEmpty(arrPort)) {
                                city += (" " + AirportManager.getInstance(context).getCityName(arrPort) + " ");
                            }
                        }
                    }
                    if (flightArrayList.size() > 1) {
                        String string1 = getResources().getString(R.string.rb_transfer);
                        if (flightArrayList.size() == 2) {
                            if (TextUtils.isEmpty(stopType)) {
                                stopType = stopType + string1;
                            } else {
                                stopType = stopType + "/" + string1;
                            }
                        } else {
                            String string2 = getResources().getString(R.string.string_time);
                            if (TextUtils.isEmpty(stopType)) {
                                stopType = stopType + string1 + (flightArrayList.size() - 1) + string2;
                            } else {
                                stopType = stopType + "/" + string1 + (flightArrayList.size() - 1) + string2;
                            }
                        }
                    }
                    stopTime.setText(stopType);
                    stopTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_stop_bottom);
                } else {
                    stopTime.setText("");
                    stopTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_nostop_bottom);
                }
                // The day-offset text appears only when the departure and arrival dates differ and
                // neither is "--".
                if (!fstDepDate.equals(lastArrDate) && !"--".equals(fstDepDate) && !"--".equals(lastArrDate)) {
                    timeSpace.setText(DateUtils.getDayDiffText(fstDepDate, lastArrDate));
                } else {
                    timeSpace.setText("");
                }
            }
        }

    }

    /**
     * Looks up airport details for requestParams org and dst off the main thread and writes them
     * into departMap and arrivalMap, which a later round-trip tap passes on.
     */
    class AirportLoadTask extends AsyncTask<String, Void, String> {
        // The list held when the task starts; a response that arrives first replaces goFlights.
        private final List<Map<String, Object>> startFlights = goFlights;

        @Override
        protected String doInBackground(String... arg0) {
            departMap = AirportManager.getInstance(context).getAirportInfo(requestParams.get("org").toString());
            arrivalMap = AirportManager.getInstance(context).getAirportInfo(requestParams.get("dst").toString());
            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if ("ok".equals(result)) {
                // If goFlights is still the non-empty list from when the task began, no response
                // has arrived yet, so the previous result is emptied and redrawn; once a response
                // has replaced goFlights nothing happens.
                if (goFlights != null && goFlights == startFlights && goFlights.size() > 0) {
                    goFlights.clear();
                    refreshList();
                }
            }
        }
    }

    /**
     * 按时间、价格或里程排序航班列表
     */
    class FlightSortTask implements Runnable {
        /**
         * The key is "time", "price" or "mileage"; any other key sorts nothing but still posts the
         * redraw.
         */
        private String sortKey = "";
        private List<Map<String, Object>> flights = new ArrayList<>();

        public FlightSortTask(String key, List<Map<String, Object>> flightList) {
            sortKey = key;
            flights = flightList;
        }

        @Override
        public void run() {
            // Sorts the caller's list in place. The UI sees the new order only after the
            // MSG_COIN_CHANGED message below makes refreshList run.
            switch (sortKey) {
                case "time":
                    if (flights != null && flights.size() > 0) {
                        if (timeReversed) {
                            timeComparator.setReverse(false);
                        } else {
                            timeComparator.setReverse(true);
                        }
                        Collections.sort(flights, timeComparator);
                    }
                    break;

                // Sorting by time first and then by price relies on Collections.sort being stable:
                // flights with equal price keep their time order, with timeComparator's reverse
                // flag set opposite to priceComparator's. On the first sort after a load the two
                // initial comparators are applied on top, once.
                case "price":
                    if (flights != null && flights.size() > 0) {
                        if (priceAscending) {
                            priceComparator.setReverse(false);
                            timeComparator.setReverse(true);
                        } else {
                            priceComparator.setReverse(true);
                            timeComparator.setReverse(false);
                        }
                        Collections.sort(flights, timeComparator);
                        Collections.sort(flights, priceComparator);
                        if (needsInitialSort) {
                            needsInitialSort = false;
                            Collections.sort(flights, new InitialSortComparator());
                            Collections.sort(flights, new InitialPriorityComparator());
                        }
                    }
                    break;

                // Same two-pass pattern as "price", using MileageComparator as the final key.
                case "mileage":
                    if (flights != null && flights.size() > 0) {
                        if (priceAscending) {
                            mileageComparator.setReverse(false);
                            timeComparator.setReverse(true);
                        } else {
                            mileageComparator.setReverse(true);
                            timeComparator.setReverse(false);
                        }
                        Collections.sort(flights, timeComparator);
                        Collections.sort(flights, mileageComparator);
                    }
                    break;
            }
            // Posted whatever the list held, so even a null or empty list gets a redraw and the
            // loading view is hidden.
            handler.sendEmptyMessage(MSG_COIN_CHANGED);
        }

    }

    /**
     * Copies each row map one level deep into a new HashMap; nested values such as
     * flightSegmentList stay shared with the source list. Writing a top-level key into a copy does
     * not change goFlights.
     */
    private List<Map<String, Object>> copyFlightList(List<Map<String, Object>> list) {
        List<Map<String, Object>> copyList = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            Map<String, Object> item = new HashMap<>();
            item.putAll(list.get(i));
            copyList.add(item);
        }
        return copyList;
    }

    /**
     * Only type -1 reacts; the handler's 6666 case shows the network error and closes the page.
     */
    @Override
    public void onNetworkChanged(int networkType) {
        if (networkType == -1) {
            handler.sendEmptyMessage(6666);
        }
    }

    @Override
    public void onPayFinish() {
        // airLineCallback was read from AirLineActivity.payCallback when this page was created,
        // so later changes to that field are not seen here.
        if (airLineCallback != null) {
            airLineCallback.onPayFinish();
        }
        finish();
    }

    /**
     * 作用:显示页面右上角的菜单
     */
    private void showSortMenu(View currency) {
        // Shows a drop-down under the right action button with two entries: the low-fare reminder,
        // which does nothing in mileage mode and needs a logged-in user, otherwise sending the
        // user to LoginActivity, and the currency switch, which opens SelectCoinActivity for
        // REQUEST_SELECT_COIN.
        View curency = View.inflate(this, R.layout.popu_menu_select_currency, null);
        final PopupWindow window = new PopupWindow(curency, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        // A background drawable is set so that, with setOutsideTouchable, a touch outside the
        // popup dismisses it on older platform versions.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.showAsDropDown(currency, 0, 0);
        TextView tvLowCost = (TextView) curency.findViewById(R.id.tv_low_cost);
        TextView tvSwitchCurrency = (TextView) curency.findViewById(R.id.tv_switch_currency);
        tvLowCost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                if (mileageMode) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (UserManager.getInstance().getUserInfo() != null) {
                    Intent intent = new Intent(context, LowRemindActivity.class);
                    startActivity(intent);
                } else {
                    // Sets the global AppConstants.loginSource before LoginActivity opens.
                    AppConstants.loginSource = "航班列表页-低价提醒";
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                window.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvSwitchCurrency.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view3) {
                NBSActionInstrumentation.onClickEventEnter(view3, this);
                Intent intent = new Intent(context, SelectCoinActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_COIN);
                window.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "查询结果页";
        tcPageName = "010101";
    }

    /**
     * Reuses a single dialog, shows it if hidden and loads the slider with this activity as the
     * listener, so the result arrives in handleEvent.
     */
    private void showCaptcha() {
        try {
            if (captchaDialog == null) {
                captchaDialog = DialogUtils.createCaptchaDialog(this);
            }
            if (!captchaDialog.isShowing()) {
                captchaDialog.show();
            }
            DXCaptchaView dxCaptchaView = (DXCaptchaView) captchaDialog
                    .findViewById(R.id.dxCaptcha);
            dxCaptchaView.startToLoad(this);
        } catch (Exception e) {
        }
    }

    /**
     * Only a success while the dialog is showing sends the search, after adding the captcha token
     * and captchaType "2" to requestParams; the isShowing check keeps a repeated success event
     * from sending a second request.
     */
    @Override
    public void handleEvent(WebView webView, DXCaptchaEvent event,
                            Map<String, String> map) {
        switch (event) {
            case DXCAPTCHA_SUCCESS:
                if (captchaDialog.isShowing()) {
                    captchaDialog.dismiss();
                    requestParams.put("captchaClientToken", map.get("token"));
                    requestParams.put("captchaType", "2");
                    requestFlights(requestParams);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the current, previous and next day values from info's "today", "pre" and "next"; null
     * or empty values show "--". Mileage gets the mileage suffix and prices the string_rmb prefix,
     * whatever currency the rows use. preLayout is disabled and turned tv_pre_next when goDate
     * compares equal to today, and the next value shows "--" once daysBetween of goDate and today
     * is over 90. A present value sets preLayout or nextLayout here regardless of the states set
     * in initListener.
     */
    private void updateHeaderPrices(Map<String, Object> info) {
        if (mileageMode) {
            if (info.get("today") == null) {
                currentTicketView.setText("--");
            } else if (TextUtils.isEmpty(info.get("today").toString())) {
                currentTicketView.setText("--");
            } else {
                String formattedMileage = AddressFormatter.format(info.get("today") == null ? "0.0" : info.get("today").toString());
                currentTicketView.setText(formattedMileage + getResources().getString(R.string.mileage));
            }
            if (info.get("pre") == null) {
                preTicketView.setText("--");
            } else {
                if (TextUtils.isEmpty(info.get("pre").toString())) {
                    preTicketView.setText("--");
                } else {
                    String formattedMileage = AddressFormatter.format(info.get("pre") == null ? "0.0" : info.get("pre").toString());
                    preTicketView.setText(formattedMileage + getResources().getString(R.string.mileage));
                }
                if (DateUtils.compareDate(goDate, DateUtils.getCurrentDate(DateUtils.DEFAULT_FORMAT)) == 0) {
                    preLayout.setEnabled(false);
                    preTicketView.setTextColor(getResources().getColor(R.color.tv_pre_next));
                    preDayView.setTextColor(getResources().getColor(R.color.tv_pre_next));
                } else {
                    preLayout.setEnabled(true);
                    preTicketView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                    preDayView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                }
            }
            if (info.get("next") == null) {
                nextTicketView.setText("--");
            } else if (TextUtils.isEmpty(info.get("next").toString())) {
                nextTicketView.setText("--");
            } else {
                if (DateUtils.daysBetween(goDate, DateUtils.getCurrentDate(DateUtils.DEFAULT_FORMAT)) > 90) {
                    nextTicketView.setText("--");
                } else {
                    String formattedMileage = AddressFormatter.format(info.get("next") == null ? "0.0" : info.get("next").toString());
                    nextTicketView.setText(formattedMileage + getResources().getString(R.string.mileage));
                }
                nextLayout.setEnabled(true);
            }
        } else {
            LanguageUtil.getLanguage();
            if (info.get("today") == null) {
                currentTicketView.setText("--");
            } else if (TextUtils.isEmpty(info.get("today").toString())) {
                currentTicketView.setText("--");
            } else {
                String formattedPrice = AddressFormatter.format(StringUtil.toNumStr(info.get("today")));
                currentTicketView.setText((getString(R.string.string_rmb)) + formattedPrice);
            }
            if (info.get("pre") == null) {
                preTicketView.setText("--");
            } else if (TextUtils.isEmpty(info.get("pre").toString())) {
                preTicketView.setText("--");
            } else {
                String formattedPrice = AddressFormatter.format(StringUtil.toNumStr(info.get("pre")));
                preTicketView.setText((getString(R.string.string_rmb)) + formattedPrice);
                if (DateUtils.compareDate(goDate, DateUtils.getCurrentDate(DateUtils.DEFAULT_FORMAT)) == 0) {
                    preLayout.setEnabled(false);
                    preTicketView.setTextColor(getResources().getColor(R.color.tv_pre_next));
                    preDayView.setTextColor(getResources().getColor(R.color.tv_pre_next));
                } else {
                    preLayout.setEnabled(true);
                    preTicketView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                    preDayView.setTextColor(getResources().getColor(R.color.common_text_black_color));
                }
            }
            if (info.get("next") == null) {
                nextTicketView.setText("--");
            } else if (TextUtils.isEmpty(info.get("next").toString())) {
                nextTicketView.setText("--");
            } else {
                if (DateUtils.daysBetween(goDate, DateUtils.getCurrentDate(DateUtils.DEFAULT_FORMAT)) > 90) {
                    nextTicketView.setText("--");
                } else {
                    String formattedPrice = AddressFormatter.format(StringUtil.toNumStr(info.get("next")));
                    nextTicketView.setText(getString(R.string.string_rmb) + formattedPrice);
                }
                nextLayout.setEnabled(true);
            }
        }
    }

    /**
     * Registers for network changes while the page is visible; onStop removes the registration, so
     * onNetworkChanged fires only in between.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NotWorkService.setCallback(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        NotWorkService.clearCallback(this);
    }

    /**
     * This and the remaining lifecycle overrides only add tracing calls around the super call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
}
