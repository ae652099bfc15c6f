/*
 * Collects a new password during password recovery, submits it, and opens a success page when the
 * server accepts it. Extras from the starting intent supply the card number, the member id, a
 * splash flag and whether the flow came from phone checking. submitReset validates the two
 * password fields and then sends the request on a background thread. resetListener turns the reply
 * into message codes 101, 102 or 103 and posts them to resetHandler. resetHandler hides the
 * loading indicator and, on the main thread, either opens the success page or shows a toast.
 */
package com.neu.airchina.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class CheckPasswordResetActivity extends RegisterBaseActivity {
    /**
     * Taken from the zhiyinNo extra and sent as ziYinNo in the reset request; stays null if the
     * extra is absent.
     */
    String zhiyinCardNo;
    /**
     * Defaults to the empty string, so the request map gets a non-null memberId when no memberId
     * extra is given.
     */
    String memberId = "";
    String protectQuestion, protectAnswer;
    TextView zhiyinTipView;
    EditText newPasswordInput, confirmPasswordInput;
    Button confirmButton;
    /**
     * Forwarded unchanged to PasswordResetOkActivity on success.
     */
    private boolean splashFlag = false;
    /**
     * Set from the isFromCheckPhone extra; entry, field-focus and submit tracking only happen when
     * this is true, while failure tracking in resetHandler does not depend on it.
     */
    private boolean fromCheckPhone;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initListener() {
        fromCheckPhone = getIntent().getBooleanExtra("isFromCheckPhone", false);
        if (fromCheckPhone) EventTracker.track(context, "202007");
        zhiyinTipView = (TextView) findViewById(R.id.tv_zhiyin_card_no_tip);
        newPasswordInput = (EditText) findViewById(R.id.et_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.et_new_password_confirm);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        Intent intent = getIntent();
        // The tip shows a masked number only when the card number is longer than 8 characters. A
        // shorter non-null number hides the tip, and a null value leaves the tip as the layout
        // defines it.
        if (intent.hasExtra("zhiyinNo")) {
            zhiyinCardNo = intent.getStringExtra("zhiyinNo");
            if (zhiyinCardNo != null && zhiyinCardNo.length() > 8) {
                // The result of AddressFormatter.mask, called with 4 and 8, fills the placeholder
                // of the tip string.
                zhiyinTipView.setText(String.format(getResources().getString(R.string.reset_password_zhiyin_card_no), AddressFormatter.mask(zhiyinCardNo, 4, 8)));
            } else if (zhiyinCardNo != null) {
                zhiyinTipView.setVisibility(View.GONE);
            }
        }
        if (intent.hasExtra("memberId")) memberId = intent.getStringExtra("memberId");
        if (intent.hasExtra("splash")) splashFlag = intent.getBooleanExtra("splash", false);
        if (intent.hasExtra("pinProtectQuestion"))
            protectQuestion = intent.getStringExtra("pinProtectQuestion");
        if (intent.hasExtra("pinProtectAnswer"))
            protectAnswer = intent.getStringExtra("pinProtectAnswer");
    }

    /**
     * Uses the views looked up in initListener, so initListener must have run before this method
     * or confirmButton is still null.
     */
    @Override
    protected void initData() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                submitReset();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Focus listeners are attached only in the phone-check flow; each gain of focus, not each
        // edit, records one event.
        if (fromCheckPhone) {
            newPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) EventTracker.track(context, "202008");
                }
            });
            confirmPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) EventTracker.track(context, "202009");
                }
            });
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_password_reset);
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main thread's looper. resetListener may run on another thread and posts here, so that
     * views and toasts are touched only on the main thread. 101 carries the resp object, 102 means
     * the request failed, and 103 means the reply was unsuccessful or could not be parsed.
     */
    @SuppressLint("HandlerLeak")
    private Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs before the switch, so the loading indicator started in submitReset is dismissed
            // for every message, including an unknown what value.
            hideLoading();
            switch (msg.what) {
                case 101:
                    try {
                        JSONObject respJson = (JSONObject) msg.obj;
                        // Example: resp {code: 0} opens the success page. Any other code, whether
                        // listed or not, shows the server's msg and records it under event 202012.
                        switch (respJson.getInt("code")) {
                            case 0:
                                Intent intent = new Intent(context, PasswordResetOkActivity.class);
                                intent.putExtra("splash", splashFlag);
                                startActivity(intent);
                                break;
                            case -1:
                            case 4030009:
                            case 4030010:
                                ToastUtil.show(context, respJson.getString("msg"));
                                EventTracker.trackWithLabel(context, "202012", respJson.getString("msg"));
                                return;
                            default:
                                ToastUtil.show(context, respJson.getString("msg"));
                                EventTracker.trackWithLabel(context, "202012", respJson.getString("msg"));
                                return;
                        }
                    } catch (Exception e) {
                        Logger.logError(CheckPasswordResetActivity.class.getName(), e.toString());
                    }
                    break;
                case 102:
                    ToastUtil.show(context, getString(R.string.tip_error_network));
                    break;
                case 103:
                    ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    break;
            }
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure: empty password, format, simple
     * password, empty confirmation, mismatch. For example, a valid password with an empty
     * confirmation shows the not-input message with the re-password hint as its label. The request
     * is built only after every check passes.
     */
    private void submitReset() {
        String pass = newPasswordInput.getText().toString();
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.password)));
            return;
        } else if (!ValidateUtil.isPasswordValid(pass)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.password)));
            return;
        } else if (AddressFormatter.isSimplePassword(pass)) {
            ToastUtil.show(context, getString(R.string.password_too_simple));
            return;
        }

        String rePass = confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(rePass)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.et_re_password_hint)));
            return;
        } else if (!pass.equals(rePass)) {
            ToastUtil.show(context, getString(R.string.repassword_not_match));
            return;
        }

        if (fromCheckPhone) EventTracker.track(context, "202010");
        // The password travels as newPin; the key names, including the ziYinNo spelling, are what
        // the resetPass procedure receives.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("ziYinNo", zhiyinCardNo);
        params.put("memberId", memberId);
        params.put("newPin", pass);
        params.put("lang", TravelUtils.LanguageUtil.getLanguage());

        // Paired with the hideLoading call at the top of resetHandler, which every listener
        // outcome reaches by posting a message.
        showLoading();
        // The request runs on a new thread so the UI thread is not blocked; its outcome arrives
        // only through resetListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACReset", "resetPass", resetListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * A reply with isSuccessful true and statusCode 200 sends its inner resp object as 101. A
     * reply with statusCode 500, or one missing any of the three fields read, sends 103, and a
     * transport failure sends 102.
     */
    private WLResponseListener resetListener = new WLResponseListener() {
        @Override
        public void onSuccess(final WLResponse wlResponse) {
            JSONObject respJSON = wlResponse.getResponseJSON();
            Logger.log(tag, "checkResetListener, onSuccess:" + ((respJSON instanceof JSONObject) ? NBSJSONObjectInstrumentation.toString((JSONObject) respJSON) : respJSON.toString()));
            try {
                boolean b = respJSON.getBoolean("isSuccessful");
                int r = respJSON.getInt("statusCode");
                if (b && r == 200) {
                    JSONObject json = respJSON.getJSONObject("resp");
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = json;
                    resetHandler.sendMessage(msg);
                } else {
                    resetHandler.sendEmptyMessage(103);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                resetHandler.sendEmptyMessage(103);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.log(tag, "checkResetListener, onFailure:" + wlFailResponse.toString());
            resetHandler.sendEmptyMessage(102);
        }
    };

    @Override
    protected void initOther() {
        pageName = "忘记密码-重置密码";

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_check_password_reset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets the superclass call with tracing calls: the begin call
        // before super and the end call after it.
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


    /***
     * 获取页面加载时间
     */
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
        // The stop is reported before super runs, and no end call follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
