/*
 * Shows the mileage-redemption flight search results for one leg and lets the user sort, filter,
 * move the date and open a flight. initListener builds searchParams from the launching extras and
 * calls requestParamValue. The value that call returns, delivered as MSG_PARAMS_READY, decides
 * whether searchFlights runs at once or only after the captcha dialog reports success in
 * handleEvent. Network replies are turned into Messages for the main-thread handler, which sorts,
 * shows the list or shows an alert and finishes. allFlights holds the whole result and
 * filteredFlights is what the adapter shows; both start as the same list object, and the filter
 * methods reassign filteredFlights from allFlights.
 */
package com.neu.airchina.mileagebook;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.neu.airchina.calendar.activity.SelectCanlendarActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.flight.FlightFilter;
import com.neu.airchina.flight.comparator.PriceComparator;
import com.neu.airchina.flight.comparator.TimeComparator;
import com.neu.airchina.model.mileagebook.MileageSearchModel;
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

import org.json.JSONObject;

/**
 * Description:里程本航班搜索结果
 */

@NBSInstrumented
public class MileageSearchActivity extends BaseActivity implements View.OnClickListener, DXCaptchaListener, NotWorkService.NetworkListener {

    /**
     * Codes for the handler's what field. The handler also reacts to the literal 6666 posted by
     * onNetworkChanged, so a new code must not reuse any value that handleMessage already switches
     * on.
     */
    private static final int MSG_SEARCH_SUCCESS = 901;
    private static final int MSG_SEARCH_FAILURE = 902;
    /**
     * Request codes for onActivityResult. REQUEST_CALENDAR is the only one this class starts. A
     * REQUEST_FINISH result with RESULT_OK finishes this screen.
     */
    private static final int REQUEST_CALENDAR = 8001;
    private static final int REQUEST_FINISH = 8002;
    /**
     * MSG_REFRESH_LIST is posted after every sort and both redraws the list and hides loading.
     * MSG_SHOW_RESULTS is posted after a filter and only redraws.
     */
    private static final int MSG_REFRESH_LIST = 8003;
    private static final int MSG_SHOW_RESULTS = 8004;
    private static final int MSG_NO_RESULTS = 8005;
    private static final int MSG_ERROR = 8006;
    private static final int MSG_PARAMS_READY = 99;
    /**
     * The three filter pages are inflated once in initListener. filterGroup swaps them in and out
     * of filterContainer, so their RadioGroup selections survive while they are detached.
     */
    View stopFilterView;
    View timesFilterView;
    View aircraftFilterView;
    public NBSTraceUnit traceUnit;
    private Resources resources;
    private TextView actionBarTitle;
    private TextView currentDayView;
    private TextView flightTipView;
    private TextView preDayView;
    private TextView nextDayView;
    private RelativeLayout preDayLayout;
    private RelativeLayout nextDayLayout;
    private RelativeLayout lowPriceCalendarLayout;
    private ImageView blueArrowView;
    private ListView resultListView;
    private RadioButton timeSortRadio;
    private RadioButton priceSortRadio;
    private FlightResultAdapter resultAdapter;
    private Dialog filterDialog;
    private View filterView;
    private TextView filterCancelView;
    private TextView filterConfirmView;
    private Dialog captchaDialog;
    private TextView filterClearView;
    private RadioGroup filterGroup;
    private RadioGroup timesGroup;
    private RadioGroup stopGroup;
    private RadioGroup aircraftGroup;
    private FrameLayout filterContainer;
    private FrameLayout.LayoutParams containerParams;
    /**
     * Extras of the launching intent. The item click handler also writes the chosen flight into
     * this bundle and forwards the whole bundle to the next screen.
     */
    private Bundle searchArgs;
    /**
     * Set to false only in onDestroy. handleMessage checks it before doing any UI work.
     */
    private boolean active = true;
    /**
     * Sort directions that the header buttons flip before sorting. With these starting values, the
     * automatic sort after a search orders by price from low to high, and the first tap on the
     * time header switches to descending.
     */
    private boolean timeDescending = false;
    private boolean priceAscending = true;
    /**
     * False means a round trip. The flag changes the date checks and the price labels drawn in the
     * adapter.
     */
    private boolean isSingleTrip = true;
    /**
     * Request body reused by every search on this screen. Day changes overwrite only leaveDate, so
     * keys added later, such as the captcha token, remain in place for the following searches.
     */
    private Map<String, Object> searchParams = new ConcurrentHashMap<>();
    private String startDate = "";
    private String backDate = "";
    /**
     * True only when showing the return leg of a round trip. In that case all date navigation is
     * disabled.
     */
    private boolean isBookFlightBack = false;
    private RadioGroup bottomGroup;
    /**
     * Shared comparators whose direction flags are set by FlightSortTask just before each
     * Collections.sort call.
     */
    PriceComparator priceComparator = new PriceComparator();
    TimeComparator timeComparator = new TimeComparator();
    /**
     * Minimum finger travel in pixels before a vertical move counts as an up or down scroll for
     * hiding the bottom bar.
     */
    private int scrollThreshold = 5;
    private float touchDownY = 0;
    private float touchMoveY = 0;
    private int scrollDirection;
    /*
     * 0:下滑
     * 1:上滑
     * */
    private List<MileageSearchModel> allFlights = new ArrayList<>();
    /**
     * After a search both fields point to the same list, so sorting one also reorders the other. A
     * filter makes filteredFlights either that list again or a new one built from allFlights.
     */
    private List<MileageSearchModel> filteredFlights = new ArrayList<>();
    FlightFilter flightFilter;
    /**
     * Id returned with the last successful search. It is stamped onto the flight the user taps, so
     * the next screen can refer back to this search.
     */
    private String searchId = "";
    /**
     * Handles the getParamValue reply. Success becomes MSG_PARAMS_READY carrying the returned
     * value string. Anything else becomes MSG_ERROR with a message text.
     */
    private WLResponseListener paramListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {
            JSONObject json = response.getResponseJSON();
            Message msg = new Message();
            // Here statusCode is read as an int; searchListener instead compares it as the string
            // "200".
            if (json.optInt("statusCode") == 200) {
                JSONObject data = json.optJSONObject("resp");
                // A success code forwards the "value" field, for example "0" or "3", and the
                // handler decides from it whether a captcha is needed.
                if (AppConstants.CODE_SUCCESS.equals(data.optString("code"))) {
                    msg.what = MSG_PARAMS_READY;
                    msg.obj = data.optString("value");
                } else {
                    msg.what = MSG_ERROR;
                    String errorStr = data.optString("msg");
                    // An empty server message falls back to the generic server-busy text, so the
                    // alert never shows a blank body.
                    msg.obj = TextUtils.isEmpty(errorStr)
                            ? getResources().getString(R.string.tip_error_server_busy)
                            : errorStr;
                }
            } else {
                msg.what = MSG_ERROR;
                msg.obj = getResources().getString(R.string.tip_error_server_busy);
            }

            // The handler was created during field initialisation on the main thread, so this call
            // hands the result to the UI thread whichever thread runs this callback.
            handler.sendMessage(msg);
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Message msg = new Message();
            msg.what = MSG_ERROR;
            msg.obj = resources.getString(R.string.tip_error_network);
            handler.sendMessage(msg);
        }
    };
    /**
     * Handles the searchFlight reply. On success it stores the parsed flights and searchId before
     * posting MSG_SEARCH_SUCCESS, so the handler reads complete data.
     */
    private WLResponseListener searchListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Message msg = new Message();
            msg.what = MSG_ERROR;
            msg.obj = resources.getString(R.string.tip_error_network);
            handler.sendMessage(msg);
        }

        @Override
        public void onSuccess(WLResponse response) {
            JSONObject json = response.getResponseJSON();
            // The status is compared as a string, so a numeric 200 and a string "200" in the JSON
            // both pass, because optString converts numbers.
            if ("200".equals(json.optString("statusCode"))) {
                JSONObject data = json.optJSONObject("resp");
                if (AppConstants.CODE_SUCCESS.equals(data.optString("code"))) {
                    TalkingDataAppCpa.onCustEvent8();
                    // The return leg reads incomingFlightInfos and the outbound search reads
                    // departureFlightInfos. The key check matches the one used to build the
                    // request in initListener.
                    if (searchArgs.containsKey("isBookFlightBack")) {
                        // The chained assignment makes allFlights and filteredFlights the same
                        // list object until a filter reassigns filteredFlights.
                        allFlights = filteredFlights = JsonUtils.parseList(data.optString("incomingFlightInfos"), MileageSearchModel.class);
                    } else {
                        allFlights = filteredFlights = JsonUtils.parseList(data.optString("departureFlightInfos"), MileageSearchModel.class);
                    }

                    searchId = data.optString("searchId");
                    handler.sendEmptyMessage(MSG_SEARCH_SUCCESS);
                } else if ("01010001".equals(data.optString("code"))) {
                    Message msg = new Message();
                    msg.what = MSG_ERROR;
                    msg.obj = data.optString("msg");
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = MSG_SEARCH_FAILURE;
                    msg.obj = data.optString("msg");
                    handler.sendMessage(msg);
                }
            } else {
                Message msg = new Message();
                msg.what = MSG_SEARCH_FAILURE;
                msg.obj = resources.getString(R.string.tip_error_server_busy);
                handler.sendMessage(msg);
            }
        }

    };
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after onDestroy are dropped, because request threads can
            // still post once their work returns.
            if (active) {
                switch (msg.what) {
                    case MSG_SEARCH_SUCCESS:
                        // A null list from parsing and an empty list are treated the same way: an
                        // alert saying no flights, then finish.
                        if (allFlights == null || allFlights.size() <= 0) {
                            hideLoading();
                            DialogUtils.showAlertDialog(context, resources.getString(R.string.tip_error_no_flight), new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                        } else {
                            // Sorts allFlights, which is also filteredFlights at this point. The
                            // sort posts MSG_REFRESH_LIST, which draws the list and hides the
                            // loading shown by requestParamValue.
                            sortFlights("price", allFlights);
                        }
                        break;
                    case MSG_SEARCH_FAILURE:
                        hideLoading();
                        String str;
                        if (msg.obj != null) {
                            str = msg.obj.toString();
                        } else {
                            str = resources.getString(R.string.request_fail);
                        }
                        DialogUtils.showAlertDialog(context, str, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        break;
                    // Value "0" searches directly and "3" always asks for the captcha. "1" asks
                    // for the captcha only when no user is logged in, and "2" only when a user is
                    // logged in. Any other value does nothing and leaves loading on screen.
                    case MSG_PARAMS_READY:
                        String ready = (String) msg.obj;
                        if ("0".equals(ready)) {
                            searchFlights(searchParams);
                        } else if ("1".equals(ready)) {
                            if (UserManager.getInstance().getLoginUser() != null) {
                                searchFlights(searchParams);
                            } else {
                                showCaptchaDialog();
                            }
                        } else if ("2".equals(ready)) {
                            if (UserManager.getInstance().getLoginUser() != null) {
                                showCaptchaDialog();
                            } else {
                                searchFlights(searchParams);
                            }
                        } else if ("3".equals(ready)) {
                            showCaptchaDialog();
                        }
                        break;
                    case MSG_REFRESH_LIST:
                        refreshResultList();
                        hideLoading();
                        break;
                    // Used by the filters. It redraws filteredFlights and its count but leaves the
                    // loading indicator alone, because a filter runs without one.
                    case MSG_SHOW_RESULTS:
                        showFlightCount();
                        if (resultAdapter != null) {
                            resultAdapter.setDataList(filteredFlights);
                        } else {
                            resultAdapter = new FlightResultAdapter(context, filteredFlights, R.layout.item_mileage_search_list);
                            resultListView.setAdapter(resultAdapter);
                        }
                        break;
                    case MSG_NO_RESULTS:
                        hideLoading();
                        DialogUtils.showAlertDialog(context, resources.getString(R.string.tip_error_no_flight), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        break;
                    case MSG_ERROR:
                        hideLoading();
                        String errorStr;
                        if (msg.obj != null) {
                            errorStr = msg.obj.toString();
                        } else {
                            errorStr = resources.getString(R.string.request_fail);
                        }
                        DialogUtils.showAlertDialog(context, errorStr, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        break;
                    // Posted by onNetworkChanged when the connection drops. Loading is hidden and
                    // the network error alert finishes the screen.
                    case 6666:
                        hideLoading();
                        DialogUtils.showAlertDialog(context, resources.getString(R.string.tip_error_network), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        break;
                }
            }
        }
    };

    @Override
    protected void initView() {

        // Cached here because the request listeners and the handler read the resources field
        // rather than calling getResources.
        resources = getResources();
        flightFilter = new FlightFilter();
        // Reads the title view and back button from the action bar's custom view. The back button
        // simply finishes the activity.
        View actionView = actionBar.getCustomView();
        actionBarTitle = (TextView) actionView.findViewById(R.id.tv_actionbar_title);
        LinearLayout backLayout = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @SuppressLint("InflateParams")
    protected void initListener() {
        // The content view is set here, so every findViewById on the activity in this method must
        // come after this call.
        setContentView(R.layout.activity_mileage_search);
        preDayLayout = (RelativeLayout) findViewById(R.id.layout_pre);
        nextDayLayout = (RelativeLayout) findViewById(R.id.layout_next);
        lowPriceCalendarLayout = (RelativeLayout) findViewById(R.id.layout_low_calendar);
        blueArrowView = (ImageView) findViewById(R.id.iv_blue_arrow);
        currentDayView = (TextView) findViewById(R.id.tv_current_day);
        flightTipView = (TextView) findViewById(R.id.tv_flight_tip);
        preDayView = (TextView) findViewById(R.id.tv_pre_day);
        nextDayView = (TextView) findViewById(R.id.tv_next_day);
        bottomGroup = (RadioGroup) findViewById(R.id.rg_bottom);
        timeSortRadio = (RadioButton) findViewById(R.id.rb_result_time);
        priceSortRadio = (RadioButton) findViewById(R.id.rb_result_price_mileage);
        findViewById(R.id.tv_result_filter).setOnClickListener(this);
        resultListView = (ListView) findViewById(R.id.lv_result);
        // Inflated without a parent because showFilterDialog later hands this view to a dialog.
        // The same view is reused every time the dialog opens.
        filterView = LayoutInflater.from(context).inflate(R.layout.layout_menu_filter, null);
        filterGroup = (RadioGroup) filterView.findViewById(R.id.rg_filter);
        filterCancelView = (TextView) filterView.findViewById(R.id.tv_cancel);
        filterConfirmView = (TextView) filterView.findViewById(R.id.tv_confirm);
        filterClearView = (TextView) filterView.findViewById(R.id.tv_clear);
        filterContainer = (FrameLayout) filterView.findViewById(R.id.layout_container);
        containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stopFilterView = LayoutInflater.from(context).inflate(R.layout.layout_item_stop, null);
        timesFilterView = LayoutInflater.from(context).inflate(R.layout.layout_item_times, null);
        aircraftFilterView = LayoutInflater.from(context).inflate(R.layout.layout_item_aircraft_model, null);
        timesGroup = (RadioGroup) timesFilterView.findViewById(R.id.rg_times);
        stopGroup = (RadioGroup) stopFilterView.findViewById(R.id.rg_stop);
        aircraftGroup = (RadioGroup) aircraftFilterView.findViewById(R.id.rg_flight_craft);
        // The departure-time page is the one shown in the filter container before the user picks a
        // category.
        filterContainer.removeAllViews();
        filterContainer.addView(timesFilterView, containerParams);

        tcPageName = "04040301";

        Intent intent = getIntent();
        if (intent != null) {
            // searchArgs is read without a null check, so the launching intent is expected to
            // carry extras.
            searchArgs = intent.getExtras();
            isSingleTrip = searchArgs.getBoolean("is_single", true);
            // Falls back to "CA" when the caller passes no company_code.
            searchParams.put("airCarrier", searchArgs.getString("company_code", "CA"));
            // One-way setup: date navigation is enabled, the title is the route text and
            // returnDate is sent empty with trip type OW.
            if (isSingleTrip) {
                isBookFlightBack = false;
                preDayLayout.setEnabled(true);
                nextDayLayout.setEnabled(true);
                lowPriceCalendarLayout.setEnabled(true);
                blueArrowView.setVisibility(View.VISIBLE);
                preDayView.setTextColor(resources.getColor(R.color.common_text_black_color));
                nextDayView.setTextColor(resources.getColor(R.color.common_text_black_color));

                actionBarTitle.setText(searchArgs.getString("way"));
                searchParams.put("orgCity", searchArgs.getString("org"));
                searchParams.put("dstCity", searchArgs.getString("dst"));
                searchParams.put("queryTripType", "OW");
                searchParams.put("carrierAirline", "CA");
                // The timestamp is taken once at setup. Later day changes resend it unchanged,
                // because they update only leaveDate.
                searchParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
                startDate = searchArgs.getString("start_off_date");
                searchParams.put("leaveDate", startDate);
                searchParams.put("returnDate", "");

                searchParams.put("adultTravelers", searchArgs.getString("adt"));
                searchParams.put("childTravelers", searchArgs.getString("cnn"));
                searchParams.put("cabin", searchArgs.getString("cabin"));
                // The "flag" extra value "1" is sent as "I" and any other value, including a
                // missing one, as "D".
                if ("1".equals(searchArgs.getString("flag"))) {
                    searchParams.put("flag", "I");
                } else {
                    searchParams.put("flag", "D");
                }

                currentDayView.setText(DateUtils.formatDisplayDate(startDate, context));

                // Starts the param request. Its answer decides whether a captcha comes before the
                // actual search.
                requestParamValue();

            } else {
                // Round trip: both dates are kept so that outbound date changes can be checked
                // against backDate.
                backDate = searchArgs.getString("back_date");
                startDate = searchArgs.getString("start_off_date");
                searchParams.put("queryTripType", "RT");
                searchParams.put("carrierAirline", "CA");
                searchParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
                searchParams.put("leaveDate", startDate);
                searchParams.put("returnDate", searchArgs.getString("back_date", ""));

                searchParams.put("adultTravelers", searchArgs.getString("adt"));
                searchParams.put("childTravelers", searchArgs.getString("cnn"));
                searchParams.put("cabin", searchArgs.getString("cabin"));
                if ("1".equals(searchArgs.getString("flag"))) {
                    searchParams.put("flag", "I");
                } else {
                    searchParams.put("flag", "D");
                }

                // Return-leg setup: origin and destination are swapped, date controls are disabled
                // and greyed, and the request carries the chosen outbound flight's searchId,
                // flight id and the id of its selected cabin.
                if (searchArgs.containsKey("isBookFlightBack")) {
                    priceAscending = true;
                    MileageSearchModel goSearchInfo = (MileageSearchModel) searchArgs.getSerializable("goSearchInfo");
                    // selectIndex picks the cabin the user chose on the outbound flight.
                    // goSearchInfo must be present in the extras whenever isBookFlightBack is.
                    MileageSearchModel.CabinsEntity cabin = goSearchInfo.cabins.get(goSearchInfo.selectIndex);
                    isBookFlightBack = searchArgs.getBoolean("isBookFlightBack");
                    preDayView.setTextColor(resources.getColor(R.color.tv_pre_next));
                    nextDayView.setTextColor(resources.getColor(R.color.tv_pre_next));
                    preDayLayout.setEnabled(false);
                    nextDayLayout.setEnabled(false);
                    lowPriceCalendarLayout.setEnabled(false);
                    blueArrowView.setVisibility(View.GONE);
                    actionBarTitle.setText(resources.getString(R.string.tip_return) + ":" + searchArgs.getString("multi_way"));
                    currentDayView.setText(DateUtils.formatDisplayDate(backDate, context));
                    searchParams.put("operType", "1");
                    searchParams.put("orgCity", searchArgs.getString("dst"));
                    searchParams.put("dstCity", searchArgs.getString("org"));
                    searchParams.put("searchId", goSearchInfo.searchId);
                    searchParams.put("flightId", goSearchInfo.id);
                    searchParams.put("cabinId", cabin.id);
                } else {
                    isBookFlightBack = false;
                    preDayLayout.setEnabled(true);
                    nextDayLayout.setEnabled(true);
                    lowPriceCalendarLayout.setEnabled(true);
                    blueArrowView.setVisibility(View.VISIBLE);
                    preDayView.setTextColor(resources.getColor(R.color.common_text_black_color));
                    nextDayView.setTextColor(resources.getColor(R.color.common_text_black_color));
                    actionBarTitle.setText(resources.getString(R.string.tip_depart) + ":" + searchArgs.getString("way"));
                    currentDayView.setText(DateUtils.formatDisplayDate(startDate, context));
                    // Outbound leg of a round trip: operType "0", original direction, and the date
                    // controls stay usable.
                    searchParams.put("operType", "0");
                    searchParams.put("orgCity", searchArgs.getString("org"));
                    searchParams.put("dstCity", searchArgs.getString("dst"));
                }

                requestParamValue();
            }
        }
    }

    private void showFlightCount() {
        String flightTip = resources.getString(R.string.string_flight_num);
        // The count is passed as a string, because the format resource takes a string argument.
        flightTipView.setText(String.format(flightTip, filteredFlights.size() + ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CALENDAR:
                if (resultCode == RESULT_OK) {
                    // The calendar returns text joined with "##". Only the part before the first
                    // separator is used: "A##B" becomes "A", and text with no separator is used
                    // whole.
                    String startDate = data.getStringExtra("start_off_date").split("##")[0];
                    // For a round trip, when compareDate returns 1 for the new date against
                    // backDate, a message is shown and the date and the search stay unchanged.
                    if (!isSingleTrip && DateUtils.compareDate(startDate, backDate) == 1) {
                        // A missing isMoreTripNumber counts as "0" and picks the departure-time
                        // error text. Any other value picks the alternative wording.
                        if ("0".equals(searchArgs.getString("isMoreTripNumber", "0"))) {
                            DialogUtils.showMessage(context, resources.getString(R.string.tip_depart_time_error));
                        } else {
                            DialogUtils.showMessage(context, resources.getString(R.string.string_one_later_two));
                        }
                        return;
                    }

                    // Redraws the current list before the new search starts. The loading shown by
                    // requestParamValue covers the screen until the new results arrive.
                    refreshResultList();
                    // The local startDate shadows the field, so the field is updated through
                    // this.startDate.
                    this.startDate = startDate;
                    currentDayView.setText(DateUtils.formatDisplayDate(this.startDate, context));
                    searchParams.put("leaveDate", this.startDate);
                    requestParamValue();
                }
                break;
            case REQUEST_FINISH:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void initData() {
        // Opening a flight records an analytics event, stamps the current searchId on the model
        // and starts MileageAirLineActivity with all of searchArgs.
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                MileageSearchModel searchModel = (MileageSearchModel) parent.getItemAtPosition(position);
                Map<String, String> maps = new HashMap<>();
                // The tracking value joins the departure date with the number of days between
                // today and that date, as computed by DateUtils.getAdvanceDays.
                maps.put("提前预定时间", searchModel.depDate + " " + DateUtils.getAdvanceDays(DateUtils.getCurrentDate("yyyy-MM-dd"), searchModel.depDate));
                maps.put("舱位", searchArgs.getString("cabin"));
                maps.put("航班类型", "1".equals(searchArgs.getString("flag")) ? "国际" : "国内");
                EventTracker.onEventWithParams(context, "04040301", searchModel.orgAirport + "-" + searchModel.dstAirport, maps);
                searchModel.searchId = searchId;
                Intent intent = new Intent(context, MileageAirLineActivity.class);

                // On the return leg the tapped flight is stored as backSearchInfo next to the
                // goSearchInfo received earlier, so the next screen receives both legs.
                if (searchArgs.containsKey("isBookFlightBack")) {
                    searchArgs.putSerializable("backSearchInfo", searchModel);
                    searchArgs.putBoolean("isBookFlightBack", true);
                } else {
                    searchArgs.putSerializable("goSearchInfo", searchModel);
                }

                intent.putExtra("adt", searchArgs.getString("adt"));
                intent.putExtra("cnn", searchArgs.getString("cnn"));
                // searchArgs also holds adt and cnn, so putExtras writes the same values that the
                // two putExtra calls above already wrote.
                intent.putExtras(searchArgs);
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Bold text marks the active sort header. The check state itself comes from the radio
        // group.
        priceSortRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    priceSortRadio.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    priceSortRadio.setTypeface(Typeface.DEFAULT);
                }
            }
        });

        timeSortRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    timeSortRadio.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    timeSortRadio.setTypeface(Typeface.DEFAULT);
                }
            }
        });

        priceSortRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The direction flips before sorting, so the first tap after launch changes price
                // from ascending to descending.
                priceAscending = !priceAscending;
                if (priceAscending) {
                    priceSortRadio.setText(getResources().getString(R.string.string_di_gao));
                } else {
                    priceSortRadio.setText(getResources().getString(R.string.string_gao_di));
                }
                // Resets the other header's label, so only the active sort shows a direction.
                timeSortRadio.setText(getResources().getString(R.string.result_time));
                // Sorts filteredFlights so an active filter is kept. When no filter is active this
                // is the same list as allFlights.
                sortFlights("price", filteredFlights);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        timeSortRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.onEvent(context, "04040302");
                timeDescending = !timeDescending;
                if (timeDescending) {
                    timeSortRadio.setText(getResources().getString(R.string.string_wan_zao));
                } else {
                    timeSortRadio.setText(getResources().getString(R.string.string_zao_wan));
                }
                priceSortRadio.setText(getResources().getString(R.string.result_price));
                sortFlights("time", filteredFlights);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Moves the departure date one day back and searches again. Nothing happens on the return
        // leg or when the date would go before today.
        preDayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                if (isBookFlightBack) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // A start date that is today or earlier (compareDate result 0 or below) blocks the
                // move before the date is changed.
                if (DateUtils.compareDate(startDate, DateUtils.getCurrentDate(DateUtils.PATTERN_DATE)) <= 0) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The date is changed before the second check, so in the early return below the
                // field keeps the earlier date while the display and the search stay unchanged.
                startDate = DateUtils.previousDay(startDate);
                if (DateUtils.compareDate(startDate, DateUtils.getCurrentDate(DateUtils.PATTERN_DATE)) == -1) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                currentDayView.setText(DateUtils.formatDisplayDate(startDate, context));
                searchParams.put("leaveDate", startDate);
                requestParamValue();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        nextDayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                if (isBookFlightBack) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Moves the departure date one day forward. For a round trip, a move past backDate
                // is undone and a message is shown instead of a search.
                startDate = DateUtils.nextDay(startDate);
                if (!isSingleTrip && DateUtils.compareDate(startDate, backDate) > 0) {
                    // Steps back so that startDate again matches the date on display and in
                    // searchParams.
                    startDate = DateUtils.previousDay(startDate);
                    if ("0".equals(searchArgs.getString("isMoreTripNumber", "0"))) {
                        DialogUtils.showMessage(context, resources.getString(R.string.tip_depart_time_error));
                    } else {
                        DialogUtils.showMessage(context, resources.getString(R.string.string_one_later_two));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                currentDayView.setText(DateUtils.formatDisplayDate(startDate, context));
                searchParams.put("leaveDate", startDate);
                requestParamValue();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        lowPriceCalendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // Opens the low-price calendar for the current route and date. The picked date
                // comes back through onActivityResult with REQUEST_CALENDAR.
                if (isBookFlightBack) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                Map<String, Object> map1 = new HashMap<>();
                Map<String, Object> map2 = new HashMap<>();
                // The calendar screen expects each airport wrapped in a map under the key "par".
                map1.put("par", searchArgs.get("org"));
                map2.put("par", searchArgs.get("dst"));
                Intent intent = new Intent(context, SelectCanlendarActivity.class);
                intent.putExtra("startAirport", (Serializable) map1);
                intent.putExtra("endAirport", (Serializable) map2);
                intent.putExtra("isBack", false);
                intent.putExtra("startDate", startDate);
                intent.putExtra("title", resources.getString(R.string.tip_low_price_calendar));
                startActivityForResult(intent, REQUEST_CALENDAR);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        filterCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismissFilterDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Clears every filter choice and closes the dialog. refreshResultList then redraws
        // filteredFlights as it is currently assigned.
        filterClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                clearFilterChecks();
                dismissFilterDialog();
                refreshResultList();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        filterConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismissFilterDialog();
                // Applies the choice from the category shown in the dialog. A category with no
                // option checked (id -1) only redraws the current list.
                switch (filterGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_f00:
                        int stopId = stopGroup.getCheckedRadioButtonId();
                        if (stopId != -1) {
                            filterByStop(stopId);
                        } else {
                            handler.sendEmptyMessage(MSG_SHOW_RESULTS);
                        }
                        break;
                    case R.id.rb_f01:
                        int timesId = timesGroup.getCheckedRadioButtonId();
                        if (timesId != -1) {
                            filterByTime(timesId);
                        } else {
                            handler.sendEmptyMessage(MSG_SHOW_RESULTS);
                        }
                        break;
                    case R.id.rb_f02:
                        int aircraftId = aircraftGroup.getCheckedRadioButtonId();
                        if (aircraftId != -1) {
                            filterByAircraft(aircraftId);
                        } else {
                            handler.sendEmptyMessage(MSG_SHOW_RESULTS);
                        }
                        break;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Changing category swaps the page in the container and clears all three groups, so only
        // one category's choice can be applied at a time.
        filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_f00:
                        //经停
                        filterContainer.removeAllViews();
                        filterContainer.addView(stopFilterView, containerParams);
                        break;
                    case R.id.rb_f01:
                        //起飞时间
                        filterContainer.removeAllViews();
                        filterContainer.addView(timesFilterView, containerParams);
                        break;
                    case R.id.rb_f02:
                        //机型
                        filterContainer.removeAllViews();
                        filterContainer.addView(aircraftFilterView, containerParams);
                        break;
                }

                clearFilterChecks();
            }
        });

        // Tracks vertical drags on the list to hide the bottom sort bar when scrolling up and show
        // it again when scrolling down.
        resultListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchMoveY = motionEvent.getY();
                        // With the finger down at y=100, a move to y=92 gives 100-92=8, which is
                        // above the threshold of 5, so the direction becomes 1 and the bar is
                        // hidden. Moves of 5 pixels or less keep the previous direction.
                        if (touchMoveY - touchDownY > scrollThreshold) {
                            scrollDirection = 0;
                        } else if (touchDownY - touchMoveY > scrollThreshold) {
                            scrollDirection = 1;
                        }

                        if (scrollDirection == 1) {
                            if (bottomGroup.getVisibility() == View.VISIBLE) {
                                bottomGroup.setVisibility(View.GONE);
                                // The bar is hidden before the slide-out animation is set, and
                                // only when it was visible, so repeated move events do not restart
                                // the animation.
                                bottomGroup.setAnimation(createSlideOutAnimation());
                            }
                        } else if (scrollDirection == 0) {
                            if (bottomGroup.getVisibility() != View.VISIBLE) {
                                bottomGroup.setVisibility(View.VISIBLE);
                                bottomGroup.setAnimation(createSlideInAnimation());
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false leaves the event to the ListView, so normal scrolling and item
                // clicks still work.
                return false;
            }
        });
    }

    /**
     * Each stop filter starts again from allFlights, so filters from different categories never
     * stack.
     */
    private void filterByStop(int id) {
        switch (id) {
            // Both of the first two options restore the full list. The last option yields an empty
            // list, and only the third calls filterStop.
            case R.id.rb_stop00:
                //不限
                filteredFlights = allFlights;
                break;
            case R.id.rb_stop01:
                filteredFlights = allFlights;
                break;
            case R.id.rb_stop02:
                filteredFlights = flightFilter.filterStop(allFlights);
                break;
            case R.id.rb_stop03:
                filteredFlights = new ArrayList<>();
                break;
        }

        handler.sendEmptyMessage(MSG_SHOW_RESULTS);
    }

    /**
     * Every time range is filtered from allFlights through filterByDepTime with the range text
     * shown in each case's comment.
     */
    private void filterByTime(int id) {
        switch (id) {
            case R.id.rb_times00:
                //不限
                filteredFlights = allFlights;
                break;
            case R.id.rb_times01:
                //00:00-06:00
                filteredFlights = flightFilter.filterByDepTime(allFlights, "00:00", "06:00");
                break;
            case R.id.rb_times02:
                //06:00-12:00
                filteredFlights = flightFilter.filterByDepTime(allFlights, "06:00", "12:00");
                break;
            case R.id.rb_times03:
                //12:00-18:00
                filteredFlights = flightFilter.filterByDepTime(allFlights, "12:00", "18:00");
                break;
            case R.id.rb_times04:
                //18:00-24:00
                filteredFlights = flightFilter.filterByDepTime(allFlights, "18:00", "24:00");
                break;
        }

        handler.sendEmptyMessage(MSG_SHOW_RESULTS);
    }

    /**
     * The two specific options pass "2" and "1" to filterByCraftSize, and the first option
     * restores the full list.
     */
    private void filterByAircraft(int id) {
        switch (id) {
            case R.id.rb_fc00:
                //不限
                filteredFlights = allFlights;
                break;
            case R.id.rb_fc01:
                filteredFlights = flightFilter.filterByCraftSize(allFlights, "2");
                break;
            case R.id.rb_fc02:
                filteredFlights = flightFilter.filterByCraftSize(allFlights, "1");
                break;
        }

        handler.sendEmptyMessage(MSG_SHOW_RESULTS);
    }

    /**
     * Clears the selections in all three option groups; the category chosen in filterGroup stays
     * as it is.
     */
    private void clearFilterChecks() {
        timesGroup.clearCheck();
        aircraftGroup.clearCheck();
        stopGroup.clearCheck();
    }

    /**
     * Creates the adapter on first use and afterwards just swaps its data, so the ListView keeps a
     * single adapter.
     */
    private void refreshResultList() {
        showFlightCount();
        if (resultAdapter != null) {
            resultAdapter.setDataList(filteredFlights);
        } else {
            resultAdapter = new FlightResultAdapter(context, filteredFlights, R.layout.item_mileage_search_list);
            resultListView.setAdapter(resultAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_result_filter) {

            EventTracker.onEvent(context, "04040304");
            showFilterDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Binds one flight row: times, airports with terminals, stop icon, cross-day note, flight line
     * with aircraft and on-time rate, price in miles and seat availability.
     */
    class FlightResultAdapter extends BaseListAdapter<MileageSearchModel> {

        public FlightResultAdapter(Context context, List<MileageSearchModel> list, int itemLayoutId) {
            super(context, list, itemLayoutId);
        }

        @Override
        public void bindView(ViewHolder holder, MileageSearchModel item) {
            TextView deptimeView = (TextView) holder.getView(R.id.tv_flight_deptime);
            TextView depcityView = (TextView) holder.getView(R.id.tv_flight_depcity);
            TextView stopView = (TextView) holder.getView(R.id.tv_flight_stop);
            TextView stopCityView = (TextView) holder.getView(R.id.tv_flight_stop_city);
            TextView arrtimeView = (TextView) holder.getView(R.id.tv_flight_arrtime);
            TextView endTimeSpaceView = (TextView) holder.getView(R.id.tv_end_time_space);
            TextView arrcityView = (TextView) holder.getView(R.id.tv_flight_arrcity);
            TextView flightNumberView = (TextView) holder.getView(R.id.tv_flight_number_no_ontime);
            TextView ticketPriceView = (TextView) holder.getView(R.id.tv_ticket_price);
            TextView goTypeView = (TextView) holder.getView(R.id.tv_flight_go_type);
            TextView surplusView = (TextView) holder.getView(R.id.tv_surplus);
            TextView priceUpEnView = (TextView) holder.getView(R.id.tv_price_up_en);
            TextView priceUpView = (TextView) holder.getView(R.id.tv_price_up);
            String seatnum = StringUtil.safeString(item.seatNum);

            // For a round trip, the row shows the whole-price label and an extra suffix. The
            // suffix goes into an English-only view when the language is "en" and into the other
            // view otherwise, and the unused view is blanked.
            if (!isSingleTrip) {
                goTypeView.setText(getResources().getString(R.string.string_whole_price));

                if ("en".equals(LanguageUtil.getLanguage())) {
                    priceUpEnView.setText(getResources().getString(R.string.string_up));
                    priceUpView.setText("");
                } else {
                    priceUpEnView.setText("");
                    priceUpView.setText(getResources().getString(R.string.string_up));
                }

            } else {
                goTypeView.setText("");
                priceUpView.setText("");
                priceUpEnView.setText("");
            }

            ticketPriceView.setText(item.minCombinedPrice + getString(R.string.result_mileage));

            // A seat value of "A" shows the plain availability text. Any other value, including an
            // empty one from safeString, is formatted into the seat-count text.
            if ("A".equals(seatnum)) {
                surplusView.setText(resources.getString(R.string.tip_surplus_ticket));
            } else {
                surplusView.setText(String.format(getResources().getString(R.string.string_ticket_more), seatnum));
            }

            String deptime = item.depTime;
            String arrtime = item.arriTime;
            String departDate = item.depDate;
            String arriDate = item.arriDate;
            // 设置航班图标
            int resId = resources.getIdentifier("icon_air_company_" + StringUtil.safeString(item.carrier).toLowerCase(), "drawable",
                    getPackageName());
            // getIdentifier returns 0 when no drawable matches the carrier code, and 0 sets no
            // left icon.
            flightNumberView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);

            String airCraft;
            // An empty paneStyle leaves just the aircraft name. Otherwise it is appended in
            // brackets, for example "NAME (STYLE)".
            if (!TextUtils.isEmpty(item.paneStyle)) {
                airCraft = item.airCraft + " (" + item.paneStyle + ")";
            } else {
                airCraft = item.airCraft;
            }
            String onTimeRadio;
            String onTimeRate = StringUtil.safeString(item.radio);
            // An empty rate and "--" both show "--". A numeric rate such as "0.853" is formatted
            // with "##.0%" as 85.3%.
            if (TextUtils.isEmpty(onTimeRate) || "--".equals(onTimeRate)) {
                onTimeRadio = resources.getString(R.string.on_time_radio) + " " + "--";
            } else {
                onTimeRadio = resources.getString(R.string.on_time_radio) + " " + new DecimalFormat("##.0%").format(Double.valueOf(onTimeRate));
            }

            // An empty shareCarrier gives the plain flight line. Otherwise the shared-flight text
            // is appended as a fourth segment.
            if (!!TextUtils.isEmpty(StringUtil.safeString(item.shareCarrier))) {
                flightNumberView.setText(item.carrier + item.flightNo + " | " + airCraft + " | " + onTimeRadio);
            } else {
                flightNumberView.setText(item.carrier + item.flightNo + " | " + airCraft + " | " + onTimeRadio + " | " + getResources().getString(R.string.share_line));
            }
            deptimeView.setText(deptime);
            arrtimeView.setText(arrtime);

            String depTer = item.orgTerminal;
            String arrTer = item.dstTerminal;

            depcityView.setText(AirportManager.from(context).getAirportName(item.orgAirport) + " " + depTer);
            arrcityView.setText(AirportManager.from(context).getAirportName(item.dstAirport) + " " + arrTer);
            stopCityView.setText("");
            String stopNumber = StringUtil.safeString(item.stopNumber);
            // An empty or "0" stop count shows the nonstop icon with no text. Any other value
            // shows the stop label and the stop icon.
            if (TextUtils.isEmpty(stopNumber) || "0".equals(stopNumber)) {
                stopView.setText("");
                stopView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_nostop_bottom);
            } else {
                stopView.setText(getResources().getString(R.string.rb_stop_text));
                stopView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_stop_bottom);
            }

            // The cross-day note appears only when the two dates differ and neither is the "--"
            // placeholder. departDate must not be null here, because equals is called on it.
            if (!departDate.equals(arriDate) && !"--".equals(departDate) && !"--".equals(arriDate)) {
                endTimeSpaceView.setText(DateUtils.crossDayText(departDate, arriDate));
            } else {
                endTimeSpaceView.setText("");
            }
        }

    }

    /**
     * Sorts the given list in place on the calling thread, then posts MSG_REFRESH_LIST, which
     * redraws the list and hides loading.
     */
    private void sortFlights(String sortType, List<MileageSearchModel> flightList) {
        // run is called directly, so the sort happens on the calling thread, which is the main
        // thread for every caller in this class.
        FlightSortTask sortTask = new FlightSortTask(sortType, flightList);

        sortTask.run();
    }

    /**
     * Sorts the given list in place by sortKey and then always posts MSG_REFRESH_LIST.
     */
    class FlightSortTask implements Runnable {


        private String sortKey = "";
        private List<MileageSearchModel> flights = new ArrayList<>();

        public FlightSortTask(String sortKey, List<MileageSearchModel> flights) {
            this.sortKey = sortKey;
            this.flights = flights;
        }

        @Override
        public void run() {
            // A key other than "time" or "price" sorts nothing but still posts the refresh
            // message.
            switch (sortKey) {
                case "time":
                    if (flights != null && flights.size() > 0) {
                        if (timeDescending) {
                            timeComparator.setTimeAscending(false);
                        } else {
                            timeComparator.setTimeAscending(true);
                        }

                        Collections.sort(flights, timeComparator);
                    }

                    break;
                case "price":
                    if (flights != null && flights.size() > 0) {
                        // The time comparator is always ascending here. It only settles the order
                        // of flights with equal prices.
                        if (priceAscending) {
                            priceComparator.setPriceAscending(true);
                            timeComparator.setTimeAscending(true);
                        } else {
                            priceComparator.setPriceAscending(false);
                            timeComparator.setTimeAscending(true);
                        }

                        // Collections.sort is stable, so after the time sort and then the price
                        // sort, flights with the same price remain in ascending departure time
                        // order.
                        Collections.sort(flights, timeComparator);
                        Collections.sort(flights, priceComparator);
                    }

                    break;
            }

            // Posted even for a null or empty list, so loading is always hidden after a sort.
            handler.sendEmptyMessage(MSG_REFRESH_LIST);
        }
    }

    /**
     * Shows loading and asks the server for the parameter with key id "83" on a new thread.
     * paramListener turns the reply into MSG_PARAMS_READY or MSG_ERROR.
     */
    private void requestParamValue() {
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("keyId", "83");
        Thread paramThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The request language is fixed to "zh-CN" no matter what the app language is.
                WlRequestHelper.request("ACCommon", "getParamValue", paramListener, "zh-CN", params);
            }
        });
        paramThread.start();
    }

    /**
     * Sends the search on a new thread with the shared searchParams map. The ConcurrentHashMap
     * lets the main thread keep writing keys while the request reads them.
     */
    private void searchFlights(final Map<String, Object> parameters) {
        Thread searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "searchFlight", searchListener, "zh-CN", parameters);
            }
        });
        searchThread.start();
    }

    private void showFilterDialog() {
        // The dialog is built once around filterView and reused, so the filter selections persist
        // between openings.
        if (filterDialog == null) {
            filterDialog = DialogUtils.createViewDialog(this, filterView);
        }
        filterDialog.show();
    }

    private void dismissFilterDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this from onDestroy
        // before any dialog was made does nothing.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // This is cleared before the queue is emptied, so messages posted afterwards by running
        // request threads are ignored by handleMessage.
        active = false;
        handler.removeCallbacksAndMessages(null);
        // The captcha view is destroyed before the dialog is dismissed and the reference is
        // dropped, so no captcha load outlives the activity.
        if (captchaDialog != null) {
            DXCaptchaView dxCaptcha = captchaDialog.findViewById(R.id.dxCaptcha);
            dxCaptcha.destroy();
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        dismissFilterDialog();
        super.onDestroy();
    }

    @Override
    public void onNetworkChanged(int status) {
        // Only the status -1 is acted on; all other status values are ignored.
        if (status == -1) {
            // 网络断开
            handler.sendEmptyMessage(6666);
        }
    }

    @Override
    protected void initOther() {
        // Analytics page names. tcPageName is also assigned in initListener, and the value from
        // whichever method runs last is kept.
        pageName = "查询结果页";
        tcPageName = "04030101";
    }

    /**
     * Creates the captcha dialog on first use, shows it if hidden and starts loading the captcha
     * with this activity as the listener. Any exception is caught and nothing further happens.
     */
    private void showCaptchaDialog() {
        try {
            if (captchaDialog == null) {
                captchaDialog = DialogUtils.createCaptchaDialog(this);
            }
            if (!captchaDialog.isShowing()) {
                captchaDialog.show();
            }
            DXCaptchaView dxCaptcha = captchaDialog.findViewById(R.id.dxCaptcha);
            dxCaptcha.startToLoad(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void handleEvent(WebView webView, DXCaptchaEvent dxCaptchaEvent, Map<String, String> map) {
        // Only a success event is handled. Other captcha events leave the dialog open.
        switch (dxCaptchaEvent) {
            case DXCAPTCHA_SUCCESS:
                // The showing check makes sure a success that arrives after the dialog was closed
                // starts no search.
                if (captchaDialog.isShowing()) {
                    captchaDialog.dismiss();
                    // The token and captchaType "2" stay in searchParams after this call, so later
                    // searches on this screen send them too.
                    searchParams.put("captchaClientToken", map.get("token"));
                    searchParams.put("captchaType", "2");
                    searchFlights(searchParams);
                }

                break;
        }
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The network callback is registered only while the activity is started and removed in
        // onStop, so outages are reported only while the screen is visible.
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
     * Slides the view up from one own height below its position into place over 300 ms, slowing as
     * it ends.
     */
    private TranslateAnimation createSlideInAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300);
        return animation;
    }

    /**
     * Mirror of the slide-in animation: moves the view from its place down by one own height over
     * 300 ms.
     */
    private TranslateAnimation createSlideOutAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300);
        return animation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // traced period.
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
