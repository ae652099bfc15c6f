/*
 * Drives a single-screen flight search form whose query goes to SearchResultActivity as a
 * special-fare search, with "MWD" or "PWD" chosen by a radio button. Two maps, departAirport and
 * arrivalAirport, hold the chosen cities. departAirport also carries the form's own state
 * (startDate, backDate, cabinSelectIndex, speechStartDate, flag), and every handler reads and
 * writes these maps on the UI thread. City and date pickers report back through onActivityResult,
 * while voice input feeds city names to CityQueryThread, whose results return through the Handler.
 * Both the query button and the voice path end in checkRouteAndSearch, which may show a route
 * notice or ask the server before goToSearchResult builds the result Bundle.
 */
package com.neu.airchina.bookticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.dialog.DatePickerDialog4;
import com.neu.airchina.ui.dialog.ListPickerDialog;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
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
 * 军残警残查询
 */
@NBSInstrumented
public class PwdMwdActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request codes 1 to 4 pair each startActivityForResult call with its branch in
     * onActivityResult; REQUEST_DATE_RANGE serves both date rows whenever the return-date row is
     * visible.
     */
    private static final int REQUEST_DEPART = 1;
    private static final int REQUEST_DESTINATION = 2;
    private static final int REQUEST_START_DATE = 3;
    private static final int REQUEST_DATE_RANGE = 4;
    /**
     * Codes 5 to 8 are not activity requests: MSG_CABIN_PICKED is handed to ListPickerDialog as
     * its request code, and the other three are the msg.what values the handler switches on.
     */
    private static final int MSG_CABIN_PICKED = 5;
    private static final int MSG_CITY_DATA_LOADED = 6;
    private static final int MSG_CITY_NOT_FOUND = 7;
    private static final int MSG_SPEECH_RESULT = 8;

    /**
     * Labels for the current cities and dates; goToSearchResult reads the city label texts back to
     * build the "way" strings, so they must stay in step with the maps.
     */
    private TextView departText;
    private TextView destinationText;
    private TextView startDateText, backDateText;

    /**
     * Departure city fields merged from lookups and pickers, plus the form keys (startDate,
     * backDate, cabinSelectIndex, speechStartDate, flag); swapping cities therefore has to move
     * those keys over by hand.
     */
    private Map<String, Object> departAirport = new HashMap<>();
    /**
     * Arrival city fields only; the query reads cityCode, par, nationalityId, flag and the
     * transfer flags from it.
     */
    private Map<String, Object> arrivalAirport = new HashMap<>();

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The title and back button live in the action bar's custom view, not in the content
        // layout, so they are looked up there; the back layout is routed to onClick, which
        // finishes the activity.
        View v = actionBar.getCustomView();
        TextView title = (TextView) v.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.string_mwd_ticket));
        LinearLayout backLayout = (LinearLayout) v.findViewById(R.id.layout_actionbar_left);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Resets the shared currency name and a rate of "1.0" on every resume, so whatever another
        // screen left in AppConstants is overwritten while this page is showing.
        AppConstants.currencyName = getResources().getString(R.string.rbm_coin);
        AppConstants.currencyRate = "1.0";
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initListener() {
        // The content layout is inflated here, so every findViewById below, and those in later
        // handlers, depends on this call having run first.
        setContentView(R.layout.activity_pwd_mwd);
        ((RadioGroup)findViewById(R.id.rg_way)).setOnCheckedChangeListener(this);
        this.departText = (TextView) findViewById(R.id.tv_depart);
        this.destinationText = (TextView) findViewById(R.id.tv_destination);
        this.startDateText = (TextView) findViewById(R.id.tv_start_off_date);
        this.backDateText = (TextView) findViewById(R.id.tv_back_date);
        ImageButton speechBtn = (ImageButton) findViewById(R.id.ibtn_speech);
        TextView chooseCabinText = (TextView) findViewById(R.id.tv_choose_cabin);

        departText.setOnClickListener(this);
        destinationText.setOnClickListener(this);
        findViewById(R.id.layout_choose_date).setOnClickListener(this);
        findViewById(R.id.layout_choose_back_date).setOnClickListener(this);
        findViewById(R.id.btn_query).setOnClickListener(this);
        findViewById(R.id.iv_switch).setOnClickListener(this);
        chooseCabinText.setOnClickListener(this);
        speechBtn.setOnClickListener(this);

        // 默认值
        String localCityCode = PreferenceUtils.getString(context, "location_city_code", "");
        // The departure city is prefilled only when a location city code was stored; an empty code
        // leaves the map's city fields and the label blank, which the query button later rejects.
        if (!TextUtils.isEmpty(localCityCode)) {
            this.departAirport.putAll(AirportManager.getInstance(this).getCityByCode(localCityCode));
            if (departAirport != null && !departAirport.isEmpty()) {
                // flag is stored here as an Integer parsed from cityType, while the other paths
                // store a String; goToSearchResult calls toString and then parseInt, so either
                // form works.
                this.departAirport.put("flag", Integer.valueOf(StringUtil.toIntStr(departAirport.get("cityType"))));
                // Outside the "zh" language the cityCode value is replaced by its pinyin, and that
                // converted value is what the label shows and what the same-city check compares.
                if (!"zh".equals(LanguageUtil.getLanguage())) {
                    departAirport.put("cityCode", PinyinUtils.toPinyin(StringUtil.toStr(departAirport.get("cityCode"))));
                }
                this.departText.setText(StringUtil.toStr(departAirport.get("cityCode")));
            }
        }

        // The default departure is the day after today in DATE_PATTERN; the label shows the date
        // followed by " / " and its weekday, the format every date label on this page uses.
        String startDateStr = DateUtils.getNextDay(DateUtils.getCurrentDate(DateUtils.DATE_PATTERN));
        startDateText.setText(startDateStr + " / " + DateUtils.getWeekDay(startDateStr, this.getResources()));
        this.departAirport.put("startDate", startDateStr);
        // Index 0 selects the first cabin name; goToSearchResult later reads the same index from a
        // second array to get the cabin code it sends.
        this.departAirport.put("cabinSelectIndex", 0);
        chooseCabinText.setText(getResources().getStringArray(R.array.array_cabin_name)[0]);

        // Voice search is offered only in the "zh" language; elsewhere the button is GONE, so its
        // click branch cannot be reached.
        if ("zh".equals(LanguageUtil.getLanguage())) {
            speechBtn.setVisibility(View.VISIBLE);
        } else {
            speechBtn.setVisibility(View.GONE);
        }
       // 弹出提示
        DialogUtils.showNotice(context,getString(R.string.string_pwd_tip_info));

    }

    @Override
    protected void initOther() {
        this.pageName = "军残警残查询页面";
    }

    @Override
    public void onClick(View v) {
        // Each click is bracketed by the tracing agent's enter and exit hooks; every case ends
        // with break rather than return, so the exit hook at the bottom always runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            case R.id.tv_depart:
                EventTracker.trackEventWithLabel(context,"204004","选择出发城市");
                intent = new Intent(context, SelectAirPortNewActivity.class);
                // "which" tells the shared airport picker which end is being chosen, 0 here and 1
                // for the destination; the picked map comes back under "airport" in
                // onActivityResult.
                intent.putExtra("which", 0);
                startActivityForResult(intent, REQUEST_DEPART);
                break;

            case R.id.tv_destination:
                EventTracker.trackEventWithLabel(context,"204005","选择到达城市");
                intent = new Intent(context, SelectAirPortNewActivity.class);
                intent.putExtra("which", 1);
                startActivityForResult(intent, REQUEST_DESTINATION);
                break;

            case R.id.layout_choose_date:
                EventTracker.trackEventWithLabel(context,"204006","选择去程日期");

                intent = new Intent(context, BTSelectCanlendarActivity.class);
                // The calendar receives both city maps and the current start date with
                // isLoadLowCalendar set; the casts work because both fields hold HashMap
                // instances, which are Serializable.
                intent.putExtra("startAirport", (Serializable) departAirport);
                intent.putExtra("endAirport", (Serializable) arrivalAirport);
                intent.putExtra("startDate", StringUtil.toStr(departAirport.get("startDate")));
                intent.putExtra("isLoadLowCalendar", true);
                // When the return row is visible, the outbound picker opens in range mode with
                // selStartDate true and answers with a start##back pair; in one-way mode it
                // returns only a start date.
                if (findViewById(R.id.layout_choose_back_date).getVisibility() == View.VISIBLE) {
                    intent.putExtra("isBack", true);
                    intent.putExtra("selStartDate", true);
                    intent.putExtra("backDate", "0000-00-00");
                    startActivityForResult(intent, REQUEST_DATE_RANGE);

                } else {
                    intent.putExtra("isBack", false);
                    startActivityForResult(intent, REQUEST_START_DATE);
                }

                break;

            case R.id.layout_choose_back_date:
                EventTracker.trackEventWithLabel(context,"204007","选择返程日期");
                // Picking the return date also uses range mode and passes the current start and
                // back dates; the answer is parsed by the REQUEST_DATE_RANGE branch.
                intent = new Intent(context, BTSelectCanlendarActivity.class);
                intent.putExtra("startAirport", (Serializable) departAirport);
                intent.putExtra("endAirport", (Serializable) arrivalAirport);
                intent.putExtra("isBack", true);
                intent.putExtra("selStartDate", false);
                intent.putExtra("startDate", StringUtil.toStr(departAirport.get("startDate")));
                intent.putExtra("backDate", StringUtil.toStr(departAirport.get("backDate")));

                intent.putExtra("isLoadLowCalendar", true);
                startActivityForResult(intent, REQUEST_DATE_RANGE);
                break;

            case R.id.btn_query:
                // Trip type comes from the return-date row's visibility, not from the radio
                // buttons, so that row's state decides between one-way and round-trip handling
                // here and in goToSearchResult.
                boolean singleCity = findViewById(R.id.layout_choose_back_date).getVisibility() != View.VISIBLE;
                String startDateStr = StringUtil.toStr(departAirport.get("startDate"));
                String backDateStr = StringUtil.toStr(departAirport.get("backDate"));

                // Validation stops at the first failure and shows a tip, checking in order for a
                // missing departure, a missing arrival and then identical city codes; break leaves
                // the switch so no search starts.
                if (TextUtils.isEmpty(StringUtil.toStr(departAirport.get("cityCode")))) {
                    DialogUtils.showTip(context, getResources().getString(R.string.tip_error_destination_empty));
                    break;
                }

                if (TextUtils.isEmpty(StringUtil.toStr(arrivalAirport.get("cityCode")))) {
                    DialogUtils.showTip(context, getResources().getString(R.string.tip_error_arrival_city_empty));
                    break;
                }

                if (StringUtil.toStr(departAirport.get("cityCode")).equals(StringUtil.toStr(arrivalAirport.get("cityCode")))) {
                    DialogUtils.showTip(context, getResources().getString(R.string.tip_error_same_destination));
                    break;
                }

                // 往返 校验返程日期是否小于出发日期
                if (!singleCity) {
                    // Only a result of exactly 1 from DateUtils.compareDate blocks the round trip
                    // here; any other result lets the search proceed.
                    int dayMargin = DateUtils.compareDate(startDateStr, backDateStr);
                    if (dayMargin == 1) {
                        DialogUtils.showTip(context, getResources().getString(R.string.tip_go_later_back));
                        break;
                    }
                }

                String depPar = StringUtil.toStr(departAirport.get("par"));
                String arrPar = StringUtil.toStr(arrivalAirport.get("par"));
                String depNationality = StringUtil.toStr(departAirport.get("nationalityId"));
                String arrNationality = StringUtil.toStr(arrivalAirport.get("nationalityId"));
                // The US flag depends on trip type: one way checks only the arrival country, while
                // a round trip checks both ends. For example, a US departure to a non-US arrival
                // gives false one way and true round trip.
                boolean checkUSAResult = false;
                if (!singleCity) {
                    if ("US".equals(depNationality) || "US".equals(arrNationality)) {
                        checkUSAResult = true;
                    }
                } else {
                    if ("US".equals(arrNationality)) {
                        checkUSAResult = true;
                    }
                }
                // The route codes passed on are the par values, not the cityCode text shown in the
                // labels.
                checkRouteAndSearch(depPar, arrPar, checkUSAResult);
                break;

            case R.id.iv_switch:
                EventTracker.trackEvent(context,"01050003");

                // Swapping copies both maps into fresh HashMaps and exchanges them, so the new
                // departure and arrival maps are distinct objects from the ones they replace.
                Map<String, Object> tempDepartAirport = new HashMap<>();
                Map<String, Object> tempArrivalAirport = new HashMap<>();
                tempDepartAirport.putAll(departAirport);
                tempArrivalAirport.putAll(arrivalAirport);
                this.departAirport = tempArrivalAirport;
                this.arrivalAirport = tempDepartAirport;

                // The form keys belong on departAirport, so after the swap they are copied back
                // from the old departure data; cabinSelectIndex becomes a String here, which
                // goToSearchResult handles through toIntStr.
                this.departAirport.put("startDate", StringUtil.toStr(tempDepartAirport.get("startDate")));
                this.departAirport.put("cabinSelectIndex", StringUtil.toStr(tempDepartAirport.get("cabinSelectIndex")));
                // backDate is carried over only when the old departure map had one.
                if (tempDepartAirport.containsKey("backDate")) {
                    this.departAirport.put("backDate", StringUtil.toStr(tempDepartAirport.get("backDate")));
                }
                this.departText.setText(StringUtil.toStr(departAirport.get("cityCode")));
                this.destinationText.setText(StringUtil.toStr(arrivalAirport.get("cityCode")));
                break;

            case R.id.tv_choose_cabin:
                EventTracker.trackEventWithLabel(context,"204008","选择舱位");

                EventTracker.trackEvent(context,"01050006");
                // The chosen index is written back by the listener in showCabinPicker;
                // MSG_CABIN_PICKED reaches the dialog only as its request code.
                showCabinPicker(v, getResources().getString(R.string.tip_select_cabins),
                        Arrays.asList(getResources().getStringArray(R.array.array_cabin_name)), MSG_CABIN_PICKED);
                break;

            case R.id.ibtn_speech:
                EventTracker.trackEvent(context,"010505");
                // Voice search starts at once only when the audio permission check passes;
                // onRequestPermissionsResult also starts it for request code 4 once every
                // permission is granted.
                if (PermissionChecker.checkAudioPermission(this)) {
                    startVoiceSearch(v);
                }
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 单程、往返
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both branches call toggleBackDateLayout, which flips visibility rather than setting it.
        // The row stays in step only while each change alternates between the two buttons,
        // starting from a row state that matches the initially checked button.
        switch (checkedId){
            case R.id.rb_come_go:
                EventTracker.trackEventWithLabel(context,"204002","选择往返");
                // The page-tracking session is ended under the old page name and restarted under
                // the new one, so each trip type is reported as its own page.
                TCAgent.onPageEnd(context, this.tcPageName);
                this.tcPageName = "0101B";
                TCAgent.onPageStart(context, this.tcPageName);
                EventTracker.trackEvent(context,"010502");
                toggleBackDateLayout();
                // A default return date, the day after the current startDate, is set only when
                // backDate is still missing; later switches keep the earlier backDate and its
                // label.
                if (departAirport.get("backDate") == null) {
                    String dateStr = DateUtils.getNextDay(StringUtil.toStr(departAirport.get("startDate")));
                    backDateText.setText(dateStr + " / " + DateUtils.getWeekDay(dateStr, getResources()));
                    departAirport.put("backDate", dateStr);
                }
                break;
            case R.id.rb_one_way:
                TCAgent.onPageEnd(context, this.tcPageName);
                this.tcPageName = "0101A";
                TCAgent.onPageStart(context, this.tcPageName);
                EventTracker.trackEvent(context,"010501");
                toggleBackDateLayout();
                break;
        }
    }

    /**
     * The Handler uses the default constructor during activity construction, so it is bound to the
     * main thread's looper, and its messages and posted runnables run on the UI thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reached after CityQueryThread has merged both cities; it refreshes the labels,
                // settles the start date and then runs the route check and search with no button
                // press.
                case MSG_CITY_DATA_LOADED:
                    departText.setText(StringUtil.toStr(departAirport.get("cityCode")));
                    destinationText.setText(StringUtil.toStr(arrivalAirport.get("cityCode")));
                    String speechStartDate = StringUtil.toStr(departAirport.get("speechStartDate"));
                    String startDate = StringUtil.toStr(departAirport.get("startDate"));

                    // Whichever date is present wins. With no spoken date, the current startDate
                    // is copied into speechStartDate; otherwise the spoken date replaces
                    // startDate. The label is then drawn from speechStartDate, so both keys agree.
                    if (TextUtils.isEmpty(speechStartDate)) {
                        departAirport.put("speechStartDate", startDate);
                    } else {
                        departAirport.put("startDate", speechStartDate);
                    }
                    speechStartDate = StringUtil.toStr(departAirport.get("speechStartDate"));
                    startDateText.setText(speechStartDate + " / " + DateUtils.getWeekDay(speechStartDate, getResources()));
                    checkUsaRoute();
                    break;
                case MSG_CITY_NOT_FOUND:
                    DialogUtils.showTip(context, getString(R.string.tip_cannot_find_airline));
                    break;

                case MSG_SPEECH_RESULT:
                    // The speech map must hold both city keys, or nothing happens; the date is
                    // optional, and only the first of a comma-separated list is kept, so "d1,d2"
                    // keeps "d1".
                    if (msg.obj != null) {
                        Map<String, Object> map = (Map<String, Object>) msg.obj;
                        if (map != null) {
                            if (map.containsKey("start_city") && map.containsKey("arrival_city")) {
                                String startCity = map.get("start_city").toString();
                                String arrivalCity = map.get("arrival_city").toString();
                                if (map.containsKey("start_date")) {
                                    String[] splitDateList = map.get("start_date").toString().split(",");
                                    if (splitDateList.length > 0) {
                                        departAirport.put("speechStartDate", splitDateList[0]);
                                    }
                                }
                                // The city-name lookups run on a new thread, and their results
                                // come back through this handler.
                                new CityQueryThread(startCity, arrivalCity).start();
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Resolves two spoken city names to city records on a background thread so the lookups stay
     * off the UI thread; it touches the shared maps only through the handler.
     */
    class CityQueryThread extends Thread {
        private String startCity, arrivalCity;

        CityQueryThread(String startCity, String arrivalCity) {
            this.startCity = startCity;
            this.arrivalCity = arrivalCity;
        }

        @Override
        public void run() {
            super.run();
            final Map<String, Object> startMap = AirportManager.getInstance(context).getCityByName(startCity);
            final Map<String, Object> arrivalMap = AirportManager.getInstance(context).getCityByName(arrivalCity);
            // Both lookups must return a non-empty map; if either fails, nothing is merged and
            // only the not-found tip is shown.
            if (startMap != null && startMap.size() > 0 && arrivalMap != null && arrivalMap.size() > 0) {
                // Posting to the handler moves the map and text updates back onto the thread that
                // created it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        departAirport.putAll(startMap);
                        // flag is set from cityType as a String before MSG_CITY_DATA_LOADED is
                        // queued, so the search that message starts can parse it.
                        departAirport.put("flag", startMap.get("cityType").toString());
                        arrivalAirport.putAll(arrivalMap);
                        arrivalAirport.put("flag", arrivalMap.get("cityType").toString());
                        handler.sendEmptyMessage(MSG_CITY_DATA_LOADED);
                    }
                });
            } else {
                handler.sendEmptyMessage(MSG_CITY_NOT_FOUND);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing; only RESULT_OK results are applied.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DEPART:
                    Map<String, Object> map1 = (Map<String, Object>) data.getSerializableExtra("airport");
                    // putAll merges rather than replaces, so keys missing from the picked map keep
                    // their earlier values, and the form keys stored in departAirport survive a
                    // new departure choice.
                    departAirport.putAll(map1);
                    departText.setText(StringUtil.toStr(departAirport.get("cityCode")));
                    departAirport.put("flag", StringUtil.toStr(departAirport.get("cityType")));
                    // The chosen city's par value is saved to the city history; the destination
                    // branch below does the same for the arrival city.
                    LanguageUtil.saveHistoryCity(this, StringUtil.toStr(departAirport.get("par")));
                    break;

                case REQUEST_DESTINATION:
                    Map<String, Object> map2 = (Map<String, Object>) data.getSerializableExtra("airport");
                    arrivalAirport.putAll(map2);
                    destinationText.setText(StringUtil.toStr(arrivalAirport.get("cityCode")));
                    arrivalAirport.put("flag", StringUtil.toStr(arrivalAirport.get("cityType")));
                    LanguageUtil.saveHistoryCity(this, StringUtil.toStr(arrivalAirport.get("par")));
                    break;

                case REQUEST_START_DATE:
                    // The calendar returns "start_off_date" as parts joined by "##"; in
                    // single-date mode only the first part is used.
                    String startDate = data.getStringExtra("start_off_date").split("##")[0];
                    startDateText.setText(startDate + " / " + DateUtils.getWeekDay(startDate, getResources()));
                    departAirport.put("startDate", startDate);
                    break;

                case REQUEST_DATE_RANGE:
                    // In range mode the string is "start##back", so dateArray[0] is the outbound
                    // date and dateArray[1] the return date, and each is shown with its weekday.
                    String[] dateArray = data.getStringExtra("start_off_date").split("##");
                    startDateText.setText(dateArray[0] + " / " + DateUtils.getWeekDay(dateArray[0], getResources()));
                    backDateText.setText(dateArray[1] + " / " + DateUtils.getWeekDay(dateArray[1], getResources()));
                    departAirport.put("startDate", dateArray[0]);
                    departAirport.put("backDate", dateArray[1]);
                    break;
            }
        }
    }

    /**
     * Shows the list picker anchored on v, and v must be the cabin TextView because the chosen
     * name is written into it. The index is stored in departAirport, where goToSearchResult reads
     * it; requestCode goes to the dialog unchanged.
     */
    public void showCabinPicker(final View v, final String title, final List<String> listMenu, final int requestCode) {
        ListPickerDialog dialog = new ListPickerDialog(context, listMenu, requestCode);
        dialog.setTitle(title);
        dialog.setOnItemSelectListener(new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int index, View view, int requestCode) {
                departAirport.put("cabinSelectIndex", index);
                String itemName = getResources().getStringArray(R.array.array_cabin_name)[index];
                ((TextView) v).setText(itemName);
            }
        });
        dialog.show(v);
    }


    /**
     * Flips the return-date row between VISIBLE and GONE; onClick and goToSearchResult read that
     * visibility as the trip type.
     */
    private void toggleBackDateLayout() {
        View view = findViewById(R.id.layout_choose_back_date);
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 校验城市中包含（美）
     */
    private void checkUsaRoute() {
        // Applies the same US rule as the query button, used after a voice search: one way tests
        // only the arrival country, while a round trip tests both countries.
        String depPar = departAirport.get("par").toString();
        String arrPar = arrivalAirport.get("par").toString();
        String startNationalityId = StringUtil.toStr(departAirport.get("nationalityId"));
        String backNationalityId = StringUtil.toStr(arrivalAirport.get("nationalityId"));
        checkRouteAndSearch(depPar, arrPar,
                this.findViewById(R.id.layout_choose_back_date).getVisibility() != View.VISIBLE ?
                        "US".equals(backNationalityId)
                        :
                        ("US".equals(startNationalityId) || "US".equals(backNationalityId)));

    }

    /**
     * 检查是否包含特殊航线城市，弹出提示
     *
     * @param depCode
     * @param arrCode
     */
    private void checkRouteAndSearch(final String depCode, final String arrCode, final boolean result) {
        // Before any notice appears, today's date and both par codes are stored as one "|"-joined
        // string under "city_name", so this is written even if the search never starts.
        PreferenceUtils.putString(context, "city_name", DateUtils.getCurrentDate("yyyy-MM-dd") + "|" + departAirport.get("par").toString() + "|" + arrivalAirport.get("par").toString());
        //西藏
        if ("LXA##LZY##BPX##NGQ".contains(depCode) || "LXA##LZY##BPX##NGQ".contains(arrCode)) {
            // Route groups are tested in order and the first match wins. A matched group shows its
            // notice, searches only on confirm, and skips the server check even when result is
            // true. The first group uses String.contains on a "##"-joined list, so a code matches
            // wherever it appears in that string.
            DialogUtils.showTipWithCallback(context, getResources().getString(R.string.tip_xizang_line), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    goToSearchResult(result);
                }
            });
        } else if ("BCN".equals(depCode) && "VIE".equals(arrCode)
                || "VIE".equals(depCode) && "BCN".equals(arrCode)) {
            // 维也纳-巴塞罗那
            DialogUtils.showTipWithCallback(context, getString(R.string.tip_bcn_to_vie), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    goToSearchResult(result);
                }
            });
        } else if ("HAV".equals(depCode) || "HAV".equals(arrCode)) {
            //哈瓦那
            DialogUtils.showTipWithCallback(context, getString(R.string.tip_hav_line), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    goToSearchResult(result);
                }
            });
        } else if ("RMQ".equals(depCode) || "RMQ".equals(arrCode)
                || "TPE".equals(depCode) || "TPE".equals(arrCode)
                || "TSA".equals(depCode) || "TSA".equals(arrCode)) {
            // 台湾
            DialogUtils.showTipWithCallback(context, getString(R.string.taiwan_trips), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    goToSearchResult(result);
                }
            });
        } else {
            // Only routes flagged as touching the US go to the server check; all others search at
            // once.
            if (result) {
                checkSpecialRouteFromServer(result);
            } else {
                goToSearchResult(result);
            }
        }

    }

    /**
     * Builds the result page's Bundle from both maps, the labels and the trip type; checkUsaRoute
     * is forwarded unchanged as "isUsaLine".
     */
    private void goToSearchResult(boolean checkUsaRoute) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("way", departText.getText().toString() + "-" + destinationText.getText().toString());
        // org and dst call toString directly on "par", so both maps must hold that key by this
        // point.
        bundle.putString("org", departAirport.get("par").toString());
        bundle.putString("dst", arrivalAirport.get("par").toString());
        bundle.putString("start_off_date", StringUtil.toStr(departAirport.get("startDate")));
        // 所有的出发与到达国际标识
        int depFlag = Integer.parseInt(departAirport.get("flag").toString());
        int destFlag = Integer.parseInt(arrivalAirport.get("flag").toString());
        // Both maps must hold flag as an Integer or a numeric String. The combined "flag" is "1"
        // when the sum is positive: 0 and 1 sum to 1 and give "1", while 0 and 0 give "0".
        if ((depFlag + destFlag) > 0) {
            bundle.putString("flag", "1");
        } else {
            bundle.putString("flag", "0");
        }

        // A round trip adds the return date and the reversed route text, so labels A and B give
        // multi_way "B-A"; one way sends an empty back_date.
        if (findViewById(R.id.layout_choose_back_date).getVisibility() == View.VISIBLE) {
            bundle.putString("back_date", StringUtil.toStr(departAirport.get("backDate")));
            bundle.putString("multi_way", destinationText.getText().toString() + "-" + departText.getText().toString());
        } else {
            bundle.putString("back_date", "");
        }



        String depTransport = StringUtil.toStr(departAirport.get("direct_trans_flag"));
        String arrTransport = StringUtil.toStr(arrivalAirport.get("direct_trans_flag"));
        String transInterFlagDep = StringUtil.toStr(departAirport.get("trans_inter_flag"));
        String transInterFlagArr = StringUtil.toStr(arrivalAirport.get("trans_inter_flag"));
        bundle.putString("airDepTransport", depTransport);
        bundle.putString("airArrTransport", arrTransport);
        // The transport type comes from the arrival city unless that value is empty, in which case
        // the departure city's value is used.
        if (TextUtils.isEmpty(transInterFlagArr)) {
            bundle.putString("airTransportType", transInterFlagDep);
        } else {
            bundle.putString("airTransportType", transInterFlagArr);
        }

        // 出发与到达标识组合：0/0 为 1，0/1 为 2，1/0 为 3，1/1 为 4
        String flag = "";
        // A pair outside 0 and 1, such as a flag of 2, matches no branch and sends an empty
        // string.
        if (depFlag == 0 && destFlag == 0) {
            flag = "1";
        } else if (depFlag == 0 && destFlag == 1) {
            flag = "2";
        } else if (depFlag == 1 && destFlag == 0) {
            flag = "3";
        } else if (depFlag == 1 && destFlag == 1) {
            flag = "4";
        }
        bundle.putString("airTransportflag", flag);
        // The MWD radio decides the query type; in every other case, including neither button
        // being checked, "PWD" is sent.
        if (((RadioButton) findViewById(R.id.rb_mwd)).isChecked()) {
            bundle.putString("pwdMwd", "MWD");
        } else {
            bundle.putString("pwdMwd", "PWD");
        }

        // All passenger counts are sent as "0", and isPwdMwdQuery marks the search for the result
        // page.
        bundle.putString("adt", "0");
        bundle.putString("cnn", "0");
        bundle.putString("inf", "0");
        bundle.putBoolean("isPwdMwdQuery", true);
        String cabinSelectIndex = StringUtil.toIntStr(departAirport.get("cabinSelectIndex"));
        // The cabin code is taken from carbin_back at the same index as the name from
        // array_cabin_name, so the two arrays must stay parallel; index 0 sends carbin_back[0].
        bundle.putString("cabin", getResources().getStringArray(R.array.carbin_back)[Integer.parseInt(cabinSelectIndex)]);
        bundle.putBoolean("isUsaLine", checkUsaRoute);
        if (findViewById(R.id.layout_choose_back_date).getVisibility() == View.VISIBLE) {
            bundle.putBoolean("is_single", false);
        } else {
            bundle.putBoolean("is_single", true);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void checkSpecialRouteFromServer(final boolean result) {
        // The loading indicator shown here is hidden on every response path below, and each of
        // those UI steps is posted with runOnUiThread.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> header = new HashMap<>();
                header.put("lang", LanguageUtil.getRequestLanguage());
                // The request sends the language both in this header and as an argument, along
                // with a fixed "type" value.
                header.put("type", "8");
                WlRequestHelper.request("ACActivity", "dealString", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                try {
                                    JSONObject resp = wlResponse.getResponseJSON().getJSONObject("resp");
                                    // On the success code, the server's content and format strings
                                    // are parsed into lists and shown in a list dialog; confirming
                                    // starts the search, and cancelling does nothing.
                                    if (AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {
                                        final List contentList = JsonUtils.jsonToList(resp.getString("content"));
                                        final List formatList = JsonUtils.jsonToList(resp.getString("format"));
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                DialogUtils.showListDialog(PwdMwdActivity.this, "", contentList,
                                                        formatList, getString(R.string.confirm), "", false,
                                                        new DialogUtils.DialogCallback2() {
                                                            @Override
                                                            public void onConfirm() {
                                                                goToSearchResult(result);
                                                            }

                                                            @Override
                                                            public void onCancel() {
                                                            }
                                                        });
                                            }
                                        });
                                    } else if ("00000099".equals(resp.getString("code"))) {
                                        // The code "00000099" skips the dialog and searches
                                        // directly; any other code shows the server's msg, and no
                                        // search starts.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                goToSearchResult(result);
                                            }
                                        });

                                    } else {
                                        final String msg = resp.getString("msg");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                DialogUtils.showTip(context, msg);
                                            }
                                        });
                                    }

                                } catch (JSONException e) {
                                    // A missing or malformed response field lands here and shows
                                    // the busy tip, leaving the search unstarted.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            DialogUtils.showTip(context,
                                                    getString(R.string.tip_error_server_busy));
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // A failed request hides the loading indicator and shows the
                                // network tip; the search is not started.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        DialogUtils.showTip(context,
                                                getString(R.string.tip_error_network));
                                    }
                                });
                            }

                        }, LanguageUtil.getRequestLanguage(), header
                );
            }
        }).start();
    }

    /**
     * 语音搜索
     */
    private void startVoiceSearch(View v) {
        // Opens the speech dialog anchored on v; its result map must hold start_date, start_city
        // and arrival_city, since each is read with toString.
        new DatePickerDialog4(context
                , v, new DatePickerDialog4.SpeechResultListener() {

            @Override
            public void onResult(Map<String, Object> data) {
                String startDateList = data.get("start_date").toString();
                // An empty date string leaves speechStartDate untouched; otherwise only the first
                // comma-separated date is kept.
                if (!TextUtils.isEmpty(startDateList)) {
                    String[] splitDateList = startDateList.split(",");
                    if (splitDateList.length > 0) {
                        departAirport.put("speechStartDate", splitDateList[0]);
                    }
                }
                new CityQueryThread(data.get("start_city").toString(), data.get("arrival_city").toString()).start();
            }
        });
    }

    /**
     * 权限回调
     *
     * @param requestCode  状态码
     * @param permissions  请求的权限
     * @param grantResults 请求的权限返回状态
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 4 is acted on, and only when every permission was granted; the voice
        // dialog is then anchored on the departure label because this callback has no clicked
        // view.
        if (PermissionUtil.isAllGranted(grantResults)) {
            switch (requestCode) {
                case 4:
                    startVoiceSearch(departText);
                    break;
            }
        } else {
            // Any denial, for any request code, shows the denied-permission tip.
            PermissionUtil.showDeniedTip(this, permissions, false, false);
        }
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup falls inside the traced span, and
        // the end hook runs after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key presses are reported to the tracing agent before normal handling, whose result is
        // returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        // Restart, start and stop are each reported to the tracing agent around the matching super
        // call.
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
