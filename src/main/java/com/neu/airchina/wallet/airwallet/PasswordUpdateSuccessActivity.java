/*
 * Shows a confirmation screen after the payment password has been updated. It takes no input data:
 * start only needs the caller. Both the confirm button and back lead to WalletSettingActivity, and
 * the action-bar home icon uses HomeActivity.finishToHome instead. The lifecycle overrides at the
 * end wrap each super call with NBS tracing hooks.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.zalnolia.talrarix.R;

/**
 * 修改支付密码成功页面
 */
@NBSInstrumented
public class PasswordUpdateSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Only the custom action-bar view is used here: the title is set and the right-hand home
        // button is made visible and clickable.
        View actionbarView = actionBar.getCustomView();
        TextView tvActionbarTitle = actionbarView.findViewById(R.id.tv_actionbar_title);
        tvActionbarTitle.setText(getString(R.string.string_update_payp));

        LinearLayout layoutActionbarRight = actionbarView.findViewById(R.id.layout_actionbar_right);
        layoutActionbarRight.setVisibility(View.VISIBLE);
        ImageView ivActionbarRight = actionbarView.findViewById(R.id.iv_actionbar_right);
        ivActionbarRight.setImageResource(R.drawable.actionbar_home);

        layoutActionbarRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is inflated inside initListener, so the findViewById below must stay after
        // this call.
        setContentView(R.layout.activity_bankpassword_success);

        View tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "修改支付密码成功页面";
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_right:
                HomeActivity.finishToHome(this);
                break;
            case R.id.tv_confirm:
                // Confirm reuses onBackPressed so that both ways out lead to the same destination
                // with the same flags.
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(this, WalletSettingActivity.class);
        // CLEAR_TOP together with SINGLE_TOP keeps an existing WalletSettingActivity instance and
        // delivers this intent to it instead of recreating it. Screens above it, including this
        // one, are removed.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeIntent);
        // The explicit finish still closes this screen when WalletSettingActivity was not on the
        // stack and CLEAR_TOP had nothing to clear.
        finish();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PasswordUpdateSuccessActivity.class);
        activity.startActivity(intent);
    }

    /////////////////////////////////////////////性能监控埋点////////////////////////////////////////////////////////
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup is included in the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 按键事件埋点
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 在Activity的onRestart方法中添加埋点方法
     */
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
        // The state monitor is told about the start before super runs; the end hook follows super.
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
