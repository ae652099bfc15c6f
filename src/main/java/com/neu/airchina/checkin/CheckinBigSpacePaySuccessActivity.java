/*
 * Shows the completion screen for a paid check-in big-space seat order and polls the server until
 * the order reaches a ready status. Setup reads the order number from the intent extra
 * "registerNumber" and starts queryRegisterDetail, which sends an ACCheckIn request on a
 * background thread. statusListener then either stores the parsed response in orderInfo and posts
 * MSG_STATUS_READY, or posts MSG_POLL after ten seconds so the query runs again. Results reach the
 * views through messageHandler on the main thread. Once orderInfo is set, the main button either
 * fetches the boarding pass through boardingPassListener or returns to the page chosen by
 * AppConstants.checkinSource.
 */
package com.neu.airchina.checkin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelDetailActivity;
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
 * 值机大空间购买完成
 */
@NBSInstrumented
public class CheckinBigSpacePaySuccessActivity extends BaseActivity implements View.OnClickListener {


    private TextView tripText;//航程

    private TextView buttonText;//去值机或者查询登机牌

    /**
     * Order detail map parsed from the status response. It stays null until registerStatus is 3, 4
     * or 5, and while it is null the main button does nothing.
     */
    private Map<String, Object> orderInfo;

    private TextView titleText;

    /**
     * Message codes handled by messageHandler. This one is sent once orderInfo has been filled and
     * the labels can be refreshed.
     */
    private final int MSG_STATUS_READY = 0;

    /**
     * The obj carries the text to show; a null or empty obj falls back to the server-busy string.
     */
    private final int MSG_ERROR = 1;

    /**
     * Makes the handler run queryRegisterDetail again.
     */
    private final int MSG_POLL = 2;

    /**
     * The obj carries the boarding pass map parsed from the response.
     */
    private final int MSG_BOARDING_PASS = 3;

    /**
     * 10 * 1000 = 10,000 ms to wait before each repeated status query.
     */
    private final int POLL_DELAY_MS = 1000 * 10;


    @Override
    protected void initView() {
        // The left action bar button is hidden, so this screen is left through the home icon on
        // the right or the back key, and both lead to HomeActivity.
        View ACTIONBAR_ROOT = actionBar.getCustomView();
        ACTIONBAR_ROOT.findViewById(R.id.layout_actionbar_left).setVisibility(View.GONE);
        titleText = (TextView) ACTIONBAR_ROOT.findViewById(R.id.tv_actionbar_title);
        titleText.setText(getString(R.string.title_checkin));
        LinearLayout actionbarRight = (LinearLayout) ACTIONBAR_ROOT.findViewById(R.id.layout_actionbar_right);
        ImageView rightImage = (ImageView) ACTIONBAR_ROOT.findViewById(R.id.iv_actionbar_right);
        actionbarRight.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.actionbar_home);
        rightImage.setVisibility(View.VISIBLE);
        // Clicks on the right container reach onClick under layout_actionbar_right.
        actionbarRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        Intent i = getIntent();
        // The layout is set here, before any findViewById call, so tripText and buttonText stay
        // null until this method has run.
        setContentView(R.layout.activity_checkin_big_space_pay_success);
        tripText = (TextView) findViewById(R.id.tv_trip);
        buttonText = (TextView) findViewById(R.id.tv_button);
        String orderNumber = i.getStringExtra("registerNumber");
        ((TextView) findViewById(R.id.tv_orderNumber)).setText(getString(R.string.service_order_num) + orderNumber);
        // Starts the first status query; later queries come only from MSG_POLL.
        queryRegisterDetail();
    }

    @Override
    protected void initData() {
        // buttonText is assigned in initListener, so this must run after it or the call fails on
        // null.
        buttonText.setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "值机大空间座位支付完成";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                // Records the click together with the current title text before leaving.
                EventTracker.onEvent(context, "0002", titleText.getText().toString());
                onBackPressed();
                break;
            case R.id.tv_button:
                // Taps are ignored until the first ready status has arrived and orderInfo is set.
                if (orderInfo != null) {
                    String travelStatus = StringUtil.toStr(orderInfo.get("travelStatus"));
                    String checkInStatus = StringUtil.toStr(orderInfo.get("checkInStatus"));
                    // Only travelStatus "3" together with checkInStatus "C" fetches the boarding
                    // pass. For example, "3" with "O" is labelled confirm but takes the else
                    // branch and navigates back.
                    if ("3".equals(travelStatus) && "C".equals(checkInStatus)) {//可以查询登机牌
                        queryBoardingCard();
                    } else {
                        Intent intent = new Intent();
                        // CLEAR_TOP removes the activities above an existing instance of the
                        // target. Cases "1" and "2" add SINGLE_TOP so that instance gets the new
                        // intent instead of being recreated.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        switch (AppConstants.checkinSource) {
                            case "0":
                                intent.setClass(context, CheckinQueryActivity.class);
                                break;
                            case "1":
                                intent.setClass(context, TravelDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                break;
                            case "2":
                                intent.setClass(context, CheckinLapActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                break;
                        }
                        startActivity(intent);
                        // Finishing keeps this completion screen out of the back stack after
                        // navigation.
                        finish();
                    }
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sets the trip text and the button label from orderInfo. travelStatus "3" gives confirm when
     * checkInStatus is "O" and the upgrade_look text otherwise, "4" or "5" give confirm, and any
     * other value leaves the label from the layout.
     */
    private void refreshStatusView() {
        if (orderInfo != null) {
            String emdMsg = StringUtil.toStr(orderInfo.get("emdMsg"));//航程
            tripText.setText(emdMsg);
            String travelStatus = StringUtil.toStr(orderInfo.get("travelStatus"));//旅客状态
            String checkInStatus = StringUtil.toStr(orderInfo.get("checkInStatus"));//值机状态
            if ("3".equals(travelStatus)) {
                if ("O".equals(checkInStatus)) {
                    buttonText.setText(getString(R.string.confirm));
                } else {
                    buttonText.setText(getString(R.string.upgrade_look));
                }

            } else if ("4".equals(travelStatus) || "5".equals(travelStatus)) {
                buttonText.setText(getString(R.string.confirm));

            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, HomeActivity.class);
        // Reuses an existing HomeActivity and clears everything above it instead of stacking a new
        // home page.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();

    }


    /**
     * Each call starts a new thread for the network request. The answer arrives in statusListener,
     * which may schedule this method again through MSG_POLL.
     */
    private void queryRegisterDetail() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();//请求参数
                // The order number is read from the intent again on the worker thread rather than
                // kept in a field.
                params.put("registerNumber", getIntent().getStringExtra("registerNumber"));
                params.put("ifDetail", "N");
                WlRequestHelper.request("ACCheckIn",
                        "queryDetailByRegiNo", statusListener,
                        TravelUtils.LanguageUtil.getLanguage(),
                        params);
            }
        }).start();
    }


    /**
     * A Handler built without a Looper argument binds to the thread that creates the activity, the
     * main thread, so handleMessage may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, including MSG_POLL and MSG_STATUS_READY, so the spinner
            // shown by queryBoardingCard is cleared on any outcome.
            hideLoading();
            switch (msg.what) {
                case MSG_STATUS_READY:
                    refreshStatusView();
                    break;
                case MSG_ERROR:
                    if (msg.obj != null && !StringUtils.isEmpty(msg.obj.toString())) {
                        DialogUtils.showMessage(context, msg.obj.toString());
                    } else {
                        DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                case MSG_POLL:
                    // Repeats the query; the cycle continues until statusListener reports status
                    // 3, 4 or 5.
                    queryRegisterDetail();
                    break;
                case MSG_BOARDING_PASS:
                    // Copies the boarding pass fields into extras for CheckinBoardingpassActivity,
                    // mostly as strings through StringUtil.toStr.
                    if (msg.obj != null && msg.obj instanceof Map) {
                        Map<String, Object> result = (Map<String, Object>) msg.obj;
                        Intent intent = new Intent(context, CheckinBoardingpassActivity.class);
                        intent.putExtra("flightDate", StringUtil.toStr(result.get("flightDate")));
                        intent.putExtra("flightNO", StringUtil.toStr(result.get("flightNO")));
                        intent.putExtra("fltNO", StringUtil.toStr(result.get("fltNO")));
                        intent.putExtra("org", StringUtil.toStr(result.get("org")));
                        intent.putExtra("dst", StringUtil.toStr(result.get("dst")));
                        intent.putExtra("tKTNumber", StringUtil.toStr(result.get("tkTNumber")));
                        intent.putExtra("cabinType", StringUtil.toStr(result.get("cabinType")));
                        intent.putExtra("boardingGateNumber", StringUtil.toStr(result.get("boardingGateNumber")));
                        intent.putExtra("boardingTime", StringUtil.toStr(result.get("boardingTime")));
                        intent.putExtra("flightTime", StringUtil.toStr(result.get("flightTime")));
                        intent.putExtra("boardingNumber", StringUtil.toStr(result.get("boardingNumber")));
                        intent.putExtra("psrName", StringUtil.toStr(result.get("psrName")));
                        intent.putExtra("seatNO", StringUtil.toStr(result.get("seatNO")));
                        intent.putExtra("tourClass", StringUtil.toStr(result.get("tourClass")));
                        intent.putExtra("cardNo", StringUtil.toStr(result.get("cardNo")));
                        intent.putExtra("level", StringUtil.toStr(result.get("level")));
                        intent.putExtra("totalFare", StringUtil.toStr(result.get("totalFare")));
                        UserInfo user = UserManager.getInstance().getUserInfo();
                        // The phone number comes from the logged-in user; it is an empty string
                        // when there is no user or no phone.
                        intent.putExtra("mobileNO", user == null || StringUtils.isEmpty(user.getPhone()) ? "" : user.getPhone());
                        intent.putExtra("newEbpImgByteStr", StringUtil.toStr(result.get("newEbpImgByteStr")));
                        intent.putExtra("boardStream", result.get("boardStream").toString());
                        intent.putExtra("prompt", StringUtil.toStr(result.get("prompt")));
                        intent.putExtra("adcCode", StringUtil.toStr(result.get("adcCode")));
                        intent.putExtra("cardlevel", StringUtil.toStr(result.get("cardlevel")));
                        intent.putExtra("carrFlightNO", StringUtil.toStr(result.get("carrFlightNO")));
                        intent.putExtra("notSupportMsg", StringUtil.toStr(result.get("notSupportMsg")));
                        intent.putExtra("cardAirline", StringUtil.toStr(result.get("cardAirline")));
                        intent.putExtra("popup", StringUtil.toStr(result.get("popup")));
                        // The departure terminal is taken from orderInfo, not from the boarding
                        // pass response.
                        intent.putExtra("fromTerminal", StringUtil.toStr(orderInfo.get("org_terminal")));
                        // 调用大空间值机，不可更改座位
                        intent.putExtra("hideChangeSeat", true);
                        intent.putExtra("if_addwallet", StringUtil.toStr(result.get("if_addwallet")));
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * Receives the order status answer. Every path except a ready status schedules another query
     * after POLL_DELAY_MS.
     */
    private WLResponseListener statusListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            Logger.log("查询订单状态成功：" + response.getResponseText());
            try {
                JSONObject res = response.getResponseJSON().getJSONObject("resp");
                if (AppConstants.CODE_SUCCESS.equals(res.getString("code"))) {
                    String registerStatus = res.getString("registerStatus");
                    String emdMsg = StringUtil.toStr(res.getString("emdMsg"));

                    // The trip text is updated on the UI thread before the status check, so it
                    // appears even while polling continues.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tripText.setText(emdMsg);
                        }
                    });
                    // Only these three statuses count as ready. For example, a registerStatus of
                    // "1" posts MSG_POLL to run after 10,000 ms.
                    if ("3".equals(registerStatus) || "4".equals(registerStatus) || "5".equals(registerStatus)) {
                        // The response object is serialized to a string and parsed into a map by
                        // JsonUtils.
                        orderInfo = JsonUtils.jsonToMap(!(res instanceof JSONObject)?res.toString():NBSJSONObjectInstrumentation.toString((JSONObject)res));
                        messageHandler.sendEmptyMessage(MSG_STATUS_READY);
                    } else {
                        // 状态未就绪，稍后重新查询
                        messageHandler.sendEmptyMessageDelayed(MSG_POLL, POLL_DELAY_MS);
                    }

                } else {
                    // A response whose code is not success is also retried instead of being shown
                    // as an error.
                    messageHandler.sendEmptyMessageDelayed(MSG_POLL, POLL_DELAY_MS);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Parse failures, such as a missing "registerStatus" key that makes getString
                // throw, are retried in the same way.
                messageHandler.sendEmptyMessageDelayed(MSG_POLL, POLL_DELAY_MS);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {

            // Network failures are retried with the same delay, and no dialog is shown.
            messageHandler.sendEmptyMessageDelayed(MSG_POLL, POLL_DELAY_MS);
        }
    };

    /**
     * Receives the boarding pass answer and forwards it to messageHandler, either as data or as an
     * error text.
     */
    private WLResponseListener boardingPassListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wLResponse) {
            Logger.log("查看登机牌：" + wLResponse.getResponseText());
            try {
                JSONObject res = wLResponse.getResponseJSON().getJSONObject("resp");
                if (AppConstants.CODE_SUCCESS.equals(res.getString("code"))) {
                    // The "boardingPass" field is a JSON string that is parsed into a map here.
                    Map<String, Object> data = JsonUtils.jsonToMap(res.getString("boardingPass"));
                    messageHandler.obtainMessage(MSG_BOARDING_PASS, data).sendToTarget();
                } else {
                    // The server's "msg" text is passed on so it appears in the error dialog.
                    messageHandler.obtainMessage(MSG_ERROR, res.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                messageHandler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
            }

        }

        @Override
        public void onFailure(WLFailResponse wLFailResponse) {
            messageHandler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }
    };


    /**
     * Shows the loading indicator before the request starts; messageHandler hides it when the
     * error or boarding pass message arrives.
     */
    private void queryBoardingCard() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Request fields are built from orderInfo, which is already set because this runs
                // only after the ready check in onClick.
                Map<String, Object> param = new ConcurrentHashMap<String, Object>();
                param.put("flightDate", StringUtil.toStr(orderInfo.get("departure_date")));
                param.put("flightNO", StringUtil.toStr(orderInfo.get("flight_no")));
                param.put("org", StringUtil.toStr(orderInfo.get("org")));
                param.put("dst", StringUtil.toStr(orderInfo.get("dst")));
                param.put("tKTNumber", StringUtil.toStr(orderInfo.get("tKTNumber")));
                param.put("TourIndex", StringUtil.toStr(orderInfo.get("tour_index")));
                param.put("cabinType", StringUtil.toStr(orderInfo.get("seatClass")));
                // The carrier flight number reuses flight_no, so it always equals flightNO.
                param.put("carrFlightNO", StringUtil.toStr(orderInfo.get("flight_no")));//承运航班号
                param.put("version", "1");
                param.put("appVersion", DeviceUtil.getVersionName(context));
                param.put("mobileType", "android");
                // Sends the same checkinSource value that onClick uses to pick the return page.
                param.put("flag", AppConstants.checkinSource);
                // The language is fixed to "zh-CN", unlike the status query, which uses
                // TravelUtils.LanguageUtil.getLanguage().
                WlRequestHelper.request("ACCheckIn", "qryBoardingCard",
                        boardingPassListener,
                        "zh-CN",
                        param);
            }
        }).start();

    }


    /**
     * Trace unit field kept for the NBS agent.
     */
    @SuppressWarnings("all")
    public NBSTraceUnit _nbs_trace;
    /**
     * Brackets super.onCreate between the start of NBS tracing and the agent's create-end call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This override and the lifecycle overrides below report to the NBS agent around the super
     * call and otherwise keep the default behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
    com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName()); 
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
    com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName()); 
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
    com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName()); 
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
    com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName()); 
        super.onStop();
    }

}
