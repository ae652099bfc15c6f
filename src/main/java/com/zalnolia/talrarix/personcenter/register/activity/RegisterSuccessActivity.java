/*
 * Shows the end of registration: the number from UserSession.getZiYinNo and two ways onward.
 * openRegisterSuccess tracks the result view and starts this screen. handleIntent then sets up a
 * back-only toolbar, fills the number, and tracks progress. Each button sends its own analytics
 * key before going to the home screen or the member info screen. The lifecycle overrides wrap
 * their super calls with NBS tracing in the same pattern as the password screen.
 */
package com.zalnolia.talrarix.personcenter.register.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.personcenter.member.activity.MemberBasicInfoActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.user.UserSession;

@NBSInstrumented
public class RegisterSuccessActivity extends ToolbarActivity {
    /**
     * The binding fills these from the layout and also requires the two button ids handled in
     * onClick.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_zhiyin_no)
    TextView tv_zhiyin_no;

    @Override
    protected int getLayoutId4() {
        // This raw layout id must resolve to a layout holding all the ids the binding looks up, or
        // binding throws.
        return 2131558796;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithBack(this, toolbar, iv_toolbar_back);
        // The number is read from the session when the screen is set up, so the session must
        // already hold it before this activity opens.
        tv_zhiyin_no.setText(UserSession.getZiYinNo());
        ToastUtils2.trackRegisterSuccessProgress();
    }

    @OnClick({R.id.btn_go_home, R.id.btn_go_member_center})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Neither branch finishes this activity; it only starts the next screen. Other ids fall
        // through without action.
        switch (v.getId()) {
            case R.id.btn_go_home:
                AnalyticsUtils.trackEventAsync("HYKEY24");
                HomeActivity.startHomeReordered(this);
                break;
            case R.id.btn_go_member_center:
                AnalyticsUtils.trackEventAsync("HYKEY23");
                MemberBasicInfoActivity.start(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void openRegisterSuccess(Activity context) {
        // This tracking lives in the launcher, so it fires only when the screen is opened through
        // this method.
        ToastUtils2.trackRegisterFfpResultView("成功");
        IntentUtils2.startActivity(context, RegisterSuccessActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // As in the other screens, tracing begins before super.onCreate so base setup is measured.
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
