/*
 * Lets a signed-in user pick a flight segment and then book or view one add-on service on it. The
 * kind of service comes from the serviceType intent extra. Segments reach the screen in two ways:
 * a background load of the user's open tickets fills the list, or a query by certificate number
 * and ticket number returns one or more trips. Picking a segment sends a booking request on a
 * worker thread. Each network callback passes its result to the main-thread handler as a message,
 * which either asks for a birthday or a confirmation and retries, or routes to the activity for
 * that service type. The handler, adapter, ifContinue and showSeatTip fields hold the state shared
 * between these steps.
 */
package com.neu.airchina.servicemanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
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
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.SpecialFoodApplyModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.orderservice.HotelOrderDetailActivity;
import com.neu.airchina.orderservice.OrderDetailActivity;
import com.neu.airchina.orderservice.PackageOrderDetailActivity;
import com.neu.airchina.orderservice.QuaviZoActivity;
import com.neu.airchina.orderservice.TwoMealsActivity;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.payseat.SeatOrderChooseActivity;
import com.neu.airchina.servicemanage.payseat.SiteSelectionActivity;
import com.neu.airchina.servicemanage.payseat.SiteSelectionOrderActivity;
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
 * The annotation and the instrumentation calls in the lifecycle, click and key methods feed the
 * tracing agent. Each handled click or item click calls enter first and exit last, including on
 * early returns, so the two stay paired.
 */
@NBSInstrumented
public class ServiceQueryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes for the handler. LIST_LOADED carries the open-ticket list, ERROR a message
     * string, BOOK_RESULT the merged booking map, and TRIP_RESULT the query's JSON msg object.
     * CONFIRM_BIRTHDAY and CONFIRM_CONTINUE carry their data in a Bundle instead of obj.
     * LOAD_FAILED has no case in the switch, so receiving it only dismisses the loading indicator.
     */
    private static final int MSG_LIST_LOADED = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_BOOK_RESULT = 3;
    private static final int MSG_TRIP_RESULT = 4;
    private static final int MSG_LOAD_FAILED = 5;
    private static final int MSG_CONFIRM_BIRTHDAY = 6;
    private static final int MSG_CONFIRM_CONTINUE = 7;
    /**
     * The certificate-number and ticket-number inputs. Their containers llCard and llTicket are
     * shown and hidden together with tvQuery whenever either banner toggles the query form.
     */
    private EditText etCardNumber;
    private EditText etTicketNumber;
    private View llTicket;
    private View llCard;
    private ImageView ivQueryArrow;
    // 查询
    private View tvQuery;

    /**
     * Row adapter for the open-ticket list. initListener creates it empty for every service type
     * except 21, and the list-loaded message swaps in new data. onClick checks it for null before
     * counting rows.
     */
    private ServiceQueryAdapter adapter;

    private ListView lvService;

    /**
     * Arrow next to the list banner. It flips between up and down as the list opens and closes,
     * separately from ivQueryArrow, which tracks the query form.
     */
    private ImageView ivListArrow;

    /**
     * Copy of the serviceType extra, read once in initListener. Touch tracking, the query button
     * and the trip-result routing use this copy. The booking-result dispatch and request building
     * read the extra from the intent again, which gives the same value.
     */
    private String currentServiceType;
    /**
     * Set from the booking response's ifContinue field inside requestBookService's callback,
     * before the result message is posted. openPackageOrder reads it on the main thread. "0" opens
     * the package detail page, and any other value, including the initial empty string, opens the
     * package list.
     */
    private String ifContinue = "";
    /**
     * Stays true until the user accepts the seat-rules dialog. After that, opening the list for
     * service type 4 no longer shows the dialog for the rest of this activity instance.
     */
    private boolean showSeatTip = true;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the main thread. It is the only route by which the background request
     * callbacks reach views. Messages that arrive after finish() are dropped. Otherwise the
     * loading indicator is hidden first for every code, including codes with no case.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }

            hideLoading();
            String registerNumber;
            switch (msg.what) {
                case MSG_LIST_LOADED:
                    // 查询机票信息
                    final List<Map<String, Object>> qryList = (List<Map<String, Object>>) msg.obj;
                    // Normally the adapter already exists from initListener, so only its data is
                    // replaced. A new adapter is created only if none exists yet.
                    if (adapter == null) {
                        adapter = new ServiceQueryAdapter(context, qryList, R.layout.item_service_query);
                        lvService.setAdapter(adapter);
                    } else {
                        adapter.setData(qryList);
                    }
                    // The click listener is reset on each load. A click waits 300 ms on the
                    // handler before booking. The tapped map already uses the upper-case keys,
                    // such as DEPARTURECODE, AIRPORTCODE, AIRLINECODE and FLIGHTNUMBER, that
                    // bindView and showSingleFlight read, so no key conversion is needed here.
                    lvService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                                                long id) {
                            NBSActionInstrumentation.onItemClickEnter(view, position, this);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 根据机票信息，发起一次订服务的请求
                                    Map<String, Object> qryMap = (Map<String, Object>) parent
                                            .getItemAtPosition(position);
                                    showSingleFlight(qryMap);
                                }
                            }, 300);
                            NBSActionInstrumentation.onItemClickExit();
                        }
                    });
                    break;
                case MSG_ERROR:
                    // The error text is the server's msg string or a localized network or busy
                    // message. An empty string falls back to the server-busy text, so the dialog
                    // is never blank.
                    String errorInfo = (String) msg.obj;
                    if (StringUtils.isEmpty(errorInfo)) {
                        errorInfo = getString(R.string.tip_error_server_busy);
                    }

                    // The error text is passed along with the tracking event, so the event records
                    // which message the user saw.
                    EventTracker.onEvent(context, "011004M", errorInfo);
                    DialogUtils.showMessage(context, errorInfo);
                    break;
                case MSG_BOOK_RESULT:
                    EventTracker.onEvent(context, "011004M");
                    // 得到本次选择的实际详情
                    Map<String, Object> detailMapInfo = (Map<String, Object>) msg.obj;
                    List<Map<String, Object>> serviceList2 = (List<Map<String, Object>>) detailMapInfo
                            .get("serviceList");
                    Bundle bookBundle;

                    String registNo = "";
                    // The dispatch below reads the intent extra, not currentServiceType. Each
                    // string picks a branch, and any value with no matching branch does nothing
                    // beyond the tracking event above.
                    String serviceType = getIntent().getStringExtra("serviceType");
                    // Read before any branch, so the service list must have at least one entry.
                    // This first passenger's name feeds the detail bundles of the type 6, 5, 8 and
                    // 7 branches.
                    String passengerName = StringUtil.valueOf(serviceList2.get(0).get("PASSENGER_NAME"));
                    // For type 4, openSeatChoose opens the seat page only when the list has an
                    // entry whose REGISTER_TYPE is "4". Otherwise nothing happens.
                    if ("4".equals(serviceType)) {
                        EventTracker.onEvent(context, "208003I");
                        // 根据动态的返回信息，来进入选择座位页面
                        openSeatChoose(detailMapInfo, serviceList2);

                    } else if ("29".equals(serviceType)) {
                        // 选座点值机
                        openSiteSelection(detailMapInfo, serviceList2);
                    } else if ("14".equals(serviceType)) {
                        openPackageOrder(detailMapInfo, serviceList2);
                    } else if ("17".equals(serviceType) || "16".equals(serviceType)) {
                        // 这两类服务不做处理
                    } else if ("6".equals(serviceType)) {
                        // 接送车服务
                        bookBundle = buildDetailBundle(detailMapInfo, passengerName);

                    /*
                     * 如果该服务在 已预定里的id不为空，就跳转到详情，不再继续请求
					 */
                        registerNumber = "";
                        // Takes the first entry whose REGISTER_TYPE matches this branch. If the
                        // list has entries of types "5" and "6", only the "6" entry is read here.
                        // With no match, registerNumber stays empty, which leads to booking.
                        for (int i = 0; i < serviceList2.size(); i++) {
                            Map<String, Object> map1 = serviceList2.get(i);
                            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("6")) {
                                registerNumber = StringUtil.valueOf(map1.get("REGISTER_NUMBER"));
                                break;
                            }
                        }

                        // An empty register number or "--" means no order exists yet, so the
                        // booking page opens. Any other value is treated as an order number and
                        // opens the detail page, with an orderStyle tag naming the service.
                        if (StringUtils.isEmpty(registerNumber) || "--".equals(registerNumber)) {
                            Intent intent = new Intent(context, CarTransportActivity.class);
                            intent.putExtras(bookBundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            bookBundle.putString("orderNo", registerNumber);
                            intent.putExtras(bookBundle);
                            intent.putExtra("orderStyle", "carQry");
                            startActivity(intent);
                        }
                    } else if ("5".equals(serviceType)) {
                        // 两餐预定
                        bookBundle = buildDetailBundle(detailMapInfo, passengerName);
                    /*
                     * 如果该服务在 已预定里的id不为空，就跳转到详情，不再继续请求
					 */
                        registerNumber = "";
                        // Same first-match lookup as the car branch, keyed on "5".
                        for (int i = 0; i < serviceList2.size(); i++) {
                            Map<String, Object> map1 = serviceList2.get(i);
                            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("5")) {
                                registerNumber = StringUtil.valueOf(map1.get("REGISTER_NUMBER"));
                                break;
                            }
                        }
                        if (StringUtils.isEmpty(registerNumber) || "--".equals(registerNumber)) {
                            Intent intent = new Intent(context, TwoMealsActivity.class);
                            // The meal booking page also receives the departure airport under
                            // orgCity. The value is copied out of the bundle built just above.
                            bookBundle.putString("orgCity", StringUtil.valueOf(bookBundle.get("departure_airport")));
                            intent.putExtras(bookBundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            bookBundle.putString("orderNo", registerNumber);
                            intent.putExtras(bookBundle);
                            intent.putExtra("orderStyle", "twoMealsQry");
                            startActivity(intent);
                        }
                    } else if ("15".equals(serviceType)) {
                        // 空铁联运
                        openAirTransport(detailMapInfo, serviceList2);
                    } else if ("8".equals(serviceType)) {
                        // 休息室预定
                        bookBundle = buildDetailBundle(detailMapInfo, passengerName);
                    /*
                     * 如果该服务在 已预定里的id不为空，就跳转到详情，不再继续请求
					 */
                        registerNumber = "";
                        // Same first-match lookup, keyed on "8". Booked orders go to the shared
                        // detail page tagged loungeQry.
                        for (int i = 0; i < serviceList2.size(); i++) {
                            Map<String, Object> map1 = serviceList2.get(i);
                            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("8")) {
                                registerNumber = StringUtil.valueOf(map1.get("REGISTER_NUMBER"));
                                break;
                            }
                        }

                        if (StringUtils.isEmpty(registerNumber) || "--".equals(registerNumber)) {
                            Intent intent = new Intent(context, TransitLoungeActivity.class);
                            intent.putExtras(bookBundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            bookBundle.putString("orderNo", registerNumber);
                            intent.putExtras(bookBundle);
                            intent.putExtra("orderStyle", "loungeQry");
                            startActivity(intent);
                        }
                    } else if ("7".equals(serviceType)) {
                        // 中转酒店预定
                        bookBundle = buildDetailBundle(detailMapInfo, passengerName);
                    /*
                     * 如果该服务在 已预定里的id不为空，就跳转到详情，不再继续请求
					 */
                        registerNumber = "";
                        // Same lookup keyed on "7". Unlike the other branches, a booked order
                        // opens the hotel-specific detail page.
                        for (int i = 0; i < serviceList2.size(); i++) {
                            Map<String, Object> map1 = serviceList2.get(i);
                            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("7")) {
                                registerNumber = StringUtil.valueOf(map1.get("REGISTER_NUMBER"));
                                break;
                            }
                        }
                        if (StringUtils.isEmpty(registerNumber) || "--".equals(registerNumber)) {
                            Intent intent = new Intent(context, QuaviZoActivity.class);
                            intent.putExtras(bookBundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, HotelOrderDetailActivity.class);
                            bookBundle.putString("orderNo", registerNumber);
                            intent.putExtras(bookBundle);
                            intent.putExtra("orderStyle", "hotelQry");
                            startActivity(intent);
                        }
                    } else if ("20".equals(serviceType)) {
                        //婴儿出行礼包
                        registNo = "";
                        // Name and seat class come from the matched type-20 entry, not from the
                        // first entry. So the gift-pack order uses the passenger the service
                        // belongs to.
                        String passName = "";
                        String seatClass = "";
                        for (int i = 0; i < serviceList2.size(); i++) {
                            Map<String, Object> map1 = serviceList2.get(i);
                            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("20")) {
                                registNo = StringUtil.valueOf(map1.get("REGISTER_NUMBER"));
                                passName = StringUtil.valueOf(map1.get("PASSENGER_NAME"));
                                seatClass = StringUtil.valueOf(map1.get("SEAT_CLASS"));
                                break;
                            }
                        }
                        if (StringUtils.isEmpty(registNo) || "--".equals(registNo)) {
                            startBabyOrder(detailMapInfo, passName, seatClass);
                        } else {
                            startActivity(new Intent(context, BabyPlanOrderDetailsActivity.class)
                                    .putExtra("regist_num", registNo));
                        }
                    } else if ("21".equals(serviceType)) {
                        String ifSupportzybs = "";//0 or 1
                        String birthday = "";
                        String travelAge = "";
                        // IORSYSTEMDATE is read from the top level of the merged map, not from a
                        // service entry. All other fields for this branch come from the first
                        // type-21 entry.
                        String iorSystemDate = StringUtil.valueOf(detailMapInfo.get("IORSYSTEMDATE"));
                        String departureDate = "";
                        String sex = "";
                        String couponNumber = "";
                        String channel = "";
                        String pnr = "";
                        String seatClass = "";
                        //易登机服务无成人陪伴儿童详情
                        registNo = "";
                        String passName = "";
                        for (int i = 0; i < serviceList2.size(); i++) {
                            Map<String, Object> map1 = serviceList2.get(i);
                            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("21")) {
                                registNo = StringUtil.valueOf(map1.get("REGISTER_NUMBER"));
                                passName = StringUtil.valueOf(map1.get("PASSENGER_NAME"));
                                sex = StringUtil.valueOf(map1.get("GENDER"));
                                departureDate = StringUtil.valueOf(map1.get("DEPARTURE_DATE"));
                                travelAge = StringUtil.valueOf(map1.get("TRAVEL_AGE"));
                                birthday = StringUtil.valueOf(map1.get("BIRTHDAY"));
                                couponNumber = StringUtil.valueOf(map1.get("COUPON_NUMBER"));
                                channel = StringUtil.valueOf(map1.get("CHANNEL"));
                                ifSupportzybs = StringUtil.valueOf(map1.get("IFSUPPORTZYBS"));
                                pnr = StringUtil.valueOf(map1.get("PNR"));
                                seatClass = StringUtil.valueOf(map1.get("SEAT_CLASS"));
                                break;
                            }
                        }
                        // When no order exists, every collected field is added on top of the
                        // standard detail bundle for the apply page. With no type-21 entry, all of
                        // them stay empty strings. When an order exists, only registNo goes to the
                        // details page.
                        if (StringUtils.isEmpty(registNo) || "--".equals(registNo)) {
                            Bundle bundle = buildDetailBundle(detailMapInfo, passName);
                            bundle.putString("iorsystemdate", iorSystemDate);
                            bundle.putString("sex", sex);
                            bundle.putString("birthday", birthday);
                            bundle.putString("travelAge", travelAge);
                            bundle.putString("departureDate", departureDate);
                            bundle.putString("couponNumber", couponNumber);
                            bundle.putString("channel", channel);
                            bundle.putString("pnr", pnr);
                            bundle.putString("seat_class", seatClass);
                            bundle.putString("ifSupportzybs", ifSupportzybs);
                            BookDravofenApplyActivity.start(ServiceQueryActivity.this, bundle);
                        } else {
                            Intent intent = new Intent(context, DravofenDetailsActivity.class);
                            intent.putExtra("registNo", registNo);
                            startActivity(intent);
                        }
                    } else if ("24".equals(serviceType)) {
                        //特殊餐食
                        String passName = "";
                        String seatClass = "";
                        String passengerType = "";
                        // Type 24 never checks a register number and always opens the apply page.
                        // If no type-24 entry exists, the page gets an empty passenger name, seat
                        // class and type, and an empty meal list.
                        List<Map<String, Object>> meallist = new ArrayList<>();
                        for (int i = 0; i < serviceList2.size(); i++) {
                            Map<String, Object> map1 = serviceList2.get(i);
                            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("24")) {
                                passName = StringUtil.valueOf(map1.get("PASSENGER_NAME"));
                                seatClass = StringUtil.valueOf(map1.get("SEAT_CLASS"));
                                passengerType = StringUtil.valueOf(map1.get("PASSENGERTYPE"));
                                // The available meals are copied from the entry's AVMEALLIST,
                                // which is expected to be a list of maps as parsed from the
                                // response JSON.
                                meallist.addAll((List<Map<String, Object>>) map1.get("AVMEALLIST"));
                                break;
                            }
                        }
                        // Builds a one-item model list holding one passenger, with flight fields
                        // taken from the merged map and the carrier code left empty. It is passed
                        // as a Serializable extra named "list".
                        Intent intent = new Intent(context, SpecialFoodApplyActivity.class);
                        List<SpecialFoodApplyModel> models = new ArrayList<>();
                        SpecialFoodApplyModel model = new SpecialFoodApplyModel();
                        List<SpecialFoodApplyModel.PassengerBean> passengerBeans = new ArrayList<>();
                        SpecialFoodApplyModel.PassengerBean passenger = new SpecialFoodApplyModel.PassengerBean();
                        passenger.setPassenger_name(passName);
                        passenger.setPassengerType(passengerType);
                        model.setInternational_flag(StringUtil.valueOf(detailMapInfo.get("IS_INTER")));
                        model.setDeparture_airport(StringUtil.valueOf(detailMapInfo.get("DEPARTURE_AIRPORT")));
                        model.setArrival_airport(StringUtil.valueOf(detailMapInfo.get("ARRIVAL_AIRPORT")));
                        model.setSeat_class(seatClass);
                        model.setFlight_no(StringUtil.valueOf(detailMapInfo.get("FLIGHT_NO")));
                        model.setCarrier_code("");
                        model.setAvMealList(meallist);
                        model.setDeparture_date(StringUtil.valueOf(detailMapInfo.get("DEPARTUREDATE")));
                        model.setDeparture_time(StringUtil.valueOf(detailMapInfo.get("DEPARTURETIME")));
                        model.setArrival_date(StringUtil.valueOf(detailMapInfo.get("AIRPORTDATE")));
                        model.setArrival_time(StringUtil.valueOf(detailMapInfo.get("AIRPORTTIME")));
                        model.setOrg_terminal(StringUtil.valueOf(detailMapInfo.get("DEPARTURETERMINAL")));
                        model.setDst_terminal(StringUtil.valueOf(detailMapInfo.get("ARRIVALTERMINAL")));
                        model.setTicket_no(StringUtil.valueOf(detailMapInfo.get("TICKET_NO")));
                        passengerBeans.add(passenger);
                        model.setPassenger(passengerBeans);
                        models.add(model);
                        intent.putExtra("list", (Serializable) models);
                        startActivity(intent);
                    }
                    break;
                case MSG_TRIP_RESULT:
                    // 查询电子机票信息
                    JSONObject resultMap = (JSONObject) msg.obj;
                    // The msg object holds a list of trips plus the certtype and certid that were
                    // queried. Those two are copied into whatever is passed on, so the booking
                    // request can name the certificate.
                    List<Map<String, Object>> result = JsonUtils.jsonToList(resultMap.optString("list"));

                    // Types 24 and 21 go to the result page for any non-empty result, even a
                    // single trip. Other types go there only for two or more trips. A null or
                    // empty result opens nothing, and the user only sees loading end.
                    if ("24".equals(currentServiceType) || "21".equals(currentServiceType)) {// 特殊餐食和易登机查询结果为一个或者多个时直接进入结果页面
                        if (result != null && result.size() > 0) {
                            Intent intent = new Intent(context, ServiceQueryResultActivity.class);
                            intent.putExtra("result", (Serializable) result);
                            intent.putExtra("certtype", resultMap.optString("certtype"));
                            intent.putExtra("certid", resultMap.optString("certid"));
                            intent.putExtra("serviceType", getIntent().getStringExtra("serviceType"));
                            startActivity(intent);
                        }

                    } else if (result != null && result.size() > 1) {
                        // 查询结果为多个时进入旅程列表页面
                        Intent intent = new Intent(context, ServiceQueryResultActivity.class);
                        intent.putExtra("result", (Serializable) result);
                        intent.putExtra("certtype", resultMap.optString("certtype"));
                        intent.putExtra("certid", resultMap.optString("certid"));
                        intent.putExtra("serviceType", getIntent().getStringExtra("serviceType"));
                        startActivity(intent);

                    } else if (result != null && result.size() == 1) {
                        // 查询结果为一个时直接发起服务订购
                        Map<String, Object> qryMap = result.get(0);
                        qryMap.put("CERTTYPE", resultMap.optString("certtype"));
                        qryMap.put("CERTID", resultMap.optString("certid"));
                        qryMap.put("DEPARTUREDATE", StringUtil.valueOf(qryMap.get("departuredate")));
                        qryMap.put("ISINTER", StringUtil.valueOf(qryMap.get("isInter")));
                        qryMap.put("DEPARTURECODE", StringUtil.valueOf(qryMap.get("departureairportname")));
                        // FLIGHT_NO joins airline code and flight number. For example, airlinecode
                        // "XX" and flightnumber "123" give "XX123", the same value
                        // showSingleFlight rebuilds from AIRLINECODE and FLIGHTNUMBER.
                        qryMap.put("FLIGHT_NO", StringUtil.valueOf(qryMap.get("airlinecode"))
                                + StringUtil.valueOf(qryMap.get("flightnumber")));
                        qryMap.put("AIRPORTCODE", StringUtil.valueOf(qryMap.get("arrivalairportname")));
                        qryMap.put("TICKETNUMBER", StringUtil.valueOf(qryMap.get("ticketNumber")));
                        qryMap.put("AIRLINECODE", StringUtil.valueOf(qryMap.get("airlinecode")));
                        qryMap.put("FLIGHTNUMBER", StringUtil.valueOf(qryMap.get("flightnumber")));
                        qryMap.put("DEPARTURETIME", StringUtil.valueOf(qryMap.get("departuretime")));
                        qryMap.put("COUPONNUMBER", StringUtil.valueOf(qryMap.get("couponnumber")));

                        qryMap.put("AIRPORTTIME", StringUtil.valueOf(qryMap.get("arrivaltime")));
                        qryMap.put("DEPARTURETERMINAL", StringUtil.valueOf(qryMap.get("departureterminal")));
                        qryMap.put("ARRIVALTERMINAL", StringUtil.valueOf(qryMap.get("arrivalterminal")));
                        qryMap.put("AIRPORTDATE", StringUtil.valueOf(qryMap.get("arrivaldate")));
                        showSingleFlight(qryMap);
                    }
                    break;
                case MSG_CONFIRM_BIRTHDAY:// 确认出生日期
                    Bundle bd = msg.getData();
                    // Both maps travel inside the Bundle as Serializable values. qryMap is the
                    // booking request that needs a birthday. detailMap is the display map that
                    // does not yet hold a serviceList.
                    final Map<String, Object> qryMap = (Map<String, Object>) bd.getSerializable("qryMap");
                    final Map<String, Object> detailMap = (Map<String, Object>) bd.getSerializable("detailMapInfo");

                    String birthday;
                    String titleString = getString(R.string.mi_birthday);

                    // DEPART_DATE was copied from the trip's lower-case departuredate in
                    // showSingleFlight. The parsed date sets the picker's allowed range.
                    Date depatureDate = DateUtils.parseDate(StringUtil.valueOf(qryMap.get("DEPART_DATE")));
                    Calendar cd = Calendar.getInstance();
                    cd.setTime(depatureDate);

                    // 可选范围：出发日期前 18 年（加一天）到前 5 年
                    cd.set(Calendar.YEAR, cd.get(Calendar.YEAR) - 5);
                    birthday = DateUtils.formatDate(cd.getTime());
                    // Another 13 years, 18 in total, then one day forward gives the earliest
                    // allowed birthday, day D+1 of year Y-18. Calendar is lenient by default, so
                    // day 31 plus one rolls into the next month.
                    cd.set(Calendar.YEAR, cd.get(Calendar.YEAR) - 13);
                    cd.set(Calendar.DAY_OF_MONTH, cd.get(Calendar.DAY_OF_MONTH) + 1);
                    final String todayStr = DateUtils.formatDate(cd.getTime());

                    DatePickerDialog2 dialog2 = new DatePickerDialog2(context);
                    dialog2.setTitleText(titleString);
                    // The picker opens on the earliest allowed date. Both limits are applied only
                    // when both formatted strings are non-empty.
                    dialog2.setSelectedDate(todayStr);
                    if (!StringUtils.isEmpty(todayStr) && !StringUtils.isEmpty(birthday)) {
                        dialog2.setMaxDate(birthday);
                        dialog2.setMinDate(todayStr);
                    }
                    dialog2.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String date, int arg) {
                            // A fresh HashMap copy is used, so the original request map is left
                            // without BIRTHDAY. The retried request reuses the same detailMap, so
                            // the display fields carry over.
                            Map<String, Object> newMap = new HashMap<String, Object>();
                            newMap.putAll(qryMap);
                            newMap.put("BIRTHDAY", date);
                            requestBookService(newMap, detailMap);
                        }
                    });
                    // Shows the picker anchored to the trip list view. The booking retry happens
                    // only through the date callback, so dismissing the picker abandons the
                    // booking.
                    dialog2.show(findViewById(R.id.listview_trip));
                    break;
                case MSG_CONFIRM_CONTINUE:
                    Bundle mybd = msg.getData();
                    // For this code the response msg is shown as-is, and the merged map already
                    // holds the serviceList from this response.
                    String errorMsg = mybd.getString("msg");
                    final Map<String, Object> detailMapmyInfo = (Map<String, Object>) mybd
                            .getSerializable("detailMapInfo");
                    DialogUtils.showMessage(context, errorMsg, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirming re-posts the prepared map as a booking result, so routing
                            // runs exactly as if the booking had succeeded outright. No cancel
                            // callback is given, so dismissing the dialog does nothing more.
                            handler.obtainMessage(MSG_BOOK_RESULT, detailMapmyInfo).sendToTarget();
                        }

                    });
                    break;
            }
        }

    };

    @Override
    protected void initView() {
        // Reads the title view from the custom action bar, which must already be set on actionBar.
        View titleView = actionBar.getCustomView();
        Intent data = getIntent();
        // The empty default applies only when there is no intent. The caller must supply the
        // serviceType extra, because equalsIgnoreCase is called on it below.
        String serviceType = "";
        if (data != null) {
            serviceType = data.getStringExtra("serviceType");
        }

        if (serviceType.equalsIgnoreCase("21")) {
            TextView tvActionBarTitle = (TextView) titleView.findViewById(R.id.tv_actionbar_title);
            tvActionBarTitle.setText(getString(R.string.dravofen_service));
        } else {
            ((TextView) titleView.findViewById(R.id.tv_actionbar_title))
                    .setText(R.string.string_service_query);
        }

        // The left action-bar area is made visible and handled in onClick, where it finishes the
        // activity.
        LinearLayout leftBtn = (LinearLayout) titleView.findViewById(R.id.layout_actionbar_left);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so every findViewById below, and the lookups in initData,
        // depend on it being set first.
        setContentView(R.layout.activity_service_query);
        currentServiceType = getIntent().getStringExtra("serviceType");
        tvQuery = findViewById(R.id.tv_service_query);
        tvQuery.setOnClickListener(this);
        etCardNumber = (EditText) findViewById(R.id.et_card_number);
        etTicketNumber = (EditText) findViewById(R.id.et_el_ticket_number);
        llCard = findViewById(R.id.ll_service_query_card);
        llTicket = findViewById(R.id.ll_service_query_ticket);
        ivQueryArrow = (ImageView) findViewById(R.id.iv_service_query);

        // Only ACTION_DOWN, value 0, records the tap. Returning false lets the EditText still
        // handle the touch, so it gains focus and opens the keyboard.
        etCardNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // 证件号
                if (arg1.getAction() == 0) {
                    EventTracker.onEvent(context, "011001");
                     if ("21".equals(currentServiceType)) {
                        // 易登机服务埋点
                        EventTracker.onEvent(context, "011015M1");

                    }

                }

                return false;
            }
        });
        etTicketNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // 机票号
                if (arg1.getAction() == 0) {
                    // Same tracking as the certificate field, with its own event codes for the
                    // ticket field and for service type 21.
                    EventTracker.onEvent(context, "011002");
                    if ("21".equals(currentServiceType)) {
                        // 易登机服务埋点
                        EventTracker.onEvent(context, "011015M2");

                    }

                }
                return false;
            }
        });
        ivListArrow = (ImageView) findViewById(R.id.iv_service_query_self);
        lvService = (ListView) findViewById(R.id.listview_service);

        Intent intent = getIntent();
        String serviceType = "";
        if (intent != null) {
            serviceType = intent.getStringExtra("serviceType");
        }

        // For type 21 the open-ticket banner is hidden, the field labels change, and no list is
        // loaded, so only the ticket query can start a booking. The adapter stays null in this
        // case.
        if (serviceType.equalsIgnoreCase("21")) {
            LinearLayout linearLayout;
            linearLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_result_banner);
            linearLayout.setVisibility(View.GONE);

            TextView tvCardNo, tvTicketNo;
            tvCardNo = (TextView) findViewById(R.id.tv_card_no);
            tvCardNo.setText(getText(R.string.child_card_no));

            tvTicketNo = (TextView) findViewById(R.id.tv_ticket_no);
            tvTicketNo.setText(getText(R.string.child_ticket_no));
        } else {
            // Type 20 uses the same relabelled fields as type 21 but keeps the ticket list.
            if (serviceType.equalsIgnoreCase("20")) {
                TextView tvCardNo, tvTicketNo;
                tvCardNo = (TextView) findViewById(R.id.tv_card_no);
                tvCardNo.setText(getText(R.string.child_card_no));

                tvTicketNo = (TextView) findViewById(R.id.tv_ticket_no);
                tvTicketNo.setText(getText(R.string.child_ticket_no));
            }

            // The adapter starts empty, so the list banner refuses to open until the load returns
            // at least one row.
            adapter = new ServiceQueryAdapter(context, new ArrayList<Map<String, Object>>(), R.layout.item_service_query);
            lvService.setAdapter(adapter);
            loadServiceList();
        }
    }

    @Override
    protected void initData() {
        // Both banner views send their clicks to onClick, where the ll banner toggles the ticket
        // list and the rl banner toggles the query form.
        findViewById(R.id.rl_checkin_query_result_banner).setOnClickListener(this);
        findViewById(R.id.ll_checkin_query_result_banner).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        // Page label used by the base activity.
        pageName = "服务查询页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The cases are matched on view id. Any other id falls through to the final exit call.
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.ll_checkin_query_result_banner:
                // Opening requires at least one row. Opening the list also hides the query form
                // and flips both arrows, so the list and the form are not shown together when
                // opened from here.
                if (lvService.getVisibility() == View.GONE) {
                    // 打开
                    if (adapter != null && adapter.getCount() > 0) {
                        lvService.setVisibility(View.VISIBLE);
                        ivListArrow.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                                R.drawable.up_arrow));
                        // 此处需要 关闭 查询监听
                        llCard.setVisibility(View.GONE);
                        llTicket.setVisibility(View.GONE);
                        tvQuery.setVisibility(View.GONE);
                        ivQueryArrow.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                                R.drawable.down_arrow));

                        // For type 4 the seat-rules dialog appears each time the list opens, until
                        // the user accepts it once.
                        if ("4".equals(currentServiceType) && showSeatTip) {
                            showSeatRules();
                        }
                    }
                } else {
                    // 关闭
                    lvService.setVisibility(View.GONE);
                    ivListArrow.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                            R.drawable.down_arrow));
                    // 此处需要 打开 查询监听
                    llCard.setVisibility(View.VISIBLE);
                    llTicket.setVisibility(View.VISIBLE);
                    tvQuery.setVisibility(View.VISIBLE);
                    ivQueryArrow.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                            R.drawable.up_arrow));
                }
                break;
            case R.id.rl_checkin_query_result_banner:
                // 展开或收起查询表单
                if (tvQuery.getVisibility() == View.GONE) {
                    llCard.setVisibility(View.VISIBLE);
                    llTicket.setVisibility(View.VISIBLE);
                    tvQuery.setVisibility(View.VISIBLE);
                    ivQueryArrow.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                            R.drawable.up_arrow));
                } else if (tvQuery.getVisibility() == View.VISIBLE) {
                    llCard.setVisibility(View.GONE);
                    llTicket.setVisibility(View.GONE);
                    tvQuery.setVisibility(View.GONE);
                    ivQueryArrow.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                            R.drawable.down_arrow));
                }
                break;
            case R.id.tv_service_query:
                // 判断 证件号 机票号是否有空

                String cardStr = etCardNumber.getText().toString().toUpperCase();
                String ticketStr = etTicketNumber.getText().toString();
                if (StringUtils.isEmpty(cardStr)) {
                    ToastUtil.show(context, getString(R.string.id_no_con_not_null));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The ticket number needs more than three characters, so "999" is rejected and
                // "9991" passes. Each rejected input returns early after its own exit call, so
                // enter and exit stay paired.
                if (StringUtils.isEmpty(ticketStr) || ticketStr.length() <= 3) {
                    ToastUtil.show(context, getString(R.string.e_ticket_no_con_not_null));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if ("21".equals(currentServiceType)) {
                    // 易登机服务埋点
                    EventTracker.onEvent(context, "011015M3");
                }

                EventTracker.onEvent(context, "011003");
                // The keyboard is hidden before the loading indicator and query start.
                KeyboardUtils.hideKeyboard(ServiceQueryActivity.this);
                queryTripByTicket(ticketStr, cardStr);

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the gift-pack booking page with the standard detail bundle plus the seat class of the
     * type-20 entry.
     */
    private void startBabyOrder(Map<String, Object> detailMap, String passenName, String seatClass) {
        Intent intent = new Intent(context, BabyPlanServiceOrderActivity.class);
        Bundle bundle = buildDetailBundle(detailMap, passenName);
        bundle.putString("seat_class", seatClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 发起请求，查询本账户下可以交易的订单列表
     */
    private void loadServiceList() {
        // With no signed-in user the load is skipped silently, and no loading indicator is shown.
        // The list then stays empty.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if(userInfo == null) {
            return;
        }
        showLoading();
        // ConcurrentHashMap rejects null values, so the user id, card number and service-type
        // extra must all be non-null here.
        final Map<String, Object> serviceMap = new ConcurrentHashMap<>();
        serviceMap.put("userId", userInfo.getUserId());
        serviceMap.put("vipCard", userInfo.getZiYinNo());
        serviceMap.put("registerType", getIntent().getStringExtra("serviceType"));
        // The request is started from a worker thread. Its callbacks only post to the handler, so
        // nothing here touches views directly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "getNewOpenTKT", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject object = wlResponse.getResponseJSON();
                        // Only statusCode 200 combined with the success code yields a list. Every
                        // other outcome sends LOAD_FAILED, which just ends loading without telling
                        // the user.
                        int status = object.optInt("statusCode");
                        if (status == 200) {
                            JSONObject resp = object.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                                List<Map<String, Object>> qryList = JsonUtils.jsonToList(resp
                                        .optString("msg"));
                                handler.obtainMessage(MSG_LIST_LOADED, qryList).sendToTarget();
                            } else {
                                handler.sendEmptyMessage(MSG_LOAD_FAILED);
                            }

                        } else {
                            handler.sendEmptyMessage(MSG_LOAD_FAILED);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.sendEmptyMessage(MSG_LOAD_FAILED);
                    }
                }, "zh_CN", serviceMap);
            }
        }).start();
    }

    /**
     * 发起一次 服务订购
     *
     * @param qryMap
     */
    private void showSingleFlight(Map<String, Object> qryMap) {
        // 判断用户是否已经登录
        UserInfo info = UserManager.getInstance().getUserInfo();
        // Without a signed-in user the booking is skipped silently. The caller is a delayed list
        // click or a single-trip result.
        if (info == null) {
            return;
        }

        showLoading();
        // reqMap is the booking request and must hold only non-null values, since it is a
        // ConcurrentHashMap. detainMap keeps display-only times, terminals and the arrival date.
        // requestBookService later merges the two.
        final Map<String, Object> reqMap = new ConcurrentHashMap<>();
        final Map<String, Object> detainMap = new HashMap<>();
        // 根据当前选中的 Map<String, Object> 构造服务订购的请求参数
        if (qryMap != null) {
            String depAir = StringUtil.valueOf(qryMap.get("DEPARTURECODE"));
            String arriAir = StringUtil.valueOf(qryMap.get("AIRPORTCODE"));
            reqMap.put("REGISTER_TYPE", getIntent().getStringExtra("serviceType"));
            reqMap.put("DEPARTUREDATE", StringUtil.valueOf(qryMap.get("DEPARTUREDATE")));

            reqMap.put("IS_INTER", StringUtil.valueOf(qryMap.get("ISINTER")));
            reqMap.put("IDENTITY_KIND", StringUtil.valueOf(qryMap.get("CERTTYPE")));

            reqMap.put("INTF_VERSION", "1");
            reqMap.put("DEPARTURE_AIRPORT", depAir);
            // FLIGHT_NO is rebuilt from airline code plus flight number, so "XX" and "123" give
            // "XX123" whichever path supplied the segment.
            reqMap.put("FLIGHT_NO", StringUtil.valueOf(qryMap.get("AIRLINECODE"))
                    + StringUtil.valueOf(qryMap.get("FLIGHTNUMBER")));
            reqMap.put("ARRIVAL_AIRPORT", arriAir);
            reqMap.put("TICKET_NO", StringUtil.valueOf(qryMap.get("TICKETNUMBER")));
            reqMap.put("IDENTITY_NO", StringUtil.valueOf(qryMap.get("CERTID")));
            // DEPART_DATE comes from the lower-case departuredate key, which only the trip-query
            // path copies through. The birthday step later parses it to set the picker range.
            reqMap.put("DEPART_DATE",StringUtil.valueOf(qryMap.get("departuredate")));
            reqMap.put("SEGNO", StringUtil.valueOf(qryMap.get("COUPONNUMBER")));
            detainMap.put("DEPARTURETIME", StringUtil.valueOf(qryMap.get("DEPARTURETIME")));
            detainMap.put("AIRPORTTIME", StringUtil.valueOf(qryMap.get("AIRPORTTIME")));
            detainMap.put("DEPARTURETERMINAL", StringUtil.valueOf(qryMap.get("DEPARTURETERMINAL")));
            detainMap.put("ARRIVALTERMINAL", StringUtil.valueOf(qryMap.get("ARRIVALTERMINAL")));
            detainMap.put("AIRPORTDATE", StringUtil.valueOf(qryMap.get("AIRPORTDATE")));
        }

        // Both maps go to the worker-thread request. On success they are merged into detainMap,
        // which then becomes the booking-result map.
        requestBookService(reqMap, detainMap);
    }

    /**
     * 发起服务查询
     *
     * @param ticket
     * @param cardNo
     */
    private void queryTripByTicket(String ticket, String cardNo) {
        // The request map is built before the login check. With no signed-in user the login page
        // opens instead, and no query is sent.
        final Map<String, Object> parent = new ConcurrentHashMap<>();
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        showLoading();
        String userId = info.getUserId();
        // registerType, ticketNumber, certId and userId make up the whole query. The certificate
        // is already upper-cased by the caller.
        parent.put("registerType", getIntent().getStringExtra("serviceType"));
        parent.put("ticketNumber", ticket);
        parent.put("certId", cardNo);
        parent.put("userId", userId);

        // Unlike the other requests, this one is made directly from the click handler with no
        // worker thread. Its callbacks still reach the UI only through handler messages.
        WlRequestHelper.request("ACTrip", "qryTripOS", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject object = wlResponse.getResponseJSON();
                // statusCode is compared as a string here, whereas the other callbacks read it as
                // an int. A success code forwards the msg object, and any other code forwards the
                // server's msg text as an error.
                if ("200".equals(object.optString("statusCode"))) {
                    JSONObject resp = object.optJSONObject("resp");
                    String code = resp.optString("code");
                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                        // 查询成功
                        handler.obtainMessage(MSG_TRIP_RESULT, resp.optJSONObject("msg")).sendToTarget();
                    } else {
                        handler.obtainMessage(MSG_ERROR, resp.optString("msg")).sendToTarget();
                    }

                } else {
                    handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            }

            @Override
            public void onFailure(WLFailResponse arg0) {
                handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
            }
        }, "zh-CN", parent);
    }

    // 选座规则
    private void showSeatRules() {
        // The page address ends with the current language tag, with underscores removed and
        // lower-cased, so zh_CN becomes zhcn. The detail link below uses the same suffix.
        String url = "https://m.airline.example/ac/c/invoke/ffxz@pg"
                + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
        String okTxt = getString(R.string.string_accept_seat);
        String cancelTxt = getString(R.string.cancel);
        // Shows the rules in a web dialog with accept and cancel buttons, plus a link that opens a
        // fuller rules page in the in-app web view.
        DialogUtils.showWebDialog(context, url, okTxt, cancelTxt, getString(R.string.detail_see_rules),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", "https://m.airline.example/ac/c/invoke/jszwyxinstruction@pg"
                                + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase());
                        intent.putExtra("getTitleFromWeb", false);
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }, new DialogUtils.DialogCallback2() {
                    @Override
                    public void onConfirm() {
                        // Accepting hides this dialog for later list openings.
                        showSeatTip = false;
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling undoes the list opening with the same steps as closing it in
                        // onClick, so the user is back at the query form.
                        lvService.setVisibility(View.GONE);
                        ivListArrow.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                                R.drawable.down_arrow));
                        // 此处需要 打开 查询监听
                        llCard.setVisibility(View.VISIBLE);
                        llTicket.setVisibility(View.VISIBLE);
                        tvQuery.setVisibility(View.VISIBLE);
                        ivQueryArrow.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                                R.drawable.up_arrow));
                    }
                }, true);
    }

    /**
     * 根据 机票 乘机人构造 服务统一接口所需 的 详情请求参数
     *
     * @param tripMap
     * @param passenName
     * @return
     */
    private Bundle buildDetailBundle(Map<String, Object> tripMap, String passenName) {
        // Every value is read from the merged booking map. The ticket, flight, identity and date
        // fields come from the request part, and times, terminals and arrival date from the
        // display part. Any missing key becomes whatever StringUtil.valueOf returns for null.
        Bundle bundle = new Bundle();
        // 增加详情参数
        bundle.putString("passengerID", StringUtil.valueOf(tripMap.get("IDENTITY_NO")));
        bundle.putString("identifyKind", StringUtil.valueOf(tripMap.get("IDENTITY_KIND")));
        bundle.putString("ticketNo", StringUtil.valueOf(tripMap.get("TICKET_NO")));
        bundle.putString("flight_name", passenName);
        bundle.putString("flight_num", StringUtil.valueOf(tripMap.get("FLIGHT_NO")));
        bundle.putString("flight_date", StringUtil.valueOf(tripMap.get("DEPARTUREDATE")));
        // The weekday of the departure date is wrapped as " (" + day + ")" for display after the
        // date.
        bundle.putString("flight_week", " ("
                + DateUtils.getWeekDay(StringUtil.valueOf(tripMap.get("DEPARTUREDATE")), getResources())
                + ")");
        bundle.putString("start_time", StringUtil.valueOf(tripMap.get("DEPARTURETIME")));
        bundle.putString("arrive_time", StringUtil.valueOf(tripMap.get("AIRPORTTIME")));
        bundle.putString("departure_airport", StringUtil.valueOf(tripMap.get("DEPARTURE_AIRPORT")));
        bundle.putString("arrival_airport", StringUtil.valueOf(tripMap.get("ARRIVAL_AIRPORT")));
        bundle.putString("org_terminal", StringUtil.valueOf(tripMap.get("DEPARTURETERMINAL")));
        bundle.putString("dst_terminal", StringUtil.valueOf(tripMap.get("ARRIVALTERMINAL")));
        bundle.putString("is_inter", StringUtil.valueOf(tripMap.get("IS_INTER")));
        bundle.putString("arrive_date", StringUtil.valueOf(tripMap.get("AIRPORTDATE")));
        // The airline code is always empty in this bundle. openSiteSelection overwrites it
        // afterwards, and openSeatChoose sets it empty again.
        bundle.putString("airlineCode", "");
        return bundle;
    }

    /**
     * 空铁联运详情所需参数
     *
     * @param tripMap
     * @param serviceList
     * @return
     */
    private HashMap<String, Object> buildAirTransportParams(Map<String, Object> tripMap,
                                                            List<Map<String, Object>> serviceList) {
        // 选择空铁联运 的 乘机人id
        Map<String, Object> airPossenger = null;
        // Uses the first entry of type 15. If none exists, an empty map is returned and no fields
        // are set.
        for (int i = 0; i < serviceList.size(); i++) {
            Map<String, Object> map1 = serviceList.get(i);
            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("15")) {
                airPossenger = map1;
                break;
            }
        }

        HashMap<String, Object> setMap = new HashMap<>();
        if (airPossenger != null) {
            // The user is looked up only for user_id. When signed out it becomes an empty string,
            // so the map never holds a null there.
            UserInfo info = UserManager.getInstance().getUserInfo();
            setMap.put("ticketNo", StringUtil.valueOf(tripMap.get("TICKET_NO")));
            setMap.put("passagerName", StringUtil.valueOf(airPossenger.get("PASSENGER_NAME")));
            setMap.put("IdentifyNo", StringUtil.valueOf(tripMap.get("IDENTITY_NO")));
            setMap.put("IdentifyKind", StringUtil.valueOf(tripMap.get("IDENTITY_KIND")));
            setMap.put("ffpType", StringUtil.valueOf(airPossenger.get("VIP_LEVEL")));
            setMap.put("ffpCard", StringUtil.valueOf(airPossenger.get("VIP_CARD")));

            setMap.put("takeOffTime", StringUtil.valueOf(tripMap.get("DEPARTUREDATE")));
            // This airlineCode joins the two airport codes, so "AAA" and "BBB" give "AAABBB". It
            // is not an airline's code.
            setMap.put("airlineCode", StringUtil.valueOf(tripMap.get("DEPARTURE_AIRPORT"))
                    + StringUtil.valueOf(tripMap.get("ARRIVAL_AIRPORT")));
            setMap.put("flightNo", StringUtil.valueOf(tripMap.get("FLIGHT_NO")));
            setMap.put("depAirCode", StringUtil.valueOf(tripMap.get("DEPARTURE_AIRPORT")));
            setMap.put("arrAirCode", StringUtil.valueOf(tripMap.get("ARRIVAL_AIRPORT")));
            // Dates and times are joined with one space: date "D" and time "T" give "D T", and the
            // arrival is built the same way.
            setMap.put("depDate", StringUtil.valueOf(tripMap.get("DEPARTUREDATE")) + " "
                    + StringUtil.valueOf(tripMap.get("DEPARTURETIME")));
            setMap.put("arriveDate", StringUtil.valueOf(tripMap.get("AIRPORTDATE")) + " "
                    + StringUtil.valueOf(tripMap.get("AIRPORTTIME")));
            setMap.put("clazz", StringUtil.valueOf(airPossenger.get("SEAT_CLASS")));
            setMap.put("depStartTime", StringUtil.valueOf(tripMap.get("DEPARTURETIME")));
            setMap.put("arrivalTime", StringUtil.valueOf(tripMap.get("AIRPORTTIME")));
            // Airport codes are turned into display names through the airport lookup.
            setMap.put("start_airport", AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(tripMap.get("DEPARTURE_AIRPORT"))));
            setMap.put("arrive_airport", AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(tripMap.get("ARRIVAL_AIRPORT"))));
            setMap.put("mobile_type", "Android");
            setMap.put("mobile_sys_ver", "" + Build.VERSION.SDK_INT);
            setMap.put("accept_way", "1");
            setMap.put("requestFrom", "CAAPP");
            setMap.put("serviceType", "15");
            if (info != null) {
                setMap.put("user_id", info.getUserId());
            } else {
                setMap.put("user_id", "");
            }
        }
        return setMap;
    }

    /**
     * 空铁 请求详情的时候，需要的单号等参数
     *
     * @param tripMap
     * @param serviceList
     * @return
     */
    private HashMap<String, Object> buildTransportParams(Map<String, Object> tripMap,
                                                         List<Map<String, Object>> serviceList) {
        // 选择空铁联运 的 乘机人id
        Map<String, Object> airPossenger = null;
        // Same first type-15 lookup. Without a match the map stays empty.
        for (int i = 0; i < serviceList.size(); i++) {
            Map<String, Object> map1 = serviceList.get(i);
            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("15")) {
                airPossenger = map1;
                break;
            }
        }

        HashMap<String, Object> setMap = new HashMap<>();
        if (airPossenger != null) {
            // The register number becomes orderNo, and the entry's serviceCode, a lower-case key
            // unlike the others, becomes transportType.
            String registerNumber = StringUtil.valueOf(airPossenger.get("REGISTER_NUMBER"));
            String serviceCode = StringUtil.valueOf(airPossenger.get("serviceCode"));
            setMap.put("transportType", serviceCode);
            setMap.put("orderNo", registerNumber);
            setMap.put("ticketNo", StringUtil.valueOf(tripMap.get("TICKET_NO")));
            setMap.put("serviceType", "15");
        }
        return setMap;
    }

    /**
     * 根据订服务返回的内容进入付费选座页面
     *
     * @param flightSeat
     * @param serviceList
     */
    private void openSeatChoose(Map<String, Object> flightSeat, List<Map<String, Object>> serviceList) {
        // The seat page opens only when an entry of type 4 exists. Otherwise the tap does nothing.
        Map<String, Object> seatMap = null;
        for (int i = 0; i < serviceList.size(); i++) {
            Map<String, Object> map1 = serviceList.get(i);
            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("4")) {
                seatMap = map1;
                break;
            }
        }
        if (seatMap != null) {
            // The detail bundle takes the first entry's passenger name. The seat-specific fields,
            // including giveName, come from the matched type-4 entry.
            final Bundle bundle = buildDetailBundle(flightSeat, StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME")));
            bundle.putString("classOfService", StringUtil.valueOf(seatMap.get("SEAT_CLASS")));
            bundle.putString("travelerType", StringUtil.valueOf(seatMap.get("TRVLTYPE")));
            bundle.putString("giveName", StringUtil.valueOf(seatMap.get("PASSENGER_NAME")));
            bundle.putString("surName", "");
            bundle.putString("cardZhiYinNo", StringUtil.valueOf(seatMap.get("VIP_CARD")));
            bundle.putString("seatClass", StringUtil.valueOf(seatMap.get("SEAT_NAME")));
            bundle.putString("ffpType", StringUtil.valueOf(seatMap.get("VIP_LEVEL")));

            bundle.putString("depAirPortCode", StringUtil.valueOf(flightSeat.get("DEPARTURE_AIRPORT")));
            bundle.putString("depDate", StringUtil.valueOf(flightSeat.get("DEPARTUREDATE")));
            bundle.putString("depTime", StringUtil.valueOf(flightSeat.get("DEPARTURETIME")));
            bundle.putString("depMinal", StringUtil.valueOf(flightSeat.get("DEPARTURETERMINAL")));
            bundle.putString("arrAirPortCode", StringUtil.valueOf(flightSeat.get("ARRIVAL_AIRPORT")));
            bundle.putString("arrDate", StringUtil.valueOf(flightSeat.get("AIRPORTDATE")));
            bundle.putString("arrTime", StringUtil.valueOf(flightSeat.get("AIRPORTTIME")));
            bundle.putString("arrMinal", StringUtil.valueOf(flightSeat.get("ARRIVALTERMINAL")));
            bundle.putString("flightNumber", StringUtil.valueOf(flightSeat.get("FLIGHT_NO")));
            bundle.putString("ticketNumber", StringUtil.valueOf(flightSeat.get("TICKET_NO")));
            bundle.putString("airlineCode", "");

            bundle.putString("certType", StringUtil.valueOf(flightSeat.get("IDENTITY_KIND")));
            bundle.putString("certId", StringUtil.valueOf(flightSeat.get("IDENTITY_NO")));
            bundle.putString("couponStatus", "");
            // travelFlag is the string "0" here, while the package pages below receive it as an
            // int.
            bundle.putString("travelFlag", "0");
            bundle.putString("org_terminal", StringUtil.valueOf(flightSeat.get("DEPARTURETERMINAL")));
            bundle.putString("dst_terminal", StringUtil.valueOf(flightSeat.get("ARRIVALTERMINAL")));

            Intent intent = new Intent(context, SeatOrderChooseActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 未预订时进入选座页面，已预订时进入选座订单页面
     *
     * @param flightSeat
     * @param serviceList
     */
    private void openSiteSelection(Map<String, Object> flightSeat, List<Map<String, Object>> serviceList) {
        // Same first-match lookup keyed on "29". Without a match nothing opens.
        Map<String, Object> seatMap = null;
        for (int i = 0; i < serviceList.size(); i++) {
            Map<String, Object> map1 = serviceList.get(i);
            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("29")) {
                seatMap = map1;
                break;
            }
        }
        if (seatMap != null) {
            String registNo = StringUtil.valueOf(seatMap.get("REGISTER_NUMBER"));
            final Bundle bundle = buildDetailBundle(flightSeat, StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME")));
            bundle.putString("classOfService", StringUtil.valueOf(seatMap.get("SEAT_CLASS")));
            bundle.putString("travelerType", StringUtil.valueOf(seatMap.get("TRVLTYPE")));
            bundle.putString("giveName", StringUtil.valueOf(seatMap.get("PASSENGER_NAME")));
            bundle.putString("surName", "");
            bundle.putString("cardZhiYinNo", StringUtil.valueOf(seatMap.get("VIP_CARD")));
            bundle.putString("seatClass", StringUtil.valueOf(seatMap.get("SEAT_NAME")));
            bundle.putString("ffpType", StringUtil.valueOf(seatMap.get("VIP_LEVEL")));

            bundle.putString("depAirPortCode", StringUtil.valueOf(flightSeat.get("DEPARTURE_AIRPORT")));
            bundle.putString("depDate", StringUtil.valueOf(flightSeat.get("DEPARTUREDATE")));
            bundle.putString("depTime", StringUtil.valueOf(flightSeat.get("DEPARTURETIME")));
            bundle.putString("depMinal", StringUtil.valueOf(flightSeat.get("DEPARTURETERMINAL")));
            bundle.putString("arrAirPortCode", StringUtil.valueOf(flightSeat.get("ARRIVAL_AIRPORT")));
            bundle.putString("arrDate", StringUtil.valueOf(flightSeat.get("AIRPORTDATE")));
            bundle.putString("arrTime", StringUtil.valueOf(flightSeat.get("AIRPORTTIME")));
            bundle.putString("arrMinal", StringUtil.valueOf(flightSeat.get("ARRIVALTERMINAL")));
            bundle.putString("flightNumber", StringUtil.valueOf(flightSeat.get("FLIGHT_NO")));
            bundle.putString("ticketNumber", StringUtil.valueOf(flightSeat.get("TICKET_NO")));
            // Unlike openSeatChoose, the airline code here is read from AIRLINECODE in the merged
            // map, and the register number is added.
            bundle.putString("airlineCode", StringUtil.valueOf(flightSeat.get("AIRLINECODE")));

            bundle.putString("certType", StringUtil.valueOf(flightSeat.get("IDENTITY_KIND")));
            bundle.putString("certId", StringUtil.valueOf(flightSeat.get("IDENTITY_NO")));
            bundle.putString("couponStatus", "");
            bundle.putString("travelFlag", "0");
            bundle.putString("org_terminal", StringUtil.valueOf(flightSeat.get("DEPARTURETERMINAL")));
            bundle.putString("dst_terminal", StringUtil.valueOf(flightSeat.get("ARRIVALTERMINAL")));
            bundle.putString("register_number", registNo);
            // Only an empty register number opens the seat selection page. Any other value,
            // including "--", opens the existing order page.
            if (StringUtils.isEmpty(registNo)) {
                SiteSelectionActivity.start(ServiceQueryActivity.this, bundle);
            } else {
                SiteSelectionOrderActivity.launch(ServiceQueryActivity.this, bundle);
            }
        }
    }

    /**
     * 套餐服务点击后动作
     *
     * @param flightSeat
     * @param serviceList
     */
    private void openPackageOrder(Map<String, Object> flightSeat, List<Map<String, Object>> serviceList) {
        // Needs an entry of type 14. The first such entry supplies the passenger and cabin fields.
        Map<String, Object> seatMap = null;
        for (int i = 0; i < serviceList.size(); i++) {
            Map<String, Object> map1 = serviceList.get(i);
            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("14")) {
                seatMap = map1;
                break;
            }
        }
        if (seatMap != null) {
            final Bundle bundle = buildDetailBundle(flightSeat, StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME")));
            // For packages the name goes into surName and giveName is empty, the reverse of the
            // seat pages.
            bundle.putString("giveName", "");
            bundle.putString("surName", StringUtil.valueOf(seatMap.get("PASSENGER_NAME")));

            bundle.putString("vip_card", StringUtil.valueOf(seatMap.get("VIP_LEVEL")));

            bundle.putString("classOfService", StringUtil.valueOf(seatMap.get("SEAT_CLASS")));
            bundle.putString("travelerType", StringUtil.valueOf(seatMap.get("TRVLTYPE")));
            bundle.putString("flightNumber", StringUtil.valueOf(flightSeat.get("FLIGHT_NO")));
            bundle.putString("ticketNumber", StringUtil.valueOf(flightSeat.get("TICKET_NO")));
            bundle.putString("depStartDate", StringUtil.valueOf(flightSeat.get("DEPARTUREDATE")));
            bundle.putString("depAirCode", StringUtil.valueOf(flightSeat.get("DEPARTURE_AIRPORT")));
            bundle.putString("arrAirCode", StringUtil.valueOf(flightSeat.get("ARRIVAL_AIRPORT")));
            bundle.putString("depStartTime", StringUtil.valueOf(flightSeat.get("DEPARTURETIME")));
            bundle.putString("departureterminal", StringUtil.valueOf(flightSeat.get("DEPARTURETERMINAL")));
            bundle.putString("arrivalTerminal", StringUtil.valueOf(flightSeat.get("ARRIVALTERMINAL")));
            bundle.putString("arrivalDate", StringUtil.valueOf(flightSeat.get("AIRPORTDATE")));
            bundle.putString("arrivalTime", StringUtil.valueOf(flightSeat.get("AIRPORTTIME")));
            bundle.putString("certId", StringUtil.valueOf(flightSeat.get("IDENTITY_NO")));
            bundle.putString("certType", StringUtil.valueOf(flightSeat.get("IDENTITY_KIND")));
            bundle.putString("org_terminal", StringUtil.valueOf(flightSeat.get("DEPARTURETERMINAL")));
            bundle.putString("dst_terminal", StringUtil.valueOf(flightSeat.get("ARRIVALTERMINAL")));
            // ifContinue comes from the same booking response. "0" opens the detail page with the
            // bundle nested as one extra. Otherwise the list page gets the bundle spread as
            // extras.
            if ("0".equals(ifContinue)) {
                Intent intent = new Intent(context,
                        PackageOrderDetailActivity.class);
                intent.putExtra("trvlName",
                        StringUtil.valueOf(seatMap.get("PASSENGER_NAME")));
                intent.putExtra("travelFlag", 0);
                // Both pages receive a one-segment, one-passenger request map built from the
                // type-14 entry and the merged booking map.
                intent.putExtra("couponMap", (Serializable) buildBookingRequest(seatMap, flightSeat));
                intent.putExtra("packageBookInfo", bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(context,
                        PayPackageListAcitivity.class);
                intent.putExtras(bundle);
                intent.putExtra("trvlName",
                        StringUtil.valueOf(seatMap.get("PASSENGER_NAME")));
                intent.putExtra("travelFlag", 0);
                intent.putExtra("couponMap", (Serializable) buildBookingRequest(seatMap, flightSeat));
                List<Map<String, Object>> packageList = new ArrayList<>();
                // Every type-14 entry is passed to the list page, not just the first, so a
                // passenger with several package entries sees them all.
                for (int i = 0; i < serviceList.size(); i++) {
                    Map<String, Object> map = serviceList.get(i);
                    if ("14".equals(StringUtil
                            .valueOf(map.get("REGISTER_TYPE")))) {
                        packageList.add(map);
                    }
                }
                intent.putExtra("serviceList", (Serializable) packageList);
                startActivity(intent);
            }
        }
    }

    /**
     * 为空铁联运服务提供比较合理的展示流程
     *
     * @param flightSeat
     * @param serviceList
     */
    private void openAirTransport(Map<String, Object> flightSeat, List<Map<String, Object>> serviceList) {
        // Same first-match lookup on "15". Without a match nothing opens.
        Map<String, Object> seatMap = null;
        for (int i = 0; i < serviceList.size(); i++) {
            Map<String, Object> map1 = serviceList.get(i);
            if (StringUtil.valueOf(map1.get("REGISTER_TYPE")).equals("15")) {
                seatMap = map1;
                break;
            }
        }
        if (seatMap != null) {
            String registNo;
            // A non-empty CTUTRAIN value on the entry is used as the address of a web page, and
            // the order flow below is skipped.
            final String url = StringUtil.valueOf(seatMap.get("CTUTRAIN"));
            if (!StringUtils.isEmpty(url)) {
                // Eight notice lines, each paired with a "1" in symbolList. The two lists are
                // built side by side and have the same length.
                ArrayList<String> originData = new ArrayList<>();
                originData.add(getString(R.string.air_transport_1));
                originData.add(getString(R.string.air_transport_2));
                originData.add(getString(R.string.air_transport_3));
                originData.add(getString(R.string.air_transport_4));
                originData.add(getString(R.string.air_transport_5));
                originData.add(getString(R.string.air_transport_6));
                originData.add(getString(R.string.air_transport_7));
                originData.add(getString(R.string.air_transport_8));
                ArrayList<String> symbolList = new ArrayList<>();
                symbolList.add("1");
                symbolList.add("1");
                symbolList.add("1");
                symbolList.add("1");
                symbolList.add("1");
                symbolList.add("1");
                symbolList.add("1");
                symbolList.add("1");

                DialogUtils.showListDialog(this, getString(R.string.air_transport_title), originData,
                        symbolList, getString(R.string.confirm), getString(R.string.cancel), false,
                        new DialogUtils.DialogCallback2() {

                            // Cancelling closes the dialog and opens nothing.
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // 此处为 直接进入 空铁联运页面进行处理
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", "示例航空成都空铁联运");
                                startActivity(intent);
                            }
                        });
            } else {
                // 此处直接进入到 订单结算页，在结算页中进行 登机人乘机人的组合
                registNo = StringUtil.valueOf(seatMap.get("REGISTER_NUMBER"));
                // An empty register number or "--" counts as not booked and opens the selection
                // page with the booking parameters. Any other value opens the existing-service
                // page with the order parameters.
                if (StringUtils.isEmpty(registNo) || "--".equals(registNo)) {
                    // 标识 未开通服务，直接进入 服务选择页面，进行后续操作
                    Intent intent = new Intent(this, AirTransportSelectActivity.class);
                    intent.putExtra("flight_map", buildAirTransportParams(flightSeat, serviceList));
                    final Bundle params = buildDetailBundle(flightSeat, StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME")));
                    intent.putExtras(params);
                    startActivity(intent);
                } else {
                    // 标识 已经开通过服务，直接进入 已有服务展示界面，在此界面进行其余会话操作
                    Intent intent = new Intent(this, AirTransportActivity.class);
                    intent.putExtra("intent1map", buildTransportParams(flightSeat, serviceList));
                    final Bundle params = buildDetailBundle(flightSeat, StringUtil.valueOf(serviceList.get(0).get("PASSENGER_NAME")));
                    intent.putExtras(params);
                    startActivity(intent);
                }

            }

        }
    }

    /**
     * 增加建立 服务查询时，构造参数
     *
     * @param passengerMap
     * @param tripMap
     * @return
     */
    private Map<String, Object> buildBookingRequest(Map<String, Object> passengerMap,
                                                    Map<String, Object> tripMap) {
        // User fields are added only when someone is signed in. Otherwise the map has no userId,
        // memLevel, memCrId, memCrNo or mid keys at all.
        Map<String, Object> paramsMap = new HashMap<>();
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info != null) {
            paramsMap.put("userId", info.getUserId());
            paramsMap.put("memLevel", info.getPrimaryTierName());
            paramsMap.put("memCrId", info.getCredentialType());
            paramsMap.put("memCrNo", info.getCredentialNum());
            paramsMap.put("mid", info.getmId());
        }

        // 添加行程列表
        paramsMap.put("openJawList", new ArrayList<Map<String, Object>>());
        paramsMap.put("openJawFlag", "0");
        paramsMap.put("totalPrice", "");
        paramsMap.put("isBack", "0");
        paramsMap.put("productType", "2");
        paramsMap.put("version", AppConstants.VERSION);

        String depCity = "";
        String arriCity = "";
        String depDate = "";
        String depTime = "";
        String flightNo = "";
        String certType = "";
        String certId = "";
        // With a null trip map, every segment and certificate field stays an empty string.
        if (tripMap != null) {
            depCity = StringUtil.valueOf(tripMap.get("DEPARTURE_AIRPORT"));
            arriCity = StringUtil.valueOf(tripMap.get("ARRIVAL_AIRPORT"));
            depDate = StringUtil.valueOf(tripMap.get("DEPARTUREDATE"));
            depTime = StringUtil.valueOf(tripMap.get("DEPARTURETIME"));
            flightNo = StringUtil.valueOf(tripMap.get("FLIGHT_NO"));
            certType = StringUtil.valueOf(tripMap.get("IDENTITY_KIND"));
            certId = StringUtil.valueOf(tripMap.get("IDENTITY_NO"));
        }

        paramsMap.put("departureCityCode", depCity);
        paramsMap.put("arrivalCityCode", arriCity);

        // 行程信息
        Map<String, Object> segmentMap = new HashMap<>();
        // flightLine joins the airports with a dash, so "AAA" and "BBB" give "AAA-BBB". startDate
        // joins date and time with a space.
        segmentMap.put("flightLine", depCity + "-" + arriCity);
        segmentMap.put("cabbinId", StringUtil.valueOf(passengerMap.get("SEAT_CLASS")));
        segmentMap.put("startDate", depDate + " " + depTime);
        segmentMap.put("flightNo", flightNo);
        List<Map<String, Object>> segmentsList = new ArrayList<>();
        segmentsList.add(segmentMap);
        paramsMap.put("flightList", segmentsList);

        // 乘机人信息
        Map<String, Object> passenMap = new HashMap<>();
        passenMap.put("passCrId", certType);
        passenMap.put("passLastName", "");
        passenMap.put("passType", StringUtil.valueOf(passengerMap.get("TRVLTYPE")));
        passenMap.put("passFirstName", StringUtil.valueOf(passengerMap.get("PASSENGER_NAME")));
        passenMap.put("passCrNo", certId);
        List<Map<String, Object>> passenList = new ArrayList<>();
        passenList.add(passenMap);
        paramsMap.put("passengerList", passenList);
        return paramsMap;
    }

    /**
     * 发起服务订购请求
     *
     * @param qryMap
     * @param detailMap
     */
    private void requestBookService(final Map<String, Object> qryMap,
                                    final Map<String, Object> detailMap) {

        // The request starts on a new worker thread. Each callback below only changes the maps and
        // ifContinue and then posts to the handler, so every screen change happens on the main
        // thread.
        new Thread(new Runnable() {
            String serviceName = "ACSerOrder";
            String methodName = "bookServiceNow";

            @Override
            public void run() {

                WlRequestHelper.request(serviceName, methodName, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject object = wlResponse.getResponseJSON();
                        int status = object.optInt("statusCode");
                        if (status == 200) {
                            JSONObject resp = object.optJSONObject("resp");
                            String code = resp.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                List<Map<String, Object>> serviceList = JsonUtils.jsonToList(resp
                                        .optString("serviceList"));
                                // The serviceList is stored first and the request fields are
                                // copied in afterwards, so a request key with the same name as a
                                // detail key wins. The handler then reads one map for both.
                                detailMap.put("serviceList", serviceList);
                                detailMap.putAll(qryMap);
                                // Written on the callback thread before the message is sent.
                                // Because sending a message orders the write before its handling,
                                // the handler reads this response's value.
                                ifContinue = resp.optString("ifContinue");
                                handler.obtainMessage(MSG_BOOK_RESULT, detailMap).sendToTarget();
                            } else if ("00001225".equals(code)) {
                                // 需要用户确认出生日期
                                Message mMsg = handler.obtainMessage();
                                mMsg.what = MSG_CONFIRM_BIRTHDAY;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("qryMap", (Serializable) qryMap);
                                bundle.putSerializable("detailMapInfo", (Serializable) detailMap);
                                mMsg.setData(bundle);
                                handler.sendMessage(mMsg);
                            } else if ("00001226".equals(code)) {
                                // 需要询问是否继续
                                List<Map<String, Object>> serviceList = JsonUtils.jsonToList(resp
                                        .optString("serviceList"));
                                detailMap.put("serviceList", serviceList);
                                detailMap.putAll(qryMap);
                                ifContinue = resp.optString("ifContinue");
                                Message mMsg = handler.obtainMessage();
                                mMsg.what = MSG_CONFIRM_CONTINUE;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg",
                                        resp.optString("msg"));
                                bundle.putSerializable("detailMapInfo", (Serializable) detailMap);
                                mMsg.setData(bundle);
                                handler.sendMessage(mMsg);
                            } else {
                                handler.obtainMessage(MSG_ERROR, resp.optString("msg")).sendToTarget();
                            }

                        } else {
                            // A non-200 status shows the server-busy text. A transport failure
                            // below shows the network text instead.
                            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy))
                                    .sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse arg0) {
                        handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", qryMap);
            }
        }).start();
    }

    /**
     * Binds one open-ticket row from its upper-case keys. These are the same keys showSingleFlight
     * reads when the row is tapped.
     */
    private class ServiceQueryAdapter extends BaseListAdapter<Map<String, Object>> {
        public ServiceQueryAdapter(Context context, List<Map<String, Object>> list,
                                   int layoutResId) {
            super(context, list, layoutResId);
        }

        @Override
        public void bindView(BaseListAdapter.ViewHolder helper, Map<String, Object> item) {
            TextView tvFlightNo = (TextView) helper.getView(R.id.tv_flight_no);
            TextView tvDepDate = (TextView) helper.getView(R.id.tv_dep_date);
            TextView tvStartTime = (TextView) helper.getView(R.id.tv_start_time);
            TextView tvEndTime = (TextView) helper.getView(R.id.tv_end_time);
            TextView tvStartAirport = (TextView) helper.getView(R.id.tv_start_airport);
            TextView tvEndAirport = (TextView) helper.getView(R.id.tv_end_airport);
            TextView tvEndTimeSpace = (TextView) helper.getView(R.id.tv_end_time_space);
            // The flight label joins airline code and flight number. Airport names come from the
            // airport lookup, with the terminal appended directly after.
            tvFlightNo.setText(StringUtil.valueOf(item.get("AIRLINECODE"))
                    + StringUtil.valueOf(item.get("FLIGHTNUMBER")));
            tvDepDate.setText(DateUtils.formatShortDate(StringUtil.valueOf(item.get("DEPARTUREDATE")), context));
            tvStartTime.setText(StringUtil.valueOf(item.get("DEPARTURETIME")));
            tvEndTime.setText(StringUtil.valueOf(item.get("AIRPORTTIME")));
            tvStartAirport.setText(AirportManager.getInstance(context)
                    .getAirportName(StringUtil.valueOf(item.get("DEPARTURECODE")))
                    + StringUtil.valueOf(item.get("DEPARTURETERMINAL")));
            tvEndAirport.setText(AirportManager.getInstance(context)
                    .getAirportName(StringUtil.valueOf(item.get("AIRPORTCODE")))
                    + StringUtil.valueOf(item.get("ARRIVALTERMINAL")));

            // 到达日期比出发日期晚几天
            int daySpace = DateUtils.daysBetween(StringUtil.valueOf(item.get("DEPARTUREDATE")), StringUtil.valueOf(item.get("AIRPORTDATE")));
            if (daySpace > 0) {
                tvEndTimeSpace.setText("+" + daySpace);
            } else {
                tvEndTimeSpace.setText("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the base class's
        // setup falls within the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then defers to the default handling, so the back key
        // still behaves normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start are each bracketed by begin and end marks around the super
        // call. Stop only reports the state change.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    public NBSTraceUnit _nbs_trace;
}
