/*
 * A search screen for flight status that works in two modes: by airline plus flight number, or by
 * departure and arrival city. Clicks, calendar and airport-picker results, and a spoken-input
 * dialog fill shared fields: the selected airline, the two airport maps, and the two dates.
 * Queries then either open a list screen directly or call a remote adapter on a pool thread.
 * Remote results come back through handleMessage2. Spoken input is resolved on a helper thread and
 * reported through uiHandler, which fills the form and, after a one-second delay, runs the same
 * search a tap would run.
 */
package com.neu.airchina.elvelix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.neu.airchina.activity.BaseFragment;
import com.neu.airchina.activity.SelectAirPortNewActivity;
import com.neu.airchina.calendar.activity.SelectCanlendarActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog4;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by ElveLixFragemntActivity, whose reloadData and reloadContent calls bracket
 * every remote query.
 */
public class ElveLixSearchFragemnt extends BaseFragment
        implements MessageHandler, PickerDialog.OnPickerSelectListener {
    /**
     * Request codes for the company picker and the two calendar screens; onActivityResult and
     * onPickerSelected tell results apart only by these values.
     */
    private static final int requestCompanyPicker = 9001;
    private static final int requestStartDate = 9002;
    private static final int requestFlightDate = 9003;
    /**
     * Request codes for the departure and arrival airport pickers, matched in onActivityResult.
     */
    private static final int requestDepartAirport = 99;
    private static final int requestArriveAirport = 100;
    /**
     * Used as a message code rather than a request code: queryFlightDetail sends it and
     * handleMessage2 turns it into a detail screen.
     */
    private static final int flightDetailResult = 201;
    @BindView(R.id.flight_dynamic_number_company)
    public TextView flight_dynamic_number_company;
    /**
     * Position of companyCode in companies; it is handed to the picker as its initial selection
     * and replaced by the picked index.
     */
    private int companyIndex = 0;
    /**
     * Two-letter airline code sent as companyCode in both queries; only "CA" routes to
     * qryElveLixByNo, and every other value routes to qryFiFlightDetail.
     */
    private String companyCode = "CA";
    @BindView(R.id.flight_dynamic_number_edit)
    public EditText flight_dynamic_number_edit;

    @BindView(R.id.flight_dynamic_number_text_date)
    public TextView flight_dynamic_number_text_date;
    @BindView(R.id.ll_number)
    public View ll_number;
    @BindView(R.id.ll_land)
    public View ll_land;
    @BindView(R.id.tv_dynamic_land_depart)
    public TextView tv_dynamic_land_depart;
    @BindView(R.id.tv_dynamic_land_destination)
    public TextView tv_dynamic_land_destination;
    @BindView(R.id.tv_start_off_date)
    public TextView tv_start_off_date;
    private ElveLixFragemntActivity activity;
    private List<Map<String, Object>> companies;
    private List<String> companyNames;
    /**
     * Date used for flight-number searches, set from saved state or the requestFlightDate calendar
     * result and forwarded to the detail and list screens.
     */
    private String flightDate = "";
    /**
     * Date used for route searches; the route query button re-reads it from tv_start_off_date
     * before opening the list.
     */
    private String departDate = "";
    /**
     * Digits after the two-letter carrier in a spoken flight number; uiHandler case 4 copies it
     * into the number field.
     */
    private String flightNumberSuffix;
    private Map<String, Object> departAirport = new HashMap<>();
    private Map<String, Object> arriveAirport = new HashMap<>();
    /**
     * First date from the last speech result, or null when none was spoken; uiHandler case 2 uses
     * it to overwrite departDate.
     */
    private String pickedDate;
    /**
     * Runs on the main looper, so the speech thread can post here to touch views; messages
     * arriving after the fragment is detached are dropped.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressLint("DefaultLocale")
        public void handleMessage(Message message) {
            if (!isAdded()) {
                return;
            }
            switch (message.what) {
                // Route found by speech: the labels are rebuilt from the airport maps
                // FlightQueryThread just stored. The spoken date wins over departDate, and the
                // list opens after the delay.
                case 2:
                    refreshAirportLabels();
                    // When nothing was spoken for the date, pickedDate takes departDate so the
                    // weekday lookup below still has a date to work with.
                    if (StringUtils.isEmpty(pickedDate)) {
                        pickedDate = departDate;
                    } else {
                        departDate = pickedDate;
                    }
                    String week = DateUtils.getWeekday(pickedDate, getResources());
                    tv_start_off_date.setText(departDate + " / " + week);
                    flight_dynamic_number_text_date.setText(departDate + " / " + week);
                    // Action 1 opens ElveLixListActivity with the airports' "par" codes and
                    // departDate one second later.
                    scheduleNavigation(1);
                    break;
                // Sent when speech gave no usable route or flight number, including when the
                // flight number could not be split.
                case 3:
                    DialogUtils.showMessage(hostContext, getResources().getString(R.string.tip_cannot_find_airline));

                    break;
                // Flight number found by speech: the airline name is looked up from companyCode,
                // the number field is filled, and the same query the button runs is fired after
                // the delay.
                case 4:
                    String companyName;
                    if (companyCode != null && !"".equals(companyCode)) {
                        companyName = AirportManager.getInstance(hostContext).getAirlineName(companyCode);
                        flight_dynamic_number_company.setText(companyName);
                    }
                    if (flightNumberSuffix != null && !"".equals(flightNumberSuffix)) {
                        flight_dynamic_number_edit.setText(flightNumberSuffix);

                    }
                    // Action 2 calls queryFlight, so the search reads the just-filled edit text
                    // and label date exactly as a tap would.
                    scheduleNavigation(2);
                    break;
            }
        }
    };

    /**
     * Arguments are attached only when non-null; restoreArguments reads the same keys, but only
     * from saved instance state.
     */
    public static ElveLixSearchFragemnt newInstance(Bundle args) {
        ElveLixSearchFragemnt fragement = new ElveLixSearchFragemnt();
        if (args != null) {
            fragement.setArguments(args);
        }
        return fragement;
    }

    @Override
    protected void onViewReady(View rootView, Bundle savedInstanceState) {
        // The fragment must be hosted by ElveLixFragemntActivity; any other host makes this
        // cast throw.
        activity = (ElveLixFragemntActivity) hostContext;
        // The focused-flights option is hidden on this screen in every case.
        rootView.findViewById(R.id.rb_focused).setVisibility(View.GONE);
        // Saved state restores the mode, airports, flight number, airline and both dates. Without
        // it the fields keep their defaults of CA, empty airports and empty dates.
        if (savedInstanceState != null) {
            restoreArguments(savedInstanceState);
        }
        // Runs after restoring, so a restored companyCode is looked up and its name shown; an
        // unknown code falls back to the first company.
        loadCompanies();
    }

    /**
     * Rebuilds the form from a bundle. A route given as two airport codes is preferred over a
     * single city lookup by "findCode". Both date labels default to today and show the "today"
     * text instead of a weekday when they match it.
     */
    private void restoreArguments(Bundle bundle) {

        // A type of 1 selects the route-search tab.
        if (1 == bundle.getInt("type")) {
            ((RadioButton) rootView.findViewById(R.id.rb_land)).setChecked(true);
        }
        // Both codes must be present and dynamic_up_down_type must be 0 for the route to be
        // restored from airport codes.
        if (bundle.getInt("dynamic_up_down_type") == 0 && bundle.containsKey("start_airpot") && bundle.containsKey("end_airpot")) {
            departAirport = AirportManager.getInstance(hostContext)
                    .queryByCode(bundle.getString("start_airpot", ""));
            if (departAirport != null) {
                // The database's cityType is copied into "flag" as an Integer. A missing cityType
                // throws, because toString is called on null.
                departAirport.put("flag", Integer.valueOf(departAirport.get("cityType").toString()));
                // For English and "jn" the displayed cityCode is converted with PinyinUtils, so
                // the label shows the converted form rather than the stored one.
                if ("en".equals(TravelUtils.LanguageUtil.getLanguage()) || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    departAirport.put("cityCode", PinyinUtils.toPinyin(departAirport.get("cityCode").toString()));
                }
            } else {
                // An unknown code leaves an empty map rather than null, so refreshAirportLabels
                // shows the "from" placeholder instead of failing.
                departAirport = new HashMap<>();
            }
            arriveAirport = AirportManager.getInstance(hostContext)
                    .queryByCode(bundle.getString("end_airpot", ""));
            if (arriveAirport != null) {
                arriveAirport.put("flag", Integer.valueOf(arriveAirport.get("cityType").toString()));
                if ("en".equals(TravelUtils.LanguageUtil.getLanguage()) || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    arriveAirport.put("cityCode", PinyinUtils.toPinyin(arriveAirport.get("cityCode").toString()));
                }
            } else {
                arriveAirport = new HashMap<>();
            }
        } else if (bundle.containsKey("findCode")) {
            // A single city code fills only the departure side; the arrival map is left as it was.
            String findCode = bundle.getString("findCode", "");
            if (!StringUtils.isEmpty(findCode)) {
                // Only English converts findCode to pinyin before the city query; "jn" is not
                // converted here, unlike the airport branch above.
                findCode = "en".equals(TravelUtils.LanguageUtil.getLanguage()) ? PinyinUtils.toPinyin(findCode) : findCode;
                List<Map<String, Object>> selects = AirportManager.getInstance(hostContext)
                        .queryCity(findCode);
                if (selects != null && selects.size() > 0) {
                    // Several matching cities are ambiguous, so the departure is cleared and the
                    // user must pick; exactly one match becomes the departure map.
                    if (selects.size() > 1) {
                        departAirport.clear();
                    } else {
                        Map<String, Object> select = selects.get(0);
                        departAirport = select;
                    }
                }
            }
        }
        // Today's date in DATE_FORMAT is the default for both dates and the test for showing the
        // "today" label.
        String dateToday = DateUtils.getCurrentDate(DateUtils.DATE_FORMAT);
        departDate = bundle.getString("dynamic_updown_time", dateToday);
        if (dateToday.equals(departDate)) {
            tv_start_off_date.setText(departDate + " / " +
                    getResources().getString(R.string.tip_today));
        } else {
            tv_start_off_date.setText(departDate + " / " +
                    DateUtils.getWeekday(departDate, getResources()));
        }
        refreshAirportLabels();
        // The restored flight number goes straight into the edit text; getFlightNumber uppercases
        // it at query time.
        if (bundle.containsKey("flightNum")) {
            flight_dynamic_number_edit.setText(bundle.getString("flightNum", ""));
        }
        // A companyId key with a null value yields "CA", the default passed to getString.
        if (bundle.containsKey("companyId")) {
            companyCode = bundle.getString("companyId", "CA");

        }
        // flightDate is restored separately from departDate, so the two tabs can hold different
        // days.
        flightDate = bundle.getString("flight_num_time", dateToday);
        if (dateToday.equals(flightDate)) {
            flight_dynamic_number_text_date.setText(flightDate + " / " +
                    getResources().getString(R.string.tip_today));
        } else {
            flight_dynamic_number_text_date.setText(flightDate + " / " +
                    DateUtils.getWeekday(flightDate, getResources()));
        }
    }

    /**
     * Resolves companyCode to its position and name in the airline list and shows the name. Any
     * exception, such as an empty list making get(0) throw, is printed and leaves companyNames
     * unset.
     */
    private void loadCompanies() {
        try {
            companies = AirportManager.getInstance(hostContext).getCompanies();
            String companyName = "";

            // For example, if the code matches the entry at index 3, companyIndex becomes 3 and
            // that entry's name is shown. If no entry matches, the name stays empty and the first
            // entry replaces both code and name.
            if (companyCode != null && !"".equals(companyCode)) {
                //获取航司列表的位置
                for (int i = 0; i < companies.size(); i++) {
                    Map<String, Object> map = companies.get(i);
                    String string = map.get("companyId").toString();
                    if (companyCode != null && companyCode.equals(string)) {
                        companyName = map.get("companyName").toString();
                        companyIndex = i;
                        break;
                    }
                }
                if (StringUtils.isEmpty(companyName)) {
                    companyIndex = 0;
                    companyCode = companies.get(0).get("companyId").toString();
                    companyName = companies.get(0).get("companyName").toString();
                }
            } else {
                // A null or empty code is replaced by the first company in the list.
                companyCode = companies.get(0).get("companyId").toString();
                companyName = companies.get(0).get("companyName").toString();
            }
            // Picker labels are in the same order as companies, so a picked index maps straight
            // back to companies.get(index).
            companyNames = ListUtils.getValues(companies, "companyName");
            flight_dynamic_number_company.setText(companyName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to both tab buttons; each branch shows one panel and hides the other. The keyboard is
     * hidden on every state change, because either panel may hold a focused edit field.
     */
    @OnCheckedChanged({R.id.rb_number, R.id.rb_land})
    public void onCheckChaged(CompoundButton btn) {
        // Only these two ids are handled; any other id changes no visibility but still hides the
        // keyboard.
        switch (btn.getId()) {
            case R.id.rb_number:
                ll_number.setVisibility(View.GONE);
                ll_land.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_land:
                ll_land.setVisibility(View.GONE);
                ll_number.setVisibility(View.VISIBLE);
                break;
        }
        KeyboardUtils.hideKeyboard(activity);
    }

    @OnClick({R.id.flight_dynamic_number_company, R.id.flight_dynamic_number_bottom, R.id.flight_dynamic_number_button_query, R.id.ibtn_number_speech, R.id.tv_dynamic_land_depart, R.id.tv_dynamic_land_destination, R.id.layout_dynamic_land_choose_city_l, R.id.layout_choose_date, R.id.flight_dynamic_land_button_query, R.id.ibtn_land_speech})
    public void onClickView(View view) {
        Intent intent;
        String depart_city;
        String arrival_city;
        Map<String, String> paramsPreY;
        switch (view.getId()) {
            case R.id.ibtn_land_speech:
            case R.id.ibtn_number_speech:
                // Both speech buttons open the same dialog; only the number-tab button records an
                // event first.
                if (view.getId() == R.id.ibtn_number_speech) {
                    EventTracker.onEvent(hostContext, "01060003");
                }
                showSpeechInput(view);
                break;
            case R.id.flight_dynamic_number_company:
                EventTracker.onEvent(hostContext, "01060101");
                KeyboardUtils.hideKeyboard(activity);
                // companyIndex preselects the current airline; the picker reports back through
                // onPickerSelected under requestCompanyPicker.
                showCompanyPicker(view, getResources().getString(R.string.please_choose_air_company),
                        companyNames, requestCompanyPicker, companyIndex);
                break;
            case R.id.flight_dynamic_number_bottom:
                EventTracker.onEvent(hostContext, "01060001");
                // Both calendar launches send identical extras and differ only in request code,
                // which decides whether flightDate or departDate receives the result.
                intent = new Intent(hostContext, SelectCanlendarActivity.class);
                intent.putExtra("have_date_limit", true);
                intent.putExtra("comeFromActivity", "ElveLixActivity");
                intent.putExtra("startDate", DateUtils.getCurrentDate(DateUtils.DATE_FORMAT));
                intent.putExtra("selectionNumber", 1);
                startActivityForResult(intent, requestFlightDate);
                break;
            case R.id.layout_choose_date:
                EventTracker.onEvent(hostContext, "01060001");
                intent = new Intent(hostContext, SelectCanlendarActivity.class);
                intent.putExtra("have_date_limit", true);
                intent.putExtra("comeFromActivity", "ElveLixActivity");
                intent.putExtra("startDate", DateUtils.getCurrentDate(DateUtils.DATE_FORMAT));
                intent.putExtra("selectionNumber", 1);
                startActivityForResult(intent, requestStartDate);
                break;
            case R.id.flight_dynamic_number_button_query:
                queryFlight();
                break;
            case R.id.layout_dynamic_land_choose_city_l:// 切换城市
                EventTracker.onEvent(hostContext, "01060203");
                // 切换之前没有选择城市
                depart_city = tv_dynamic_land_depart.getText().toString();
                arrival_city = tv_dynamic_land_destination.getText().toString();
                // With both labels still showing placeholders, the texts are left alone. The maps
                // below are still swapped, and since both are empty that changes nothing visible.
                if (getResources().getString(R.string.from_city).equals(depart_city)
                        && getResources().getString(R.string.to_city).equals(
                        arrival_city)) {
                } else {
                    // When one side is a placeholder, the colours are swapped ahead of the texts,
                    // so the placeholder keeps gray after it moves to the other label.
                    if (getResources().getString(R.string.from_city).equals(depart_city)) {
                        tv_dynamic_land_depart.setTextColor(getResources().getColor(
                                R.color.black));
                        tv_dynamic_land_destination.setTextColor(getResources()
                                .getColor(R.color.tv_gray));
                    } else if (getResources().getString(R.string.to_city).equals(arrival_city)) {
                        tv_dynamic_land_depart.setTextColor(getResources().getColor(
                                R.color.tv_gray));
                        tv_dynamic_land_destination.setTextColor(getResources().getColor(
                                R.color.black));
                    }
                    tv_dynamic_land_depart.setText(arrival_city);
                    tv_dynamic_land_destination.setText(depart_city);
                }
                // The airport maps swap along with the texts, and refreshAirportLabels then
                // redraws both labels from the maps. The maps decide the final labels, not the
                // text swap above.
                Map<String, Object> temp = departAirport;
                departAirport = arriveAirport;
                arriveAirport = temp;
                refreshAirportLabels();
                break;
            case R.id.tv_dynamic_land_depart:
                EventTracker.onEvent(hostContext, "01060201");
                intent = new Intent(hostContext, SelectAirPortNewActivity.class);
                intent.putExtra("which", 0);
                startActivityForResult(intent, requestDepartAirport);
                break;
            case R.id.tv_dynamic_land_destination:
                EventTracker.onEvent(hostContext, "01060202");
                intent = new Intent(hostContext, SelectAirPortNewActivity.class);
                intent.putExtra("which", 1);
                startActivityForResult(intent, requestArriveAirport);
                break;
            case R.id.flight_dynamic_land_button_query:
                // The placeholder strings stand in for "no city chosen", so the route query is
                // refused while either label still shows one.
                String depart_cityName = tv_dynamic_land_depart.getText().toString().trim();
                String arrival_cityName = tv_dynamic_land_destination.getText().toString().trim();

                depart_city = getResources().getString(R.string.from_city);
                arrival_city = getResources().getString(R.string.to_city);
                if (depart_city.equals(depart_cityName)) {
                    DialogUtils.showMessage(hostContext, getResources().getString(R.string.no_city));
                    return;
                }
                if (arrival_city.equals(arrival_cityName)) {
                    DialogUtils.showMessage(hostContext, getResources().getString(R.string.no_city));
                    return;
                }

                // Two labels with the same text are rejected as identical endpoints, comparing
                // displayed city codes rather than the maps.
                if (depart_cityName.equals(arrival_cityName)) {
                    DialogUtils.showMessage(hostContext,
                            getResources().getString(R.string.tip_error_same_destination));
                    return;
                }
                // The date is taken back out of the "date / weekday" label. A label of "D / today"
                // gives "D", the text before the first slash, trimmed.
                departDate = tv_start_off_date.getText().toString().split("/")[0].trim();
                intent = new Intent(hostContext, ElveLixListActivity.class);
                intent.putExtra("org", "Land");
                intent.putExtra("dateTime", departDate);
                // Both maps must hold a "par" entry by now. The placeholder checks above only
                // guarantee the labels, so an airport map lacking "par" makes toString throw.
                intent.putExtra("from", departAirport.get("par").toString());
                intent.putExtra("to", arriveAirport.get("par").toString());
                //跳转后修改标题栏显示
                intent.putExtra("title", AirportManager.getInstance(hostContext).getCityName(departAirport.get("par").toString()) + "-" + AirportManager
                        .getInstance(hostContext).getCityName(arriveAirport.get("par").toString()));

                // 统计提前预定时间
                paramsPreY = new HashMap<>();
                // The analytics parameter pairs the chosen date with the day count from today
                // returned by DateUtils.daysBetween.
                paramsPreY.put("提前预定时间", departDate + " " + DateUtils.daysBetween(DateUtils.getCurrentDate("yyyy-MM-dd"), departDate));
                EventTracker.onEvent(hostContext, "01060002", departAirport.get("par").toString() + "-" + arriveAirport.get("par").toString(), paramsPreY);

                // Stores the last route, the search type and the chosen date, each prefixed with
                // today's date and separated by "|".
                PreferenceUtils.putString(hostContext, "flight_land", DateUtils.getCurrentDate("yyyy-MM-dd") + "|" + departAirport.get("par").toString() + "|" + arriveAirport.get("par").toString());
                PreferenceUtils.putString(hostContext, "flight_dynamic_type", DateUtils.getCurrentDate("yyyy-MM-dd") + "|dynamic_up_down");
                PreferenceUtils.putString(hostContext, "flight_updown_time", DateUtils.getCurrentDate("yyyy-MM-dd") + "|" + departDate);

                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the speech dialog. Its result either resolves a spoken route on a FlightQueryThread in
     * mode 1, or splits a spoken flight number and checks it in mode 2. Both paths end in
     * uiHandler.
     */
    private void showSpeechInput(View view) {
        new DatePickerDialog4(hostContext, view,
                new DatePickerDialog4.SpeechResultListener() {
                    @Override
                    public void onResult(Map<String, Object> speechResult) {
                        // Reset on every result, so a date spoken earlier does not carry into a
                        // new request that names none.
                        pickedDate = null;
                        String start_date = speechResult.get("start_date")
                                .toString();
                        // Only the first date of a comma-separated list is kept, for example the
                        // first of "D1,D2".
                        if (!StringUtils.isEmpty(start_date)) {
                            String[] array = start_date.split(",");
                            if (array.length > 0) {
                                pickedDate = array[0];
                            }
                        }
                        String start_city = speechResult.get("start_city")
                                .toString();
                        // A spoken departure city takes priority over any spoken flight number.
                        // The arrival city is passed as read and may be empty, in which case the
                        // airport lookup fails and case 3 is shown.
                        if (!StringUtils.isEmpty(start_city)) {
                            FlightQueryThread queryThread =
                                    new FlightQueryThread(1, start_city, speechResult.get("arrival_city")
                                            .toString());
                            queryThread.start();
                        } else {
                            try {
                                String flightNumber = speechResult.get("flightno")
                                        .toString();
                                // Splits a spoken flight number into a two-letter carrier and the
                                // rest, e.g. "ca1234" gives "CA" and "1234". A null value or one
                                // shorter than two characters throws, and the catch reports that
                                // nothing was found.
                                companyCode = flightNumber.substring(0, 2).toUpperCase();
                                flightNumberSuffix = flightNumber.substring(2, flightNumber.length());
                                FlightQueryThread queryThread =
                                        new FlightQueryThread(2, companyCode, flightNumberSuffix);
                                queryThread.start();
                            } catch (Exception e) {
                                uiHandler.sendEmptyMessage(3);
                            }
                        }

                    }
                });
    }

    /**
     * Needs a non-empty number and reads the date from the label, so the query uses the label date
     * while the analytics below use flightDate.
     */
    private void queryFlight() {
        String flightNumber = flight_dynamic_number_edit.getText().toString();
        if (StringUtils.isEmpty(flightNumber)) {
            DialogUtils.showMessage(hostContext,
                    getResources().getString(R.string.please_input_flight_no));
            return;
        }

        // Without a signed-in user the query is sent with an empty user id rather than skipped.
        UserInfo user = UserManager.getInstance().getUserInfo();

        String userId = "";
        if (user != null) {
            userId = user.getUserId();
        }
        String date = flight_dynamic_number_text_date.getText().toString();
        // "CA" numbers use qryElveLixByNo, which may return several flights. Any other airline
        // uses qryFiFlightDetail, which returns one flight's detail.
        if ("CA".equals(companyCode)) {
            queryFlightByNumber(date, userId);
        } else {
            queryFlightDetail(date, userId);
        }

        // Recorded as soon as the request is started, before any response arrives, so failed
        // searches are counted too.
        Map<String, String> paramsPreN = new HashMap<>();
        paramsPreN.put("提前预定时间", flightDate + " " + DateUtils.daysBetween(DateUtils.getCurrentDate("yyyy-MM-dd"),
                flightDate));
        EventTracker.onEvent(hostContext, "01060002", companyCode + getFlightNumber(), paramsPreN);

        // The saved flight number is the uppercased field text from getFlightNumber, with the
        // airline code stored as a separate part.
        PreferenceUtils.putString(hostContext, "flight_number", DateUtils.getCurrentDate(DateUtils.DATE_FORMAT) + "|" +
                getFlightNumber() + "|" + companyCode);
        PreferenceUtils.putString(hostContext, "flight_dynamic_type", DateUtils.getCurrentDate(DateUtils.DATE_FORMAT) +
                "|dynamic_flight_num");
        PreferenceUtils.putString(hostContext, "flight_dynamic_time",
                DateUtils.getCurrentDate("yyyy-MM-dd") + "|" + flightDate);
    }

    /**
     * Fetches a single flight's detail for non-CA airlines. A success sends the
     * "scheduledFlightDetail" object under flightDetailResult; a failure sends code 2 with the
     * server message or an empty one.
     */
    private void queryFlightDetail(final String date, final String userId) {
        // The host activity is told a load is starting; handleMessage2 calls reloadContent when
        // any result message is handled.
        activity.reloadData();

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // companyCode and the edit text are read on the pool thread when it runs, not when
                // the button was tapped.
                Map<String, Object> parameters = new ConcurrentHashMap<>();
                // Only the date part of "date / weekday" is sent.
                parameters.put("date", date.split("/")[0].trim());
                parameters.put("user_id", userId);
                parameters.put("companyCode", companyCode);
                parameters.put("flightNO", getFlightNumber());
                //调用adapter接口查询航班动态
                WlRequestHelper.request("ACElveLix", "qryFiFlightDetail", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        final JSONObject response = wlResponse.getResponseJSON();
                        String code, msg;
                        try {
                            code = response.optJSONObject("resp")
                                    .optString("code");
                            msg = response.optJSONObject("resp")
                                    .optString("msg");
                            // Only this code counts as success; any other code sends the server's
                            // msg as an error, and an empty msg is replaced with the generic text
                            // in handleMessage2.
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                JSONObject flightDetailInfo = response.optJSONObject("resp")
                                        .optJSONObject("scheduledFlightDetail");
                                sendWhatWithObject(flightDetailResult, flightDetailInfo);
                            } else {
                                sendWhatWithObject(2, msg);
                            }
                        } catch (Exception e) {
                            sendWhatWithObject(2, "");
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendWhatWithObject(2, "");
                    }
                }, "zh-CN", parameters);
            }
        });
    }

    /**
     * Lists flights for a CA number through qryElveLixByNo. The "resp" body is round-tripped
     * through a map back to JSON before code and msg are read, and any JSONException becomes an
     * empty error.
     */
    private void queryFlightByNumber(final String date, final String userId) {
        activity.reloadData();

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> parameters = new ConcurrentHashMap<>();
                parameters.put("date", date.split("/")[0].trim());
                parameters.put("user_id", userId);
                parameters.put("companyCode", companyCode);
                parameters.put("flightNO", getFlightNumber());
                WlRequestHelper.request("ACElveLix", "qryElveLixByNo", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        final JSONObject response = wlResponse.getResponseJSON();
                        try {
                            // A missing "code", "msg" or "flights" key makes getString throw
                            // JSONException, which is reported as a generic failure.
                            JSONObject obj = NBSJSONObjectInstrumentation.init(
                                    JsonUtils.toJsonString(JsonUtils.parseMap(response.getString("resp"))));
                            String code = obj.getString("code");
                            String msg = obj.getString("msg");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                String flights = obj.getString("flights");
                                // The flight list is passed on as a raw JSON string and parsed on
                                // the main thread in handleMessage2.
                                sendWhatWithObject(1, flights);
                            } else {
                                String errMsg = obj.optString("msg");
                                sendWhatWithObject(2, errMsg);

                            }

                        } catch (JSONException e) {
                            sendWhatWithObject(2, "");
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendWhatWithObject(2, "");
                    }
                }, "zh-CN", parameters);
            }
        });
    }

    /**
     * Returns the field text uppercased, so "ca123" typed or restored is sent as "CA123"; an empty
     * field is returned unchanged.
     */
    private String getFlightNumber() {
        String flightNumber = flight_dynamic_number_edit.getText().toString();
        if (!StringUtils.isEmpty(flightNumber)) {
            flightNumber = flightNumber.toUpperCase();
        }
        return flightNumber;
    }

    /**
     * Shows a one-column picker anchored to the given view. The request code is passed to
     * PickerDialog, while onPickerSelected does not use one to tell pickers apart.
     */
    public void showCompanyPicker(View relative, String title, List<String> data,
                                  int requestCode, int selectedIndex) {
        PickerDialog picker = new PickerDialog(hostContext, requestCode);
        picker.setTitle(title);
        picker.setOnPickerSelectListener(this);
        picker.setData(data, 1);
        picker.setSelectedIndex(selectedIndex);
        picker.show(relative);
    }

    @Override
    public void onPickerSelected(int index, int value) {
        companyIndex = index;
        Map<String, Object> item = companies.get(companyIndex);
        flight_dynamic_number_company.setText(item.get("companyName").toString());
        companyCode = item.get("companyId").toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers leave every field unchanged.
        if (resultCode == Activity.RESULT_OK) {

        } else {
            return;
        }
        // A result delivered after detach is dropped, since getResources would fail without a
        // host.
        if (!isAdded()) {
            return;
        }

        switch (requestCode) {
            case requestDepartAirport: // 出发地
                // The picker's serialized map replaces the departure airport, and its "par" code
                // is saved into the city history.
                departAirport = (Map<String, Object>) data.getSerializableExtra("airport");
                tv_dynamic_land_depart.setText(departAirport.get("cityCode").toString());
                tv_dynamic_land_depart.setTextColor(getResources().getColor(R.color.black));
                TravelUtils.LanguageUtil.saveHistoryCity(hostContext, departAirport.get("par").toString());
                break;
            case requestArriveAirport: // 目的地
                arriveAirport = (Map<String, Object>) data.getSerializableExtra("airport");
                tv_dynamic_land_destination.setText(arriveAirport.get("cityCode").toString());
                tv_dynamic_land_destination.setTextColor(getResources().getColor(R.color.black));
                TravelUtils.LanguageUtil.saveHistoryCity(hostContext, arriveAirport.get("par").toString());
                break;
            // The calendar returns "date##..." and only the part before the first "##" is kept,
            // for example "D" from "D##X".
            case requestStartDate:
                /* 航线动态列表时间选择 */
                String selectedDate = data.getStringExtra("start_off_date").split(
                        "##")[0];
                // The label gets the "today" text or the weekday, matching the format
                // restoreArguments uses.
                this.departDate = selectedDate;
                String week;
                if (DateUtils.getCurrentDate(DateUtils.DATE_FORMAT).equals(this.departDate)) {
                    week = getResources().getString(R.string.tip_today);
                } else {
                    week = DateUtils.getWeekday(this.departDate,
                            getResources());
                }
                tv_start_off_date.setText(this.departDate + " / " + week);
                break;
            // Same parsing as the route date, but into flightDate and the number-tab label.
            case requestFlightDate:
                /* 航班号动态列表时间选择 */
                String flightDate2 = data.getStringExtra("start_off_date").split(
                        "##")[0];// 航班号动态时间
                this.flightDate = flightDate2;
                String week2;
                if (DateUtils.getCurrentDate(DateUtils.DATE_FORMAT).equals(this.flightDate)) {
                    week2 = getResources().getString(R.string.tip_today);
                } else {
                    week2 = DateUtils.getWeekday(this.flightDate,
                            getResources());
                }
                flight_dynamic_number_text_date.setText(this.flightDate + " / " + week2);
                break;
        }
    }

    /**
     * Runs the requested action after a 1000 ms delay through postDelayedTask: 1 opens the route
     * list, 2 reruns the flight-number query. Any other value does nothing.
     */
    private void scheduleNavigation(int tag) {
        final int action = tag;
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                // The route list is opened without the title extra that the route query button
                // adds.
                if (action == 1) {
                    Intent intent = new Intent(hostContext, ElveLixListActivity.class);
                    intent.putExtra("org", "Land");
                    intent.putExtra("dateTime", departDate);
                    intent.putExtra("from", departAirport.get("par").toString());
                    intent.putExtra("to", arriveAirport.get("par").toString());
                    startActivity(intent);
                } else if (action == 2) {
                    queryFlight();
                }
            }
        }, 1000);
    }

    /**
     * Redraws both route labels from the maps: a map without "cityCode" shows the gray
     * placeholder, otherwise its city code in black. The placeholder text is what the query button
     * and city swap test against.
     */
    private void refreshAirportLabels() {
        if (!departAirport.containsKey("cityCode")) {
            tv_dynamic_land_depart.setTextColor(getResources().getColor(R.color.common_gray));
            tv_dynamic_land_depart.setText(getResources().getString(R.string.from_city));
        } else {
            tv_dynamic_land_depart.setTextColor(getResources().getColor(R.color.black));
            tv_dynamic_land_depart.setText(departAirport.get("cityCode").toString());
        }
        if (!arriveAirport.containsKey("cityCode")) {
            tv_dynamic_land_destination.setText(getResources().getString(R.string.to_city));
            tv_dynamic_land_destination.setTextColor(getResources().getColor(R.color.common_gray));
        } else {
            tv_dynamic_land_destination.setText(arriveAirport.get("cityCode").toString());
            tv_dynamic_land_destination.setTextColor(getResources().getColor(R.color.black));
        }
    }


    /**
     * Handles results from the two remote queries: 1 carries a flight-list JSON string,
     * flightDetailResult a JSONObject, and 2 an error message. These are the codes the query
     * callbacks send with sendWhatWithObject.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage2(Message msg) {
        // Results arriving after detach are dropped before reloadContent, so the host's loading
        // state is left as it was.
        if (!isAdded()) {
            return;
        }
        // Called for every message code, ending the load that reloadData began.
        activity.reloadContent();
        switch (msg.what) {

            // One flight opens its detail screen directly; two or more open the list with the
            // parsed list attached; an empty or unparsable list does nothing.
            case 1: // 航班号-动态列表
                String json = (String) msg.obj;
                List<Map<String, Object>> flights = JsonUtils.parseList(json);

                if (flights == null || flights.size() == 0) {

                } else if (flights.size() == 1) {
                    Intent intent = new Intent(hostContext, DetailActivity.class);
                    Map<String, Object> item = flights.get(0);
                    intent.putExtra("number", StringUtil.valueOf(item.get("flightNO")));
                    intent.putExtra("dateTime", flightDate);
                    intent.putExtra("org", StringUtil.valueOf(item.get("flightDep")));
                    intent.putExtra("dst", StringUtil.valueOf(item.get("flightArr")));
                    intent.putExtra("isFocused", "0");
                    intent.putExtra("page", "query");
                    startActivity(intent);
                } else {
                    // Unused in this branch; the whole list goes to ElveLixListActivity as a
                    // Serializable extra.
                    Map<String, Object> item = flights.get(0);
                    Intent intent = new Intent(hostContext, ElveLixListActivity.class);
                    intent.putExtra("org", "Number");
                    intent.putExtra("companyCode", companyCode);
                    intent.putExtra("number", getFlightNumber());
                    intent.putExtra("dateTime", flightDate);
                    intent.putExtra("list", (Serializable) flights);

                    intent.putExtra("title", companyCode + getFlightNumber());
                    startActivity(intent);
                }
                break;
            // Copies the detail fields into extras for DetailActivity. JSONObject.get throws on
            // any missing key, and a null object throws too; both are caught below.
            case flightDetailResult:
                try {
                    JSONObject flightInfo = (JSONObject) msg.obj;
                    Intent intent = new Intent(hostContext, DetailActivity.class);
                    intent.putExtra("method", "starAllianceMember");
                    intent.putExtra("flightModel", StringUtil.valueOf(flightInfo.optString("flightModel")));
                    JSONObject flightImgUrls = flightInfo.optJSONObject("flightImgUrls");
                    if (flightImgUrls != null) {
                        intent.putExtra("url_flightModel", StringUtil.valueOf(flightImgUrls.optString("3x")));
                    }

                    // Unlike the optString reads above, each get here requires the key to be
                    // present in the response.
                    intent.putExtra("number", StringUtil.valueOf(flightInfo.get("flightNO")));
                    intent.putExtra("dateTime", flightDate);
                    intent.putExtra("departTimeStatus", StringUtil.valueOf(flightInfo.get("departTimeStatus")));
                    intent.putExtra("arrivateTimeStatus", StringUtil.valueOf(flightInfo.get("arrivateTimeStatus")));
                    intent.putExtra("departTime", StringUtil.valueOf(flightInfo.get("departTime")));
                    intent.putExtra("arrivateTime", StringUtil.valueOf(flightInfo.get("arrivateTime")));

                    intent.putExtra("flightDepCityName", StringUtil.valueOf(flightInfo.get("flightDepCityName")));
                    intent.putExtra("flightArrCityName", StringUtil.valueOf(flightInfo.get("flightArrCityName")));
                    intent.putExtra("flightDep", StringUtil.valueOf(flightInfo.get("flightDep")));
                    intent.putExtra("flightArr", StringUtil.valueOf(flightInfo.get("flightArr")));

                    intent.putExtra("flightTerminal", StringUtil.valueOf(flightInfo.get("flightTerminal")));
                    intent.putExtra("flightHTerminal", StringUtil.valueOf(flightInfo.get("flightHTerminal")));
                    intent.putExtra("flightNowStation", StringUtil.valueOf(flightInfo.get("flightNowStation")));
                    intent.putExtra("flightDeptimePlan", StringUtil.valueOf(flightInfo.get("flightDeptimePlan")));
                    intent.putExtra("flightArrtimePlan", StringUtil.valueOf(flightInfo.get("flightArrtimePlan")));

                    intent.putExtra("baggage", StringUtil.valueOf(flightInfo.get("baggage")));
                    intent.putExtra("gate", StringUtil.valueOf(flightInfo.get("gate")));

                    intent.putExtra("comforStarLevel", StringUtil.valueOf(flightInfo.get("comforStarLevel")));
                    intent.putExtra("isWiFi", StringUtil.valueOf(flightInfo.get("isWiFi")));
                    intent.putExtra("isflyNet", StringUtil.valueOf(flightInfo.get("isflyNet")));
                    intent.putExtra("isEntertainment", StringUtil.valueOf(flightInfo.get("isEntertainment")));
                    intent.putExtra("isMeal", StringUtil.valueOf(flightInfo.get("isMeal")));
                    intent.putExtra("isHavePreFlight", StringUtil.valueOf(flightInfo.get("isHavePreFlight")));
                    intent.putExtra("preFlightNo", StringUtil.valueOf(flightInfo.get("preFlightNo")));
                    intent.putExtra("preFlightDep", StringUtil.valueOf(flightInfo.get("preFlightDep")));
                    intent.putExtra("preFlightArr", StringUtil.valueOf(flightInfo.get("preFlightArr")));
                    intent.putExtra("preFlightStatusDes", StringUtil.valueOf(flightInfo.get("preFlightStatusDes")));

                    startActivity(intent);
                } catch (Exception e) {
                    // A detail that cannot be unpacked is reported through the error branch with
                    // the generic failure text.
                    sendWhatWithObject(2, getResources().getString(R.string.common_failed_tip));
                }
                break;
            // An empty server message is replaced by the generic failure text before the dialog is
            // shown.
            case 2: // error
                String errMsg = (String) msg.obj;
                if (StringUtils.isEmpty(errMsg)) {
                    errMsg = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(getActivity(), errMsg,
                        new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                break;

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_flight_dynamic;
    }

    /**
     * Resolves a speech result off the main thread. Mode 1 looks up both airports, mode 2 only
     * checks that carrier and number are non-empty. Every outcome is posted to uiHandler as 2, 3
     * or 4. Its companyCode field hides the fragment's field of the same name.
     */
    class FlightQueryThread extends Thread {
        int queryMode;
        String departCityCode;
        String arriveCityCode;
        String companyCode;
        String flightNumber;

        /**
         * Mode 1 treats the values as departure and arrival codes, mode 2 as carrier and number.
         * Any other mode stores nothing, and run then posts nothing.
         */
        FlightQueryThread(int queryMode, String value1, String value2) {
            switch (queryMode) {
                case 1:
                    this.queryMode = 1;
                    departCityCode = value1;
                    arriveCityCode = value2;
                    break;
                case 2:
                    this.queryMode = 2;
                    companyCode = value1;
                    flightNumber = value2;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void run() {
            super.run();
            // Both lookups must return non-empty maps before either fragment field is replaced.
            // These maps are written from this thread and read later on the main thread.
            if (queryMode == 1) {
                Map<String, Object> depart =
                        AirportManager.getInstance(hostContext).queryByCode(departCityCode);
                Map<String, Object> arrive =
                        AirportManager.getInstance(hostContext).queryByCode(arriveCityCode);
                if (depart != null && depart.size() > 0 && arrive != null &&
                        arrive.size() > 0) {
                    departAirport = depart;
                    // Here "flag" holds the cityType as a String, whereas restoreArguments stores
                    // it as an Integer.
                    departAirport.put("flag", depart.get("cityType").toString());
                    arriveAirport = arrive;
                    arriveAirport.put("flag", arrive.get("cityType").toString());
                    uiHandler.sendEmptyMessage(2);
                } else {
                    uiHandler.sendEmptyMessage(3);
                }
            } else if (queryMode == 2) {
                // An empty carrier or number reports "not found" (case 3); otherwise case 4 fills
                // the form from the fragment's own companyCode and flightNumberSuffix.
                if (flightNumber == null || "".equals(flightNumber) ||
                        companyCode == null || "".equals(companyCode)) {
                    uiHandler.sendEmptyMessage(3);
                } else {
                    uiHandler.sendEmptyMessage(4);
                }
            }
        }
    }

}
