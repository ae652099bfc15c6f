/*
 * Offers a user who failed a risk check a way to verify identity, by adding a credential or by
 * bank or face verification, and caches that user's info for the password screen. When UserSession
 * reports redemption frozen, handleIntent saves the session user as JSON under rePasswordUserInfo.
 * It then reads that entry back and shows either the bank panel or the add-credential panel.
 * Clicks on three id-only views start the matching flow, and face verification ends in
 * LoginRePasswordActivity with type 3; onDestroy empties the cached entry.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import requestutil.RequestHelper;

import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.dialogfragment.valid.BankValidTipFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.valid.identity.fragment.ValidFragment;
import com.zalnolia.talrarix.valid.login.activity.ValidBankLoginActivity;

import app.user.UserSession;

@NBSInstrumented
public class LoginRiskActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    AutoLinesTextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_bank_valid)
    LinearLayout ll_bank_valid;
    @BindView(R.id.rl_add_cred)
    RelativeLayout rl_add_cred;
    @BindView(R.id.view_empty)
    EmptyView view_empty;

    public static void start(Activity activity) {
        ActivityNavigator.startActivity(activity, LoginRiskActivity.class);
    }

    /**
     * The three views are bound by numeric resource id only, so they have no fields here and are
     * told apart solely by v.getId().
     */
    @OnClick({2131362063, 2131364932, 2131364998})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case 2131362063:
                LoginRiskIDAddActivity.launch(this);
                break;
            case 2131364932:
                // The request passes its result flag to onBankTipConfirmed, which shows the bank
                // tip whatever the flag's value.
                RequestHelper.sendRequest(this, this::onBankTipConfirmed);
                break;
            case 2131364998:
                // The user info is parsed from the cached JSON at tap time, so it reflects what
                // handleIntent stored.
                ValidFragment.launchWithUserInfo(this,
                        JsonUtils.parseObject(PreferenceUtils2.getString("rePasswordUserInfo", ""), UserInfo.class),
                        this::openFaceRiskVerify);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onBankTipConfirmed(Boolean success) {
        BankValidTipFragment.show(this, this::openBankValid);
    }

    private void openBankValid() {
        // The 3 is a mode code passed on to the bank login validation screen.
        ValidBankLoginActivity.start(this, 3);
    }

    private void openFaceRiskVerify() {
        // Passes no request model, so the password screen must rely on the cached user JSON; the
        // label travels as riskFromType.
        LoginRePasswordActivity.startWithRiskType(this, null, 3, "人脸认证");
    }

    @Override
    protected int getLayoutId4() {
        return 2131558709;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131820961));
        view_empty.setTextWithHelper(this, getString(2131822528));
        // The cache is overwritten only when redemption is frozen; otherwise the entry left by an
        // earlier step is used as it is.
        if (UserSession.isRedemptionFrozen()) {
            PreferenceUtils2.putString("rePasswordUserInfo", JsonUtils.toJsonString(UserSession.getUserInfo()));
        }
        // 获取保存用户信息
        String rePasswordUserInfo = PreferenceUtils2.getString("rePasswordUserInfo", "");
        // 详细用户数据
        UserInfo userInfo = JsonUtils.parseObject(rePasswordUserInfo, UserInfo.class);
        // A credential type of "C" shows bank verification in place of adding a credential; any
        // other value shows the add-credential panel.
        if (TextHelper.contentEquals3(userInfo.getCredentialType(), "C")) {
            rl_add_cred.setVisibility(View.GONE);
            ll_bank_valid.setVisibility(View.VISIBLE);
        } else {
            ll_bank_valid.setVisibility(View.GONE);
            rl_add_cred.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After this runs, any screen that reads rePasswordUserInfo gets an empty string, which the
     * password screen's JSON parsing rejects.
     */
    @Override
    protected void onDestroy() {
        // clear the cached user info
        PreferenceUtils2.putString("rePasswordUserInfo", "");
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so layout and binding fall inside the measured
        // span.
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
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
