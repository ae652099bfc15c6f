/*
 * Runs a two-step mileage payment check. First the user requests an SMS code for the phone on the
 * logged-in UserInfo and types it, then MileagePwdActivity is opened for the payment password.
 * Sending the code runs a WlRequestHelper request on a new thread. Its callbacks post to handler,
 * which on success unlocks the next button and runs a 60-second countdown on the resend button
 * through self-reposting messages. While a request is in flight or the countdown runs, countdown
 * and sending block a second request. When the password page returns RESULT_OK, the typed code and
 * the password go back to this page's caller under "ver" and "pwd".
 */
package com.neu.airchina.mileagebook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class MileageVerificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for MileagePwdActivity; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private final static int REQUEST_CODE_PWD = 2001;

    /**
     * Handler message types: a countdown tick, the start after a successful send, and an error
     * toast whose text is carried in msg.obj.
     */
    private final static int MSG_COUNTDOWN = 1;
    private final static int MSG_COUNTDOWN_START = 2;
    private final static int MSG_SHOW_ERROR = 3;

    // 倒计时
    private int countdown = 60;
    /**
     * True from just before the request thread starts until either callback runs. While it is
     * true, or while countdown is below its idle value of 60, requestVerificationCode returns
     * without sending.
     */
    private boolean sending = false;

    private Button identifyButton;
    private EditText verCodeInput;
    public NBSTraceUnit traceUnit;

    /**
     * Created in a field initializer, so it binds to the main looper of the thread building the
     * activity; view changes from the network callbacks all go through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // tv_next gets its click listener and red background only here, so this class lets
                // the user continue only after a send that reported code "0".
                case MSG_COUNTDOWN_START:
                    TextView nextView = (TextView) findViewById(R.id.tv_next);
                    nextView.setBackgroundResource(R.color.red_B100E);
                    nextView.setOnClickListener(MileageVerificationActivity.this);
                    handler.sendEmptyMessage(MSG_COUNTDOWN);
                    break;
                case MSG_COUNTDOWN:
                    // The first tick shows 60 and leaves 59. Each later tick, a second apart,
                    // shows one less. The tick that shows 1 leaves 0, and the next tick, about 60
                    // seconds after the start, restores the button and resets countdown to 60.
                    // That reset lets requestVerificationCode send again.
                    if (countdown == 0) {
                        identifyButton.setClickable(true);
                        identifyButton.setText(R.string.get_checkcode);
                        countdown = 60;
                    } else {
                        identifyButton.setText(String.format(getString(R.string.to_resend), countdown));
                        countdown--;
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    }
                    break;
                case MSG_SHOW_ERROR:
                    // A null or empty message falls back to the server-busy text; the failure
                    // callback always passes the network-error text instead.
                    String error = (String) msg.obj;
                    int id = R.string.tip_error_server_busy;
                    if (!StringUtils.isEmpty(error)) {
                        ToastUtil.show(context, error);
                    } else {
                        ToastUtil.show(context, getString(id));
                    }
                    break;

            }
        }
    };


    @Override
    protected void initView() {
        actionBar.getCustomView().findViewById(R.id.actionbar_title_custom).setBackgroundColor(getResources().getColor(R.color.half_alpha));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {

    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_layout_mileageverification);
        identifyButton = (Button) findViewById(R.id.btn_identify);
        identifyButton.setOnClickListener(this);
        verCodeInput = (EditText) findViewById(R.id.et_mileage_verification_ver);
        // Without user info the phone view keeps whatever text the layout gives it.
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info != null) {
            String phone = info.getPhone();

            ((TextView) findViewById(R.id.tv_verification_phone)).setText(phone);
        }
        findViewById(R.id.view_outside).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * 请求手机验证码
     */
    private void requestVerificationCode() {
        // The checks run in this order: a missing phone shows a dialog, then a running countdown
        // or a pending request makes the method return silently.
        UserInfo info = UserManager.getInstance().getUserInfo();
        String phoneNumber = "";
        if (info != null) {
            phoneNumber = info.getPhone();
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            DialogUtils.showMessage(context, getString(R.string.string_mileage_phone));
            return;
        }
        if (countdown < 60 || sending) {
            return;
        }

        sending = true;
        // The request parameters are the phone number and the current request language.
        final Map<String, String> arguments = new ConcurrentHashMap<>();
        arguments.put("phone", phoneNumber);
        arguments.put("lang", TravelUtils.LanguageUtil.getRequestLanguage());
        // The request is issued off the UI thread; its callbacks reach the views only through
        // handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACVeriCode", "sendSMSVeriCode",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject json = wlResponse.getResponseJSON();
                                JSONObject jsonObject = json.optJSONObject("resp");
                                // A "code" of "0" in the resp object counts as sent. Any other
                                // value shows resp's "msg" text, or the server-busy text if that
                                // is empty.
                                String code = jsonObject.optString("code");
                                if ("0".equals(code)) {
                                    handler.sendEmptyMessage(MSG_COUNTDOWN_START);
                                } else {
                                    handler.obtainMessage(MSG_SHOW_ERROR, jsonObject.optString("msg")).sendToTarget();
                                }
                                // sending is cleared in both callbacks, so a rejected or failed
                                // send can be retried; after a success the countdown holds back
                                // further sends.
                                sending = false;
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                sending = false;
                                handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                            }
                        },
                        "zh_CN", arguments);
            }
        }).start();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK, including the password page's 500 and its cancel, leave this page
        // open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PWD:
                // 收起键盘
                KeyboardUtils.hideKeyboard(MileageVerificationActivity.this);
                // Combines the code typed on this page with the password from MileagePwdActivity.
                // data is non-null here because that page sets a result Intent on its only
                // RESULT_OK path.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ver", verCodeInput.getText().toString());
                returnIntent.putExtra("pwd", data.getStringExtra("pwd"));
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Each path must reach onClickEventExit exactly once, which is why the early return for
        // tv_next calls it itself.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_identify:
                requestVerificationCode();
                break;
            case R.id.tv_next:
                // An empty verification code stops here with a toast, so the password page opens
                // only once a code has been typed.
                if (StringUtils.isEmpty(verCodeInput.getText().toString())) {
                    ToastUtil.show(this, getString(R.string.msg_valid_checkcode_is_null));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(this, MileagePwdActivity.class);
                // Forwards the mileage strings this page was launched with; MileagePwdActivity
                // turns missing ones into empty text. No "type" extra is passed, so that page
                // keeps its layout title.
                intent.putExtra("yMile", getIntent().getStringExtra("yMile"));
                intent.putExtra("mileGo", getIntent().getStringExtra("mileGo"));
                startActivityForResult(intent, REQUEST_CODE_PWD);
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                break;
            // Tapping outside and tapping cancel both close without setting a result, so the
            // caller receives RESULT_CANCELED.
            case R.id.view_outside:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.tv_cancel:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks, so the self-reposting loop stops together with the
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
