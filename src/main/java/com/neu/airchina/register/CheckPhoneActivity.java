/*
 * Runs the verification step of password recovery: the user asks for a code by SMS or email, types
 * it in, and the server's answer picks the next screen. Click listeners build the request
 * parameters and call WlRequestHelper on new background threads. The two WLResponseListener
 * callbacks turn each response into a message code for messageHandler, which hides the loading
 * view and then reacts on the main thread. userInfo sets the mode throughout: null means a typed
 * phone number, register type "0" means the stored phone, and any other type means the stored
 * email. initData uses the views that initListener looks up, so it must run after initListener.
 */
package com.neu.airchina.register;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.call.PhoneCallHelper;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class CheckPhoneActivity extends RegisterBaseActivity {

    /**
     * Shows a different prompt string depending on whether the stored account is phone- or
     * email-registered; initListener sets it.
     */
    TextView tipInfoView;

    /**
     * Editable only when no userInfo arrived; otherwise it is disabled and shows the masked phone
     * or email.
     */
    EditText phoneInput;

    Button sendCodeButton;

    /**
     * The UI-thread timer tick counts this down once per second and resets it to 60 when it
     * reaches zero, so the next countdown starts full.
     */
    int countdownSeconds = 60;// 发送验证码倒计时秒数

    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private Timer countdownTimer;

    EditText verifyCodeInput;

    Button nextButton;

    TextView connInfoView;

    ImageView callServiceIcon;

    /**
     * Read from the "user" extra and may be null; register type "0" selects phone and "1" selects
     * email in the send, verify and countdown logic.
     */
    UserInfo userInfo;
    String password;// 传递给重置密码页的密码
    /**
     * Inserted, wrapped in a font tag, into the contact hint built in initListener.
     */
    public final static String servicePhone = "95583";

    public final static String maskMark = "*";

    private static final int MSG_VERIFY_RESULT = 1;// 验证请求返回

    private static final int MSG_NETWORK_ERROR2 = 2;// 网络异常,验证请求超时或者其他错误

    private static final int MSG_START_COUNTDOWN = 3;// 开始发送验证码倒计时

    /**
     * The handler also receives the raw what values 102 and 103; 103 may carry a server message
     * string in obj.
     */
    private static final int MSG_REQUEST_FAILED = 4;// 请求错误

    /**
     * Cleared and refilled on each submit and read later by the request thread; nextButton stays
     * unclickable until a response arrives, so a second submit cannot rewrite it while that thread
     * still reads it.
     */
    Map<String, Object> requestParams = new HashMap<>();

    /**
     * Taken from the incoming "splash" extra and passed on to the login and check-password
     * screens.
     */
    private boolean splashShown = false;


    /**
     * Created as a field initializer on the main thread, so handleMessage runs there; every
     * message first hides the loading view shown by a submit.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case MSG_VERIFY_RESULT:
                    // For this code, obj is the "resp" object that verifyListener posts.
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    try {
                        // getInt throws if "code" is missing, which lands in the catch below.
                        int code = jsonObject.getInt("code");
                        switch (code) {
                            // Success moves to the reset screen with the user and password extras,
                            // but only when userInfo exists; with no userInfo the page just stays.
                            case 0:
                                if (userInfo != null) {
                                    Intent it = new Intent(context, PasswordResetActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("user", userInfo);
                                    it.putExtras(bundle);
                                    it.putExtra("password", password);
                                    startActivity(it);
                                    finish();
                                }
                                break;
                            // Both codes show the server message in a dialog, and its button opens
                            // login with CLEAR_TOP and finishes this page.
                            case 102:// 提示后跳转登录
                            case 105:
                                final String msg1 = jsonObject.getString("msg");
                                showCustomDialog(msg1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppConstants.loginFromPage = "忘记密码手机验证";
                                        // 弹出提示，点击跳转登录页面
                                        Intent it = new Intent(context, LoginActivity.class);
                                        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        it.putExtra("splash", splashShown);
                                        startActivity(it);
                                        finish();
                                    }
                                });
                                break;
                            case 103:
                                // getString makes ziYinNo required, while memberId falls back to
                                // an empty string when absent.
                                String ziYinNo = jsonObject.getString("ziYinNo");
                                String memberId = jsonObject.has("memberId") ? jsonObject.getString("memberId") : "";
                                Intent it = new Intent(context, CheckPasswordResetActivity.class);
                                it.putExtra("zhiyinNo", ziYinNo);
                                it.putExtra("memberId", memberId);
                                it.putExtra("splash", splashShown);
                                it.putExtra("isFromCheckPhone", true);
                                startActivity(it);
                                finish();
                                break;
                            // Codes 104 and 4030002 end with only the loading view hidden.
                            case 104:
                                break;
                            case 106:// 跳转到旧app修改密码流程
                                Intent intent = new Intent(context, PasswordResetOldAppActivity.class);
                                intent.putExtra("userId", jsonObject.getString("userId"));
                                startActivity(intent);
                                finish();
                                break;
                            // These codes and the default branch all toast the server "msg"; a
                            // missing "msg" throws and falls to the catch.
                            case 101:
                            case 4030001:
                                String message = jsonObject.getString("msg");
                                ToastUtil.show(context, message);
                                break;
                            case 4030002:
                                break;
                            case 4030003:
                                String description4030003 = jsonObject.getString("msg");
                                ToastUtil.show(context, description4030003);
                                break;
                            default:
                                String description = jsonObject.getString("msg");
                                ToastUtil.show(context, description);
                                break;
                        }
                    } catch (Exception e) {
                        ToastUtil.show(context, "验证码发送失败");
                    }
                    break;
                case MSG_NETWORK_ERROR2:
                    ToastUtil.show(context, getString(R.string.tip_error_network));
                    break;
                case MSG_START_COUNTDOWN:
                    startCountdown();
                    break;
                case MSG_REQUEST_FAILED:
                    ToastUtil.show(context, getString(R.string.tip_error_network));
                    break;
                // Raw what 102 is treated like a network error.
                case 102:
                    ToastUtil.show(context, getString(R.string.tip_error_network));
                    break;
                case 103:// 验证码接口失败时，显示后台返回错误提示
                    // Example: obtainMessage(103, "x") shows "x", while sendEmptyMessage(103)
                    // leaves obj null, so the busy text is shown.
                    String serverDescription = "";
                    if (msg.obj != null) {
                        serverDescription = (String) msg.obj;
                    }
                    String messageStr = TextUtils.isEmpty(serverDescription) ? getString(R.string.tip_error_server_busy) : serverDescription;
                    ToastUtil.show(context, messageStr);
                    break;
            }

        }
    };

    /**
     * Handles the send-code reply: it first makes the button clickable again, then starts the
     * countdown only for statusCode "200" with resp.code "0".
     */
    private WLResponseListener sendCodeListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse failResponse) {
            Logger.log("请求失败:" + failResponse.getErrorCode() + "---" + failResponse.getErrorMsg());
            sendCodeButton.setClickable(true);
            messageHandler.sendEmptyMessage(MSG_REQUEST_FAILED);
        }

        @Override
        public void onSuccess(WLResponse response) {
            sendCodeButton.setClickable(true);
            JSONObject responseJSON = response.getResponseJSON();
            try {
                if ("200".equals(responseJSON.getString("statusCode"))) {
                    JSONObject resp = responseJSON.optJSONObject("resp");
                    if ("0".equals(resp.optString("code"))) {
                        messageHandler.sendEmptyMessage(MSG_START_COUNTDOWN);
                    } else {
                        // A refusal from the server forwards its own "msg" to be toasted.
                        messageHandler.obtainMessage(103, resp.optString("msg")).sendToTarget();
                    }
                } else {
                    messageHandler.sendEmptyMessage(103);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException is reported like a server failure, with the generic busy text.
                messageHandler.sendEmptyMessage(103);
            }

        }
    };

    /**
     * Handles the verify reply; resp is posted for routing only when isSuccessful is true and
     * statusCode is 200.
     */
    private WLResponseListener verifyListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse failResponse) {
            nextButton.setClickable(true);
            Message msg = new Message();
            msg.what = MSG_NETWORK_ERROR2;
            // The error text is attached, but the MSG_NETWORK_ERROR2 branch shows a fixed string.
            msg.obj = failResponse.getErrorMsg();
            messageHandler.sendMessage(msg);
        }

        @Override
        public void onSuccess(WLResponse response) {
            nextButton.setClickable(true);
            try {
                JSONObject responseJSON = response.getResponseJSON();
                boolean isSuccessful = responseJSON.getBoolean("isSuccessful");
                int statusCode = responseJSON.getInt("statusCode");
                if (isSuccessful && statusCode == 200) {
                    JSONObject resp = responseJSON.getJSONObject("resp");
                    Message msg = new Message();
                    msg.what = MSG_VERIFY_RESULT;
                    msg.obj = resp;
                    messageHandler.sendMessage(msg);
                } else {// 服务器返回失败
                    nextButton.setClickable(true);
                    messageHandler.sendEmptyMessage(103);
                }
            } catch (JSONException e) {// 出现异常
                messageHandler.sendEmptyMessage(103);
            }
        }
    };

    @Override
    protected void initListener() {
        TCAgent.onEvent(context, "202002");
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        password = getIntent().getStringExtra("password");
        tipInfoView = (TextView) findViewById(R.id.tv_input_phone_info);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        sendCodeButton = (Button) findViewById(R.id.btn_identify);
        verifyCodeInput = (EditText) findViewById(R.id.et_verify_code);
        nextButton = (Button) findViewById(R.id.btn_next);
        connInfoView = (TextView) findViewById(R.id.tv_conn_info);

        // 判断是否有启动页
        Intent splashIntent = getIntent();
        // splashShown keeps its false default when the extra is absent.
        if (splashIntent.hasExtra("splash")) {
            splashShown = splashIntent.getBooleanExtra("splash", false);
        }

        String connInfoText = "";
        if (userInfo != null) {

            if ("0".equals(userInfo.getRegisterType())) {
                tipInfoView.setText(R.string.tv_password_reset_info1);
                // The stored phone is masked between positions 3 and 7 by AddressFormatter.mask.
                String maskedPhone = AddressFormatter.mask(userInfo.getPhone(), 3, 7);
                phoneInput.setText(maskedPhone);
            } else {
                tipInfoView.setText(R.string.tv_password_reset_info2);
                int index = userInfo.getEmail().indexOf("@");
                String maskedEmail = AddressFormatter.mask(userInfo.getEmail(), 1, index - 1);
                // Replaces the field's input filters with a cap of Integer.MAX_VALUE, so no
                // earlier length limit cuts off the masked email.
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                phoneInput.setText(maskedEmail);
                titleView.setText(R.string.title_tel_verify_);
            }

            // Disabled because send and verify read the identifier from userInfo, not from this
            // masked text.
            phoneInput.setEnabled(false);

            // The three arguments are a star marker, the service number and a star marker, each
            // wrapped in font tags; Html.fromHtml below renders them.
            connInfoText = String.format(
                    getString(R.string.tv_call_phone_forgot_info1), "<font color='#900c0c'>*</font>",
                    "<font color='#244db5'>" + servicePhone + "</font>", "<font color='#900c0c'>*</font>");
        } else {
            connInfoText = String.format(
                    getString(R.string.tv_call_phone_forgot_info), "<font color='#900c0c'>*</font>",
                    "<font color='#244db5'>" + servicePhone + "</font>", "<font color='#900c0c'>*</font>");
        }

        connInfoView.setText(Html.fromHtml(connInfoText));
        callServiceIcon = (ImageView) findViewById(R.id.iv_call_phone);

    }

    @Override
    protected void initData() {
        sendCodeButton.setOnClickListener(new SendCodeClickListener());
        nextButton.setOnClickListener(new VerifySubmitClickListener());
        callServiceIcon.setOnClickListener(new CallServiceClickListener());

        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TCAgent.onEvent(context, "202003");
                }
            }
        });
        verifyCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TCAgent.onEvent(context, "202005");
                    TCAgent.onEvent(context, "00070102");
                }
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_tel_verify);
    }

    /**
     * Email accounts get no timer: the button turns grey, reads the "sent" text and stays
     * unclickable. Phone accounts get a repeating countdown.
     */
    private void startCountdown() {
        if (userInfo != null && "1".equals(userInfo.getRegisterType())) {
            sendCodeButton.setBackgroundResource(R.drawable.border_yzm_sx_gray);
            sendCodeButton.setText(getString(R.string.Sent));
            sendCodeButton.setClickable(false);
        } else {
            sendCodeButton.setClickable(false);
            // Held in a final local so the task can cancel its own timer, and in countdownTimer so
            // onDestroy can cancel it.
            final Timer timer = new Timer();
            countdownTimer = timer;
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread, so view updates are posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Example: the first tick shows 60 and leaves 59; after 60 ticks the
                            // count is 0, so the next tick, about 60 seconds after start, restores
                            // the button and stops the timer.
                            if (countdownSeconds > 0) {
                                sendCodeButton.setText(
                                        String.format(getString(R.string.to_resend), countdownSeconds));
                                countdownSeconds--;
                            } else {
                                countdownSeconds = 60;
                                sendCodeButton.setText(R.string.get_checkcode);
                                sendCodeButton.setClickable(true);
                                timer.cancel();
                            }
                        }
                    });
                }
            };
            // No initial delay, then one tick every 1000 ms.
            timer.schedule(task, 0, 1000);
        }
    }

    @NBSInstrumented
    class SendCodeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            String phone = "";
            if (userInfo != null && "0".equals(userInfo.getRegisterType())) {
                phone = userInfo.getPhone();
            } else if (userInfo != null && "1".equals(userInfo.getRegisterType())) {
                phone = userInfo.getEmail();
            } else {
                phone = phoneInput.getText().toString();
            }

            if (userInfo == null && !ValidateUtil.isPhoneNumber(phone)) {
                ToastUtil.show(context, getString(R.string.phone_error));
                // Every early return closes the instrumentation click scope opened above, as the
                // normal path does at the end.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            TCAgent.onEvent(context, "202004");
            TCAgent.onEvent(context, "00070101");

            // Stays unclickable until sendCodeListener gets a reply and turns it back on.
            sendCodeButton.setClickable(false);
            final String phoneCopy = phone;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> params = new HashMap<String, Object>();

                    String serviceName = "";
                    String methodName = "";
                    // Email accounts use the email-code service; all other cases, including no
                    // userInfo, use the SMS service.
                    if (userInfo != null && "1".equals(userInfo.getRegisterType())) {
                        serviceName = "ACReset";
                        methodName = "sendEmailCode";
                        params.put("email", userInfo.getEmail());
                    } else {
                        serviceName = "ACVeriCode";
                        methodName = "sendSMSVeriCode";
                        params.put("phone", phoneCopy);
                    }
                    WlRequestHelper.request(serviceName, methodName, sendCodeListener, LanguageUtil.getLocale(), params);

                }
            }).start();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    class VerifySubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            String phone = phoneInput.getText().toString();
            // A stored identifier overrides whatever the disabled field shows.
            if (userInfo != null) {
                if ("0".equals(userInfo.getRegisterType())) {
                    phone = userInfo.getPhone();
                } else {
                    phone = userInfo.getEmail();
                }
            }

            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.sjyz_sjh)));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (!ValidateUtil.isPhoneNumber(phone)) {
                if (userInfo == null || "0".equals(userInfo.getRegisterType())) {
                    ToastUtil.show(context, getString(R.string.phone_error));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }

            final String verifyCode = verifyCodeInput.getText().toString();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.yzm)));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Codes shorter than four characters are rejected before any request.
            if (verifyCode.length() < 4) {
                ToastUtil.show(context, getString(R.string.verifycode_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            String serviceName = "";
            String methodName = "";
            requestParams.clear();
            // Email accounts check the email code, phone accounts check the SMS code, and without
            // userInfo the reset-by-phone check runs.
            if (userInfo != null && "1".equals(userInfo.getRegisterType())) {
                serviceName = "ACReset";
                methodName = "veriEmail";
                requestParams.put("email", phone);
                requestParams.put("verifyCode", verifyCode);
            } else if (userInfo != null) {// 非邮箱注册则校验短信验证码
                serviceName = "ACMemberInfo";
                methodName = "veriSmsCode";
                requestParams.put("phone", phone);
                requestParams.put("vericode", verifyCode);
            } else {
                serviceName = "ACReset";
                methodName = "resetByPhoneCheck";
                requestParams.put("phone", phone);
                requestParams.put("vericode", verifyCode);
            }


            // The handler hides this on whatever message the response produces.
            showLoading();// 显示loading
            nextButton.setClickable(false);
            TCAgent.onEvent(context, "202006");
            TCAgent.onEvent(context, "00070103");

            final String action = serviceName;
            final String method = methodName;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WlRequestHelper.request(action, method, verifyListener, LanguageUtil.getLocale(), requestParams);
                }
            }).start();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    class CallServiceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            TCAgent.onEvent(context, "00070104");
            TCAgent.onEvent(
                    context, "0005", titleView.getText().toString());//页面和按钮统计id
            PhoneCallHelper.call(CheckPhoneActivity.this);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @Override
    protected void onDestroy() {
        KeyboardUtils.hideKeyboard(this);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    // 运行时权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When request code 1 comes back fully granted, the call is tried again; any denial goes
        // to PermissionUtil.
        if (PermissionUtil.isAllGranted(grantResults)) {
            if (requestCode == 1) {
                PhoneCallHelper.call(this);
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    @Override
    protected void initOther() {
        // Page label kept in the base class field pageName.
        pageName = "忘记密码-手机验证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_forgotpassword_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public NBSTraceUnit _nbs_trace;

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
