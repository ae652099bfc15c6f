/*
 * Shows the trips passed in the launching intent as a list. When a row is tapped, it asks the
 * server on a background thread to book or look up the service type given by the intent's
 * "serviceType" extra. The network callbacks never touch views; they post messages to the
 * main-thread handler. The handler hides the loading indicator and then shows an error, asks for a
 * birthday and resends, asks the user to confirm a server notice, or routes to a booking or
 * order-detail screen. Query fields and display fields travel together in one detail map that the
 * request merges before posting, so every routing branch reads flight data from that map. For
 * service type "4" a seat-rules dialog appears once the list is set up, and cancelling it closes
 * the screen.
 */
package com.neu.airchina.servicemanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.SpecialFoodApplyModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.orderservice.HotelOrderDetailActivity;
import com.neu.airchina.orderservice.OrderDetailActivity;
import com.neu.airchina.orderservice.PackageOrderDetailActivity;
import com.neu.airchina.orderservice.QuaviZoActivity;
import com.neu.airchina.orderservice.TwoMealsActivity;
import com.neu.airchina.servicemanage.payseat.SeatOrderChooseActivity;
import com.neu.airchina.servicemanage.dravofen.BookDravofenApplyActivity;
import com.neu.airchina.servicemanage.dravofen.DravofenDetailsActivity;
import com.neu.airchina.serviceorder.baby.BabyPlanOrderDetailsActivity;
import com.neu.airchina.serviceorder.baby.BabyPlanServiceOrderActivity;
import com.neu.airchina.serviceorder.specialfood.SpecialFoodApplyActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The service type chosen on the previous screen is read from the "serviceType" extra each time it
 * is needed. It decides both the request's REGISTER_TYPE and which screen a successful result
 * opens. The "certtype" and "certid" extras are copied onto the tapped row before booking starts.
 */
@NBSInstrumented
public class ServiceQueryResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes for the handler. MSG_ERROR carries a text in obj and MSG_RESULT carries the
     * merged detail map in obj. The other two carry their data in the message Bundle instead,
     * under "qryMap", "detailMapInfo" and "msg".
     */
    private static final int MSG_ERROR = 2;
    private static final int MSG_RESULT = 3;
    private static final int MSG_BIRTHDAY_PROMPT = 6;
    private static final int MSG_SERVER_NOTICE = 7;

    /**
     * Each response's value is stored in that response's detail map under "ifContinue", so the
     * result handling reads the value from that same response. Only "0" selects the package detail page
     * in openPackageOrder; any other value, including empty, opens the package list.
     */
    private String ifContinue;

    public NBSTraceUnit nbsTraceUnit;

    /**
     * 处理线程返回结果
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                    // Hides the loading indicator for every message, so each branch below starts
                    // with it gone. The birthday branch shows it again only once a date is picked.
                    hideLoading();
            switch (msg.what) {
                case MSG_ERROR:// 结果失败提示
                    String strMsg = (String) msg.obj;
                    String showMsg = strMsg;
                    // A null or empty server text falls back to the generic busy message, so
                    // neither the dialog nor the tracked error shows a blank text.
                    if (StringUtils.isEmpty(strMsg)) {
                        showMsg = getString(R.string.tip_error_server_busy);
                    }
                    EventTracker.trackError(context, "011004M", showMsg);
                    DialogUtils.showMessage(context, showMsg);
                    break;
                case MSG_RESULT:// 查询结果
                    EventTracker.trackEvent(context, "011004M");
                    // The map holds the query fields from qryMap, the display fields set in
                    // startServiceBooking, "serviceList" and "ifContinue", all merged by
                    // sendBookRequest before posting.
                    Map<String, Object> detailMap = (Map<String, Object>) msg.obj;

                    List<Map<String, Object>> serviceList = (List<Map<String, Object>>) detailMap.get("serviceList");
                    String serviceType = getIntent().getStringExtra("serviceType");
                    // Reads the first entry's name, or an empty name when the list is empty. Some
                    // branches below use this first entry's name rather than the name on the
                    // matching entry.
                    String passengerName = serviceList.isEmpty() ? ""
                            : StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME"));
                    // Dispatch by service type. Types 4, 14 and 15 delegate to helper methods and
                    // types 16 and 17 do nothing. Types 5, 6, 7, 8, 20, 21 and 24 each search
                    // serviceList for the first entry whose REGISTER_TYPE equals the type. Any
                    // other type opens no screen.
                    if ("4".equals(serviceType)) {
                        EventTracker.trackEvent(context, "208003I");
                        openSeatOrderChoose(detailMap, serviceList);
                    } else if ("14".equals(serviceType)) {
                        openPackageOrder(detailMap, serviceList);
                    } else if ("17".equals(serviceType) || "16".equals(serviceType)) {
                        // 无需处理
                    } else if ("6".equals(serviceType)) {
                        // Types 6, 5, 8 and 7 share one pattern. An empty register number, or
                        // "--", means nothing is registered yet, so the booking screen opens. Any
                        // other value opens an order detail screen with that number as "orderNo"
                        // and a per-type "orderStyle". If no entry matches, registerNo stays empty
                        // and the booking screen opens.
                        Bundle bundle = buildFlightBundle(detailMap, passengerName);
                        String registerNo = "";
                        for (int j = 0; j < serviceList.size(); j++) {
                            Map<String, Object> serviceMap = serviceList.get(j);
                            if (StringUtil.valueOf(serviceMap.get("REGISTER_TYPE")).equals("6")) {
                                registerNo = StringUtil.valueOf(serviceMap.get("REGISTER_NUMBER"));
                                break;
                            }
                        }

                        // Example for type 6: a matching entry with REGISTER_NUMBER "--" opens
                        // CarTransportActivity with the flight bundle. A number such as "R1" opens
                        // OrderDetailActivity with orderNo "R1" and orderStyle "carQry".
                        if (StringUtils.isEmpty(registerNo) || "--".equals(registerNo)) {
                            Intent intent2 = new Intent(context, CarTransportActivity.class);
                            intent2.putExtras(bundle);
                            startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(context, OrderDetailActivity.class);
                            bundle.putString("orderNo", registerNo);
                            intent2.putExtras(bundle);
                            intent2.putExtra("orderStyle", "carQry");
                            startActivity(intent2);
                        }
                    } else if ("5".equals(serviceType)) {
                        Bundle bundle = buildFlightBundle(detailMap, passengerName);
                        String registerNo = "";
                        for (int j = 0; j < serviceList.size(); j++) {
                            Map<String, Object> serviceMap = serviceList.get(j);
                            if (StringUtil.valueOf(serviceMap.get("REGISTER_TYPE")).equals("5")) {
                                registerNo = StringUtil.valueOf(serviceMap.get("REGISTER_NUMBER"));
                                break;
                            }
                        }

                        if (StringUtils.isEmpty(registerNo) || "--".equals(registerNo)) {
                            Intent intent2 = new Intent(context, TwoMealsActivity.class);
                            // The meal booking screen also gets the departure airport under
                            // "orgCity", copied from the "departure_airport" value that
                            // buildFlightBundle set.
                            bundle.putString("orgCity", StringUtil.valueOf(bundle.get("departure_airport")));
                            intent2.putExtras(bundle);
                            startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(context, OrderDetailActivity.class);
                            bundle.putString("orderNo", registerNo);
                            intent2.putExtras(bundle);
                            intent2.putExtra("orderStyle", "twoMealsQry");
                            startActivity(intent2);
                        }

                    } else if ("15".equals(serviceType)) {
                        // Type 15 has its own branching, including a partner dialog and two
                        // parameter builders, so it is handled in handleTransportResult.
                        handleTransportResult(detailMap, serviceList);
                    } else if ("8".equals(serviceType)) {
                        Bundle bundle = buildFlightBundle(detailMap, passengerName);
                        String registerNo = "";
                        for (int j = 0; j < serviceList.size(); j++) {
                            Map<String, Object> serviceMap = serviceList.get(j);
                            if (StringUtil.valueOf(serviceMap.get("REGISTER_TYPE")).equals("8")) {
                                // 获取登记号
                                registerNo = StringUtil.valueOf(serviceMap.get("REGISTER_NUMBER"));
                                break;
                            }
                        }
                        if (StringUtils.isEmpty(registerNo) || "--".equals(registerNo)) {
                            Intent intent2 = new Intent(context, TransitLoungeActivity.class);
                            intent2.putExtras(bundle);
                            startActivity(intent2);
                        } else {
                            // Same rule as types 6 and 5, with "loungeQry" as the order style.
                            Intent intent2 = new Intent(context, OrderDetailActivity.class);
                            bundle.putString("orderNo", registerNo);
                            intent2.putExtras(bundle);
                            intent2.putExtra("orderStyle", "loungeQry");
                            startActivity(intent2);
                        }
                    } else if ("7".equals(serviceType)) {
                        Bundle bundle = buildFlightBundle(detailMap, passengerName);
                        String registerNo = "";
                        for (int j = 0; j < serviceList.size(); j++) {
                            Map<String, Object> serviceMap = serviceList.get(j);
                            if (StringUtil.valueOf(serviceMap.get("REGISTER_TYPE")).equals("7")) {
                                registerNo = StringUtil.valueOf(serviceMap.get("REGISTER_NUMBER"));
                                break;
                            }
                        }

                        if (StringUtils.isEmpty(registerNo) || "--".equals(registerNo)) {
                            Intent intent2 = new Intent(context, QuaviZoActivity.class);
                            intent2.putExtras(bundle);
                            startActivity(intent2);
                        } else {
                            // For an existing registration, type 7 opens HotelOrderDetailActivity
                            // rather than OrderDetailActivity, with orderStyle "hotelQry".
                            Intent intent2 = new Intent(context, HotelOrderDetailActivity.class);
                            bundle.putString("orderNo", registerNo);
                            intent2.putExtras(bundle);
                            intent2.putExtra("orderStyle", "hotelQry");
                            startActivity(intent2);
                        }

                    } else if ("20".equals(serviceType)) {
                        // Type 20 takes the name and seat class from the matching entry itself,
                        // not from the first entry. It passes them to openBabyPlanOrder when
                        // nothing is registered yet. An existing registration opens the detail
                        // page keyed only by "regist_num".
                        String registerNo = "";
                        String babyName = "";
                        String seat_class = "";
                        for (int j = 0; j < serviceList.size(); j++) {
                            Map<String, Object> serviceMap = serviceList.get(j);
                            if (StringUtil.valueOf(serviceMap.get("REGISTER_TYPE")).equals("20")) {
                                registerNo = StringUtil.valueOf(serviceMap.get("REGISTER_NUMBER"));
                                babyName = StringUtil.valueOf(serviceMap.get("PASSENGER_NAME"));
                                seat_class = StringUtil.valueOf(serviceMap.get("SEAT_CLASS"));
                                break;
                            }
                        }
                        if (StringUtils.isEmpty(registerNo) || "--".equals(registerNo)) {
                            openBabyPlanOrder(detailMap, babyName, seat_class);
                        } else {
                            startActivity(new Intent(context, BabyPlanOrderDetailsActivity.class).putExtra(
                                    "regist_num", registerNo));
                        }
                    } else if ("21".equals(serviceType)) {
                        // Type 21 collects the matching entry's passenger details into locals.
                        // They stay empty when no entry matches, and the booking screen then
                        // receives empty strings for them.
                        String registerNo = "";
                        String passengerName1 = "";
                        String sex = "";
                        String departureDate = "";
                        String travelAge = "";
                        String birthday = "";
                        String couponNumber = "";
                        String channel = "";
                        String pnr = "";
                        String seat_class = "";
                        String ifsupportzybs = "";
                        // Read from the top-level detail map, not from a service entry, and passed
                        // on only in the booking case.
                        String isystemdate = StringUtil.valueOf(detailMap.get("IORSYSTEMDATE"));

                        for (int j = 0; j < serviceList.size(); j++) {
                            Map<String, Object> serviceMap = serviceList.get(j);
                            if (StringUtil.valueOf(serviceMap.get("REGISTER_TYPE")).equals("21")) {
                                registerNo = StringUtil.valueOf(serviceMap.get("REGISTER_NUMBER"));
                                passengerName1 = StringUtil.valueOf(serviceMap.get("PASSENGER_NAME"));
                                sex = StringUtil.valueOf(serviceMap.get("GENDER"));
                                departureDate = StringUtil.valueOf(serviceMap.get("DEPARTURE_DATE"));
                                travelAge = StringUtil.valueOf(serviceMap.get("TRAVEL_AGE"));
                                birthday = StringUtil.valueOf(serviceMap.get("BIRTHDAY"));
                                couponNumber = StringUtil.valueOf(serviceMap.get("COUPON_NUMBER"));
                                channel = StringUtil.valueOf(serviceMap.get("CHANNEL"));
                                pnr = StringUtil.valueOf(serviceMap.get("PNR"));
                                seat_class = StringUtil.valueOf(serviceMap.get("SEAT_CLASS"));
                                ifsupportzybs = StringUtil.valueOf(serviceMap.get("IFSUPPORTZYBS"));
                                break;
                            }
                        }
                        if (StringUtils.isEmpty(registerNo) || "--".equals(registerNo)) {
                            // This bundle uses the matching entry's passenger name, unlike types 5
                            // to 8, which use the first entry's name.
                            Bundle bundle = buildFlightBundle(detailMap, passengerName1);
                            bundle.putString("iorsystemdate", isystemdate);
                            bundle.putString("sex", sex);
                            bundle.putString("birthday", birthday);
                            bundle.putString("travelAge", travelAge);
                            bundle.putString("departureDate", departureDate);
                            bundle.putString("couponNumber", couponNumber);
                            bundle.putString("channel", channel);
                            bundle.putString("pnr", pnr);
                            bundle.putString("seat_class", seat_class);
                            bundle.putString("ifSupportzybs", ifsupportzybs);
                            // Booking goes through the target's own static start method rather
                            // than an intent built here; an existing registration only needs
                            // "registNo".
                            BookDravofenApplyActivity.start(ServiceQueryResultActivity.this, bundle);
                        } else {
                            Intent intent2 = new Intent(context, DravofenDetailsActivity.class);
                            intent2.putExtra("registNo", registerNo);
                            startActivity(intent2);
                        }

                    } else if ("24".equals(serviceType)) {
                        // Type 24 always opens the special-food screen, with no register-number
                        // check. When no entry matches, the name, class and type stay empty and
                        // avMealList stays empty.
                        String passengerName1 = "";
                        String seat_class = "";
                        String passengerType = "";
                        List<Map<String, Object>> avMealList = new ArrayList<>();
                        for (int j = 0; j < serviceList.size(); j++) {
                            Map<String, Object> serviceMap = serviceList.get(j);
                            if (StringUtil.valueOf(serviceMap.get("REGISTER_TYPE")).equals("24")) {
                                passengerName1 = StringUtil.valueOf(serviceMap.get("PASSENGER_NAME"));
                                seat_class = StringUtil.valueOf(serviceMap.get("SEAT_CLASS"));
                                passengerType = StringUtil.valueOf(serviceMap.get("PASSENGERTYPE"));
                                avMealList.addAll((List<Map<String, Object>>) serviceMap.get("AVMEALLIST"));
                                break;
                            }
                        }
                        // Builds a one-element list holding one model with one passenger. The
                        // model's flight fields are filled from the detail map and its carrier
                        // code is left empty.
                        Intent specialFoodIntent = new Intent(context, SpecialFoodApplyActivity.class);
                        List<SpecialFoodApplyModel> specialFoodApplys = new ArrayList<>();
                        SpecialFoodApplyModel specialFoodApply = new SpecialFoodApplyModel();
                        List<SpecialFoodApplyModel.PassengerBean> passengers = new ArrayList<>();
                        SpecialFoodApplyModel.PassengerBean passenger = new SpecialFoodApplyModel.PassengerBean();
                        passenger.setPassenger_name(passengerName1);
                        passenger.setPassengerType(passengerType);
                        specialFoodApply.setInternational_flag(StringUtil.valueOf(detailMap.get("IS_INTER")));
                        specialFoodApply.setDeparture_airport(StringUtil.valueOf(detailMap.get("DEPARTURE_AIRPORT")));
                        specialFoodApply.setArrival_airport(StringUtil.valueOf(detailMap.get("ARRIVAL_AIRPORT")));
                        specialFoodApply.setSeat_class(seat_class);
                        specialFoodApply.setFlight_no(StringUtil.valueOf(detailMap.get("FLIGHT_NO")));
                        specialFoodApply.setCarrier_code("");
                        specialFoodApply.setAvMealList(avMealList);
                        specialFoodApply.setDeparture_date(StringUtil.valueOf(detailMap.get("DEPARTUREDATE")));
                        specialFoodApply.setDeparture_time(StringUtil.valueOf(detailMap.get("DEPARTURETIME")));
                        specialFoodApply.setArrival_date(StringUtil.valueOf(detailMap.get("AIRPORTDATE")));
                        specialFoodApply.setArrival_time(StringUtil.valueOf(detailMap.get("AIRPORTTIME")));
                        specialFoodApply.setOrg_terminal(StringUtil.valueOf(detailMap.get("DEPARTURETERMINAL")));
                        specialFoodApply.setDst_terminal(StringUtil.valueOf(detailMap.get("ARRIVALTERMINAL")));
                        specialFoodApply.setTicket_no(StringUtil.valueOf(detailMap.get("TICKET_NO")));
                        passengers.add(passenger);
                        specialFoodApply.setPassenger(passengers);
                        specialFoodApplys.add(specialFoodApply);
                        // ArrayList is Serializable, so the cast succeeds; putting it into the
                        // intent also needs every element it holds to be serializable.
                        specialFoodIntent.putExtra("list", (Serializable) specialFoodApplys);
                        startActivity(specialFoodIntent);
                    }
                    break;
                // Sent when the server answers code "00001225". The user must pick a birthday, and
                // the pick resends the same query with a "BIRTHDAY" field added.
                case MSG_BIRTHDAY_PROMPT:
                    Bundle bundle = msg.getData();
                    final Map<String, Object> qryMap = (Map<String, Object>) bundle.getSerializable("qryMap");
                    final Map<String, Object> detailMapInfo = (Map<String, Object>) bundle
                            .getSerializable("detailMapInfo");
                    String birthtip = getString(R.string.mi_birthday);
                    // The allowed birthday range is derived from qryMap's "DEPART_DATE". Example:
                    // a departure on day D of year Y gives maxDate on day D of year Y−5. Going
                    // back thirteen more years and forward one day then gives minDate on day D+1
                    // of year Y−18.
                    Date departDate = DateUtils.parseDate(StringUtil.valueOf(qryMap.get("DEPART_DATE")));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(departDate);
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 5);
                    String maxDate = DateUtils.formatDate(calendar.getTime());
                    // 最小日期：再往前推13年并加一天
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 12 - 1);
                    // Calendar is lenient by default, so adding one to the last day of a month
                    // rolls into the first day of the next month rather than failing.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    String minDate = DateUtils.formatDate(calendar.getTime());

                    DatePickerDialog2 dialog = new DatePickerDialog2(context);
                    dialog.setTitleText(birthtip);
                    // The picker opens on the earliest allowed date. The range is applied only
                    // when both bounds formatted to non-empty text.
                    dialog.setInitDate(minDate);
                    if (!StringUtils.isEmpty(minDate) && !StringUtils.isEmpty(maxDate)) {
                        dialog.setMaxDate(maxDate);
                        dialog.setMinDate(minDate);
                    }
                    dialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String resultDate, int index) {
                            // Shows loading again because the handler hid it. The new request's
                            // reply arrives as a fresh message and hides it once more.
                            showLoading();
                            // Copies qryMap into a new HashMap, so the query map from the bundle
                            // gains no BIRTHDAY key. The copy goes out with the same detail map,
                            // which the success path then fills.
                            Map<String, Object> confirmMap = new HashMap<String, Object>();
                            confirmMap.putAll(qryMap);
                            confirmMap.put("BIRTHDAY", resultDate);
                            sendBookRequest(confirmMap, detailMapInfo);
                        }
                    });
                    // The dialog is anchored on the trip list view, which exists once initListener
                    // has set the content view.
                    View parentView = findViewById(R.id.listview_trip);
                    dialog.show(parentView);
                    break;
                // Sent for code "00001226". By then sendBookRequest has already merged the result
                // into the detail map, so confirming only needs to replay it as MSG_RESULT. The
                // callback handles confirmation only.
                case MSG_SERVER_NOTICE:
                    Bundle bundle1 = msg.getData();
                    String strMsg1 = bundle1.getString("msg");
                    final Map<String, Object> detailMap1 = (Map<String, Object>) bundle1
                            .getSerializable("detailMapInfo");
                    // 确认预定
                    DialogUtils.showConfirm(context, strMsg1, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Posting rather than routing directly sends the map through the
                            // MSG_RESULT branch. That branch tracks the event and routes exactly
                            // as for a plain success.
                            handler.obtainMessage(MSG_RESULT, detailMap1).sendToTarget();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets the custom action bar's title and shows its left area. Clicks on that area reach
        // onClick and close the screen.
        View actionView = actionBar.getCustomView();
        TextView barTitle = (TextView) actionView.findViewById(R.id.tv_actionbar_title);
        barTitle.setText(R.string.string_travel_result);

        LinearLayout actionbarLeft = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left);
        actionbarLeft.setVisibility(View.VISIBLE);
        actionbarLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is set here, so views such as the trip list exist only after this method has
        // run.
        setContentView(R.layout.activity_layout_service_query_result);
        // The list passed under "result" goes to the adapter as is. Its row maps use the lowercase
        // keys read in bindView and startServiceBooking.
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> serviceList = (List<Map<String, Object>>) getIntent()
                .getSerializableExtra("result");

        ListView listView = (ListView) findViewById(R.id.listview_trip);
        ServiceResultAdapter adapter = new ServiceResultAdapter(context, serviceList,
                R.layout.item_service_query);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The booking work is deferred by 300 ms on the main thread. The row's map is read
                // and changed only when the runnable runs.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> serviceInfo = (Map<String, Object>) parent
                                .getItemAtPosition(position);
                        // Writes the certificate extras into the map returned for the row, so
                        // startServiceBooking can read them as "certtype" and "certid". A second
                        // tap writes the same values again.
                        serviceInfo.put("certtype", getIntent().getStringExtra("certtype"));
                        serviceInfo.put("certid", getIntent().getStringExtra("certid"));
                        startServiceBooking(serviceInfo);
                    }
                }, 300);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // 座位预定
        if ("4".equals(getIntent().getStringExtra("serviceType"))) {
            // Seat booking first shows the seat rules; cancelling them finishes the screen.
            showSeatRules();
        }
    }

    @Override
    protected void initOther() {
    }

    /**
     * 进入预定
     */
    private void startServiceBooking(Map<String, Object> serviceInfo) {
        // Without a logged-in user the tap does nothing and no loading indicator appears.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        showLoading();
        String departairportname = StringUtil.valueOf(serviceInfo.get("departureairportname"));
        String arrivalairportname = StringUtil.valueOf(serviceInfo.get("arrivalairportname"));
        // qryMap is the parameter map sent to the server and later merged into detailMap.
        // detailMap holds only display fields that are not sent with the request.
        final Map<String, Object> qryMap = new ConcurrentHashMap<String, Object>();
        final Map<String, Object> detailMap = new HashMap<String, Object>();

        qryMap.put("REGISTER_TYPE", getIntent().getStringExtra("serviceType"));
        // The departure date is stored under both "DEPARTUREDATE" and "DEPART_DATE". The birthday
        // prompt reads the latter; the routing and bundle builders read the former.
        qryMap.put("DEPARTUREDATE", StringUtil.valueOf(serviceInfo.get("departuredate")));
        qryMap.put("IS_INTER", StringUtil.valueOf(serviceInfo.get("isInter")));
        qryMap.put("IDENTITY_KIND", StringUtil.valueOf(serviceInfo.get("certtype")));
        qryMap.put("INTF_VERSION", "1");
        qryMap.put("DEPARTURE_AIRPORT", departairportname);

        // The flight number is the airline code and number joined with no separator; for example
        // "XY" and "123" give "XY123".
        qryMap.put("FLIGHT_NO", StringUtil.valueOf(serviceInfo.get("airlinecode"))
                + StringUtil.valueOf(serviceInfo.get("flightnumber")));
        qryMap.put("ARRIVAL_AIRPORT", arrivalairportname);
        qryMap.put("TICKET_NO", StringUtil.valueOf(serviceInfo.get("ticketNumber")));
        qryMap.put("IDENTITY_NO", StringUtil.valueOf(serviceInfo.get("certid")));
        qryMap.put("DEPART_DATE", StringUtil.valueOf(serviceInfo.get("departuredate")));
        qryMap.put("SEGNO", StringUtil.valueOf(serviceInfo.get("couponnumber")));

        detailMap.put("DEPARTURETIME", StringUtil.valueOf(serviceInfo.get("departuretime")));
        detailMap.put("AIRPORTTIME", StringUtil.valueOf(serviceInfo.get("arrivaltime")));
        detailMap.put("DEPARTURETERMINAL", StringUtil.valueOf(serviceInfo.get("departureterminal")));
        detailMap.put("ARRIVALTERMINAL", StringUtil.valueOf(serviceInfo.get("arrivalterminal")));
        detailMap.put("AIRPORTDATE", StringUtil.valueOf(serviceInfo.get("arrivaldate")));

        sendBookRequest(qryMap, detailMap);
    }

    /**
     * 服务预定查询
     *
     * @param qryMap
     * @param detailMap
     */
    private void sendBookRequest(final Map<String, Object> qryMap, final Map<String, Object> detailMap) {
        // Each call starts a new thread that only issues the request. The listener's callbacks do
        // no UI work and hand every outcome to the handler as a message.
        new Thread(new Runnable() {
            String serviceName = "ACSerOrder";
            String methodName = "bookServiceNow";

            @Override
            public void run() {
                WlRequestHelper.request(serviceName, methodName, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        int statusCode = json.optInt("statusCode");// http 200不一定是响应成功
                        // A result follows only when the body's statusCode is 200 and resp.code
                        // equals CODE_SUCCESS. With 200, codes "00001225" and "00001226" get their
                        // own prompts and any other code shows the server's msg. Any other
                        // statusCode shows the busy message.
                        if (statusCode == 200) {
                            JSONObject respJson = json.optJSONObject("resp");
                            if (AppConstants.CODE_SUCCESS.equals(respJson.optString("code"))) {
                                List<Map<String, Object>> serviceList = JsonUtils.toMapList(respJson
                                        .optString("serviceList"));
                                // qryMap is merged in after the list, so the handler can read the
                                // query fields and the display fields from one map.
                                detailMap.put("serviceList", serviceList);
                                detailMap.putAll(qryMap);
                                // Stored in this response's map, so the main thread sees this
                                // response's value when it handles MSG_RESULT.
                                detailMap.put("ifContinue", respJson.optString("ifContinue"));
                                handler.obtainMessage(MSG_RESULT, detailMap).sendToTarget();
                            } else if ("00001225".equals(respJson.optString("code"))) {
                                // Passes on only qryMap and the detail map, which is not yet
                                // merged. The retry after the birthday pick sends them back
                                // through sendBookRequest, and that call merges them if it
                                // succeeds.
                                Message birthdayMsg = handler.obtainMessage();
                                birthdayMsg.what = MSG_BIRTHDAY_PROMPT;
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("qryMap", (Serializable) qryMap);
                                mBundle.putSerializable("detailMapInfo", (Serializable) detailMap);
                                birthdayMsg.setData(mBundle);
                                handler.sendMessage(birthdayMsg);
                            } else if ("00001226".equals(respJson.optString("code"))) {

                                // Prepared exactly as in the success case, so replaying this map
                                // as MSG_RESULT after confirmation routes the same way.
                                List<Map<String, Object>> serviceList = JsonUtils.toMapList(respJson
                                        .optString("serviceList"));
                                detailMap.put("serviceList", serviceList);
                                detailMap.putAll(qryMap);
                                detailMap.put("ifContinue", respJson.optString("ifContinue"));

                                Message msg = handler.obtainMessage();
                                msg.what = MSG_SERVER_NOTICE;
                                Bundle mBundle = new Bundle();
                                mBundle.putString("msg", respJson.optString("msg"));
                                mBundle.putSerializable("detailMapInfo", (Serializable) detailMap);
                                msg.setData(mBundle);
                                handler.sendMessage(msg);
                            } else {
                                handler.obtainMessage(MSG_ERROR, respJson.optString("msg")).sendToTarget();
                            }
                        } else {
                            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy))
                                    .sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wLFailResponse) {
                        // A transport failure is reported as a network error, which is separate
                        // from the busy message used for a non-200 body.
                        handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network))
                                .sendToTarget();
                    }
                }, "zh_CN", qryMap);
            }
        }).start();
    }

    /**
     * Finds the first type-15 entry; if none exists, nothing opens. A non-empty CTUTRAIN value on
     * that entry takes precedence over the register number and shows a confirm list. Confirming
     * opens a web page at that value.
     */
    private void handleTransportResult(Map<String, Object> detailMap, List<Map<String, Object>> serviceList) {
        Map<String, Object> serviceMap = null;
        for (int j = 0; j < serviceList.size(); j++) {
            Map<String, Object> item = serviceList.get(j);
            if (StringUtil.valueOf(item.get("REGISTER_TYPE")).equals("15")) {
                serviceMap = item;
                break;
            }
        }

        if (serviceMap != null) {
            String ctuTrain = StringUtil.valueOf(serviceMap.get("CTUTRAIN"));
            if (!StringUtils.isEmpty(ctuTrain)) {
                // Eight message lines are paired index by index with eight status values, all "1",
                // so the two lists are kept at the same length.
                ArrayList<String> messageList = new ArrayList<>();
                messageList.add(getString(R.string.air_transport_1));
                messageList.add(getString(R.string.air_transport_2));
                messageList.add(getString(R.string.air_transport_3));
                messageList.add(getString(R.string.air_transport_4));

                messageList.add(getString(R.string.air_transport_5));
                messageList.add(getString(R.string.air_transport_6));
                messageList.add(getString(R.string.air_transport_7));
                messageList.add(getString(R.string.air_transport_8));
                ArrayList<String> statusList = new ArrayList<>();
                statusList.add("1");
                statusList.add("1");
                statusList.add("1");
                statusList.add("1");
                statusList.add("1");
                statusList.add("1");
                statusList.add("1");
                statusList.add("1");
                DialogUtils.showListDialog(
                        ServiceQueryResultActivity.this,
                        getString(R.string.air_transport_title),
                        messageList, statusList,
                        getString(R.string.confirm),
                        getString(R.string.cancel), false, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() {
                                // 点击确定跳转到联运页面
                                Intent intent3 = new Intent(context, WebViewActivity.class);
                                intent3.putExtra("url",
                                        ctuTrain);
                                intent3.putExtra("title", "蓝天成都空铁联运");
                                startActivity(intent3);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                // Reached only when CTUTRAIN is empty. The get(0) calls below are safe here
                // because a type-15 entry was found, so the list is not empty.
                String registerNo = StringUtil.valueOf(serviceMap.get("REGISTER_NUMBER"));
                if (StringUtils.isEmpty(registerNo) || "--".equals(registerNo)) {
                    Intent intent2 = new Intent(this, AirTransportSelectActivity.class);
                    // The select screen gets the partner parameters from buildFlightParams under
                    // "flight_map", plus the common flight bundle with the first entry's name.
                    intent2.putExtra("flight_map", buildFlightParams(detailMap, serviceList));
                    Bundle bundle = buildFlightBundle(detailMap, StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME")));
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                } else {
                    // 调转到合作伙伴订单页面
                    Intent intent2 = new Intent(this, AirTransportActivity.class);
                    // An existing registration opens the order screen with the parameters from
                    // buildTransportParams under "intent1map".
                    intent2.putExtra("intent1map", buildTransportParams(detailMap, serviceList));
                    Bundle bundle = buildFlightBundle(detailMap, StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME")));
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                }
            }
        }
    }

    /**
     * Builds the flat parameter map for a new booking from the first type-15 entry and the detail
     * map, and returns an empty map when no such entry exists. It repeats the lookup done by
     * handleTransportResult, so both must keep the same matching rule.
     */
    private HashMap<String, Object> buildFlightParams(Map<String, Object> detailMap,
                                                      List<Map<String, Object>> serviceList) {
        Map<String, Object> serviceMap = null;
        for (int j = 0; j < serviceList.size(); j++) {
            Map<String, Object> item = serviceList.get(j);
            if (StringUtil.valueOf(item.get("REGISTER_TYPE")).equals("15")) {
                serviceMap = item;
                break;
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        if (serviceMap != null) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            map.put("ticketNo", StringUtil.valueOf(detailMap.get("TICKET_NO")));
            map.put("passagerName", StringUtil.valueOf(serviceMap.get("PASSENGER_NAME")));
            map.put("IdentifyNo", StringUtil.valueOf(detailMap.get("IDENTITY_NO")));
            map.put("IdentifyKind", StringUtil.valueOf(detailMap.get("IDENTITY_KIND")));
            map.put("ffpType", StringUtil.valueOf(serviceMap.get("VIP_LEVEL")));
            map.put("ffpCard", StringUtil.valueOf(serviceMap.get("VIP_CARD")));
            map.put("takeOffTime", StringUtil.valueOf(detailMap.get("DEPARTUREDATE")));
            // airlineCode joins the departure and arrival airport codes; for example "AAA" and
            // "BBB" give "AAABBB". depDate and arriveDate each join a date and a time with one
            // space.
            map.put("airlineCode", StringUtil.valueOf(detailMap.get("DEPARTURE_AIRPORT"))
                    + StringUtil.valueOf(detailMap.get("ARRIVAL_AIRPORT")));
            map.put("flightNo", StringUtil.valueOf(detailMap.get("FLIGHT_NO")));
            map.put("depAirCode", StringUtil.valueOf(detailMap.get("DEPARTURE_AIRPORT")));
            map.put("arrAirCode", StringUtil.valueOf(detailMap.get("ARRIVAL_AIRPORT")));
            map.put("depDate", StringUtil.valueOf(detailMap.get("DEPARTUREDATE")) + " "
                    + StringUtil.valueOf(detailMap.get("DEPARTURETIME")));
            map.put("arriveDate", StringUtil.valueOf(detailMap.get("AIRPORTDATE")) + " "
                    + StringUtil.valueOf(detailMap.get("AIRPORTTIME")));
            map.put("clazz", StringUtil.valueOf(serviceMap.get("SEAT_CLASS")));
            map.put("depStartTime", StringUtil.valueOf(detailMap.get("DEPARTURETIME")));
            map.put("arrivalTime", StringUtil.valueOf(detailMap.get("AIRPORTTIME")));
            // Airport names are looked up from the codes through AirportManager, as bindView does
            // for the list rows.
            map.put("start_airport",
                    AirportManager.getInstance(context).getAirportName(
                            StringUtil.valueOf(detailMap.get("DEPARTURE_AIRPORT"))));
            map.put("arrive_airport",
                    AirportManager.getInstance(context).getAirportName(
                            StringUtil.valueOf(detailMap.get("ARRIVAL_AIRPORT"))));

            map.put("mobile_type", "Android");
            // The OS API level becomes a decimal string; for example 30 gives "30".
            map.put("mobile_sys_ver", android.os.Build.VERSION.SDK_INT + "");
            map.put("accept_way", "1");
            map.put("requestFrom", "CAAPP");
            map.put("serviceType", "15");
            // user_id is always present, and empty when no user is logged in.
            if (userInfo != null) {
                map.put("user_id", userInfo.getUserId());
            } else {
                map.put("user_id", "");
            }
        }
        return map;
    }

    /**
     * For an existing registration, carries the register number as "orderNo" and the entry's
     * "serviceCode" as the transport type. It returns an empty map when there is no type-15 entry.
     */
    private HashMap<String, Object> buildTransportParams(Map<String, Object> detailMap,
                                                         List<Map<String, Object>> serviceList) {
        Map<String, Object> serviceMap = null;
        for (int j = 0; j < serviceList.size(); j++) {
            Map<String, Object> item = serviceList.get(j);
            if (StringUtil.valueOf(item.get("REGISTER_TYPE")).equals("15")) {
                serviceMap = item;
                break;
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        if (serviceMap != null) {
            // 获取登记号
            String registerNo = StringUtil.valueOf(serviceMap.get("REGISTER_NUMBER"));
            map.put("transportType", StringUtil.valueOf(serviceMap.get("serviceCode")));
            map.put("orderNo", registerNo);
            map.put("ticketNo", StringUtil.valueOf(detailMap.get("TICKET_NO")));
            map.put("serviceType", "15");
        }
        return map;
    }

    // 打开婴儿服务预定
    private void openBabyPlanOrder(Map<String, Object> detailMap, String passengerName, String seat_class) {
        // The baby plan screen gets the common flight bundle built with the matching entry's name,
        // plus that entry's seat class.
        Intent intent = new Intent(context, BabyPlanServiceOrderActivity.class);
        Bundle bundle = buildFlightBundle(detailMap, passengerName);
        bundle.putString("seat_class", seat_class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 打开套餐服务预定
    private void openPackageOrder(Map<String, Object> detailMap, List<Map<String, Object>> serviceList) {
        // Returns without opening anything when no type-14 entry exists. Once a match is found the
        // list is not empty, so the get(0) below is safe.
        Map<String, Object> serviceMap = null;
        for (int j = 0; j < serviceList.size(); j++) {
            Map<String, Object> item = serviceList.get(j);
            if (StringUtil.valueOf(item.get("REGISTER_TYPE")).equals("14")) {
                serviceMap = item;
                break;
            }
        }
        if (serviceMap == null) return;
        String passengerName = StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME"));
        Bundle bundle = buildFlightBundle(detailMap, passengerName);

        // Unlike openSeatOrderChoose, the name goes under "surName" and "giveName" stays empty.
        // The bundle's "flight_name" still holds the first entry's name.
        bundle.putString("giveName", "");
        bundle.putString("surName", StringUtil.valueOf(serviceMap.get("PASSENGER_NAME")));
        bundle.putString("vip_card", StringUtil.valueOf(serviceMap.get("VIP_LEVEL")));
        bundle.putString("classOfService", StringUtil.valueOf(serviceMap.get("SEAT_CLASS")));
        bundle.putString("travelerType", StringUtil.valueOf(serviceMap.get("TRVLTYPE")));
        bundle.putString("flightNumber", StringUtil.valueOf(detailMap.get("FLIGHT_NO")));
        bundle.putString("ticketNumber", StringUtil.valueOf(detailMap.get("TICKET_NO")));
        bundle.putString("depStartDate", StringUtil.valueOf(detailMap.get("DEPARTUREDATE")));
        bundle.putString("depAirCode", StringUtil.valueOf(detailMap.get("DEPARTURE_AIRPORT")));
        bundle.putString("arrAirCode", StringUtil.valueOf(detailMap.get("ARRIVAL_AIRPORT")));
        bundle.putString("depStartTime", StringUtil.valueOf(detailMap.get("DEPARTURETIME")));
        bundle.putString("departureterminal", StringUtil.valueOf(detailMap.get("DEPARTURETERMINAL")));
        bundle.putString("arrivalTerminal", StringUtil.valueOf(detailMap.get("ARRIVALTERMINAL")));
        bundle.putString("arrivalDate", StringUtil.valueOf(detailMap.get("AIRPORTDATE")));
        bundle.putString("arrivalTime", StringUtil.valueOf(detailMap.get("AIRPORTTIME")));
        bundle.putString("certId", StringUtil.valueOf(detailMap.get("IDENTITY_NO")));
        bundle.putString("certType", StringUtil.valueOf(detailMap.get("IDENTITY_KIND")));
        bundle.putString("org_terminal", StringUtil.valueOf(detailMap.get("DEPARTURETERMINAL")));
        bundle.putString("dst_terminal", StringUtil.valueOf(detailMap.get("ARRIVALTERMINAL")));

        // With ifContinue "0", the detail page opens and receives the bundle as one nested
        // "packageBookInfo" extra. Any other value opens the package list, which receives the
        // bundle's values as top-level extras plus every type-14 entry.
        if ("0".equals(StringUtil.valueOf(detailMap.get("ifContinue")))) {
            Intent intent = new Intent(context, PackageOrderDetailActivity.class);
            intent.putExtra("trvlName", StringUtil.valueOf(serviceMap.get("PASSENGER_NAME")));
            intent.putExtra("travelFlag", 0);
            // couponMap is built from this entry and the detail map by buildOrderParams, which
            // returns a HashMap and so passes the Serializable cast.
            intent.putExtra("couponMap", (Serializable) buildOrderParams(serviceMap, detailMap));
            intent.putExtra("packageBookInfo", bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, PayPackageListAcitivity.class);
            intent.putExtras(bundle);
            intent.putExtra("trvlName", StringUtil.valueOf(serviceMap.get("PASSENGER_NAME")));
            intent.putExtra("travelFlag", 0);
            intent.putExtra("couponMap", (Serializable) buildOrderParams(serviceMap, detailMap));
            // Collects every type-14 entry, not just the first, in the order the server sent them.
            List<Map<String, Object>> mapList = new ArrayList<>();
            for (int j = 0; j < serviceList.size(); j++) {
                Map<String, Object> serviceMap1 = serviceList.get(j);
                if ("14".equals(StringUtil.valueOf(serviceMap1.get("REGISTER_TYPE")))) {
                    mapList.add(serviceMap1);
                }
            }
            intent.putExtra("serviceList", (Serializable) mapList);

            startActivity(intent);
        }
    }

    private void showSeatRules() {
        // Builds the rules page address from the current language with underscores removed and
        // letters lowercased; for example "zh_CN" becomes "zhcn".
        String url = "https://m.carrier.example/ac/c/invoke/ffxz@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
        // Confirming keeps the user on this screen and cancelling finishes it. The details button
        // opens a second rules page, built from the same language suffix, in a web view with
        // "getTitleFromWeb" set to false.
        DialogUtils.showWebDialog(context, url, getString(R.string.string_accept_seat),
                getString(R.string.cancel), getString(R.string.detail_see_rules), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(ServiceQueryResultActivity.this.context, WebViewActivity.class);
                        intent.putExtra("url", "https://m.carrier.example/ac/c/invoke/jszwyxinstruction@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase());
                        intent.putExtra("getTitleFromWeb", false);
                        ServiceQueryResultActivity.this.startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }, new DialogUtils.DialogCallback2() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }, true
        );
    }

    // 打开座位预定
    private void openSeatOrderChoose(Map<String, Object> detailMap, List<Map<String, Object>> serviceList) {
        // Looks for the first type-4 entry and returns silently when there is none. The first
        // entry's name then goes into the common bundle.
        Map<String, Object> serviceMap = null;
        for (int j = 0; j < serviceList.size(); j++) {
            Map<String, Object> item = serviceList.get(j);
            if (StringUtil.valueOf(item.get("REGISTER_TYPE")).equals("4")) {
                serviceMap = item;
                break;
            }
        }
        if (serviceMap == null) return;
        Bundle bundle = buildFlightBundle(detailMap, StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME")));
        bundle.putString("classOfService", StringUtil.valueOf(serviceMap.get("SEAT_CLASS")));
        bundle.putString("travelerType", StringUtil.valueOf(serviceMap.get("TRVLTYPE")));
        // Here the passenger name goes under "giveName" with an empty "surName", the opposite of
        // openPackageOrder. "travelFlag" is the string "0" here, not an int.
        bundle.putString("giveName", StringUtil.valueOf(serviceMap.get("PASSENGER_NAME")));
        bundle.putString("surName", "");
        bundle.putString("cardZhiYinNo", StringUtil.valueOf(serviceMap.get("VIP_CARD")));
        // seatClass holds the entry's SEAT_NAME, while classOfService above holds SEAT_CLASS.
        bundle.putString("seatClass", StringUtil.valueOf(serviceMap.get("SEAT_NAME")));
        bundle.putString("ffpType", StringUtil.valueOf(serviceMap.get("VIP_LEVEL")));
        bundle.putString("depAirPortCode", StringUtil.valueOf(detailMap.get("DEPARTURE_AIRPORT")));
        bundle.putString("depDate", StringUtil.valueOf(detailMap.get("DEPARTUREDATE")));
        bundle.putString("depTime", StringUtil.valueOf(detailMap.get("DEPARTURETIME")));
        bundle.putString("depMinal", StringUtil.valueOf(detailMap.get("DEPARTURETERMINAL")));
        bundle.putString("arrAirPortCode", StringUtil.valueOf(detailMap.get("ARRIVAL_AIRPORT")));
        bundle.putString("arrDate", StringUtil.valueOf(detailMap.get("AIRPORTDATE")));
        bundle.putString("arrTime", StringUtil.valueOf(detailMap.get("AIRPORTTIME")));
        bundle.putString("arrMinal", StringUtil.valueOf(detailMap.get("ARRIVALTERMINAL")));
        bundle.putString("flightNumber", StringUtil.valueOf(detailMap.get("FLIGHT_NO")));
        bundle.putString("ticketNumber", StringUtil.valueOf(detailMap.get("TICKET_NO")));
        bundle.putString("airlineCode", "");
        bundle.putString("certType", StringUtil.valueOf(detailMap.get("IDENTITY_KIND")));
        bundle.putString("certId", StringUtil.valueOf(detailMap.get("IDENTITY_NO")));
        bundle.putString("couponStatus", "");
        bundle.putString("travelFlag", "0");
        bundle.putString("org_terminal", StringUtil.valueOf(detailMap.get("DEPARTURETERMINAL")));
        bundle.putString("dst_terminal", StringUtil.valueOf(detailMap.get("ARRIVALTERMINAL")));
        Intent intent = new Intent(context, SeatOrderChooseActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Binds one trip row per map in the "result" list. The row maps use lowercase keys such as
     * "airlinecode" and "departuredate".
     */
    private class ServiceResultAdapter extends BaseListAdapter<Map<String, Object>> {

        public ServiceResultAdapter(Context context, List<Map<String, Object>> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void bindView(ViewHolder holder, Map<String, Object> item) {

            TextView flightNumText = (TextView) holder.getView(R.id.tv_flight_no);
            TextView departureDateText = (TextView) holder.getView(R.id.tv_dep_date);
            TextView startTimeText = (TextView) holder.getView(R.id.tv_start_time);
            TextView endTimeText = (TextView) holder.getView(R.id.tv_end_time);
            TextView startAirportText = (TextView) holder.getView(R.id.tv_start_airport);
            TextView endAirportText = (TextView) holder.getView(R.id.tv_end_airport);
            TextView timeSpaceText = (TextView) holder.getView(R.id.tv_end_time_space);

            // Uses the same airline code and number join as the request's FLIGHT_NO, so the row
            // shows the value that is sent.
            flightNumText.setText(StringUtil.valueOf(item.get("airlinecode")) + StringUtil.valueOf(item.get("flightnumber")));
            departureDateText.setText(DateUtils.formatDateText(StringUtil.valueOf(item.get("departuredate")),
                    context));
            startTimeText.setText(StringUtil.valueOf(item.get("departuretime")));
            endTimeText.setText(StringUtil.valueOf(item.get("arrivaltime")));
            // The airport name and the terminal are joined with no separator.
            startAirportText.setText(AirportManager.getInstance(context).getAirportName(
                    StringUtil.valueOf(item.get("departureairportname")))
                    + StringUtil.valueOf(item.get("departureterminal")));
            endAirportText.setText(AirportManager.getInstance(context).getAirportName(
                    StringUtil.valueOf(item.get("arrivalairportname")))
                    + StringUtil.valueOf(item.get("arrivalterminal")));

            // The third line shows the text DateUtils.getDaySpan returns for the departure and
            // arrival dates.
            timeSpaceText.setText(DateUtils.getDaySpan(StringUtil.valueOf(item.get("departuredate")),
                    StringUtil.valueOf(item.get("arrivaldate"))));
        }

    }

    /**
     * Holds the common extras shared by most target screens, all read from the merged detail map.
     * The caller supplies passengerName and chooses between the first entry's name and the
     * matching entry's name. airlineCode is always empty.
     */
    private Bundle buildFlightBundle(Map<String, Object> detailMap, String passengerName) {
        Bundle bundle = new Bundle();
        bundle.putString("passengerID", StringUtil.valueOf(detailMap.get("IDENTITY_NO")));
        bundle.putString("identifyKind", StringUtil.valueOf(detailMap.get("IDENTITY_KIND")));
        bundle.putString("ticketNo", StringUtil.valueOf(detailMap.get("TICKET_NO")));
        bundle.putString("flight_name", passengerName);
        bundle.putString("flight_num", StringUtil.valueOf(detailMap.get("FLIGHT_NO")));
        bundle.putString("flight_date", StringUtil.valueOf(detailMap.get("DEPARTUREDATE")));
        // The weekday is wrapped with a leading space and parentheses; for example a weekday text
        // "Mon" gives " (Mon)".
        bundle.putString("flight_week", " (" + DateUtils.getWeekDay(StringUtil.valueOf(detailMap.get("DEPARTUREDATE")), getResources()) + ")");
        bundle.putString("start_time", StringUtil.valueOf(detailMap.get("DEPARTURETIME")));
        bundle.putString("arrive_time", StringUtil.valueOf(detailMap.get("AIRPORTTIME")));
        bundle.putString("departure_airport", StringUtil.valueOf(detailMap.get("DEPARTURE_AIRPORT")));
        bundle.putString("arrival_airport", StringUtil.valueOf(detailMap.get("ARRIVAL_AIRPORT")));
        bundle.putString("org_terminal", StringUtil.valueOf(detailMap.get("DEPARTURETERMINAL")));
        bundle.putString("dst_terminal", StringUtil.valueOf(detailMap.get("ARRIVALTERMINAL")));
        bundle.putString("is_inter", StringUtil.valueOf(detailMap.get("IS_INTER")));
        bundle.putString("arrive_date", StringUtil.valueOf(detailMap.get("AIRPORTDATE")));
        bundle.putString("airlineCode", "");
        return bundle;
    }

    /**
     * 构建套餐预定参数
     */
    private Map<String, Object> buildOrderParams(Map<String, Object> packageMap, Map<String, Object> detailMap) {
        // Builds the package booking request map from one type-14 entry and the detail map. Member
        // fields are added only when a user is logged in.
        Map<String, Object> infoMap = new HashMap<String, Object>();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            infoMap.put("userId", userInfo.getUserId());
            infoMap.put("memLevel", userInfo.getPrimaryTierName());
            infoMap.put("memCrId", userInfo.getCredentialType());
            infoMap.put("memCrNo", userInfo.getCredentialNum());
            infoMap.put("mid", userInfo.getmId());
        }
        // Fixed values for a single flight with no open jaw: an empty open-jaw list, flags "0", an
        // empty total price and product type "2".
        infoMap.put("openJawList", new ArrayList<Map<String, Object>>());
        infoMap.put("openJawFlag", "0");
        infoMap.put("totalPrice", "");
        infoMap.put("isBack", "0");
        infoMap.put("productType", "2");
        infoMap.put("version", AppConstants.VERSION);
        String departureAirport = "";
        String arrivalAirport = "";
        String departureDate = "";
        String departureTime = "";
        String flightNum = "";
        String identifyNo = "";
        String identifyKind = "";
        // A null detail map leaves every flight and identity field as an empty string rather than
        // failing.
        if (detailMap != null) {
            departureAirport = StringUtil.valueOf(detailMap.get("DEPARTURE_AIRPORT"));
            arrivalAirport = StringUtil.valueOf(detailMap.get("ARRIVAL_AIRPORT"));
            departureDate = StringUtil.valueOf(detailMap.get("DEPARTUREDATE"));
            departureTime = StringUtil.valueOf(detailMap.get("DEPARTURETIME"));
            flightNum = StringUtil.valueOf(detailMap.get("FLIGHT_NO"));
            identifyKind = StringUtil.valueOf(detailMap.get("IDENTITY_KIND"));
            identifyNo = StringUtil.valueOf(detailMap.get("IDENTITY_NO"));
        }
        infoMap.put("departureCityCode", departureAirport);
        infoMap.put("arrivalCityCode", arrivalAirport);
        Map<String, Object> filghtMap = new HashMap<String, Object>();
        // flightLine joins the airports with a hyphen; for example "AAA" and "BBB" give "AAA-BBB".
        // startDate joins the date and time with a space.
        filghtMap.put("flightLine", departureAirport + "-" + arrivalAirport);
        filghtMap.put("cabbinId", StringUtil.valueOf(packageMap.get("SEAT_CLASS")));
        filghtMap.put("startDate", departureDate + " " + departureTime);
        filghtMap.put("flightNo", flightNum);
        List<Map<String, Object>> flightList = new ArrayList<Map<String, Object>>();
        flightList.add(filghtMap);
        infoMap.put("flightList", flightList);

        Map<String, Object> passengerInfo = new HashMap<String, Object>();
        passengerInfo.put("passCrId", identifyKind);
        passengerInfo.put("passLastName", "");
        passengerInfo.put("passType", StringUtil.valueOf(packageMap.get("TRVLTYPE")));
        // The whole name goes into passFirstName and passLastName stays empty; the one passenger
        // is the only element of passengerList.
        passengerInfo.put("passFirstName", StringUtil.valueOf(packageMap.get("PASSENGER_NAME")));
        passengerInfo.put("passCrNo", identifyNo);
        List<Map<String, Object>> passengerList = new ArrayList<Map<String, Object>>();
        passengerList.add(passengerInfo);
        infoMap.put("passengerList", passengerList);

        return infoMap;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the action bar's left area is registered with this listener, and a click on it
        // closes the screen.
        if (v.getId() == R.id.layout_actionbar_left) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate and the create-end mark follows it, so the base
        // class's creation work falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and leaves all handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // This override and onResume each bracket the base call with begin and end instrumentation
        // marks and do no other work.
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

    @Override
    protected void onStart() {
        // Reports the start before the base call. onStop likewise reports the stop before calling
        // super.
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
