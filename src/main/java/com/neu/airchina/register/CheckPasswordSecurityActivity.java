/*
 * Checks a member's security question and answer during password recovery and, when the server
 * accepts them, moves on to CheckPasswordResetActivity. The next button's listener checks that
 * both fields are filled. It then sends them, with the card number from the zhiyinNo extra, on a
 * background thread. securityListener converts the reply into message codes 101, 102 or 103 for
 * securityHandler, which hides the loading indicator and either starts the reset screen or shows a
 * toast. A call icon starts a phone call, and onRequestPermissionsResult places the call again
 * once permission is granted.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.permission.PermissionUtil;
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
public class CheckPasswordSecurityActivity extends RegisterBaseActivity {
    Button nextButton;
    ImageView callPhoneIcon;
    TextView connInfoView;
    EditText questionInput, answerInput;
    /**
     * Read from the zhiyinNo extra without a presence check, so it is null when the extra is
     * missing. It is forwarded both to the request and to the reset screen.
     */
    String zhiyinCardNo;

    @Override
    protected void initListener() {
        connInfoView = (TextView) findViewById(R.id.tv_conn_info);
        callPhoneIcon = (ImageView) findViewById(R.id.iv_call_phone);
        nextButton = (Button) findViewById(R.id.btn_next);

        // The three HTML font fragments fill the string's placeholders in order, colouring two
        // asterisks and the number; Html.fromHtml turns the tags into styled text.
        String connInfo = String.format(getString(R.string.tv_password_security_conn), "<font color='#990000'>*</font>", "<font color='#3366cc'>95583</font>", "<font color='#990000'>*</font>");
        connInfoView.setText(Html.fromHtml(connInfo));

        zhiyinCardNo = getIntent().getStringExtra("zhiyinNo");
        questionInput = (EditText) findViewById(R.id.et_question);
        answerInput = (EditText) findViewById(R.id.et_answer);
    }

    @Override
    protected void initData() {
        nextButton.setOnClickListener(nextClickListener);
        callPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Records the tap, labelled with the current title text, before the call is
                // started.
                EventTracker.trackWithLabel(context, "0005", titleView.getText().toString());
                PhoneCallHelper.call(CheckPasswordSecurityActivity.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_check_password_security);
    }

    /**
     * Each exit path, including the two early returns, calls onClickEventExit, so every enter call
     * is paired with an exit.
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            String question = questionInput.getText().toString();
            if (TextUtils.isEmpty(question)) {
                ToastUtil.show(context, getString(R.string.question_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            String answer = answerInput.getText().toString();
            if (TextUtils.isEmpty(answer)) {
                ToastUtil.show(context, getString(R.string.answer_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Uses getLanguageCode for lang, whereas the reset screen uses getLanguage.
            final Map<String, String> params = new HashMap<String, String>();
            params.put("ziYinNo", zhiyinCardNo);
            params.put("pinProtectQuestion", question);
            params.put("pinProtectAnswer", answer);
            params.put("lang", TravelUtils.LanguageUtil.getLanguageCode());

            showLoading();

            // Runs the request off the UI thread; its outcome arrives only through
            // securityListener.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WlRequestHelper.request("ACReset", "resetByPassProtectionCheck", securityListener, "zh_CN", params);
                }
            }).start();
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * A reply with isSuccessful true and statusCode 200 passes its resp object as 101. Any other
     * status, or a missing field, sends 103, and a transport failure sends 102.
     */
    private WLResponseListener securityListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject respJSON = wlResponse.getResponseJSON();
            Logger.log(tag, "checkSecurityListener, onSuccess:" + ((respJSON instanceof JSONObject) ? NBSJSONObjectInstrumentation.toString((JSONObject) respJSON) : respJSON.toString()));
            try {
                boolean b = respJSON.getBoolean("isSuccessful");
                int r = respJSON.getInt("statusCode");
                if (b && r == 200) {
                    JSONObject json = respJSON.getJSONObject("resp");
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = json;
                    securityHandler.sendMessage(msg);
                } else {
                    securityHandler.sendEmptyMessage(103);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                securityHandler.sendEmptyMessage(103);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.log(tag, "checkSecurityListener, onFailure:" + wlFailResponse.toString());
            securityHandler.sendEmptyMessage(102);
        }
    };

    /**
     * Bound to the main thread's looper because it is created during activity construction, so
     * listener results reach the views on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler securityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismisses the loading indicator for every message before the outcome is handled.
            hideLoading();
            switch (msg.what) {
                case 101:
                    try {
                        JSONObject respJson = (JSONObject) msg.obj;
                        // Only code 0 advances. Every other value, listed or not, falls into the
                        // same branch and shows the server's msg.
                        switch (respJson.getInt("code")) {
                            case 0:
                                Intent intent = new Intent(context, CheckPasswordResetActivity.class);
                                intent.putExtra("zhiyinNo", zhiyinCardNo);
                                // The question and answer are read from the fields again when the
                                // reply arrives, rather than taken from the values that were sent.
                                intent.putExtra("pinProtectQuestion", questionInput.getText().toString());
                                intent.putExtra("pinProtectAnswer", answerInput.getText().toString());
                                startActivity(intent);
                                break;
                            case -1:
                            case 101:
                            case 102:
                            case 4030005:
                            case 4030006:
                            case 4030008:
                            default:
                                ToastUtil.show(context, respJson.getString("msg"));
                                break;
                        }
                    } catch (Exception e) {
                        Logger.logError(CheckPasswordSecurityActivity.class.getName(), e.toString());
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
     * Only request code 1 with every permission granted places the call again. Any denial shows a
     * tip for the denied permissions whatever the request code, and a full grant for another
     * request code does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtil.allGranted(grantResults)) {
            if (requestCode == 1) {
                PhoneCallHelper.call(this);
            }
        } else {
            PermissionUtil.showDeniedTip(this, permissions, false, false);
        }
    }

    @Override
    protected void initOther() {
        pageName = "忘记密码-密保验证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_check_password_security;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super so that the creation work is covered, and it ends after
        // super returns.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
