/*
 * Runs the member login screen. The user enters either an account and password or a phone number
 * and SMS code, and the request goes to the ACLogin adapter on a background thread. Network
 * callbacks never touch views: they post numbered messages to messageHandler, which runs on the
 * main thread and uses the message number, then the reply's code, to finish the login, show a
 * captcha, or open a registration, password-change, identity-check or mail-resend path. An abroad
 * mode forces password login and is undone by back or the action-bar back button. initData
 * attaches listeners to views that initListener assigns, so initListener must run first.
 */
package com.neu.airchina.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.information.MemberGuideActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.CryptoHelper;
import com.neu.airchina.common.ConfigService;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.helper.ActivityHelper;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.membercenter.cardcheck.ChoseModifyPhoneWaysActivity;
import com.neu.airchina.membercenter.cardcheck.TakePhotoCheckActivity;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.model.FinishMode;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.UnLoginOrderActivity;
import com.neu.airchina.serviceorder.UnLoginServiceOrderActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class LoginActivity extends RegisterBaseActivity implements View.OnClickListener {

    /**
     * These message numbers report the result of checkOnlineService. They only need to differ from
     * the other what values this handler switches on: 101 to 104, 200 and 300.
     */
    private static final int unsupportWhat = 34224;
    private static final int onlineServiceWhat = 34225;
    /**
     * The login type sent to the server: 1 member number, 2 email, 3 phone, 4 any other account
     * text, 5 SMS code. submitLogin recomputes it on every attempt, before any of its input checks
     * can return.
     */
    private int loginType = 1;
    /**
     * Read from the "splash" extra in initListener. It is forwarded as "splash" to the success,
     * Zhiyin and foreign-success screens, and onLoginSuccess also uses it to decide whether to
     * open HomeActivity and post FinishMode.
     */
    private boolean fromSplash = false;
    /**
     * True while the abroad layout is shown. In this mode the SMS option is hidden, submitLogin
     * sends registerType "1", and forgotten-password clicks open AbroadForgetPasswordActivity.
     */
    private boolean isAbroad = false;
    private TextView abroadToggle;
    private EditText accountInput;
    private EditText passwordInput;
    private TextView forgotPasswordView;
    private Button loginButton;
    private LinearLayout captchaLayout;
    private LinearLayout captchaImageLayout;
    private EditText captchaInput;
    private ProgressBar progressBar3;
    /**
     * The key returned with the most recent captcha image. The image load in message 104 and the
     * verifiKey sent by submitLogin both use this field, so each reload keeps the shown image and
     * the submitted key paired.
     */
    private String captchaKey;
    private RadioGroup loginTypeGroup;
    private EditText phoneInput;
    private EditText smsInput;
    private Button smsButton;
    /**
     * Seconds left before the SMS button works again. The countdown task in startCountdown shows
     * it, decrements it, and resets it to 60 when it reaches 0.
     */
    private int countdownSeconds = 60;
    private Timer countdownTimer;
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message clears the loading indicator first, so each branch below can assume
            // the spinner shown by submitLogin or the resend button is gone.
            hideLoading();
            switch (msg.what) {
                // successWhat and failureWhat are declared further down. As final fields with
                // constant initializers they are compile-time constants, so they are legal case
                // labels; they carry the outcome of resendEmail.
                case successWhat:
                    hideLoading();
                    openForeignSuccess();
                    break;
                case failureWhat:
                    hideLoading();
                    ToastUtil.show(context, msg.obj.toString());
                    break;
                // Message 101 carries the "resp" object of a login call that passed the status
                // checks, and its inner code selects the branch. The inner codes 102 and 103 are
                // server reply codes, unrelated to the outer messages 102 and 103.
                case 101:
                    JSONObject object = (JSONObject) msg.obj;
                    try {
                        switch (object.getInt("code")) {
                            // 登录成功
                            case 0:
                                onLoginSuccess(object);
                                break;
                            // 登录后失败，需进行知音号登录
                            case 102:
                                openZhiyinLogin(object);
                                break;
                            // 登录后失败，需补全注册信息
                            case 103:
                                openRegister(object);
                                break;
                            // 登录后失败，需修改密码
                            case 105:
                                openChangePassword(object);
                                break;
                            // 登录后失败，需补全证件号(拍照。。。补全)
                            case 106:
                                openTakePhotoCheck(object);
                                break;
                            // Both codes are treated as a wrong password. The captcha appears only
                            // when the reply's verificationCode is "1"; for example,
                            // verificationCode "0" shows just the toast.
                            case 11111111:
                            case 4010001:
                                String msg1 = object.getString("msg");
                                logLoginFailure("密码错误", "04010001");
                                ToastUtil.show(context, msg1);
                                if ("1".equals(object.getString("verificationCode"))) {
                                    showCaptcha();
                                }
                                EventTracker.onEvent(context, "201005", msg1);
                                break;
                            case 4010002:
                                String msg2 = object.getString("msg");
                                logLoginFailure(msg2, "04010002");
                                ToastUtil.show(context, msg2);
                                if ("1".equals(object.getString("verificationCode"))) {
                                    showCaptcha();
                                }
                                EventTracker.onEvent(context, "201005", msg2);
                                break;
                            // A multi-card account is not reported by toast. Instead it opens
                            // ConnServiceActivity with type 1.
                            case 4010003:
                                logLoginFailure("多卡用户错误", "04010003");
                                Intent intent = new Intent(context, ConnServiceActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                break;
                            // Unlike 4010001 and 4010002, this code shows and reloads the captcha
                            // without checking verificationCode.
                            case 4010120:
                                String msg3 = object.getString("msg");
                                logLoginFailure(msg3, "04010120");
                                ToastUtil.show(context, msg3);
                                showCaptcha();
                                EventTracker.onEvent(context, "201005", msg3);
                                break;
                            // For 4011001 nothing is shown; the only visible effect is the loading
                            // indicator hidden above.
                            case 4011001:
                                break;
                            // 发送邮件
                            case 110:
                                // 告诉用户登录后发送邮件
                                // 获取邮箱地址 用户ID
                                email = object.getString("email");
                                // email and userId are kept in fields because resendEmail sends
                                // them later, when the user taps resend in the dialog, and
                                // openForeignSuccess passes email on as "mail".
                                userId = object.getString("userId");
                                showEmailDialog();
                                break;
                            // Any code not listed above shows the server's msg text and records it
                            // under the same failure event as the password errors.
                            default:
                                String errorMsg = object.getString("msg");
                                ToastUtil.show(context, errorMsg);
                                EventTracker.onEvent(context, "201005", errorMsg);
                                break;
                        }
                    } catch (JSONException e) {
                        // Reached when the reply lacks code or a field read with getString in the
                        // chosen branch.
                        ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                // Posted by every listener's onFailure in this class. The captcha spinner is
                // hidden here as well, because a captcha load may be what failed.
                case 102:
                    if (progressBar3.getVisibility() == View.VISIBLE) {
                        progressBar3.setVisibility(View.GONE);
                    }
                    ToastUtil.show(context, getString(R.string.tip_error_network));
                    break;
                // The server answered but the reply was unusable: a bad status, a non-success
                // code, or JSON that failed to parse.
                case 103:
                    if (progressBar3.getVisibility() == View.VISIBLE) {
                        progressBar3.setVisibility(View.GONE);
                    }
                    ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    break;
                // captchaListener posts this message only after caching a new key. The image for
                // that key is loaded into the captcha view and the spinner is removed.
                case 104:
                    ImageView yanZhengMa = (ImageView) findViewById(R.id.iv_yanzhengma);
                    ImageLoader.getInstance().displayImage("https://m.airline.example:9061/up/check/image?key=" + captchaKey, yanZhengMa);
                    progressBar3.setVisibility(View.GONE);
                    break;

                case unsupportWhat:
                    DialogUtils.showDialog(context, getString(R.string.unlogin_not_support));
                    break;
                // The config check reported the service as available. CURRENT_PAGE_NAME is set
                // before OnlineServiceActivity starts.
                case onlineServiceWhat:
                    EventTracker.onEvent(context, "051607");
                    AppConstants.CURRENT_PAGE_NAME = "我-在线客服";
                    EventTracker.onEvent(context, "010203","登录");
                    startActivity(new Intent(context, OnlineServiceActivity.class));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles the reply to the request started in loadCaptcha. It runs off the main thread, so it
     * only stores the key and posts a message. Example: statusCode 200 with code equal to
     * SUCCESS_CODE stores key and posts 104; statusCode 500, or 200 with another code, posts 103.
     */
    private WLResponseListener captchaListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject object = wlResponse.getResponseJSON();
            try {
                int statusCode = object.getInt("statusCode");
                if (statusCode == 200) {
                    JSONObject resp = object.getJSONObject("resp");
                    String code = resp.optString("code");
                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                        captchaKey = resp.optString("key");//缓存验证码key
                        messageHandler.sendEmptyMessage(104);
                    } else {
                        messageHandler.sendEmptyMessage(103);
                    }
                } else {
                    messageHandler.sendEmptyMessage(103);
                }
            } catch (Exception e) {
                messageHandler.sendEmptyMessage(103);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.sendEmptyMessage(102);
        }
    };
    private String email;
    private String userId;
    private final int successWhat = 200;
    private final int failureWhat = 300;
    /**
     * Handles the reply to resendEmail. A success code posts successWhat, which opens the foreign
     * success screen. Any other code posts failureWhat with the server's msg as obj, and the
     * handler shows it as a toast.
     */
    private WLResponseListener resendMailListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject object = wlResponse.getResponseJSON();
            try {
                JSONObject result = object.getJSONObject("resp");
                if (result.getString("code").equals(AppConstants.SUCCESS_CODE)) {
                    messageHandler.sendEmptyMessage(successWhat);
                } else {
                    Message msg = Message.obtain();
                    msg.what = failureWhat;
                    msg.obj = result.getString("msg");
                    messageHandler.sendMessage(msg);
                }
            } catch (JSONException e) {
                messageHandler.sendEmptyMessage(103);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.sendEmptyMessage(102);
        }
    };

    /**
     * 登录失败日志
     *
     * @param msg  提示信息
     * @param code 错误码
     */
    private void logLoginFailure(String msg, String code) {
        StringBuilder builder = new StringBuilder();
        builder.append("l.event=登录失败;")
                .append(msg)
                .append("&event.value=")
                .append(code);
    }

    /**
     * Binds views, restores the last login name and sets up the privacy notice. initData
     * dereferences loginTypeGroup, smsButton, passwordInput and other views assigned here, so it
     * fails if called before this method.
     */
    @Override
    protected void initListener() {
        // The online-service icon sits in the action bar's right slot. Its clicks reach onClick as
        // layout_actionbar_right, which starts checkOnlineService.
        View view = actionBar.getCustomView();
        View viewOnlineService = view.findViewById(R.id.layout_actionbar_right);
        ImageView ivOnlineService = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        ivOnlineService.setImageResource(R.drawable.icon_white_kf);
        viewOnlineService.setVisibility(View.VISIBLE);
        viewOnlineService.setOnClickListener(this);

        EventTracker.onEvent(context, "201001", AppConstants.CURRENT_PAGE_NAME);
        dismissProgress();
        abroadToggle = (TextView) findViewById(R.id.tv_abroad);
        accountInput = (EditText) findViewById(R.id.et_account);
        passwordInput = (EditText) findViewById(R.id.et_password);
        // Pre-fills the account field with the name that onLoginSuccess saved; on the first launch
        // it is empty.
        String account = PreferenceUtils.getString(this, "lastLoginName", "");
        accountInput.setText(account);
        forgotPasswordView = (TextView) findViewById(R.id.tv_forgot_password);
        loginButton = (Button) findViewById(R.id.bt_login);
        loginButton.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        captchaLayout = (LinearLayout) findViewById(R.id.ll_yanzhengma);
        captchaImageLayout = (LinearLayout) findViewById(R.id.ll_img_yanzhengma);
        captchaInput = (EditText) findViewById(R.id.et_yanzhengma);
        findViewById(R.id.iv_yanzhengma).setOnClickListener(this);
        progressBar3 = (ProgressBar) findViewById(R.id.progress_load);
        Intent intent = getIntent();
        if (intent.hasExtra("splash")) {
            fromSplash = intent.getBooleanExtra("splash", false);
        }
        // The "hideOnBack" extra hides the back button. The same value makes onBackPressed ignore
        // back and makes onLoginSuccess continue to HomeActivity, so the user cannot back out of
        // this screen.
        if ("hideOnBack".equals(intent.getStringExtra("hideOnBack"))) {
            backButtonLayout.setVisibility(View.GONE);
        } else {
            backButtonLayout.setOnClickListener(this);
        }

        loginTypeGroup = (RadioGroup) findViewById(R.id.rg_way);

        phoneInput = (EditText) findViewById(R.id.et_phone_num);
        smsInput = (EditText) findViewById(R.id.et_sms);
        smsButton = (Button) findViewById(R.id.btn_sms_login);
        ActivityHelper.init(this);
        // Formats the privacy notice with two links. The second gets the current language code
        // with underscores removed and lowercased; a code such as zh_CN becomes zhcn.
        String content = String.format(getString(R.string.login_pri),
                "http://local_url_for_app",
                "https://m.airline.example/ac/c/invoke/privacy@pg"
                        + TravelUtils.LanguageUtil.getLanguage().replace("_","").toLowerCase());
        // The listener ignores the clicked link text and always opens MemberGuideActivity.
        AlertDialogManager.getInstance().setPrivacyListener(new AlertDialogManager.PrivacyListener() {
            @Override
            public void onLinkClick(String s) {
                startActivity(new Intent(context, MemberGuideActivity.class));
            }
        });
        AlertDialogManager.getInstance().setLinkText(this,
                (TextView) findViewById(R.id.tv_instruction),
                content
                , true, true);
    }

    @Override
    protected void onDestroy() {
        if (null != passwordInput && null != accountInput) {
            accountInput.setOnTouchListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Switches between the SMS panel and the account/password panel. The forgotten-password
        // link only applies to password login, so it is hidden while SMS is selected.
        loginTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_sms_login == checkedId) {
                    findViewById(R.id.ll_login_type_sms).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_login_type_user_info).setVisibility(View.GONE);
                    forgotPasswordView.setVisibility(View.GONE);
                } else if (R.id.rb_userinfo_login == checkedId) {
                    findViewById(R.id.ll_login_type_sms).setVisibility(View.GONE);
                    findViewById(R.id.ll_login_type_user_info).setVisibility(View.VISIBLE);
                    forgotPasswordView.setVisibility(View.VISIBLE);
                }
            }
        });
        //获取验证码按钮
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // An invalid phone number stops here with a dialog, so no request is sent and no
                // countdown starts.
                if (!ValidateUtil.isPhoneNumber(phoneInput.getText().toString())) {
                    DialogUtils.showDialog(context, getString(R.string.tip_error_phone));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, Object> params = new HashMap<>();
                                params.put("phone", phoneInput.getText().toString());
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
                // The countdown starts as soon as the request thread is launched, without waiting
                // for the send result.
                startCountdown();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Both touch listeners only record analytics on ACTION_DOWN. They return false so the
        // EditText still handles the touch and gains focus and the keyboard.
        passwordInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    EventTracker.onEvent(context, "201003");
                    EventTracker.onEvent(context, "000602");
                }
                return false;
            }
        });

        accountInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    EventTracker.onEvent(context, "201002");
                    EventTracker.onEvent(context, "000601");
                }

                return false;
            }
        });

        // 忘记密码
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.onEvent(context, "000606");
                // In domestic mode the phone-based reset screen opens for result with request code
                // 4, the same code openChangePassword uses, so onActivityResult handles both.
                // Abroad mode opens the abroad reset screen with no result.
                if (!isAbroad) {
                    EventTracker.onEvent(context, "202001", AppConstants.CURRENT_PAGE_NAME);
                    Intent intent = new Intent(LoginActivity.this, ChoseModifyPhoneWaysActivity.class);
                    intent.putExtra("change_pwd", true);
                    intent.putExtra("code", 4);
                    intent.putExtra("from", getClass().getSimpleName());
                    startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(LoginActivity.this, AbroadForgetPasswordActivity.class);
                    startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 境外
        abroadToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Handles only the domestic-to-abroad switch. Switching back happens in
                // onBackPressed or in the action-bar back branch of onClick.
                if (!isAbroad) {
                    EventTracker.onEvent(context, "000607");
                    isAbroad = !isAbroad;
                    abroadToggle.setVisibility(View.INVISIBLE);
                    // Abroad mode forces the password panel whatever the radio selection is, and
                    // hides the radio group. The selection itself is kept, so returning to
                    // domestic mode can restore the matching panel.
                    findViewById(R.id.ll_login_type_sms).setVisibility(View.GONE);
                    findViewById(R.id.ll_login_type_user_info).setVisibility(View.VISIBLE);
                    forgotPasswordView.setVisibility(View.VISIBLE);
                    accountInput.setHint(R.string.et_account_hint2);
                    titleView.setText(getString(R.string.LoginOutPageTitle));
                    accountInput.requestLayout();
                    // Moves page tracking from 0901A to 0901B. The action-bar back branch in
                    // onClick reverses this.
                    TCAgent.onPageEnd(context, "0901A");
                    tcPageName = "0901B";
                    loginTypeGroup.setVisibility(View.GONE);
                    TCAgent.onPageStart(context, tcPageName);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The un-logged order link is visible only when the caller asks for it, but its listener
        // is attached either way.
        if (getIntent().getBooleanExtra("showUnLoginOrder", false)) {
            findViewById(R.id.un_login_order).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.un_login_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // orderType "ticket" opens un-logged ticket orders and "serviceOrder" opens
                // un-logged service orders. Any other value opens nothing, but this screen still
                // finishes.
                String orderType = getIntent().getStringExtra("orderType");
                if ("ticket".equals(orderType)) {
                    startActivity(new Intent(context, UnLoginOrderActivity.class));
                } else if ("serviceOrder".equals(orderType)) {
                    startActivity(new Intent(context, UnLoginServiceOrderActivity.class));
                }
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With "hideOnBack" the back key is swallowed, so the screen stays.
        if ("hideOnBack".equals(getIntent().getStringExtra("hideOnBack"))) {
            return;
        }
        // In abroad mode, back returns to the domestic layout instead of leaving. The panel shown
        // follows the radio selection kept from before.
        if (isAbroad) {
            isAbroad = !isAbroad;
            abroadToggle.setVisibility(View.VISIBLE);
            accountInput.setHint(R.string.et_account_hint);
            titleView.setText(getString(R.string.title_login));
            accountInput.requestLayout();
            int id = loginTypeGroup.getCheckedRadioButtonId();
            loginTypeGroup.setVisibility(View.VISIBLE);
            if (R.id.rb_sms_login == id) {
                findViewById(R.id.ll_login_type_sms).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_login_type_user_info).setVisibility(View.GONE);
                forgotPasswordView.setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_login_type_sms).setVisibility(View.GONE);
                findViewById(R.id.ll_login_type_user_info).setVisibility(View.VISIBLE);
                forgotPasswordView.setVisibility(View.VISIBLE);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 发送短信验证码倒计时
     */
    private void startCountdown() {
        // The button is made unclickable and greyed out before the first tick. With a delay of 0
        // and a period of 1000 ms, the first tick shows 60 and leaves 59; the tick at 59 s shows 1
        // and leaves 0; the tick at 60 s restores the text and background, resets the counter to
        // 60 and cancels the timer.
        smsButton.setClickable(false);
        smsButton.setBackgroundColor(ContextCompat.getColor(context, R.color.text_gray));
        countdownTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on the timer's own thread, so each tick is posted to the UI
                // thread before it touches the button or the counter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdownSeconds == 0) {
                            smsButton.setClickable(true);
                            smsButton.setText(R.string.get_checkcode);
                            countdownSeconds = 60;
                            smsButton.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.border_yzm_sx));
                            countdownTimer.cancel();
                        } else {
                            smsButton.setText(String.format(getString(R.string.to_resend), countdownSeconds));
                            countdownSeconds--;
                        }
                    }
                });
            }
        };
        countdownTimer.schedule(task, 0, 1000);
    }


    private void showCaptcha() {
        // Reveals both captcha rows and fetches an image. Once the image row is visible,
        // submitLogin insists on captcha text and sends verifiCode and verifiKey. Nothing in this
        // class hides the rows again.
        captchaLayout.setVisibility(View.VISIBLE);
        captchaImageLayout.setVisibility(View.VISIBLE);
        loadCaptcha();
    }


    /**
     * 加载验证码图片
     */
    private void loadCaptcha() {
        // The spinner stays until the handler receives 104, 103 or 102.
        progressBar3.setVisibility(View.VISIBLE);

        // The captcha request carries no parameters, so this map stays empty.
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACCheckCode", "code", captchaListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Filled by onLoginSuccess from the saved login, or by openZhiyinLogin with a partial user.
     */
    private UserInfo userInfo;
    /**
     * Holds the password or SMS code of the latest attempt that passed the field checks.
     * onLoginSuccess stores it encrypted, and openChangePassword forwards it as "password".
     */
    private String pendingPassword;

    private void onLoginSuccess(JSONObject object) {
        // Persists the logged-in user from the reply, together with the pending password encrypted
        // by CryptoHelper.
        userInfo = UserManager.saveLoginUser(context, object, CryptoHelper.encrypt(pendingPassword));
        TalkingDataAppCpa.onLogin(userInfo.getUserId());
        EventTracker.onEvent(context, "201006");
        setResult(RESULT_OK, new Intent());
        String loginName = accountInput.getText().toString().trim();
        NBSAppAgent.setUserIdentifier(userInfo.getUserId());
        // Saves the trimmed login name, which initListener pre-fills next time.
        PreferenceUtils.putString(this, "lastLoginName", loginName);
        // With "hideOnBack", login goes straight to HomeActivity. CLEAR_TOP with SINGLE_TOP reuses
        // an existing HomeActivity and removes the activities above it.
        if ("hideOnBack".equals(getIntent().getStringExtra("hideOnBack"))) {
            Intent intent = new Intent();
            intent.setClass(this.context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            // When renovateFlag is "1", no success screen opens. If login started from the splash,
            // HomeActivity opens with "notice" and a FinishMode is posted on the default EventBus.
            // In every case the register finish action is broadcast to its receivers.
            if (userInfo.getRenovateFlag().equals("1")) {
                if (fromSplash) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("notice", true);
                    startActivity(intent);
                    FinishMode finishMode = new FinishMode();
                    finishMode.isFinish = true;
                    org.greenrobot.eventbus.EventBus.getDefault().post(finishMode);
                }
                Intent intent = new Intent();
                intent.setAction("com.neu.airchina.register.finish");
                sendBroadcast(intent);
            } else {
                // Otherwise LoginSuccessActivity opens with the serialized user, the Zhiyin
                // number, loginType 1 and, when set, the splash flag.
                Intent intent = new Intent(context, LoginSuccessActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("zhiyinNo", userInfo.getZiYinNo());
                intent.putExtra("loginType", 1);
                bundle.putSerializable("user", userInfo);
                if (fromSplash) {
                    intent.putExtra("splash", fromSplash);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        // Runs after every branch above. A user with no phone is sent to AddPhoneNumberActivity;
        // otherwise a "callback" extra sets RESULT_OK again. This screen always finishes.
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            startActivity(new Intent(context, AddPhoneNumberActivity.class));
        } else if (getIntent() != null && getIntent().hasExtra("callback")) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_login);
    }

    /**
     * Code 103: the server needs more registration data. The whole reply is mapped to a UserInfo
     * and passed to RegisterActivity with isMore set.
     */
    private void openRegister(JSONObject object) {
        UserInfo user = JsonUtils.fromJson(NBSJSONObjectInstrumentation.toString(object), UserInfo.class);
        EventTracker.onEvent(context, "200001", AppConstants.CURRENT_PAGE_NAME);
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("isMore", true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Code 102: builds a partial user from three reply fields. If one is missing, getString throws
     * and the later fields stay unset, but LoginWithZhiyinActivity still opens and this screen
     * finishes.
     */
    private void openZhiyinLogin(JSONObject object) {
        userInfo = new UserInfo();
        try {
            userInfo.setZiYinNo(object.getString("ziYinNo"));
            userInfo.setPrimaryTierName(object.getString("primaryTierName"));
            userInfo.setPrimaryTierDesc(object.getString("primaryTierDesc"));
        } catch (Exception e) {
        }
        Intent intent = new Intent(context, LoginWithZhiyinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", userInfo);
        intent.putExtra("isAbroad", isAbroad);
        intent.putExtra("splash", fromSplash);
        intent.putExtras(bundle);
        if (fromSplash) {
            intent.putExtra("splash", fromSplash);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Code 105: opens the password-change flow with request code 4, handled in onActivityResult.
     * Without a phone on record it sends hidePhone; with one it sends the user and the pending
     * password.
     */
    private void openChangePassword(JSONObject object) {
        UserInfo user = JsonUtils.fromJson(NBSJSONObjectInstrumentation.toString(object), UserInfo.class);
        EventTracker.onEvent(context, "202001", AppConstants.CURRENT_PAGE_NAME);
        Intent intent = new Intent(this, ChoseModifyPhoneWaysActivity.class);
        intent.putExtra("change_pwd", true);
        intent.putExtra("code", 4);
        intent.putExtra("from", getClass().getSimpleName());
        intent.putExtra("ziYinNo", user.getZiYinNo());
        intent.putExtra("mId", user.getmId());
        intent.putExtra("firstLogin", true);// 首次登录
        if (StringUtils.isEmpty(user.getPhone())) {
            intent.putExtra("hidePhone", true);
        } else {
            intent.putExtra("user", user);
            intent.putExtra("password", pendingPassword);
        }
        startActivityForResult(intent, 4);
    }

    /**
     * Code 106: asks the user first. Only confirming opens TakePhotoCheckActivity and finishes
     * this screen; ziYinNo is read with optString, so a missing value is sent as an empty string.
     */
    private void openTakePhotoCheck(final JSONObject object) {
        DialogUtils.showDialog(context, getResources().getString(com.zalnolia.talrarix.R.string
                .complete_credentials), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(LoginActivity.this, TakePhotoCheckActivity.class);
                intent.putExtra("from", getClass().getSimpleName());
                intent.putExtra("type", 3);
                intent.putExtra("code", 9);
                intent.putExtra("add_card_info", true);
                intent.putExtra("ziYinNo", object.optString("ziYinNo"));
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Sets the names used by the analytics calls. 0901A is the domestic page and 0901B the abroad
     * page; the abroad toggle and the action-bar back branch switch between them.
     */
    @Override
    protected void initOther() {
        pageName = "登录首页";
        tcPageName = "0901A";
    }

    @SuppressLint("InflateParams")
    private void showEmailDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_register_info_neu, null);
        // 设置出现显示全屏
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
        view.findViewById(R.id.tv_top);
        TextView tv = (TextView) view.findViewById(R.id.tv_tel_card_registered);
        tv.setText(getString(R.string.UnActiveEmailTitle));
        view.findViewById(R.id.tv_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.tv_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Of the layout's buttons, only the relabelled resend button stays visible; the
        // return-home and other-phone buttons are hidden.
        Button btnWhat = (Button) view.findViewById(R.id.btn_return_home);
        btnWhat.setVisibility(View.GONE);

        Button btnReSend = (Button) view.findViewById(R.id.btn_forgot_password);
        btnReSend.setText(getString(R.string.ResendEmailTitle));
        // Resend dismisses the popup, shows loading and calls resendEmail. The loading indicator
        // is cleared when resendMailListener's message reaches the handler.
        btnReSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                popupWindow.dismiss();
                showLoading();
                resendEmail();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        Button btnLogin = (Button) view.findViewById(R.id.btn_use_other_tel);
        btnLogin.setVisibility(View.GONE);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 设置能够获取焦点
        popupWindow.setFocusable(true);
        // 设置能够响应外部点击
        popupWindow.setOutsideTouchable(true);
        // 设置一个透明的背景，不然无法响应外部点击事件
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 监听触屏事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                }
                return false;
            }
        });
        // loginButton only supplies a window token for the popup, which is centred vertically with
        // no offset.
        popupWindow.showAtLocation(loginButton, Gravity.CENTER_VERTICAL, 0, 0);
    }

    private void resendEmail() {
        // Sends the userId and email captured from the code 110 reply on a worker thread, in the
        // current language.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("email", email);
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACReset",
                        "reSendMail", resendMailListener, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    private void openForeignSuccess() {
        // Passes the resent address as "mail", keeps the splash flag and finishes this screen.
        Intent intent = new Intent(context, ForeignRegisterSuccessActivitu.class);
        if (fromSplash) {
            intent.putExtra("splash", true);
        }
        intent.putExtra("mail", email);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 comes back from both the forgot-password and the change-password screens.
        // Only RESULT_OK with both memberId and ziYinNo non-empty continues to
        // CheckPasswordResetActivity; anything else is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 4) {
            String memberId = data.getStringExtra("memberId");
            String zhiyinNo = data.getStringExtra("ziYinNo");
            if (StringUtils.isEmpty(zhiyinNo) || StringUtils.isEmpty(memberId)) {
                return;
            }
            Intent intent = new Intent(this, CheckPasswordResetActivity.class);
            intent.putExtra("memberId", memberId);
            intent.putExtra("zhiyinNo", zhiyinNo);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A single handler serves the login, register, captcha-refresh and both action-bar
        // buttons.
        switch (v.getId()) {
            case R.id.bt_login:
                submitLogin();
                break;

            case R.id.btn_register:
                EventTracker.onEvent(context, "000605");
                // Both branches open RegisterActivity with the same isAbroad_login extra; they
                // differ only in the analytics event.
                if (isAbroad) {
                    EventTracker.onEvent(context, "211001", AppConstants.CURRENT_PAGE_NAME);
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    intent.putExtra("isAbroad_login", isAbroad);
                    startActivity(intent);
                } else {
                    //打开普通注册页面
                    EventTracker.onEvent(context, "200001", AppConstants.CURRENT_PAGE_NAME);
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    intent.putExtra("isAbroad_login", isAbroad);
                    startActivity(intent);
                }
                break;
            // 刷新验证码
            case R.id.iv_yanzhengma:
                loadCaptcha();
                break;
            case R.id.layout_actionbar_left:
                // Checked in order: goHomeActivity returns to HomeActivity, domestic mode
                // finishes, and abroad mode switches back to the domestic layout.
                if (getIntent().getBooleanExtra("goHomeActivity", false)) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else if (!isAbroad) {
                    finish();
                } else {
                    isAbroad = !isAbroad;
                    abroadToggle.setVisibility(View.VISIBLE);
                    accountInput.setHint(R.string.et_account_hint);
                    titleView.setText(getString(R.string.title_login));
                    accountInput.requestLayout();
                    loginTypeGroup.setVisibility(View.VISIBLE);
                    // Only the SMS selection needs a panel change, because abroad mode already
                    // shows the password panel and the forgotten-password link.
                    if (R.id.rb_sms_login == loginTypeGroup.getCheckedRadioButtonId()) {
                        findViewById(R.id.ll_login_type_sms).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_login_type_user_info).setVisibility(View.GONE);
                        forgotPasswordView.setVisibility(View.GONE);
                    }
                    TCAgent.onPageEnd(context, "0901B");
                    tcPageName = "0901A";
                    TCAgent.onPageStart(context, tcPageName);
                }
                break;
            case R.id.layout_actionbar_right:
                checkOnlineService();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //查询在线客服是否有效
    private void checkOnlineService() {
        // Queries config entry 525. Only statusCode 200, a success code and value "0" open the
        // online service; the return skips the fallback. Any other value, a parse error or a
        // failed request shows the not-supported dialog; for example, value "1" gives the dialog.
        ConfigService.queryConfig("525", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject object = wlResponse.getResponseJSON();
                try {
                    int statusCode = object.getInt("statusCode");
                    if (statusCode == 200) {
                        JSONObject resp = object.getJSONObject("resp");
                        String code = resp.getString("code");
                        if (AppConstants.SUCCESS_CODE.equals(code)) {
                            String value = resp.getString("value");
                            if ("0".equals(value)) {
                                messageHandler.obtainMessage(onlineServiceWhat).sendToTarget();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                messageHandler.obtainMessage(unsupportWhat).sendToTarget();
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                messageHandler.obtainMessage(unsupportWhat).sendToTarget();
            }
        });
    }


    /**
     * 会员登录
     */
    private void submitLogin() {
        if (!loadingShown) {
            return;
        }
        String password;//密码
        String userName;//名称
        //短信验证码登录或密码登录
        if (!isAbroad && R.id.rb_sms_login == loginTypeGroup.getCheckedRadioButtonId()) {//短信登录
            password = smsInput.getText().toString().trim();
            userName = phoneInput.getText().toString().trim();
            loginType = 5;
            if (TextUtils.isEmpty(userName)) {
                ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.tv_tel_no)));
                return;
            }
        } else {
            // Unlike the account, the password is not trimmed, so surrounding spaces are sent as
            // typed. The type checks run in order and the first match wins; a value that both
            // isMemberNumber and isPhoneNumber accept is typed 1.
            userName = accountInput.getText().toString().trim();
            password = passwordInput.getText().toString();

            if (ValidateUtil.isMemberNumber(userName)) {
                loginType = 1;
            } else if (ValidateUtil.isEmail(userName)) {
                loginType = 2;
            } else if (ValidateUtil.isPhoneNumber(userName)) {
                loginType = 3;
            } else {
                loginType = 4;
            }
            // This check runs after classification, so loginType may already have changed even
            // when the method returns here.
            if (TextUtils.isEmpty(userName)) {
                ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.user_name)));
                return;
            }
        }
        // One empty check covers both the password and the SMS code.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.password)));
            return;
        }
        //如果验证码图片组件显示就对验证码进行校验
        if (captchaImageLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(captchaInput.getText().toString().trim())) {
            ToastUtil.show(context, getString(R.string.msg_valid_checkcode_is_null));
            return;
        }
        pendingPassword = password;
        //设置同意服务须知
        if (!((CheckBox) findViewById(R.id.cb_agree_instruction)).isChecked()) {
            ToastUtil.show(context, R.string.login_dialog_prv);
            return;
        }
        // From here the request goes out: the keyboard is hidden, and loading stays visible until
        // the handler gets the reply.
        KeyboardUtils.hideKeyboard(this);
        showLoading();
        EventTracker.onEvent(context, "201004");
        EventTracker.onEvent(context, "000603");
        // The name and secret are captured as finals for the worker thread. loginType, isAbroad,
        // the captcha row and captchaKey are read only when the thread runs.
        final String finalLoginName = userName;
        final String finalSecret = password;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // ConcurrentHashMap rejects null values, so verifiKey is added only when a captcha
                // key has been cached.
                Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                params.put("loginName", finalLoginName);
                //短信和密码就类型
                if (5 == loginType) {
                    params.put("smsVerifiCode", finalSecret);
                } else {
                    params.put("password", finalSecret);
                }
                params.put("loginType", String.valueOf(loginType));
                params.put("mobileType", "Android");
                params.put("operType", "0");
                params.put("version", "1");
                params.put("appVer", DeviceUtil.getVersionName(LoginActivity.this));
                params.put("sysVer", Build.VERSION.RELEASE);
                // registerType is "0" in domestic mode and "1" in abroad mode.
                if (!isAbroad) {
                    params.put("registerType", "0");
                } else {
                    params.put("registerType", "1");
                }

                // The captcha text and key are sent only while the captcha image row is visible.
                if (captchaImageLayout.getVisibility() == View.VISIBLE) {
                    params.put("verifiCode", captchaInput.getText().toString());
                    if (captchaKey != null) {
                        params.put("verifiKey", captchaKey);
                    }
                }
                WlRequestHelper.request("ACLogin", "login"
                        , new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject responseObj = wlResponse.getResponseJSON();
                                try {
                                    // The reply is accepted only when isSuccessful is true and
                                    // statusCode is 200. A missing field throws and is reported
                                    // like a bad reply (103).
                                    boolean isSuccessful = responseObj.getBoolean("isSuccessful");
                                    int statusCode = responseObj.getInt("statusCode");
                                    if (isSuccessful && (statusCode == 200)) {
                                        JSONObject object = responseObj.getJSONObject("resp");
                                        // Sets the global IS_NOT_AUTHENTICATED flag from
                                        // ifAuthenticated before the handler runs, whatever code
                                        // the reply carries.
                                        AppConstants.IS_NOT_AUTHENTICATED = "0".equals(object.optString("ifAuthenticated"));
                                        messageHandler.obtainMessage(101, object).sendToTarget();
                                    } else {
                                        messageHandler.sendEmptyMessage(103);
                                    }
                                } catch (JSONException e) {
                                    messageHandler.sendEmptyMessage(103);
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                messageHandler.sendEmptyMessage(102);
                            }
                        }, params);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup is inside the traced
        // span. The lifecycle overrides below wrap their super calls the same way.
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
        // Reports start and stop to the application state monitor before delegating to the base
        // class.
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
    protected int getLayoutId() {
        return R.layout.layout_activity_login;
    }

    public NBSTraceUnit traceUnit;
}
