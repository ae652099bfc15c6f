/*
 * Verifies a member's phone number with an SMS code before another flow continues. The caller's
 * intent supplies the phone number, ids and mode flags; readIntentExtras stores them in fields
 * that the click handlers, initOther and handleVerifySuccess read later. Tapping the identify
 * button sends a code on a background thread and starts a 60-second countdown on a Timer. Tapping
 * confirm sends the typed code to the veriSmsCode procedure, whose responseListener posts a
 * success or failure message to the main-thread handler. On success the flags decide whether the
 * activity opens an edit screen or returns RESULT_OK to its caller.
 */
package com.neu.airchina.membercenter.cardcheck;

import android.content.Context;
import android.content.Intent;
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
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.membercenter.ModifyEmailActivity;
import com.neu.airchina.membercenter.ModifyPhoneActivty;
import com.neu.airchina.travel.TravelUtils;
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
 * 验证电话号码
 */
@NBSInstrumented
public class VerificationPhoneNumberActivity extends BaseActivity {

    private LinearLayout actionBarLeftLayout;
    private TextView titleTextView;

    /**
     * Mode flags read from the intent. handleVerifySuccess tests them in the order phone, email,
     * then srr, so the first true flag picks the branch.
     */
    private boolean changePhone, changeEmail, changeSrr;
    private String phoneNum, email, emailId, phoneId;

    private TextView phoneTextView;
    private EditText codeEditText;
    private Button identifyButton, confirmButton;
    private TextView descTextView;
    private String userId;
    public NBSTraceUnit traceUnit;

    /**
     * Seconds left before the identify button is enabled again. The timer task counts it down on
     * the UI thread and resets it to 60 at zero, so the next send starts from a full minute.
     */
    private int countdown = 60;

    private Timer timer;

    /**
     * What-codes for handler messages. They are final ints set from constants, which makes them
     * compile-time constants and lets them serve as case labels below.
     */
    private final int successCode = 0, failCode = 1;
    /**
     * The handler is created on the main thread when the activity is constructed. Messages posted
     * from the network callback therefore run on the UI thread, where dialogs, toasts and view
     * changes are allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case successCode:
                    handleVerifySuccess();
                    break;
                case failCode:
                    // obj is null when the request itself failed, because onFailure sends an empty
                    // message. Otherwise it holds the server text or a fallback text.
                    String message = (String) msg.obj;

                    // An empty text means there was no server answer, so a network-error toast is
                    // shown instead of a dialog. Loading is hidden here because the return skips
                    // the call at the end.
                    if (TextUtils.isEmpty(message)) {
                        String showMessage = getString(R.string.tip_error_network);
                        ToastUtil.showToast(VerificationPhoneNumberActivity.this, showMessage);
                        hideLoading();
                        return;
                    } else {
                        DialogUtils.showMessage(context, message, getString(R.string.ok), true, null);
                    }
                    break;
            }
            // On success this runs after handleVerifySuccess has started the next screen or
            // finished this one.
            hideLoading();
        }
    };

    @Override
    protected void initView() {
        View v = actionBar.getCustomView();
        actionBarLeftLayout = (LinearLayout) v.findViewById(R.id.layout_actionbar_left);
        titleTextView = (TextView) v.findViewById(R.id.tv_actionbar_title);
        titleTextView.setVisibility(View.VISIBLE);
        actionBarLeftLayout.setVisibility(View.VISIBLE);
        ((LinearLayout) v.findViewById(R.id.layout_actionbar_right)).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // The layout is set and the views bound here. The listeners in initData dereference
        // codeEditText and the buttons, so they rely on this having run first.
        setContentView(R.layout.verification_phone_number);
        // userId starts empty and is reset to empty on success, so change_pwd callers receive an
        // empty userId.
        userId = "";
        initViews();
        readIntentExtras();
        updateTexts();
    }

    @Override
    protected void initData() {
        codeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EventTracker.trackEvent(context, "00070102");
            }
        });
        actionBarLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        identifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                sendVerifyCode();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                verifySmsCode();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.btn_bankcard_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEventWithLabel(context, "0005", titleTextView.getText().toString());
                EventTracker.trackEvent(context, "00070104");
                DialogUtils.showCallDialog(VerificationPhoneNumberActivity.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Codes 1, 2 and 3 share one tracking page name. Any other value, including the -1 default
        // when the extra is absent, leaves tcPageName unchanged.
        int code = getIntent().getIntExtra("code", -1);
        if (code == 1 || code == 2 || code == 3) {
            tcPageName = "0410010101";
        }
    }

    @Override
    public void onBackPressed() {
        // Cancelling here stops countdown ticks from queuing text updates on a screen the user has
        // left.
        if (timer != null) {
            timer.cancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // This also covers leaving without the back key. Cancelling an already cancelled Timer has
        // no effect, so calling it in both places does no harm.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initViews() {
        // Presets a cancelled result with result=false. A caller that gets no later setResult, for
        // example after a back press, sees the verification as not passed.
        setResult(RESULT_CANCELED, new Intent().putExtra("result", false));
        phoneTextView = (TextView) findViewById(R.id.tv_phone);
        codeEditText = (EditText) findViewById(R.id.et_code);
        identifyButton = (Button) findViewById(R.id.btn_identify);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        descTextView = (TextView) findViewById(R.id.tv_desc);
    }

    private void readIntentExtras() {
        Intent passedIntent = getIntent();
        changePhone = passedIntent.getBooleanExtra("change_phone", false);
        changeEmail = passedIntent.getBooleanExtra("change_email", false);
        changeSrr = passedIntent.getBooleanExtra("change_srr", false);

        phoneNum = passedIntent.getStringExtra("phoneNum");
        email = passedIntent.getStringExtra("email");

        emailId = passedIntent.getStringExtra("emailId");
        phoneId = passedIntent.getStringExtra("phoneId");

        // Without a number there is nothing to send a code to. The alert closes the screen only on
        // confirm, so setup continues meanwhile and the phone field shows empty.
        if (TextUtils.isEmpty(phoneNum)) {
            DialogUtils.showAlertDialog(context, getString(R.string.please_add_phone_num), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    private void updateTexts() {
        // When changeTitle is set, the title, field label and confirm button use the
        // ver_bank_phone, phone_num and verify strings. Otherwise only the phone_verification
        // title is set.
        boolean change = getIntent().getBooleanExtra("changeTitle", false);
        if (change) {
            titleTextView.setText(R.string.ver_bank_phone);
            ((TextView) findViewById(R.id.tv_phone_title)).setText(getString(R.string.phone_num));
            ((Button) findViewById(R.id.btn_confirm)).setText(getString(R.string.verify));
        } else {
            titleTextView.setText(R.string.phone_verification);
        }
        phoneTextView.setText(phoneNum);
        String hint = getString(R.string.reminder);
        // The reminder resource is parsed as HTML, so its markup renders as styling instead of
        // showing as text.
        descTextView.setText(Html.fromHtml(hint));
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // The button is disabled at once so repeated taps cannot send more codes or start a second
        // timer during the countdown. The last countdown tick enables it again.
        identifyButton.setClickable(false);
        // The tracked event depends on whether the caller passed this class's own simple name as
        // from. A missing or different value records the second event.
        if (getIntent().hasExtra("from") && VerificationPhoneNumberActivity.class.getSimpleName().equals(getIntent().getStringExtra("from"))) {
            EventTracker.trackEvent(context, "00070105");
        } else {
            EventTracker.trackEvent(context, "00070101");
        }
        if (changeSrr) {
            EventTracker.trackEvent(context, "A0411010101");
        }
        // The SMS request runs off the UI thread. Its callbacks are empty, so the countdown below
        // starts straight away whatever the send result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> params = new HashMap<>();
                        params.put("phone", phoneNum);
                        params.put("lang", TravelUtils.LanguageUtil.getLanguage());
                        WlRequestHelper.request("ACVeriCode", "sendSMSVeriCode", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {

                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {

                            }
                        }, "zh_CN", params);
                    }
                }).start();
            }
        }).start();
        identifyButton.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.text_gray));
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown == 0) {
                            identifyButton.setClickable(true);
                            identifyButton.setText(R.string.get_checkcode);
                            countdown = 60;
                            identifyButton.setBackgroundDrawable(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.border_yzm_sx));
                            timer.cancel();
                        } else {
                            identifyButton.setText(String.format(getString(R.string.to_resend), countdown));
                            countdown--;
                        }
                    }
                });
            }
        };
        // The task runs with no initial delay and a one-second period. The first tick shows 60,
        // later ticks show 59 down to 1, and the 61st tick, about 60 seconds later, finds zero,
        // restores the button and cancels the timer.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 校验验证码
     */
    private void verifySmsCode() {
        final String verifyCode = codeEditText.getText().toString();

        // An empty code is rejected locally with a toast, so no loading indicator is shown and no
        // request is made.
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showToast(this, getString(R.string.msg_valid_checkcode_is_null));
            return;
        }
        if (changeSrr) {
            EventTracker.trackEvent(context, "A041101010102");
        }
        AddressFormatter.recordEvent(context, "000701B", getIntent().getIntExtra("code", -1), "手机验证");
        // Loading is shown before the request, and the handler hides it once the listener posts
        // either result.
        showLoading();
        EventTracker.trackEvent(context, "00070103");
        // verifyCode is final so the background runnable can capture it. responseListener posts
        // its outcome to the handler and does not touch views itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("phone", phoneNum);
                params.put("vericode", verifyCode);
                WlRequestHelper.request("ACMemberInfo", "veriSmsCode", responseListener, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * 服务器请求回调
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            Logger.debug(jsonObject == null ? "jsonObject = null" : NBSJSONObjectInstrumentation.toString(jsonObject));
            try {
                // Success needs both a 200 statusCode and a resp.code equal to
                // AppConstants.SUCCESS_CODE. A null body or any other status yields the
                // server-busy text.
                if (jsonObject != null && "200".equals(jsonObject.getString("statusCode"))) {
                    if (AppConstants.SUCCESS_CODE.equals(jsonObject.getJSONObject("resp").getString("code"))) {// 成功
                        userId = "";
                        handler.sendEmptyMessage(successCode);
                        return;
                    }
                    // A business rejection shows the server's msg, or the server-busy text when
                    // msg is empty.
                    String message = jsonObject.getJSONObject("resp").getString("msg");
                    if (TextUtils.isEmpty(message)) {
                        message = getString(R.string.tip_error_server_busy);
                    }
                    handler.obtainMessage(failCode, message).sendToTarget();
                } else {
                    handler.obtainMessage(failCode, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing statusCode, resp, code or msg key throws JSONException and is also
                // reported as server busy.
                handler.obtainMessage(failCode, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // No message text is attached, which makes the handler show the network-error toast.
            handler.sendEmptyMessage(failCode);
        }
    };

    /**
     * 验证成功
     */
    private void handleVerifySuccess() {
        // Hides the keyboard, then acts on the first true flag in this order. If no flag is set,
        // the screen stays open with its preset cancelled result.
        KeyboardUtils.hideKeyboard(this);
        Intent intent = new Intent();
        if (changePhone) {
            EventTracker.trackEventWithLabel(context, "000701A", "手机号修改--手机号验证成功");
            // With changeTitle, the new number passed as phonenew is forwarded as phone; otherwise
            // the verified number is forwarded.
            if (getIntent().getBooleanExtra("changeTitle", false)) {
                intent.putExtra("phone", getIntent().getStringExtra("phonenew"));
            } else {
                intent.putExtra("phone", phoneNum);
            }
            intent.putExtra("phoneId", phoneId);
            intent.putExtra("type", 0);
            intent.putExtra("phonenew", getIntent().getStringExtra("phonenew"));
            intent.putExtra("changeTitle", getIntent().getBooleanExtra("changeTitle", false));
            intent.setClass(this, ModifyPhoneActivty.class);
            // Unlike the other branches this one does not finish, so this screen stays on the back
            // stack under the phone editor.
            startActivity(intent);
        } else if (changeEmail) {
            EventTracker.trackEventWithLabel(context, "000701A", "邮箱修改--手机号验证成功");
            intent.putExtra("email", email);
            intent.putExtra("emailId", emailId);
            intent.setClass(this, ModifyEmailActivity.class);
            startActivity(intent);
            finish();
        } else if (changeSrr) {
            setResult(RESULT_OK, new Intent().putExtra("result", true));
            finish();
        } else if (getIntent().getBooleanExtra("change_pwd", false)) {
            // Password changes get back the memberId and ziYinNo the caller passed in, plus
            // userId, which the success path has just set to an empty string.
            setResult(RESULT_OK, new Intent().putExtra("result", true).putExtra("userId", userId).putExtra("memberId", getIntent().getStringExtra("memberId")).putExtra("ziYinNo", getIntent().getStringExtra("ziYinNo")));
            finish();
        } else if (getIntent().getBooleanExtra("add_card_info", false)) {
            setResult(RESULT_OK, new Intent().putExtra("result", true));
            finish();
        } else if (getIntent().getBooleanExtra("edit_card_info", false)) {
            setResult(RESULT_OK, new Intent().putExtra("result", true));
            finish();
        } else if (getIntent().getBooleanExtra("del_card_info", false)) {
            setResult(RESULT_OK, new Intent().putExtra("result", true));
            finish();
        }
    }

    @Override
    protected void initOther() {
        // Each true flag overwrites pageName, so when several are set the last one checked,
        // changeSrr, wins. These fields are set in readIntentExtras, so this must run after
        // initListener.
        if (changePhone) {
            pageName = "会员信息-修改手机号页面";
        }
        if (changeEmail) {
            pageName = "修改邮箱-验证手机号页面";
        }
        if (changeSrr) {
            pageName = "修改受让人-手机验证";

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the instrumentation covers the whole creation.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the instrumentation and then handled normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the superclass call in the instrumentation's begin and end
        // hooks and changes nothing else.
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
        // The stop is reported to the application state monitor before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }
}
