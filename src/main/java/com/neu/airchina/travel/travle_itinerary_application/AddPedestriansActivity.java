/*
 * Lets the user add a travel companion to an itinerary receipt by entering a surname, a given name
 * and a ticket number. submitPassenger checks the three inputs, stores the name and ticket number,
 * and sends them on a worker thread together with flight details read from the "ticketCoupon"
 * intent extra. responseListener turns the server reply into a message for handler. handler runs
 * on the main thread and either returns the parsed reply to the calling activity and finishes, or
 * shows a dialog with the error text.
 */
package com.neu.airchina.travel.travle_itinerary_application;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加行程单同行人
 */
@NBSInstrumented
public class AddPedestriansActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 成功消息代码
     */
    private final int successCode = 0;

    /**
     * 错误消息代码
     */
    private final int failureCode = 1;

    /**
     * 姓氏输入框
     */
    private EditText surnameInput;

    /**
     * 名字输入框
     */
    private EditText givenNameInput;

    /**
     * 票号输入框
     */
    private EditText ticketNumberInput;

    /**
     * 同行人姓名
     */
    private String passengerName;

    /**
     * 同行人票号
     */
    private String ticketNumber;

    /**
     * 消息处理器
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity, so
        // messages sent from the network callback are handled on that thread, where dialogs and
        // finish() may be called.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message arrives after showLoading in submitPassenger, so the loading indicator
            // is always dismissed before the outcome is handled.
            hideLoading();
            switch (msg.what) {
                case successCode:
                    Intent intent = new Intent();
                    // The parsed msg object goes back to the caller under pedestrianInfo. The cast
                    // requires JsonUtils.parseMap to yield a Serializable value.
                    intent.putExtra("pedestrianInfo", (Serializable) msg.obj);
                    // The caller receives RESULT_OK with the parsed companion data, and the page
                    // closes in the same step.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case failureCode:
                    // A null or empty server message falls back to the generic server-busy text,
                    // so the dialog never appears blank.
                    if (msg.obj == null || TextUtils.isEmpty(msg.obj.toString())) {
                        DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                    } else {
                        DialogUtils.showMessage(context, msg.obj.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 网络请求结果监听
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // Expects a body shaped like {"resp":{"code":...,"msg":...}}. On the success code,
            // "msg" is itself a JSON string that is parsed into a map, and on any other code it is
            // the error text to show.
            Logger.log("行程单添加同行人：" + wlResponse.getResponseText());
            try {
                JSONObject respObj = wlResponse.getResponseJSON().getJSONObject("resp");
                if (AppConstants.RESP_CODE_SUCCESS.equals(respObj.getString("code"))) {
                    handler.obtainMessage(successCode, JsonUtils.parseMap(respObj.getString("msg"))).sendToTarget();
                } else {
                    handler.obtainMessage(failureCode, respObj.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(failureCode, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.log(wlFailResponse.getResponseText());
            // Transport failures are logged and shown as a network error instead of the server's
            // text.
            handler.obtainMessage(failureCode, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    @Override
    protected void initView() {
        View actionbarView = actionBar.getCustomView();
        LinearLayout layout_left = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        TextView tv_title = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        tv_title.setText(getString(R.string.btn_checkin_add_person));
        layout_left.setVisibility(View.VISIBLE);
        // Closes the page without calling setResult, so the caller gets the default cancelled
        // result and no companion data.
        layout_left.setOnClickListener(new View.OnClickListener() {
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
        // The layout is set here, and initData looks up views from it, so this must run before
        // initData.
        setContentView(R.layout.activity_add_pedestrians);
    }

    @Override
    protected void initData() {
        // These lookups return the input views only after initListener has set the content view.
        findViewById(R.id.btn_add).setOnClickListener(this);

        surnameInput = (EditText) findViewById(R.id.et_surname);
        givenNameInput = (EditText) findViewById(R.id.et_givenName);
        ticketNumberInput = (EditText) findViewById(R.id.et_ticketNumber);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_add:
                submitPassenger();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交同行人信息
     */
    private void submitPassenger() {
        // All three inputs are trimmed, so text made only of spaces counts as empty.
        String surname = surnameInput.getText().toString().trim();
        String givenName = givenNameInput.getText().toString().trim();
        String number = ticketNumberInput.getText().toString().trim();

        // An empty field ends the submit silently: no message is shown and no request is sent.
        if (StringUtils.isEmpty(surname)) {
            return;
        }
        if (StringUtils.isEmpty(givenName)) {
            return;
        }
        if (StringUtils.isEmpty(number)) {
            return;
        }
        // Surname and given name are joined with no separator, for example "ZHANG" + "SAN" gives
        // "ZHANGSAN".
        passengerName = surname + givenName;
        ticketNumber = number;
        // Shown before the worker thread starts and dismissed by handler when the outcome message
        // arrives.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> paramMap = new HashMap<String, String>();
                // Flight fields come from the coupon map passed in by the caller. The flight
                // number joins airline code and flight number, for example "CA" + "1234" gives
                // "CA1234".
                Map<String, Object> ticketCouponMap = (Map<String, Object>) getIntent().getSerializableExtra("ticketCoupon");
                paramMap.put("passengerName", passengerName);
                paramMap.put("flightNumber", StringUtil.valueOf(ticketCouponMap.get("carrierAirlineCode")) + StringUtil.valueOf(ticketCouponMap.get("carrierFlightNumber")));
                paramMap.put("flightDate", StringUtil.valueOf(ticketCouponMap.get("departureDate")));
                paramMap.put("org", StringUtil.valueOf(ticketCouponMap.get("departureAirportCode")));
                paramMap.put("dst", StringUtil.valueOf(ticketCouponMap.get("arrivalAirportCode")));
                paramMap.put("ticketNumber", ticketNumber);
                // The caller's ticket list string is forwarded unchanged.
                paramMap.put("tktList", getIntent().getStringExtra("tktList"));
                paramMap.put("userId", UserManager.getInstance().getUserInfo().getUserId());
                // The request runs on this worker thread, and its result reaches the UI only
                // through responseListener and handler.
                WlRequestHelper.request("ACTrip", "addPassengerInfo", responseListener, TravelUtils.LanguageUtil.getLanguage(), paramMap);
            }
        }).start();

    }

    @Override
    protected void initOther() {
        pageName = "添加邮寄行程单同行人";
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup (views, listeners, data)
        // is inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded and then passed on unchanged, so back-key behaviour stays with
        // the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        // Each lifecycle override below wraps the super call with monitoring calls and adds no
        // behaviour of its own.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
