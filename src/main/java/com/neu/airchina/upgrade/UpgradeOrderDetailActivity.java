/*
 * Shows one seat-upgrade order and, when the page is opened for a new booking, lets the user pay
 * by cash, coupon or mileage and submit. The launch extras pick the mode: orderState 0 with
 * FromUpgrade 10 builds an editable booking form from local data, and every other combination
 * fetches the order from the server and shows it read-only. Server calls go through
 * WlRequestHelper, and their listeners only post message codes to one handler, which does the UI
 * work and clears the loading indicators. Flight, price and order fields are shared mutable state:
 * readIntentData and the response listeners write them, and showOrderDetail, submitUpgrade and the
 * payment launchers read them. A submitted booking is followed, after a ten-second wait, by a
 * lookup that routes to the success, payment or failure screen. A paid order fetches its detail
 * again every ten seconds while it stays paid, until the activity is destroyed.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import app.config.AppState;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.mileagebook.MileagePwdActivity;
import com.neu.airchina.model.FlightTicket;
import com.neu.talrarix.model.ServiceOrderList;
import com.neu.talrarix.model.ServiceOrderPublicInfo;
import com.neu.talrarix.model.SpecialServiceList;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.ServiceOrderRefundSuccessActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.wallet.CouponSelectActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class UpgradeOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Left empty; intent data is read in initListener through readIntentData.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a FromFlag of exactly Success causes a fetch again. setIntent is never called, so
        // later getIntent() calls, such as the couponMap lookups, still see the intent that first
        // created the activity.
        if (intent.hasExtra("FromFlag")) {
            if ("Success".equals(intent.getStringExtra("FromFlag"))) {
                // 跳转后刷新界面
                fetchOrderDetail();
            }
        }
    }

    @Override
    protected void initView() {
        // Uses the custom view already set on the base class's actionBar: back on the left, a home
        // icon on the right, both routed to onClick by their layout ids.
        View actionBarView = actionBar.getCustomView();

        LinearLayout layout_back = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_left);
        layout_back.setVisibility(View.VISIBLE);

        TextView tv_actionBar_title = (TextView) actionBarView
                .findViewById(R.id.tv_actionbar_title);
        tv_actionBar_title.setText(getString(R.string.order_detail_info));
        LinearLayout layout_right = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_right);
        ImageView iv_right = (ImageView) actionBarView
                .findViewById(R.id.iv_actionbar_right);
        iv_right.setImageResource(R.drawable.actionbar_home);
        layout_right.setVisibility(View.VISIBLE);

        layout_back.setOnClickListener(this);
        layout_right.setOnClickListener(this);
    }

    /**
     * Loads the flight fields from whichever of three extras is present, checked in the order
     * OrderInfo, OrderInfo1, flightTicket; with none of them, the empty FlightTicket built first
     * is kept. The two order branches copy the order into a freshly built ticket, and the final
     * block then reads every field back from flightTicket, so after this method the ticket is the
     * one source. upPrice, seniorCabin and seniorSeat are only ever taken from the ticket here,
     * and a detail response can overwrite them later.
     */
    private void readIntentData(Intent intent){
        // selectedCoupon and userInfo are set before any branch because coupon handling in booking
        // mode and passenger naming use them whichever extra arrived.
        selectedCoupon = new HashMap<>();
        userInfo = UserManager.getInstance().getUserInfo();
        flightTicket = new FlightTicket();
        if (intent.hasExtra("OrderInfo")) {
            serviceOrderList = (ServiceOrderList) intent.getSerializableExtra("OrderInfo");
            flightNo = serviceOrderList.getFLIGHT_NO();
            flightDate = serviceOrderList.getDEPARTURE_DATE();
            certType = serviceOrderList.getIDENTITY_KIND();
            certNo = serviceOrderList.getIDENTITY_NO();
            departureAirport = serviceOrderList.getDEPARTURE_AIRPORT();
            arrivalAirport = serviceOrderList.getARRIVAL_AIRPORT();
            departureTime = serviceOrderList.getDEPARTURE_TIME();
            arrivalTime = serviceOrderList.getARRIVAL_TIME();
            ticketNo = serviceOrderList.getTICKET_NO();
            flightTicket = new FlightTicket();
            flightTicket.setFlightNo(flightNo);
            flightTicket.setFlightDate(flightDate);
            flightTicket.setCertType(certType);
            flightTicket.setCertNo(certNo);
            flightTicket.setOrg(departureAirport);
            flightTicket.setDst(arrivalAirport);
            flightTicket.setFlightStartTime(departureTime);
            flightTicket.setFlightEndTime(arrivalTime);
            flightTicket.setTicketNo(ticketNo);

            // The order number is read from the extra stored under the exact key spelling
            // PulicInfo. It feeds every detail, cancel and refund request made later.
            if (intent.hasExtra("PulicInfo")) {
                publicInfo = (ServiceOrderPublicInfo) intent
                        .getSerializableExtra("PulicInfo");
                // 订单号
                orderNumber = publicInfo.getREGISTER_NUMBER();
            }

        } else if (intent.hasExtra("OrderInfo1")) {

            specialServiceList = (SpecialServiceList) intent
                    .getSerializableExtra("OrderInfo1");
            // The flight number is the airline code and the number joined with no separator, e.g.
            // code XY and number 123 give XY123. That is the form submitUpgrade later cuts after
            // two characters.
            flightNo = specialServiceList.getAirlinecode()
                    + specialServiceList.getFlightnumber();
            flightDate = specialServiceList.getDeparturedate();
            certType = specialServiceList.getCerttype();
            certNo = specialServiceList.getCertid();
            departureAirport = specialServiceList
                    .getDepartureairportname();
            arrivalAirport = specialServiceList.getArrivalairportname();
            departureTime = specialServiceList.getDeparturetime();
            arrivalTime = specialServiceList.getArrivaltime();
            ticketNo = specialServiceList.getTicketNumber();

            flightTicket = new FlightTicket();
            flightTicket.setFlightNo(flightNo);
            flightTicket.setFlightDate(flightDate);
            flightTicket.setCertType(certType);
            flightTicket.setCertNo(certNo);
            flightTicket.setOrg(departureAirport);
            flightTicket.setDst(arrivalAirport);
            flightTicket.setFlightStartTime(departureTime);
            flightTicket.setFlightEndTime(arrivalTime);
            flightTicket.setTicketNo(ticketNo);

            if (intent.hasExtra("PulicInfo")) {
                publicInfo = (ServiceOrderPublicInfo) intent
                        .getSerializableExtra("PulicInfo");
                // 订单号
                orderNumber = publicInfo.getREGISTER_NUMBER();
            }

        } else if (intent.hasExtra("flightTicket")) {
            flightTicket = (FlightTicket) intent
                    .getSerializableExtra("flightTicket");
        }

        // Runs after every branch, so the values set above are replaced by the ticket's getters.
        // For the flightTicket extra this is the only place the fields are filled.
        flightNo = flightTicket.getFlightNo();
        flightDate = flightTicket.getFlightDate();
        certNo = flightTicket.getCertNo();
        certType = flightTicket.getCertType();
        departureAirport = flightTicket.getOrg();
        arrivalAirport = flightTicket.getDst();
        departureTime = flightTicket.getFlightStartTime();
        arrivalTime = flightTicket.getFlightEndTime();
        upPrice = flightTicket.getUpPrice();
        ticketNo = flightTicket.getTicketNo();
        seniorCabin = flightTicket.getSeniorCabin();
        seniorSeat = flightTicket.getSeniorSeat();
    }

    /**
     * Inflates the layout, reads the launch extras, binds the views and then chooses the screen
     * mode. The views must be bound before the mode branches, because showOrderDetail and
     * initCouponViews write to them.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_upgrade_order_details);
        EventTracker.trackEvent(context, "210009");

        Intent intent = getIntent();
        // A missing extra leaves orderState or fromUpgrade at its field default of 1000. That
        // value matches none of the explicit branches below, so the page falls through to a server
        // fetch.
        if (intent.hasExtra("orderState")) {
            orderState = intent.getIntExtra("orderState", 0);
        }
        if (intent.hasExtra("FromUpgrade")) {
            fromUpgrade = intent.getIntExtra("FromUpgrade", 100);
        }


        // readIntentData must run before the mode branches, since showOrderDetail and
        // fetchOrderDetail both depend on the flight fields and orderNumber it fills.
        readIntentData(intent);
        findViewById(R.id.layout_upgrade_details_instruction).setOnClickListener(this);
        // 头布局
        numberLayout = (RelativeLayout) findViewById(R.id.layout_upgrade_details_number);
        stateLayout = (RelativeLayout) findViewById(R.id.layout_upgrade_details_state);
        // 联系人
        contactEdit = (EditText) findViewById(R.id.edit_upgrade_details_order_contact);
        // 联系方式
        phoneEdit = (EditText) findViewById(R.id.edit_upgrade_details_contace_phone);

        orderTimeView = (TextView) findViewById(R.id.tv_upgrade_details_order_time);
        flightNoView = (TextView) findViewById(R.id.tv_upgrade_details_flight_number);
        flightDateView = (TextView) findViewById(R.id.tv_upgrade_details_flight_date);
        startTimeView = (TextView) findViewById(R.id.tv_upgrade_details_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_upgrade_details_end_time);
        orgView = (TextView) findViewById(R.id.tv_upgrade_details_flight_org);
        dstView = (TextView) findViewById(R.id.tv_upgrade_details_flight_dst);
        nameView = (TextView) findViewById(R.id.tv_upgrade_details_name);
        ticketNumberView = (TextView) findViewById(R.id.tv_upgrade_details_ticket_number);
        seatNumberView = (TextView) findViewById(R.id.tv_upgrade_details_seat_number);
        seatPriceView = (TextView) findViewById(R.id.tv_upgrade_details_seat_price);
        flightWeekView = (TextView) findViewById(R.id.tv_upgrade_details_flight_week);
        orderNumberView = (TextView) findViewById(R.id.tv_upgrade_details_order_number);
        orderStateView = (TextView) findViewById(R.id.tv_upgrade_details_order_state);

        editContactLayout = (RelativeLayout) findViewById(R.id.edit_contact);
        tvContactLayout = (RelativeLayout) findViewById(R.id.tv_contact);
        editPhoneLayout = (RelativeLayout) findViewById(R.id.edit_phone);
        tvPhoneLayout = (RelativeLayout) findViewById(R.id.tv_phone);
        TextView cancelOrderTv = (TextView) findViewById(R.id.cancel_order);
        cancelOrderTv.setOnClickListener(this);
        cancelOrderTv.setVisibility(View.GONE);
        orderContactView = (TextView) findViewById(R.id.tv_order_contact);
        contactPhoneView = (TextView) findViewById(R.id.tv_contace_phone);
        payNoticeView = (TextView) findViewById(R.id.pay_notice_line);
        certNoTitleView = (TextView) findViewById(R.id.tv_upgrade_details_certno);
        certNoView = (TextView) findViewById(R.id.tv_upgrade_details_cert_no);
        ticketNoView = (TextView) findViewById(R.id.tv_upgrade_details_ticketno);
        // The pay notice starts hidden. Only booking mode here, or an unpaid order in
        // showOrderDetail, shows it again.
        payNoticeView.setVisibility(View.GONE);

        // 待支付
        if (1 == orderState && 10 != fromUpgrade) {
            // The branches for states 1, 2 and 3 are identical: read-only contact rows, visible
            // order-number and state rows, then a server fetch whose response renders the page
            // again.
            numberLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
            tvContactLayout.setVisibility(View.VISIBLE);
            tvPhoneLayout.setVisibility(View.VISIBLE);
            editContactLayout.setVisibility(View.GONE);
            editPhoneLayout.setVisibility(View.GONE);
            fetchOrderDetail();
        } else if (2 == orderState && 10 != fromUpgrade) {
            numberLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
            tvContactLayout.setVisibility(View.VISIBLE);
            tvPhoneLayout.setVisibility(View.VISIBLE);
            editContactLayout.setVisibility(View.GONE);
            editPhoneLayout.setVisibility(View.GONE);
            fetchOrderDetail();
        } else if (3 == orderState && 10 != fromUpgrade) {
            numberLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
            tvContactLayout.setVisibility(View.VISIBLE);
            tvPhoneLayout.setVisibility(View.VISIBLE);
            editContactLayout.setVisibility(View.GONE);
            editPhoneLayout.setVisibility(View.GONE);
            fetchOrderDetail();
        }else if(0 == orderState && 10 == fromUpgrade){
            // Booking mode: nothing is fetched. The coupon views are set up, the contact fields
            // become editable, and the page renders straight from the intent data.
            numberLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.GONE);
            initCouponViews();
            tvContactLayout.setVisibility(View.GONE);
            tvPhoneLayout.setVisibility(View.GONE);
            editContactLayout.setVisibility(View.VISIBLE);
            editPhoneLayout.setVisibility(View.VISIBLE);
            payNoticeView.setVisibility(View.VISIBLE);
            // An empty pay type keeps showOrderDetail on its cash display, since only the value 2
            // switches the seat price to mileage.
            flightTicket.setPayType("");
            showOrderDetail();
        }else {
            // Covers states outside 1 to 3, such as the default 1000 or the refunded state 4, and
            // any state other than 0 combined with FromUpgrade 10.
            fetchOrderDetail();
        }
    }


    private TextView mileageView, priceView, couponView;
    /**
     * Holds the view id of the chosen payment button, or 0 before the first choice. submitUpgrade
     * treats any value other than the price button as mileage payment.
     */
    private int selectedPayOption;

    /**
     * Coupon kind from the detail response: 1 shows a count-coupon label and 0 shows a cash
     * discount of couponAmount. It is only set when payType is 3.
     */
    private String couponDegreeOrFare;
    private String couponAmount;
    private TextView couponFeeView, couponSelectView, realPriceView;
    /**
     * Copy of the chosen coupon's map. Empty means no coupon, which submitUpgrade turns into
     * payType 1.
     */
    private Map<String, Object> selectedCoupon;
    /**
     * Cached result of the last coupon query. Clicks on the coupon controls query again only while
     * it is null or empty.
     */
    private List<Map<String, Object>> couponList;
    /**
     * Original fee from the detail response, shown as the seat price for orders not paid by
     * mileage.
     */
    private String oldEmdFee;

    /**
     * Binds the payment area for booking mode and fills in the cash and mileage amounts from the
     * ticket. It hides the mileage option when the ticket has no mileage value, wires the payment
     * and coupon controls, selects cash by default and starts a coupon fetch that does not open
     * the selector.
     */
    private void initCouponViews() {
        couponFeeView = (TextView) findViewById(R.id.tv_upgrade_detail_coupon_fee);
        couponSelectView = (TextView) findViewById(R.id.tv_upgrade_detail_coupon_select);
        realPriceView = (TextView) findViewById(R.id.tv_upgrade_detail_real_price_fee);
        realPriceView.setText("¥" + flightTicket.getUpPrice());
        findViewById(R.id.rl_upgrade_detail_fee).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_upgrade_details_seat_price_name).setVisibility(View.GONE);
        findViewById(R.id.tv_upgrade_details_seat_price).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_upgrade_detail_mileage_fee)).setText(flightTicket.getMileage() + getString(R.string.mileage));
        ((TextView) findViewById(R.id.tv_upgrade_detail_price_fee)).setText("¥" + flightTicket.getUpPrice());
        // With no mileage amount the mileage choice is hidden, so cash is the only option left.
        if (StringUtils.isEmpty(flightTicket.getMileage())) {
            findViewById(R.id.tv_upgrade_detail_mileage).setVisibility(View.GONE);
            findViewById(R.id.tv_upgrade_detail_mileage_fee).setVisibility(View.GONE);
        }
        mileageView = (TextView) findViewById(R.id.tv_upgrade_detail_mileage);
        priceView = (TextView) findViewById(R.id.tv_upgrade_detail_price);
        couponView = (TextView) findViewById(R.id.tv_upgrade_detail_coupon);
        priceView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                selectPayOption(v.getId());
            }
        });
        mileageView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                selectPayOption(v.getId());
            }
        });
        findViewById(R.id.tv_upgrade_detail_coupon).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Coupons load on demand: an empty or missing list triggers a new query that opens
                // the selector when it returns, otherwise the cached list is shown at once.
                if (couponList == null || couponList.size() == 0) {
                    queryCoupons((Map<String, Object>) getIntent().getSerializableExtra("couponMap"), true);
                } else {
                    showCouponSelector();
                }
            }
        });

        couponSelectView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (couponList == null || couponList.size() == 0) {
                    queryCoupons((Map<String, Object>) getIntent().getSerializableExtra("couponMap"), true);
                } else {
                    showCouponSelector();
                }
            }
        });
        // Resetting to 0 first keeps selectPayOption from returning early, so the cash state is
        // applied on every setup.
        selectedPayOption = 0;
        selectPayOption(R.id.tv_upgrade_detail_price);
        // Fetches coupons only to show their count, without opening the selector. The couponMap
        // extra is passed unchanged as the request parameters.
        queryCoupons((Map<String, Object>) getIntent().getSerializableExtra("couponMap"), false);
    }

    /**
     * Message codes for the handler. Each one must stay distinct from every other code switched on
     * in handleMessage.
     */
    public static final int MSG_COUPON_REFRESH = 43253;
    public static final int MSG_COUPON_COUNT = 1123;
    public static final int MSG_NETWORK_ERROR = 1124;
    public static final int MSG_NETWORK_UNAVAILABLE = 1125;
    /**
     * Requests usable coupons on a new thread. Success needs statusCode 200 and resp code
     * 00000000; the parsed list replaces couponList, and the handler then opens the selector or
     * only updates the count, depending on showSelector. Any other reply posts the network-error
     * message, a transport failure posts the unavailable message, and both end the loading state
     * in the handler.
     */
    private void queryCoupons(final Map<String, Object> params, final boolean showSelector) {
        showLoading();
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACCoupon", "qryUsableCoupons", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        if ("200".equals(json.optString("statusCode"))) {
                            JSONObject object = json.optJSONObject("resp");
                            if ("00000000".equals(object.optString("code"))) {
                                JSONArray array = object.optJSONArray("resbean");
                                // The array is turned into text through the tracing helper and
                                // parsed again into a list of string-keyed maps.
                                // CouponSelectActivity receives that list as a Serializable extra.
                                couponList = JsonUtils.parseList(!(array instanceof JSONArray) ? array.toString()
                                        : NBSJSONArrayInstrumentation.toString((JSONArray) array));
                                if (showSelector) {
                                    handler.obtainMessage(MSG_COUPON_COUNT).sendToTarget();
                                } else {
                                    handler.obtainMessage(MSG_COUPON_REFRESH).sendToTarget();
                                }
                                // Returning here skips the error message posted below for every
                                // path that is not a success.
                                return;
                            }
                        }
                        handler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(MSG_NETWORK_UNAVAILABLE).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    /**
     * Opens the selector for a result and passes it the whole list; its reply arrives in
     * onActivityResult under REQUEST_CODE_COUPON_SELECT. An empty list shows the no-coupon dialog
     * instead.
     */
    private void showCouponSelector() {
        if (couponList != null && couponList.size() != 0) {
            startActivityForResult(new Intent(this, CouponSelectActivity.class)
                    .putExtra("couponList", (Serializable) couponList), REQUEST_CODE_COUPON_SELECT);
            overridePendingTransition(R.anim.popu_enter, R.anim.popu_exit);
        } else {
            DialogUtils.showMessage(context, getString(R.string.tip_no_use_coupon));
        }
    }

    /**
     * Switches between cash and mileage payment, and ignores a repeat choice of the current
     * option. Cash turns the coupon controls back on and shows the full upgrade price. Mileage
     * drops any chosen coupon, shows a real price of 0, disables and greys the coupon controls,
     * and prints the coupon count or the no-coupon hint.
     */
    private void selectPayOption(int viewId) {
        if (selectedPayOption == viewId) {
            return;
        }
        selectedPayOption = viewId;
        switch (viewId) {
            case R.id.tv_upgrade_detail_price:
                couponView.setClickable(true);
                couponView.setTextColor(getResources().getColor(R.color.red_B100E));
                couponSelectView.setTextColor(getResources().getColor(R.color.red_B100E));
                couponView.setTextColor(getResources().getColor(R.color.text_default_color));
                priceView.setSelected(true);
                couponSelectView.setClickable(true);
                mileageView.setSelected(false);
                realPriceView.setText("¥ " + flightTicket.getUpPrice());
                break;
            case R.id.tv_upgrade_detail_mileage:
                // Clearing the coupon here means a mileage submit, or a later switch back to cash,
                // starts without a discount.
                selectedCoupon.clear();
                realPriceView.setText("¥ " + 0);
                couponFeeView.setText("");
                couponSelectView.setVisibility(View.VISIBLE);
                couponView.setClickable(false);
                couponSelectView.setClickable(false);
                couponSelectView.setTextColor(getResources().getColor(R.color.text_gray));
                couponView.setTextColor(getResources().getColor(R.color.text_gray));
                priceView.setSelected(false);
                mileageView.setSelected(true);
                if (couponList == null || couponList.size() == 0) {
                    couponSelectView.setText(getString(R.string.tip_no_use_coupon));
                } else {
                    // The string_use_number format is filled with the list size, so three cached
                    // coupons put the count 3 into that text.
                    couponSelectView.setText(String.format(getString(R.string.string_use_number), couponList.size()));
                }
                break;
        }
    }

    /**
     * Returns true only for a non-empty string made wholly of ASCII letters. Digits, spaces and
     * Chinese characters make it false, e.g. ZHANG passes and a surname written in Chinese does
     * not.
     */
    public static boolean isAllLetters(String str) {
        String regex = "[a-zA-Z]+";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).matches();
    }

    /**
     * Renders the page from the shared fields in this order: passenger name, certificate or EMD
     * row, route and times, price, contact and order data, weekday, and finally the state label
     * and pay-button text. It runs from initListener in booking mode and from the handler after
     * each detail response, so it is called repeatedly, and each run for a paid order schedules
     * one more poll.
     */
    @SuppressLint("SimpleDateFormat")
    private void showOrderDetail() {
        if (serviceOrderList != null) {
            passengerName = serviceOrderList.getPASSENGER_NAME();
        } else if (specialServiceList != null) {
            /**
             * 姓和名都是英文时用 姓+“/”+名
             */
            if (isAllLetters(specialServiceList.getSurname()) && isAllLetters(specialServiceList.getGivenname())) {
                // Example: surname ZHANG and given name SAN give ZHANG/SAN, while a Chinese
                // surname and given name are joined with no separator.
                passengerName = specialServiceList.getSurname() + "/" +
                        specialServiceList.getGivenname();
            } else {// 不都是英文
                passengerName = specialServiceList.getSurname() +
                        specialServiceList.getGivenname();
            }
        } else {
            // With no order object the name comes from the logged-in user. Any language other than
            // en, en_US and jn gives the Chinese last name followed by the first name; those three
            // give first name, a space, then last name.
            if (!"en".equals(LanguageUtil.getLanguage())
                    && !"en_US".equals(LanguageUtil.getLanguage())
                    && !"jn".equals(LanguageUtil.getLanguage())) {
                passengerName = userInfo.getCNLastName()
                        + userInfo.getCNFirstName();
            } else {
                passengerName = userInfo.getFirstName() + " "
                        + userInfo.getLastName();
            }
        }
        // In booking mode connectName is still null on the first render, so the passenger name
        // becomes the default contact.
        if (connectName == null) {
            connectName = passengerName;
        }
        // 有emd号---显示emd号，不显示证件号；没有emd号---显示证件号
        if (emdNo != null && !"".equals(emdNo)) {
            certNoTitleView.setVisibility(View.GONE);
            certNoView.setVisibility(View.GONE);
            ticketNoView.setVisibility(View.VISIBLE);
            ticketNumberView.setVisibility(View.VISIBLE);
            ticketNumberView.setText(emdNo);
        } else {
            certNoTitleView.setVisibility(View.VISIBLE);
            certNoView.setVisibility(View.VISIBLE);
            ticketNoView.setVisibility(View.GONE);
            ticketNumberView.setVisibility(View.GONE);
            certNoView.setText(certNo);
        }

        String passen = null;
        // A non-empty passenger name on the ticket takes priority over the derived one. The result
        // is also kept in displayPassengerName, which submitUpgrade sends as personName.
        if (flightTicket != null && flightTicket.getPassengerName() != null && !"".equals(flightTicket.getPassengerName())) {
            passen = flightTicket.getPassengerName();
        } else {
            passen = passengerName;
        }
        displayPassengerName = passen;
        // flightDate may be in yyyy-MM-dd, yyyy/MM/dd or yyyyMMdd form for the weekday lookup
        // below; any other form leaves the weekday blank.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        flightNoView.setText(flightNo);
        flightDateView.setText(flightDate);
        startTimeView.setText(departureTime);
        endTimeView.setText(arrivalTime);
        // Airport codes are shown as the city names that AirportManager returns for them.
        String org = AirportManager.getInstance(context).getCityName(departureAirport);
        String dst = AirportManager.getInstance(context).getCityName(arrivalAirport);
        orgView.setText(org);
        dstView.setText(dst);
        nameView.setText(passen);
        // Pay type 2 shows the mileage amount with the mileage label; every other type shows the
        // cash upgrade fee.
        if ("2".equals(flightTicket.getPayType())) {
            seatPriceView.setText(flightTicket.getMileage() + getString(R.string.mileage));
            ((TextView) findViewById(R.id.tv_upgrade_details_seat_price_name)).setText(getString(R.string.mileage));
        } else {
            seatPriceView.setText("¥ " + upPrice);
        }
        // Booking mode fills the editable fields and shows today's date, formatted yyyy-MM-dd, as
        // the order time. The detail branch shows the server values in the read-only rows.
        if (10 == fromUpgrade) {
            // 预订接口
            contactEdit.setText(connectName);
            phoneEdit.setText(userInfo.getPhone());
            Date date = new Date(System.currentTimeMillis());
            acceptDate = sdf.format(date);
            orderTimeView.setText(acceptDate);
        } else {
            // 详情
            orderContactView.setText(connectName);
            contactPhoneView.setText(contactInfo);
            orderTimeView.setText(acceptDate);
            orderNumberView.setText(orderNumber);
            // The coupon row appears only when the detail response had pay type 3 and a non-empty
            // coupon kind.
            if (!StringUtils.isEmpty(couponDegreeOrFare)) {
                TextView couponFeeView = (TextView) findViewById(R.id.tv_upgrade_detail_coupon_name);
                findViewById(R.id.tv_upgrade_detail_coupon_name_title).setVisibility(View.VISIBLE);
                couponFeeView.setVisibility(View.VISIBLE);
                if ("1".equals(couponDegreeOrFare)) {
                    couponFeeView.setText(R.string.upgrade_count_coupon);
                }
                if ("0".equals(couponDegreeOrFare)) {
                    couponFeeView.setText("－¥ " + couponAmount);
                }
            }
            // For orders not paid by mileage, the total row shows upPrice and the seat-price row
            // is replaced with oldEmdFee.
            if (!"2".equals(flightTicket.getPayType())) {
                findViewById(R.id.rl_order_detail_zonge).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_order_detail_zonge)).setText("¥ " + upPrice);
                seatPriceView.setText("¥ " + oldEmdFee);
            }
        }
        // An empty seat shows --, the same placeholder that submitUpgrade treats as no seat.
        seatNumberView.setText(StringUtils.isEmpty(seniorSeat) ? "--" : seniorSeat);

        Date date = null;
        try {
            date = sdf.parse(flightDate.replace("/", "-"));
        } catch (ParseException e) {
            try {
                date = new SimpleDateFormat("yyyyMMdd").parse(flightDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        // The same formatter is reused after parsing: pattern E prints the short weekday name in
        // the default locale. That name is also stored on the ticket, which the payment screens
        // receive.
        sdf.applyPattern("E");
        if (date != null) {
            weekText = sdf.format(date);
            flightWeekView.setText("(" + weekText + ")");
            flightTicket.setWeek(weekText);
        }
        // The listener is set again on every render. The button's label and what onClick does with
        // it both depend on orderState.
        Button btnPay = (Button) findViewById(R.id.btn_upgrade_details_pay);
        btnPay.setOnClickListener(this);
        // 待支付
        if (1 == orderState) {
            // State 1 is unpaid: the pay notice and the cancel button are shown.
            numberLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
            orderStateView.setText(getString(R.string.to_be_paid));
            payNoticeView.setVisibility(View.VISIBLE);
            findViewById(R.id.cancel_order).setVisibility(View.VISIBLE);
        }

        // 已支付
        else if (2 == orderState) {

            // A paid order with isRefund true and travelStatus 4 turns the button into a refund
            // request. Any other paid order shows the applying label and schedules another fetch,
            // so polling repeats every ten seconds until the state changes or the activity is
            // destroyed.
            if ("true".equals(isRefund) && "4".equals(travelStatus)) {
                numberLayout.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.VISIBLE);
                payNoticeView.setVisibility(View.GONE);
                orderStateView.setText(getString(R.string.failure_of_a_vote));
                btnPay.setText(getString(R.string.refund_money));
            } else {
                numberLayout.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.VISIBLE);
                payNoticeView.setVisibility(View.GONE);
                orderStateView.setText(getString(R.string.have_to_pay));
                btnPay.setText(getString(R.string.applying));
                schedulePolling();
            }
        }

        // 已完成
        else if (3 == orderState) {
            // For a completed order the button opens the finished-order screen through
            // goToPayFinish.
            numberLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
            payNoticeView.setVisibility(View.GONE);
            orderStateView.setText(getString(R.string.have_completed));
            btnPay.setText(getString(R.string.upgrade_look));
            EventTracker.trackEvent(context, "210019", departureAirport + "-" + arrivalAirport);
        }

        // 已退款
        else if (4 == orderState) {
            // State 4 puts the refund label on both the state row and the button. onClick acts on
            // it only when travelStatus is also 4.
            numberLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
            payNoticeView.setVisibility(View.GONE);
            orderStateView.setText(getString(R.string.refund));
            btnPay.setText(getString(R.string.refund));
        }
    }

    /**
     * Delay between detail polls for a paid order: 10 * 1000 ms, i.e. ten seconds.
     */
    public static final long POLL_INTERVAL_MS = 10 * 1000;
    private static final int MSG_POLL_ORDER = 9905;
    /**
     * Volatile so that the sleeping poll thread sees the value that onDestroy sets on the main
     * thread.
     */
    private volatile boolean pollingDestroyed = false;
    /**
     * Starts a single-use thread that sleeps for the poll interval and then posts MSG_POLL_ORDER
     * unless the activity has been destroyed. The fetch that follows can schedule the next poll
     * through showOrderDetail.
     */
    private void schedulePolling() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                    if (!pollingDestroyed) {
                        handler.sendEmptyMessage(MSG_POLL_ORDER);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sends the cancel request for orderNumber with the shared token. Unlike the other requests it
     * is made on the calling thread, and cancelOrderListener reports back through the handler.
     */
    private void cancelOrder() {
        showLoading();
        // Every value put into these ConcurrentHashMap parameter maps must be non-null, since that
        // map type throws NullPointerException on a null key or value.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("lang", "zh_CN");
        params.put("token", AppState.defaultCode);
        params.put("orderNum", orderNumber);
        WlRequestHelper.request("ACUpgFlt", "cancelUpgFltOrder", cancelOrderListener, LanguageUtil.getLanguage(), params);
    }

    /**
     * Status 200 with resp code 00000000 posts the cancel-success message. Any other resp code
     * shows the server's msg, any other status shows the network text, and a JSON error or a
     * transport failure shows the server-busy text.
     */
    private WLResponseListener cancelOrderListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject responseJson = wlResponse.getResponseJSON();
            try {
                if ("200".equals(responseJson.getString("statusCode"))) {
                    // resp is read as text and parsed again through the tracing helper, which
                    // accepts it whether it came as a nested object or as a JSON string.
                    JSONObject response = NBSJSONObjectInstrumentation.init(responseJson.optString("resp"));
                    if ("00000000".equals(response.optString("code"))) {
                        handler.obtainMessage(MSG_CANCEL_SUCCESS).sendToTarget();// 订单取消成功
                    } else {
                        String errorMessageZh = response.optString("msg");
                        handler.obtainMessage(MSG_ERROR_TOAST, errorMessageZh).sendToTarget();
                    }
                } else {// 返回码不对
                    handler.obtainMessage(MSG_ERROR_TOAST,
                            getString(R.string.tip_error_network)).sendToTarget();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(MSG_ERROR_TOAST,
                        getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.obtainMessage(MSG_ERROR_TOAST,
                    getString(R.string.tip_error_server_busy)).sendToTarget();
        }

    };
    /**
     * On success this opens the refund-success screen directly, with order type upgradeRefund,
     * without going through the handler. Failures are reported the same way as in
     * cancelOrderListener.
     */
    private WLResponseListener refundListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject responseJson = wlResponse.getResponseJSON();
            try {
                if ("200".equals(responseJson.getString("statusCode"))) {
                    JSONObject response = NBSJSONObjectInstrumentation.init(responseJson.optString("resp"));
                    if ("00000000".equals(response.optString("code"))) {
                        Intent intent = new Intent(context,
                                ServiceOrderRefundSuccessActivity.class);
                        intent.putExtra("orderType", "upgradeRefund");
                        startActivity(intent);
                    } else {// 返回码不对
                        String errorMessageZh = response.optString("msg");
                        handler.obtainMessage(MSG_ERROR_TOAST, errorMessageZh).sendToTarget();
                    }
                } else {// 返回码不对
                    handler.obtainMessage(MSG_ERROR_TOAST,
                            getString(R.string.tip_error_network)).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(MSG_ERROR_TOAST,
                        getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.obtainMessage(MSG_ERROR_TOAST,
                    getString(R.string.tip_error_server_busy)).sendToTarget();
        }

    };

    /**
     * Handles two results: the coupon selector's chosen position and the mileage password screen's
     * pwd. A result other than RESULT_OK, or one with no data, leaves the current state untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_COUPON_SELECT) {
            if (data == null) {
                return;
            }
            // Position -1, the default when the extra is absent, clears the coupon and restores
            // the full price and the count hint.
            int selectPosition = data.getIntExtra("position", -1);
            selectedCoupon.clear();
            if (selectPosition >= 0) {
                selectedCoupon.putAll(couponList.get(selectPosition));
                couponFeeView.setText(StringUtil.toStr(selectedCoupon.get("couponType")));
                couponSelectView.setVisibility(View.GONE);
                boolean isFree = false;
                try {
                    // A missing or non-boolean flag throws on the cast and is ignored, so the
                    // coupon is then treated as a cash discount.
                    isFree = (boolean) selectedCoupon.get("additionalServiceTimeFlag");
                } catch (Exception ignored) {
                }
                if (isFree) {
                    realPriceView.setText("¥ " + 0);
                } else {
                    // Worked example: upgrade price 800 with a 300 coupon shows 500; with a 1000
                    // coupon the difference of -200 is clamped to 0. submitUpgrade repeats the
                    // same calculation for the amount it sends.
                    int upgradePrice = StringUtils.toInt(flightTicket.getUpPrice());
                    int couponPrice = StringUtils.toInt(selectedCoupon.get("couponAmount").toString());
                    int realPrice = upgradePrice - couponPrice;
                    if (realPrice < 0) {
                        realPrice = 0;
                    }
                    realPriceView.setText("¥ " + realPrice);
                }

            } else {
                realPriceView.setText("¥ " + flightTicket.getUpPrice());
                couponFeeView.setText("");
                couponSelectView.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == 2001) {
            if (data == null) {
                return;
            }
            // 预订的申请过程走这里
            String password = data.getStringExtra("pwd");
            submitUpgrade(password);
        }
    }

    /**
     * Request code for the coupon selector. It must differ from the 2001 used for the mileage
     * password screen.
     */
    public static final int REQUEST_CODE_COUPON_SELECT = 1126;

    /**
     * Asks the server to refund the order using its register number and the current user's id. The
     * reply goes to refundListener.
     */
    private void requestRefund() {
        showLoading();// 误退款请求

        Map<String, Object> params = new ConcurrentHashMap<>();
        UserInfo userManager = UserManager.getInstance().getUserInfo();

        params.put("REGISTER_NUMBER", orderNumber);// 申请单号

        params.put("user_id", userManager.getUserId()); // 用户id


        WlRequestHelper.request("ACOrder", "errorRefund", refundListener, LanguageUtil
                .getLanguage(), params);
    }

    /**
     * Copies the detail response into the shared fields, sets orderState from regState and posts
     * MSG_CONTACT_UPDATED so the handler renders the page again. A code other than success shows
     * the server's msg, and any other status or any parse error shows the server-busy text.
     */
    private WLResponseListener orderDetailListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse arg0) {
            handler.obtainMessage(MSG_ERROR_TOAST, getString(R.string.tip_error_network)).sendToTarget();
        }

        @Override
        public void onSuccess(WLResponse response) {
            JSONObject upgradeReq = response.getResponseJSON();// statusCode:200
            try {
                if ("200".equals(upgradeReq.getString("statusCode"))) {
                    // 成功
                    JSONObject upgradeResp = upgradeReq.getJSONObject("resp");// 返回码
                    String code = upgradeResp.optString("code");
                    // getString throws JSONException for any missing key, and the catch below
                    // reports it as server busy. A partial response therefore keeps the fields
                    // assigned before the failing key and never renders the page.
                    if (AppConstants.SUCCESS_CODE.equals(code) && code != null) {
                        JSONObject upgradeMsg = upgradeResp.getJSONObject("msg");
                        connectName = upgradeMsg.getString("connectName");
                        contactInfo = upgradeMsg.getString("contactInfo");
                        acceptDate = upgradeMsg.getString("acceptDate");
                        seniorCabin = upgradeMsg.getString("seniorCabin");
                        seniorSeat = upgradeMsg.getString("seniorSeat");
                        upPrice = upgradeMsg.getString("upPrice");
                        orderStatus = upgradeMsg.getString("regState");
                        // The accept date and contact name are copied onto the ticket, because the
                        // payment screens read them from the ticket rather than from these fields.
                        flightTicket.setAcceptDate(acceptDate);
                        flightTicket.setConnectName(connectName);
                        toCabinName = upgradeMsg.getString("toCabinName");
                        tourIndex = upgradeMsg.getString("tourIndex");
                        // regState must be numeric. A non-numeric value aborts the update through
                        // the catch, which reports server busy.
                        orderState = Integer.parseInt(orderStatus);
                        travelStatus = upgradeMsg.getString("travelStatus");
                        // 设置订单详情号
                        flightTicket.setTourIndex(tourIndex);
                        // The pay type drives the display: 2 means mileage, and 3 means a coupon
                        // was applied, which is the only case in which the coupon fields below are
                        // read.
                        String payType = upgradeMsg.getString("payType");
                        flightTicket.setPayType(payType);
                        if ("3".equals(payType)) {
                            couponDegreeOrFare = upgradeMsg.optString("couponDegreeOrFare");
                            couponAmount = upgradeMsg.optString("couponAmount");
                        }
                        // optString leaves these optional fields as empty strings when they are
                        // absent, whereas a missing key read by getString aborts the whole update.
                        oldEmdFee = upgradeMsg.optString("oldEmdFee");
                        String mileageAmount = upgradeMsg.optString("mileageAmount");
                        flightTicket.setMileage(mileageAmount);
                        isRefund = upgradeMsg.getString("isRefund"); // 是否误退款true
                        emdNo = upgradeMsg.getString("emdNo");
                        // 显示订单详情
                        handler.sendEmptyMessage(MSG_CONTACT_UPDATED);
                    } else {

                        String errorMessageZh = upgradeResp.optString("msg");
                        handler.obtainMessage(MSG_ERROR_TOAST, errorMessageZh).sendToTarget();
                    }
                } else {
                    // 返回码不是200
                    handler.obtainMessage(MSG_ERROR_TOAST, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (Exception e) {
                handler.obtainMessage(MSG_ERROR_TOAST, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }
    };

    /**
     * Requests the order detail by number on a new thread. It runs on first load, after
     * onNewIntent with Success, and on each poll tick.
     */
    private void fetchOrderDetail() {
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> params = new ConcurrentHashMap<>();
                params.put("orderNum", orderNumber);
                params.put("lang", "zh_CN");
                params.put("token", AppState.defaultCode);
                WlRequestHelper.request("ACUpgFlt", "qryOrderDetailByNO", orderDetailListener, "zh_CN", params);
            }
        }).start();
    }

    private TextView orderTimeView;
    private TextView flightNoView, flightDateView, flightWeekView;
    private TextView startTimeView, endTimeView, orgView, dstView;
    private TextView nameView, ticketNumberView, seatNumberView, seatPriceView;
    private TextView orderNumberView, orderStateView, ticketNoView;
    private String acceptDate;// 受理日期
    private TextView orderContactView, contactPhoneView, payNoticeView;
    private String connectName;// 联系人
    private String contactInfo;// 联系人电话
    private String seniorCabin;// 等级
    private String seniorSeat;// 座位号
    private String upPrice;// 升舱费
    private String weekText;
    /**
     * Raw status text from the latest response: regState from the detail call, which becomes
     * orderState, or orderStatus from the lookup, which is compared with 100.
     */
    private String orderStatus;
    private String flightNo;// 航班号
    private String flightDate;// 航班日期
    private String departureAirport;// 起飞机场
    private String arrivalAirport;// 到达机场
    private String departureTime;// 起飞时间
    private String arrivalTime;// 到达时间
    private String certType;// 证件类型
    private String certNo;// 证件号码
    private String ticketNo;// 票号
    private String orderNumber;// 订单号
    private RelativeLayout numberLayout;
    private RelativeLayout stateLayout;

    // 个人信息
    private UserInfo userInfo;
    // 联系人
    private EditText contactEdit;
    // 联系方式
    private EditText phoneEdit;
    // 姓名
    private String passengerName;
    /**
     * Paired edit and read-only rows for contact and phone. Booking mode shows the edit pair;
     * other modes show the text pair.
     */
    private RelativeLayout editContactLayout;
    private RelativeLayout tvContactLayout;
    private RelativeLayout editPhoneLayout;
    private RelativeLayout tvPhoneLayout;

    // 显示订单详情
    private static final int MSG_CONTACT_UPDATED = 9903;
    /**
     * Carries a message string in obj. The handler replaces an empty string with the server-busy
     * text.
     */
    private static final int MSG_ERROR_TOAST = 9904;
    /**
     * Handles the booking reply. On success it stores the new order number on the field and the
     * ticket, waits ten seconds and then posts MSG_LOAD_ORDER_DETAIL so the outcome lookup runs.
     * Code 04029988 shows the server's message followed by a forced new login, and any other code
     * is tracked and shown as an error.
     */
    private WLResponseListener submitOrderListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse arg0) {
            handler.obtainMessage(MSG_ERROR_TOAST,
                    getString(R.string.tip_error_network))
                    .sendToTarget(); // 网络请求失败
        }

        @Override
        public void onSuccess(WLResponse firstQuest) {
            JSONObject response = firstQuest
                    .getResponseJSON();
            try {
                if ("200".equals(response
                        .optString("statusCode"))) {// 返回码
                    JSONObject upgradeResp = response
                            .getJSONObject("resp");
                    String code = upgradeResp
                            .getString("code");
                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                        JSONObject upgradeMsg = upgradeResp.getJSONObject("msg");
                        // 订单号
                        orderNumber = upgradeMsg
                                .getString("orderNum");
                        flightTicket.setOrderNumber(orderNumber);
                        if (orderNumber != null
                                && orderNumber.length() > 0) {
                            // 预定成功之后  进入订单详情
                            try {
                                // Sleeps in this callback before posting, so the outcome lookup
                                // starts at least ten seconds after the order number came back.
                                Thread.sleep(10 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.sendEmptyMessage(MSG_LOAD_ORDER_DETAIL);
                        }
                    } else if ("04029988".equals(code)) {// token失效
                    	String message = upgradeResp.optString("msg");
                        handler.obtainMessage(MSG_SHOW_MESSAGE, message).sendToTarget();
                    } else {
                    	String errorMessageZh = upgradeResp.optString("msg");
                        EventTracker.trackEvent(context, "210023", errorMessageZh);
                        handler.obtainMessage(MSG_ERROR_TOAST,
                                errorMessageZh).sendToTarget();
                    }
                } else {// 返回码错误
                    handler.obtainMessage(MSG_ERROR_TOAST,
                            getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(MSG_ERROR_TOAST,
                        getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }
    };

    /**
     * 预定申请接口（提交订单--初始化提交时使用）
     */
    private void submitUpgrade(final String password) {
        DialogUtils.showLoading(context, getResources().getString(com.chad.library.R.string.loading));
        UserManager userManager = UserManager.getInstance();
        UserInfo userInfo = userManager.getUserInfo();
        Map<String, Object> params = new ConcurrentHashMap<>();
        String myflightDate = flightDate;
        // A dashed date in yyyy-MM-dd or a slashed date in yyyy/MM/dd is converted to yyyyMMdd. A
        // date already written without separators is sent as it is.
        if (myflightDate.contains("-")) {
            myflightDate = DateUtils.convertFormat(myflightDate, "yyyy-MM-dd", "yyyyMMdd");
        } else if (myflightDate.contains("/")) {
            myflightDate = DateUtils.convertFormat(myflightDate, "yyyy/MM/dd", "yyyyMMdd");
        }
        // 判断航班号
        int flightCount = flightNo.length();
        // Keeps everything after the first two characters, e.g. XY123 becomes 123, so flightNo
        // must be at least two characters long.
        String flightNumber = flightNo.substring(2, flightCount);

        contactInput = contactEdit.getText().toString();
        phoneInput = phoneEdit.getText().toString();
        // An empty contact or phone stops the submit. The posted message also ends the loading
        // dialog opened above, because the handler dismisses it for every message.
        if ("".equals(contactInput)) {
            handler.sendEmptyMessage(MSG_CONTACT_NAME_NULL);
            return;
        }
        if ("".equals(phoneInput)) {
            handler.sendEmptyMessage(MSG_CONTACT_PHONE_NULL);
            return;
        }

        // 免费升舱申请
        params.put("user_id", userInfo.getUserId());
        params.put("connect_name", contactInput);// 联系人姓名
        params.put("flightNumber", flightNumber);// 航班号
        params.put("flightDate", myflightDate);// 航班日期
        params.put("departureAirport", departureAirport);// 起飞机场
        params.put("arrivalAirport", arrivalAirport);// 到达机场
        params.put("certType", certType);// 证件类型
        params.put("certNo", certNo.toUpperCase());// 证件号
        params.put("contactInfo", phoneInput);// 联系人电话
        params.put("seniorCabin", seniorCabin);// 升舱后舱位
        params.put("seniorSeat", seniorSeat);// 升舱后座位号
        params.put("departureTime", departureTime);// 起飞时间
        // personName is the name showOrderDetail computed, so that render must run before a
        // submit, which booking mode does in initListener.
        params.put("personName", displayPassengerName);
        params.put("arrivalDate", flightTicket.getArrivalDate());// 到达日期
        params.put("arrivalTime", flightTicket.getFlightEndTime());// 到达时间
        params.put("departureDate", myflightDate);// 起飞日期
        params.put("mobileType", "Android");
        params.put("mobileIp", DeviceUtil.getIpAddress(context));
        params.put("mobileSysver",
                DeviceUtil.getDeviceInfo().get("version_release").toString()); // 安卓版本号
        params.put("lang", "zh_CN");
        params.put("token", AppState.defaultCode);
        // ifHaveSeat is 1 only when the ticket has a seat that is neither empty nor the --
        // placeholder.
        params.put("ifHaveSeat", !StringUtils.isEmpty(flightTicket.getSeniorSeat()) && !"--".equals(flightTicket.getSeniorSeat()) ? "1" : "0");
        params.put("password", password);
        params.put("ziYinCardNO", userInfo.getZiYinNo());
        params.put("memberId", userInfo.getmId());
        // Cash without a coupon sends payType 1 and the full price. Cash with a coupon sends
        // payType 3, the coupon code and the price after discount, clamped at 0, or 0 for a coupon
        // flagged as free. Mileage sends payType 2, price 0 and the ticket's mileage amount.
        if (selectedPayOption == R.id.tv_upgrade_detail_price) {
            //价格
            if (selectedCoupon.isEmpty()) {
                params.put("upPrice", flightTicket.getUpPrice());
                params.put("payType", "1");
            } else {
                boolean isFree = false;
                try {
                    isFree = (boolean) selectedCoupon.get("additionalServiceTimeFlag");
                } catch (Exception ignored) {
                }
                if (isFree) {
                    params.put("upPrice", 0);
                } else {
                    int upgradePrice = StringUtils.toInt(flightTicket.getUpPrice());
                    int couponPrice = StringUtils.toInt(selectedCoupon.get("couponAmount").toString());
                    int realPrice = upgradePrice - couponPrice;
                    if (realPrice < 0) {
                        realPrice = 0;
                    }
                    params.put("upPrice", realPrice);
                }
                params.put("payType", "3");
                params.put("couponCode", selectedCoupon.get("couponCode").toString());
            }
        } else {
            //里程
            params.put("upPrice", "0");
            params.put("payType", "2");
            params.put("mileageAmount", flightTicket.getMileage());
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                String mobileIp = params.get("mobileIp").toString();
                if ("0.0.0.0".equals(mobileIp)) {
                    params.put("mobileIp", DeviceUtil.getLocalIpAddress());
                }
                WlRequestHelper.request("ACUpgFlt", "addUpgFltOrder", submitOrderListener, "zh_CN", params);
            }
        }).start();
    }

    private FlightTicket flightTicket;
    private ServiceOrderPublicInfo publicInfo = null;
    /**
     * Handler codes for the booking and lookup flows. The values must stay unique among all codes
     * switched on in handleMessage.
     */
    private static final int MSG_CONTACT_NAME_NULL = 4;
    private static final int MSG_CONTACT_PHONE_NULL = 5;
    private static final int MSG_SHOW_MESSAGE = 1; // 提示后重新登录
    private static final int MSG_GO_TO_PAY = 200; // 去支付
    private static final int MSG_GRADE_FAIL = 300; // 升舱失败
    private static final int MSG_PAY_SUCCESS = 303; // 预定免费升舱成功
    private static final int MSG_LOAD_ORDER_DETAIL = 100;
    private static final int MSG_CANCEL_SUCCESS = 50;//取消订单，成功
    private String contactInput = "";
    private String phoneInput = "";
    private String displayPassengerName = "";// 乘机人姓名
    private String tourIndex;// 订单详情
    private String emdNo;// emd号
    private TextView certNoTitleView;
    private TextView certNoView;
    /**
     * Empty until a detail response arrives. A value of 4 together with isRefund true marks the
     * refund case in showOrderDetail and onClick.
     */
    private String travelStatus = "";// 行程状态
    private String isRefund = "";

    /**
     * Handles every posted message on the main thread, where the activity creates it. Each message
     * first hides the base loading view and finally dismisses the dialog loading indicator, so any
     * posted code, including errors and input hints, ends a pending load.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {

                case MSG_NETWORK_ERROR:
                    DialogUtils.showMessage(context, getResources().getString(
                            R.string.txt_common_network_error_to_10001));
                    break;
                case MSG_NETWORK_UNAVAILABLE:
                    DialogUtils.showMessage(context, getResources().getString(
                            R.string.network_is_not_available));
                    break;
                case MSG_COUPON_COUNT:
                    // Sets the same count text as MSG_COUPON_REFRESH, then opens the selector,
                    // which shows the no-coupon dialog when the list is empty.
                    if (couponList == null || couponList.size() == 0) {
                        couponSelectView.setText(getString(R.string.tip_no_use_coupon));
                    } else {
                        couponSelectView.setText(String.format(getString(R.string.string_use_number), couponList.size()));
                    }
                    showCouponSelector();
                    break;
                case MSG_COUPON_REFRESH:
                    if (couponList == null || couponList.size() == 0) {
                        couponSelectView.setText(getString(R.string.tip_no_use_coupon));
                    } else {
                        couponSelectView.setText(String.format(getString(R.string.string_use_number), couponList.size()));
                    }
                    break;
                case MSG_LOAD_ORDER_DETAIL:
                    loadOrderDetail();
                    break;
                case MSG_CONTACT_UPDATED:
                    // A fetched order has already been placed, so the payment area for booking
                    // mode is hidden before the page is rendered again.
                    findViewById(R.id.rl_upgrade_detail_fee).setVisibility(View.GONE);
                    showOrderDetail();
                    break;
                case MSG_POLL_ORDER:// 轮询订单详情
                    fetchOrderDetail();
                    break;
                // Confirming logs the user out and opens login with the back button hidden. This
                // activity itself is not finished.
                case MSG_SHOW_MESSAGE: {
                    String message = (String) msg.obj;
                    DialogUtils.showMessage(context, message, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // 点击确定时退出登录
                            UserManager.clearUser(context);
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("hideOnBack", "hideOnBack");//隐藏返回按钮
                            startActivity(intent);
                        }
                    });
                    break;
                }
                case MSG_ERROR_TOAST: {
                    String message = (String) msg.obj;
                    if (!"".equals(message)) {
                        DialogUtils.showMessage(context, message, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // DO NOTHING
                            }
                        });
                    } else {
                        DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                }
                case MSG_GO_TO_PAY:
                    goToPay();
                    break;
                // Upgrade failure: confirming opens the home screen, clearing the activities above
                // it, and closes this page.
                case MSG_GRADE_FAIL:
                    // 升舱失败
                    DialogUtils.showMessage(context, getString(R.string.grade_fail), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            //返回首页
                            Intent intent = new Intent(UpgradeOrderDetailActivity.this, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                    break;
                case MSG_PAY_SUCCESS:
                    Intent intentSuccess = new Intent(context, UpgradePaySuccessActivity.class);
                    // An unset flag becomes 2 when the page was opened without an order extra or
                    // from travel detail, and 1 otherwise. goToPay applies the same rule.
                    if (flightTicket.getFlag() == null || "".equals(flightTicket.getFlag())) {
                        // flag未赋值
                        if (serviceOrderList == null && specialServiceList == null) {
                            flightTicket.setFlag("2");
                        } else if (getIntent().hasExtra("fromTravelDetail") && "fromTravelDetail".equals(getIntent().getStringExtra("fromTravelDetail"))) {
                            flightTicket.setFlag("2");
                        } else {
                            flightTicket.setFlag("1");
                        }
                    }
                    intentSuccess.putExtra("orderId", orderNumber);
                    intentSuccess.putExtra("isUpgradeFree", true);
                    // The ticket is passed as JSON text here, while goToPay and goToPayFinish pass
                    // it as a Serializable extra.
                    intentSuccess.putExtra("flightTicket", JsonUtils.toJson(flightTicket));
                    startActivity(intentSuccess);
                    finish();
                    break;
                case MSG_CANCEL_SUCCESS: {
                    DialogUtils.showMessage(UpgradeOrderDetailActivity.this, getString(R.string.cancel_the_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();// 点击关闭当前页面
                        }
                    });
                }
                break;
                case MSG_CONTACT_NAME_NULL:// 联系人为空
                    ToastUtil.showToast(UpgradeOrderDetailActivity.this, getString(R.string.connect_person));
                    break;

                case MSG_CONTACT_PHONE_NULL:// 联系方式为空
                    ToastUtil.showToast(UpgradeOrderDetailActivity.this, getString(R.string.connect_phone));
                    break;
                default:
                    break;
            }
            DialogUtils.dismissLoading();
        }
    };
    private String toCabinName;

    /**
     * Handles the outcome lookup that follows a submit or a pay-button tap on an unpaid order. It
     * copies the returned fields onto the ticket and then routes: order status 100 goes to the
     * success screen when upPrice is 0.0 and to payment otherwise, and any other status goes to
     * the failure dialog.
     */
    private WLResponseListener orderDetailByNoListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.obtainMessage(MSG_ERROR_TOAST,
                    getString(R.string.tip_error_server_busy)).sendToTarget(); // 网络请求失败
        }

        @Override
        public void onSuccess(WLResponse response) {
            JSONObject jsonObject = response.getResponseJSON();
            try {
                if ("200".equals(jsonObject.optString("statusCode"))) {
                    jsonObject = jsonObject.getJSONObject("resp");
                    String code = jsonObject.getString("code");
                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                        jsonObject = jsonObject.getJSONObject("msg");
                        // 乘机人姓名
                        connectName = jsonObject.getString("psrName");
                        // 联系方式
                        contactInfo = jsonObject.getString("contactInfo");

                        // 升舱后舱位
                        seniorCabin = jsonObject.getString("seniorCabin");
                        // 升舱后座位号
                        seniorSeat = jsonObject.getString("seniorSest");
                        // 升舱费
                        upPrice = jsonObject.getString("upPrice");

                        // 订单状态
                        orderStatus = jsonObject.getString("orderStatus");
                        // 受理日期
                        acceptDate = jsonObject.getString("validTime");

                        // 设置订单详情号
                        tourIndex = jsonObject.getString("tourIndex");
                        // 支付方式 1: 现金 2: 里程
                        String payType = jsonObject.getString("payType");

                        String ticketNumber = jsonObject.getString("ticketNumber");
                        // 向FlightTicket赋值
                        flightTicket.setAcceptDate(acceptDate);
                        flightTicket.setConnectName(connectName);
                        flightTicket.setTourIndex(tourIndex);
                        flightTicket.setPayType(payType);
                        flightTicket.setTicketNumber(ticketNumber);

                        // 升舱成功
                        if (100 == Integer.parseInt(orderStatus)) {
                            // 免费升舱（upPrice为0.0）
                            if ("0.0".equals(upPrice)) {
                                // The price check compares text, so only the literal 0.0 counts as
                                // free; a value such as 0 or 0.00 goes to the payment screen.
                                handler.obtainMessage(MSG_PAY_SUCCESS).sendToTarget();
                            } else {
                                // 跳转到支付页面
                                handler.obtainMessage(MSG_GO_TO_PAY, "").sendToTarget();
                            }
                        }
                        // 升舱失败
                        else {
                            handler.obtainMessage(MSG_GRADE_FAIL, "").sendToTarget();
                        }
                    }
                    // 展示错误信息
                    else {
                        String errorMessageZh = jsonObject.optString("msg");
                        EventTracker.trackEvent(context, "210023", errorMessageZh);
                        handler.obtainMessage(MSG_ERROR_TOAST,
                                errorMessageZh).sendToTarget();
                    }
                } else {
                    // 网络错误
                    handler.obtainMessage(MSG_ERROR_TOAST,
                            getString(R.string.tip_error_network)).sendToTarget();
                }
            } catch (Exception e) {
                // A missing key or a non-numeric orderStatus both land here and show the
                // server-busy text.
                handler.obtainMessage(MSG_ERROR_TOAST, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }
    };

    // 查看已完成的升舱订单
    private void goToPayFinish() {
        // Opens the finished-order screen with the price, seat, cabin, order number and order time
        // as extras. The ticket is updated with the same values plus the EMD number, and the cabin
        // name from the response fills it only when it has none.
        Intent intent = new Intent(this,
                UpgradePayFinishActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("costMoney", upPrice);
        intent.putExtra("seatNum", seniorSeat);
        intent.putExtra("seatClass", seniorCabin);
        intent.putExtra("orderId", orderNumber);
        intent.putExtra("orderTime", flightTicket.getAcceptDate());

        flightTicket.setOrderNumber(orderNumber);
        flightTicket.setUpPrice(upPrice);
        flightTicket.setSeniorSeat(seniorSeat);
        flightTicket.setSeniorCabin(seniorCabin);

        flightTicket.setEmdNo(emdNo);

        if (flightTicket.getToCabinName() == null
                || "".equals(flightTicket.getToCabinName())) {
            if (toCabinName != null && !"".equals(toCabinName)) {
                flightTicket.setToCabinName(toCabinName);
            }
        }
        if (flightTicket != null)
            intent.putExtra("flightTicket", flightTicket);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 升舱费支付
    private void goToPay() {
        // Opens the payment screen with the same extras as goToPayFinish. If the ticket's flag is
        // unset, it assigns the flag by the rule also used for MSG_PAY_SUCCESS.
        Intent intent = new Intent(this,
                UpgradePayActivity.class);
        intent.putExtra("costMoney", upPrice);
        intent.putExtra("seatNum", seniorSeat);
        intent.putExtra("seatClass", seniorCabin);
        intent.putExtra("orderId", orderNumber);
        intent.putExtra("orderTime", flightTicket.getAcceptDate());

        flightTicket.setOrderNumber(orderNumber);
        flightTicket.setUpPrice(upPrice);
        flightTicket.setSeniorSeat(seniorSeat);
        flightTicket.setSeniorCabin(seniorCabin);

        if (flightTicket.getFlag() == null
                || "".equals(flightTicket.getFlag())) {
            if (serviceOrderList == null && specialServiceList == null) {
                flightTicket.setFlag("2");
            } else if (getIntent().hasExtra("fromTravelDetail") && "fromTravelDetail".equals(getIntent().getStringExtra("fromTravelDetail"))) {
                flightTicket.setFlag("2");
            } else {
                flightTicket.setFlag("1");
            }
        }
        if (flightTicket.getToCabinName() == null
                || "".equals(flightTicket.getToCabinName())) {
            if (toCabinName != null && !"".equals(toCabinName)) {
                flightTicket.setToCabinName(toCabinName);
            }
        }
        if (flightTicket != null)
            intent.putExtra("flightTicket", flightTicket);
        startActivity(intent);
    }

    // 加载订单详情
    private void loadOrderDetail() {
        // Looks up the order by number through a different service call from fetchOrderDetail. Its
        // reply drives navigation in orderDetailByNoListener instead of rendering the page, and no
        // loading indicator is shown here.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> params = new ConcurrentHashMap<>();
                params.put("orderNum", orderNumber);
                params.put("lang", "zh_CN");
                params.put("token", AppState.defaultCode);
                WlRequestHelper.request("ACUpgFlt", "getOrderDetailByOrderNum", orderDetailByNoListener, "zh_CN", params);
            }
        }).start();
    }

    private ServiceOrderList serviceOrderList = null;
    /**
     * The default 1000 means no state extra was given. It becomes the server's regState after each
     * detail response.
     */
    private int orderState = 1000;
    /**
     * 10 marks booking mode; the default 1000 means the page was opened for an existing order.
     */
    private int fromUpgrade = 1000;
    private SpecialServiceList specialServiceList = null;

    @Override
    protected void onDestroy() {
        DialogUtils.dismissLoading();
        // Setting the flag stops a poll thread that is still sleeping, and removing the queued
        // messages drops a poll already posted, so no fetch starts after destruction.
        pollingDestroyed = true;
        handler.removeMessages(MSG_POLL_ORDER);
        super.onDestroy();
    }

    @Override
    protected void initOther() {
        pageName = "升舱订单详情页面";
    }

    /*
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // The tracing enter and exit calls bracket the switch, so a case that returned early would
        // skip the exit call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right: {
                /**返回首页*/
                EventTracker.trackEvent(context, "0002", getString(R.string.order_detail_info));
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.btn_upgrade_details_pay:
                // For existing orders: an unpaid order is looked up again and routed to payment or
                // a result screen; state 401 or travel status 4 asks for a refund; a completed
                // order opens the finished screen; a paid order without travel status 4 only shows
                // a notice. The checks are separate, so state 3 with travel status 4 both requests
                // a refund and opens the finished screen.
                if (10 != fromUpgrade) {
                    // 待支付
                    if (1 == orderState) {
                        loadOrderDetail();
                    } else if (401 == orderState || "4".equals(travelStatus)) {
                        requestRefund();// 退款
                    }
                    if (3 == orderState) {
                        goToPayFinish();// 订单详情
                    }
                    if (2 == orderState && !"4".equals(travelStatus)) {
                        DialogUtils.showMessage(context, getString(R.string.issue_mes));
                    }
                } else {
                    // Booking mode: cash submits at once with an empty password. Mileage first
                    // opens the password screen with the user's balance and the mileage required,
                    // and the submit then comes from onActivityResult.
                    EventTracker.trackEvent(context, "210010", departureAirport + "-" + arrivalAirport);
                    if (selectedPayOption == R.id.tv_upgrade_detail_price) {
                        //价格
                        submitUpgrade("");
                    } else {
                        Intent intent = new Intent(context,
                                MileagePwdActivity.class);
                        intent.putExtra("yMile", userInfo.getMileage());
                        intent.putExtra("mileGo", flightTicket.getMileage());
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 2001);
                        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                    }

                }
                break;
            case R.id.cancel_order:
                // Cancel is only sent for unpaid orders, the only state in which showOrderDetail
                // shows this button.
                if (1 == orderState) {
                    cancelOrder();
                }
                break;
            case R.id.layout_upgrade_details_instruction:
                // The page address ends with the language tag lowercased and with its underscores
                // removed, e.g. zh_CN becomes zhcn.
                Intent instructionIntent = new Intent(context, WebViewActivity.class);
                instructionIntent.putExtra("url", "https://m.airline.example/ac/c/invoke/lcsc@pg"
                        + LanguageUtil.getLanguageTag().replace("_", "").toLowerCase());
                instructionIntent.putExtra("title", getString(R.string.Upgrade_des));
                startActivity(instructionIntent);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 自动插庄的代码
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts a trace named after this activity class before the base setup runs, and marks the
        // end of creation after it. The lifecycle overrides below bracket their super calls with
        // the tracing agent in the same way.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
        // Reports the start and stop of this activity to the tracing agent's application state
        // monitor.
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
