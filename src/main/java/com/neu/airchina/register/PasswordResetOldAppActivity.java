/*
 * Lets a user, identified by a user id from the launching intent, set a new app password after
 * entering their Chinese surname and given name. submitResetForm checks the inputs in a fixed
 * order. Once all pass, it sends a resetAppPass request through WlRequestHelper on a new
 * background thread. resetListener turns the result into one of the shared MSG_ codes and posts it
 * to handler. The handler hides the loading indicator and then either opens
 * PasswordResetOkActivity or shows a toast. initListener binds the views and userId, so it has to
 * run before initData wires the confirm button.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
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
public class PasswordResetOldAppActivity extends RegisterBaseActivity {

    EditText lastNameInput;
    EditText firstNameInput;
    EditText passwordInput;
    EditText rePasswordInput;
    Button confirmButton;

    /**
     * Read once from the userId intent extra and sent in the request as it is. It is null when the
     * extra is absent.
     */
    String userId;

    /**
     * May be called back off the UI thread, so it touches no views and only hands messages to
     * handler.
     */
    private WLResponseListener resetListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wLFailResponse) {
            Logger.log(tag, "checkResetListener, onFailure:" + wLFailResponse.toString());
            // Every transport failure becomes the network-error toast.
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {

                JSONObject result = wlResponse.getResponseJSON();
                Logger.log(tag, "checkResetListener, onSuccess:"
                        + (!(result instanceof JSONObject) ? result.toString()
                        : NBSJSONObjectInstrumentation.toString(result)));
                try {
                    // getBoolean and getInt throw JSONException for fields that are absent or
                    // can't be converted. The catch below reports that as server busy instead of
                    // letting the callback fail.
                    boolean isSuccessful = result.getBoolean("isSuccessful");
                    int statusCode = result.getInt("statusCode");
                    // A reply counts only when isSuccessful is true and statusCode is 200. For
                    // example, isSuccessful true with statusCode 500 still ends as
                    // MSG_SERVER_BUSY.
                    if (isSuccessful && statusCode == 200) {
                        // The handler reads code and msg from this inner resp object. A missing
                        // resp also goes to the catch as server busy.
                        JSONObject jsonObject = result.getJSONObject("resp");
                        Message msg = new Message();
                        msg.what = MSG_RESPONSE_OK;
                        msg.obj = jsonObject;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(MSG_SERVER_BUSY);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(MSG_SERVER_BUSY);
                }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, including unknown codes, first hides the loading indicator shown by
            // submitResetForm, so any reply clears it.
            hideLoading();
            switch (msg.what) {
                case MSG_RESPONSE_OK:
                    // {"statusCode":200,"resp":{"code":1,"msg":"姓名、常旅客用户名、常旅客密码输入不正确，请检查后重新登录！"}}
                    try {
                        JSONObject res = ((JSONObject) msg.obj);
                        int code = res.getInt("code");
                        switch (code) {
                            // Code 0 means the reset went through. This screen is not finished, so
                            // going back from the success page returns here.
                            case 0:
                                Intent intent = new Intent(context, PasswordResetOkActivity.class);
                                startActivity(intent);

                                break;
                            // Code 1 and every other code show the server's own msg text.
                            case 1:
                                ToastUtil.show(context, res.getString("msg"));
                                break;
                            default:
                                ToastUtil.show(context, res.getString("msg"));
                                break;
                        }

                    } catch (Exception e) {
                    }
                    break;
                case MSG_NETWORK_ERROR:
                    ToastUtil.show(context, getString(R.string.tip_error_network));
                    break;
                case MSG_SERVER_BUSY:
                    ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initListener() {
        lastNameInput = (EditText) findViewById(R.id.et_cn_lastname);
        firstNameInput = (EditText) findViewById(R.id.et_cn_firstname);
        passwordInput = (EditText) findViewById(R.id.et_password);
        rePasswordInput = (EditText) findViewById(R.id.et_re_password);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initData() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                submitResetForm();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_password_reset);
    }

    /**
     * The checks run top to bottom, and the first failure shows one toast and returns, so the user
     * sees one problem at a time. For example, an empty surname gives the not_input_error text
     * formatted with the last_name_cn label, and nothing after it is checked.
     */
    private void submitResetForm() {

        String lastName = lastNameInput.getText().toString();
        String firstName = firstNameInput.getText().toString();
        if (TextUtils.isEmpty(lastName)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error),
                    getString(R.string.last_name_cn)));
            return;
        }

        // Both names must pass AddressFormatter.isChineseName, and each is checked only after it
        // is known to be non-empty.
        if (!AddressFormatter.isChineseName(lastName)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error),
                    getString(R.string.last_name_cn)));
            return;
        }

        if (TextUtils.isEmpty(firstName)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error),
                    getString(R.string.first_name_cn)));
            return;
        }

        if (!AddressFormatter.isChineseName(firstName)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error),
                    getString(R.string.first_name_cn)));
            return;
        }

        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error),
                    getString(R.string.password)));
            return;
        }
        // The password is checked for emptiness, then format, then simplicity. A value that passes
        // isPasswordFormat can still be refused as too simple.
        if (!ValidateUtil.isPasswordFormat(password)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error),
                    getString(R.string.password)));
            return;
        }
        if (AddressFormatter.isSimplePassword(password)) {
            ToastUtil.show(context, getString(R.string.password_too_simple));
            return;
        }

        String rePassword = rePasswordInput.getText().toString();
        if (TextUtils.isEmpty(rePassword)) {
            ToastUtil.show(context, String.format(getString(R.string.not_input_error),
                    getString(R.string.et_re_password_hint)));
            return;
        }
        // The comparison is exact and case-sensitive, and runs only once both fields are filled.
        if (!password.equals(rePassword)) {
            ToastUtil.show(context, getString(R.string.repassword_not_match));
            return;
        }

        // Declared final so the anonymous Runnable below can capture it. The new password travels
        // under the key newPin.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("lastName", lastName);
        params.put("firstName", firstName);
        params.put("newPin", password);
        // lang comes from the app's current language, while the request call itself passes a fixed
        // zh_CN locale.
        params.put("lang", TravelUtils.LanguageUtil.getLanguage());

        // Shown before the thread starts, and hidden only when handler receives a result message.
        showLoading();

        // The request runs on a new plain thread so the UI thread is not blocked. Its result comes
        // back only through resetListener.
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACReset", "resetAppPass", resetListener, "zh_CN", params);
            }
        }).start();
    }

    @Override
    protected void initOther() {
        pageName = "密码重置-重置密码";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_password_reset_old_app;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle arg0) {
        // Tracing starts before super.onCreate so the trace covers all the work done inside it.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(arg0);

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }
}
