/*
 * Lets a member replace the phone number shown on this screen through three server calls: sending
 * an SMS code to the new number, checking that code, then updating the stored number. initListener
 * inflates the layout and reads the intent extras, initView fills the action bar, and initData
 * attaches the click handlers. Clicks start worker threads that call WlRequestHelper.request, and
 * the response listeners post messages to handler, which runs the next step or shows the result on
 * the main thread. newPhone is captured when a code is requested and is reused by both later
 * requests.
 */
package com.neu.airchina.membercenter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号码确认页面
 */
@NBSInstrumented
public class ModifyPhoneActivty extends BaseActivity {
    private TextView oldPhoneText;
    private TextView descText;
    private EditText newPhoneInput;
    private EditText codeInput;
    private Button getCodeButton;
    private Button confirmButton;
    private LinearLayout layoutBack;
    /**
     * Both come from the intent extras "phone" and "phoneId": oldPhone is only displayed, while
     * phoneId is sent back unchanged in the update request.
     */
    private String oldPhone;
    private String phoneId;
    /**
     * Seconds left before another code may be requested; the timer task reads and decrements it on
     * the main thread, and it is reset to 60 when the countdown ends or the send fails.
     */
    private int  countdownSeconds = 60;

    /**
     * The trimmed number that passed ValidateUtil in requestVerifyCode; it stays null until then,
     * and both the verify and the update requests send this value rather than the current text of
     * the input field.
     */
    private String newPhone;
    /**
     * A new Timer is created for each code request; it is cancelled when the countdown reaches
     * zero, when the send fails, or on back press.
     */
    private Timer countdownTimer;
    /**
     * Read from the "type" extra with a default of 0 and forwarded as "type" in the veriSmsCode
     * request.
     */
    private int changeType;
    private TextView actionbarTitleText;
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // Shows the back button and title in the custom action bar and hides the right-hand area.
        Resources r = getResources();
        View viewActionBar = actionBar.getCustomView();
        layoutBack = (LinearLayout) viewActionBar.findViewById(R.id.layout_actionbar_left);
        actionbarTitleText = (TextView) viewActionBar.findViewById(R.id.tv_actionbar_title);

        actionbarTitleText.setText(r.getString(R.string.phone_update));
        actionbarTitleText.setVisibility(View.VISIBLE);
        layoutBack.setVisibility(View.VISIBLE);
        LinearLayout layoutRight = (LinearLayout) viewActionBar.findViewById(R.id.layout_actionbar_right);
        layoutRight.setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        // The layout must be set before initViews looks up its views, and showPhoneInfo in turn
        // needs oldPhone from readIntentExtras, so these three calls have to stay in this order.
        setContentView(R.layout.modify_phone_number);
        initViews();
        readIntentExtras();
        showPhoneInfo();
    }

    private void initViews() {
        oldPhoneText = (TextView) findViewById(R.id.tv_old_phone);
        newPhoneInput = (EditText) findViewById(R.id.et_new_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        getCodeButton = (Button) findViewById(R.id.btn_identify);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        descText = (TextView) findViewById(R.id.tv_desc);

        // When the caller passes changeTitle=true, the confirm button reads as a next step and the
        // old-number label uses the original-phone text; without the extra, the layout's own
        // labels are kept.
        boolean changeTitle = getIntent().getBooleanExtra("changeTitle", false);
        if (changeTitle) {
            confirmButton.setText(getString(R.string.next_step));
            TextView tv = (TextView) findViewById(R.id.tv_modify_phone_old_phone);
            tv.setText(getString(R.string.original_phone));
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        oldPhone = intent.getStringExtra("phone");
        phoneId = intent.getStringExtra("phoneId");
        changeType = intent.getIntExtra("type", 0);
        intent.getStringExtra("phonenew");
    }

    private void showPhoneInfo() {
        oldPhoneText.setText(oldPhone);
        String message = getString(R.string.reminder);
        // The reminder text is run through Html.fromHtml, so any markup in the string resource is
        // shown as formatting rather than as raw tags.
        descText.setText(Html.fromHtml(message));
    }

    @Override
    protected void initData() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //获取验证码
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                requestVerifyCode();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //查询验证码
                submitVerifyCode();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The help button logs event "0005" labelled with the current action bar title, then opens
        // the call dialog.
        findViewById(R.id.btn_bankcard_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackLabeledEvent(context, "0005",
                        actionbarTitleText.getText().toString());
                DialogUtils.showCallDialog(ModifyPhoneActivty.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The countdown must be stopped here; otherwise its Timer thread keeps posting button
        // updates to the main thread after the screen is closed.
        if (countdownTimer != null)
        countdownTimer.cancel();
        super.onBackPressed();
    }

    @Override
    protected void initOther() {
        pageName = "修改手机号确认";
    }

    /**
     * Checks the number, locks the button, sends the SMS request off the UI thread and starts a 60
     * second countdown. A failed send shows an error, stops the countdown and unlocks the button.
     */
    private void requestVerifyCode() {
        // Surrounding spaces are removed before validation, so " 13800000000 " is treated as
        // "13800000000".
        newPhone = newPhoneInput.getText().toString().trim();

        if (!ValidateUtil.isPhoneNumber(newPhone)) {
            ToastUtil.show(this, getString(R.string.phone_error_));
            return;
        }
        // The button is unlocked when the countdown reaches 0 or the send fails. This keeps a
        // second tap from starting another request or Timer.
        getCodeButton.setClickable(false);

        // The SMS request carries the new number and the current locale, but it passes "zh_CN" as
        // the language argument, whereas the other two requests pass LanguageUtil.getLocale().
        new Thread(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("phone", newPhone);
                        map.put("lang", LanguageUtil.getLocale());
                        WlRequestHelper.request("ACVeriCode", "sendSMSVeriCode", new WLResponseListener() {
                            // A successful send needs no action because the countdown is already
                            // running.
                            @Override
                            public void onSuccess(WLResponse response) {

                            }

                            @Override
                            public void onFailure(WLFailResponse response) {
                                // No text is attached, so handler falls back to the network error
                                // message.
                                handler.sendEmptyMessage(MSG_SHOW_ERROR);
                                // The button and counter are views and UI-thread state, so the
                                // reset is posted to the main thread, where it leaves the button
                                // as if the countdown had finished.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        countdownTimer.cancel();
                                        countdownSeconds = 60;
                                        getCodeButton.setClickable(true);
                                        getCodeButton.setText(R.string.get_checkcode);
                                    }
                                });
                            }
                        }, "zh_CN", map);
                    }
                }).start();
            }
        }).start();

        // The countdown starts at once, without waiting for the send result.
        countdownTimer = new Timer();
        TimerTask countdownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Worked through: at t=0 the button shows 60 and the counter drops to 59;
                        // at t=59 it shows 1 and the counter reaches 0; at t=60 this branch
                        // restores the label, resets the counter to 60 and stops the timer.
                        if (countdownSeconds == 0) {
                            getCodeButton.setClickable(true);
                            getCodeButton.setText(R.string.get_checkcode);
                            countdownSeconds = 60;
                            countdownTimer.cancel();
                        } else {
                            getCodeButton.setText(String.format(getString(R.string.to_resend),
                                    countdownSeconds));
                            countdownSeconds--;
                        }
                    }
                });
            }
        };
        // First run immediately, then once every 1000 ms.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    /**
     * Receives the results of all three requests on the main thread; each message first hides the
     * loading indicator that submitVerifyCode showed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            String s;
            switch (msg.what) {
                // The code was accepted, so the phone update request is sent next.
                case MSG_UPDATE_PHONE:
                    updatePhone();
                    break;
                case MSG_SHOW_ERROR:
                    s = (String) msg.obj;
                    // An empty or missing text, as sent by both onFailure callbacks, is shown as
                    // the network error message.
                    if(TextUtils.isEmpty(s))
                        s = getString(R.string.tip_error_network);
                    ToastUtil.show(ModifyPhoneActivty.this, s);
                    break;
                case MSG_SHOW_SUCCESS:
                    String eventId = "5010005B";
                    String eventName;
                    // The analytics label depends on whether AppConfig.pageTrail contains
                    // "AccountHandActivity", which separates account-management entry from
                    // personal-centre entry; the event id is the same in both cases.
                    if (AppConfig.pageTrail.contains("AccountHandActivity")) {
                        eventName = "账户管理-基本信息-手机修改成功";
                    } else {
                        eventName = "个人中心-基本信息-手机修改成功";
                    }
                    EventTracker.trackLabeledEvent(context, eventId, eventName);
                    s = (String) msg.obj;
                    if(TextUtils.isEmpty(s))
                        s = getString(R.string.SuccessfulPageTitle);
                    ToastUtil.show(ModifyPhoneActivty.this, s);
                    //重新登录
                    UserManager.clearUser(context);
                    String message = getString(R.string.relogin_text);
                    DialogUtils.showConfirmDialog(context, message, getString(R.string.ok),
                            false, new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // On confirm, a message is left for the home screen,
                                    // HomeActivity is brought forward with CLEAR_TOP,
                                    // LoginActivity is opened above it, and this screen finishes.
                                    AppConstants.pendingHomeMessage = "手机号修改成功";
                                    Intent intent1 = new Intent(context, HomeActivity.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent1);
                                    startActivity(new Intent(context, LoginActivity.class));
                                    finish();
                                }
                            });
                    break;
            }
        }
    };

    /**
     * The what codes used with handler; verifyCodeListener sends the literal 0, which equals
     * MSG_UPDATE_PHONE.
     */
    private final int MSG_UPDATE_PHONE = 0;
    private final int MSG_SHOW_ERROR = 1;
    private final int MSG_SHOW_SUCCESS = 2;

    private void submitVerifyCode() {
        // The code is not trimmed, and its only check is that it is not empty.
        final String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, getString(R.string.msg_valid_checkcode_is_null));
        } else {
            // The loading indicator stays up until handler receives a message from either the
            // verify or the update step.
            showLoading();
            String event;
            String eventName;
            if (AppConfig.pageTrail.contains("AccountHandActivity")) {
                eventName = "账户管理-基本信息-手机修改";
            } else {
                eventName = "个人中心-基本信息-手机修改";
            }
            event = "5010005A";
            EventTracker.trackLabeledEvent(context, event, eventName);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", newPhone);
                    map.put("vericode", code);
                    map.put("type", changeType);
                    WlRequestHelper.request("ACMemberInfo", "veriSmsCode", verifyCodeListener, LanguageUtil.getLocale(), map);
                }
            }).start();
        }
    }


    /**
     * 验证验证码
     */
    private WLResponseListener verifyCodeListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // A null body, a statusCode other than "200", or missing keys (which throw
            // JSONException) all show the server-busy text; only statusCode "200" together with
            // resp.code equal to AppConstants.SUCCESS_CODE moves on to the update.
            JSONObject jsonObject = wlResponse.getResponseJSON();
            if (jsonObject != null){
                Logger.log(jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) jsonObject) : jsonObject.toString());
            }else {
                Logger.log("jsonObject = null");
                handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                return;
            }
            try {
                String s = jsonObject.getString("statusCode");
                if ("200".equals(s)) {

                    if (AppConstants.SUCCESS_CODE.equals(jsonObject.getJSONObject("resp").getString("code"))) {
                        handler.sendEmptyMessage(0);
                    } else {
                        // An empty resp.msg is replaced by the server-busy text.
                        String msg = jsonObject.getJSONObject("resp").getString("msg");
                        if(TextUtils.isEmpty(msg))
                            msg = getString(R.string.tip_error_server_busy);
                        handler.obtainMessage(MSG_SHOW_ERROR, msg).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_SHOW_ERROR);
        }
    };


    /**
     * Called from handler on the main thread, so the request is moved to a worker thread; it sends
     * the signed-in user's mId and userId, a fixed type "1", the phoneId from the intent and the
     * verified newPhone.
     */
    private void updatePhone() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                UserInfo userO = UserManager.getInstance().getUserInfo();
                map.put("mId", userO.getmId());
                map.put("userId", userO.getUserId());
                map.put("type", "1");
                map.put("phoneId", phoneId);
                map.put("phone", newPhone);
                WlRequestHelper.request("ACMemberInfo", "updatePhoneOrMail", updatePhoneListener, LanguageUtil.getLocale(), map);
            }
        }).start();
    }

    private WLResponseListener updatePhoneListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            if (jsonObject == null) {
                handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                return;
            }
            Logger.log("请求成功：" + (jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) jsonObject) : jsonObject.toString()));
            jsonObject = wlResponse.getResponseJSON();
            try {
                String s = jsonObject.getString("statusCode");
                if ("200".equals(s)) {
                    // The message is read before the branch so that it can serve as either the
                    // success or the error toast; for example, code "00000000" with an empty msg
                    // shows the success page title.
                    String message = jsonObject.getJSONObject("resp").getString("msg");
                    int what;
                    // The update counts as successful only when resp.code is exactly "00000000";
                    // any other code reports resp.msg as an error.
                    if ("00000000".equals(jsonObject.getJSONObject("resp").getString("code"))) {
                        what = MSG_SHOW_SUCCESS;
                        if(TextUtils.isEmpty(message))
                            message = getString(R.string.SuccessfulPageTitle);

                    } else {
                        what = MSG_SHOW_ERROR;
                        if(TextUtils.isEmpty(message))
                            message = getString(R.string.tip_error_server_busy);
                    }
                    handler.obtainMessage(what, message).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
            }

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_SHOW_ERROR);
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // The lifecycle overrides from here on only bracket the superclass calls with the
        // instrumentation agent's begin and end hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
