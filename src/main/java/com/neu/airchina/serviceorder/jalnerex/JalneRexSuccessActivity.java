/*
 * Shows the outcome of an upgrade order named by the registerNumber intent extra and polls the
 * server until the order can be viewed or refunded. initViews calls checkTicketIssued, and the
 * results of that call, queryOrderStatus and requestRefund are posted as message codes that
 * handleMessage2 switches on. Code 2 schedules statusPollTask, which runs queryOrderStatus ten
 * seconds later, so the loop repeats until code 1 or STATUS_CAN_REFUND arrives. Code 1 turns the
 * button into a link to JalneRexDetails. STATUS_CAN_REFUND turns it into a refund button, and a
 * confirmed refund opens JalneRexRefundSuccessActivity.
 */
package com.neu.airchina.serviceorder.jalnerex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class JalneRexSuccessActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * These codes sit beside the plain 1 to 4 in handleMessage2. Code 13 comes from
     * queryOrderStatus when a refund is possible, and code 14 comes from requestRefund when the
     * server accepted the refund.
     */
    public static final int STATUS_CAN_REFUND = 13;
    public static final int STATUS_REFUND_SUBMITTED = 14;

    public NBSTraceUnit traceUnit;

    /**
     * These fields are assigned by JalneRexSuccessActivity_ViewBinding, so they must stay
     * non-private for that class to reach them.
     */
    @BindView(R.id.tv_order_num)
    public TextView tv_order_num;
    @BindView(R.id.tv_upgrade_pay_success_notice)
    public TextView tv_upgrade_pay_success_notice;
    @BindView(R.id.btn_order_detail)
    public Button btn_order_detail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upgrade_pay_success;
    }

    @Override
    protected int getTitleResId() {
        return R.string.flight_upgrade;
    }

    @Override
    protected void initViews() {
        // The registerNumber extra must be present. Each request puts it into a ConcurrentHashMap,
        // which rejects null values, so put would throw.
        tv_order_num.setText(getIntent().getStringExtra("registerNumber"));
        // The button shows the applying text and has no click listener until handleMessage2 gets
        // code 1 or STATUS_CAN_REFUND.
        btn_order_detail.setText(R.string.applying);
        checkTicketIssued();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initActionBarView() {
        // Builds on the base action bar and only reveals the right-hand group with a home icon.
        // Tapping it leaves through onBackPressed.
        View view = super.initActionBarView();
        LinearLayout layout_actionbar_right = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        layout_actionbar_right.setVisibility(View.VISIBLE);
        ImageView iv_actionbar_right = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        iv_actionbar_right.setImageResource(R.drawable.actionbar_home);
        layout_actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        // CLEAR_TOP finishes activities above an existing HomeActivity. finish also drops this
        // screen if HomeActivity was not below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Posts code 1 only when statusCode is 200 and resp.code equals RESULT_SUCCESS. Any other
     * reply, a failure, or an exception such as a missing resp object posts code 2, which starts
     * the status poll.
     */
    private void checkTicketIssued() {
        showLoading();
        Map<String, Object> map = new ConcurrentHashMap<>();
        map.put("registerNumber", getIntent().getStringExtra("registerNumber"));
        // The request runs on a new thread, and its listener reports back only through message
        // codes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request(
                        "ACUpgFlt",
                        "jalneRexTicketIssue",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse response) {
                                try {
                                    JSONObject resp = response.getResponseJSON();
                                    if (resp.optInt("statusCode") == 200) {
                                        JSONObject jsnMsg = resp.optJSONObject("resp");
                                        if (AppConstants.RESULT_SUCCESS.equals(jsnMsg.optString("code"))) {
                                            sendEmptyWhat(1);
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                sendEmptyWhat(2);
                            }

                            @Override
                            public void onFailure(WLFailResponse arg0) {
                                sendEmptyWhat(2);
                            }
                        }, "zh_CN", map);
            }
        }).start();
    }

    /**
     * Maps the server's order state to a code. For example, registerStatus 3 gives 1.
     * registerStatus 2 with travel_status 4 gives 13. registerStatus 2 with travel_status 1, a
     * non-200 reply, a missing msg object or a failed call all give 2, which schedules another
     * poll.
     */
    public void queryOrderStatus() {
        showLoading();
        Map<String, Object> mapData = new ConcurrentHashMap<String, Object>();
        mapData.put("registerNumber", getIntent().getStringExtra("registerNumber"));
        mapData.put("flag", "1");
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request(
                        "ACUpgFlt",
                        "queryExistOrdersStatus",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse response) {
                                try {
                                    JSONObject resp = response.getResponseJSON();
                                    if (resp.optInt("statusCode") == 200) {
                                        JSONObject jsnMsg = resp.optJSONObject("resp");
                                        if (AppConstants.RESULT_SUCCESS.equals(jsnMsg.optString("code"))) {
                                            JSONObject jsnDetail = jsnMsg.optJSONObject("msg");
                                            String status = jsnDetail.optString("registerStatus");
                                            String travelStatus = jsnDetail.optString("travel_status");
                                            if ("3".equals(status)) {
                                                sendEmptyWhat(1);
                                                return;
                                            } else if ("2".equals(status) && "4".equals(travelStatus)) {
                                                sendEmptyWhat(STATUS_CAN_REFUND);
                                                return;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                sendEmptyWhat(2);
                            }

                            @Override
                            public void onFailure(WLFailResponse arg0) {
                                sendEmptyWhat(2);
                            }
                        }, "zh_CN", mapData);
            }
        }).start();
    }


    /**
     * The same Runnable instance is passed to postDelayedTask for every retry.
     */
    private Runnable statusPollTask = new Runnable() {
        @Override
        public void run() {
            queryOrderStatus();
        }
    };

    @Override
    public void handleMessage2(Message msg) {
        // The loading indicator is hidden for every code, including 2. The next queryOrderStatus
        // shows it again when the poll fires.
        hideLoading();
        switch (msg.what) {
            case 1:
                // Reached from both the ticket check and the status poll. The button becomes a
                // details link, and the poll stops because nothing reschedules it.
                btn_order_detail.setText(R.string.btn_order_detail);
                btn_order_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        startActivity(new Intent(context, JalneRexDetails.class)
                                .putExtra("registerNumber", getIntent().getStringExtra("registerNumber")));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
            case 2:
                // Query the order status again after a delay
                postDelayedTask(statusPollTask, 10 * 1000);
                break;
            case 3:
                // Code 3 may be sent by sendEmptyWhat without an object, so a null or empty tip
                // falls back to the generic failure text.
                String tip = (String) msg.obj;
                if (StringUtils.isEmpty(tip)) {
                    tip = getString(R.string.common_failed_tip);
                }
                DialogUtils.showTip(context, tip);
                break;
            case 4:
                // Code 4 comes only from requestRefund's onFailure.
                DialogUtils.showTip(context, getString(R.string.rf_net_time_out));
                break;
            case STATUS_REFUND_SUBMITTED:
                // tip is the variable declared under case 3; Java switch scope lets it be reused
                // here, and it is assigned before use.
                tip = (String) msg.obj;
                if (TextUtils.isEmpty(tip)) {
                    tip = getString(R.string.tip_ok);
                }
                DialogUtils.showTip(context, tip, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // The new screen is started only after the dialog is confirmed. This
                        // activity is not finished here.
                        Intent intent = new Intent(context, JalneRexRefundSuccessActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case STATUS_CAN_REFUND:
                // The button is relabelled and its earlier listener replaced, so later taps call
                // requestRefund.
                btn_order_detail.setText(R.string.refund_money);
                btn_order_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        requestRefund();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
        }
    }

    /**
     * Unlike the two status requests, this one is made on the calling thread without a new Thread.
     * It uses the app language instead of a fixed zh_CN.
     */
    private void requestRefund() {
        showLoading();
        Map<String, Object> mapData = new ConcurrentHashMap<String, Object>();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        mapData.put("REGISTER_NUMBER", getIntent().getStringExtra("registerNumber"));

        if (userInfo != null) {
            mapData.put("user_id", userInfo.getUserId());
        } else {
            // The user_id field is always sent, using the no_login marker when UserManager has no
            // user.
            mapData.put("user_id", "no_login");
        }

        WlRequestHelper.request("ACOrder", "errorRefund", new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse response) {
                JSONObject resp = response.getResponseJSON();

                try {
                    // getString throws JSONException if statusCode is absent, and that ends in
                    // code 3. The number 200 compares equal because getString returns its text
                    // form.
                    if ("200".equals(resp.getString("statusCode"))) {
                        // resp arrives as a JSON string and is parsed here. Invalid text throws
                        // JSONException and also gives code 3.
                        JSONObject respJson = NBSJSONObjectInstrumentation.init(resp.optString("resp"));

                        if (!"00000000".equals(respJson.optString("code"))) {
                            // Any code other than 00000000 passes the server's msg on as the
                            // dialog text for code 3.
                            sendWhatWithObject(3, respJson.optString("msg"));
                        } else {
                            sendEmptyWhat(STATUS_REFUND_SUBMITTED);
                        }
                    } else {
                        sendEmptyWhat(3);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    sendEmptyWhat(3);
                }

            }

            @Override
            public void onFailure(WLFailResponse arg0) {
                sendEmptyWhat(4);
            }
        }, TravelUtils.LanguageUtil.getLanguage(), mapData);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base setup, including view binding and
        // initViews, is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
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
