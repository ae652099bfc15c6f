/*
 * Lets a member set up an award-ticket (mileage) search: origin and destination cities, travel
 * dates, one-way or round trip, cabin, passenger counts and carrier. On start it seeds the origin
 * from the saved location city and defaults the departure to tomorrow. It keeps the form hidden
 * until a server notice request (type "7") answers. On a Chinese-language UI a speech dialog can
 * fill both cities and the date; a background lookup then posts to cityHandler, which auto-starts
 * a one-adult query after a second. Every search, manual or spoken, passes through
 * checkRouteAndSearch, which may show a route notice first, then launchSearch, which opens
 * MileageSearchActivity.
 */
package com.neu.airchina.mileagebook;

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
import com.neu.airchina.calendar.activity.SelectCanlendarActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.neu.airchina.ui.dialog.DatePickerDialog4;
import com.neu.airchina.ui.dialog.ListPickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 里程兑换
 */
@NBSInstrumented
public class MileageExchangeActivity extends BaseActivity implements View.OnClickListener,
        ListPickerDialog.ItemSelectListener {
    /** 选择始发城市 */
    private Map<String, Object> fromAirport = new HashMap<String, Object>();
    /** 选择目的城市 */
    private Map<String, Object> toAirport = new HashMap<String, Object>();
    /** 出发日期 */
    private String startDate = "";
    /** 返回日期 */
    private String backDate = "";
    /** 选择单程 */
    private RadioGroup wayGroup;
    /** 出发地 */
    private TextView departText;
    /** 目的地 */
    private TextView destinationText;
    /** 出发日期 */
    private TextView startDateText;
    /** 舱位 */
    private TextView cabinText;
    /** 返回日期 */
    private TextView backDateText;
    /** 选择单程 */
    private boolean isOneWay = true;

    /**
     * Position in cabinNames picked through the cabin picker; 0 is sent to the search as cabin "X"
     * and any other position as "O".
     */
    private int cabinIndex = 0;

    /**
     * Filled from a string-array resource in initListener; indexes come from the cabin picker, so
     * they always fall inside this array.
     */
    private String[] cabinNames;

    /**
     * Public trace handle for the instrumentation layer; nothing in this class reads or writes it.
     */
    public NBSTraceUnit traceUnit;
    /** 成人 */
    private static final int REQUEST_ADULT = 1;
    /** 儿童 */
    private static final int REQUEST_CHILD = 2;
    /** 选择舱等 */
    private static final int REQUEST_CABIN = 3001;
    /** 成人数量 */
    private final String[] adultOptions = { "1", "2", "3", "4" };
    /** 儿童数量 */
    private final String[] childOptions = { "0", "1", "2" };

    /**
     * Request codes for startActivityForResult, handled in onActivityResult; they are kept apart
     * from the picker codes used by onItemSelected.
     */
    private final static int REQUEST_DESTINATION = 9001;
    private final static int REQUEST_START_DATE = 9002;
    private final static int REQUEST_BACK_DATE = 9003;
    private final static int REQUEST_DEPARTURE = 9004;

    private TextView adultNumberText;

    private TextView childNumberText;

    private View rootView;

    /** 选择航空公司 */
    private static final int REQUEST_COMPANY = 113;

    /**
     * Parallel to companyNames by position: the picker index chosen over companyNames is used to
     * read a code here, so the resource array must not hold more than these five entries.
     */
    private static final String[] companyCodes = { "CA", "SC", "TV", "ZH", "NX" };

    /**
     * Picker position of the chosen carrier; 0 matches the first name shown at start-up.
     */
    private int companyIndex = 0;

    /**
     * Wraps the resource array with Arrays.asList, so it has a fixed size and is only read.
     */
    private List<String> companyNames;

    /**
     * A granted permission result with this code opens the speech dialog in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 4;

    @Override
    protected void initView() {
        // Uses the base class's custom action bar view; the title is set here and the left area
        // acts as a back button that finishes the activity.
        View actionbarView = actionBar.getCustomView();
        ((TextView) actionbarView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.activity_mileage_exchange_Award_Ticket));
        LinearLayout layoutActionbarLeft = ((LinearLayout) actionbarView
        		.findViewById(R.id.layout_actionbar_left));
        layoutActionbarLeft.setVisibility(View.VISIBLE);
        layoutActionbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MileageExchangeActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout must be set before any findViewById below, so this call has to stay first in
        // the method.
        setContentView(R.layout.layout_activity_mileage_exchange);

        companyNames = Arrays.asList(getResources().getStringArray(R.array.ca_flight_company));

        rootView = findViewById(R.id.ll_root);
        adultNumberText = (TextView) findViewById(R.id.tv_adt_number);
        childNumberText = (TextView) findViewById(R.id.tv_cnn_number);

        cabinNames = getResources().getStringArray(R.array.carbin_front);

        wayGroup = (RadioGroup) findViewById(R.id.mileage_exchange_rg_way);
        departText = (TextView) findViewById(R.id.tv_depart);
        destinationText = (TextView) findViewById(R.id.tv_destination);
        startDateText = (TextView) findViewById(R.id.tv_start_off_date);
        cabinText = (TextView) findViewById(R.id.tv_choose_cabin);
        ImageButton speechBtn = (ImageButton) findViewById(R.id.mileage_exchange_ibtn_speech);
        // The speech button is only shown for the Chinese UI; the click listener is attached in
        // every language, but a GONE view cannot be tapped.
        if ("zh".equals(LanguageUtil.getLanguage())) {
            speechBtn.setVisibility(View.VISIBLE);
        } else {
            speechBtn.setVisibility(View.GONE);
        }
        speechBtn.setOnClickListener(this);
        backDateText = (TextView) findViewById(R.id.tv_back_date);
        // Shows the default cabin, position 0, before the user touches the picker.
        cabinText.setText(cabinNames[cabinIndex]);
        // Departure defaults to tomorrow: today is formatted with DATE_FORMAT, then moved on by
        // one day.
        startDate = DateUtils.nextDay(DateUtils.formatToday(DateUtils.DATE_FORMAT));
        refreshStartDateText();

        // Seeds the origin from the stored location city code. Nothing happens when none is saved,
        // and the origin then stays an empty map.
        String locationCity = PreferenceUtils.getString(context, "location_city_code","");
        if(!TextUtils.isEmpty(locationCity)){
        	// Replaces the map field with the database row. A null result is swapped for an empty
        	// map below, so later get and containsKey calls have a map to work on.
        	fromAirport = AirportManager.getInstance(MileageExchangeActivity.this).queryByCityCode(locationCity);
        	if (fromAirport != null) {
        		// Stores cityType as an int under "flag"; launchSearch reads "flag" through
        		// toString and parseInt, so both this int and the string stored elsewhere work.
        		fromAirport.put("flag", StringUtil.toInt(fromAirport.get("cityType")));
        		if (!"zh".equals(LanguageUtil.getLanguage())) {
        			// Outside the Chinese UI, the displayed city value is turned into pinyin
        			// before it is shown.
        			fromAirport.put("cityCode", PinyinUtils.toPinyin(fromAirport.get("cityCode").toString()));
        		}
        	} else {
        		fromAirport = new HashMap<String, Object>();
        	}
			departText.setText(StringUtil.valueOf(fromAirport.get("cityCode")));
        }
        ((TextView) findViewById(R.id.tv_flight_company)).setText(companyNames.get(0));
        // The trip starts as one-way, so this hides the return-date row on first display.
        updateBackDateVisibility();
        // The form stays invisible until dealListener reports success or code 00000099; on any
        // other outcome the page closes.
        rootView.setVisibility(View.INVISIBLE);

        findViewById(R.id.iv_switch).setOnClickListener(this);
        findViewById(R.id.mileage_exchange_layout_choose_date).setOnClickListener(this);
        findViewById(R.id.layout_choose_back_date).setOnClickListener(this);
        findViewById(R.id.layout_choose_cabin).setOnClickListener(this);
        findViewById(R.id.btn_mileage_query).setOnClickListener(this);
        findViewById(R.id.iv_cnn_tip).setOnClickListener(this);
        findViewById(R.id.tv_flight_company).setOnClickListener(this);
        departText.setOnClickListener(this);
        destinationText.setOnClickListener(this);
        adultNumberText.setOnClickListener(this);
        childNumberText.setOnClickListener(this);
        // Fetches the notice (type "7") that must answer before the form is revealed.
        loadDealData();
    }

    /**
     * Toggles the return-date row from isOneWay. The date picker click checks this row's
     * visibility to choose range or single-date mode.
     */
    private void updateBackDateVisibility() {
        if (isOneWay) {
            findViewById(R.id.layout_choose_back_date).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_choose_back_date).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Switching to round trip sets the return date to one day after the current departure and
        // shows it; switching back only hides the row and keeps backDate.
        wayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                case R.id.mileage_exchange_rb_one_way:
                    EventTracker.onEvent(context, "040401");
                    isOneWay = true;
                    break;
                case R.id.mileage_exchange_rb_come_go:
                    EventTracker.onEvent(context, "040402");
                    isOneWay = false;
                    backDate = DateUtils.nextDay(startDate);
                    refreshBackDateText();
                    break;
                }
                updateBackDateVisibility();
            }
        });
    }

    /**
     * Opens the voice dialog anchored on the given view. Its result map must hold "start_date",
     * "start_city" and "arrival_city", which are read with toString.
     */
    private void showSpeechDialog(View view) {
        new DatePickerDialog4(context, view, new DatePickerDialog4.SpeechResultListener() {

            @Override
            public void onResult(Map<String, Object> result) {
                // Cleared on each result, so a spoken request without a date falls back to the
                // current startDate in cityHandler.
                selectedStartDate = "";
                String dateSet = result.get("start_date").toString();
                if (!TextUtils.isEmpty(dateSet)) {
                    // start_date may list several dates separated by commas. Only the first one is
                    // used, and an empty value leaves selectedStartDate empty.
                    String[] dateArray = dateSet.split(",");
                    if (dateArray.length > 0)
                        selectedStartDate = dateArray[0];
                }
                // City names are looked up on a worker thread, and the outcome returns through
                // cityHandler on the main thread.
                new CityLookupThread(result.get("start_city").toString(), result.get("arrival_city")
                        .toString()).start();
            }
        });
    }

    /**
     * Shows each city value in black when its map has "cityCode", otherwise the grey prompt text;
     * used after voice lookup and swap, which change both maps at once.
     */
    private void refreshCityTexts() {
        if (!fromAirport.containsKey("cityCode")) {
            departText.setTextColor(getResources().getColor(R.color.common_gray));
            departText.setText(getString(R.string.mileage_exchange_from));
        } else {
            departText.setTextColor(getResources().getColor(R.color.black));
            departText.setText(fromAirport.get("cityCode").toString());
        }

        if (!toAirport.containsKey("cityCode")) {
            destinationText.setText(getString(R.string.mileage_exchange_to));
            destinationText.setTextColor(getResources().getColor(R.color.common_gray));
        } else {
            destinationText.setText(toAirport.get("cityCode").toString());
            destinationText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_DESTINATION:
            // Results other than RESULT_OK, for example back navigation, leave the earlier
            // selection untouched in every branch.
            if (resultCode == RESULT_OK) {
                // The picker returns a serialized map, which replaces the field. It must contain
                // "cityCode", "cityType" and "par", or toString throws here.
                toAirport = (Map<String, Object>) data.getSerializableExtra("airport");
                destinationText.setText(toAirport.get("cityCode").toString());
                destinationText.setTextColor(getResources().getColor(R.color.black));
                // Unlike the origin branch, "flag" is stored as a String here; launchSearch parses
                // either form.
                toAirport.put("flag", toAirport.get("cityType").toString());

                // Records the chosen airport's "par" value in the recent-city history.
                LanguageUtil.saveHistoryCity(this, toAirport.get("par").toString());
            }
            break;
        case REQUEST_START_DATE:
            if (resultCode == RESULT_OK) {
                // Single-date mode returns only the part before "##", so a value like
                // "first##second" still yields "first".
                startDate = data.getStringExtra("start_off_date").split("##")[0];
                refreshStartDateText();
            }
            break;
        case REQUEST_BACK_DATE:
            if (resultCode == RESULT_OK) {
                // Range mode returns "first##second": dates[0] becomes the departure and dates[1]
                // the return. A value without "##" would make dates[1] throw.
                String[] dates = data.getStringExtra("start_off_date").split("##");
                startDate = dates[0];
                backDate = dates[1];
                refreshBackDateText();
                refreshStartDateText();
            }
            break;
        case REQUEST_DEPARTURE:
            if (resultCode == RESULT_OK) {
                fromAirport = (Map<String, Object>) data.getSerializableExtra("airport");
                departText.setText(StringUtil.valueOf(fromAirport.get("cityCode")));
                departText.setTextColor(getResources().getColor(R.color.black));
                // StringUtil.valueOf is used here, unlike the destination branch, to read fields
                // on the origin map.
                fromAirport.put("flag", StringUtil.valueOf(fromAirport.get("cityType")));

                LanguageUtil.saveHistoryCity(this, StringUtil.valueOf(fromAirport.get("par")));
            }
            break;
        }
    }

    private void refreshStartDateText() {
        // Renders the date followed by " / " and its weekday name from DateUtils.
        startDateText.setText(startDate + " / " + DateUtils.getWeekName(startDate, getResources()));
    }

    private void refreshBackDateText() {
        backDateText.setText(backDate + " / " + DateUtils.getWeekName(backDate, getResources()));
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread even though
     * CityLookupThread sends from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    Handler cityHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // What 2 means: both spoken cities were found, and the maps were already replaced by
            // the worker thread.
            case 2:

                refreshCityTexts();

                // Keeps startDate and selectedStartDate equal: with no spoken date the current
                // departure is used for the query, otherwise the spoken date becomes the departure
                // shown on the form.
                if (TextUtils.isEmpty(selectedStartDate))
                    selectedStartDate = startDate;
                else
                    startDate = selectedStartDate;
                refreshStartDateText();

                // The automatic query runs one second later through the same handler.
                scheduleQuery();

                break;
            // What 3 means: either city name had no match, so no maps change and no query runs.
            case 3:
                DialogUtils.showTip(context,
                        getString(R.string.tip_cannot_find_airline));
                break;
            }
        }
    };

    /**
     * Departure date from the voice flow; openMileageSearch sends this value, not startDate, as
     * "start_off_date".
     */
    private String selectedStartDate = "";

    /**
     * Worker thread that resolves the two spoken city names through AirportManager. It writes
     * fromAirport and toAirport directly, then signals the main-thread handler.
     */
    class CityLookupThread extends Thread {
        String cityName;
        String arrivalCityName;

        CityLookupThread(String cityName, String arrivalCityName) {
            this.cityName = cityName;
            this.arrivalCityName = arrivalCityName;
        }

        @Override
        public void run() {
            super.run();

            Map<String, Object> fromPortMap = AirportManager.getInstance(context).queryByCityName(cityName);
            Map<String, Object> arrivalPortMap = AirportManager.getInstance(context).queryByCityName(
                    arrivalCityName);
            // Both lookups must return a non-empty map. If only one city matches, neither field
            // changes and message 3 is sent.
            if (fromPortMap != null && fromPortMap.size() > 0 && arrivalPortMap != null && arrivalPortMap.size() > 0) {
                fromAirport = fromPortMap;
                // "flag" is taken from cityType as a String, the same form onActivityResult stores
                // for the destination.
                fromAirport.put("flag", fromPortMap.get("cityType").toString());

                toAirport = arrivalPortMap;
                toAirport.put("flag", arrivalPortMap.get("cityType").toString());
                cityHandler.sendEmptyMessage(2);
            } else {
                cityHandler.sendEmptyMessage(3);
            }

        }
    }

    /**
     * Posted with a 1000 ms delay on cityHandler, so the refreshed cities and date are on screen
     * before the query starts. It reads "par" from both maps, which CityLookupThread has just set.
     */
    private void scheduleQuery() {
        cityHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoQuery=true sends the route checks into openMileageSearch instead of the
                // manual bundle.
                final boolean isUsaLine = isUsaTrip();
                String from = fromAirport.get("par").toString();
                String to = toAirport.get("par").toString();
                checkRouteAndSearch(true, from, to, isUsaLine);
            }
        }, 1000);
    }
    
    /**
     * Builds the automatic voice search: one adult, no children or infants, cabin "X", one-way,
     * the spoken or current date and the chosen carrier. Form fields such as passenger counts and
     * cabin are ignored.
     */
    private void openMileageSearch(boolean isUsaLine) {
        Intent intent = new Intent(context, MileageSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("way", fromAirport.get("cityCode").toString() + "-"
                + toAirport.get("cityCode").toString());
        bundle.putString("org", fromAirport.get("par").toString());
        bundle.putString("dst", toAirport.get("par").toString());
        bundle.putString("adt", "1");
        bundle.putString("cnn", "0");
        bundle.putString("inf", "0");
        bundle.putString("cabin", "X");
        bundle.putString("start_off_date", selectedStartDate);
        bundle.putBoolean("isUsaLine", isUsaLine);
        // The numeric cityType of both ends decides "flag": a sum above 0 gives "1", so cityType 0
        // and 1 gives 1 and "1", while 0 and 0 gives "0".
        int fromFlag = Integer.valueOf(fromAirport.get("cityType").toString());
        int toFlag = Integer.valueOf(toAirport.get("cityType").toString());
        if (fromFlag + toFlag > 0) {
            bundle.putString("flag", "1");
        } else {
            bundle.putString("flag", "0");
        }
        bundle.putString("back_date", "");
        bundle.putBoolean("is_single", true);
        bundle.putString("company_code", companyCodes[companyIndex]);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Each early return must call onClickEventExit itself, because the closing call at the end of
     * the method is skipped.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
        case R.id.btn_mileage_query:
            // Checks run in order: origin set, destination set, different cities, then the date
            // order for a round trip; the first failure shows its tip and stops the search.
            if (TextUtils.isEmpty(StringUtil.valueOf(fromAirport.get("cityCode")))) {
                DialogUtils.showTip(context, getString(R.string.activity_mileage_exchange_choose_start_city));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(StringUtil.valueOf(toAirport.get("cityCode")))) {
                DialogUtils.showTip(context, getString(R.string.activity_mileage_exchange_choose_to_city));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (StringUtil.valueOf(fromAirport.get("cityCode")).equals(
                    StringUtil.valueOf(toAirport.get("cityCode")))) {
                DialogUtils.showTip(context, getString(R.string.activity_mileage_exchange_start_to_cannot_same));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (fromAirport.containsKey("cityCode") && toAirport.containsKey("cityCode")) {
                if (fromAirport.get("cityCode").equals(toAirport.get("cityCode"))) {
                    DialogUtils.showTip(context, getString(R.string.activity_mileage_exchange_start_to_cannot_same));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }
            // For a round trip, a compareDates result of 1 for departure against return refuses
            // the search.
            if (!isOneWay && DateUtils.compareDates(startDate, backDate) == 1) {
                DialogUtils.showTip(context, getString(R.string.activity_mileage_exchange_to_flight_cannot_later));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Manual path: autoQuery=false, so the search bundle is built from the form in
            // launchSearch.
            final boolean isUsaLine = isUsaTrip();
            checkRouteAndSearch(false, fromAirport.get("par").toString(),
                    toAirport.get("par").toString(), isUsaLine);
            break;

        case R.id.iv_cnn_tip:
            DialogUtils.showTitledAlert(context, getResources().getString(R.string.cnn_info_alert),
                    getResources().getString(R.string.cnn));
            break;
        case R.id.iv_switch:
            // Copies both maps into new HashMaps before swapping, so the two fields never share
            // one map; the date fields are left as they are.
            Map<String, Object> temp = new HashMap<String, Object>();
            Map<String, Object> temp2 = new HashMap<String, Object>();
            temp.putAll(fromAirport);
            temp2.putAll(toAirport);
            fromAirport = temp2;
            toAirport = temp;
            EventTracker.onEvent(context, "04040003");
            refreshCityTexts();
            break;
        case R.id.layout_choose_back_date:
            EventTracker.onEvent(context, "04040005");
            // Opens the calendar in range mode with both airports and current dates; it returns
            // through REQUEST_BACK_DATE, which sets both dates.
            Intent intent = new Intent(context, SelectCanlendarActivity.class);
            intent.putExtra("startAirport", (Serializable) fromAirport);
            intent.putExtra("endAirport", (Serializable) toAirport);
            intent.putExtra("isBack", true);
            intent.putExtra("selStartDate", false);
            intent.putExtra("isFromMileage", true);
            intent.putExtra("startDate", startDate);
            intent.putExtra("backDate", backDate);
            startActivityForResult(intent, REQUEST_BACK_DATE);
            break;
        case R.id.layout_choose_cabin:
            EventTracker.onEvent(context, "04040006");

            showSelector(cabinText, getResources().getString(R.string.tip_select_cabins),
                    Arrays.asList(cabinNames), REQUEST_CABIN);
            break;
        case R.id.mileage_exchange_ibtn_speech:
            EventTracker.onEvent(context, "040404");
            // The dialog opens only when the check returns true; otherwise the permission result
            // callback handles it.
            if (PermissionChecker.checkAudioPermission(this))
                showSpeechDialog(v);
            break;
        case R.id.mileage_exchange_layout_choose_date:
            EventTracker.onEvent(context, "04040004");
            Intent intent1 = new Intent(context, SelectCanlendarActivity.class);
            intent1.putExtra("startAirport", (Serializable) fromAirport);
            intent1.putExtra("endAirport", (Serializable) toAirport);
            intent1.putExtra("startDate", startDate);
            // The row's visibility mirrors isOneWay. Round trips open the calendar in range mode
            // starting from the departure and return both dates through REQUEST_BACK_DATE; one-way
            // trips use single mode.
            if (findViewById(R.id.layout_choose_back_date).getVisibility() == View.VISIBLE) {
                intent1.putExtra("isBack", true);
                intent1.putExtra("selStartDate", true);
                intent1.putExtra("backDate", "0000-00-00");
                startActivityForResult(intent1, REQUEST_BACK_DATE);
            } else {
                intent1.putExtra("isBack", false);
                startActivityForResult(intent1, REQUEST_START_DATE);
            }
            break;
        case R.id.tv_adt_number:

            // The request code passes through the picker to onItemSelected, which writes the
            // chosen value back to the tapped view.
            showSelector(v, getString(R.string.adt), Arrays.asList(adultOptions), REQUEST_ADULT);
            break;
        case R.id.tv_cnn_number:
            showSelector(v, getString(R.string.cnn), Arrays.asList(childOptions), REQUEST_CHILD);
            break;
        case R.id.tv_depart:
            EventTracker.onEvent(context, "04040001");
            // Reuses the Intent variable declared in the back-date case, which Java allows because
            // all cases share one scope. "which" is 0 for the origin and 1 for the destination.
            intent = new Intent(context, SelectAirPortNewActivity.class);
            intent.putExtra("which", 0);
            startActivityForResult(intent, REQUEST_DEPARTURE);
            break;
        case R.id.tv_destination:
            EventTracker.onEvent(context, "04040002");
            intent = new Intent(context, SelectAirPortNewActivity.class);
            intent.putExtra("which", 1);
            startActivityForResult(intent, REQUEST_DESTINATION);
            break;
        case R.id.tv_flight_company:
            showSelector(v, getString(R.string.please_choose_air_company), companyNames,
                    REQUEST_COMPANY);
            break;
        default:
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Decides the US-route flag from "nationalityId": one-way counts only a US destination, round
     * trip counts either end. For example US to another country is false one-way but true round
     * trip.
     */
    public boolean isUsaTrip() {
        String fromCountry = StringUtil.valueOf(fromAirport.get("nationalityId"));
        String toCountry = StringUtil.valueOf(toAirport.get("nationalityId"));
        return isOneWay ? ("US".equals(toCountry)) : ("US".equals(fromCountry) || "US"
                .equals(toCountry));
    }

    /**
     * 检查是否是特别路线
     */
    private void checkRouteAndSearch(final boolean autoQuery, final String from,
            final String to, final boolean isUsaLine) {
        // Saves "today|org|dst" under "city_name" before any notice, for example "...|BCN|VIE",
        // using the "par" values of both maps.
        PreferenceUtils.putString(this, "city_name", DateUtils.formatToday("yyyy-MM-dd") + "|"
                + fromAirport.get("par").toString() + "|" + toAirport.get("par").toString());

        // Substring test against the "##"-joined list, so a destination matching any of the four
        // codes shows that route's tip first.
        if ("LXA##LZY##BPX##NGQ".contains(to)) {
            DialogUtils.showTipWithCallback(context, getResources().getString(R.string.tip_xizang_line),
                    new DialogCallback() {

                        @Override
                        public void onConfirm() {
                            launchSearch(autoQuery, isUsaLine);
                        }
                    });
        } else if (("BCN".equals(from) && "VIE".equals(to))
                || ("VIE".equals(from) && "BCN".equals(to))) {
        	DialogUtils.showTipWithCallback(context, getString(R.string.tip_bcn_to_vie), new DialogCallback() {

                @Override
                public void onConfirm() {
                    launchSearch(autoQuery, isUsaLine);
                }
            });
        } else if ("HAV".equals(to)) {
        	DialogUtils.showTipWithCallback(context, getString(R.string.tip_hav_line), new DialogCallback() {

                @Override
                public void onConfirm() {
                    launchSearch(autoQuery, isUsaLine);
                }
            });
        } else if ("RMQ".equals(to) || "TPE".equals(to) || "TSA".equals(to)) {
        	DialogUtils.showTipWithCallback(context, getString(R.string.taiwan_trips), new DialogCallback() {

                @Override
                public void onConfirm() {
                    launchSearch(autoQuery, isUsaLine);
                }
            });
        } else if (isUsaLine) {
            // US trips fetch the type "8" notice from the server before searching.
            checkNoticeAndQuery(autoQuery, isUsaLine, "8");
        } else {
            launchSearch(autoQuery, isUsaLine);
        }
    }

    /**
     * Reached only after any route tip is confirmed. autoQuery sends the fixed voice search;
     * otherwise it logs the route and builds the bundle from the form.
     */
    private void launchSearch(boolean autoQuery, boolean isUsaTrip) {
        if (autoQuery) {
            openMileageSearch(isUsaTrip);
        } else {
            StringBuilder eventId = new StringBuilder();
            // The event label is "org-dst", plus " dst-org" for a round trip, all from "par"
            // values.
            eventId.append(fromAirport.get("par").toString()).append("-")
                    .append(toAirport.get("par").toString());
            if (!isOneWay)
                eventId.append(" ").append(toAirport.get("par").toString()).append("-")
                        .append(fromAirport.get("par").toString());
            EventTracker.onEventWithLabel(context, "040403", eventId.toString());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // "way" uses the visible city texts, so the strings the user sees are what the search
            // screen receives.
            bundle.putString("way", departText.getText().toString() + "-"
                    + destinationText.getText().toString());
            bundle.putString("org", fromAirport.get("par").toString());
            bundle.putString("dst", toAirport.get("par").toString());
            bundle.putString("adt", adultNumberText.getText().toString());
            bundle.putString("cnn", childNumberText.getText().toString());
            bundle.putString("inf", "0");
            bundle.putString("start_off_date", startDate);
            // "flag" was stored as an Integer or a String depending on where the map came from;
            // toString then parseInt reads both, but a missing "flag" throws here.
            int fromFlag = Integer.parseInt(fromAirport.get("flag").toString());
            int toFlag = Integer.parseInt(toAirport.get("flag").toString());
            intent.setClass(context, MileageSearchActivity.class);
            if (cabinIndex == 0)
                bundle.putString("cabin", "X");
            else
                bundle.putString("cabin", "O");

            bundle.putBoolean("isUsaLine", isUsaTrip);
            // Both ends with nationalityId "CN" give userTypeFlag 1; any other pair, including a
            // missing value, gives 2.
            if ("CN".equals(fromAirport.get("nationalityId"))
                    && "CN".equals(toAirport.get("nationalityId")))
                bundle.putInt("userTypeFlag", 1);
            else
                bundle.putInt("userTypeFlag", 2);

            if (fromFlag + toFlag > 0) {
                bundle.putString("flag", "1");
            } else {
                bundle.putString("flag", "0");
            }
            // Round trips add the return date and the reversed "multi_way" label; one-way sends an
            // empty back_date.
            if (!isOneWay) {
                bundle.putString("back_date", backDate);
                bundle.putString("multi_way", destinationText.getText().toString() + "-"
                        + departText.getText().toString());
            } else {
                bundle.putString("back_date", "");
            }
            bundle.putBoolean("is_single", isOneWay);
            // companyIndex comes from the picker over companyNames and is read against the
            // five-entry code array.
            bundle.putString("company_code", companyCodes[companyIndex]);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Shows loading, then issues the notice request from a new thread; every outcome hides loading
     * on the UI thread, and only a success or code 00000099 continues to launchSearch.
     */
    private void checkNoticeAndQuery(final boolean autoQuery, final boolean isUsaLine,
            final String type) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("lang", LanguageUtil.getLangParam());
                map.put("type", type);
                WlRequestHelper.request("ACActivity",
                        "dealString", new WLResponseListener() {
                    @Override
                    public void onSuccess(final WLResponse wlResponse) {
                        try {
                            JSONObject response = wlResponse.getResponseJSON();
                            JSONObject resp = response.getJSONObject("resp");
                            String code = resp.getString("code");
                            // On success "format" and "content" are parsed as string lists and
                            // shown as a list dialog; confirm runs the search, and cancel leaves
                            // the user on the form.
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                String format = resp.getString("format");
                                String content = resp.getString("content");
                                final List<String> formatList = JsonUtils.parseStringList(format);
                                final List<String> contentList = JsonUtils
                                        .parseStringList(content);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        DialogUtils.showListDialog(MileageExchangeActivity.this, "",
                                                contentList, formatList, getString(R.string.confirm),
                                                "", false, new DialogUtils.DialogCallback2() {

                                            @Override
                                            public void onConfirm() {
                                                launchSearch(autoQuery, isUsaLine);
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
                                        launchSearch(autoQuery, isUsaLine);
                                    }
                                });
                            } else {
                                // Any other code shows the server's "msg" text, and no search
                                // starts.
                                final String errorTip = resp.getString("msg");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        DialogUtils.showTip(context, errorTip);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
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
                                DialogUtils.showTip(context, getString(R.string.tip_error_network));
                            }
                        });
                    }
                }, LanguageUtil.getLangParam(), map);
            }
        }).start();
    }

    /**
     * Handles the type "7" notice fetched at start-up. Success or 00000099 reveals the form; an
     * error code, bad JSON or a network failure shows a tip whose confirm closes the activity.
     */
    private WLResponseListener dealListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            try {
                JSONObject response2 = response.getResponseJSON();
                JSONObject resp = response2.getJSONObject("resp");
                String code = resp.getString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    final List<String> contentList = JsonUtils.parseStringList(resp.getString("content"));
                    final List<String> formatList = JsonUtils.parseStringList(resp.getString("format"));
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            hideLoading();
                            // The form is revealed before the notice dialog, so it is visible
                            // behind it; the dialog has no callback, so confirming only closes it.
                            rootView.setVisibility(View.VISIBLE);
                            DialogUtils.showListDialog(MileageExchangeActivity.this,
                                    "", contentList, formatList,
                                    getString(R.string.confirm), "", false, null);

                        }
                    });

                } else if ("00000099".equals(code)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            rootView.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    final String errorTip = resp.getString("msg");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            DialogUtils.showTipWithCallback(context, errorTip, new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // An error code here ends the activity once the tip is
                                    // confirmed, because the form is never revealed.
                                    finish();
                                }
                            });
                        }
                    });
                }
            } catch (JSONException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        DialogUtils.showTipWithCallback(context, getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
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
                    DialogUtils.showTipWithCallback(context, getString(R.string.tip_error_network), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                }
            });
        }
    };

    /**
     * Runs on a new thread only to start the request; dealListener does the UI work through
     * runOnUiThread.
     */
    private void loadDealData() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("lang", LanguageUtil.getLangParam());
                map.put("type", "7");
                WlRequestHelper.request("ACActivity", "dealString",
                        dealListener, LanguageUtil.getLangParam(), map);
            }
        }).start();
    }

    /**
     * 弹出选择器
     */
    public void showSelector(View view, String title, List<String> datas, int selectItem) {

        // The last argument is a request code, not a preselected row; it is handed back in
        // onItemSelected so one listener can serve all four pickers.
        ListPickerDialog dialog = new ListPickerDialog(context, datas, selectItem);
        dialog.setTitleText(title);
        dialog.setItemSelectListener(this);
        dialog.showAt(view);
    }

    @Override
    public void onItemSelected(int selectedItem, View view, int requestCode) {
        // selectedItem indexes the same list that was shown, so each case reads its own array:
        // adultOptions, childOptions, cabinNames or companyNames.
        switch (requestCode) {
        case REQUEST_COMPANY:
            // The same index is later read from companyCodes, so the names array and codes array
            // must stay in step.
            companyIndex = selectedItem;
            ((TextView) findViewById(R.id.tv_flight_company)).setText(companyNames.get(companyIndex));
            break;
        case REQUEST_ADULT:
            adultNumberText.setText(adultOptions[selectedItem]);
            break;
        case REQUEST_CHILD:
            childNumberText.setText(childOptions[selectedItem]);
            break;
        case REQUEST_CABIN:
            cabinIndex = selectedItem;
            cabinText.setText(cabinNames[cabinIndex]);
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a full grant with REQUEST_PERMISSION opens the speech dialog, anchored on the
        // origin text view; any denial is passed to PermissionUtil.handleDenied.
        if (PermissionUtil.isAllGranted(grantResults)) {
            switch (requestCode) {
            case REQUEST_PERMISSION:
                showSpeechDialog(departText);
                break;
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    @Override
    protected void initOther() {
        // Names used by the base class for this page's tracking.
        pageName = "里程兑换首页";
        tcPageName = "040301";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so it also covers the base class's create work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Reports each key press to the instrumentation layer, then lets the normal key handling,
       // such as back, run.
       NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
       return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
       // Each lifecycle override wraps the super call in begin and end tracing calls; keep the
       // super calls in place.
       NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
       super.onRestart();
       NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
       NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
       super.onResume();
       NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
       // Reports the activity as started and stopped to the instrumentation state monitor, around
       // the normal lifecycle calls.
       NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
       super.onStart();
       NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
       NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
       super.onStop();
    }

}
