/*
 * Lets a passenger pick an upgraded cabin and a seat on one flight, then submits the upgrade and
 * opens an order-detail screen. Flight and passenger data come from one of three intent sources in
 * loadIntentData. initListener then calls queryPassengerFlight, whose background request fills
 * cabinList and posts msgCabinsLoaded to the main-thread handler. That message sets the radio
 * labels and the price, then calls querySeatChart; the handler splits its response into upper and
 * lower deck maps, which refreshSeatChart and showSeatChart draw. onSeatSelected stores the picked
 * seat in the static selectedSeat read by the confirm button, and confirming calls submitUpgrade,
 * which builds the FlightTicket and request maps, fetches a mileage value off the main thread and
 * posts openOrderDetail back through the handler.
 */
package com.neu.airchina.upgrade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AppConstants;
import app.config.AppState;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.FlightTicket;
import com.neu.talrarix.model.ServiceOrderList;
import com.neu.talrarix.model.SpecialServiceList;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.ui.seatview.UpgradeSeatView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each lifecycle override at the end of the class calls the NBS instrumentation before or after
 * the matching super call, and adds no other behaviour.
 */
@NBSInstrumented
public class UpgradeSeatActivity extends BaseActivity implements
        View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    private UpgradeSeatView seatChartView;
    private LinearLayout seatContainer;
    private RadioButton businessRadio, firstClassRadio;
    private Button confirmButton;
    private RadioGroup seatTypeGroup, deckGroup;
    private TextView flightNoView, seatNoView, priceView, seatDisplayView;
    /**
     * Filled by loadIntentData; flightNo, flightDate, departureAirport and arrivalAirport are
     * overwritten with server values when the flight query succeeds, so the later seat-chart and
     * submit requests use those values.
     */
    private String flightNo, flightDate, arrivalDate, certNo, certType, departureAirport, arrivalAirport, departureTime, arrivalTime, passengerName, ticketNo;
    /**
     * One map per available cabin, with the keys toCabin, upPrice and toCabinName, rebuilt on each
     * flight query; index 0 backs businessRadio and index 1 backs firstClassRadio.
     */
    private List<Map<String, Object>> cabinList;
    /**
     * Destination cabin code; it is sent as cabinType in the seat-chart query and as the senior
     * cabin on submit. It starts as the first cabin and changes with the cabin radio group.
     */
    private String cabinCode; // 舱位
    /**
     * Static, so it is shared by every instance and outlives this one; it is reset to null each
     * time a seat-chart response arrives, so an old pick cannot carry into a new chart.
     */
    private static String selectedSeat; // 座位号
    /**
     * Kept as the server's upPrice string and shown with a "¥ " prefix; submitUpgrade sends it as
     * upPrice and as price.
     */
    private static String upgradePrice; // 升级价格
    /**
     * Values of Message.what handled by the handler below; the network listeners send them from
     * their callbacks.
     */
    private final int msgSeatChart = 2; //座位图
    private final int msgError = 3;
    private final int msgCabinsLoaded = 4;
    private final int msgNoCabins = 5;
    private final int msgUpgradeFail = 6;
    private final int msgGradeFail = 7;
    /**
     * Deck maps parsed from seatList; more than one entry is treated as a two-deck aircraft.
     */
    private List<Map<String, Object>> currentSeatMap = null; // 座位图列表
    /**
     * Holds the entry whose tourClass has no "U", or the only entry when just one deck is
     * returned.
     */
    private Map<String, Object> lowerSeatMap = null; // 下层座位图
    /**
     * Holds the entry whose tourClass contains "U".
     */
    private Map<String, Object> upperSeatMap = null; // 上层座位图
    /**
     * Despite its name, holds whichever deck map refreshSeatChart is drawing: upperSeatMap when
     * isUpperDeck is true, lowerSeatMap otherwise.
     */
    private Map<String, Object> upperDeckSelected = null; // 上下层选中
    /**
     * Set to true when two decks arrive, so the upper deck is drawn first; the deck radio group
     * toggles it afterwards.
     */
    private boolean isUpperDeck = false; //是否显示上层
    /**
     * Length of availableCabins; msgCabinsLoaded labels the buttons only for a count of 1 or 2.
     */
    private int cabinCount = 0;  //舱位数
    /**
     * Taken from the "couponInfo" extra; submitUpgrade reads isInter, airlineCode, personType,
     * shareFlag and cabinType from it, so it must be non-null by the time an upgrade is submitted.
     */
    private Map<String, Object> couponInfo;
    /**
     * Set only when the intent carries "OrderInfo"; initListener checks it first when choosing the
     * passenger name.
     */
    private ServiceOrderList serviceOrder = null;
    /**
     * Set only when the intent carries "OrderInfo1" and no "OrderInfo".
     */
    private SpecialServiceList specialService = null;
    /**
     * Built up across the flow: the flag and arrival date are set in loadIntentData, the mileage
     * in the mileage callback and everything else in submitUpgrade, and the object is then passed
     * to the order-detail screen.
     */
    private FlightTicket flightTicket = new FlightTicket();

    private String departureCityName = "", arrivalCityName = "";
    /**
     * Name of the chosen target cabin, inserted into the confirm dialog text and into the ticket.
     */
    private String toCabinName = "";

    private UserInfo userInfo;

    @Override
    protected void initView() {
        // The title is set on the custom action bar view, and its left layout is routed to
        // onClick, which finishes the activity.
        View v = actionBar.getCustomView();
        LinearLayout cancelLayout = (LinearLayout) v.findViewById(R.id.layout_actionbar_left);
        TextView titleTv = (TextView) v.findViewById(R.id.tv_actionbar_title);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.choose_upgrade_seat_text));
        cancelLayout.setVisibility(View.VISIBLE);
        cancelLayout.setOnClickListener(this);
    }

    /**
     * Picks a data source in a fixed order: the "OrderInfo" object, then the "OrderInfo1" object,
     * then plain string extras. It writes to flightNoView, so the views must already be bound.
     * couponInfo is read from getIntent(), which initListener passes in as the same intent.
     */
    private void loadIntentData(Intent intent) {
        userInfo = UserManager.getInstance().getUserInfo();
        couponInfo = (Map<String, Object>) getIntent().getSerializableExtra("couponInfo");
        if (intent.hasExtra("OrderInfo")) {
            serviceOrder = (ServiceOrderList) intent.getSerializableExtra("OrderInfo");
            flightNo = serviceOrder.getFLIGHT_NO();
            flightDate = serviceOrder.getDEPARTURE_DATE();
            arrivalDate = serviceOrder.getARRIVAL_DATE();
            certType = serviceOrder.getIDENTITY_KIND();
            certNo = serviceOrder.getIDENTITY_NO();
            departureAirport = serviceOrder.getDEPARTURE_AIRPORT();
            arrivalAirport = serviceOrder.getARRIVAL_AIRPORT();
            departureTime = serviceOrder.getDEPARTURE_TIME();
            arrivalTime = serviceOrder.getARRIVAL_TIME();
            ticketNo = serviceOrder.getTICKET_NO();
            flightNoView.setText(flightNo);
            // Both order-object branches mark the ticket with flag "1"; the plain-extras branch
            // uses "2".
            flightTicket.setFlag("1");
        } else if (intent.hasExtra("OrderInfo1")) {
            specialService = (SpecialServiceList) intent.getSerializableExtra("OrderInfo1");
            // Airline code and number are joined with no separator, e.g. "AB" and "1234" give
            // "AB1234".
            flightNo = specialService.getAirlinecode() + specialService.getFlightnumber();
            flightDate = specialService.getDeparturedate();
            arrivalDate = specialService.getArrivaldate();
            certType = specialService.getCerttype();
            certNo = specialService.getCertid();
            departureAirport = specialService.getDepartureairportname();
            arrivalAirport = specialService.getArrivalairportname();
            departureTime = specialService.getDeparturetime();
            arrivalTime = specialService.getArrivaltime();
            ticketNo = specialService.getTicketNumber();
            flightNoView.setText(flightNo);
            flightTicket.setFlag("1");
        } else {
            flightNo = intent.getStringExtra("flightnumber");
            certNo = intent.getStringExtra("certid");
            certType = intent.getStringExtra("certtype");
            departureAirport = intent.getStringExtra("org");
            arrivalAirport = intent.getStringExtra("dst");
            flightDate = intent.getStringExtra("departuredate");
            arrivalDate = intent.getStringExtra("arrivaldate");
            departureTime = intent.getStringExtra("departuretime");
            arrivalTime = intent.getStringExtra("arrivaltime");
            ticketNo = intent.getStringExtra("ticketNo");
            // Only the displayed text includes the airline code; the stored flightNo in this
            // branch is the bare "flightnumber" extra.
            flightNoView.setText(intent.getStringExtra("airlinecode") + flightNo);
            // A value in yyyy/MM/dd form is parsed with the legacy Date(String) constructor and
            // rewritten as yyyy-MM-dd. A value that already uses dashes is left unchanged.
            if (flightDate.contains("/")) {
                Date date = new Date(flightDate);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                flightDate = simpleDateFormat.format(date);
            }
            flightTicket.setFlag("2");
        }
        // Runs for all three sources, so the arrival date is always copied into the ticket.
        flightTicket.setArrivalDate(arrivalDate);
    }

    @Override
    protected void initListener() {
        // The layout is inflated here and the views are bound before loadIntentData runs, because
        // loadIntentData writes to flightNoView.
        setContentView(R.layout.layout_activity_upgrade_seat);
        EventTracker.onEvent(context, "210001");
        EventTracker.onEvent(context, "210004");

        flightNoView = (TextView) findViewById(R.id.tv_seat_flgiht_no_upgrade);
        TextView flightTimeView = (TextView) findViewById(R.id.tv_seat_flgiht_time_upgrade);
        TextView flightDateView = (TextView) findViewById(R.id.tv_seat_flgiht_date_upgrade);
        TextView nameView = (TextView) findViewById(R.id.tv_seat_person_name_upgrade);
        seatNoView = (TextView) findViewById(R.id.tv_seat_person_seat_upgrade);
        priceView = (TextView) findViewById(R.id.tv_seat_price_upgrade);
        // Alias of seatNoView; onSeatSelected writes the picked seat through this reference.
        seatDisplayView = seatNoView;

        confirmButton = (Button) findViewById(R.id.btn_checkin_checkin_upgrade);
        deckGroup = (RadioGroup) findViewById(R.id.rg_upper_lower);
        seatTypeGroup = (RadioGroup) findViewById(R.id.rg_seat_type_upgrade);
        businessRadio = (RadioButton) findViewById(R.id.rb_seat_business_upgrade);
        // Stays hidden until the cabins load or a seat chart is shown.
        businessRadio.setVisibility(View.GONE);
        firstClassRadio = (RadioButton) findViewById(R.id.rb_seat_first_upgrade);
        seatContainer = (LinearLayout) findViewById(R.id.seatviewcont_upgrade);

        // 航程的起始地，目的地名
        TextView from_city_name_text_view = (MarqueeTextView) findViewById(R.id.port1);
        TextView arrivalText = (MarqueeTextView) findViewById(R.id.port2);

        Intent intent = getIntent();
        loadIntentData(intent);

        departureCityName = AirportManager.getInstance(context).getCityName(departureAirport);
        arrivalCityName = AirportManager.getInstance(context).getCityName(arrivalAirport);

        // Passenger name precedence: the "OrderInfo" object, then the "OrderInfo1" object, then
        // the "passageName" extra, then the logged-in user's profile.
        if (serviceOrder != null) {
            passengerName = serviceOrder.getPASSENGER_NAME();

        } else if (specialService != null) {
            // When both parts are ASCII letters they are joined with "/", e.g. "ABC" and "DEF"
            // give "ABC/DEF"; any other name is concatenated directly.
            if ((isLetters(specialService.getSurname()) && isLetters(specialService.getGivenname()))) {
                passengerName = specialService.getSurname() + "/" + specialService.getGivenname();
            } else {
                passengerName = specialService.getSurname() + specialService.getGivenname();
            }
        } else {
            if (!StringUtils.isEmpty(intent.getStringExtra("passageName"))) {
                passengerName = StringUtil.toSafeString(intent.getStringExtra("passageName"));
            } else {
                // For languages other than en, en_US and jn, the profile's Chinese last and first
                // names are joined with no space; otherwise the result is first name, a space,
                // then last name.
                if (!"en".equals(TravelUtils.LanguageUtil.getLanguage()) && !"en_US".equals(TravelUtils.LanguageUtil.getLanguage()) && !"jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    passengerName = userInfo.getCNLastName() + userInfo.getCNFirstName();
                } else {
                    passengerName = userInfo.getFirstName() + " " + userInfo.getLastName();
                }
            }

        }
        nameView.setText(passengerName);

        flightTimeView.setText(departureTime);

        from_city_name_text_view.setText(departureCityName);
        arrivalText.setText(arrivalCityName);
        flightDateView.setText(flightDate);

        // Starts the request chain: flight info, then cabins, then the seat chart.
        queryPassengerFlight(); // 查询会员登机航班的升舱航线与价格


    }

    /**
     * matches() must cover the whole string, so a mixed string such as "AB1" returns false, and an
     * empty string returns false because "+" needs at least one letter.
     */
    public static boolean isLetters(String string) {
        Pattern pattern = Pattern.compile("[a-zA-Z]+");
        Matcher matcher = pattern.matcher(string);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        // The confirm button asks for confirmation first and submits only after the user confirms.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventTracker.onEvent(context, "210006", departureAirport + "-" + arrivalAirport);
                // Both this activity's static selectedSeat and UpgradeSeatView.selectedSeatNo must
                // be non-null and non-empty, otherwise an alert asks the user to choose a seat.
                if (selectedSeat == null || "".equals(selectedSeat) || UpgradeSeatView.selectedSeatNo == null || "".equals(UpgradeSeatView.selectedSeatNo)) {
                    DialogUtils.showAlert(context, getString(R.string.please_chooce_upgrade_seat),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                } else {
                    EventTracker.onEvent(context, "210007");
                    String message = "";
                    // English text puts spaces around the seat, cabin name and cost; other
                    // languages concatenate the parts directly. Only en and en_US count here, not
                    // jn.
                    if ("en".equals(TravelUtils.LanguageUtil.getLanguage()) || "en_US".equals(TravelUtils.LanguageUtil.getLanguage())) {
                        message = getString(R.string.upgrade_seat_number) + " " + selectedSeat + " " + getString(R.string.upgrade_in) + " " + toCabinName + " " + getString(R.string.upgrade_cost) + " ¥ " + upgradePrice;
                    } else {
                        message = getString(R.string.upgrade_seat_number) + toCabinName + selectedSeat + getString(R.string.upgrade_cost) + " ¥ " + upgradePrice;
                    }

                    DialogUtils.showConfirm(context, message, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Type "1" submits with the chosen seat as the senior seat.
                            submitUpgrade("1");
                        }
                    });
                }
            }
        });

        seatTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                // The business button reads cabinList index 0 and the first-class button reads
                // index 1. The latter is shown only when two cabins exist. Each switch updates the
                // price and cabin, then re-queries the seat chart for the new cabinCode.
                switch (arg0.getCheckedRadioButtonId()) {
                    case R.id.rb_seat_business_upgrade:
                        cabinCode = cabinList.get(0).get("toCabin").toString();
                        upgradePrice = cabinList.get(0).get("upPrice").toString();
                        priceView.setText("¥ " + upgradePrice);
                        toCabinName = cabinList.get(0).get("toCabinName").toString();
                        querySeatChart();
                        break;
                    case R.id.rb_seat_first_upgrade:
                        cabinCode = cabinList.get(1).get("toCabin").toString();
                        upgradePrice = cabinList.get(1).get("upPrice").toString();
                        priceView.setText("¥ " + upgradePrice);
                        toCabinName = cabinList.get(1).get("toCabinName").toString();
                        querySeatChart();
                        break;
                }
            }
        });

        /**
         * 上下层事件
         */
        deckGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                // Switching decks only redraws from the cached deck maps; no network request is
                // made.
                switch (arg1) {
                    case R.id.rb_lower:
                        isUpperDeck = false;
                        break;
                    case R.id.rb_upper:
                        isUpperDeck = true;
                        break;
                }
                refreshSeatChart();
            }
        });
    }

    private void showSeatChart(String cols, List<Map<String, Object>> rows) {
        // Any previous seat view is removed, so only one chart is ever shown in the container.
        seatContainer.removeAllViews();
        seatChartView = new UpgradeSeatView(UpgradeSeatActivity.this, cols, rows);
        seatContainer.addView(seatChartView);
        // Becomes visible whenever a chart is drawn, even if no cabins were loaded.
        businessRadio.setVisibility(View.VISIBLE);
        /**
         * 确保在主线程隐藏加载框
         */
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    /**
     * Picks the deck map, converts it to JSON and reads the "cols" string and the "rows" list. If
     * the map is null or lacks these keys, the exception is printed and the chart is built with
     * null cols and rows.
     */
    private void refreshSeatChart() {
        String cols = null;
        List<Map<String, Object>> rows = null;
        if (isUpperDeck) {
            upperDeckSelected = upperSeatMap; // 上
        } else {
            upperDeckSelected = lowerSeatMap; // 下
        }
        try {
            JSONObject seatMap = null;
            seatMap = NBSJSONObjectInstrumentation.init(JsonUtils.toJson(upperDeckSelected));
            cols = seatMap.getString("cols");
            rows = JsonUtils.toList(seatMap.getString("rows"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showSeatChart(cols, rows);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            JSONObject inlineMessage;
            switch (msg.what) {
                case msgSeatChart:
                    try {
                        // Clears the previous pick, since the new chart may be for a different
                        // cabin.
                        selectedSeat = null;
                        String inline = ((JSONObject) msg.obj).getString("resp");
                        // The "resp" field is a string, not an object. It is parsed again before
                        // "code" is read.
                        inlineMessage = NBSJSONObjectInstrumentation.init(JsonUtils.toJson(JsonUtils.toMap(inline)));
                        // Only a success code fills the deck maps; the two other branches below
                        // handle the remaining codes.
                        String code = inlineMessage.getString("code");
                        if (AppConstants.SUCCESS_CODE.equals(code)) {
                            currentSeatMap = JsonUtils.toList(inlineMessage.getString("seatList"));
                            // Each entry is classified by tourClass: one containing "U" becomes
                            // the upper deck and any other becomes the lower deck. With two decks
                            // the upper one is shown first and the deck selector is made visible.
                            if (currentSeatMap != null && currentSeatMap.size() > 1) { //存在上下仓
                                for (Map<String, Object> seatMap : currentSeatMap) {
                                    String json = JsonUtils.toJson(seatMap);
                                    JSONObject object = NBSJSONObjectInstrumentation.init(json);
                                    String tourClass = object.getString("tourClass");
                                    if (tourClass.contains("U")) {
                                        upperSeatMap = seatMap;
                                    } else {
                                        lowerSeatMap = seatMap;
                                    }
                                }
                                isUpperDeck = true;
                                deckGroup.setVisibility(View.VISIBLE);
                            } else if (currentSeatMap != null && currentSeatMap.size() > 0) {
                                lowerSeatMap = currentSeatMap.get(0);
                                isUpperDeck = false;
                                deckGroup.setVisibility(View.GONE);
                            }
                            // Called even when seatList is null or empty; in that case neither
                            // deck map is replaced, so the previously cached map is redrawn.
                            refreshSeatChart();
                        } else if ("88888880".equals(code)) {
                            DialogUtils.showConfirm(context, inlineMessage.optString("msg"),
                                    getResources().getString(R.string.confirm),
                                    false,
                                    new DialogUtils.DialogCallback2() {
                                        @Override
                                        public void onConfirm() {
                                            // 不选座直接升舱
                                            if (cabinList.size() > 0) {
                                                cabinCode = cabinList.get(0).get("toCabin").toString();
                                                upgradePrice = cabinList.get(0).get("upPrice").toString();
                                                toCabinName = cabinList.get(0).get("toCabinName").toString();
                                                submitUpgrade("0");
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            onBackPressed();
                                        }
                                    });
                        } else {
                            // Any other code re-posts the server message as msgError, so it is
                            // shown by the msgError case on a later pass of the handler.
                            String errorMessage = inlineMessage.optString("msg");
                            handler.obtainMessage(msgError, errorMessage)
                                    .sendToTarget();
                        }
                    } catch (JSONException e) {
                        // A missing or malformed field in the response shows the time-out text
                        // instead.
                        DialogUtils.showAlert(context, getString(R.string.rf_net_time_out),
                                new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                    }
                    break;
                case msgError:
                    String errorMsg = (String) msg.obj;
                    // An empty message falls back to the generic server-busy text.
                    if (!"".equals(errorMsg)) {
                        DialogUtils.showAlert(context, errorMsg, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                    } else {
                        DialogUtils.showAlert(context, getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                    }
                    // Drops the deck list after any error.
                    currentSeatMap = null;
                    break;
                case msgCabinsLoaded:
                    // One cabin shows only businessRadio; two cabins show both buttons. English
                    // labels add a space between the prefix and the cabin name. Any other count
                    // leaves the labels unchanged but still continues below.
                    if (1 == cabinCount) {
                        if ("en".equals(TravelUtils.LanguageUtil.getLanguage()) || "en_US".equals(TravelUtils.LanguageUtil.getLanguage())) {
                            businessRadio.setText(getString(R.string.redio_button_text_forward) + " " + cabinList.get(0).get("toCabinName"));
                        } else {
                            businessRadio.setText(getString(R.string.redio_button_text_forward)  + cabinList.get(0).get("toCabinName"));
                        }
                        businessRadio.setVisibility(View.VISIBLE);
                        firstClassRadio.setVisibility(View.GONE);
                    } else if (2 == cabinCount) {
                        if ("en".equals(TravelUtils.LanguageUtil.getLanguage()) || "en_US".equals(TravelUtils.LanguageUtil.getLanguage())) {
                            businessRadio.setText(getString(R.string.redio_button_text_forward) + " " + cabinList.get(0).get("toCabinName"));
                            firstClassRadio.setText(getString(R.string.redio_button_text_forward) + " " + cabinList.get(1).get("toCabinName"));
                        } else {
                            businessRadio.setText(getString(R.string.redio_button_text_forward) + cabinList.get(0).get("toCabinName"));
                            firstClassRadio.setText(getString(R.string.redio_button_text_forward) + cabinList.get(1).get("toCabinName"));
                        }
                        businessRadio.setVisibility(View.VISIBLE);
                        firstClassRadio.setVisibility(View.VISIBLE);
                    }
                    // 请求对应舱位选座图
                    upgradePrice = cabinList.get(0).get("upPrice").toString();
                    toCabinName = cabinList.get(0).get("toCabinName").toString();
                    priceView.setText("");
                    querySeatChart();
                    break;
                case msgGradeFail:
                    // Sent by submitUpgrade's mileage request when it fails or returns a status
                    // other than 200.
                    DialogUtils.showAlert(context, getString(R.string.grade_fail), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                    break;

                default:
                    break;
            }
            DialogUtils.dismissLoading();
        }
    };

    /**
     * Receives a seat pick or null. Null clears the seat and price text; otherwise the seat is
     * shown with the current upgradePrice. The pick goes into the static selectedSeat that the
     * confirm button checks.
     */
    public void onSeatSelected(String seat) {
        EventTracker.onEvent(context, "210005", departureAirport + "-" + arrivalAirport);
        selectedSeat = seat;
        priceView.setVisibility(View.VISIBLE);
        if (seat == null) {
            seatDisplayView.setText("");
            priceView.setText("");
        } else {
            seatDisplayView.setText(seat);
            String priceString = upgradePrice + "";
            priceView.setText("¥ " + priceString);
        }
    }

    /**
     * Parses the flight-info response and reports back only through handler messages, so no view
     * is touched inside the callback.
     */
    private WLResponseListener flightInfoListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse arg0) {
            String errorMessage = getString(R.string.tip_error_server_busy);
            handler.obtainMessage(msgError, errorMessage).sendToTarget();
        }

        @Override
        public void onSuccess(WLResponse arg0) {

            JSONObject jObj = arg0.getResponseJSON();
            try {
                String statusCode = jObj.optString("statusCode");
                // Success needs both an HTTP-style statusCode of "200" and resp.code equal to
                // AppConstants.SUCCESS_CODE.
                if ("200".equals(statusCode)) {
                    JSONObject resp = jObj.getJSONObject("resp");
                    String code = resp.getString("code");
                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                        JSONObject msg = resp.getJSONObject("msg");
                        // Only the first upgFltInfos entry is used. Its date, airports and
                        // airlineCode plus flightNumber replace the intent values, so later
                        // requests use the server's form of these values.
                        JSONObject upgfltInfos = msg.getJSONArray("upgFltInfos").getJSONObject(0);        // 航段信息
                        String airlineCode = upgfltInfos.getString("airlineCode");
                        String flightNumber = upgfltInfos.getString("flightNumber");
                        flightDate = upgfltInfos.getString("flightDate");
                        departureAirport = upgfltInfos.getString("departureAirport");
                        arrivalAirport = upgfltInfos.getString("arrivalAirport");
                        flightNo = airlineCode + flightNumber;

                        // 舱位价格
                        JSONArray cabins = upgfltInfos.getJSONArray("availableCabins"); // 舱位信息
                        // cabinList is replaced, not appended to, so a repeated query never
                        // duplicates cabins.
                        cabinCount = cabins.length();
                        cabinList = new ArrayList<Map<String, Object>>();

                        for (int i = 0; i < cabinCount; i++) {
                            JSONObject jsonCabin = cabins.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();

                            String toCabin = jsonCabin.getString("toCabin");
                            String upPrice = jsonCabin.getString("upPrice");
                            String toCabinName = jsonCabin.getString("toCabinName");

                            map.put("toCabin", toCabin);
                            map.put("upPrice", upPrice);
                            map.put("toCabinName", toCabinName);

                            cabinList.add(map);
                        }

                        if (cabinCount > 0) {
                            // cabinCode is set here, before the message is sent, so
                            // querySeatChart, triggered by msgCabinsLoaded, already sees the first
                            // cabin.
                            cabinCode = cabinList.get(0).get("toCabin").toString();
                            handler.sendEmptyMessage(msgCabinsLoaded);
                        } else {
                            handler.sendEmptyMessage(msgNoCabins);
                        }
                    } else {
                        // A non-success code forwards the server's msg text to the msgError case.
                        String errorMessage = resp.optString("msg");
                        handler.obtainMessage(msgError, errorMessage)
                                .sendToTarget();
                    }
                } else {
                    // A statusCode other than "200" shows the network-error text.
                    String errorMessage = getString(R.string.tip_error_network);
                    handler.obtainMessage(msgError, errorMessage)
                            .sendToTarget();
                }
            } catch (JSONException e) {
                // A missing key anywhere in the expected structure ends up here with the
                // server-busy text.
                handler.obtainMessage(msgError, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }
    };


    /**
     * Checks only the statusCode, then hands the whole response to msgSeatChart, where the "resp"
     * string is parsed and its code is checked.
     */
    private WLResponseListener seatChartListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse arg0) {

            String errorMessage = getString(R.string.tip_error_server_busy);
            handler.obtainMessage(msgError, errorMessage).sendToTarget();
        }

        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject jObj = arg0.getResponseJSON();
            String statusCode = jObj.optString("statusCode");

            if ("200".equals(statusCode)) {
                JSONObject responseJsonObject = arg0.getResponseJSON();
                handler.obtainMessage(msgSeatChart, responseJsonObject).sendToTarget();
            } else {
                String errorMessage = getString(R.string.tip_error_network);
                handler.obtainMessage(msgError, errorMessage).sendToTarget();
            }
        }
    };

    /**
     * The flight date is normalised to yyyyMMdd: dashed and slashed forms are converted and any
     * other form is sent as is. The request runs on a new thread, and its result arrives in
     * flightInfoListener.
     */
    private void queryPassengerFlight() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String flgDate;
                if (flightDate.contains("-")) {
                    flgDate = DateUtils.convertFormat(flightDate, "yyyy-MM-dd", "yyyyMMdd");
                } else {
                    if (flightDate.contains("/")) {
                        flgDate = DateUtils.convertFormat(flightDate, "yyyy/MM/dd", "yyyyMMdd");
                    } else {
                        flgDate = flightDate;
                    }
                }
                // ConcurrentHashMap rejects null values, so every value put here must be non-null
                // or this thread stops with a NullPointerException.
                Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                // When flightNo starts with an airline code, its first two characters are dropped,
                // e.g. "AB1234" is sent as "1234".
                params.put("flightNumber", StringUtils.startsWithAirlineCode(flightNo) ? flightNo.substring(2, flightNo.length()) : flightNo);
                params.put("flightDate", flgDate);
                params.put("certType", certType);
                params.put("certNo", certNo);
                params.put("lang", "zh_CN");
                params.put("token", AppState.defaultCode);

                WlRequestHelper.request("ACUpgFlt", "qryPsrFltInfoByCert", flightInfoListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Requests the chart for the current cabinCode, using the flight fields possibly updated by
     * the flight query. The result goes to seatChartListener. The same non-null rule for
     * ConcurrentHashMap values applies.
     */
    private void querySeatChart() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                params.put("flightNO", flightNo);
                params.put("flightDate", flightDate);
                params.put("org", departureAirport);
                params.put("dst", arrivalAirport);
                params.put("cabinType", cabinCode);
                params.put("tKTNumber", ticketNo);
                params.put("version", "1");
                WlRequestHelper.request("ACUpgFlt", "upgFltQuerySeatChart", seatChartListener, "zh-CN", params);
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        // Only the action-bar back layout is registered with this listener, and it closes the
        // screen.
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
        }
    }

    /**
     * Type "0" submits without a seat, recording "--" as the senior seat; any other type records
     * selectedSeat. It builds the ticket and the order parameters, then asks the server for a
     * mileage value on a background thread before opening the order detail.
     */
    private void submitUpgrade(final String type) {
        EventTracker.onEvent(context, "210008");
        // This dialog stays open until the handler or the mileage callback dismisses it.
        DialogUtils.showLoading(context, getResources().getString(com.chad.library.R.string.loading));
        flightTicket.setFlightNo(StringUtil.toSafeString(flightNo));
        flightTicket.setCertNo(StringUtil.toSafeString(certNo));
        flightTicket.setCertType(StringUtil.toSafeString(certType));
        flightTicket.setOrg(StringUtil.toSafeString(departureAirport));
        flightTicket.setDst(StringUtil.toSafeString(arrivalAirport));
        flightTicket.setFlightDate(StringUtil.toSafeString(flightDate));
        flightTicket.setFlightStartTime(StringUtil.toSafeString(departureTime));
        flightTicket.setFlightEndTime(StringUtil.toSafeString(arrivalTime));
        flightTicket.setTicketNo(StringUtil.toSafeString(ticketNo));
        flightTicket.setUpPrice(StringUtil.toSafeString(upgradePrice));
        flightTicket.setSeniorCabin(StringUtil.toSafeString(cabinCode));
        if ("0".equals(type)) {
            flightTicket.setSeniorSeat("--");
        } else {
            flightTicket.setSeniorSeat(StringUtil.toSafeString(selectedSeat));
        }
        flightTicket.setToCabinName(StringUtil.toSafeString(toCabinName));
        flightTicket.setPassengerName(StringUtil.toSafeString(passengerName));
        flightTicket.setInterFlag(StringUtil.toSafeString(couponInfo.get("isInter")));
        flightTicket.setAirline(StringUtil.toSafeString(couponInfo.get("airlineCode")));
        flightTicket.setPassType(StringUtil.toSafeString(couponInfo.get("personType")));
        flightTicket.setShareFlag(StringUtil.toSafeString(couponInfo.get("shareFlag")));
        // Fallback for an empty flag: order-object launches get "2" when the fromTravelDetail
        // extra equals "fromTravelDetail" and "1" otherwise, and plain-extra launches get "2".
        if (flightTicket.getFlag() == null || "".equals(flightTicket.getFlag())) {
            if (serviceOrder != null || specialService != null) {
                if (getIntent().hasExtra("fromTravelDetail") && "fromTravelDetail".equals(getIntent().getStringExtra("fromTravelDetail"))) {
                    flightTicket.setFlag("2");
                } else {
                    flightTicket.setFlag("1");
                }
            } else {
                flightTicket.setFlag("2");
            }
        }
        // These parameters are not sent in the mileage request; they are passed to the
        // order-detail screen as "couponMap". The map is final so the callbacks can reach it.
        final Map<String, Object> params = new HashMap<String, Object>();
        UserInfo info = UserManager.getInstance().getUserInfo();
        // Member fields are added only when a user is logged in.
        if (info != null) {
            params.put("userId", info.getUserId());
            params.put("memLevel", info.getPrimaryTierName());
            params.put("memCrId", info.getCredentialType());
            params.put("memCrNo", info.getCredentialNum());
            params.put("mid", info.getmId());
        }
        params.put("openJawList", new ArrayList<String>());
        params.put("openJawFlag", "0");
        params.put("totalPrice", flightTicket.getUpPrice());
        params.put("interFlag", flightTicket.getInterFlag());
        params.put("airline", flightTicket.getAirline());
        params.put("shareFlag", flightTicket.getShareFlag());
        params.put("isBack", "0");
        params.put("productType", "4");

        params.put("departureCityCode", flightTicket.getOrg());
        params.put("arrivalCityCode", flightTicket.getDst());

        params.put("version", AppConstants.VERSION);

        Map<String, String> flightConfig = new HashMap<String, String>();
        flightConfig.put("flightLine", flightTicket.getOrg() + "-" + flightTicket.getDst());
        flightConfig.put("cabbinId", StringUtil.toSafeString(couponInfo.get("cabinType")));
        flightConfig.put("upgdCabbinId", flightTicket.getSeniorCabin());
        // Slashes in the date become dashes, and a 5-character time gets ":00" appended, e.g.
        // "yyyy/MM/dd" with "08:30" becomes "yyyy-MM-dd 08:30:00". A time of any other length is
        // kept as is.
        flightConfig.put("startDate", flightTicket.getFlightDate().replaceAll("\\/", "-") +
                " " + ((flightTicket.getFlightStartTime().length() == 5) ? (flightTicket.getFlightStartTime() + ":00") : flightTicket.getFlightStartTime()));
        flightConfig.put("flightNo", flightTicket.getFlightNo());

        List<Map<String, String>> flight = new ArrayList<Map<String, String>>();
        flight.add(flightConfig);
        params.put("flightList", flight);

        Map<String, String> passenger = new HashMap<String, String>();
        passenger.put("passCrId", flightTicket.getCertType());
        // The last-name field is left empty and the full passenger name goes into passFirstName.
        passenger.put("passLastName", "");
        passenger.put("passType", flightTicket.getPassType());
        passenger.put("passFirstName", flightTicket.getPassengerName());
        passenger.put("passCrNo", flightTicket.getCertNo());
        List<Map<String, String>> passList = new ArrayList<Map<String, String>>();
        passList.add(passenger);
        params.put("passengerList", passList);

        // The mileage request runs on a new thread; its results return to the main thread through
        // handler.
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> newParams = new HashMap<String, Object>();
                newParams.put("mobileIp", DeviceUtil.getIpAddress(context));
                if ("0.0.0.0".equals(newParams.get("mobileIp").toString())) {
                    newParams.put("mobileIp", DeviceUtil.getLocalIpAddress());
                }
                newParams.put("price", StringUtil.toSafeString(upgradePrice));
                // Normalises the date to yyyy-MM-dd: dashed values pass through and slashed values
                // are converted.
                newParams.put("flightDate", flightDate.contains("-") ? flightDate : (flightDate.contains("/") ? DateUtils.convertFormat(flightDate, "yyyy/MM/dd", "yyyy-MM-dd") : flightDate));
                newParams.put("flightNumber", flightTicket.getFlightNo());
                newParams.put("departureAirport", flightTicket.getOrg());
                newParams.put("arrivalAirport", flightTicket.getDst());
                newParams.put("internationalFlag", flightTicket.getInterFlag());
                newParams.put("shareFlag", flightTicket.getShareFlag());
                WlRequestHelper.request("ACUpgFlt", "upgradMileageToCash", new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.sendEmptyMessage(msgGradeFail);
                    }

                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jObj = wlResponse.getResponseJSON();
                        String statusCode = jObj.optString("statusCode");
                        // With status "200" the order detail opens whether or not the code is a
                        // success; a non-success code only leaves the mileage empty.
                        if ("200".equals(statusCode)) {
                            JSONObject object = jObj.optJSONObject("resp");
                            String msgCode = object.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(msgCode)) {
                                JSONObject msg = object.optJSONObject("msg");
                                String mileage = msg.optString("mileage");
                                flightTicket.setMileage(mileage);
                                // Posted to handler so the dialog dismissal and startActivity run
                                // on the main thread rather than on the callback thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtils.dismissLoading();
                                        openOrderDetail(params, flightTicket);
                                    }
                                });
                            } else {
                                flightTicket.setMileage("");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtils.dismissLoading();
                                        openOrderDetail(params, flightTicket);
                                    }
                                });
                            }
                        } else {
                            handler.sendEmptyMessage(msgGradeFail);
                        }
                    }
                }, "zh_CN", newParams);

            }
        }.start();
    }

    /**
     * 跳转至升舱订单详情页面
     */
    private void openOrderDetail(Map<String, Object> params, FlightTicket ticket) {
        // fromTravelDetail is forwarded only if this screen received it. The ticket and the
        // parameter map travel as serializable extras; params is a HashMap whose values are
        // strings, ArrayLists and HashMaps, so the cast to Serializable holds.
        Intent intent = new Intent(this, UpgradeOrderDetailActivity.class);
        if (getIntent().hasExtra("fromTravelDetail")) {
            intent.putExtra("fromTravelDetail", "fromTravelDetail");
        }
        intent.putExtra("orderState", 0);
        intent.putExtra("FromUpgrade", 10);
        intent.putExtra("flightTicket", ticket);
        intent.putExtra("couponMap", (Serializable) params);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Closes any loading dialog opened by submitUpgrade so that it does not outlive the
        // activity.
        DialogUtils.dismissLoading();
        super.onDestroy();
    }

    @Override
    protected void initOther() {

        pageName = "升舱选座";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed after it, so the measured span covers
        // the whole base-class creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then defers to the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        // Begin and end hooks surround super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Begin and end hooks surround super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before super.onStart, and the end hook runs
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The state monitor is told about the stop before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
