/*
 * Logs a member in with card number and password, then picks the next screen from the server's
 * result code. initListener fills the card type and number from the serialized "user" extra and
 * reads the splash and isAbroad flags. submitLogin checks the password, keeps it in a field and
 * sends the login request from a background thread. The request listener turns the reply into a
 * message for the main-thread handler: what 101 carries a usable "resp" object, 102 means
 * transport failure, and 103 means a malformed or unsuccessful envelope. handleMessage then
 * dispatches on the inner "code" to loginSuccess, goToCheckPhone, goToRegister, the service page
 * or an error toast, and the first three reuse the stored password.
 */
package com.neu.airchina.register;

import android.annotation.SuppressLint;
import com.neu.airchina.common.call.PhoneCallHelper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.CryptoHelper;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 凤凰知音登陆页面
 */
@SuppressLint("HandlerLeak")
@NBSInstrumented
public class LoginWithZhiyinActivity extends RegisterBaseActivity implements View.OnClickListener {

    public NBSTraceUnit traceUnit;

    /********************************************************************************************
     ************************************* 系统方法 - 生命周期 ***********************************
     ********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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

    /********************************************************************************************
     ************************************** 布局控件初始化 ***************************************
     ********************************************************************************************/

    private EditText passwordInput;
    /**
     * submitLogin sets this before the request starts, and it is read when the reply arrives.
     * loginSuccess and goToRegister encrypt it, while goToCheckPhone passes it on as is. It stays
     * null until a non-empty password has been submitted.
     */
    private String password; //保存密码：注册再登陆获取UserID使用
    /**
     * Both flags default to false and keep that value when the launching intent lacks the matching
     * extra.
     */
    private boolean isSplash = false;
    private boolean isAbroad;

    @Override
    protected void initListener() {
        dismissProgress();

        // The "user" extra is required, because a missing one makes the getters below throw
        // NullPointerException. submitLogin reads the same extra again to get the card number.
        UserInfo user = (UserInfo) getIntent().getSerializableExtra("user");

        passwordInput = (EditText) findViewById(R.id.et_password); // 密码

        // 知音卡类型
        ((TextView) findViewById(R.id.tv_zhiyin_card_type)).setText(user.getPrimaryTierDesc());
        // 知音号
        ((TextView) findViewById(R.id.tv_zhiyinno)).setText(user.getZiYinNo());

        findViewById(R.id.tv_forgot_password).setOnClickListener(this); // 忘记密码

        findViewById(R.id.bt_login).setOnClickListener(this); // 登陆

        TextView tv_conn_info = (TextView) findViewById(R.id.tv_conn_info); // 底部拨打电话及忘记密码信息
        // The resource is a pattern with three placeholders. The two asterisks go in red and the
        // service number in blue, and Html.fromHtml renders the colours.
        tv_conn_info.setText(
                Html.fromHtml(
                        String.format(
                                getString(R.string.tv_call_phone_forgot_pass_info),
                                "<font color='#900c0c'>*</font>",
                                "<font color='#244db5'>95583</font>",
                                "<font color='#900c0c'>*</font>"
                        )
                )
        );
        findViewById(R.id.iv_call_phone).setOnClickListener(this); // 拨打电话

        Intent intent = getIntent();
        // The hasExtra checks keep the field defaults when the caller leaves a flag out, so a
        // missing splash or isAbroad counts as false.
        if (intent.hasExtra("splash")) {
            isSplash = intent.getBooleanExtra("splash", false);
        }
        if (intent.hasExtra("isAbroad")) {
            isAbroad = intent.getBooleanExtra("isAbroad", false);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_login_with_zhiyin;
    }

    /********************************************************************************************
     ************************************* 监听事件、顶栏 ****************************************
     ********************************************************************************************/

    /**
     * 登陆之后跳转到登陆成功页
     */
    private void loginSuccess(JSONObject rtn_json) {
        String userId = null;
        // optString returns an empty string instead of throwing when "userId" is absent. Login
        // therefore still goes ahead, and the tracker receives an empty id.
        userId = rtn_json.optString("userId");
        // TalkingData标记，此用户已经登录
        TalkingDataAppCpa.onLogin(userId);

        // Builds the user model from the reply plus the encrypted form of the password saved by
        // submitLogin. This must run only after a submit has set that field.
        UserInfo user = UserManager.parseLoginUser(context, rtn_json, CryptoHelper.encrypt(password));

        Intent loginSuccess = new Intent(context, LoginSuccessActivity.class);
        Bundle bundleLogin = new Bundle();
        // The success screen reads "zhiyinNo" for its message and "splash" to decide whether to
        // open the home screen. The whole user object travels in the bundle under "user".
        loginSuccess.putExtra("zhiyinNo", user.getZiYinNo());
        loginSuccess.putExtra("loginType", 1);
        bundleLogin.putSerializable("user", user);
        if (isSplash) {
            loginSuccess.putExtra("splash", isSplash);
        }
        loginSuccess.putExtras(bundleLogin);
        loginSuccess.putExtra("splash", isSplash);
        startActivity(loginSuccess);
        // Finishing here removes the login form, so pressing back on the success screen does not
        // return to it.
        finish();
    }


    /**
     * 登录连接网络
     */
    private void submitLogin() {
        // The card number is read again from the launching intent rather than from the views, so
        // the value sent always matches the "user" extra.
        final String zhiyinNo = ((UserInfo) getIntent().getSerializableExtra("user")).getZiYinNo();
        final String inputPassword = passwordInput.getText().toString();

        // An empty password stops here with a toast and sends no request. Whitespace-only input
        // has non-zero length, so it is not treated as empty and gets sent.
        if (TextUtils.isEmpty(inputPassword)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.password)));
            return;
        }
        // The password is saved before the thread starts, so the handler paths that need it find
        // it set when the reply arrives.
        password = inputPassword;

        showLoading();
        // The network call runs off the main thread. Its listener never touches views; it posts
        // messages to handler, which runs on the main thread because it was created there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                params.put("loginName", zhiyinNo);
                params.put("password", inputPassword);
                params.put("loginType", 4);
                params.put("mobileType", "Android");
                params.put("operType", "1");
                params.put("version", "1");
                // appVer is 1 for the abroad variant of this screen and 0 otherwise.
                if (isAbroad)
                    params.put("appVer", 1);
                else
                    params.put("appVer", 0);
                WlRequestHelper.request("ACLogin", "login", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        boolean isSuccess = false;
                        int statusCode = 0;

                        try {
                            // getBoolean and getInt throw JSONException when an envelope key is
                            // missing, and that becomes the same 103 message as an unsuccessful
                            // reply. Only isSuccessful true together with statusCode 200 forwards
                            // "resp" as what 101.
                            isSuccess = jsonObject.getBoolean("isSuccessful");
                            statusCode = jsonObject.getInt("statusCode");
                            if (isSuccess && statusCode == 200) {
                                handler.obtainMessage(101, jsonObject.getJSONObject("resp")).sendToTarget();
                            } else {
                                handler.sendEmptyMessage(103);
                            }
                        } catch (JSONException e) {
                            handler.sendEmptyMessage(103);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure maps to 102, which the handler shows as a network
                        // error.
                        handler.sendEmptyMessage(102);
                    }
                }, params);
            }
        }).start();
    }


    /********************************************************************************************
     ************************************* 功能函数、方法 ****************************************
     ********************************************************************************************/

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_login);
    }

    /**
     * 跳转注册页面，补充临时登陆信息
     */
    private void goToRegister(JSONObject rtn_json) {
        // Unlike loginSuccess, this leaves the login screen open, so backing out of registration
        // returns here.
        UserInfo user = UserManager.parseLoginUser(context, rtn_json, CryptoHelper.encrypt(password));
        EventTracker.trackEvent(context, "200001", AppConstants.CURRENT_PAGE_NAME);
        Intent more = new Intent(context, RegisterActivity.class);
        more.putExtra("isMore", true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        more.putExtras(bundle);
        startActivity(more);
    }

    /**
     * 跳转手机校验页面，带上用户信息及密码
     */
    private void goToCheckPhone(JSONObject rtn_json) {
        // Fields are copied in order, and a missing key throws on its line, leaving every later
        // field unset. For example, a reply without "email" yields a user with phone and card
        // number only, and registerType also stays unset. The phone-check screen still opens with
        // that partial user.
        UserInfo user = new UserInfo();
        try {
            user.setPhone(rtn_json.getString("phone"));
            user.setZiYinNo(rtn_json.getString("ziYinNo"));
            user.setEmail(rtn_json.getString("email"));
            user.setRegisterType(rtn_json.getString("registerType"));
        } catch (Exception e) {
            // 此处属于异常情况 不需要处理
        }
        Intent less = new Intent(context, CheckPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        // The password goes into the same bundle as the user object, under the key "password".
        bundle.putString("password", password);
        less.putExtras(bundle);
        startActivity(less);
    }


    /********************************************************************************************
     ************************************** 重写系统方法 *****************************************
     ********************************************************************************************/

    @Override
    protected void initOther() {
        pageName = "凤凰知音-知音卡登陆页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.bt_login: //登陆
                submitLogin();
                break;
            case R.id.tv_forgot_password: // 忘记密码
                // The abroad flag from the launching intent chooses which reset flow opens. This
                // screen stays open behind it.
                if (isAbroad) {
                    startActivity(new Intent(this, AbroadForgetPasswordActivity.class));
                } else {
                    startActivity(new Intent(this, CheckPhoneActivity.class));
                }
                break;
            case R.id.iv_call_phone: // 拨打电话
                // The tracked event is tagged with the current title text. The call is placed only
                // after the user confirms the dialog.
                EventTracker.trackEvent(context, "0005", titleView.getText().toString());
                DialogUtils.showConfirmDialog(context, getString(R.string.call_new_out),
                        new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                PhoneCallHelper.call(LoginWithZhiyinActivity.this);
                            }
                        });
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first hides the loading view shown by submitLogin, so all three
            // outcomes end the spinner.
            hideLoading();
            // The what values 101, 102 and 103 are the ones posted by the listener. They are
            // separate from the server "code" values inside the 101 branch, where 103 means go to
            // registration.
            switch (msg.what) {
                case 101:
                    JSONObject loginJSon = (JSONObject) msg.obj;

                    try {
                        // A reply without "code", or an error reply without "msg", throws
                        // JSONException and ends in the server-busy toast below.
                        int code = loginJSon.getInt("code"); // 返回码
                        Logger.debug("handleMessage", "code :" + code);
                        switch (code) {
                            case 0:
                                loginSuccess(loginJSon);
                                break;
                            case 105: // 去手机校验页
                                goToCheckPhone(loginJSon);
                                break;
                            // These listed codes and any unlisted code all show the server's "msg"
                            // text, so grouping them here changes nothing visible.
                            case 11111111:
                            case 4010002:
                            case 4010003:
                            case 4010001:
                                String errorMsg = loginJSon.getString("msg"); // 错误信息
                                ToastUtil.show(context, errorMsg);
                                break;
                            case 106: // 进入客服页面
                                // The service screen receives type 1 as an extra and decides what
                                // that value means.
                                Intent intent = new Intent(context, ConnServiceActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                break;
                            case 103: // 去注册页补全信息
                                goToRegister(loginJSon);
                                break;
                            default:
                                String msg2 = loginJSon.getString("msg"); // 错误信息
                                ToastUtil.show(context, msg2);
                                break;
                        }
                    } catch (JSONException e) { // 数据错误
                        ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                case 102: //网络错误
                    ToastUtil.show(context, getString(R.string.tip_error_network));
                    break;
                case 103: //数据错误
                    ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The call is placed only when every result is granted and the request code is 1. Any
        // denial shows the tip, whatever the request code.
        if (PermissionUtil.isAllGranted(grantResults)) {
            switch (requestCode) {
                case 1:
                    // 打电话
                    PhoneCallHelper.call(LoginWithZhiyinActivity.this);
                    break;
            }
        } else {
            PermissionUtil.showDeniedTip(LoginWithZhiyinActivity.this, permissions, false, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
