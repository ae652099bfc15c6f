/*
 * Screen for changing a member's email address. It shows the current address, masked, from the
 * launching intent and checks two typed copies of the new address. It then sends an update request
 * on a background thread and passes the reply through a Handler: success clears the cached user
 * and offers a way back to the home screen, and failure shows a toast. initData attaches listeners
 * to views that initView and initListener look up, so it has to run after both.
 */
package com.neu.airchina.membercenter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.config.AppConfig;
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
 * 修改手机号或者邮箱中，显示“邮箱重置确认界面”的界面
 *
 */
@NBSInstrumented
public class ModifyEmailActivity extends BaseActivity {

    private LinearLayout layoutBack;
    private TextView oldEmailText;
    private EditText newEmailInput;
    private EditText confirmEmailInput;
    private Button confirmButton;

    /**
     * Current address taken from the intent; it may be null or empty, in which case the
     * old-address row is hidden and no masking is done.
     */
    private String email;
    /**
     * Passed back unchanged as the "emailId" parameter of the update request.
     */
    private String emailId;
    public NBSTraceUnit traceUnit;

    /**
     * {@inheritDoc}
     */

    @Override
    protected void initView() {
        Resources resources = getResources();
        View titleLayout = actionBar.getCustomView();
        // Kept as a field because initData later attaches the back-navigation click listener to
        // it.
        layoutBack = (LinearLayout) titleLayout.findViewById(R.id.layout_actionbar_left);
        TextView tvTitle = (TextView) titleLayout.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(resources.getString(R.string.email_update));
        tvTitle.setVisibility(View.VISIBLE);
        layoutBack.setVisibility(View.VISIBLE);
        LinearLayout layoutRight = (LinearLayout) titleLayout.findViewById(R.id.layout_actionbar_right);
        layoutRight.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initListener() {
        // The layout is inflated here, so findViews must come after it, and readIntentExtras must
        // run before showMaskedOldEmail because the masking reads the email field.
        setContentView(R.layout.modify_email);
        findViews();
        readIntentExtras();
        showMaskedOldEmail();
    }

    private void findViews() {
        oldEmailText = findViewById(R.id.tv_old_email);
        newEmailInput = findViewById(R.id.et_new_email);
        confirmEmailInput = findViewById(R.id.et_new_email2);
        confirmButton = findViewById(R.id.btn_confirm);
    }

    /**
     * @see Activity#getIntent()
     * @see #getIntent()
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        emailId = intent.getStringExtra("emailId");
        // A missing or empty extra hides the whole old-address row instead of showing a blank
        // value.
        if (TextUtils.isEmpty(email)) {
            findViewById(R.id.ll_email_old).setVisibility(View.GONE);
        }
    }

    /**
     * @see #email
     */
    private void showMaskedOldEmail() {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        if (email.indexOf("@") == 3) {
            // 用户名为三位时只遮挡第二位
            String frontStr = email.substring(0, 1);
            String endStr = email.substring(2, email.length());
            oldEmailText.setText(frontStr + "*" + endStr);
        } else if (email.indexOf("@") > 3) {
            String frontStr = email.substring(0, 2);
            String endStr = email.substring(email.indexOf("@") - 2, email.length());
            oldEmailText.setText(frontStr + "****" + endStr);
        } else {
            // Shorter local parts, and addresses with no '@' (indexOf returns -1), are shown as
            // they are.
            oldEmailText.setText(email);
        }
    }

    /**
     * 1.验证
     * 2.服务器通信
     * 3.更新UI
     */
    private void submitNewEmail() {
        // Both inputs are trimmed before comparing, so leading or trailing spaces do not cause a
        // mismatch.
        final String newEmail = newEmailInput.getText().toString().trim();
        String newEmailConfirm = confirmEmailInput.getText().toString().trim();

        // Checks run in this order: empty, mismatch, then format. An empty entry and a bad format
        // share one message, and only a mismatch gets email_error_2.
        if (TextUtils.isEmpty(newEmail) || TextUtils.isEmpty(newEmailConfirm)) {
            ToastUtil.show(this, getString(R.string.email_error_1));
            return;
        }

        if (!newEmail.equals(newEmailConfirm)) {
            ToastUtil.show(this, getString(R.string.email_error_2));
            return;
        }

        if (!ValidateUtil.isEmail(newEmail)) {
            ToastUtil.show(this, getString(R.string.email_error_1));
            return;
        }
        //会员中心-修改邮箱通过
        String pageID = "个人中心-基本信息-邮箱修改";
        // The same event code is logged under a different page label when the page trail shows the
        // user came through AccountHandActivity.
        if (AppConfig.pageTrail.contains("AccountHandActivity")) {
            pageID = "账户管理-基本信息-邮箱修改";
        }
        EventTracker.onEvent(context, "5010006A", pageID);
        // The loading indicator shown here is hidden in the handler, which runs hideLoading for
        // every message, success or failure.
        showLoading();
        // The request is built and sent off the main thread; the listener never touches views
        // directly but posts results to the handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                // User data is read when the thread runs, not when the button is pressed.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                params.put("mId", userInfo.getmId());
                params.put("userId", userInfo.getUserId());
                params.put("type", "2");
                params.put("emailId", emailId);
                params.put("email", newEmail);     //邮箱
                WlRequestHelper.request("ACMemberInfo", "updatePhoneOrMail", responseListener, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * Message codes the listener sends to the handler; msg.obj carries the text to show.
     */
    private final int msgSuccess = 1;

    private final int msgFailure = 2;

    /**
     * 处理邮箱修改请求的结果
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            // obj is null for onFailure messages, which send only the code; the failure branch
            // replaces the null with the network-error text.
            String opeMsg = (String) msg.obj;
            switch (msg.what) {
                case msgSuccess:
                    // After a successful change the cached user info is cleared, and the dialog's
                    // confirm action opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which
                    // removes activities above an existing home instance.
                    UserManager.getInstance().setUserInfo(null);
                    DialogUtils.showDialog(context, context.getResources().getString(R.string.reset_email_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(context, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                    //会员中心-邮箱修改（确定）
                    String pageID = "个人中心-基本信息-邮箱修改成功";
                    if (AppConfig.pageTrail.contains("AccountHandActivity")) {
                        pageID = "账户管理-基本信息-邮箱修改成功";
                    }
                    EventTracker.onEvent(context, "5010006B", pageID);
                    break;
                case msgFailure:
                    if (TextUtils.isEmpty(opeMsg))
                        opeMsg = getString(R.string.tip_error_network);
                    ToastUtil.show(ModifyEmailActivity.this, opeMsg);
                    break;
            }
        }
    };

    /**
     * 请求结果回调，结果交给handler处理
     */
    private WLResponseListener responseListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {
            Logger.log("请求成功：" + NBSJSONObjectInstrumentation.toString(response.getResponseJSON()));
            JSONObject resultJson = response.getResponseJSON();
            try {
                // getString throws JSONException if statusCode, resp, msg or code is missing; the
                // catch below turns that into a server-busy failure.
                String statusCode = resultJson.getString("statusCode");
                // Only statusCode "200" is parsed further. Any other status code is reported to
                // the handler as a failure.
                if ("200".equals(statusCode)) {
                    String msg = resultJson.getJSONObject("resp").getString("msg");
                    String code = resultJson.getJSONObject("resp").getString("code");
                    int what = 0;
                    // Only the code "00000000" counts as success. In either case an empty msg is
                    // replaced with a default string, so the handler always receives text.
                    if ("00000000".equals(code)) {
                        what = msgSuccess;
                        if (TextUtils.isEmpty(msg)) {
                            msg = getString(R.string.SuccessfulPageTitle);
                        }
                    } else {
                        what = msgFailure;
                        if (TextUtils.isEmpty(msg))
                            msg = getString(R.string.tip_error_server_busy);
                    }
                    handler.obtainMessage(what, msg).sendToTarget();
                } else {
                    handler.obtainMessage(msgFailure, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(msgFailure, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            // A transport-level failure reaches the handler with no text, so the user sees the
            // network-error message rather than the server-busy one.
            Logger.log("请求失败：" + response.getResponseText());
            handler.sendEmptyMessage(msgFailure);
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initData() {
        // The action-bar back area behaves like the system back key; the NBS calls bracket each
        // click for instrumentation.
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                // Validation and sending both happen in submitNewEmail; nothing stops repeated
                // taps, apart from whatever the loading indicator blocks.
                submitNewEmail();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initOther() {
        // Page name used by the base class to identify this screen.
        pageName = "会员信息-邮箱修改确认页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the work done inside the superclass call falls
        // within the trace, and it ends right after.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are recorded and then handled by the superclass as normal.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the superclass call in matching begin and end
        // instrumentation calls, keyed by class name.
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
        // Start and stop are reported to the application state monitor.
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
