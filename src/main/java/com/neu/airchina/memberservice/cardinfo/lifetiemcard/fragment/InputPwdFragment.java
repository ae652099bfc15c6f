/*
 * Final step of the card upgrade. It takes a password, adds it and the signed-in user's ids to the
 * parameter map passed in the params extra, and sends that map to the upgradeUsage operation of
 * ACMemberInfo on a pool thread. The response listener reduces the reply to code 1, 2 or 4.
 * dispatchMessage hides the loading indicator and then either opens CheckCompleteFragment or shows
 * an error dialog. initViews must load userInfo before the button builds a request, and it closes
 * the screen when there is no user.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class InputPwdFragment extends BaseButterknifeActivity implements MessageHandler {
    public NBSTraceUnit nbsTraceUnit;
    private UserInfo userInfo;

    /**
     * On the fragment_input_pwd layout this field holds the password that onViewClick reads.
     */
    @BindView(R.id.et_verification_bankcard)
    public EditText et_verification_bankcard;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_input_pwd;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();
        // Closing here keeps onViewClick from running without a user, since the request reads that
        // user's ZiYinNo and mId.
        if (userInfo == null) {
            finish();
            return;
        }
    }

    @OnClick(R.id.btn_qry)
    public void onViewClick(View v) {
        // Trimmed, so leading and trailing spaces are not sent and an entry of only spaces is
        // rejected with the prompt.
        String pwd = et_verification_bankcard.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            DialogUtils.showMessage(context, getString(R.string.input_card_pwd));
            return;
        }
        // The map comes from the previous screen in the params extra. This screen adds
        // memberNumber, crmMemberId and password to it, replacing any earlier values under those
        // keys, and sends the same object.
        final Map<String, Object> parameters = (Map<String, Object>) getIntent().getSerializableExtra("params");
        parameters.put("memberNumber", userInfo.getZiYinNo());
        parameters.put("crmMemberId", userInfo.getmId());
        parameters.put("password", pwd);
        // Shown only after the password check passes, so an empty entry never leaves the indicator
        // up. dispatchMessage hides it for every reply code.
        showLoading();
        //进行接口请求操作,需要放在子线程里处理
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "upgradeUsage", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        if (json.optInt("statusCode") == 200) {
                            JSONObject result = json.optJSONObject("resp");
                            // Only the exact success code gives code 1. A reply with statusCode
                            // 200 but another code carries the server's msg with code 2.
                            if ("00000000".equals(result.optString("code"))) {
                                sendEmptyWhat(1);
                            } else {
                                sendWhatWithObject(2, result.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A network or adapter failure posts code 4, which always shows the
                        // generic failure tip.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", parameters);
            }
        });
    }

    @Override
    protected void dispatchMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                // Success carries no data, so CheckCompleteFragment is opened with a bare Intent.
                startActivity(new Intent(this, CheckCompleteFragment.class));
                break;
            case 4:
                DialogUtils.showMessage(InputPwdFragment.this, getString(R.string.common_failed_tip));
                break;
            case 2:
                // A missing or empty msg, as sent for a non-200 status, falls back to the generic
                // failure tip.
                String showContent = (String) msg.obj;
                if (StringUtils.isEmpty(showContent)) {
                    showContent = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, showContent);
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.card_upgrade_pwd;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Same NBS wrapping as the other lifecycle overrides: tracing starts before super.onCreate
        // and the end marker follows it.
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
