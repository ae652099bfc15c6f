/*
 * Lets a member set a new password and submits it, together with the old one, to the
 * password-change service. initListener captures the views and the "user" and "password" extras,
 * and initData attaches the confirm handler, so it relies on initListener having run first.
 * submitReset checks the new password locally and, if every check passes, sends the request from a
 * background thread. resetListener turns the reply into a message for the main-thread handler.
 * That handler opens the success screen for code 0 and otherwise shows the server's message or an
 * error toast.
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

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码页面
 */
@NBSInstrumented
public class PasswordResetActivity extends RegisterBaseActivity {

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

    EditText passwordInput;
    EditText rePasswordInput;
    Button confirmButton;
    /**
     * Both values come from the launching intent. user must be non-null because submitReset reads
     * its card number, while oldPassword is null if the "password" extra is absent.
     */
    UserInfo user;
    String oldPassword;

    @Override
    protected void initListener() {
        passwordInput = (EditText) findViewById(R.id.et_password);
        rePasswordInput = (EditText) findViewById(R.id.et_re_password);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        user = (UserInfo) getIntent().getSerializableExtra("user");
        oldPassword = getIntent().getStringExtra("password");
    }

    @Override
    protected void initData() {
        // This uses confirmButton, which initListener assigns. If this ran before initListener,
        // the call would throw NullPointerException.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                submitReset();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_password_reset;
    }


    /********************************************************************************************
     ************************************* 功能函数、方法 ****************************************
     ********************************************************************************************/

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_password_reset);
    }


    /**
     * 提交后台密码重置请求
     */
    private void submitReset() {
        //Verification the new password
        String password = passwordInput.getText().toString();

        // Checks run in a fixed order: empty, format, too simple, empty confirmation, then
        // mismatch. The first failure shows a toast and returns. For example, a valid new password
        // with the confirmation left blank stops at the confirmation check, and nothing is sent.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.password)));
            return;
        }

        if (!ValidateUtil.isValidPassword(password)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.password)));
            return;
        }

        if (AddressFormatter.isTooSimple(password)) { // 太过简单
            ToastUtil.show(context, getString(R.string.password_too_simple));
            return;
        }

        // 检查rePassword
        String rePassword = rePasswordInput.getText().toString();
        if (TextUtils.isEmpty(rePassword)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error), getString(R.string.et_re_password_hint)));
            return;
        }

        // This comparison runs only after the first entry has passed every rule. The confirmation
        // field itself is never checked beyond being non-empty and equal.
        if (!password.equals(rePassword)) {//两次密码不相同
            ToastUtil.show(context, getString(R.string.repassword_not_match));
            return;
        }
        // oldPin comes from the launching intent rather than from this form. lang follows the
        // app's current language setting.
        final Map<String, Object> params = new HashMap<>();
        params.put("ziYinNo", user.getZiYinNo());
        params.put("newPin", password);
        params.put("oldPin", oldPassword);
        params.put("lang", TravelUtils.LanguageUtil.getLanguage());
        // Loading is shown before the thread starts, and handler hides it for every outcome.
        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request runs off the main thread. resetListener posts its result to handler
                // instead of touching views directly.
                WlRequestHelper.request("ACMemberInfo", "editPassword", resetListener, "zh_CN", params);
            }
        }).start();

    }

    /********************************************************************************************
     ************************************** 重写系统方法 *****************************************
     ********************************************************************************************/

    @Override
    protected void initOther() {
        pageName = "密码重置-重置密码";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    private WLResponseListener resetListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            Logger.debug(tag, "checkResetListener, onSuccess:" + jsonObject.toString());

            boolean isSuccess = false;
            int statusCode = 0;

            try {
                // A missing envelope key throws JSONException and, like an unsuccessful reply,
                // becomes message 103. Only isSuccessful true together with statusCode 200
                // forwards "resp" as message 101.
                isSuccess = jsonObject.getBoolean("isSuccessful");
                statusCode = jsonObject.getInt("statusCode");
                if (isSuccess && statusCode == 200) {
                    jsonObject = jsonObject.getJSONObject("resp");
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = jsonObject;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(103);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(103);
            }

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.debug(tag, "checkResetListener, onFailure:" + wlFailResponse.toString());
            // A transport failure becomes message 102, which is shown as a network error.
            handler.sendEmptyMessage(102);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading view is hidden for every message, whichever of 101, 102 or 103 arrived.
            hideLoading();
            switch (msg.what) {
                case 101:
                    try {
                        JSONObject rtn_json = (JSONObject) msg.obj;
                        int code = rtn_json.getInt("code"); // 返回码
                        switch (code) {
                            // On success the next screen opens, but this one is not finished, so
                            // it stays underneath.
                            case 0:
                                Intent intent = new Intent(context, PasswordResetOkActivity.class);
                                startActivity(intent);
                                break;
                            // -1 shares the default branch, so any non-zero code shows the
                            // server's "msg" text.
                            case -1:
                            default:
                                String msgStr = rtn_json.getString("msg");
                                ToastUtil.show(context, msgStr);
                                break;
                        }

                    } catch (Exception e) {
                        // A missing "code" or "msg" is only logged, so the user sees no toast in
                        // that case. The loading view has already been hidden above.
                        Logger.error(CheckPasswordResetActivity.class.getName(), e.toString());
                    }
                    break;
                case 102: // 网络错误
                    ToastUtil.show(context, getString(R.string.tip_error_network));
                    break;
                case 103: // 数据错误
                    ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    break;
            }
        }
    };

}
