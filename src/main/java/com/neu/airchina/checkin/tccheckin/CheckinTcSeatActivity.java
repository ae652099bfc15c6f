/*
 * Runs seat selection and check-in for a passenger group on a connecting itinerary, one flight
 * segment per screen, with `checkInStep` choosing the segment (0 for the first, 1 for the second).
 * The flight segments and the per-passenger segment records arrive through the intent.
 * `showFlightInfo` fills the header and asks for a seat chart on a worker thread, and the reply is
 * posted to `seatHandler`, which builds either a pair of `FlightSeatView` decks or the older
 * `SeatView`. Seat picks from any of these views update `selectedSeats` and the passenger buttons.
 * At step 0 the button writes the picks into each passenger's `seatNO` and opens a new instance at
 * step 1. At step 1 it writes them and submits check-in for every segment, then opens the boarding
 * pass or the success list.
 */
package com.neu.airchina.checkin.tccheckin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.checkin.CheckinBoardingpassActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.ui.seat.FlightSeatView;
import com.neu.airchina.ui.seatview.SeatView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 联程值机选座
 */
@NBSInstrumented
public class CheckinTcSeatActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, MessageHandler, SeatView.SeatChangeListener {

    /**
     * Message code for the check-in submission reply; `seatHandler` tells the three request
     * outcomes apart by `msg.what`.
     */
    public static final int SUBMIT_WHAT = 34232;

    /**
     * Trace unit field used by the tracing instrumentation; no method in this class reads or
     * writes it.
     */
    public NBSTraceUnit _nbs_trace;

    /* 接收所有的飞行航段的List */
    private List<Map<String, Object>> flightList;
    /**
     * The outer index is the passenger and the inner index is the flight segment.
     * `passengerList.get(i).get(checkInStep)` is passenger i's record for the segment on screen,
     * and holds keys such as `psrName`, `asrSeat`, `seatNO`, `cabinType` and `tKTNumber`.
     */
    private List<List<Map<String, Object>>> passengerList;

    /**
     * Header views for the segment on screen, filled by `showFlightInfo` and, when the flight
     * model is empty, rewritten by `handleSeatResponse`.
     */
    private TextView flightNumberText;
    private TextView departureTimeText;
    private TextView departureDateText;
    private TextView departureCityText;
    private TextView arrivalCityText;

    /**
     * One radio button per passenger slot. `showFlightInfo` makes a button visible for each
     * passenger, so the layout offers at most four slots.
     */
    private RadioButton personButton0;
    private RadioButton personButton1;
    private RadioButton personButton2;
    private RadioButton personButton3;

    /**
     * Indexed by passenger position; `onCheckedChanged` maps the same four ids to indexes 0 to 3
     * in this order.
     */
    private RadioButton[] personButtons;

    /**
     * Labelled "next" at step 0 and check-in query at step 1; its clicks are handled in `onClick`.
     */
    private TextView checkInButton;
    /**
     * Used only when the seat reply sets `ifPlaneType` to "Y". Otherwise `seatView` and the deck
     * maps carry the chart.
     */
    private FlightSeatView upperSeatView;
    private FlightSeatView lowerSeatView;

    /* 过时的seatChart */
    private SeatView seatView;

    /**
     * Seat per passenger as loaded from `asrSeat`, appended to in `showFlightInfo` and handed to
     * every seat view constructor. An empty string means that passenger has no seat yet.
     */
    private ArrayList<String> seatSelections;
    /**
     * Deck switch, made visible only when the chart reply contains two decks.
     */
    private RadioGroup upperLowerGroup;

    /**
     * Working selection checked by `onClick`. It starts as a copy of `seatSelections` and is then
     * updated per index by the deck listeners, or replaced by the list the `SeatView` reports.
     */
    private List<String> selectedSeats;

    /**
     * Private message codes for a seat chart reply and for any failed request.
     */
    private final int QUERY_WHAT = 53223;
    private final int FAIL_WHAT = 532654;
    /**
     * Index into `flightList` and into each passenger's inner list. It is set once in
     * `initListener` and read by almost every method here.
     */
    private int checkInStep = 0;

    /**
     * Deck maps for the older chart, each holding `cols` and `rows`. They are filled by
     * `handleSeatResponse` and read when showing or switching decks.
     */
    Map<String, Object> lowerDeckSeatMap = null;
    Map<String, Object> upperDeckSeatMap = null;

    /* 座位图与值机请求的Handler */
    private Handler seatHandler = new Handler() {

        // Created as a field initializer without a `Looper`, so it binds to the thread that builds
        // the activity and runs these cases on the UI thread. Every request calls `showLoading`
        // first, so each reply starts by hiding it.
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case SUBMIT_WHAT: {
                    try {
                        // The reply wraps its payload in a `resp` object carrying `code`, `msg`
                        // and, on success, `reList`.
                        JSONObject respondJson = ((JSONObject) msg.obj)
                                .optJSONObject("resp");
                        String code = respondJson.optString("code");
                        // Submission success is signalled by this literal code rather than
                        // `AppConstants.SUCCESS_CODE`, which the seat chart path uses.
                        if ("00000000".equals(code)) {
                            JSONArray jsArray = respondJson.optJSONArray(
                                    "reList");
                            // The `instanceof` test sends real arrays through the instrumented
                            // `toString`. A missing `reList` leaves `jsArray` null, so the plain
                            // `toString` branch throws and the catch below shows the generic tip.
                            List<List<Map<String, Object>>> boardPassList = JsonUtils
                                    .parseNestedMapList(!(jsArray instanceof JSONArray) ? jsArray
                                            .toString() : NBSJSONArrayInstrumentation.toString(jsArray));
                            // An empty result is treated as a failed check-in even though the code
                            // was success.
                            if (boardPassList == null
                                    || boardPassList.size() == 0) {
                                DialogUtils.showTip(context, getString(
                                        R.string.common_failed_tip));
                                return;
                            }
                            // 非联乘,预办登机牌
                            if (passengerList.size() == 1 && StringUtil.valueOf(flightList
                                    .get(0).get("status")).equals(
                                    "CHECKED IN")) {
                                Map<String, Object> tmpMap = (Map<String, Object>) boardPassList.get(
                                        0).get(0).get("boardingPass");
                                openBoardingPass(tmpMap, StringUtil.valueOf(passengerList.get(
                                        0).get(0).get("mobileNO")));
                            }
                            // 联程,常规办理
                            else {
                                // Every other case, including several passengers, goes to the
                                // success list.
                                Intent intent = new Intent(context,
                                        CheckinTcSuccessListActivity.class);
                                // The parsed boarding passes reach the success list through
                                // AppConfig.checkinSuccessList, not through the intent.
                                AppConfig.checkinSuccessList = boardPassList;
                                // When the first segment was already checked in, only the second
                                // segment is forwarded. For example, segments [A "CHECKED IN", B]
                                // pass a one-item list [B].
                                if (StringUtil.valueOf(flightList.get(0).get(
                                        "status")).equals("CHECKED IN")) {
                                    Map<String, Object> tempMap = flightList.get(
                                            1);
                                    ArrayList<Map<String, Object>> tempList = new ArrayList<>();
                                    tempList.add(tempMap);
                                    intent.putExtra("flightList", tempList);
                                } else {
                                    intent.putExtra("flightList",
                                            (Serializable) flightList);
                                }
                                // Area code comes from the first passenger's first segment record.
                                intent.putExtra("areaCode", StringUtil.valueOf(passengerList.get(
                                        0).get(0).get("areaCode"))); // 地区码
                                startActivity(intent);
                            }
                        } else {
                            // The server message is shown when present; an empty one falls back to
                            // the generic failure text.
                            String msgShow = respondJson.optString("msg");
                            msgShow = StringUtils.isEmpty(msgShow) ? getString(R.string.common_failed_tip) : msgShow;
                            DialogUtils.showTip(context, msgShow);
                        }
                    } catch (Exception e) {
                        DialogUtils.showTip(context, getString(
                                R.string.common_failed_tip));
                    }
                }
                break;

                // Both the EDI and the regular seat chart queries reply with this code, so one
                // parser serves both.
                case QUERY_WHAT: {

                    JSONObject respondJson = ((JSONObject) msg.obj).optJSONObject(
                            "resp");
                    handleSeatResponse(respondJson);

                }
                break;
                // Sent by the failure callbacks of all three requests; any object attached to the
                // message is ignored.
                case FAIL_WHAT:
                    DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Each flag lets the first-selected-seat auto-scroll run for its deck. The animate methods
     * clear it, and the deck switch in `onCheckedChanged` sets it again for the deck being shown.
     */
    private boolean upperAutoScroll = true;
    private boolean lowerAutoScroll = true;

    @Override
    protected void initView() {
        // Shows the check-in title and a back control in the custom action bar.
        View view = actionBar.getCustomView();
        LinearLayout layoutLeft = view.findViewById(R.id.layout_actionbar_left);
        TextView textView = view.findViewById(R.id.tv_actionbar_title);
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.title_checkin);
        layoutLeft.setVisibility(View.VISIBLE);
        // The back control just finishes this screen, so the user returns to the previous step or
        // caller.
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
    protected void initListener() {
        // Besides listeners, this inflates the layout and reads the intent extras; all later view
        // lookups depend on this `setContentView`.
        setContentView(R.layout.activity_checkin_tc_seat);

        // The key `passangerList` must match the extra name used by the two places in this class
        // that start a new step.
        flightList = (List<Map<String, Object>>) getIntent().getSerializableExtra("flightList");

        passengerList = (List<List<Map<String, Object>>>) getIntent().getSerializableExtra("passangerList");

        // Missing or empty lists show a server-busy dialog whose confirm closes the screen, and
        // return before any view is bound or a chart is requested.
        if (flightList == null || passengerList == null || flightList.size
                () == 0|| passengerList.size() == 0) {
            DialogUtils.showTipDialog(context, getString(R.string.tip_error_server_busy)
                    , new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
            return;
        }
        this.flightNumberText = findViewById(R.id.tv_flight_number_type);
        this.departureTimeText = findViewById(R.id.tv_dep_time);
        this.departureDateText = findViewById(R.id.tv_dep_date);
        this.departureCityText = findViewById(R.id.tv_dep_city);
        this.arrivalCityText = findViewById(R.id.tv_arrive_city);

        // 人员
        RadioGroup personRg = findViewById(R.id.rg_person_row);
        personRg.setOnCheckedChangeListener(this);
        this.personButton0 = findViewById(R.id.rb_person0);
        this.personButton1 = findViewById(R.id.rb_person1);
        this.personButton2 = findViewById(R.id.rb_person2);
        this.personButton3 = findViewById(R.id.rb_person3);
        // The array order must match the index mapping in `onCheckedChanged` and the passenger
        // order in `passengerList`.
        personButtons = new RadioButton[]{personButton0, personButton1, personButton2, personButton3};

        // 下一步
        this.checkInButton = findViewById(R.id.tv_check_in);


        // 上舱和下舱
        this.upperLowerGroup = findViewById(R.id.rg_upper_lower);
        this.upperLowerGroup.setOnCheckedChangeListener(this);

        this.seatSelections = new ArrayList<>();

        // When the first segment is already "CHECKED IN", the screen starts at step 1 whatever
        // extra was passed. Otherwise the `check_in_step` extra decides, defaulting to 0.
        if (StringUtil.valueOf(flightList.get(0).get("status")).equals(
                "CHECKED IN")) {
            checkInStep = 1;
        } else {
            checkInStep = getIntent().getIntExtra("check_in_step", 0);
        }

        // Drives the whole first load: the header, the passenger buttons and the seat chart
        // request for the chosen segment.
        showFlightInfo(flightList.get(checkInStep));

    }

    /**
     * 显示航班的信息
     *
     * @param infoMap 航班信息的Map
     */
    @SuppressWarnings("unchecked")
    public void showFlightInfo(Map<String, Object> infoMap) {

        // 判断是否有已经选择的座位
        boolean seatChoosed = false;
        // For each passenger, shows a button labelled with name and current seat and records
        // `asrSeat`. For example, seats "32A" and "" give `seatSelections` ["32A", ""], and
        // `seatChoosed` becomes true.
        if (passengerList != null && passengerList.size() > 0) {
            for (int i = 0; i < passengerList.size(); i++) {
                personButtons[i].setVisibility(View.VISIBLE);
                personButtons[i].setText(StringUtil.valueOf(passengerList.get(i).get(
                        checkInStep).get("psrName")) + " " + StringUtil.valueOf(passengerList.get(i).get(checkInStep).get("asrSeat")));
                String seatNo = StringUtil.valueOf(passengerList.get(i).get(checkInStep).get("asrSeat"));
                seatSelections.add(seatNo);
                if (!StringUtils.isEmpty(seatNo)) {
                    seatChoosed = true;
                }
            }
        }
        // The bottom bar is shown once at least one passenger already has a seat;
        // `updateBottomVisibility` applies the same rule after later picks.
        if (seatChoosed) {
            findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        }

        // A separate list from `seatSelections`, so writes to the working selection do not touch
        // the list given to the seat views.
        selectedSeats = new ArrayList<>(seatSelections);
        for (int i = 0; i < selectedSeats.size(); i++) {
            personButtons[i].setText(StringUtil.valueOf(passengerList.get(i).get(checkInStep).get("psrName")) + " " + selectedSeats.get(i));
        }

        // flightModel
        String flightModel = StringUtil.valueOf(infoMap.get("flightModel")).replaceAll("--", "");
        if (!StringUtils.isEmpty(flightModel)) {
            flightNumberText.setText(Html.fromHtml(String.format(getString(R.string.string_flight_num_type),
                    StringUtil.valueOf(infoMap.get("carrFlightNO")), flightModel)));
        } else {
            flightNumberText.setText(Html.fromHtml(String.format(getString(R.string.string_flight_number),
                    StringUtil.valueOf(infoMap.get("carrFlightNO")))));
        }

        // Keeps the first five characters, so "08:30:00" shows as "08:30"; shorter or empty values
        // are shown as they are.
        String departTime = StringUtil.valueOf(infoMap.get("tourFromTime"));
        if (!StringUtils.isEmpty(departTime) && departTime.length() > 5) {
            departTime = departTime.substring(0, 5);
        }
        departureTimeText.setText(departTime);
        // Airport codes in `org` and `dst` are turned into city names by the airport lookup.
        String departureCityName = AirportManager.getInstance(context)
                .getCityName(StringUtil.valueOf(infoMap.get("org")));
        String arrivalCityName = AirportManager.getInstance(context).getCityName(
                StringUtil.valueOf(infoMap.get("dst")));
        departureCityText.setText(departureCityName);
        arrivalCityText.setText(arrivalCityName);
        departureDateText.setText(StringUtil.valueOf(infoMap.get("flightDate")));

        // Step 0 moves on to the next segment, while any later step submits the check-in.
        if (checkInStep == 0) {
            checkInButton.setText(getString(R.string.next));
        } else {
            checkInButton.setText(getString(R.string.btn_checkin_query));
        }

        // Only the string "true" picks the EDI chart. A map holding a Boolean `true` or any other
        // value uses the regular query.
        if (infoMap.containsKey("ediFlag") && "true".equals(infoMap.get(
                "ediFlag"))) {
            queryEdiSeatChart(infoMap);
        } else {
            querySeatChart(infoMap);
        }
    }

    /**
     * edi座位图
     */
    private void queryEdiSeatChart(final Map<String, Object> flightInfo) {
        //请求参数
        showLoading();
        // The request is built and sent off the UI thread. Its callbacks post back to
        // `seatHandler`, which hides the loading view and parses the reply.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 参数
                ConcurrentHashMap<String, Object> paramsMap = new ConcurrentHashMap<>();
                paramsMap.put("flightDate", StringUtil.valueOf(flightInfo.get("flightDate")));
                paramsMap.put("flightNO", StringUtil.valueOf(flightInfo.get("flightNO")));
                paramsMap.put("org", StringUtil.valueOf(flightInfo.get("org")));
                paramsMap.put("dst", StringUtil.valueOf(flightInfo.get("dst")));
                // Passenger-side fields come from the first passenger's record for the current
                // segment only; `psrNumber` alone reflects the size of the group.
                paramsMap.put("cabinType", StringUtil.valueOf(passengerList.get(0).get(checkInStep).get("cabinType")));
                paramsMap.put("carrFlightNO", StringUtil.valueOf(flightInfo.get("carrFlightNO")));
                paramsMap.put("version", "1");
                // Unlike the regular query, this one sends the origin of the first segment as
                // `firstOrg` and omits `flightModel`.
                paramsMap.put("firstOrg", StringUtil.valueOf(flightList.get(0).get("org")));
                paramsMap.put("isInter", StringUtil.valueOf(flightInfo.get("isInter")));
                paramsMap.put("isChange", "1");
                paramsMap.put("psrNumber", String.valueOf(passengerList.size()));
                // Sends "1" when no user is signed in and "0" when one is.
                paramsMap.put("isLogin", UserManager.getInstance().getUser() == null ? "1" : "0");
                paramsMap.put("tKTNumber", StringUtil.valueOf(passengerList.get(0).get(
                        checkInStep).get("tKTNumber")));
                paramsMap.put("cardAirline", StringUtil.valueOf(passengerList.get(0).get(
                        checkInStep).get("cardAirline")));
                paramsMap.put("cardLevel", StringUtil.valueOf(passengerList.get(0).get(
                        checkInStep).get("cardLevel")));
                paramsMap.put("ifConn", "Y");
                paramsMap.put("isChange", "1");
                Log.i("info", "map:" + JsonUtils.toJson(paramsMap));
                // Calls procedure `getEdiConnSeatChart` on adapter `ACCheckIn` with locale zh-CN.
                WlRequestHelper.request("ACCheckIn",
                        "getEdiConnSeatChart", new WLResponseListener() {

                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                // Success forwards the raw response JSON as `QUERY_WHAT`, and
                                // failure sends an empty `FAIL_WHAT`.
                                seatHandler.obtainMessage(QUERY_WHAT,
                                        wlResponse.getResponseJSON()
                                ).sendToTarget();
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                seatHandler.sendEmptyMessage(FAIL_WHAT);
                            }
                        }, "zh-CN", paramsMap);
            }

        }).start();

    }

    /**
     * 获取座位图
     *
     * @param flightInfo 航班信息
     */
    public void querySeatChart(final Map<String, Object> flightInfo) {
        // Same flow as `queryEdiSeatChart`, but it calls procedure `qryClasses` and includes the
        // flight model.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 参数
                ConcurrentHashMap<String, Object> paramsMap = new ConcurrentHashMap<String, Object>();
                paramsMap.put("flightDate", StringUtil.valueOf(flightInfo.get("flightDate")));
                paramsMap.put("flightNO", StringUtil.valueOf(flightInfo.get("flightNO")));
                paramsMap.put("org", StringUtil.valueOf(flightInfo.get("org")));
                paramsMap.put("dst", StringUtil.valueOf(flightInfo.get("dst")));
                paramsMap.put("cabinType", StringUtil.valueOf(passengerList.get(0).get(checkInStep).get("cabinType")));
                paramsMap.put("carrFlightNO", StringUtil.valueOf(flightInfo.get("carrFlightNO")));
                paramsMap.put("flightModel", StringUtil.valueOf(flightInfo.get("flightModel")));
                paramsMap.put("version", "1");
                paramsMap.put("isInter", StringUtil.valueOf(flightInfo.get("isInter")));
                paramsMap.put("isChange", "1");
                paramsMap.put("psrNumber", String.valueOf(passengerList.size()));
                paramsMap.put("isLogin", UserManager.getInstance().getUser() == null ? "1" : "0");
                paramsMap.put("tKTNumber", StringUtil.valueOf(passengerList.get(0).get(
                        checkInStep).get("tKTNumber")));
                paramsMap.put("cardAirline", StringUtil.valueOf(passengerList.get(0).get(
                        checkInStep).get("cardAirline")));
                paramsMap.put("cardLevel", StringUtil.valueOf(passengerList.get(0).get(
                        checkInStep).get("cardLevel")));
                paramsMap.put("ifConn", "Y");
                WlRequestHelper.request("ACCheckIn",
                        "qryClasses", new WLResponseListener() {

                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                seatHandler.obtainMessage(QUERY_WHAT,
                                        wlResponse.getResponseJSON()
                                ).sendToTarget();
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                seatHandler.sendEmptyMessage(FAIL_WHAT);
                            }
                        }, "zh-CN", paramsMap);
            }

        }).start();

    }

    @Override
    protected void initData() {
        // The check-in button's clicks are routed to `onClick` in this activity.
        this.checkInButton.setOnClickListener(this);
    }

    @Override
    protected void initOther() {

    }

    // 按钮要进入下一步
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both steps refuse to continue while any passenger's entry in `selectedSeats` is an empty
        // string.
        if (v.getId() == R.id.tv_check_in) {
            if (checkInStep == 0) { // 完成了第一步，选座位
                // The message depends on group size: ["32A", ""] (size 2) asks to choose for
                // everyone, while [""] (size 1) asks to choose a seat.
                if (selectedSeats.contains("")) {// 没有选全所有的座位
                    if (selectedSeats.size() > 1) {
                        DialogUtils.showTip(context, getString(R.string.string_checkin_all_check));
                    } else {
                        DialogUtils.showTip(context, getString(R.string.please_choose_seatNum));
                    }
                } else { // 全部选完了
                    // The event label joins destination then origin, so origin AAA and destination
                    // BBB give "BBB-AAA".
                    Map<String, Object> tmpMap = flightList.get(checkInStep);
                    String patrName = StringUtil.valueOf(tmpMap.get("dst")) + "-";
                    patrName += StringUtil.valueOf(tmpMap.get("org"));
                    EventTracker.onEvent(context, "209013i", patrName);

                    // Position i in `selectedSeats` is passenger i, and the seat goes into
                    // `seatNO` of that passenger's record for this segment. The next step and the
                    // submission read these records.
                    for (int i = 0; i < passengerList.size(); i++) {
                        passengerList.get(i).get(checkInStep).put("seatNO", selectedSeats.get(i));
                    }
                    // 开始进入第二步：填写座位
                    Intent intent = new Intent(context, CheckinTcSeatActivity.class);
                    intent.putExtra("flightList", (Serializable) flightList);
                    intent.putExtra("passangerList", (Serializable) passengerList);
                    intent.putExtra("check_in_step", 1);
                    startActivity(intent);
                }
            } else { // 完成了第二步选座，要开始查询值机
                if (selectedSeats.contains("")) {// 没有选全所有的座位
                    if (selectedSeats.size() > 1) {
                        DialogUtils.showTip(context, getString(R.string.string_checkin_all_check));
                    } else {
                        DialogUtils.showTip(context, getString(R.string.please_choose_seatNum));
                    }
                } else { // 全部选完了
                    // Seats for the last segment are stored the same way before the submission
                    // reads every passenger's `seatNO`.
                    for (int i = 0; i < passengerList.size(); i++) {
                        passengerList.get(i).get(checkInStep).put("seatNO", selectedSeats.get(i));
                    }

                    // 开始请求值机
                    submitSeatCheckIn();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @SuppressWarnings("unchecked")
    private void submitSeatCheckIn() {

        // 创建passagerSeatInfos
        final List<List<Map<String, Object>>> seatInfos = new ArrayList<>();
        final List<Map<String, Object>> checkInfos = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < flightList.size(); i++) {
            Map<String, Object> tmpFlightMap = flightList.get(i);
            // This pairs flight i with the first passenger's record i, so each passenger's inner
            // list is read in the same segment order as `flightList`.
            Map<String, Object> tmpPassengerMap = passengerList.get(0).get(i);
            Map<String, Object> checkF = new HashMap<>();
            checkF.put("cardAirline", StringUtil.valueOf(tmpPassengerMap.get(
                    "cardAirline")));
            checkF.put("tourIndex", StringUtil.valueOf(tmpPassengerMap.get(
                    "tourIndex")));
            checkF.put("cabinType", StringUtil.valueOf(tmpPassengerMap.get(
                    "cabinType")));
            checkF.put("status", StringUtil.valueOf(tmpPassengerMap.get(
                    "status")));
            checkF.put("boardingTime", StringUtil.valueOf(tmpFlightMap.get(
                    "boardingTime")));
            checkF.put("carrFlightNO", StringUtil.valueOf(tmpFlightMap.get(
                    "carrFlightNO")));
            checkF.put("flightNO", StringUtil.valueOf(tmpFlightMap.get(
                    "flightNO")));
            checkF.put("flightDate", StringUtil.valueOf(tmpFlightMap.get(
                    "flightDate")));
            checkF.put("dst", StringUtil.valueOf(tmpFlightMap.get("dst")));
            checkF.put("org", StringUtil.valueOf(tmpFlightMap.get("org")));
            checkF.put("tourFromTime", StringUtil.valueOf(tmpFlightMap.get(
                    "tourFromTime")));
            checkF.put("tourToTime", StringUtil.valueOf(tmpFlightMap.get(
                    "tourToTime")));
            checkF.put("boardingGateNumber", StringUtil.valueOf(tmpFlightMap.get(
                    "boardingGateNumber")));
            // The server field `airlineCode` is filled from the flight's `companyCode`.
            checkF.put("airlineCode", StringUtil.valueOf(tmpFlightMap.get(
                    "companyCode")));
            checkF.put("ediFlag", StringUtil.valueOf(tmpFlightMap.get("ediFlag")));
            checkInfos.add(checkF);
        }
        for (int i = 0; i < passengerList.size(); i++) {
            List<Map<String, Object>> tmpSeatInfoList = new ArrayList<>();
            List<Map<String, Object>> tInfo = passengerList.get(i);
            for (int c = 0; c < tInfo.size(); c++) {
                Map<String, Object> sInfo = tInfo.get(c);
                Map<String, Object> tmpSeatInfo = new HashMap<>();

                // `realTourIndex` and `tourIndex` both carry the record's `tourIndex` unchanged.
                tmpSeatInfo.put("realTourIndex", StringUtil.valueOf(sInfo.get(
                        "tourIndex")));
                tmpSeatInfo
                        .put("tourIndex", StringUtil.valueOf(sInfo.get("tourIndex")));
                // The passenger's position in the group, as a decimal string such as "0" or "1".
                tmpSeatInfo.put("index", String.valueOf(i));
                tmpSeatInfo.put("passengerEnName", StringUtil.valueOf(sInfo.get(
                        "psrName")));
                tmpSeatInfo.put("cardAirline", StringUtil.valueOf(sInfo.get(
                        "cardAirline")));
                // Holds the seat written by `onClick`, or the empty string set when the chart
                // reply asked to continue without seats.
                tmpSeatInfo.put("seatNO", StringUtil.valueOf(sInfo.get("seatNO")));
                tmpSeatInfo.put("cardLevel", StringUtil.valueOf(sInfo.get(
                        "cardLevel")));
                tmpSeatInfo.put("cardID", StringUtil.valueOf(sInfo.get("cardID")));
                tmpSeatInfo.put("speicialSvc", StringUtil.valueOf(sInfo.get(
                        "speicialSvc")));
                tmpSeatInfo.put("tKTNumber", StringUtil.valueOf(sInfo.get(
                        "tKTNumber")));
                tmpSeatInfo.put("cabinType", StringUtil.valueOf(sInfo.get(
                        "cabinType")));
                tmpSeatInfo.put("asrSeat", StringUtil.valueOf(sInfo.get(
                        "asrSeat")));
                tmpSeatInfo.put("hostNum", StringUtil.valueOf(sInfo.get(
                        "hostNum")));

                tmpSeatInfoList.add(tmpSeatInfo);
            }
            seatInfos.add(tmpSeatInfoList);

        }

        // The payload lists above are built on the UI thread and only the network call runs on the
        // worker.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 参数
                ConcurrentHashMap<String, Object> paramsMap = new ConcurrentHashMap<String, Object>();
                paramsMap.put("passagerSeatInfos", seatInfos);
                paramsMap.put("checkFlightInfos", checkInfos);
                paramsMap.put("mobileType", "android");
                // `ediFlag` for the whole request is taken from the second segment.
                paramsMap.put("ediFlag", StringUtil.valueOf(flightList.get(1).get("ediFlag")));
                // `user_id` is sent only when a user is signed in.
                if (UserManager.getInstance().getUser() != null) {
                    paramsMap.put("user_id", UserManager.getInstance().getUser().getUserId());
                }
                // Contact and document fields come from the first passenger's first segment
                // record.
                paramsMap.put("mobileNO", StringUtil.valueOf(passengerList.get(0).get(0).get("mobileNO"))); // 手机号
                paramsMap.put("areaCode", StringUtil.valueOf(passengerList.get(0).get(0).get("areaCode"))); // 地区码
                paramsMap.put("version", "1");
                paramsMap.put("flag", "0");
                paramsMap.put("cardID", StringUtil.valueOf(passengerList.get(0).get(0).get("cardID")));
                // Calls procedure `doConnectCheckIn`. Replies come back as `SUBMIT_WHAT` with the
                // response JSON, or as `FAIL_WHAT`.
                WlRequestHelper.request("ACCheckIn", "doConnectCheckIn", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        seatHandler.obtainMessage(SUBMIT_WHAT,
                                wlResponse.getResponseJSON()
                        ).sendToTarget();
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        seatHandler.obtainMessage(FAIL_WHAT, wlFailResponse).sendToTarget();
                    }
                }, "zh-CN", paramsMap);

            }
        }).start();

    }


    // 显示登机牌
    private void openBoardingPass(Map<String, Object> newBoardPassMap,
                                  String phone) {

        // Copies the boarding pass fields into extras for the boarding pass screen. Each value
        // goes through `StringUtil.valueOf` except `boardStream`, which calls `toString` on the
        // map value directly.
        Map<String, Object> tmp = newBoardPassMap;

        Intent intent = new Intent(context,
                CheckinBoardingpassActivity.class);
        intent.putExtra("flightDate", StringUtil.valueOf(tmp.get(
                "flightDate")));
        intent.putExtra("flightNO", StringUtil.valueOf(tmp.get("flightNO")));
        intent.putExtra("fltNO", StringUtil.valueOf(tmp.get("fltNO")));
        intent.putExtra("org", StringUtil.valueOf(tmp.get("org")));
        intent.putExtra("dst", StringUtil.valueOf(tmp.get("dst")));
        // The source key is `tkTNumber` in this map while the extra is named `tKTNumber`.
        intent.putExtra("tKTNumber", StringUtil.valueOf(tmp.get("tkTNumber")));
        intent.putExtra("cabinType", StringUtil.valueOf(tmp.get("cabinType")));
        intent.putExtra("boardingGateNumber", StringUtil.valueOf(tmp.get(
                "boardingGateNumber")));
        intent.putExtra("boardingTime", StringUtil.valueOf(tmp.get("boardingTime")));
        intent.putExtra("flightTime", StringUtil.valueOf(tmp.get("flightTime")));
        intent.putExtra("boardingNumber", StringUtil.valueOf(tmp.get(
                "boardingNumber")));
        intent.putExtra("psrName", StringUtil.valueOf(tmp.get("psrName")));
        intent.putExtra("seatNO", StringUtil.valueOf(tmp.get("seatNO")));
        intent.putExtra("tourClass", StringUtil.valueOf(tmp.get("tourClass")));
        intent.putExtra("cardNo", StringUtil.valueOf(tmp.get("cardNo")));
        intent.putExtra("level", StringUtil.valueOf(tmp.get("level")));
        intent.putExtra("totalFare", StringUtil.valueOf(tmp.get("totalFare")));
        intent.putExtra("mobileNO", phone);
        // The area code is read from the passenger list rather than from the boarding pass map.
        intent.putExtra("areaCode", StringUtil.valueOf(passengerList
                .get(0).get(0).get("areaCode")));// 地区码

        intent.putExtra("newEbpImgByteStr", StringUtil.valueOf(tmp.get(
                "ebpImgByteStr")));
        intent.putExtra("boardStream", tmp.get("boardStream").toString());
        intent.putExtra("prompt", StringUtil.valueOf(tmp.get("prompt")));
        intent.putExtra("adcCode", StringUtil.valueOf(tmp.get("adcCode")));
        intent.putExtra("cardlevel", StringUtil.valueOf(tmp
                .get("cardlevel")));
        intent.putExtra("carrFlightNO", StringUtil.valueOf(tmp.get(
                "carrFlightNO")));
        intent.putExtra("notSupportMsg", StringUtil.valueOf(tmp.get(
                "notSupportMsg")));
        intent.putExtra("cardAirline", StringUtil.valueOf(tmp.get(
                "cardAirline")));
        intent.putExtra("popup", StringUtil.valueOf(tmp
                .get("popup")));

        // Position 0 and the evaluation dialog flag are fixed for this entry path.
        intent.putExtra("position", 0);
        intent.putExtra("showDialogEvaluate", true);
        // Terminal and EDI state come from the second segment. An `ediFlag` of "true" there sets
        // both `hideChangeSeat` and `hideCancelIn`.
        intent.putExtra("fromTerminal", StringUtil.valueOf(flightList
                .get(1).get("fromTerminal")));
        intent.putExtra("hideChangeSeat", "true".equals(StringUtil.valueOf(
                flightList.get(1).get("ediFlag"))));
        intent.putExtra("hideCancelIn", "true".equals(StringUtil.valueOf(
                flightList.get(1).get("ediFlag"))));
        intent.putExtra("if_addwallet", StringUtil.valueOf(tmp.get(
                "if_addwallet")));
        startActivity(intent);
    }


    /**
     * `ifPlaneType` "Y" selects the two-deck `FlightSeatView` layout, and any other value uses the
     * older `SeatView` built from deck maps.
     */
    private void handleSeatResponse(JSONObject respondJson) {
        String ifTwoDeck = respondJson.optString("ifPlaneType");
        String code = respondJson.optString("code"), msg = respondJson
                .optString("msg");
        if (AppConstants.SUCCESS_CODE.equals(code)) {
            // `seatList` holds the main or upper deck and `seatListDown` the lower deck; the older
            // path only reads `seatList`.
            List<Map<String, Object>> upperDeckList = JsonUtils.parseList(respondJson
                    .optString("seatList"));
            List<Map<String, Object>> lowerDeckList = JsonUtils.parseList(respondJson
                    .optString("seatListDown"));

            if ("Y".equals(ifTwoDeck)) {
                ((ViewStub) findViewById(R.id.viewstub_seat_new)).inflate();
                upperSeatView = new FlightSeatView(this, upperDeckList, seatSelections, true);
                LinearLayout parentView = findViewById(R.id.view_parent);
                parentView.addView(upperSeatView);
                // On a pick, the current passenger index comes from the upper view. The size check
                // ensures that index exists in both lists before the seat and the button label are
                // updated, and the lower deck view is then redrawn.
                upperSeatView.setSeatChangeListener(new FlightSeatView.FlightSeatChangeListener() {

                    @Override
                    public void onSeatChanged(List<String> newSelections) {
                        int indexPerson = upperSeatView.getIndexCurrentPerson();
                        if (newSelections.size() == selectedSeats.size()) {
                            String selectedSeat = newSelections.get(indexPerson);
                            selectedSeats.set(indexPerson, selectedSeat);
                            personButtons[indexPerson].setText(StringUtil.valueOf(passengerList.get(indexPerson).get(checkInStep).get("psrName"))
                                    + " " + selectedSeat);
                        }

                        if (lowerSeatView != null) {
                            lowerSeatView.refresh();
                        }
                        updateBottomVisibility(newSelections);
                    }
                });
                // Global layout fires on every layout pass. `upperAutoScroll` limits the scroll
                // animation to one run until the deck is shown again.
                upperSeatView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                scrollToUpperSeat();
                            }
                        });
                // A lower deck view is built only when `seatListDown` has entries. It starts
                // hidden, and the deck switch is shown only in this case.
                if (lowerDeckList != null && lowerDeckList.size() > 0) {
                    lowerSeatView = new FlightSeatView(this, lowerDeckList, seatSelections, true);
                    lowerSeatView.setVisibility(View.GONE);
                    parentView.addView(lowerSeatView);
                    lowerSeatView.setSeatChangeListener(new FlightSeatView.FlightSeatChangeListener() {

                        @Override
                        public void onSeatChanged(List<String> newSelections) {

                            // The person index is still read from the upper view;
                            // `onCheckedChanged` sets the same index on both deck views.
                            int indexPerson = upperSeatView.getIndexCurrentPerson();
                            if (newSelections.size() == selectedSeats.size()) {
                                String selectedSeat = newSelections.get(indexPerson);
                                selectedSeats.set(indexPerson, selectedSeat);
                                personButtons[indexPerson].setText(StringUtil.valueOf(passengerList.get(indexPerson).get(checkInStep).get("psrName"))
                                        + " " + selectedSeat);
                            }
                            if (upperSeatView != null) {
                                upperSeatView.refresh();
                            }
                            updateBottomVisibility(newSelections);
                        }
                    });
                    lowerSeatView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    scrollToLowerSeat();
                                }
                            });
                    upperLowerGroup.setVisibility(View.VISIBLE);
                }

            } else {
                // 先把**登机中** 那一坨放出来
                findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);

                // With two or more entries, an entry whose `tourClass` contains "U" becomes the
                // upper deck and any other becomes the lower, and later entries overwrite earlier
                // ones. For example, "UF" then "Y" gives upper = first and lower = second.
                if (upperDeckList != null && upperDeckList.size() >= 2) {
                    for (Map<String, Object> deckInfo : upperDeckList) {
                        String tourClass = StringUtil.valueOf(deckInfo
                                .get("tourClass"));
                        String planeType = StringUtil.valueOf(deckInfo
                                .get("planeType"));
                        // 飞机的型号
                        String flightModel = StringUtil.valueOf(checkInStep == 0 ? flightList
                                .get(checkInStep).get("flightModel") : flightList
                                .get(checkInStep).get("flightModel"));
                        flightModel = flightModel.replaceAll("--", "");
                        if (StringUtils.isEmpty(flightModel)) {
                            TextView textView = findViewById(R.id.tv_flight_number_type);
                            textView.setText(
                                    Html.fromHtml(String.format(getString(R.string.string_flight_num_type),
                                            StringUtil.valueOf(flightList.get(checkInStep).get("flightNO")),
                                            planeType)));
                        }
                        if (tourClass.contains("U")) {
                            upperDeckSeatMap = deckInfo;
                        } else {
                            lowerDeckSeatMap = deckInfo;
                        }
                    }
                    ((ViewStub) findViewById(R.id.viewstub_seat_old)).inflate();
                    showSelectedDeck();
                    upperLowerGroup.setVisibility(View.VISIBLE);
                } else if (upperDeckList != null && upperDeckList.size() >= 1) {
                    lowerDeckSeatMap = upperDeckList.get(0);
                    RadioButton radioButton = findViewById(R.id.rb_lower);
                    radioButton.setChecked(true);
                    ((ViewStub) findViewById(R.id.viewstub_seat_old)).inflate();
                    showSelectedDeck();
                }
                // The plane type comes from the lower deck map, or is empty when none was set, as
                // when `seatList` is empty.
                String planeType = lowerDeckSeatMap == null ? "" : StringUtil.valueOf(lowerDeckSeatMap
                        .get("planeType"));
                // 飞机的型号
                String flightModel = StringUtil.valueOf(
                        flightList.get(checkInStep).get("flightModel"));
                flightModel = flightModel.replaceAll("--", "");
                if (StringUtils.isEmpty(flightModel)) {
                    TextView textView = findViewById(R.id.tv_flight_number_type);
                    textView.setText(Html.fromHtml(String.format(getString(R.string.string_flight_num_type),
                            StringUtil.valueOf(flightList.get(checkInStep).get("flightNO")),
                            planeType)));
                }
            }
        } else if ("02010111".equals(code)) {
            DialogUtils.showConfirmDialog(context, "", msg,
                    getString(R.string.continue_to_deal), getString(R.string
                            .cancel), false, new DialogUtils.DialogCallback2() {
                        @Override
                        public void onConfirm() {
                            for (int i = 0; i < passengerList.size(); i++) {
                                passengerList.get(i).get(checkInStep).put("seatNO", "");
                                passengerList.get(i).get(checkInStep).put("asrSeat", "");
                            }
                            if (checkInStep == 0) {
                                Intent intent = new Intent(context, CheckinTcSeatActivity.class);
                                intent.putExtra("flightList", (Serializable) flightList);
                                intent.putExtra("passangerList", (Serializable) passengerList);
                                intent.putExtra("check_in_step", 1);
                                startActivity(intent);
                            } else {
                                submitSeatCheckIn();
                            }
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
        } else {
            // Every other code shows the server message as it is.
            DialogUtils.showTip(context, msg);
        }
    }

    /**
     * 更新底部**  登机中的文字
     */
    private void updateBottomVisibility(List<String> newSelections) {
        // Shows the bottom bar as soon as any entry is non-empty; an empty or all-empty list hides
        // it.
        boolean seatChoosed = false;
        for (int i = 0; i < newSelections.size(); i++) {
            String seatNo = newSelections.get(i);
            if (!StringUtils.isEmpty(seatNo)) {
                seatChoosed = true;
                break;
            }
        }
        if (seatChoosed) {
            findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        }
    }

    //飞机座位图滚动
    private void scrollToUpperSeat() {
        // Runs only while the upper view is visible. A position of 0 waits 300 ms on `seatHandler`
        // before trying again, and any other position animates at once.
        if (upperSeatView.getVisibility() == View.VISIBLE) {
            if (upperSeatView.getFirstSelectSeatPosition() == 0) {
                seatHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        animateUpperScroll();
                    }
                }, 300);
            } else {
                animateUpperScroll();
            }
        }
    }

    /**
     * Mirrors `scrollToUpperSeat` for the lower deck view.
     */
    private void scrollToLowerSeat() {
        if (lowerSeatView.getVisibility() == View.VISIBLE) {
            if (lowerSeatView.getFirstSelectSeatPosition() == 0) {
                seatHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        animateLowerScroll();
                    }
                }, 300);
            } else {
                animateLowerScroll();
            }
        }
    }

    private void animateUpperScroll() {
        // Reads the first selected seat's vertical position. A single-value `ofFloat` animates
        // from 0 to `h`, so with h = 1200 the scroll view moves from y 0 to 1200 over 1000 ms,
        // slowing down near the end.
        float h = upperSeatView.getFirstSelectSeatPosition();
        if (0 != h && upperAutoScroll) {
            // The flag is cleared before the animation starts, so later layout passes do not start
            // a second one.
            upperAutoScroll = false;
            final NestedScrollView scrollView = findViewById(R.id.scroll_view);

            ValueAnimator valueAnimatorUp = ValueAnimator.ofFloat(h);
            valueAnimatorUp.setInterpolator(new DecelerateInterpolator());
            valueAnimatorUp.setDuration(1000);
            valueAnimatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = Float.parseFloat(animation.getAnimatedValue().toString());
                    scrollView.scrollTo(0, (int) currentValue);
                }
            });
            valueAnimatorUp.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    upperAutoScroll = false;
                }
            });
            valueAnimatorUp.start();
        } else if (0 == h) {
            upperAutoScroll = false;
        }
    }

    private void animateLowerScroll() {
        // Same animation as the upper deck, but `lowerAutoScroll` is cleared only in
        // `onAnimationEnd`, and a position of 0 leaves it set.
        float h = lowerSeatView.getFirstSelectSeatPosition();
        if (0 != h && lowerAutoScroll) {
            final NestedScrollView scrollView = findViewById(R.id.scroll_view);
            ValueAnimator valueAnimatorUp = ValueAnimator.ofFloat(h);
            valueAnimatorUp.setInterpolator(new DecelerateInterpolator());
            valueAnimatorUp.setDuration(1000);
            valueAnimatorUp.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float currentValue = Float.parseFloat(
                                    animation.getAnimatedValue().toString());
                            scrollView.scrollTo(0, (int) currentValue);
                        }
                    });
            valueAnimatorUp.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            lowerAutoScroll = false;
                        }
                    });
            valueAnimatorUp.start();
        }
    }

    /**
     * Picks the deck map from the checked deck button and builds a chart from its `cols` string
     * and `rows` list. Any exception, such as a null map, is swallowed and leaves the chart area
     * empty.
     */
    private void showSelectedDeck() {
        Map<String, Object> deckMap;
        // 显示上舱
        if (R.id.rb_upper == (upperLowerGroup.getCheckedRadioButtonId())) {
            deckMap = upperDeckSeatMap;
        } else {
            deckMap = lowerDeckSeatMap;
        }
        try {
            String cols = StringUtil.valueOf(deckMap.get("cols"));
            List<Map<String, Object>> deckSeatMap = (List<Map<String, Object>>) deckMap
                    .get("rows");

            // 根据舱位行列信息生成舱位图布局
            createSeatView(cols, deckSeatMap);

        } catch (Exception e) {
        }
    }

    /**
     * 根据舱位行列信息生成舱位图布局
     *
     * @param cols    舱位图的列数
     * @param seatMap 座位的分布
     */
    private void createSeatView(String cols,
                                List<Map<String, Object>> seatMap) {
        View hsvTop = findViewById(R.id.hsv_top);
        View hsvBottom = findViewById(R.id.hsv_bottom);
        LinearLayout llTop = findViewById(R.id.ll_seat_view_top);
        LinearLayout llBottom = findViewById(R.id.ll_seat_view_bottom);
        // A `cols` string longer than 10 characters goes into the bottom container, anything else
        // into the top one. For example, "ABCDEFGHJK" (10 characters) goes to the top, and 11
        // characters go to the bottom.
        if (cols.length() > 10) {
            hsvTop.setVisibility(View.GONE);
            hsvBottom.setVisibility(View.VISIBLE);
            llBottom.removeAllViews();
            seatView = new SeatView(this, cols, seatMap, seatSelections);
            llBottom.addView(seatView);
        } else {
            hsvBottom.setVisibility(View.GONE);
            hsvTop.setVisibility(View.VISIBLE);
            llTop.removeAllViews();
            seatView = new SeatView(this, cols, seatMap, seatSelections);
            llTop.addView(seatView);
        }
        // Picks in this view arrive in `onSelectionChanged`.
        seatView.setSeatChangeListener(this);
    }

    /**
     * 座位选择变化的回调
     *
     * @param newSelections 当前新的选择
     */
    @Override
    public void onSelectionChanged(List<String> newSelections) {
        // Takes the view's own list as the working selection, then relabels each passenger button
        // from its index.
        selectedSeats = newSelections;
        for (int i = 0; i < newSelections.size(); i++) {
            personButtons[i].setText(StringUtil.valueOf(passengerList.get(i).get(checkInStep).get("psrName"))
                    + " " + newSelections.get(i));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only changes made by a press are handled, so `setChecked` calls made in code, like the
        // one in `handleSeatResponse`, return here.
        if (!group.findViewById(checkedId).isPressed()) {
            return;
        }
        switch (group.getId()) {

            // Maps the pressed button to a passenger index. The default branch covers
            // `rb_person0`.
            case R.id.rg_person_row: {// 选择了人员
                int curPerson;
                switch (checkedId) {
                    case R.id.rb_person1:
                        curPerson = 1;
                        break;
                    case R.id.rb_person2:
                        curPerson = 2;
                        break;
                    case R.id.rb_person3:
                        curPerson = 3;
                        break;
                    default:
                        curPerson = 0;
                        break;
                }
                // The older chart takes precedence. Otherwise every deck view that exists gets the
                // same index, which keeps both deck listeners in step.
                if (seatView != null) {
                    seatView.setCurPerson(curPerson);
                } else if (upperSeatView != null || lowerSeatView != null) {
                    if (upperSeatView != null) {
                        upperSeatView.setIndexCurrentPerson(curPerson);
                    }
                    if (lowerSeatView != null) {
                        lowerSeatView.setIndexCurrentPerson(curPerson);
                    }
                }
            }
            break;

            // For the two-deck layout, the switch toggles visibility and re-arms auto-scroll for
            // the deck being shown; the next layout pass then scrolls to its selected seat.
            case R.id.rg_upper_lower: {
                // 上下舱间切换
                if (upperSeatView != null) {
                    if (R.id.rb_upper == checkedId) {
                        upperAutoScroll = true;
                        upperSeatView.setVisibility(View.VISIBLE);
                        lowerSeatView.setVisibility(View.GONE);
                    } else {
                        lowerAutoScroll = true;
                        upperSeatView.setVisibility(View.GONE);
                        lowerSeatView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For the older chart, the single `seatView` is reloaded with the other deck's
                    // data. If reading the map throws, `cols` stays empty and the view is placed
                    // in the top container.
                    Map<String, Object> deckMap;
                    // 显示上下舱
                    if (R.id.rb_upper == checkedId) {
                        deckMap = upperDeckSeatMap;
                    } else {
                        deckMap = lowerDeckSeatMap;
                    }
                    String cols = "";
                    try {
                        cols = StringUtil.valueOf(deckMap.get("cols"));
                        @SuppressWarnings("unchecked")
                        List<Map<String, Object>> deckSeatMap = (List<Map<String, Object>>) deckMap
                                .get("rows");
                        seatView.loadSeats(cols, deckSeatMap);
                    } catch (Exception e) {
                    }
                    View hsvTop = findViewById(R.id.hsv_top);
                    View hsvBottom = findViewById(R.id.hsv_bottom);
                    LinearLayout llTop = findViewById(R.id.ll_seat_view_top);
                    LinearLayout llBottom = findViewById(R.id.ll_seat_view_bottom);
                    // The same 10-character rule as `createSeatView` moves the reused view into
                    // the matching container before it is redrawn.
                    if (cols.length() > 10) {
                        hsvTop.setVisibility(View.GONE);
                        hsvBottom.setVisibility(View.VISIBLE);
                        llBottom.removeAllViews();
                        llBottom.addView(seatView);
                    } else {
                        hsvBottom.setVisibility(View.GONE);
                        hsvTop.setVisibility(View.VISIBLE);
                        llTop.removeAllViews();
                        llTop.addView(seatView);
                    }
                    seatView.invalidate();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * NBS活动开始
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before `super.onCreate`, so the base class setup falls inside the traced
        // creation.
        NBSTraceEngine.startTracing(this.getClass()
                .getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * NBS活动ReStart
     */
    @Override
    protected void onRestart() {
        // Restart timing brackets the framework call, with begin before and end after `super`.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass()
                .getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    /**
     * NBS活动Resume
     */
    @Override
    protected void onResume() {
        // Resume timing brackets `super.onResume` in the same way.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * NBS活动Start
     */
    @Override
    protected void onStart() {
        // Reports the start to the application state monitor before the framework call, and ends
        // start timing after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * NBS活动Stop
     */
    @Override
    protected void onStop() {
        // Reports the stop to the application state monitor before the framework stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
