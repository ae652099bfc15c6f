/*
 * Fills a shared upgrade-order layout with one order's details and offers whatever pay or refund
 * action the order's status allows. initViews adapts the layout, reads the register number, and
 * then either takes the order map from the intent or starts a background request. Every outcome,
 * including the result of a refund request, comes back as a message code to handleMessage2, which
 * is the only place the views are updated. The orderDetails map is shared state: it is written by
 * initViews or by the request callback, and read when rendering and again when the pay button is
 * clicked.
 */
package com.neu.airchina.serviceorder.jalnerex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one boarding-upgrade order by register number, either from a map passed in "jalneRex"
 * or fetched from the server. Results reach the UI as message codes: 1 loaded, 2 server message, 3
 * unusable response, 4 request failure, 14 refund done.
 */
@NBSInstrumented
public class JalneRexDetails extends BaseButterknifeActivity implements MessageHandler {

    /**
     * Butter Knife's generated binding assigns these fields from the layout, which is why they are
     * not private.
     */
    @BindView(R.id.tv_upgrade_details_order_number)
    public TextView tv_upgrade_details_order_number;
    @BindView(R.id.tv_order_detail_zonge)
    public TextView tv_order_detail_zonge;
    @BindView(R.id.tv_upgrade_details_order_state)
    public TextView tv_upgrade_details_order_state;
    @BindView(R.id.tv_order_contact)
    public TextView tv_order_contact;
    @BindView(R.id.tv_contace_phone)
    public TextView tv_contace_phone;
    @BindView(R.id.tv_upgrade_details_order_time)
    public TextView tv_upgrade_details_order_time;
    @BindView(R.id.tv_upgrade_details_flight_number)
    public TextView tv_upgrade_details_flight_number;
    @BindView(R.id.tv_upgrade_details_flight_week)
    public TextView tv_upgrade_details_flight_week;
    @BindView(R.id.tv_upgrade_details_start_time)
    public TextView tv_upgrade_details_start_time;
    @BindView(R.id.tv_upgrade_details_end_time)
    public TextView tv_upgrade_details_end_time;
    @BindView(R.id.tv_upgrade_details_flight_org)
    public TextView tv_upgrade_details_flight_org;
    @BindView(R.id.tv_upgrade_details_flight_dst)
    public TextView tv_upgrade_details_flight_dst;
    @BindView(R.id.tv_upgrade_details_name)
    public TextView tv_upgrade_details_name;
    @BindView(R.id.tv_upgrade_details_cert_no)
    public TextView tv_upgrade_details_cert_no;
    @BindView(R.id.tv_upgrade_details_seat_number)
    public TextView tv_upgrade_details_seat_number;
    @BindView(R.id.tv_upgrade_details_seat_price)
    public TextView tv_upgrade_details_seat_price;

    /**
     * This row is hidden by default and is shown only when getOrderStatusText finds a pay or
     * refund action for the status.
     */
    @BindView(R.id.layout_upgrade_details_pay)
    public LinearLayout layout_upgrade_details_pay;
    /**
     * Each call to getOrderStatusText that offers an action replaces this button's listener, so
     * the button's action follows the latest status.
     */
    @BindView(R.id.btn_upgrade_details_pay)
    public Button btn_upgrade_details_pay;

    public static final int REFUND_SUCCESS_WHAT = 14;
    /**
     * Holds the order's values under upper-case server keys such as EMD_FEE and NEW_SEAT. It stays
     * null until the intent extra or the server response fills it.
     */
    private Map<String, Object> orderDetails;
    /**
     * Comes from the registerNumber extra. It is the request key for both calls and the order
     * number shown on screen.
     */
    private String registerNumber;
    private UserInfo currentUser;

    @Override
    protected void initViews() {
        // These toggles adapt the shared layout. The board and pay rows stay hidden until data
        // arrives, the edit fields and fee row stay hidden, and the number, state and total rows
        // are shown.
        findViewById(R.id.ll_upgrade_parent_board).setVisibility(View.GONE);
        findViewById(R.id.layout_upgrade_details_pay).setVisibility(View.GONE);
        findViewById(R.id.edit_phone).setVisibility(View.GONE);
        findViewById(R.id.edit_contact).setVisibility(View.GONE);
        findViewById(R.id.rl_upgrade_detail_fee).setVisibility(View.GONE);
        findViewById(R.id.layout_upgrade_details_number).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_upgrade_details_state).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_upgrade_details_instruction).setVisibility(View.GONE);
        findViewById(R.id.rl_order_detail_zonge).setVisibility(View.VISIBLE);
        findViewById(R.id.view_upgrad_line).setVisibility(View.GONE);
        registerNumber = this.getIntent().getStringExtra("registerNumber");
        currentUser = UserManager.getInstance().getUserInfo();
        // An empty register number closes the screen, and the return stops any request from
        // starting.
        if (StringUtils.isEmpty(registerNumber)) {
            finish();
            return;
        }

        // When a map is passed in, there is no network call and no login check, and rendering goes
        // through the same message-1 path.
        if (getIntent().hasExtra("jalneRex")) {
            //直接传入订单详情
            orderDetails = (Map<String, Object>) getIntent().getSerializableExtra("jalneRex");
            sendEmptyWhat(1);
        } else {
            // The fetch path requires a logged-in user and closes the screen otherwise, although
            // the request parameters carry only the register number.
            if (currentUser == null) {
                finish();
                return;
            }

            loadOrderDetails();
        }
    }

    private void loadOrderDetails() {
        // Loading is shown before the thread starts, and hideLoading at the top of handleMessage2
        // clears it for every outcome.
        showLoading();

        // The request is made from a new thread, and its callback reports back only through
        // message codes, so all view work stays in handleMessage2.
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("register_number", registerNumber);

                WlRequestHelper.request("ACUpgFlt", "getJalneRexOrderInfo", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        try {
                            // Trace: a statusCode of 200 with resp.code equal to the expected code
                            // sends 1. A statusCode of 200 with any other code, for example
                            // {"code":"x","msg":"m"}, sends 2 with "m". Anything else falls
                            // through to 3.
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject response = jsonObject.optJSONObject("resp");

                                if ("00000000".equals(response.optString("code"))) {
                                    // If dataMap is missing, optJSONObject returns null and
                                    // toString throws NullPointerException here. The catch below
                                    // absorbs it, so the result becomes code 3.
                                    orderDetails = JsonUtils.jsonToMap(response.optJSONObject("dataMap").toString());
                                    //已查到订单详情
                                    sendEmptyWhat(1);
                                } else {
                                    // The raw msg object is passed on, and handleMessage2 shows it
                                    // only if it is a String.
                                    sendWhatWithObject(2, response.opt("msg"));
                                }

                                // The return skips the fallback code 3 once code 1 or 2 has been
                                // sent.
                                return;
                            }
                        } catch (Exception ignore) {
                        }

                        // Reached when statusCode is not 200, or when any exception was thrown
                        // inside the try, for example because resp was missing.
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure sends code 4, which is shown as the network timeout
                        // message.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    @Override
    public void handleMessage2(Message msg) {
        // hideLoading runs for every code, including the passed-map path, where no loading was
        // shown.
        hideLoading();
        switch (msg.what) {
            case REFUND_SUCCESS_WHAT:
                // The screen opens the refund result page without finishing, so a back press
                // returns to these details.
                startActivity(new Intent(context, JalneRexRefundSuccessActivity.class));
                break;

            case 1:
                // A null map shows the generic failure tip and returns before the board is made
                // visible.
                if (orderDetails == null) {
                    DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                    return;
                }

                findViewById(R.id.ll_upgrade_parent_board).setVisibility(View.VISIBLE);
                // The certificate row stays hidden unless IDENTITY_NO has a non-empty value.
                if (!StringUtils.isEmpty(StringUtil.valueOf(orderDetails.get("IDENTITY_NO")))) {
                    findViewById(R.id.tv_upgrade_details_certno).setVisibility(View.VISIBLE);
                    tv_upgrade_details_cert_no.setVisibility(View.VISIBLE);
                    tv_upgrade_details_cert_no.setText(StringUtil.valueOf(orderDetails.get("IDENTITY_NO")));
                }
                tv_upgrade_details_order_number.setText(registerNumber);
                // Both the total and the seat price show EMD_FEE with a ¥ prefix, so a fee of
                // "300" is shown as "¥300".
                tv_order_detail_zonge.setText("¥" + StringUtil.valueOf(orderDetails.get("EMD_FEE")));
                // getOrderStatusText also sets the pay row and the button action, so this call
                // decides which action the user can take.
                tv_upgrade_details_order_state.setText(getOrderStatusText(StringUtil.valueOf(orderDetails.get("REGISTER_STATUS")),
                        StringUtil.valueOf(orderDetails.get("TRAVEL_STATUS"))));
                tv_order_contact.setText(StringUtil.valueOf(orderDetails.get("CONNECTNAME")));
                tv_contace_phone.setText(StringUtil.valueOf(orderDetails.get("CONNECT_PHONE")));
                tv_upgrade_details_order_time.setText(StringUtil.valueOf(orderDetails.get("ACCEPT_DATE")));
                // The carrier code and flight number are joined without a separator, so "XX" and
                // "123" give "XX123".
                tv_upgrade_details_flight_number.setText(StringUtil.valueOf(orderDetails.get("CARRIER_CODE")) + StringUtil.valueOf(orderDetails.get("FLIGHT_NO")));
                tv_upgrade_details_flight_week.setText(DateUtils.getDateWeek(StringUtil.valueOf(orderDetails.get("DEPARTURE_DATE")), context));
                tv_upgrade_details_start_time.setText(StringUtil.valueOf(orderDetails.get("DEPARTURE_TIME")));
                tv_upgrade_details_end_time.setText(StringUtil.valueOf(orderDetails.get("ARRIVAL_TIME")));
                // Airport codes from the map are turned into display names through AirportManager.
                tv_upgrade_details_flight_org.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(orderDetails.get("DEPARTURE_AIRPORT"))));
                tv_upgrade_details_flight_dst.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(orderDetails.get("ARRIVAL_AIRPORT"))));
                // The passenger name row reuses CONNECTNAME, the same value as the contact row.
                tv_upgrade_details_name.setText(StringUtil.valueOf(orderDetails.get("CONNECTNAME")));
                tv_upgrade_details_seat_number.setText(StringUtil.valueOf(orderDetails.get("NEW_SEAT")));
                tv_upgrade_details_seat_price.setText("¥" + StringUtil.valueOf(orderDetails.get("EMD_FEE")));
                break;

            case 2: {
                // Only a String object is used. A null or empty message falls back to the generic
                // failure tip.
                String text = msg.obj instanceof String ? (String) msg.obj : null;
                DialogUtils.showMessage(context, StringUtils.isEmpty(text) ? getString(R.string.common_failed_tip) : text);
            }
            break;

            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;

            case 4:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;

            default:
                break;
        }
    }

    private String getOrderStatusText(String payStatus, String travelStatus) {
        // Hiding the row first means a status with no action leaves it hidden, even if an earlier
        // render had shown it.
        layout_upgrade_details_pay.setVisibility(View.GONE);
        if (StringUtils.isEmpty(payStatus)) {
            return "";
        } else {
            // Status 1 shows the button wired to goToPayment. Status 2 with travelStatus "4" wires
            // the same button to requestRefund, and status 2 otherwise keeps the row hidden.
            // Statuses 3, 4 and 5 only return a label. For example, ("2", "4") offers a refund and
            // ("9", "") returns "".
            switch (StringUtils.toInt(payStatus)) {
                case 1:
                    layout_upgrade_details_pay.setVisibility(View.VISIBLE);
                    btn_upgrade_details_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            // goToPayment reads orderDetails at the moment of the click, not when
                            // the listener was set.
                            goToPayment(orderDetails);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    return getString(R.string.to_be_paid);
                case 2:
                    if ("4".equals(travelStatus)) {
                        layout_upgrade_details_pay.setVisibility(View.VISIBLE);
                        btn_upgrade_details_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                requestRefund();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        return getString(R.string.failure_of_a_vote);
                    } else {
                        layout_upgrade_details_pay.setVisibility(View.GONE);
                        return getString(R.string.have_to_pay);
                    }
                case 3:
                    return getString(R.string.have_completed);
                case 4:
                    return getString(R.string.refund);
                case 5:
                    return getString(R.string.canceled);
            }
        }
        // Status numbers not listed in the switch end here with an empty label and the row hidden.
        return "";
    }

    private void requestRefund() {
        // Unlike loadOrderDetails, the request is made on the calling thread. The loading
        // indicator is cleared once handleMessage2 receives any code.
        showLoading();
        Map<String, Object> params = new ConcurrentHashMap<>();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        params.put("REGISTER_NUMBER", registerNumber);
        // If no user is logged in, the request sends "no_login" as user_id.
        if (userInfo != null) {
            params.put("user_id", userInfo.getUserId());
        } else {
            params.put("user_id", "no_login");
        }

        WlRequestHelper.request("ACOrder", "errorRefund", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject data = wlResponse.getResponseJSON();

                try {
                    // getString turns a numeric 200 into "200", so this comparison matches both
                    // forms. If the key is missing, getString throws JSONException and the result
                    // is code 3.
                    if ("200".equals(data.getString("statusCode"))) {
                        // resp is read as text and parsed again. optString also returns a nested
                        // object as its JSON text, and a parse failure leads to code 3.
                        JSONObject json = NBSJSONObjectInstrumentation.init(data.optString("resp"));
                        if (!"00000000".equals(json.optString("code"))) {
                            // optString gives "" when msg is absent, and handleMessage2 then shows
                            // the generic failure tip.
                            sendWhatWithObject(2, json.optString("msg"));
                        } else {
                            sendEmptyWhat(REFUND_SUCCESS_WHAT);
                        }
                    } else {
                        sendEmptyWhat(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendEmptyWhat(3);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                sendEmptyWhat(4);
            }
        }, TravelUtils.LanguageUtil.getLanguage(), params);
    }

    /**
     * Copies the order fields that the payment screen reads into extras. orderId comes from
     * REGISTER_NUMBER inside the map, not from the registerNumber field.
     */
    private void goToPayment(Map<String, Object> order) {
        Intent intent = new Intent(context, ServiceOrderPayActivity.class);
        Bundle extras = new Bundle();
        extras.putString("price", StringUtil.valueOf(order.get("EMD_FEE")));
        extras.putString("seatNum", StringUtil.valueOf(order.get("NEW_SEAT")));
        extras.putString("seatClass", StringUtil.valueOf(order.get("CABINTYPE")));
        extras.putString("orderId", StringUtil.valueOf(order.get("REGISTER_NUMBER")));
        extras.putString("depAirPortCode", StringUtil.valueOf(order.get("DEPARTURE_AIRPORT")));
        extras.putString("arrAirPortCode", StringUtil.valueOf(order.get("ARRIVAL_AIRPORT")));
        extras.putString("depTime", StringUtil.valueOf(order.get("DEPARTURE_TIME")));
        extras.putString("arrTime", StringUtil.valueOf(order.get("ARRIVAL_TIME")));
        extras.putString("depDate", StringUtil.valueOf(order.get("DEPARTURE_DATE")));
        extras.putString("arrDate", StringUtil.valueOf(order.get("ARRIVAL_DATE")));
        extras.putBoolean("encrypt", true);
        intent.putExtras(extras);
        startActivity(intent);
        // Finishing means a back press from the payment screen does not return to this order page.
        finish();
    }

    @Override
    protected int getLayoutResId() {
        // A layout shared with other upgrade screens, whose sections initViews shows or hides for
        // this one.
        return R.layout.layout_activity_upgrade_order_details;
    }

    @Override
    protected int getTitleResId() {
        return R.string.order_detail_info;
    }

    @Override
    protected void initData() {

    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, as in the other lifecycle hooks.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
        return;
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
        return;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
        return;
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
        return;
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
