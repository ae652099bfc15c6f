/*
 * Shows the bookable services for one passenger's flight segment as a grid, and sends each tap to
 * the matching booking, order-detail, introduction or web page. All flight and passenger data
 * comes from the launching intent's extras. onResume reloads the service list from the server on a
 * background thread, and every network callback posts a message to the handler field, which hides
 * the loading indicator and updates the screen on the main thread. Upgrade taps chain two more
 * requests through the same handler: coupon status first, then order detail. The ifContinue field,
 * set from the list response, changes both which cells are shown and how package taps are routed.
 */
package com.neu.airchina.servicemanage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.ServiceOrderList;
import com.neu.talrarix.model.ServiceOrderPublicInfo;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.orderservice.HotelOrderDetailActivity;
import com.neu.airchina.orderservice.OrderDetailActivity;
import com.neu.airchina.servicemanage.payseat.SeatOrderChooseActivity;
import com.neu.airchina.servicemanage.payseat.SiteSelectionOrderActivity;
import com.neu.airchina.serviceorder.CheckInBigSpaceOrderDetailActivity;
import com.neu.airchina.serviceorder.ServiceOrderActivity;
import com.neu.airchina.serviceorder.baby.BabyPlanOrderDetailsActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.upgrade.UpgradeOrderDetailActivity;
import com.neu.airchina.webview.WebViewActivity;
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

import org.json.JSONObject;

/**
 * The instrumentation annotation goes with the library calls that wrap the lifecycle, key and
 * click methods further down. Those calls must stay paired (enter/exit, begin/end) around the code
 * they surround.
 */
@NBSInstrumented
public class ServiceHandleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes that handler switches on. MSG_TOAST carries the text for a message dialog.
     * MSG_SERVICE_LIST carries the parsed list of service maps. MSG_COUPON_INFO carries the tapped
     * item merged with coupon-status fields. MSG_ORDER_INFO carries a map holding orderNo and the
     * parsed mPublicInfo list.
     */
    private static final int MSG_TOAST = 1;
    private static final int MSG_SERVICE_LIST = 2;
    private static final int MSG_COUPON_INFO = 3;
    private static final int MSG_ORDER_INFO = 4;
    public NBSTraceUnit traceUnit;
    /**
     * Holds the ifContinue value from the last successful list response and starts empty. "2"
     * hides the first package (type 14) cell from the grid. In gotoPackageOrder, "0" routes a
     * package tap to the introduction page and any other value routes it to the package list.
     */
    private String ifContinue = "";

    /**
     * This handler is created while the activity is constructed, so it binds to the main thread's
     * looper. The worker threads and network callbacks only post messages to it, and every view
     * change happens here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Results that arrive after the activity has started finishing are dropped before any
            // view or dialog is touched. Every other message, including errors, hides the loading
            // indicator first, so each request path ends with the indicator hidden.
            if (isFinishing()) return;
            hideLoading();

            switch (msg.what) {
                case MSG_TOAST:
                    String str = (String) msg.obj;
                    DialogUtils.showMessage(context, str);
                    break;
                case MSG_SERVICE_LIST:
                    // Worked example: with ifContinue "2" and an incoming list of types [3, 14,
                    // 14], the loop finds index 1 and the grid shows [3, 14]. Only the first
                    // type-14 entry is removed. If no type-14 entry exists, removeIndex stays -1
                    // and the copy is left unchanged.
                    final List<Map<String, Object>> serviceList = (List<Map<String, Object>>) msg.obj;
                    // The grid gets a copy, so serviceList keeps every entry. The type-14 branch
                    // below passes the full serviceList to gotoPackageOrder, not the displayed
                    // copy.
                    final List<Map<String, Object>> mList = new ArrayList<>(serviceList);
                    if ("2".equals(ifContinue)) {
                        int removeIndex = -1;
                        for (int i = 0; i < serviceList.size(); i++) {
                            if ("14".equals(StringUtil.asString(serviceList.get(i).get("REGISTER_TYPE")))) {
                                removeIndex = i;
                                break;
                            }
                        }
                        if (removeIndex >= 0) {
                            mList.remove(removeIndex);
                        }
                    }

                    // A new adapter and listener are installed on each list load, which happens on
                    // every resume. Taps therefore always use the latest list and the latest
                    // ifContinue.
                    GridView gridView = (GridView) findViewById(R.id.gridview_service);
                    gridView.setAdapter(new ServiceHandleAdapter(context, mList, R.layout.item_service_handle));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Instrumentation enter/exit pair. The exit call at the end runs right
                            // away, before the delayed navigation runs.
                            NBSActionInstrumentation.onItemClickEnter(view, i, this);
                            // This map is the same object held in the adapter's list.
                            // checkTicketCoupon later merges response fields into it with putAll,
                            // so the change is also visible to the grid's data.
                            final Map<String, Object> itemAtPosition = (Map<String, Object>) adapterView.getItemAtPosition(i);
                            // Navigation runs 300 ms after the tap, on the main thread. A posted
                            // Runnable goes straight to run() and does not pass through
                            // handleMessage, so neither the isFinishing check nor hideLoading
                            // applies to it.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String mServiceType = StringUtil.asString(itemAtPosition.get("REGISTER_TYPE"));
                                    String mRegistNum = StringUtil.asString(itemAtPosition.get("REGISTER_NUMBER"));
                                    // The extras are fetched again on every tap. Branches 5, 6, 7
                                    // and 8 add orderNo to this bundle before attaching it, so all
                                    // flight extras travel along with the order number.
                                    Bundle extras1 = getIntent().getExtras();
                                    // Dispatch on the service code compares strings. Any code with
                                    // no branch here, such as "21", which the adapter still draws
                                    // a cell for, makes the tap do nothing.
                                    if ("4".equals(mServiceType)) {
                                        showAcceptSeatDialog(itemAtPosition);
                                    } else if ("29".equals(mServiceType)) {
                                        gotoSiteSelection(itemAtPosition);
                                    } else if ("3".equals(mServiceType)) {
                                        checkTicketCoupon(itemAtPosition);
                                    } else if ("5".equals(mServiceType)) {
                                        // Rule repeated by types 6, 7, 8 and 20 and by the helper
                                        // methods: a register number that is non-empty and not
                                        // "--" means a booking exists, so its order detail opens.
                                        // Otherwise the service introduction page opens with the
                                        // same type code.
                                        if (!StringUtils.isEmpty(mRegistNum) && !"--".equals(mRegistNum)) {
                                            Intent intent1 = new Intent(context, OrderDetailActivity.class);
                                            extras1.putString("orderNo", mRegistNum);
                                            intent1.putExtras(extras1);
                                            // The OrderDetailActivity branches for types 5, 6 and
                                            // 8 differ only in the orderStyle value, which selects
                                            // the order kind that page queries. Type 7 opens the
                                            // hotel detail page instead.
                                            intent1.putExtra("orderStyle", "twoMealsQry");
                                            startActivity(intent1);
                                        } else {
                                            gotoServiceIntro("https://m.travelservice.example/ac/c/invoke/lccsinstruction@pg", "5");
                                        }
                                    } else if ("6".equals(mServiceType)) {
                                        if (!StringUtils.isEmpty(mRegistNum) && !"--".equals(mRegistNum)) {
                                            Intent intent1 = new Intent(context, OrderDetailActivity.class);
                                            extras1.putString("orderNo", mRegistNum);
                                            intent1.putExtras(extras1);
                                            intent1.putExtra("orderStyle", "carQry");
                                            startActivity(intent1);
                                        } else {
                                            gotoServiceIntro("https://m.travelservice.example/ac/c/invoke/zcjsinstruction@pg", "6");
                                        }
                                    } else if ("7".equals(mServiceType)) {
                                        if (!StringUtils.isEmpty(mRegistNum) && !"--".equals(mRegistNum)) {
                                            Intent intent1 = new Intent(context, HotelOrderDetailActivity.class);
                                            extras1.putString("orderNo", mRegistNum);
                                            intent1.putExtras(extras1);
                                            intent1.putExtra("orderStyle", "hotelQry");
                                            startActivity(intent1);
                                        } else {
                                            gotoServiceIntro("https://m.travelservice.example/ac/c/invoke/zzjdinstruction@pg", "7");
                                        }
                                    } else if ("8".equals(mServiceType)) {
                                        if (!StringUtils.isEmpty(mRegistNum) && !"--".equals(mRegistNum)) {
                                            Intent intent1 = new Intent(context, OrderDetailActivity.class);
                                            extras1.putString("orderNo", mRegistNum);
                                            intent1.putExtras(extras1);
                                            intent1.putExtra("orderStyle", "loungeQry");
                                            startActivity(intent1);
                                        } else {
                                            gotoServiceIntro("https://m.travelservice.example/ac/c/invoke/zzxxsinstruction@pg", "8");
                                        }
                                    } else if ("14".equals(mServiceType)) {
                                        gotoPackageOrder(itemAtPosition, serviceList);
                                    } else if ("15".equals(mServiceType)) {
                                        gotoAirTransport(itemAtPosition);
                                    } else if ("17".equals(mServiceType)) {
                                        // Types 17, 16 and 19 need a logged-in user. When
                                        // getUserInfo returns null the tap has no effect and
                                        // nothing is shown.
                                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                        if (userInfo != null) {
                                            // User fields are joined into the query string as they
                                            // are; only the contact name in the type-16 branch
                                            // goes through Uri.encode.
                                            String url = "https://m.travelservice.example/ac/assets/html/fbt/bcjs.html?userId=" + userInfo.getUserId()
                                                    + "&primaryTierName=" + userInfo.getPrimaryTierName() + "&phone=" + userInfo.getPhone()
                                                    + "&Gender=" + userInfo.getGender() + "&FirstName=" + userInfo.getFirstName()
                                                    + "&LastName=" + userInfo.getLastName() + "&CNLastName=" + userInfo.getCNLastName()
                                                    + "&CNFirstName=" + userInfo.getCNFirstName();
                                            Intent mIntent = new Intent(context, WebViewActivity.class);
                                            mIntent.putExtra("tdPageName", "0106010302");
                                            mIntent.putExtra("url", url);
                                            mIntent.putExtra("getTitleFromWeb", true);
                                            mIntent.putExtra("hidesharebtn", true);
                                            startActivity(mIntent);
                                        }
                                    } else if ("16".equals(mServiceType)) {
                                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                        if (userInfo != null) {
                                            // Name choice: if both Chinese name parts are
                                            // non-empty they are joined with no space (last "A"
                                            // and first "B" give "AB"). Otherwise the Latin names
                                            // are used as first, space, last ("C" and "D" give "C
                                            // D").
                                            String name = !StringUtils.isEmpty(userInfo.getCNLastName()) & !StringUtils.isEmpty(userInfo.getCNFirstName()) ?
                                                    userInfo.getCNLastName() + userInfo.getCNFirstName() : userInfo.getFirstName() + " " + userInfo.getLastName();
                                            String url = "https://m.travelservice.example/ac/assets/html/lyyj/xcdd.html?userId=" + userInfo.getUserId()
                                                    + "&connectPerson=" + Uri.encode(name) + "&connectPhone=" + userInfo.getPhone()
                                                    + "&memLevel=" + userInfo.getPrimaryTierName();
                                            Intent mIntent = new Intent(context, WebViewActivity.class);
                                            mIntent.putExtra("tdPageName", "0106010301");
                                            mIntent.putExtra("url", url);
                                            mIntent.putExtra("getTitleFromWeb", true);
                                            mIntent.putExtra("hidesharebtn", true);
                                            startActivity(mIntent);
                                        }
                                    } else if ("18".equals(mServiceType)) {
                                        // Type 18 ignores the tapped item. The register number
                                        // comes from the CHECK_RN extra, defaulting to "" when
                                        // that extra is absent.
                                        Intent mIntent = new Intent(context, CheckInBigSpaceOrderDetailActivity.class);
                                        mIntent.putExtra("isFromServiceOrderList", true);
                                        mIntent.putExtra("registerNumber", getIntent().getExtras().getString("CHECK_RN", ""));
                                        startActivity(mIntent);
                                    } else if ("19".equals(mServiceType)) {
                                        // The intent is built before the login check, but it is
                                        // only started when a user is present.
                                        Intent mIntent = new Intent(context, WebViewActivity.class);
                                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                        if (userInfo != null) {
                                            mIntent.putExtra("url", "https://m.travelservice.example/ac/assets/html/wowoyoo/qryHotels.html?userId=" + userInfo.getUserId());
                                            startActivity(mIntent);
                                        }
                                    } else if ("20".equals(mServiceType)) {
                                        if (!StringUtils.isEmpty(mRegistNum) && !"--".equals(mRegistNum)) {
                                            // The baby-plan detail page receives only the register
                                            // number, under its own key regist_num, without the
                                            // flight extras.
                                            startActivity(new Intent(context, BabyPlanOrderDetailsActivity.class).putExtra("regist_num", mRegistNum));
                                        } else {
                                            gotoServiceIntro("https://m.travelservice.example/ac/c/invoke/babyplaninstruction@pg", "20");
                                        }
                                    }
                                }
                            }, 300);
                            NBSActionInstrumentation.onItemClickExit();
                        }
                    });
                    break;
                case MSG_COUPON_INFO:
                    // Reached after checkTicketCoupon succeeds. The map is the tapped item with
                    // the coupon fields merged in, and gotoTripDetail decides between the order
                    // query and the upgrade introduction.
                    Map<String, Object> ticketMap = (Map<String, Object>) msg.obj;
                    gotoTripDetail(ticketMap);
                    break;
                case MSG_ORDER_INFO:
                    Map<String, Object> orderInfo = (Map<String, Object>) msg.obj;
                    // orderNo is the register number that gotoTripDetail passed to
                    // queryOrderDetail. It is copied into the chosen entry below unless it is
                    // empty or the literal "registerNumber".
                    String registerNumber = StringUtil.asString(orderInfo.get("orderNo"));

                    List<ServiceOrderPublicInfo> mPublicInfo = (List<ServiceOrderPublicInfo>) orderInfo.get("mPublicInfo");
                    if (mPublicInfo != null) {
                        // 查找 REGISTER_TYPE 为 3 的服务，并按其服务状态确定页面状态
                        ServiceOrderPublicInfo mInfo = null;
                        // Both start at 100. serviceStatus is overwritten with each parsed
                        // REGISTER_TYPE, so after the loop it holds the last type read unless a
                        // type-3 entry mapped it below. If the list has no typed entries it stays
                        // 100, and if it has no type-3 entry mInfo stays null.
                        int pageStatus = 100, serviceStatus = 100;
                        for (int i = 0; i < mPublicInfo.size(); i++) {
                            if (mPublicInfo.get(i).getREGISTER_TYPE() != null && !"".equals(mPublicInfo.get(i).getREGISTER_TYPE())) {
                                // Integer.valueOf throws NumberFormatException on a non-numeric
                                // string. REGISTER_TYPE must be numeric for every entry that has a
                                // type; SERVICE_STATUS is parsed only for type-3 entries and must
                                // be numeric there.
                                serviceStatus = Integer.valueOf(mPublicInfo.get(i).getREGISTER_TYPE());
                                if (serviceStatus == 3) {
                                    int statusValue = Integer.valueOf(mPublicInfo.get(i).getSERVICE_STATUS());
                                    mInfo = mPublicInfo.get(i);
                                    if (!StringUtils.isEmpty(registerNumber) && !"registerNumber".equals(registerNumber)) {
                                        mInfo.setREGISTER_NUMBER(registerNumber);
                                    }
                                    // Worked example: a type-3 entry with SERVICE_STATUS "2" sets
                                    // pageStatus 11 and stops the loop. Status 11 stops the loop
                                    // with pageStatus still 100. Any other status, such as 5, lets
                                    // the loop go on, and a later type-3 entry can then replace
                                    // mInfo.
                                    if (statusValue == 1) {
                                        pageStatus = 10;
                                        break;
                                    } else if (statusValue == 2) {
                                        pageStatus = 11;
                                        break;
                                    } else if (statusValue == 3) {
                                        pageStatus = 12;
                                        break;
                                    } else if (statusValue == 10) {
                                        pageStatus = 13;
                                        break;
                                    } else if (statusValue == 11) {
                                        break;
                                    }
                                }

                            }
                        }
                        Intent orderIntent;
                        // Only pageStatus 10, 11 and 12 map back to order states 1, 2 and 3. After
                        // status 10 (pageStatus 13), or after status 11, serviceStatus still holds
                        // 3 from the type parse. With no type-3 entry it holds the last type
                        // parsed, or 100.
                        if (pageStatus == 10) {
                            serviceStatus = 1;
                        } else if (pageStatus == 11) {
                            serviceStatus = 2;
                        } else if (pageStatus == 12) {
                            serviceStatus = 3;
                        }
                        // The upgrade detail page receives a ServiceOrderList rebuilt from this
                        // screen's flight extras, plus the chosen public-info entry and the
                        // derived state.
                        Bundle bundle = getIntent().getExtras();
                        orderIntent = new Intent(context, UpgradeOrderDetailActivity.class);
                        ServiceOrderList upOrderInfo = new ServiceOrderList();
                        upOrderInfo.setPASSENGER_NAME(StringUtil.asString(bundle.get("passageName")));
                        upOrderInfo.setFLIGHT_NO(StringUtil.asString(bundle.get("flight_num")));
                        upOrderInfo.setDEPARTURE_DATE(StringUtil.asString(bundle.get("flight_date")));
                        upOrderInfo.setIDENTITY_KIND(StringUtil.asString(bundle.get("identifyKind")));
                        upOrderInfo.setIDENTITY_NO(StringUtil.asString(bundle.get("passengerID")));
                        upOrderInfo.setDEPARTURE_AIRPORT(StringUtil.asString(bundle.get("departure_airport")));
                        upOrderInfo.setARRIVAL_AIRPORT(StringUtil.asString(bundle.get("arrival_airport")));
                        upOrderInfo.setDEPARTURE_TIME(StringUtil.asString(bundle.get("start_time")));
                        upOrderInfo.setARRIVAL_TIME(StringUtil.asString(bundle.get("arrive_time")));
                        upOrderInfo.setTICKET_NO(StringUtil.asString(bundle.get("ticketNo")));
                        orderIntent.putExtra("OrderInfo", upOrderInfo);
                        // The key PulicInfo is spelled as the receiving page reads it. mInfo may
                        // be null here when the list held no type-3 entry.
                        orderIntent.putExtra("PulicInfo", mInfo);
                        orderIntent.putExtra("orderState", serviceStatus);
                        orderIntent.putExtra("fromTravelDetail", "fromTravelDetail");
                        startActivity(orderIntent);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Sets the custom action bar's title and shows its left area as a back button handled in
        // onClick.
        View customView = actionBar.getCustomView();
        TextView title = (TextView) customView.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.order_scheduled_service));
        LinearLayout layout_actionbar_left = (LinearLayout) customView.findViewById(R.id.layout_actionbar_left);
        layout_actionbar_left.setVisibility(View.VISIBLE);
        layout_actionbar_left.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Despite the method name, this inflates the layout and fills the flight header from the
        // extras. findViewById only works after setContentView, so the order of these steps
        // matters.
        setContentView(R.layout.activity_service_handle);
        TextView tv_name = (TextView) findViewById(R.id.tv_user_name);
        TextView tv_card = (TextView) findViewById(R.id.tv_card_number);
        TextView tv_ticket_num = (TextView) findViewById(R.id.tv_ticket_number);
        TextView tv_flight_no = (TextView) findViewById(R.id.tv_flight_no);
        TextView tv_dep_date = (TextView) findViewById(R.id.tv_dep_date);
        TextView tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        TextView tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        TextView tv_start_airport = (TextView) findViewById(R.id.tv_start_airport);
        TextView tv_end_airport = (TextView) findViewById(R.id.tv_end_airport);
        TextView tv_end_time_space = (TextView) findViewById(R.id.tv_end_time_space);

        Bundle extras = getIntent().getExtras();
        tv_name.setText(StringUtil.asString(extras.get("flight_name")));

        // When passengerID is "UNKNOWN", only the ticket number is shown and the card-number view
        // keeps its layout text. Both branches set the ticket text the same way.
        if ("UNKNOWN".equals(StringUtil.asString(extras.get("passengerID")))) {
            tv_ticket_num.setText(getString(R.string.order_tickno) + StringUtil.asString(extras.get("ticketNo")));
        } else {
            tv_ticket_num.setText(getString(R.string.order_tickno) + StringUtil.asString(extras.get("ticketNo")));
            tv_card.setText(getString(R.string.label_card_no1) + StringUtil.asString(extras.get("passengerID")));
        }
        tv_flight_no.setText(StringUtil.asString(extras.get("flight_num")));
        tv_dep_date.setText(DateUtils.formatDisplayDate(StringUtil.asString(extras.get("flight_date")), context));
        String start_time = StringUtil.asString(extras.get("start_time"));
        String end_time = StringUtil.asString(extras.get("arrive_time"));
        // Times show only their first five characters, for example "08:30:00" becomes "08:30". An
        // empty value or one shorter than five characters shows "--", which also keeps substring
        // from throwing.
        if (!StringUtils.isEmpty(start_time) && start_time.length() >= 5) {
            tv_start_time.setText(start_time.substring(0, 5));
        } else {
            tv_start_time.setText("--");
        }
        if (!StringUtils.isEmpty(end_time) && end_time.length() >= 5) {
            tv_end_time.setText(end_time.substring(0, 5));
        } else {
            tv_end_time.setText("--");
        }
        tv_start_airport.setText(AirportManager.getInstance(context).getAirportDisplayName(StringUtil.asString(extras.get("departure_airport"))));
        tv_end_airport.setText(AirportManager.getInstance(context).getAirportDisplayName(StringUtil.asString(extras.get("arrival_airport"))));
        String deparDate = StringUtil.asString(extras.get("flight_date"));
        String arriDate = StringUtil.asString(extras.get("arrive_date"));
        // Day difference between departure and arrival dates. A positive result such as 1 shows
        // "+1" next to the arrival time; zero or a negative result clears the label.
        int days = DateUtils.daysBetween(deparDate, arriDate);
        if (days > 0) {
            tv_end_time_space.setText("+" + days);
        } else {
            tv_end_time_space.setText("");
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The service list is reloaded on every resume, so returning from a booking page refreshes
        // the cells and their status badges.
        loadServiceList();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        // Sets the page name field inherited from the base activity.
        pageName = "服务办理页面";
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Returns false to the base class's swipe-back switch for this screen.
        return false;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the action bar's left area is handled; it runs the same path as the hardware back
        // key.
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取可办理的服务列表
     */
    private void loadServiceList() {
        // The loading indicator shown here is hidden by whichever message the request callbacks
        // post to handler.
        showLoading();
        Bundle extras = getIntent().getExtras();
        // ConcurrentHashMap throws NullPointerException on null values, so every value put into
        // this map must be non-null.
        Map<String, Object> map = new ConcurrentHashMap<String, Object>();
        String isInter = StringUtil.asString(extras.get("is_inter"));
        // The is_inter flag is sent as a code: "Y" becomes "2" and "N" becomes "1". Any other
        // value, including "", is sent unchanged.
        if ("Y".equals(isInter)) {
            isInter = "2";
        } else if ("N".equals(isInter)) {
            isInter = "1";
        }
        // getString with a default returns "" when the key is absent or maps to null, which keeps
        // these two values non-null for the map.
        map.put("CHECK_RT", extras.getString("CHECK_RT", ""));
        map.put("CHECK_RN", extras.getString("CHECK_RN", ""));
        map.put("IS_INTER", isInter);
        map.put("IDENTITY_KIND", StringUtil.asString(extras.get("identifyKind")));
        map.put("INTF_VERSION", "1");
        map.put("DEPARTURE_AIRPORT", StringUtil.asString(extras.get("departure_airport")));
        map.put("FLIGHT_NO", StringUtil.asString(extras.get("flight_num")));
        map.put("ARRIVAL_AIRPORT", StringUtil.asString(extras.get("arrival_airport")));
        map.put("TICKET_NO", StringUtil.asString(extras.get("ticketNo")));
        map.put("IDENTITY_NO", StringUtil.asString(extras.get("passengerID")));

        // The request is started from a worker thread. Its callbacks never touch views directly;
        // they only post to handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "newInfoDetail", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        // Success needs two checks: the transport statusCode must be 200, and
                        // resp.code must equal the app's success code. A failed inner code shows
                        // the server's msg, and any other status shows the busy message.
                        int statusCode = response.optInt("statusCode");
                        if (statusCode == 200) {
                            JSONObject resp = response.optJSONObject("resp");
                            String codeStr = resp.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(codeStr)) {
                                List<Map<String, Object>> list = JsonUtils.toMapList(resp.optString("serviceList"));
                                // ifContinue is written before the list message is posted, so
                                // handleMessage and later taps already see the new value when the
                                // grid is rebuilt.
                                ifContinue = resp.optString("ifContinue");
                                handler.obtainMessage(MSG_SERVICE_LIST, list).sendToTarget();
                            } else {
                                Object msg = resp.opt("msg");
                                handler.obtainMessage(MSG_TOAST, msg).sendToTarget();
                            }
                        } else {
                            handler.obtainMessage(MSG_TOAST, getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(MSG_TOAST, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", map);
            }
        }).start();
    }

    /**
     * 实现手机返回键
     */
    @Override
    public void onBackPressed() {
        // The return target depends on AppConfig.fromActivity: the service-order page, the
        // special-service page, or by default the home screen. The back key and the action bar
        // button both come here.
        if (AppConfig.fromActivity.equals("ServiceOrderActivity")) {
            Intent it = new Intent(context, ServiceOrderActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target forward and
            // closes the activities above it, rather than stacking a new copy.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(it);
        } else if (AppConfig.fromActivity.equals("SpecialServiceActivity")) {
            Intent it = new Intent(context, SpecialServiceActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(it);
        } else {
            Intent it = new Intent(context, HomeActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(it);
        }
        // finish() is called in every case, so this screen never stays under the page it returns
        // to.
        finish();
    }

    private void showAcceptSeatDialog(final Map<String, Object> seatInfo) {
        // The page address gets a language suffix: getLanguage() with underscores removed and
        // lowercased, so "zh_CN" becomes "zhcn". The same suffix rule appears in every
        // introduction URL below.
        String url = "https://m.travelservice.example/ac/c/invoke/ffxz@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
        DialogUtils.showWebDialog(context, url, getString(R.string.string_accept_seat),
                getString(R.string.cancel), getString(R.string.detail_see_rules),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's middle button opens the seat rules page in the web view; it
                        // does not close or act on the booking.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(context, WebViewActivity.class);
                        String url = "https://m.travelservice.example/ac/c/invoke/jszwyxinstruction@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                        intent.putExtra("url", url);
                        intent.putExtra("getTitleFromWeb", true);
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                },
                new DialogUtils.DialogCallback2() {
                    @Override
                    public void onConfirm() {
                        // Confirm records the tracking event and then moves on to seat booking.
                        // Cancel does nothing.
                        EventTracker.onEvent(context, "208003I");
                        gotoSeatChoose(seatInfo);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, true);
    }

    /**
     * 去选座支付
     */
    private void gotoSeatChoose(Map<String, Object> seatInfo) {
        // Copies the seat and passenger fields from the tapped service item, and the flight fields
        // from the extras, into the keys the seat pages read.
        if (seatInfo != null) {
            Bundle extras = getIntent().getExtras();

            extras.putString("classOfService", StringUtil.asString(seatInfo.get("SEAT_CLASS")));
            extras.putString("travelerType", StringUtil.asString(seatInfo.get("TRVLTYPE")));
            extras.putString("giveName", StringUtil.asString(seatInfo.get("PASSENGER_NAME")));
            extras.putString("surName", "");
            extras.putString("cardZhiYinNo", StringUtil.asString(seatInfo.get("VIP_CARD")));
            extras.putString("seatClass", StringUtil.asString(seatInfo.get("SEAT_NAME")));
            extras.putString("ffpType", StringUtil.asString(seatInfo.get("VIP_LEVEL")));
            // These re-put existing extras under the names the seat pages expect, such as
            // departure_airport as depAirPortCode. The original keys stay in the bundle too.
            extras.putString("depAirPortCode", StringUtil.asString(extras.getString("departure_airport")));
            extras.putString("depDate", StringUtil.asString(extras.getString("flight_date")));
            extras.putString("depTime", StringUtil.asString(extras.getString("start_time")));
            extras.putString("depMinal", StringUtil.asString(extras.getString("org_terminal")));
            extras.putString("arrAirPortCode", StringUtil.asString(extras.getString("arrival_airport")));
            extras.putString("arrDate", StringUtil.asString(extras.getString("arrive_date")));
            extras.putString("arrTime", StringUtil.asString(extras.getString("arrive_time")));
            extras.putString("arrMinal", StringUtil.asString(extras.getString("dst_terminal")));
            extras.putString("flightNumber", StringUtil.asString(extras.getString("flight_num")));
            extras.putString("ticketNumber", StringUtil.asString(extras.getString("ticketNo")));
            extras.putString("airlineCode", "");
            extras.putString("certType", StringUtil.asString(extras.getString("identifyKind")));
            extras.putString("certId", StringUtil.asString(extras.getString("passengerID")));
            extras.putString("couponStatus", "");
            extras.putString("travelFlag", "0");
            // Same booked test as the grid: with a register number, the seat order page opens;
            // otherwise the seat introduction page opens with service type "4".
            String mRegistNum = StringUtil.asString(seatInfo.get("REGISTER_NUMBER"));
            if (!StringUtils.isEmpty(mRegistNum) && !"--".equals(mRegistNum)) {
                Intent intent = new Intent(context, SeatOrderChooseActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
            } else {
                String language = TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                Intent intent = new Intent(context, ServiceIntroHandleActivity.class);
                intent.putExtras(extras);
                intent.putExtra("serviceUrl", "https://m.travelservice.example/ac/c/invoke/jszwyxinstruction@pg" + language);
                intent.putExtra("serviceType", "4");
                startActivity(intent);
            }
        }
    }

    /**
     * 现场选座
     */
    private void gotoSiteSelection(final Map<String, Object> seatInfo) {
        if (seatInfo != null) {
            Bundle extras = getIntent().getExtras();
            // The register number is read first because, unlike gotoSeatChoose, it is also passed
            // on to the next page as register_number.
            String mRegisterNum = StringUtil.asString(seatInfo.get("REGISTER_NUMBER"));

            extras.putString("classOfService", StringUtil.asString(seatInfo.get("SEAT_CLASS")));
            extras.putString("travelerType", StringUtil.asString(seatInfo.get("TRVLTYPE")));
            extras.putString("giveName", StringUtil.asString(seatInfo.get("PASSENGER_NAME")));
            extras.putString("surName", "");
            extras.putString("cardZhiYinNo", StringUtil.asString(seatInfo.get("VIP_CARD")));
            extras.putString("seatClass", StringUtil.asString(seatInfo.get("SEAT_NAME")));
            extras.putString("ffpType", StringUtil.asString(seatInfo.get("VIP_LEVEL")));
            extras.putString("depAirPortCode", StringUtil.asString(extras.getString("departure_airport")));
            extras.putString("depDate", StringUtil.asString(extras.getString("flight_date")));
            extras.putString("depTime", StringUtil.asString(extras.getString("start_time")));
            extras.putString("depMinal", StringUtil.asString(extras.getString("org_terminal")));
            extras.putString("arrAirPortCode", StringUtil.asString(extras.getString("arrival_airport")));
            extras.putString("arrDate", StringUtil.asString(extras.getString("arrive_date")));
            extras.putString("arrTime", StringUtil.asString(extras.getString("arrive_time")));
            extras.putString("arrMinal", StringUtil.asString(extras.getString("dst_terminal")));
            extras.putString("flightNumber", StringUtil.asString(extras.getString("flight_num")));
            extras.putString("ticketNumber", StringUtil.asString(extras.getString("ticketNo")));
            extras.putString("airlineCode", "");
            extras.putString("certType", StringUtil.asString(extras.getString("identifyKind")));
            extras.putString("certId", StringUtil.asString(extras.getString("passengerID")));
            extras.putString("couponStatus", "");
            extras.putString("register_number", mRegisterNum);

            // An empty register number or "--" means nothing is booked, as for the other service
            // types.
            if (StringUtils.isEmpty(mRegisterNum) || "--".equals(mRegisterNum)) {
                //未预约，选座说明
                String language = TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                // The extras go on after serviceUrl and serviceType, so any same-named key in
                // extras would replace those two values.
                Intent intent = new Intent(context, ServiceIntroHandleActivity.class);
                intent.putExtra("serviceUrl", "https://m.travelservice.example/ac/c/invoke/xcseatinstruction@pg" + language);
                intent.putExtra("serviceType", "29");
                intent.putExtras(extras);
                startActivity(intent);
            } else {
                // 已预约，选座支付
                SiteSelectionOrderActivity.launch(this, extras);
            }
        }


    }

    /**
     * 地空服务
     *
     * @param map 服务办理列表得到的对象
     */
    private void gotoAirTransport(Map<String, Object> map) {
        if (map != null) {
            Bundle extras = getIntent().getExtras();
            String mRegistNum = StringUtil.asString(map.get("REGISTER_NUMBER"));
            // The item's serviceCode is passed on as transportType in the parameter map.
            String mTransportType = StringUtil.asString(map.get("serviceCode"));
            if (!StringUtils.isEmpty(mRegistNum) && !"--".equals(mRegistNum)) {
                Intent intent = new Intent(this, AirTransportActivity.class);
                // A HashMap is Serializable, so it can travel as a single intent extra under
                // intent1map together with flag false.
                HashMap<String, String> mParams = new HashMap<>();
                mParams.put("transportType", mTransportType);
                mParams.put("ticketNo", StringUtil.asString(extras.get("ticketNo")));
                mParams.put("serviceType", "15");
                mParams.put("orderNo", mRegistNum);
                intent.putExtras(extras);
                intent.putExtra("intent1map", mParams);
                intent.putExtra("flag", false);
                startActivity(intent);
            } else {
                String language = TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                Intent intent = new Intent(context, ServiceIntroHandleActivity.class);
                intent.putExtras(extras);
                intent.putExtra("serviceUrl", "https://m.travelservice.example/ac/c/invoke/dklyinstruction@pg" + language);
                intent.putExtra("serviceType", "15");
                // Unbooked ground-service taps also carry flight_map, the parameter map built from
                // the extras and the tapped item.
                intent.putExtra("flight_map", buildAirTransportParams(extras, map));
                startActivity(intent);
            }
        }
    }

    /**
     * @param list 航班对象的服务列表
     */
    private void gotoPackageOrder(Map<String, Object> map, List<Map<String, Object>> list) {
        if (map != null) {
            Bundle extras = getIntent().getExtras();
            // The passenger name goes into surName with giveName empty, the reverse of the seat
            // methods, which fill giveName and leave surName empty.
            extras.putString("giveName", "");
            extras.putString("surName", StringUtil.asString(map.get("PASSENGER_NAME")));
            extras.putString("vip_card", StringUtil.asString(map.get("VIP_LEVEL")));

            extras.putString("classOfService", StringUtil.asString(map.get("SEAT_CLASS")));
            extras.putString("travelerType", StringUtil.asString(map.get("TRVLTYPE")));
            extras.putString("flightNumber", StringUtil.asString(extras.getString("flight_num")));
            extras.putString("ticketNumber", StringUtil.asString(extras.getString("ticketNo")));
            extras.putString("depStartDate", StringUtil.asString(extras.getString("flight_date")));
            extras.putString("depAirCode", StringUtil.asString(extras.getString("departure_airport")));
            extras.putString("arrAirCode", StringUtil.asString(extras.getString("arrival_airport")));
            extras.putString("depStartTime", StringUtil.asString(extras.getString("start_time")));
            extras.putString("departureterminal", StringUtil.asString(extras.getString("org_terminal")));
            extras.putString("arrivalTerminal", StringUtil.asString(extras.getString("dst_terminal")));
            extras.putString("arrivalDate", StringUtil.asString(extras.getString("arrive_date")));
            extras.putString("certId", StringUtil.asString(extras.getString("passengerID")));
            extras.putString("certType", StringUtil.asString(extras.getString("identifyKind")));
            extras.putString("arrivalTime", StringUtil.asString(extras.getString("arrive_time")));

            // With ifContinue "0" the introduction page opens, and the prepared bundle travels
            // whole as packageBookInfo. Any other value, including an empty one, opens the package
            // list.
            if ("0".equals(ifContinue)) {
                String language = TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                Intent intent = new Intent(context, ServiceIntroHandleActivity.class);
                intent.putExtra("trvlName", StringUtil.asString(map.get("PASSENGER_NAME")));
                intent.putExtra("travelFlag", 0);
                intent.putExtra("couponMap", (Serializable) buildPackageQueryParams(map, extras));
                intent.putExtra("packageBookInfo", extras);
                intent.putExtra("serviceUrl", "https://m.travelservice.example/ac/c/invoke/xlydinstruction@pg" + language);
                intent.putExtra("serviceType", "14");
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, PayPackageListAcitivity.class);
                intent.putExtras(extras);
                intent.putExtra("trvlName", StringUtil.asString(map.get("PASSENGER_NAME")));
                intent.putExtra("travelFlag", 0);
                intent.putExtra("couponMap", (Serializable) buildPackageQueryParams(map, extras));
                List<Map<String, Object>> mServiceLi = new ArrayList<>();
                // The package list receives every type-14 entry from the full list, including any
                // entry the grid hid when ifContinue was "2".
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> obj = list.get(i);
                    if ("14".equals(StringUtil.asString(obj.get("REGISTER_TYPE")))) {
                        mServiceLi.add(obj);
                    }
                }
                intent.putExtra("serviceList", (Serializable) mServiceLi);
                startActivity(intent);
            }
        }
    }

    /**
     * 跳转地空服务说明页面时封装参数
     */
    private HashMap<String, Object> buildAirTransportParams(Bundle extras, Map<String, Object> listItems) {
        // Returns an empty map when listItems is null, so the caller always gets a map to attach.
        HashMap<String, Object> params = new HashMap<>();
        if (listItems != null) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();

            //乘机人
            params.put("passagerName", StringUtil.asString(listItems.get("PASSENGER_NAME")));
            params.put("ffpType", StringUtil.asString(listItems.get("VIP_LEVEL")));
            params.put("ffpCard", StringUtil.asString(listItems.get("VIP_CARD")));
            params.put("clazz", StringUtil.asString(listItems.get("SEAT_CLASS")));
            params.put("ticketNo", StringUtil.asString(extras.getString("ticketNo")));
            params.put("IdentifyNo", StringUtil.asString(extras.getString("passengerID")));
            params.put("IdentifyKind", StringUtil.asString(extras.getString("identifyKind")));
            params.put("takeOffTime", StringUtil.asString(extras.getString("flight_date")));
            // Worked example: departure "AAA" and arrival "BBB" give "AAABBB". The replace only
            // changes the string when the joined codes contain "CACA", in which case that run
            // becomes "CA".
            params.put("airlineCode", (StringUtil.asString(extras.getString("departure_airport")) + StringUtil.asString(extras.getString("arrival_airport"))).replace("CACA", "CA"));
            params.put("flightNo", StringUtil.asString(extras.getString("flight_num")));
            params.put("depAirCode", StringUtil.asString(extras.getString("departure_airport")));
            params.put("arrAirCode", StringUtil.asString(extras.getString("arrival_airport")));
            // Date and time are joined with one space: flight_date, a space, then start_time. An
            // empty part still leaves the space in place.
            params.put("depDate", StringUtil.asString(extras.getString("flight_date")) + " " + StringUtil.asString(extras.getString("start_time")));
            params.put("arriveDate", StringUtil.asString(extras.getString("arrive_date")) + " " + StringUtil.asString(extras.getString("arrive_time")));
            params.put("depStartTime", StringUtil.asString(extras.getString("start_time")));
            params.put("arrivalTime", StringUtil.asString(extras.getString("arrive_time")));
            params.put("start_airport", AirportManager.getInstance(context).getAirportName(StringUtil.asString(extras.getString("departure_airport"))));
            params.put("arrive_airport", AirportManager.getInstance(context).getAirportName(StringUtil.asString(extras.getString("arrival_airport"))));
            params.put("mobile_type", "Android");
            // Build.VERSION.SDK_INT is the platform API level, sent as a decimal string.
            params.put("mobile_sys_ver", Build.VERSION.SDK_INT + "");
            params.put("accept_way", "1");
            params.put("requestFrom", "CAAPP");
            params.put("serviceType", "15");

            // user_id is always present in the map, as "" when nobody is logged in, while the
            // package query below simply leaves its user fields out.
            if (userInfo != null) {
                params.put("user_id", userInfo.getUserId());
            } else {
                params.put("user_id", "");
            }
        }
        return params;
    }

    /**
     * 跳转套餐列表页面，封装参数
     */
    private Map<String, Object> buildPackageQueryParams(Map<String, Object> listItems, Bundle extras) {
        Map<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();

        // The member fields are added only for a logged-in user; otherwise the map has no userId,
        // memLevel, memCrId, memCrNo or mid keys.
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
            params.put("memLevel", userInfo.getPrimaryTierName());
            params.put("memCrId", userInfo.getCredentialType());
            params.put("memCrNo", userInfo.getCredentialNum());
            params.put("mid", userInfo.getmId());
        }
        // Fixed values for a single one-way segment: an empty open-jaw list with flag "0", no
        // total price, and isBack "0".
        params.put("openJawList", new ArrayList<>());
        params.put("openJawFlag", "0");
        params.put("totalPrice", "");
        params.put("isBack", "0");
        params.put("productType", "2");
        params.put("version", AppConstants.VERSION);

        String depAirport = StringUtil.asString(extras.getString("departure_airport"));
        String arrAirport = StringUtil.asString(extras.getString("arrival_airport"));
        String flightDate = StringUtil.asString(extras.getString("flight_date"));
        String startTime = StringUtil.asString(extras.getString("start_time"));
        String flightNo = StringUtil.asString(extras.getString("flight_num"));
        String registerNum = StringUtil.asString(extras.getString("passengerID"));
        String certType = StringUtil.asString(extras.getString("identifyKind"));

        params.put("departureCityCode", depAirport);
        params.put("arrivalCityCode", arrAirport);

        Map<String, Object> mapFlightList = new HashMap<>();
        // Worked example: departure "AAA" and arrival "BBB" give flightLine "AAA-BBB". flightList
        // always holds exactly this one segment.
        mapFlightList.put("flightLine", depAirport + "-" + arrAirport);
        mapFlightList.put("cabbinId", StringUtil.asString(listItems.get("SEAT_CLASS")));
        mapFlightList.put("startDate", flightDate + " " + startTime);
        mapFlightList.put("flightNo", flightNo);

        List<Map<String, Object>> mFlightList = new ArrayList<>();
        mFlightList.add(mapFlightList);
        params.put("flightList", mFlightList);

        Map<String, Object> passengerList = new HashMap<>();
        passengerList.put("passCrId", certType);
        passengerList.put("passLastName", "");
        passengerList.put("passType", StringUtil.asString(listItems.get("TRVLTYPE")));
        passengerList.put("passFirstName", StringUtil.asString(listItems.get("PASSENGER_NAME")));
        // passCrNo takes the passengerID extra, read above into the variable registerNum.
        // passengerList holds exactly this one passenger.
        passengerList.put("passCrNo", registerNum);//证件号码

        List<Map<String, Object>> list = new ArrayList<>();
        list.add(passengerList);

        params.put("passengerList", list);
        return params;
    }

    /**
     * 查询客票状态
     */
    private void checkTicketCoupon(Map<String, Object> ticketMap) {
        // The extras are read on the main thread before the worker starts and are captured by the
        // Runnable.
        Bundle extras = getIntent().getExtras();
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> param = new HashMap<>();
                String flightNum = StringUtil.asString(extras.get("flight_num"));//需要去掉航班号中的‘CA’字符
                param.put("ticketNumber", StringUtil.asString(extras.get("ticketNo")));
                // Every "CA" in the flight number is removed, so "CA123" is sent as "123".
                param.put("flightNumber", flightNum.replace("CA", ""));
                param.put("departureAirport", StringUtil.asString(extras.get("departure_airport")));
                param.put("arrivalAirport", StringUtil.asString(extras.get("arrival_airport")));
                // Dashes are stripped from the date, so a value formatted YYYY-MM-DD is sent as
                // YYYYMMDD.
                param.put("flightDate", StringUtil.asString(extras.get("flight_date")).replace("-", ""));

                WlRequestHelper.request("ACUpgFlt", "checkTicketCouponStatus", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        try {
                            // getJSONObject and getString throw on a missing key. The catch below
                            // turns any such failure, or a parse error, into the busy message.
                            JSONObject jsonObject = wlResponse.getResponseJSON().getJSONObject("resp");
                            String code = jsonObject.getString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                String msg = jsonObject.optString("msg");
                                Map<String, Object> respItems = JsonUtils.toMap(msg);
                                // The coupon response fields are merged into the tapped item's own
                                // map, overwriting same-named keys, and that merged map becomes
                                // the message object.
                                ticketMap.putAll(respItems);
                                handler.obtainMessage(MSG_COUPON_INFO, ticketMap).sendToTarget();
                            } else {
                                handler.obtainMessage(MSG_TOAST, jsonObject.optString("msg")).sendToTarget();
                            }
                        } catch (Exception e) {
                            handler.obtainMessage(MSG_TOAST, getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(MSG_TOAST, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), param);
            }
        }).start();
    }

    /**
     * 升舱服务：已预约则查询订单详情，否则弹出升舱说明
     */
    private void gotoTripDetail(final Map<String, Object> ticketMap) {
        // Reached only from MSG_COUPON_INFO. A booked upgrade (register number non-empty and not
        // "--") queries its order. Otherwise a dialog shows the upgrade explanation page.
        String registerNumber = StringUtil.asString(ticketMap.get("REGISTER_NUMBER"));
        if (!StringUtils.isEmpty(registerNumber) && !"--".equals(registerNumber)) {
            queryOrderDetail(registerNumber);
        } else {
            String url = "https://m.travelservice.example/ac/c/invoke/scjs@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
            DialogUtils.showWebDialog(context, this, url,
                    getResources().getString(R.string.confirm),
                    getResources().getString(R.string.cancel),
                    new DialogUtils.DialogCallback2() {
                        @Override
                        public void onConfirm() {
                            // The page source is a shared static value set before the introduction
                            // page opens, so that page and later ones can read where the flow
                            // started.
                            AppConstants.pageSource = "行程详情";
                            Bundle extras = getIntent().getExtras();
                            String language = TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                            Intent intent = new Intent(context, ServiceIntroHandleActivity.class);
                            // cabinType copies SEAT_CLASS so the introduction page finds the cabin
                            // under its own key. The whole merged map travels as mapInfo.
                            ticketMap.put("cabinType", StringUtil.asString(ticketMap.get("SEAT_CLASS")));
                            extras.putSerializable("mapInfo", (Serializable) ticketMap);
                            intent.putExtras(extras);
                            intent.putExtra("serviceUrl", "https://m.travelservice.example/ac/c/invoke/lcscinstruction@pg" + language);
                            intent.putExtra("serviceType", "3");
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, true);
        }
    }

    /**
     * 查询服务订单详情
     */
    private void queryOrderDetail(final String orderNum) {
        // Unlike the other two requests, this one is started directly on the calling thread; its
        // callbacks still only post to handler.
        showLoading();
        Bundle extras = getIntent().getExtras();
        Map<String, Object> map = new ConcurrentHashMap<String, Object>();
        map.put("TICKET_NO", StringUtil.asString(extras.get("ticketNo")));
        map.put("FLIGHT_NO", StringUtil.asString(extras.get("flight_num")));
        map.put("IDENTITY_NO", StringUtil.asString(extras.get("passengerID")));
        map.put("IDENTITY_KIND", StringUtil.asString(extras.get("identifyKind")));
        map.put("DEPARTURE_AIRPORT", StringUtil.asString(extras.get("departure_airport")));
        map.put("ARRIVAL_AIRPORT", StringUtil.asString(extras.get("arrival_airport")));
        map.put("INTF_VERSION", "1");
        WlRequestHelper.request("ACSerOrder", "qrySerOrderDetail", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject responseJSON = wlResponse.getResponseJSON();
                // statusCode is read as a string here and compared with "200", whereas
                // loadServiceList reads it as an int.
                String statusCode = responseJSON.optString("statusCode");
                if ("200".equals(statusCode)) {
                    JSONObject resp = responseJSON.optJSONObject("resp");
                    String code = resp.optString("code");
                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                        String mPulicInfo = resp.optString("resp");
                        Map<String, Object> mOrderMap = new HashMap<>();
                        // The nested resp string is parsed into a list of public-info objects.
                        // orderNum travels in the same map because the request parameters do not
                        // include it.
                        mOrderMap.put("mPublicInfo", ServiceOrderPublicInfo.newInstanceList(mPulicInfo));
                        mOrderMap.put("orderNo", orderNum);
                        handler.obtainMessage(MSG_ORDER_INFO, mOrderMap).sendToTarget();
                    } else {
                        String msg = resp.optString("msg");
                        handler.obtainMessage(MSG_TOAST, msg).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(MSG_TOAST, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                handler.obtainMessage(MSG_TOAST, getString(R.string.tip_error_network)).sendToTarget();
            }
        }, "zh_CN", map);
    }

    /**
     * 跳转服务说明页面,并传递航班信息
     */
    private void gotoServiceIntro(String url, String type) {
        // Appends the language suffix to the given address and forwards every extra, so the
        // introduction page gets the full flight context together with the service type code.
        String language = TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
        Intent intent = new Intent(context, ServiceIntroHandleActivity.class);
        intent.putExtras(getIntent().getExtras());
        intent.putExtra("serviceUrl", url + language);
        intent.putExtra("serviceType", type);
        startActivity(intent);
    }

    /**
     * Binds one grid cell per service map: an icon and label chosen by REGISTER_TYPE, plus a
     * status badge chosen by SERVICE_STATUS.
     */
    private class ServiceHandleAdapter extends BaseListAdapter<Map<String, Object>> {

        public ServiceHandleAdapter(Context context, List<Map<String, Object>> data, int resource) {
            super(context, data, resource);
        }

        @Override
        public void bindView(ViewHolder holder, Map<String, Object> data) {
            TextView textView = (TextView) holder.getView(R.id.tv_service_handle);
            TextView status = (TextView) holder.getView(R.id.tv_service_type);

            String serviceType = StringUtil.asString(data.get("REGISTER_TYPE"));
            String serviceStatus = StringUtil.asString(data.get("SERVICE_STATUS"));

            // A resource id of 0 means no drawable, so a type with no branch here gets no top
            // icon. Types "4" and "18" share the seat icon and label.
            int drawableResId = 0;
            if ("4".equals(serviceType) || "18".equals(serviceType)) {
                drawableResId = R.drawable.ic_yuxuanzuowei;
                textView.setText(getString(R.string.choose_seat_text));
            } else if ("5".equals(serviceType)) {
                drawableResId = R.drawable.ic_canshi;
                textView.setText(getString(R.string.os_twomealstitle));
            } else if ("3".equals(serviceType)) {
                drawableResId = R.drawable.ic_shengcang;
                textView.setText(getString(R.string.btn_travel_detail_upgrades_));
            } else if ("6".equals(serviceType)) {
                drawableResId = R.drawable.ic_chejiesong;
                textView.setText(getString(R.string.string_two_car));
            } else if ("7".equals(serviceType)) {
                drawableResId = R.drawable.ic_zhongzhuanjiudian;
                textView.setText(getString(R.string.string_trans_hotel));
            } else if ("8".equals(serviceType)) {
                drawableResId = R.drawable.ic_xiuxishi;
                textView.setText(getString(R.string.lounge_info));
            } else if ("14".equals(serviceType)) {
                drawableResId = R.drawable.ic_fufeixingli;
                textView.setText(getString(R.string.string_extra_package));
            } else if ("15".equals(serviceType)) {
                drawableResId = R.drawable.ic_dikong;
                textView.setText(getString(R.string.air_transport));
            } else if ("17".equals(serviceType)) {
                drawableResId = R.drawable.ic_feibotong;
                textView.setText("机场泊车");
            } else if ("16".equals(serviceType)) {
                drawableResId = R.drawable.ic_shangwang;
                textView.setText("出境上网");
            } else if ("19".equals(serviceType)) {
                drawableResId = R.drawable.icon_wowoyou;
                textView.setText("酒店预订");
            } else if ("20".equals(serviceType)) {
                drawableResId = R.drawable.baby_plan_blue;
                textView.setText(getString(R.string.string_baby_plan));
            } else if ("21".equals(serviceType)) {
                drawableResId = R.drawable.ic_dravofen;
                textView.setText(R.string.service_dravofen);
            } else if ("29".equals(serviceType)) {
                drawableResId = R.drawable.icon_site_selection;
                textView.setText("现场选座");
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
            // Seat, site seat, upgrade and package cells have three badges: "1" means pay, "3" or
            // "13" means booked, "12" or "2" means applying. Every branch sets the visibility
            // explicitly, so the result never depends on the cell's earlier state.
            if ("3".equals(serviceType) || "4".equals(serviceType) || "29".equals(serviceType)
                    || "14".equals(serviceType)) {
                if ("1".equals(serviceStatus)) {
                    status.setText(getString(R.string.string_pay));
                    status.setVisibility(View.VISIBLE);
                } else if ("3".equals(serviceStatus) || "13".equals(serviceStatus)) {
                    status.setText(getString(R.string.string_booked));
                    status.setVisibility(View.VISIBLE);
                } else if ("12".equals(serviceStatus) || "2".equals(serviceStatus)) {
                    status.setText(getString(R.string.string_applying));
                    status.setVisibility(View.VISIBLE);
                } else {
                    status.setVisibility(View.GONE);
                }
            } else if ("20".equals(serviceType) || "5".equals(serviceType) || "6".equals(serviceType)
                    || "7".equals(serviceType) || "8".equals(serviceType)
                    || "15".equals(serviceType)) {
                if ("12".equals(serviceStatus) || "2".equals(serviceStatus)) {
                    status.setText(getString(R.string.string_applying));
                    status.setVisibility(View.VISIBLE);
                } else if ("3".equals(serviceStatus) || "13".equals(serviceStatus)) {
                    status.setText(getString(R.string.string_booked));
                    status.setVisibility(View.VISIBLE);
                } else {
                    status.setVisibility(View.GONE);
                }
            } else {
                status.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup is included; the end
        // mark follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded and then handled as normal; the return value comes from the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end marks bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The state monitor is told about the stop before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
