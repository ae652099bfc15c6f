/*
 * Shows the details of an on-site paid seat-selection order and lets the user pay for it or cancel
 * it. When the listener setup hook runs, it sets the layout and starts a worker-thread request for
 * the order, keyed by the register number in the launch extras. orderInfoListener and the cancel
 * listener turn each server reply into a Message for messageHandler, which runs on the UI thread,
 * hides the loading indicator and fills the views or shows alerts. The order's REGISTER_STATUS
 * decides the status text, whether the bottom bar shows and whether paying or cancelling is
 * offered. After a successful cancel, the user is sent back by the travelFlag extra or by
 * AppConfig.fromActivity.
 */
package com.neu.airchina.servicemanage.payseat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.servicemanage.SpecialServiceActivity;
import com.neu.airchina.serviceorder.ServiceOrderActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class SiteSelectionOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message.what codes that handleMessage switches on; they are matched only by equality, so
     * each must differ from the others.
     */
    private static final int MSG_ORDER_LOADED = 0x2;
    private static final int MSG_CANCEL_SUCCESS = 0x82AC0;
    private static final int MSG_CANCEL_FAILURE = 0x82AC2;
    private static final int MSG_ERROR = 0x0;
    private static final int MSG_FINISH = 0x3;

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initView() {
        // The title bar comes from the action bar's custom view; its left area is made visible and
        // acts as the back button, handled in onClick.
        View actionBarView = actionBar.getCustomView();
        TextView tvActionTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        LinearLayout layoutActionLeft = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        layoutActionLeft.setVisibility(View.VISIBLE);
        layoutActionLeft.setOnClickListener(this);
        tvActionTitle.setText(R.string.order_detail_info);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The layout is set here, before loadOrderInfo, so the views exist by the time the reply's
        // findViewById lookups run in messageHandler.
        this.setContentView(R.layout.activity_site_selection_order);
        loadOrderInfo();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the title bar's back area is routed to this listener; the cancel link and pay
        // button get their own listeners once the order loads.
        if (view.getId() == R.id.layout_actionbar_left) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 加载订单信息
    private void loadOrderInfo() {
        // The loading indicator shown here is hidden by messageHandler, whichever message the
        // reply produces.
        showLoading();
        final Bundle extras = getIntent().getExtras();
        // ConcurrentHashMap rejects null values, and getString with a "" default returns "" when
        // the key is absent, so the put below never receives null from that lookup.
        final Map params = new ConcurrentHashMap();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                params.put("register_number", extras.getString("register_number", ""));
                // The blocking request runs off the main thread; its reply goes to
                // orderInfoListener, which only posts messages and never touches views.
                WlRequestHelper.request("ACPaySelSeat", "getScanSelectSeatOrderInfo", orderInfoListener, "zh-CN", params);
            }
        });
        thread.start();
    }


    // 点击取消订单发送http
    private void cancelOrder(final String registerNumber) {
        // The indicator is hidden again when the cancel reply's message reaches messageHandler.
        showLoading();
        final Map params = new ConcurrentHashMap();
        params.put("register_number", registerNumber);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPaySelSeat", "cancelservice",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject response = wlResponse.getResponseJSON();
                                // Success needs two checks: the transport statusCode string must
                                // be "200", and the nested resp.code must equal
                                // AppConstants.SUCCESS_CODE.
                                if ("200".equals(response.optString("statusCode"))) {
                                    JSONObject resp = response.optJSONObject("resp");
                                    if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                                        messageHandler.sendEmptyMessage(MSG_CANCEL_SUCCESS);
                                    } else {
                                        String msg = resp.optString("msg");
                                        // An empty server message is replaced with the server-busy
                                        // text, so MSG_CANCEL_FAILURE usually carries readable
                                        // text.
                                        if (StringUtils.isEmpty(msg)) {
                                            msg = getResources().getString(R.string.tip_error_server_busy);
                                        }
                                        messageHandler.obtainMessage(MSG_CANCEL_FAILURE, msg).sendToTarget();
                                    }
                                } else {
                                    messageHandler.obtainMessage(MSG_CANCEL_FAILURE, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();

                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // A transport failure is reported as a network error rather than a
                                // server error.
                                messageHandler.obtainMessage(MSG_CANCEL_FAILURE, getResources().getString(R.string.tip_error_network)).sendToTarget();
                            }
                        },
                        "zh_CN", params);
            }
        });
        thread.start();
    }

    /**
     * Reply handler for the order-detail request started in loadOrderInfo; it runs off the UI
     * thread and hands results to messageHandler.
     */
    private WLResponseListener orderInfoListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject response = wlResponse.getResponseJSON();

            if ("200".equals(response.optString("statusCode"))) {
                JSONObject resp = response.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                    // orderInfo arrives as a JSON string inside resp; it is parsed into a map
                    // whose upper-case keys, such as EMD_FEE and REGISTER_STATUS, are read by the
                    // MSG_ORDER_LOADED case.
                    Map<String, Object> map = JsonUtils.jsonToMap(resp.optString("orderInfo"));
                    messageHandler.obtainMessage(MSG_ORDER_LOADED, map).sendToTarget();
                } else {
                    String msg = resp.optString("msg");
                    // msg may be empty here; the MSG_ERROR case then falls back to the server-busy
                    // text.
                    messageHandler.obtainMessage(MSG_ERROR, msg).sendToTarget();
                }
            } else {
                messageHandler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();

            }

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity starts finishing are dropped, so no dialogs
            // open on a closing window.
            if (SiteSelectionOrderActivity.this.isFinishing()) {
                return;
            }
            hideLoading();
            Map info;
            switch (msg.what) {
                case MSG_ORDER_LOADED:
                    info = (Map) msg.obj;
                    final ScrollView sv = (ScrollView) findViewById(R.id.scroll_view);
                    LinearLayout llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
                    TextView tvOrderNumber = (TextView) findViewById(R.id.tv_order_Number);         //订单编号
                    TextView tvOrderStatus = (TextView) findViewById(R.id.tv_order_Status);         //订单状态
                    TextView tvPrice = (TextView) findViewById(R.id.tv_price);    //顶部价格
                    TextView tvAcceptDate = (TextView) findViewById(R.id.tv_accept_Date);   //订单受理时间
                    TextView tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);   //底部价格


                    Button btnSiteSelection = (Button) findViewById(R.id.btn_site_selection);
                    TextView tvFlightNum = (TextView) findViewById(R.id.flight_num);
                    TextView tvStartTime = (TextView) findViewById(R.id.start_time);
                    TextView tvArriveTime = (TextView) findViewById(R.id.arrive_time);
                    TextView tvStartAirport = (TextView) findViewById(R.id.start_airport);
                    TextView tvArriveAirport = (TextView) findViewById(R.id.arrive_airport);
                    TextView tvFlightDate = (TextView) findViewById(R.id.flight_date);
                    TextView tvName = (TextView) findViewById(R.id.name);
                    TextView tvTicketNo = (TextView) findViewById(R.id.ticket_no);
                    TextView tvSeatNum = (TextView) findViewById(R.id.seat_num);
                    // The top and bottom price views show the same EMD_FEE with a yuan sign in
                    // front; a fee of 50 is shown as "¥50" in both.
                    tvPrice.setText("¥" + StringUtil.toStr(info.get("EMD_FEE")));
                    tvTotalMoney.setText("¥" + StringUtil.toStr(info.get("EMD_FEE")));
                    tvOrderNumber.setText(StringUtil.toStr(info.get("REGISTER_NUMBER")));
                    tvFlightNum.setText(StringUtil.toStr(info.get("FLIGHT_NO")));
                    tvStartTime.setText(StringUtil.toStr(info.get("DEPARTURE_TIME")));
                    // A suffix derived from the departure and arrival dates is appended to the
                    // arrival time, so a flight landing on a later day can be marked as such.
                    String timeExtra = DateUtils.getDayOffsetText(StringUtil.toStr(info.get("DEPARTURE_DATE")), StringUtil.toStr(info.get("ARRIVAL_DATE")));
                    tvArriveTime.setText(StringUtil.toStr(info.get("ARRIVAL_TIME")) + timeExtra);

                    // Airport codes from the order are turned into display names before being
                    // shown.
                    String startAirportName = AirportManager.getInstance(context).getAirportName(StringUtil.toStr(info.get("DEPARTURE_AIRPORT")));
                    String arriveAirportName = AirportManager.getInstance(context).getAirportName(StringUtil.toStr(info.get("ARRIVAL_AIRPORT")));
                    tvStartAirport.setText(startAirportName);
                    tvArriveAirport.setText(arriveAirportName);
                    tvFlightDate.setText(LanguageUtil.formatDate(SiteSelectionOrderActivity.this.context, StringUtil.toStr(info.get("DEPARTURE_DATE"))));   //出发日期
                    tvName.setText(StringUtil.toStr(info.get("PASSENGER_NAME")));
                    tvTicketNo.setText(StringUtil.toStr(info.get("EMD_NO")));
                    tvSeatNum.setText(StringUtil.toStr(info.get("NEW_SEAT")));
                    tvAcceptDate.setText(StringUtil.toStr(info.get("ACCEPT_TIME")));

                    // Declared final so the click listeners below can capture it and read it when
                    // clicked.
                    final String registerStatus = StringUtil.toStr(info.get("REGISTER_STATUS"));

                    // 取消订单的逻辑
                    if ("1".equals(registerStatus)) {
                        // The cancel link is shown and wired only for status "1"; a confirm dialog
                        // comes first, and only its confirm button calls cancelOrder with the
                        // order's register number.
                        findViewById(R.id.tv_cancel_order).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                DialogUtils.showConfirmDialog(context, getString(R.string.cancel_the_order), getString(R.string.confirm), false, new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        cancelOrder(StringUtil.toStr(info.get("REGISTER_NUMBER")));
                                    }
                                });
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    } else {
                        findViewById(R.id.tv_cancel_order).setVisibility(View.GONE);
                    }

                    // This listener is attached for every status, but its body acts only for
                    // status "1"; status "2" removes it below.
                    btnSiteSelection.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (!loadingShown) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            //获取选座信息
                            Bundle extras = getIntent().getExtras();
                            // For an unpaid order, the launch extras are extended with the fee,
                            // seat, class, order number and accept time, then passed to the
                            // payment screen with isSiteSelection set to true.
                            if ("1".equals(registerStatus)) {
                                Intent intent = new Intent(SiteSelectionOrderActivity.this, ServiceOrderPayActivity.class);
                                extras.putString("costMoney", StringUtil.toStr(info.get("EMD_FEE")));
                                extras.putString("seatNum", StringUtil.toStr(info.get("NEW_SEAT")));
                                extras.putString("seatClass", StringUtil.toStr(info.get("SEAT_CLASS")));
                                extras.putString("orderId", StringUtil.toStr(info.get("REGISTER_NUMBER")));
                                extras.putString("orderTime", StringUtil.toStr(info.get("ACCEPT_TIME")));
                                extras.putString("travelFlag", extras.getString("travelFlag"));
                                extras.putBoolean("isSiteSelection", true);
                                intent.putExtras(extras);
                                startActivity(intent);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });

                    // Status mapping: "1" awaits payment and shows the pay button and bottom bar,
                    // "2" is paid and shows a label-only button, "3" is completed and "4" failed,
                    // and both hide the bottom bar.
                    if ("1".equals(registerStatus)) {
                        tvOrderStatus.setText(SiteSelectionOrderActivity.this.getResources().getString(R.string.pc_pay));  //待支付
                        btnSiteSelection.setText(SiteSelectionOrderActivity.this.getResources().getString(R.string.topay_right_now));
                        llBottom.setVisibility(View.VISIBLE);
                    } else if ("2".equals(registerStatus)) {
                        tvOrderStatus.setText(SiteSelectionOrderActivity.this.getResources().getString(R.string.have_to_pay));   //您已支付
                        btnSiteSelection.setText(SiteSelectionOrderActivity.this.getResources().getString(R.string.in_the_drawer));
                        btnSiteSelection.setOnClickListener(null);
                        llBottom.setVisibility(View.VISIBLE);
                    } else if ("4".equals(registerStatus)) {
                        tvOrderStatus.setText(SiteSelectionOrderActivity.this.getResources().getString(R.string.failure_of_a_vote));    //订单失败
                        llBottom.setVisibility(View.GONE);
                    } else if ("3".equals(registerStatus)) {
                        tvOrderStatus.setText(SiteSelectionOrderActivity.this.getResources().getString(R.string.have_completed));   //已完成
                        llBottom.setVisibility(View.GONE);
                    } else {
                        // Any other status hides the bottom bar and leaves the status text as the
                        // layout defines it.
                        llBottom.setVisibility(View.GONE);
                    }
                    // The content scrolls to the top before it is made visible, so a refilled page
                    // opens at its header.
                    sv.smoothScrollTo(0, 0);
                    sv.setVisibility(View.VISIBLE);
                    break;
                case MSG_ERROR:
                    String msgError = (String) msg.obj;
                    // An empty error text, such as a blank server msg from orderInfoListener,
                    // falls back to the server-busy message.
                    if (!TextUtils.isEmpty(msgError)) {
                        DialogUtils.showAlert(context, msgError);
                    } else {
                        DialogUtils.showAlert(context, getResources().getString(R.string.tip_error_server_busy));
                    }
                    break;
                case MSG_CANCEL_SUCCESS:
                    // Navigation waits until the user confirms the success alert; the target
                    // screen depends on how this screen was reached.
                    DialogUtils.showAlertWithCallback(context, getString(R.string.cancel_the_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            //旅程和特殊服务进入判断
                            if ("1".equals(getIntent().getExtras().getString("travelFlag"))) {
                                Intent intent = new Intent(SiteSelectionOrderActivity.this, TravelDetailActivity.class);
                                // CLEAR_TOP with SINGLE_TOP reuses an existing trip-detail
                                // instance in the task and closes the activities above it, instead
                                // of creating another copy.
                                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                // For the service paths the origin is read from
                                // AppConfig.fromActivity; if it matches neither name, no activity
                                // is started and this screen simply finishes.
                                if (AppConfig.fromActivity.equals("ServiceOrderActivity")) {
                                    Intent intentOrder = new Intent(context, ServiceOrderActivity.class);
                                    intentOrder.setFlags(intentOrder.FLAG_ACTIVITY_CLEAR_TOP | intentOrder.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intentOrder);
                                } else if (AppConfig.fromActivity.equals("SpecialServiceActivity")) {
                                    Intent intentSing = new Intent(context, SpecialServiceActivity.class);
                                    intentSing.setFlags(intentSing.FLAG_ACTIVITY_CLEAR_TOP | intentSing.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intentSing);
                                }
                                finish();
                            }
                        }
                    });
                    break;

                case MSG_CANCEL_FAILURE:
                    String failureMsg = (String) msg.obj;
                    // An empty failure text falls back to the generic failure tip.
                    if (StringUtils.isEmpty(failureMsg)) {
                        failureMsg = getString(R.string.common_failed_tip);
                    }
                    DialogUtils.showAlert(context, failureMsg);
                    break;
                case MSG_FINISH:
                    // Shows an OK alert and closes this screen only after the user confirms it.
                    DialogUtils.showAlertWithCallback(context, getString(R.string.tip_ok), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initOther() {
        // Label for this screen, "on-site seat selection", stored in the base class's pageName
        // field.
        pageName = "现场选座";
    }

    /**
     * Starts this screen with the caller's bundle; loadOrderInfo reads register_number from it,
     * and the pay and cancel paths read travelFlag.
     */
    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, SiteSelectionOrderActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup is included in the
        // measured creation time.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation, then keeps the default key handling,
        // including back.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Instrumentation begin and end calls bracket the super call so the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Instrumentation calls bracket the super call so the resume is timed.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told the activity started before the super call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The state monitor records the stop before the default stop handling runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
