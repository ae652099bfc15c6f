/*
 * Collects a flight search (origin and destination airports, dates, cabin, and adult, child and
 * infant counts) in one-way, round-trip or two-leg multi-trip mode, checks it, and opens
 * SearchResultActivity with the choices in a Bundle. Airports are kept as maps returned by
 * AirportManager.queryByCode, and the trip mode lives in the isOneWay and isMoreTrip flags.
 * initListener builds the views and restores state from same-day preference values or from intent
 * extras; initData then wires the trip-type radio group. A query runs from onClick or
 * submitSearch, or from a speech result through searchOneWay, into checkRouteWarnings, which may
 * show a notice or fetch a remote tip before openSearchResult or openDirectSearch. Airport and
 * date pickers report back through onActivityResult, and worker threads hand their results to the
 * main thread through cityHandler or runOnUiThread.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectAirPortNewActivity;
import com.neu.airchina.calendar.activity.BTSelectCanlendarActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.DrawableHorizontalCenterRadioButton;
import com.neu.airchina.ui.autoviewpager.AutoBanner;
import com.neu.airchina.ui.autoviewpager.BannerClickListener;
import com.neu.airchina.ui.dialog.DatePickerDialog4;
import com.neu.airchina.ui.dialog.ListPickerDialog;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票预定页面
 */
@NBSInstrumented
public class FlightReservationActivity extends BaseActivity implements View.OnClickListener, BannerClickListener, ListPickerDialog.ItemSelectListener {
    /**
     * Sent by CityLoadThread once both spoken cities resolve to airports; cityHandler then shows
     * them and starts the direct search.
     */
    private static final int MSG_LOAD_CITIES = 2;

    /**
     * Request codes passed to ListPickerDialog and returned in onItemSelected. The passenger codes
     * are offsets 1 to 3 from the cabin code (3002, 3003, 3004), so each picker can be told apart
     * in the switch.
     */
    private static final int CABIN_PICKER_CODE = 3001;
    private static final int ADT_PICKER_CODE = CABIN_PICKER_CODE + 1;
    private static final int CNN_PICKER_CODE = CABIN_PICKER_CODE + 2;
    private static final int INF_PICKER_CODE = CABIN_PICKER_CODE + 3;

    /**
     * These continue the same sequence to 3005 and 3006; onItemSelected has no case for them, so a
     * picker opened with either code changes nothing.
     */
    private static final int PICKER_CODE_RESERVED_1 = CABIN_PICKER_CODE + 4;
    private static final int PICKER_CODE_RESERVED_2 = CABIN_PICKER_CODE + 5;

    /**
     * Codes for startActivityForResult that onActivityResult switches on. The four REQUEST_MORE_*
     * airport codes each write one fixed slot of moreTripAirports (0 to 3), and the two
     * REQUEST_MORE_DATE_* codes write startDate and moreBackDate.
     */
    private static final int REQUEST_ARRIVAL_AIRPORT = 5001;
    private static final int REQUEST_START_DATE = 5002;
    private static final int REQUEST_BACK_DATE = 5003;
    private static final int REQUEST_DEPART_AIRPORT = 5004;
    private static final int REQUEST_MORE_START_ONE = 5005;
    private static final int REQUEST_MORE_START_TWO = 5006;
    private static final int REQUEST_MORE_END_ONE = 5007;
    private static final int REQUEST_MORE_END_TWO = 5008;
    private static final int REQUEST_MORE_DATE_ONE = 5009;
    private static final int REQUEST_MORE_DATE_TWO = 5010;
    /**
     * REQUEST_LOGIN is used when a speech search needs a login first, and REQUEST_LOGIN_QUERY when
     * the query button does. On RESULT_OK they resume searchOneWay or submitSearch respectively.
     */
    public static final int REQUEST_LOGIN = 12413;
    public static final int REQUEST_LOGIN_QUERY = 12412;
    /**
     * Sent by CityLoadThread when either spoken city cannot be resolved; cityHandler answers it
     * with a message dialog.
     */
    private static final int MSG_AIRLINE_NOT_FOUND = 3;
    public NBSTraceUnit _nbs_trace;

    // 单程往返RadioGroup
    private RadioGroup tripTypeGroup;

    // 出发城市
    private TextView departText;

    // 到达城市
    private TextView destinationText;

    // 出发日期
    private TextView startDateText;

    // 舱位
    private TextView cabinText;

    // 成人数量
    private TextView adultCountText;

    // 儿童数量
    private TextView childCountText;

    // 返程日期
    private TextView backDateText;

    // 区域广告
    private AutoBanner areaBanner;

    /**
     * Assigned on the response thread in bannerResponseListener and read later by showBanners and
     * onBannerClick. A click position is an index into this list, so the image list built from it
     * has to keep the same order and length.
     */
    private List<Map<String, Object>> bannerList;
    private ImageButton speechButton;
    // 行程说明
    private TextView moreStartOneText, moreEndOneText, moreDateOneText;
    /**
     * Rows for leg two of a multi-trip; their airports are slots 2 and 3 of moreTripAirports.
     */
    private TextView moreStartTwoText, moreEndTwoText, moreDateTwoText;

    // 地址类型
    private String addressType = "";
    /**
     * Airport maps use these keys: cityCode (display text, turned to pinyin for en and jn), par
     * (the code sent as org and dst), cityType, flag, nationalityId, direct_trans_flag and
     * trans_inter_flag. flag is stored as an Integer in some places and as a String in others;
     * every reader calls toString before parsing, so both forms work.
     */
    private Map<String, Object> startAirport = new HashMap<>(); // 出发的城市
    private Map<String, Object> endAirport = new HashMap<>(); // 达到的城市
    /**
     * In multi-trip mode this holds four maps in the order leg-one origin, leg-one destination,
     * leg-two origin, leg-two destination. The set(index) calls in onActivityResult and the get
     * calls in submitSearch assume all four exist. When first filled, slots 0 and 1 are the same
     * objects as startAirport and endAirport.
     */
    private List<Map<String, Object>> moreTripAirports = new ArrayList<>();
    /**
     * One-way is isOneWay true with isMoreTrip false; round trip has both false; multi-trip has
     * isOneWay false and isMoreTrip true.
     */
    private boolean isOneWay = true; // 是否单程
    private boolean isMoreTrip = false; // 是否多程
    /**
     * Indexes both array_cabin_name (the shown text) and carbin_back (the value sent), so the two
     * arrays must stay the same length and in the same order.
     */
    private int cabinIndex = 0;
    /**
     * Strings offered by the passenger pickers; the chosen string is what the count TextViews show
     * and what the Bundle sends.
     */
    private String[] adultOptions = {"0", "1", "2", "3", "4"};
    private String[] childOptions = {"0", "1", "2"};
    private String[] infantOptions = {"0", "1"};
    /**
     * Dates are strings in DateUtils.DATE_PATTERN. startDate is the outbound or leg-one date,
     * backDate is the return date, moreBackDate is the leg-two date, and searchDate is the date
     * from speech that openDirectSearch sends.
     */
    private String startDate = "", backDate = "", moreBackDate = "", searchDate = "";

    /**
     * Bound to the main looper, so messages from CityLoadThread are handled on the UI thread,
     * where the views can be touched.
     */
    private Handler cityHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_CITIES:
                    refreshAirportViews();
                    // If speech gave no date, the current startDate is used for the search;
                    // otherwise startDate takes the spoken date, so the form shows what was
                    // searched.
                    if (TextUtils.isEmpty(searchDate)) {
                        searchDate = startDate;
                    } else {
                        startDate = searchDate;
                    }
                    showDepartDate(searchDate);

                    // Same login gate as the query button: with zero adults and no logged-in user,
                    // the search waits for LoginActivity and resumes through REQUEST_LOGIN in
                    // onActivityResult.
                    if ("0".equals(adultCountText.getText().toString()) && UserManager.getInstance().getUserInfo() == null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivityForResult(intent, REQUEST_LOGIN);
                    } else {
                        searchOneWay();
                    }
                    break;
                case MSG_AIRLINE_NOT_FOUND:
                    DialogUtils.showMessage(context, getResources().getString(R.string.tip_cannot_find_airline));
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void initListener() {
        // Every view lookup below depends on this layout. initData also relies on tripTypeGroup
        // being assigned here.
        setContentView(R.layout.layout_activity_flight_reservation);
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put("用户来源", AppConstants.bookTicketSource);
        EventTracker.onEventWithData(context, "204001", "进入机票预订页面", eventData);
        tripTypeGroup = (RadioGroup) findViewById(R.id.rg_way);
        DrawableHorizontalCenterRadioButton rbComeAndGo = (DrawableHorizontalCenterRadioButton) findViewById(R.id.rb_come_go);
        DrawableHorizontalCenterRadioButton rbMoreTip = (DrawableHorizontalCenterRadioButton) findViewById(R.id.rb_more_trip);

        departText = (TextView) findViewById(R.id.tv_depart);
        destinationText = (TextView) findViewById(R.id.tv_destination);
        departText.setOnClickListener(this);
        destinationText.setOnClickListener(this);
        findViewById(R.id.iv_switch).setOnClickListener(this);

        startDateText = (TextView) findViewById(R.id.tv_start_off_date);
        cabinText = (TextView) findViewById(R.id.tv_choose_cabin);
        speechButton = (ImageButton) findViewById(R.id.ibtn_speech);
        speechButton.setOnClickListener(this);
        findViewById(R.id.btn_query).setOnClickListener(this);
        // Speech search is offered only when the language is zh; updateTripLayout repeats this
        // check whenever the layout is switched back from multi-trip.
        if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
            speechButton.setVisibility(View.VISIBLE);
        } else {
            speechButton.setVisibility(View.GONE);
        }

        adultCountText = (TextView) findViewById(R.id.tv_adt);
        childCountText = (TextView) findViewById(R.id.tv_cnn);
        infantCountText = (TextView) findViewById(R.id.tv_inf);
        adultCountText.setOnClickListener(this);
        childCountText.setOnClickListener(this);
        infantCountText.setOnClickListener(this);

        findViewById(R.id.layout_choose_date).setOnClickListener(this);
        findViewById(R.id.layout_choose_back_date).setOnClickListener(this);

        findViewById(R.id.tv_pwd_mwd).setOnClickListener(this);
        backDateText = (TextView) findViewById(R.id.tv_back_date);

        moreStartOneText = (TextView) findViewById(R.id.tv_more_start_one);
        moreEndOneText = (TextView) findViewById(R.id.tv_more_end_one);
        moreDateOneText = (TextView) findViewById(R.id.tv_more_date_one);

        moreStartTwoText = (TextView) findViewById(R.id.tv_more_start_two);
        moreEndTwoText = (TextView) findViewById(R.id.tv_more_end_two);
        moreDateTwoText = (TextView) findViewById(R.id.tv_more_date_two);

        moreStartOneText.setOnClickListener(this);
        moreEndOneText.setOnClickListener(this);
        moreDateOneText.setOnClickListener(this);

        moreStartTwoText.setOnClickListener(this);
        moreEndTwoText.setOnClickListener(this);
        moreDateTwoText.setOnClickListener(this);

        // Shows the cabin name for the starting cabinIndex of 0; restoreFromIntent may change it
        // to index 1 later.
        cabinText.setText(this.getResources().getStringArray(R.array.array_cabin_name)[cabinIndex]);
        cabinText.setOnClickListener(this);

        Intent intent = getIntent();
        // region is the stored location city code. routeInfo is the "city_name" value that
        // checkRouteWarnings writes as "date|originPar|destinationPar".
        String region = PreferenceUtils.getString(context, "location_city_code", "");
        String routeInfo = PreferenceUtils.getString(this, "city_name", "");
        // Each saved value starts with the date it was written, so a startsWith(timestamp) check
        // restores it only on the same day and ignores it from the next day on.
        String timestamp = DateUtils.formatNow(DateUtils.DATE_PATTERN);
        // For a saved value "today|A|B", parts[1] gives origin A and parts[2] gives destination B.
        // Both are looked up again, so the maps carry current airport data.
        if (!TextUtils.isEmpty(routeInfo) && routeInfo.startsWith(timestamp)) {
            String[] parts = routeInfo.split("\\|");
            startAirport = AirportManager.getInstance(this).queryByCode(parts[1]);

            // flag is taken from cityType as an Integer; openSearchResult and submitSearch add the
            // two flags to decide between domestic and international.
            if (startAirport.get("cityType") != null) {
                startAirport.put("flag", Integer.parseInt(startAirport.get("cityType").toString()));
            }
            // In en and jn the displayed cityCode is replaced by its pinyin form, so the name is
            // shown romanized.
            if ("en".equals(TravelUtils.LanguageUtil.getLanguage())
                    || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                startAirport.put("cityCode", PinyinUtils.toPinyin(startAirport.get("cityCode").toString()));
            }
            endAirport = AirportManager.getInstance(this).queryByCode(parts[2]);

            if (endAirport.get("cityType") != null) {
                endAirport.put("flag", Integer.parseInt(endAirport.get("cityType").toString()));
            }
            if ("en".equals(TravelUtils.LanguageUtil.getLanguage())
                    || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                endAirport.put("cityCode", PinyinUtils.toPinyin(endAirport.get("cityCode").toString()));
            }
        } else if (!TextUtils.isEmpty(region)) {
            // With no route saved today, only the origin comes from the location city; the
            // destination stays an empty map until the user picks one.
            startAirport = AirportManager.getInstance(this).queryByCode(region);
            if (startAirport != null && !startAirport.isEmpty()) {
                startAirport.put("flag", Integer.valueOf(StringUtil.toInt(startAirport.get("cityType"))));
                if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    startAirport.put("cityCode", PinyinUtils.toPinyin(startAirport.get("cityCode").toString()));
                }
            }
        }
        // The default outbound date is tomorrow. The branches below may replace it, and the check
        // near the end pushes any past date forward again.
        startDate = DateUtils.nextDay(DateUtils.formatNow(DateUtils.DATE_PATTERN));

        // The intent branches run after the preference restore, so they override it. A hot-line
        // launch takes the origin from the location city and the destination from the
        // endAirportCode extra.
        if (intent != null && intent.getBooleanExtra("isFromHotLine", false)) {
            if (!TextUtils.isEmpty(region)) {
                startAirport = AirportManager.getInstance(this).queryByCode(region);
                if (startAirport != null && !startAirport.isEmpty()) {
                    startAirport.put("flag", Integer.parseInt(startAirport.get("cityType").toString()));
                    if ("en".equals(TravelUtils.LanguageUtil.getLanguage())
                            || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                        startAirport.put("cityCode", PinyinUtils.toPinyin(startAirport.get("cityCode").toString()));
                    }
                }
            }
            String endCityCode = intent.getStringExtra("endAirportCode");
            endAirport = AirportManager.getInstance(this).queryByCode(endCityCode);
            if (endAirport.get("cityType") != null) {
                endAirport.put("flag", Integer.parseInt(endAirport.get("cityType").toString()));
            }
            if ("en".equals(TravelUtils.LanguageUtil.getLanguage())
                    || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                endAirport.put("cityCode", PinyinUtils.toPinyin(endAirport.get("cityCode").toString()));
            }
        } else if (intent != null && intent.getBooleanExtra("isComeFromWebview", false)) {
            // Launches from a web view and from a push receiver both rebuild the whole form from
            // extras; a web-view launch also reports under the multi-trip page name.
            restoreFromIntent(intent, rbMoreTip, rbComeAndGo);
            tcPageName = "0101C";
        } else if (intent != null && intent.getBooleanExtra("isFromGeTuiReceiver", false)) {
            restoreFromIntent(intent, rbMoreTip, rbComeAndGo);
        } else {
            // Without a special launch source, the trip type saved by submitSearch is restored
            // from "flight_bookticket_type", written as "date|oneTrip", "date|twoTrip" or
            // "date|moreTrip".
            String typeTime = PreferenceUtils.getString(context, "flight_bookticket_type", "");
            if (!TextUtils.isEmpty(typeTime) && typeTime.startsWith(timestamp)) {
                String[] parts = typeTime.split("\\|");
                if ("oneTrip".equals(parts[1])) {
                    isOneWay = true;
                    // The default "|today" makes split()[1] give today when nothing was saved. A
                    // saved date from an earlier day is still used here; the past-date check below
                    // then moves it to tomorrow.
                    typeTime = PreferenceUtils.getString(context, "flight_go_time", "|" + timestamp);
                    startDate = typeTime.split("\\|")[1];
                } else if ("twoTrip".equals(parts[1])) {
                    isOneWay = false;
                    // "flight_goback_time" is written as "date|go|back", so parts2[1] is the
                    // outbound date and parts2[2] the return date.
                    typeTime = PreferenceUtils.getString(context, "flight_goback_time", "");
                    String[] parts2 = typeTime.split("\\|");
                    startDate = parts2[1];
                    backDate = parts2[2];
                    if (!TextUtils.isEmpty(backDate)) {
                        String weekInfo = DateUtils.getWeekDay(backDate, this.getResources());
                        backDateText.setText(backDate + " / " + weekInfo);
                    }
                    rbComeAndGo.setChecked(true);
                    tcPageName = "0101B";
                } else {
                    // Any other saved type is treated as multi-trip; passing false makes
                    // initMoreTrip take the leg-one date from preferences.
                    initMoreTrip(false);
                    rbMoreTip.setChecked(true);
                    tcPageName = "0101C";
                }
            }
        }
        areaBanner = (AutoBanner) findViewById(R.id.area_viewpager);
        findViewById(R.id.iv_cnn_tip).setOnClickListener(this);
        // Banners load on a worker thread and fill areaBanner when the response arrives.
        loadBanners();

        String today = timestamp;
        if (today == null) {
            today = "";
        }
        try {
            // Both strings follow DateUtils.DATE_PATTERN, so their string order is taken as date
            // order. If today sorts after startDate, startDate is in the past and becomes
            // tomorrow. A null startDate (a missing start_off_date extra) makes compareTo throw,
            // and the catch keeps the value as it is.
            if (today.compareTo(startDate) > 0) {
                startDate = DateUtils.nextDay(DateUtils.formatNow(DateUtils.DATE_PATTERN));
            }
        } catch (Exception ignore) {
        }
        showDepartDate(startDate);

        // Multi-trip views were already set by initMoreTrip or showRouteSummary. updateTripLayout
        // would hide the multi-trip rows again, so it runs only for one-way and round trip.
        if (!isMoreTrip) {
            refreshAirportViews();
            updateTripLayout();
        }
    }

    /**
     * Rebuilds the form from extras: startCitySan and endCitySan airports, passenger counts,
     * cabin, isSingle and dates. A startCitySanTwo extra turns it into a multi-trip with a second
     * leg.
     */
    private void restoreFromIntent(Intent intent, DrawableHorizontalCenterRadioButton rbMoreTip, DrawableHorizontalCenterRadioButton rbComeAndGo) {
        String startTwo, endTwo;
        // The leg-two codes are read before the rest because showRouteSummary needs them when it
        // builds slots 2 and 3.
        startTwo = StringUtil.valueOf(intent.getStringExtra("startCitySanTwo"));
        endTwo = StringUtil.valueOf(intent.getStringExtra("endCitySanTwo"));
        String startCode = intent.getStringExtra("startCitySan");
        startAirport = AirportManager.getInstance(context).queryByCode(startCode);
        if (startAirport.get("cityType") != null) {
            startAirport.put("flag", Integer.parseInt(startAirport.get("cityType").toString()));
        }
        if (("en".equals(TravelUtils.LanguageUtil.getLanguage())
                || "jn".equals(TravelUtils.LanguageUtil.getLanguage()))
                && startAirport != null && startAirport.containsKey("cityCode")) {
            startAirport.put("cityCode", PinyinUtils.toPinyin(StringUtil.valueOf(startAirport.get("cityCode"))));
        }
        String endCode = intent.getStringExtra("endCitySan");
        // Counts are shown exactly as sent, with no check against the picker option arrays.
        adultCountText.setText(intent.getStringExtra("adtCount"));
        childCountText.setText(intent.getStringExtra("cnnCount"));
        infantCountText.setText(intent.getStringExtra("infCount"));
        String cabin = intent.getStringExtra("cabin");
        // isSingle "1" means one-way; any other value, or none, means a return or multi-trip.
        isOneWay = "1".equals(intent.getStringExtra("isSingle"));
        startDate = intent.getStringExtra("start_off_date");
        endAirport = AirportManager.getInstance(context).queryByCode(endCode);
        if (endAirport != null && endAirport.size() > 0) {
            // Here flag is stored as a String copy of cityType; readers parse it through toString,
            // so it works the same as the Integer form.
            endAirport.put("flag", endAirport.get("cityType").toString());
            // Only the destination text is set here; the origin text is filled later by
            // refreshAirportViews in initListener when the trip is not multi-trip.
            destinationText.setText(endAirport.get("cityCode").toString());
        }

        if (!TextUtils.isEmpty(cabin)) {
            // Only a cabin equal to carbin_back[1] changes the selection, to index 1; any other
            // value leaves the current cabinIndex and text.
            if (this.getResources().getStringArray(R.array.carbin_back)[1].equals(cabin)) {
                cabinIndex = 1;
                cabin = this.getResources().getStringArray(R.array.array_cabin_name)[cabinIndex];
                cabinText.setText(cabin);
            }
        }
        if (!isOneWay) {
            backDate = intent.getStringExtra("back_off_date");
            // A missing return date defaults to the day after the outbound date.
            if (TextUtils.isEmpty(backDate)) {
                backDate = DateUtils.nextDay(startDate);
            }
            // The leg-two extra decides between multi-trip and round trip; for a round trip the
            // return date is shown right away.
            if (intent.hasExtra("startCitySanTwo")) {
                showRouteSummary(startTwo, endTwo);
                rbMoreTip.setChecked(true);
            } else {
                tripTypeGroup.check(rbComeAndGo.getId());
                if (!TextUtils.isEmpty(backDate)) {
                    String weekInfo = DateUtils.getWeekDay(backDate, this.getResources());
                    backDateText.setText(backDate + " / " + weekInfo);
                }
            }
        }
    }

    /**
     * Fills the multi-trip rows from the current airports and dates: leg one reuses startAirport
     * and endAirport, leg two comes from the two codes given. Then the layout switches to
     * multi-trip.
     */
    private void showRouteSummary(String startTwo, String endTwo) {
        moreStartOneText.setText(StringUtil.valueOf(startAirport.get("cityCode")));
        moreEndOneText.setText(StringUtil.valueOf(endAirport.get("cityCode")));
        // The leg-two date reuses backDate and falls back to the day after the outbound date when
        // empty; moreBackDate keeps whichever is used.
        String goDate = this.startDate;
        String backDates = this.backDate;
        moreBackDate = backDates;
        if (!TextUtils.isEmpty(goDate)) {
            String weekInfo = DateUtils.getWeekDay(goDate, this.getResources());
            moreDateOneText.setText(goDate + " / " + weekInfo);
        }
        if (!TextUtils.isEmpty(backDates)) {
            String weekInfo2 = DateUtils.getWeekDay(backDates, this.getResources());
            moreDateTwoText.setText(backDates + " / " + weekInfo2);
        } else {
            backDates = DateUtils.nextDay(goDate);
            moreBackDate = backDates;
            String weekInfo = DateUtils.getWeekDay(backDates, this.getResources());
            moreDateTwoText.setText(backDates + " / " + weekInfo);
        }

        // If the list already has entries, only slots 0 and 1 are replaced and leg two is kept;
        // otherwise all four slots are appended in order.
        if (moreTripAirports.size() > 0) {
            moreTripAirports.set(0, startAirport);
            moreTripAirports.set(1, endAirport);
        } else {
            moreTripAirports.add(startAirport);
            moreTripAirports.add(endAirport);
            // Leg-two airports get the same flag and pinyin handling as the origin and destination
            // in initListener.
            Map<String, Object> airportTwoOne = AirportManager.getInstance(this).queryByCode(startTwo);
            if (airportTwoOne.get("cityType") != null) {
                airportTwoOne.put("flag", Integer.parseInt(airportTwoOne.get("cityType").toString()));
            }
            if ("en".equals(TravelUtils.LanguageUtil.getLanguage())
                    || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                airportTwoOne.put("cityCode", PinyinUtils.toPinyin(airportTwoOne.get("cityCode").toString()));
            }
            Map<String, Object> airportTwoTwo = AirportManager.getInstance(this).queryByCode(endTwo);
            if (airportTwoTwo.get("cityType") != null) {
                airportTwoTwo.put("flag", Integer.parseInt(airportTwoTwo.get("cityType").toString()));
            }
            if ("en".equals(TravelUtils.LanguageUtil.getLanguage())
                    || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                airportTwoTwo.put("cityCode", PinyinUtils.toPinyin(airportTwoTwo.get("cityCode").toString()));
            }

            moreStartTwoText.setText(StringUtil.valueOf(airportTwoOne.get("cityCode")));
            moreEndTwoText.setText(StringUtil.valueOf(airportTwoTwo.get("cityCode")));

            moreTripAirports.add(airportTwoOne);
            moreTripAirports.add(airportTwoTwo);
        }
        // Setting the flags together with the visibility changes keeps submitSearch on the
        // multi-trip branch, which matches the rows on screen.
        isOneWay = false;
        isMoreTrip = true;
        findViewById(R.id.include_layout_one_two).setVisibility(View.GONE);
        findViewById(R.id.rl_more_trip_one).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_more_trip_two).setVisibility(View.VISIBLE);

    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Each resume resets the shared currency name to the rbm_coin string and the rate to 1.0,
        // so any other value set elsewhere is replaced while this screen is shown.
        AppConstants.currencyName = getResources().getString(R.string.rbm_coin);
        AppConstants.currencyRate = "1.0";
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Shows the date as "date / weekday"; an empty date leaves the text unchanged.
     */
    private void showDepartDate(String startDateStr) {
        if (!TextUtils.isEmpty(startDateStr)) {
            String weekInfo = DateUtils.getWeekDay(startDateStr, getResources());
            startDateText.setText(startDateStr + " / " + weekInfo);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored for every request code, including a login that
        // returns RESULT_OK without data, which then does not resume the search.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_DEPART_AIRPORT:
                if (resultCode == RESULT_OK) {
                    Map<String, Object> airport = (Map<String, Object>) data.getSerializableExtra("airport");
                    // putAll merges into the existing map, so keys of the old airport missing from
                    // the new one remain. Where slot 0 of moreTripAirports is this same object,
                    // the change appears there too.
                    startAirport.putAll(airport);
                    departText.setText(StringUtil.valueOf(startAirport.get("cityCode")));
                    // The flag is refreshed from the new cityType and stored as a String.
                    startAirport.put("flag", StringUtil.valueOf(startAirport.get("cityType")));
                    // The picked airport's par code is added to the history of recent cities.
                    TravelUtils.LanguageUtil.saveHistoryCity(this, StringUtil.valueOf(startAirport.get("par")));

                }
                break;
            case REQUEST_ARRIVAL_AIRPORT:
                if (resultCode == RESULT_OK) {
                    Map<String, Object> airport = (Map<String, Object>) data.getSerializableExtra("airport");
                    endAirport.putAll(airport);
                    destinationText.setText(endAirport.get("cityCode").toString());
                    endAirport.put("flag", endAirport.get("cityType").toString());
                    TravelUtils.LanguageUtil.saveHistoryCity(this, endAirport.get("par").toString());
                }
                break;
            case REQUEST_START_DATE:
                if (resultCode == RESULT_OK) {
                    // The calendar returns a "##"-separated string; the first part is the date.
                    startDate = data.getStringExtra("start_off_date").split("##")[0];
                    showDepartDate(startDate);
                }
                break;
            case REQUEST_BACK_DATE:
                if (resultCode == RESULT_OK) {
                    // For round trips the calendar returns "go##back"; both dates are taken and
                    // shown.
                    String dates = data.getStringExtra("start_off_date").split("##")[0];
                    startDate = dates;
                    showDepartDate(startDate);
                    backDate = data.getStringExtra("start_off_date").split("##")[1];
                    showBackDate(backDate);
                }
                break;
            // Each of the four multi-trip cases writes one slot with set(index), which needs
            // moreTripAirports to hold four entries already; initMoreTrip and showRouteSummary
            // fill them.
            case REQUEST_MORE_START_ONE:
                if (resultCode == RESULT_OK) {
                    Map<String, Object> airport = (Map<String, Object>) data.getSerializableExtra("airport");
                    // Leg one merges into startAirport and endAirport, so the one-way fields
                    // follow multi-trip edits.
                    startAirport.putAll(airport);
                    TextView moreStartOneText = (TextView) this
                            .findViewById(R.id.tv_more_start_one);
                    moreStartOneText.setText(startAirport.get("cityCode").toString());
                    startAirport.put("flag", startAirport.get("cityType").toString());
                    moreTripAirports.set(0, startAirport);
                    TravelUtils.LanguageUtil.saveHistoryCity(this, startAirport.get("par").toString());

                }
                break;
            case REQUEST_MORE_START_TWO:
                if (resultCode == RESULT_OK) {
                    // Leg-two picks replace the map object in the slot instead of merging, so no
                    // keys from the earlier airport carry over.
                    Map<String, Object> airport = (Map<String, Object>) data.getSerializableExtra("airport");
                    TextView moreStartTwoText = (TextView) this
                            .findViewById(R.id.tv_more_start_two);
                    moreStartTwoText.setText(airport.get("cityCode").toString());
                    airport.put("flag", airport.get("cityType").toString());
                    moreTripAirports.set(2, airport);
                    TravelUtils.LanguageUtil.saveHistoryCity(this, airport.get("par").toString());
                }
                break;
            case REQUEST_MORE_END_ONE:
                if (resultCode == RESULT_OK) {
                    Map<String, Object> airport = (Map<String, Object>) data.getSerializableExtra("airport");
                    endAirport.putAll(airport);
                    TextView moreEndOneText = (TextView) this
                            .findViewById(R.id.tv_more_end_one);
                    moreEndOneText.setText(endAirport.get("cityCode").toString());
                    endAirport.put("flag", endAirport.get("cityType").toString());
                    moreTripAirports.set(1, endAirport);
                    TravelUtils.LanguageUtil.saveHistoryCity(this, endAirport.get("par").toString());
                }
                break;
            case REQUEST_MORE_END_TWO:
                if (resultCode == RESULT_OK) {
                    Map<String, Object> airport = (Map<String, Object>) data.getSerializableExtra("airport");
                    TextView moreEndTwoText = (TextView) this
                            .findViewById(R.id.tv_more_end_two);
                    moreEndTwoText.setText(airport.get("cityCode").toString());
                    airport.put("flag", airport.get("cityType").toString());
                    moreTripAirports.set(3, airport);
                    TravelUtils.LanguageUtil.saveHistoryCity(this, airport.get("par").toString());
                }
                break;
            case REQUEST_MORE_DATE_ONE:
                if (resultCode == RESULT_OK) {
                    // Here the second part of the result is the weekday text and is shown
                    // directly. The leg-one date is shared with startDate, so switching back to
                    // one-way keeps it.
                    startDate = data.getStringExtra("start_off_date").split("##")[0];
                    String weeks = data.getStringExtra("start_off_date").split("##")[1];
                    TextView moreDateOneText = (TextView) this
                            .findViewById(R.id.tv_more_date_one);
                    moreDateOneText.setText(startDate + " / " + weeks);
                }
                break;
            case REQUEST_MORE_DATE_TWO:
                if (resultCode == RESULT_OK) {
                    // The leg-two date goes to moreBackDate, which submitSearch compares with
                    // startDate and openSearchResult sends as back_date.
                    moreBackDate = data.getStringExtra("start_off_date").split("##")[0];
                    String weeks = data.getStringExtra("start_off_date").split("##")[1];
                    TextView moreDateTwoText = (TextView) this
                            .findViewById(R.id.tv_more_date_two);
                    moreDateTwoText.setText(moreBackDate + " / " + weeks);
                }
                break;
            case REQUEST_LOGIN:
                if (resultCode == RESULT_OK) {
                    // Resumes the speech-driven direct search that was waiting for the login.
                    searchOneWay();
                }
                break;
            case REQUEST_LOGIN_QUERY:
                if (resultCode == RESULT_OK) {
                    // Resumes the query-button search that was waiting for the login.
                    submitSearch();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the speech dialog. Its result map gives start_date as a comma-separated list, of which
     * only the first date is kept, plus start_city and arrival_city, which are resolved to
     * airports off the main thread.
     */
    private void showSpeechSearch(View anchor) {
        new DatePickerDialog4(context, anchor, new DatePickerDialog4.SpeechResultListener() {
            @Override
            public void onResult(Map<String, Object> result) {
                // searchDate is cleared first, so a result without a date leaves it empty, and
                // cityHandler then uses startDate instead.
                searchDate = "";
                String startDate = result.get("start_date").toString();
                if (!TextUtils.isEmpty(startDate)) {
                    String[] dates = startDate.split(",");
                    if (dates.length > 0) {
                        searchDate = dates[0];
                    }
                }
                CityLoadThread run = new CityLoadThread(result.get("start_city").toString(), result.get("arrival_city").toString());
                run.start();
            }
        });
    }


    /**
     * Looks up both spoken cities on a worker thread, writes startAirport and endAirport, and then
     * reports through cityHandler. The message is sent only after both fields are assigned, so the
     * handler sees both.
     */
    class CityLoadThread extends Thread {
        private String fromCityCode;
        private String toCityCode;

        CityLoadThread(String fromCityCode, String toCityCode) {
            this.fromCityCode = fromCityCode;
            this.toCityCode = toCityCode;
        }

        @Override
        public void run() {
            super.run();
            Map<String, Object> fromAirport = AirportManager.getInstance(context).queryByCode(fromCityCode);
            Map<String, Object> toAirport = AirportManager.getInstance(context).queryByCode(toCityCode);
            // Both lookups must return non-empty maps; if either is empty, neither field changes
            // and the not-found message is sent.
            if (fromAirport != null && fromAirport.size() > 0 && toAirport != null && toAirport.size() > 0) {
                startAirport = fromAirport;
                startAirport.put("flag", fromAirport.get("cityType").toString());
                endAirport = toAirport;
                endAirport.put("flag", toAirport.get("cityType").toString());
                cityHandler.sendEmptyMessage(MSG_LOAD_CITIES);
            } else {
                cityHandler.sendEmptyMessage(MSG_AIRLINE_NOT_FOUND);
            }
        }
    }

    /**
     * 跳转搜索结果页面
     *
     * @param isUsaLine 是否美国航线
     */
    private void openSearchResult(boolean isDirect, boolean isUsaLine) {
        // The speech path (isDirect true) goes to openDirectSearch and skips the Bundle built
        // below.
        if (isDirect) {
            openDirectSearch(isUsaLine);
            return;
        }
        Intent intent = new Intent(context, SearchResultActivity.class);
        Bundle bundle = new Bundle();
        if (isMoreTrip) { // 多程
            // For multi-trip the route comes from the four slots in leg order; "way" and
            // "multi_way" are the shown names of leg one and leg two.
            bundle.putString("way", moreStartOneText.getText().toString() + "-" + moreEndOneText.getText().toString());
            bundle.putString("org", moreTripAirports.get(0).get("par").toString());
            bundle.putString("dst", moreTripAirports.get(1).get("par").toString());
            bundle.putString("twoOrg", moreTripAirports.get(2).get("par").toString());
            bundle.putString("twoDst", moreTripAirports.get(3).get("par").toString());
            bundle.putString("start_off_date", startDate);
            int oneOrg = Integer.parseInt(moreTripAirports.get(0).get("flag").toString());
            int oneDst = Integer.parseInt(moreTripAirports.get(1).get("flag").toString());
            int twoOrg = Integer.parseInt(moreTripAirports.get(2).get("flag").toString());
            int twoDst = Integer.parseInt(moreTripAirports.get(3).get("flag").toString());

            // The trip counts as international if either leg's flags add up to more than zero. For
            // example, flags 0, 0, 1 and 0 give a leg-two sum of 1, so "flag" is "1".
            if ((oneDst + oneOrg > 0) || (twoDst + twoOrg > 0)) {
                bundle.putString("flag", "1");
            } else {
                bundle.putString("flag", "0");
            }

            // back_date carries the leg-two date, and isMoreTripNumber marks the Bundle as a
            // multi-trip.
            bundle.putString("back_date", moreBackDate);
            bundle.putString("isMoreTripNumber", "1");
            bundle.putString("multi_way", moreStartTwoText.getText().toString() + "-" + moreEndTwoText.getText().toString());
        } else { // 单程、往返
            // One-way and round-trip searches use the main origin and destination.
            bundle.putString("way", departText.getText().toString() + "-"
                    + destinationText.getText().toString());
            bundle.putString("org", startAirport.get("par").toString());
            bundle.putString("dst", endAirport.get("par").toString());
            bundle.putString("start_off_date", startDate);
            int startInter = (Integer.parseInt(startAirport.get("flag").toString()));
            int endInter = (Integer.parseInt(endAirport.get("flag").toString()));
            // The flag sums decide the same way here: any nonzero flag marks the search
            // international.
            if ((endInter + startInter > 0)) {
                bundle.putString("flag", "1");
            } else {
                bundle.putString("flag", "0");
            }

            if (!isOneWay) {
                bundle.putString("back_date", backDate);
                // A round trip also sends the reversed route for the return leg; one-way sends an
                // empty back_date.
                bundle.putString("multi_way", destinationText.getText().toString() + "-" + departText.getText().toString());
            } else {
                bundle.putString("back_date", "");
            }
            String airDepTransport = StringUtil.valueOf(startAirport.get("direct_trans_flag"));
            String airArrTransport = StringUtil.valueOf(endAirport.get("direct_trans_flag"));
            String airDepTransportType = StringUtil.valueOf(startAirport.get("trans_inter_flag"));
            String airArrTransportType = StringUtil.valueOf(endAirport.get("trans_inter_flag"));
            bundle.putString("airDepTransport", airDepTransport);
            bundle.putString("airArrTransport", airArrTransport);
            // The arrival airport's trans_inter_flag is used when present; otherwise the
            // departure's is used.
            if (TextUtils.isEmpty(airArrTransportType)) {
                bundle.putString("airTransportType", airDepTransportType);
            } else {
                bundle.putString("airTransportType", airArrTransportType);
            }
            // Maps the origin and destination flags to a code: (0,0) gives 1, (0,1) gives 2, (1,0)
            // gives 3 and (1,1) gives 4. Any other flag value leaves it as an empty string.
            String airTransportflag = "";
            if (startInter == 0 && endInter == 0) {
                airTransportflag = "1";
            } else if (startInter == 0 && endInter == 1) {
                airTransportflag = "2";
            } else if (startInter == 1 && endInter == 0) {
                airTransportflag = "3";
            } else if (startInter == 1 && endInter == 1) {
                airTransportflag = "4";
            }
            bundle.putString("airTransportflag", airTransportflag);
        }
        bundle.putString("adt", adultCountText.getText().toString());
        bundle.putString("cnn", childCountText.getText().toString());
        bundle.putString("inf", infantCountText.getText().toString());
        // The cabin is sent as the carbin_back value at cabinIndex, not as the shown name.
        bundle.putString("cabin", this.getResources()
                .getStringArray(R.array.carbin_back)[cabinIndex]);
        bundle.putBoolean("isUsaLine", isUsaLine);
        bundle.putString("addressType", addressType);
        bundle.putBoolean("is_single", isOneWay);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The selection comes back through onItemSelected together with the given code, which tells
     * the pickers apart.
     */
    public void showOptionPicker(View anchorView, String title, List<String> items, int code) {
        ListPickerDialog dialog = new ListPickerDialog(context, items, code);
        dialog.setTitle(title);
        dialog.setOnItemSelectListener(this);
        dialog.show(anchorView);
    }


    @Override
    protected void initView() {
        // Sets the action bar title and makes its left area finish the activity.
        View view = getBaseActionBar().getCustomView();

        TextView viewTitle = (TextView) view
                .findViewById(R.id.tv_actionbar_title);
        viewTitle.setText(R.string.title_ticket_reservation);

        LinearLayout layoutLeft = (LinearLayout) view
                .findViewById(R.id.layout_actionbar_left);
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
        // Trip-type changes switch the flags and layout and report page changes to analytics.
        tripTypeGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_come_go:
                                EventTracker.onEventWithLabel(context, "204002", "选择往返");
                                // Round trip: clears multi-trip mode, restores or defaults the
                                // return date, and then shows it. loadBackDateFromPrefs must run
                                // before showBackDate so that the restored value is the one shown.
                                isOneWay = false;
                                isMoreTrip = false;
                                showDepartDate(startDate);
                                loadBackDateFromPrefs();
                                showBackDate(backDate);
                                updateTripLayout();
                                refreshAirportViews();
                                // The analytics page name moves between 0101A (one-way), 0101B
                                // (round trip) and 0101C (multi-trip); the old page is ended
                                // before the new one starts.
                                TCAgent.onPageEnd(context, tcPageName);
                                tcPageName = "0101B";
                                TCAgent.onPageStart(context, tcPageName);
                                EventTracker.onEvent(context, "010502");
                                break;
                            case R.id.rb_one_way:
                                // One-way hides the return-date row through updateTripLayout;
                                // backDate itself is kept for a later switch back to round trip.
                                isOneWay = true;
                                isMoreTrip = false;
                                showDepartDate(startDate);
                                updateTripLayout();
                                refreshAirportViews();
                                TCAgent.onPageEnd(context, tcPageName);
                                tcPageName = "0101A";
                                TCAgent.onPageStart(context, tcPageName);
                                EventTracker.onEvent(context, "010501");
                                break;
                            case R.id.rb_more_trip:
                                TCAgent.onPageEnd(context, tcPageName);
                                tcPageName = "0101C";
                                TCAgent.onPageStart(context, tcPageName);
                                EventTracker.onEventWithLabel(context, "204003", "选择多程");
                                // true keeps the outbound date the user already chose instead of
                                // the saved leg-one date.
                                initMoreTrip(true);
                                EventTracker.onEvent(context, "010503");
                                break;
                            default:
                                break;
                        }

                    }
                });
    }

    /**
     * Switches to multi-trip. Leg one mirrors the current origin and destination; leg-two airports
     * come from "city_name_more_trip" and dates from "flight_moretrip_time", but only when those
     * were saved today. isClick chooses whether the current outbound date or the saved one leads.
     */
    private void initMoreTrip(boolean isClick) {
        // Written by submitSearch as "date|leg2OriginPar|leg2DestinationPar".
        String moreTipTime = PreferenceUtils.getString(this, "city_name_more_trip", "");
        String timestamp = DateUtils.formatNow(DateUtils.DATE_PATTERN);
        moreStartOneText.setText(StringUtil.valueOf(startAirport.get("cityCode")));
        moreEndOneText.setText(StringUtil.valueOf(endAirport.get("cityCode")));

        String goTwo = "";
        String endTwo = "";
        // Written by submitSearch as "date|leg1Date|leg2Date".
        String moreDate = PreferenceUtils.getString(context, "flight_moretrip_time", "");
        if (!TextUtils.isEmpty(moreDate) && moreDate.startsWith(timestamp)) {
            String[] parts = moreDate.split("\\|");
            // When restoring at startup (isClick false), the saved leg-one date also replaces
            // startDate, so later one-way searches use it.
            if (isClick) {
                goTwo = startDate;
            } else {
                goTwo = parts[1];
                this.startDate = goTwo;
            }
            endTwo = parts[2];
            moreBackDate = endTwo;
        } else {
            // With nothing saved today, leg two takes backDate; if that is empty, the code below
            // uses the day after the leg-one date.
            goTwo = startDate;
            endTwo = backDate;
            moreBackDate = endTwo;
        }
        if (!TextUtils.isEmpty(goTwo)) {
            String weekInfo = DateUtils.getWeekDay(goTwo, this.getResources());
            moreDateOneText.setText(goTwo + " / " + weekInfo);
        }


        if (!TextUtils.isEmpty(endTwo)) {
            String weekInfo = DateUtils.getWeekDay(endTwo, this.getResources());
            moreDateTwoText.setText(endTwo + " / " + weekInfo);
        } else {
            endTwo = DateUtils.nextDay(goTwo);
            moreBackDate = endTwo;
            String weekInfo = DateUtils.getWeekDay(endTwo, this.getResources());
            moreDateTwoText.setText(endTwo + " / " + weekInfo);
        }


        // If the list was filled before, only slots 0 and 1 are updated. On the first fill without
        // a saved leg two, slots 2 and 3 are empty maps, so submitSearch stops at its empty-city
        // check until the user picks them.
        if (moreTripAirports.size() > 0) {
            moreTripAirports.set(0, startAirport);
            moreTripAirports.set(1, endAirport);
        } else {
            moreTripAirports.add(startAirport);
            moreTripAirports.add(endAirport);
            Map<String, Object> airport3 = new HashMap<>();
            Map<String, Object> airport4 = new HashMap<>();
            if (!TextUtils.isEmpty(moreTipTime) && moreTipTime.startsWith(timestamp)) {
                String[] parts = moreTipTime.split("\\|");
                airport3 = AirportManager.getInstance(this).queryByCode(parts[1]);

                if (airport3.get("cityType") != null) {
                    airport3.put("flag", Integer.parseInt(airport3.get("cityType").toString()));
                }
                if ("en".equals(TravelUtils.LanguageUtil.getLanguage())
                        || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    airport3.put("cityCode", PinyinUtils.toPinyin(airport3.get("cityCode").toString()));
                }
                airport4 = AirportManager.getInstance(this).queryByCode(parts[2]);
                if (airport4.get("cityType") != null) {
                    airport4.put("flag", Integer.parseInt(airport4.get("cityType").toString()));
                }
                if ("en".equals(TravelUtils.LanguageUtil.getLanguage())
                        || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    airport4.put("cityCode", PinyinUtils.toPinyin(airport4.get("cityCode").toString()));
                }
                moreStartTwoText.setText(StringUtil.valueOf(airport3.get("cityCode")));
                moreEndTwoText.setText(StringUtil.valueOf(airport4.get("cityCode")));
            }
            moreTripAirports.add(airport3);
            moreTripAirports.add(airport4);
        }
        // Flags and visibility change together, as in showRouteSummary; the one-way and round-trip
        // block is hidden and both leg rows are shown.
        isOneWay = false;
        isMoreTrip = true;
        findViewById(R.id.include_layout_one_two).setVisibility(View.GONE);
        findViewById(R.id.rl_more_trip_one).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_more_trip_two).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the given value in the return-date field as "date / weekday"; an empty value leaves
     * the field as it was.
     */
    private void showBackDate(String startDate) {
        if (!TextUtils.isEmpty(startDate)) {
            String weekInfo = DateUtils.getWeekDay(startDate, getResources());
            backDateText.setText(startDate + " / " + weekInfo);
        }
    }

    /**
     * A round-trip return date saved today wins. Otherwise an existing backDate is kept, and if
     * there is none, the day after startDate is used.
     */
    @SuppressLint("SimpleDateFormat")
    private void loadBackDateFromPrefs() {
        String timestamp = DateUtils.formatNow(DateUtils.DATE_PATTERN);
        String backTime = PreferenceUtils.getString(context, "flight_goback_time", "");
        if (!TextUtils.isEmpty(backTime) && backTime.startsWith(timestamp)) {
            backDate = backTime.split("\\|")[2];
        } else if (TextUtils.isEmpty(backDate)) {
            backDate = DateUtils.nextDay(startDate);
        }
    }

    /**
     * Shows the display names of the current origin and destination maps in the one-way and
     * round-trip fields.
     */
    private void refreshAirportViews() {
        departText.setText(StringUtil.valueOf(startAirport.get("cityCode")));
        destinationText.setText(StringUtil.valueOf(endAirport.get("cityCode")));
    }

    /**
     * Assigned in initListener and read by onClick, restoreFromIntent and openSearchResult.
     */
    private TextView infantCountText;

    // 更新界面
    private void updateTripLayout() {
        // The return-date row is shown only for a round trip. onClick also reads this visibility
        // to tell the outbound calendar whether to pick both dates.
        if (isOneWay) {
            findViewById(R.id.layout_choose_back_date).setVisibility(
                    View.GONE);
        } else {
            findViewById(R.id.layout_choose_back_date).setVisibility(
                    View.VISIBLE);
        }

        // Leaving multi-trip always shows the one-way and round-trip block and hides both leg
        // rows.
        findViewById(R.id.include_layout_one_two)
                .setVisibility(View.VISIBLE);
        findViewById(R.id.rl_more_trip_one).setVisibility(View.GONE);
        findViewById(R.id.rl_more_trip_two).setVisibility(View.GONE);

        if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
            speechButton.setVisibility(View.VISIBLE);
        } else {
            speechButton.setVisibility(View.GONE);
        }
    }

    private void searchOneWay() {
        // Entered from a speech result or after its login; it finds out whether the route is a US
        // line and then runs checkRouteWarnings with isDirect true.
        boolean isUSline = false;
        // openDirectSearch always searches one way, whatever trip type is selected.
        final boolean directOneWay = true;
        String org;
        String dst;
        org = startAirport.get("par").toString();
        dst = endAirport.get("par").toString();
        // Both maps must have a nationalityId, or isUSline stays false. With both present, a US
        // destination gives true and sets addressType to "D"; for example, a US origin with a
        // non-US destination gives false.
        if (startAirport.containsKey("nationalityId")
                && endAirport.containsKey("nationalityId")) {
            if ("US".equals(startAirport.get("nationalityId"))
                    || "US".equals(endAirport.get("nationalityId"))) {
                // The direct search is one way, so it counts as a US line only when the destination
                // is in the US. For example, a trip from a US origin is not a US line.
                if (directOneWay) {
                    if ("US".equals(endAirport.get("nationalityId"))) {
                        addressType = "D";
                        isUSline = true;
                    }
                } else {
                    if ("US".equals(startAirport.get("nationalityId"))
                            || "US".equals(endAirport.get("nationalityId"))) {
                        addressType = "D";
                        isUSline = true;
                    }
                }
            }

        }
        // isDirect true makes checkRouteWarnings finish in openDirectSearch.
        checkRouteWarnings(true, org, dst, isUSline);
    }

    /**
     * Builds a one-way search from the current airports and searchDate. It sends inf as "0"
     * whatever the infant picker shows, an empty back_date, and no addressType or transport
     * extras.
     */
    private void openDirectSearch(boolean isUSline) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("way", StringUtil.valueOf(startAirport.get("cityCode")) + "-"
                + StringUtil.valueOf(endAirport.get("cityCode")));
        bundle.putString("org", startAirport.get("par").toString());
        bundle.putString("dst", endAirport.get("par").toString());
        bundle.putString("adt", adultCountText.getText().toString());
        bundle.putString("cnn", childCountText.getText().toString());
        bundle.putString("inf", "0");
        bundle.putString("cabin", this.getResources()
                .getStringArray(R.array.carbin_back)[cabinIndex]);
        bundle.putString("start_off_date", searchDate);
        bundle.putBoolean("isUsaLine", isUSline);
        // The flags are read as strings and parsed, so both the Integer and String forms work; a
        // sum above zero marks the search international.
        int startInter = (Integer.valueOf(StringUtil.valueOf(startAirport.get("flag"))));
        int endInter = (Integer.valueOf(StringUtil.valueOf(endAirport.get("flag"))));
        if (startInter + endInter > 0) {
            bundle.putString("flag", "1");
        } else {
            bundle.putString("flag", "0");
        }
        bundle.putString("back_date", "");
        bundle.putBoolean("is_single", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_query:
                // 未登录且成人数为0
                if ("0".equals(adultCountText.getText().toString()) && UserManager.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN_QUERY);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                submitSearch();
                break;
            case R.id.iv_cnn_tip:
                DialogUtils.showTitledAlert(context, getResources().getString(R.string.cnn_info_alert), getResources().getString(R.string.cnn));
                break;
            case R.id.iv_switch:
                // 交换出发地，目的地
                EventTracker.onEvent(context, "01050003");
                // The swap copies both maps into new ones, so moreTripAirports keeps the old
                // objects in slots 0 and 1 until initMoreTrip or a leg pick updates them.
                Map<String, Object> forward = new HashMap<>();
                Map<String, Object> backward = new HashMap<>();
                forward.putAll(startAirport);
                backward.putAll(endAirport);
                startAirport = backward;
                endAirport = forward;
                refreshAirportViews();
                break;
            case R.id.ibtn_speech:
                EventTracker.onEvent(context, "010505");
                // The dialog opens here only when the audio permission check passes; otherwise
                // onRequestPermissionsResult opens it when request code 4 comes back with every
                // permission granted.
                if (PermissionChecker.checkAudioPermission(this)) {
                    showSpeechSearch(view);
                }
                break;
            case R.id.tv_depart:
                EventTracker.onEventWithLabel(context, "204004", "选择出发城市");
                Intent departAirport = new Intent(context, SelectAirPortNewActivity.class);
                // "which" tells the airport picker the role: 0 for origin, 1 for destination.
                departAirport.putExtra("which", 0);
                startActivityForResult(departAirport, REQUEST_DEPART_AIRPORT);
                break;
            case R.id.tv_destination:
                EventTracker.onEventWithLabel(context, "204005", "选择到达城市");
                Intent arrivalAirport = new Intent(context, SelectAirPortNewActivity.class);
                arrivalAirport.putExtra("which", 1);
                startActivityForResult(arrivalAirport, REQUEST_ARRIVAL_AIRPORT);
                break;
            case R.id.tv_more_start_one:
                EventTracker.onEventWithLabel(context, "204004", "选择出发城市");
                Intent moreStart1 = new Intent(
                        context,
                        SelectAirPortNewActivity.class);
                moreStart1.putExtra("which", 0);
                startActivityForResult(moreStart1, REQUEST_MORE_START_ONE);
                break;
            case R.id.tv_more_end_one:
                EventTracker.onEventWithLabel(context, "204005", "选择到达城市");
                Intent moreEnd1 = new Intent(
                        context,
                        SelectAirPortNewActivity.class);
                moreEnd1.putExtra("which", 1);
                startActivityForResult(moreEnd1, REQUEST_MORE_END_ONE);
                break;
            case R.id.tv_more_start_two:
                EventTracker.onEventWithLabel(context, "204004", "选择出发城市");
                Intent moreStart2 = new Intent(
                        context,
                        SelectAirPortNewActivity.class);
                moreStart2.putExtra("which", 0);
                startActivityForResult(moreStart2, REQUEST_MORE_START_TWO);
                break;
            case R.id.tv_more_end_two:
                EventTracker.onEventWithLabel(context, "204005", "选择到达城市");
                Intent moreEnd2 = new Intent(
                        context,
                        SelectAirPortNewActivity.class);
                moreEnd2.putExtra("which", 1);
                startActivityForResult(moreEnd2, REQUEST_MORE_END_TWO);
                break;
            case R.id.layout_choose_back_date:
                EventTracker.onEventWithLabel(context, "204007", "选择返程日期");
                // The return-date calendar gets both airports and both current dates, with
                // selStartDate false, and answers with "go##back" under REQUEST_BACK_DATE.
                Intent intent3 = new Intent(context, BTSelectCanlendarActivity.class);
                intent3.putExtra("startAirport", (Serializable) startAirport);
                intent3.putExtra("endAirport", (Serializable) endAirport);
                intent3.putExtra("isBack", true);
                intent3.putExtra("selStartDate", false);
                intent3.putExtra("startDate", startDate);
                intent3.putExtra("backDate", backDate);
                intent3.putExtra("isLoadLowCalendar", true);
                startActivityForResult(intent3, REQUEST_BACK_DATE);
                break;
            case R.id.layout_choose_date:
                EventTracker.onEventWithLabel(context, "204006", "选择去程日期");
                Intent intent2 = new Intent(context, BTSelectCanlendarActivity.class);
                intent2.putExtra("startAirport", (Serializable) startAirport);
                intent2.putExtra("endAirport", (Serializable) endAirport);
                intent2.putExtra("startDate", startDate);
                intent2.putExtra("isLoadLowCalendar", true);
                // The return-date row's visibility serves as the round-trip test. A round trip
                // picks both dates, with "0000-00-00" as the return placeholder, and reports under
                // REQUEST_BACK_DATE; one-way uses REQUEST_START_DATE.
                if (findViewById(R.id.layout_choose_back_date).getVisibility() == View.VISIBLE) {
                    intent2.putExtra("isBack", true);
                    intent2.putExtra("selStartDate", true);
                    intent2.putExtra("backDate", "0000-00-00");
                    startActivityForResult(intent2, REQUEST_BACK_DATE);
                } else {
                    intent2.putExtra("isBack", false);
                    startActivityForResult(intent2, REQUEST_START_DATE);
                }
                break;
            case R.id.tv_more_date_one:
                // The leg-one calendar uses slots 0 and 1, which exist because this row is shown
                // only after the multi-trip list is filled.
                Intent intent4 = new Intent(context, BTSelectCanlendarActivity.class);
                intent4.putExtra("startAirport", (Serializable) moreTripAirports
                        .get(0));
                intent4.putExtra("endAirport", (Serializable) moreTripAirports
                        .get(1));
                intent4.putExtra("isBack", false);
                intent4.putExtra("isLoadLowCalendar", true);
                intent4.putExtra("startDate", startDate);
                startActivityForResult(intent4, REQUEST_MORE_DATE_ONE);
                break;
            case R.id.tv_more_date_two:
                Intent intent5 = new Intent(context, BTSelectCanlendarActivity.class);
                intent5.putExtra("startAirport", (Serializable) moreTripAirports
                        .get(2));
                intent5.putExtra("endAirport", (Serializable) moreTripAirports
                        .get(3));
                intent5.putExtra("isBack", false);
                intent5.putExtra("isLoadLowCalendar", true);
                // The leg-two calendar uses slots 2 and 3 and opens at the current leg-two date.
                intent5.putExtra("startDate", moreBackDate);
                startActivityForResult(intent5, REQUEST_MORE_DATE_TWO);
                break;
            case R.id.tv_choose_cabin:
                EventTracker.onEventWithLabel(context, "204008", "选择舱位");
                EventTracker.onEvent(context, "01050006");
                // The cabin picker lists the display names; the choice comes back as an index into
                // cabinIndex.
                showOptionPicker(cabinText, getResources().getString(R.string.tip_select_cabins), Arrays.asList(this.getResources()
                        .getStringArray(R.array.array_cabin_name)), CABIN_PICKER_CODE);
                break;
            case R.id.tv_adt:
                EventTracker.onEventWithLabel(context, "204009", "选择乘机人数量");
                EventTracker.onEvent(context, "01050007");
                // Adult and child pickers are anchored to the clicked view; the infant picker is
                // anchored to infantCountText, which is the same view.
                showOptionPicker(view, getString(R.string.adt), Arrays.asList(adultOptions), ADT_PICKER_CODE);
                break;
            case R.id.tv_cnn:
                EventTracker.onEventWithLabel(context, "204009", "选择乘机人数量");
                EventTracker.onEvent(context, "01050008");
                showOptionPicker(view, getString(R.string.cnn), Arrays.asList(childOptions), CNN_PICKER_CODE);
                break;
            case R.id.tv_inf:
                EventTracker.onEventWithLabel(context, "204009", "选择乘机人数量");
                showOptionPicker(infantCountText, getResources().getString(R.string.tip_select_inf), Arrays.asList(infantOptions), INF_PICKER_CODE);
                break;
            case R.id.tv_pwd_mwd:
                // The linked screen needs a logged-in user; without one, LoginActivity starts
                // without a result, so the screen is not opened afterwards.
                if (UserManager.getInstance().getUserInfo() != null) {
                    Intent mwdIntent = new Intent(context, PwdMwdActivity.class);
                    startActivity(mwdIntent);
                } else {
                    Intent intent6 = new Intent(context, LoginActivity.class);
                    startActivity(intent6);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交查询
     */
    private void submitSearch() {
        // The one-way and round-trip branch always overwrites this; the multi-trip branch uses its
        // own routeUsLine instead.
        boolean isUSLine = true;
        if (isMoreTrip) {
            // An empty list returns with no message.
            if (moreTripAirports.size() == 0) {
                return;
            }
            // Each of the four slots must have a display name. Origin slots show the
            // destination-empty message and destination slots the arrival-city-empty message.
            if (TextUtils.isEmpty(StringUtil.valueOf(moreTripAirports.get(0).get("cityCode")))) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_destination_empty));
                return;
            }
            if (TextUtils.isEmpty(StringUtil.valueOf(moreTripAirports.get(1).get("cityCode")))) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_arrival_city_empty));
                return;
            }
            if (TextUtils.isEmpty(StringUtil.valueOf(moreTripAirports.get(2).get("cityCode")))) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_destination_empty));
                return;
            }
            if (TextUtils.isEmpty(StringUtil.valueOf(moreTripAirports.get(3).get("cityCode")))) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_arrival_city_empty));
                return;
            }

            // A leg whose origin and destination show the same name is refused.
            if (StringUtil.valueOf(moreTripAirports.get(0).get("cityCode")).equals(
                    StringUtil.valueOf(moreTripAirports.get(1).get("cityCode")))) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_same_destination));
                return;
            }
            if (StringUtil.valueOf(moreTripAirports.get(2).get("cityCode")).equals(
                    StringUtil.valueOf(moreTripAirports.get(3).get("cityCode")))) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_same_destination));
                return;
            }
            // compare returning 1 means leg one is after leg two, which is refused; the same date
            // on both legs passes.
            if (DateUtils.compare(startDate, moreBackDate) == 1) {
                DialogUtils.showMessage(context, getResources().getString(R.string.string_one_later_two));
                return;
            }
            // 未登录且成人数为0
            if ("0".equals(adultCountText.getText().toString()) && UserManager.getInstance().getUserInfo() == null) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }

            // Exactly one international leg stops the search with an alert. For example, leg one
            // with flags 0 and 1 (sum 1) and leg two with 0 and 0 (sum 0) gives zeros. Two
            // domestic legs or two international legs go on.
            int isInterOne, isInterTwo;
            int oneOrg = Integer.parseInt(moreTripAirports.get(0).get("flag").toString());
            int oneDst = Integer.parseInt(moreTripAirports.get(1).get("flag").toString());
            int twoOrg = Integer.parseInt(moreTripAirports.get(2).get("flag").toString());
            int twoDst = Integer.parseInt(moreTripAirports.get(3).get("flag").toString());

            if ((oneDst + oneOrg > 0) && (twoDst + twoOrg) == 0) {
                isInterOne = 0;
                isInterTwo = 0;
            } else if ((oneDst + oneOrg) == 0 && (twoDst + twoOrg) > 0) {
                isInterOne = 0;
                isInterTwo = 0;
            } else {
                isInterOne = 1;
                isInterTwo = 1;
            }

            if (isInterOne == 0 && isInterTwo == 0) {
                DialogUtils.showMessage(context, getResources().getString(R.string.string_qry_moretip_alert));
                return;
            }

            final String org = moreTripAirports.get(0).get("par").toString();
            final String dst = moreTripAirports.get(1).get("par").toString();
            boolean routeUsLine = false;
            // Any of the four airports in the US makes the whole multi-trip a US line and sets
            // addressType to "D".
            for (Map<String, Object> item : moreTripAirports) {
                if ("US".equals(StringUtil.valueOf(item.get("nationalityId")))) {
                    addressType = "D";
                    routeUsLine = true;
                    break;
                }
            }
            // If leg two starts where leg one started, or ends where leg one ended, the user must
            // confirm. Confirming saves leg two, logs the event and runs the checks; cancelling
            // does nothing.
            if (moreTripAirports.get(0).get("par").toString().equals(moreTripAirports.get(2).get("par").toString())
                    || moreTripAirports.get(1).get("par").toString().equals(moreTripAirports.get(3).get("par").toString())) {
                String message = getResources().getString(R.string.string_same_start_end);
                boolean finalRouteUsLine1 = routeUsLine;
                DialogUtils.showConfirm(context, message, getResources().getString(R.string.string_continue_book),
                        getResources().getString(R.string.string_reset_choose), false, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() {
                                // Leg two is saved so that initMoreTrip can restore it later the
                                // same day.
                                PreferenceUtils.putString(FlightReservationActivity.this, "city_name_more_trip",
                                        DateUtils.formatNow("yyyy-MM-dd") + "|" + StringUtil.valueOf(moreTripAirports.get(2).get("par")) + "|" + StringUtil.valueOf(moreTripAirports.get(3).get("par")));
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(org);
                                stringBuilder.append("-");
                                stringBuilder.append(dst);
                                stringBuilder.append(" ");
                                stringBuilder.append(StringUtil.valueOf(moreTripAirports.get(2).get("par")));
                                stringBuilder.append("-");
                                stringBuilder.append(StringUtil.valueOf(moreTripAirports.get(3).get("par")));
                                HashMap<String, String> data = new HashMap<>();
                                data.put("舱位",
                                        FlightReservationActivity.this.getResources()
                                                .getStringArray(R.array.carbin_back)[cabinIndex]);
                                // In this confirm path the domestic or international label follows
                                // leg one's flags.
                                if ((oneDst + oneOrg) > 0) {
                                    data.put("航班类型", "国际");
                                } else {
                                    data.put("航班类型", "国内");
                                }
                                EventTracker.onEventWithData(context, "204010", stringBuilder.toString(), data);
                                checkRouteWarnings(false, org, dst, finalRouteUsLine1);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else {
                PreferenceUtils.putString(this, "city_name_more_trip",
                        DateUtils.formatNow("yyyy-MM-dd") + "|" + StringUtil.valueOf(moreTripAirports.get(2).get("par")) + "|" + StringUtil.valueOf(moreTripAirports.get(3).get("par")));
                // The checks may show a dialog that waits for the user, so the analytics event
                // below is logged before the search screen opens.
                checkRouteWarnings(false, org, dst, routeUsLine);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(org);
                stringBuilder.append("-");
                stringBuilder.append(dst);
                stringBuilder.append(" ");
                stringBuilder.append(StringUtil.valueOf(moreTripAirports.get(2).get("par")));
                stringBuilder.append("-");
                stringBuilder.append(StringUtil.valueOf(moreTripAirports.get(3).get("par")));
                HashMap<String, String> data = new HashMap<>();
                data.put("舱位", this.getResources()
                        .getStringArray(R.array.carbin_back)[cabinIndex]);
                // In this path the domestic or international label follows leg two's flags.
                if ((twoOrg + twoDst) > 0) {
                    data.put("航班类型", "国际");
                } else {
                    data.put("航班类型", "国内");
                }
                EventTracker.onEventWithData(context, "204010", stringBuilder.toString(), data);
                // Searches from a push launch log an extra labelled event.
                if (getIntent().hasExtra("isFromGeTuiReceiver") && getIntent().getBooleanExtra("isFromGeTuiReceiver", false))
                    EventTracker.onEventWithLabel(context, "204010", "推送");
            }
        } else {
            // One-way and round trip need both names filled and different.
            if (TextUtils.isEmpty(StringUtil.valueOf(startAirport.get("cityCode")))) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_destination_empty));
                return;
            }
            if (TextUtils.isEmpty(StringUtil.valueOf(endAirport.get("cityCode")))) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_arrival_city_empty));
                return;
            }

            if (StringUtil.valueOf(startAirport.get("cityCode")).equals(StringUtil.valueOf(endAirport.get("cityCode")))) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_same_destination));
                return;
            }

            // A round trip whose outbound date is after the return date is refused; one-way skips
            // this check.
            if (!isOneWay && DateUtils.compare(startDate, backDate) == 1) {
                DialogUtils.showMessage(context, getResources().getString(R.string.tip_go_later_back));
                return;
            }
            String org = startAirport.get("par").toString();
            String dst = endAirport.get("par").toString();
            String startUS = StringUtil.valueOf(startAirport.get("nationalityId"));
            String endUS = StringUtil.valueOf(endAirport.get("nationalityId"));

            // One-way counts as a US line only with a US destination; a round trip counts with
            // either end in the US. For example, a US origin with a non-US destination is a US
            // line for a round trip but not for one-way.
            if (isOneWay) {
                if ("US".equals(endUS)) {
                    isUSLine = true;
                    addressType = "D";
                } else {
                    isUSLine = false;
                }
            } else {
                if ("US".equals(startUS) || "US".equals(endUS)) {
                    isUSLine = true;
                    addressType = "D";
                } else {
                    isUSLine = false;
                }
            }

            checkRouteWarnings(false, org, dst, isUSLine);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(org);
            stringBuilder.append("-");
            stringBuilder.append(dst);
            // A round trip's analytics label adds the return leg, giving "A-B B-A".
            if (!isOneWay) {
                stringBuilder.append(" ");
                stringBuilder.append(dst);
                stringBuilder.append("-");
                stringBuilder.append(org);
            }
            HashMap<String, String> data = new HashMap<>();
            data.put("舱位", this.getResources()
                    .getStringArray(R.array.carbin_back)[cabinIndex]);
            // The analytics label is international when either flag is nonzero.
            int startInter = (Integer.parseInt(startAirport.get("flag").toString()));
            int endInter = (Integer.parseInt(endAirport.get("flag").toString()));
            if ((endInter + startInter > 0)) {
                data.put("航班类型", "国际");
            } else {
                data.put("航班类型", "国内");
            }
            if (getIntent().hasExtra("isFromGeTuiReceiver") && getIntent().getBooleanExtra("isFromGeTuiReceiver", false))
                EventTracker.onEventWithLabel(context, "204010", "推送");
            EventTracker.onEventWithData(context, "204010", stringBuilder.toString(), data);
        }

        String queryTime;
        String type;
        // Every branch that did not return early reaches this point, including the multi-trip case
        // still waiting on its confirm dialog. The dates are therefore saved before the user
        // answers.
        if (isMoreTrip) {
            type = "moreTrip";
            String goBackTime = DateUtils.formatNow("yyyy-MM-dd") + "|" + startDate + "|" + moreBackDate;
            PreferenceUtils.putString(context, "flight_moretrip_time", goBackTime);
        } else if (isOneWay) {
            type = "oneTrip";
            String goBackTime = DateUtils.formatNow("yyyy-MM-dd") + "|" + startDate;
            PreferenceUtils.putString(context, "flight_go_time", goBackTime);
        } else {
            type = "twoTrip";
            String goBackTime = DateUtils.formatNow("yyyy-MM-dd") + "|" + startDate + "|" + backDate;
            PreferenceUtils.putString(context, "flight_goback_time", goBackTime);
        }
        // Stores "today|type" in "flight_bookticket_type", which initListener reads on the next
        // launch the same day to restore the trip mode.
        queryTime = DateUtils.formatNow("yyyy-MM-dd") + "|" + type;
        PreferenceUtils.putString(context, "flight_bookticket_type", queryTime);
    }


    /**
     * 检查是否有航线提示信息
     */
    private void checkRouteWarnings(final boolean isDirect, final String org, final String dst, final boolean isUSLine) {
        // Saves the current route as "city_name" so initListener can restore it the same day; it
        // reads startAirport and endAirport even for multi-trip searches.
        PreferenceUtils.putString(this, "city_name", DateUtils.formatNow("yyyy-MM-dd") + "|" + startAirport.get("par").toString() + "|" + endAirport.get("par").toString());
        // contains runs on a "##"-joined literal, so each listed code matches as a substring of
        // it. Each notice dialog opens the search only when confirmed.
        if ("LXA##LZY##BPX##NGQ".contains(dst)) {
            DialogUtils.showNotice(context, getResources().getString(R.string.tip_xizang_line), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    openSearchResult(isDirect, isUSLine);
                }
            });
        } else if ("BCN".equals(org) && "VIE".equals(dst) || "VIE".equals(org) && "BCN".equals(dst)) {
            DialogUtils.showNotice(context, getString(R.string.tip_bcn_to_vie), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    openSearchResult(isDirect, isUSLine);
                }
            });
        } else if ("HAV".equals(dst)) {
            DialogUtils.showNotice(context, getString(R.string.tip_hav_line), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    openSearchResult(isDirect, isUSLine);
                }
            });
        } else if ("RMQ".equals(dst) || "TPE".equals(dst) || "TSA".equals(dst)) {
            DialogUtils.showNotice(context, getString(R.string.taiwan_trips), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    openSearchResult(isDirect, isUSLine);
                }
            });
        } else {
            // The US tip is fetched only when no notice above applied; a route that got a notice
            // skips it. Other routes open the search at once.
            if (isUSLine) {
                fetchAndConfirmTip(isDirect, isUSLine, "8");
            } else {
                openSearchResult(isDirect, isUSLine);
            }
        }
    }


    /**
     * 广告点击
     */
    @Override
    public void onBannerClick(int position) {
        // An empty URL ignores the click. A URL containing "tianciliangji" opens
        // AreaWebViewActivity; any other opens WebViewActivity. The URL is built with the banner's
        // jump parameters and the current user, which may be null.
        Map<String, Object> banner = bannerList.get(position);
        String bannerUrl = StringUtil.valueOf(banner.get("URL"));
        if (TextUtils.isEmpty(bannerUrl)) return;
        EventTracker.onEventWithLabel(context, "010507", StringUtil.valueOf(banner.get("TITLE")));
        Intent intent;
        if (bannerUrl.contains("tianciliangji")) {
            intent = new Intent(context, AreaWebViewActivity.class);
            intent.putExtra("pageName", StringUtil.valueOf(banner.get("TITLE")));
        } else {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("pageName", "订单管理-订单详情页面");
        }

        final UserInfo userInfo = UserManager.getInstance().getUserInfo();

        intent.putExtra("url", UrlBuilder.buildUrl(
                context, bannerUrl, StringUtil.valueOf(banner.get("JUMP_PARAMS")), userInfo));
        intent.putExtra("imageUrl", StringUtil.valueOf(banner.get("BANNER_URL")));
        intent.putExtra("title", StringUtil.valueOf(banner.get("TITLE")));
        intent.putExtra("msgContent", StringUtil.valueOf(banner.get("SUMMARY")));
        intent.putExtra("isKV", true);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(int index, View anchorView, int requestCode) {
        switch (requestCode) {
            case CABIN_PICKER_CODE:
                cabinIndex = index;
                break;
            case ADT_PICKER_CODE:
                if (index == 0) {
                    childCountText.setText("1");
                }
                break;
            case CNN_PICKER_CODE:
                if (index != 1) {
                    if ("0".equals(adultCountText.getText().toString())) {
                        adultCountText.setText("1");
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 加载广告数据
     */
    private void loadBanners() {
        // The request sends flag "1" and the user id, or an empty id when nobody is logged in; the
        // network call runs on its own thread and answers through bannerResponseListener.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("flag", "1");
        if (userInfo != null) {
            map.put("userId", userInfo.getUserId());
        } else {
            map.put("userId", "");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMCommon", "queryBannerList", bannerResponseListener, "zh_CN", map);
            }
        }).start();
    }

    private WLResponseListener bannerResponseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            // Banners are shown only when statusCode is 200 and the inner code matches
            // SUCCESS_CODE. An empty or null list returns before anything is shown, and onFailure
            // leaves the banner empty.
            JSONObject jsonObject = response.getResponseJSON();
            int code = jsonObject.optInt("statusCode");
            if (code == 200) {
                jsonObject = jsonObject.optJSONObject("resp");
                String code2 = jsonObject.optString("code");
                if (code2.equals(AppConstants.SUCCESS_CODE)) {
                    String bannerStr = jsonObject.optString("messages");
                    bannerList = JsonUtils.parseMapList(bannerStr);
                    if (bannerList == null || bannerList.size() <= 0) {
                        return;
                    }
                    // The list is parsed on the response thread, but showing it touches views, so
                    // it is posted to the UI thread; a JSONException there is swallowed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                showBanners();
                            } catch (JSONException e) {
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {

        }
    };

    /**
     * 显示广告数据
     *
     * @throws JSONException
     */
    private void showBanners() throws JSONException {
        // Builds one image string per banner, with an empty string where IMAGEURL is missing. The
        // images keep the same positions as bannerList, so onBannerClick(position) finds the
        // matching entry.
        List<String> images = new ArrayList<>();

        for (int i = 0; i < bannerList.size(); i++) {
            Map<String, Object> banner = bannerList.get(i);
            if (banner.get("IMAGEURL") == null) {
                images.add("");
            } else {
                images.add("https://m.carrier.example:9062" + banner.get("IMAGEURL").toString());
            }
        }

        areaBanner.setImages(images)
                .setClickListener(this).start();
    }

    /**
     * 获取美国航线提示
     */
    private void fetchAndConfirmTip(final boolean isDirect, final boolean isUSLine, final String type) {
        // Shows a loading indicator and asks for the tip of the given type on a worker thread.
        // Every outcome hides the indicator on the UI thread.
        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, Object> request = new HashMap<>();
                request.put("lang", TravelUtils.LanguageUtil.getLocale());
                request.put("type", type);


                WlRequestHelper.request("ACActivity", "dealString",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse response) {
                                try {
                                    JSONObject responseJson = response.getResponseJSON();
                                    JSONObject jsonObject = responseJson.getJSONObject("resp");
                                    final String code = jsonObject.getString("code");

                                    // On the success code, content and format lists go into a list
                                    // dialog whose confirm opens the search. The "00000099" code
                                    // opens the search without a dialog. Any other code shows the
                                    // server's msg, and nothing opens.
                                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                                        final List contents = JsonUtils.parseList(jsonObject.getString("content"));
                                        final List formats = JsonUtils.parseList(jsonObject.getString("format"));
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                DialogUtils.showListDialog(FlightReservationActivity.this
                                                        , "", contents, formats, getString(R.string.confirm), "", false, new DialogUtils.DialogCallback2() {
                                                    @Override
                                                    public void onConfirm() {
                                                        openSearchResult(isDirect, isUSLine);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                            }
                                        });

                                    } else if ("00000099".equals(code)) {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                openSearchResult(isDirect, isUSLine);
                                            }
                                        });

                                    } else {
                                        final String msg = jsonObject.getString("msg");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                DialogUtils.showMessage(context, msg);
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    // An unreadable response shows the server-busy message, and a
                                    // failed request shows the network message; neither opens the
                                    // search.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        DialogUtils.showMessage(context, getString(R.string.tip_error_network));
                                    }
                                });
                            }
                        }, TravelUtils.LanguageUtil.getLocale(), request);
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 4 with every permission granted opens the speech dialog anchored to
        // childCountText; any denial is passed to PermissionUtil.handleDenied.
        if (PermissionUtil.isAllGranted(grantResults)) {
            switch (requestCode) {
                case 4:
                    showSpeechSearch(childCountText);
                    break;
                default:
                    break;
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    @Override
    protected void initOther() {
        // Any analytics page name already set by initListener is kept; otherwise the one-way name
        // 0101A is used.
        pageName = "机票预订";
        tcPageName = TextUtils.isEmpty(tcPageName) ? "0101A" : tcPageName;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides below only wrap the super calls with instrumentation start and
        // end markers.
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
