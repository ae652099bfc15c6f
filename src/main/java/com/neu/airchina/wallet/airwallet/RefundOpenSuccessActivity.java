/*
 * Shows a fixed confirmation page after automatic repayment is opened, then returns the user to
 * PayCreditUserActivity or to the home screen. The action bar gets a title and a home icon in
 * initView, the layout and confirm button are set up in initListener, and initOther stores the
 * page name. Confirm and the back key share onBackPressed; the home icon goes through
 * HomeActivity.finishToHome instead. Every other lifecycle override only surrounds its super call
 * with NBS instrumentation.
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
 * 开通自动还款成功确认页面
 */
@NBSInstrumented
public class RefundOpenSuccessActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // The custom action-bar view comes from the base class and must hold the title and
        // right-slot ids used below.
        View view = actionBar.getCustomView();
        TextView tv = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv.setText(getString(R.string.string_auto_refund));
        LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        // Making the right slot visible and attaching this listener is what turns it into the home
        // button handled in onClick.
        layoutRight.setVisibility(View.VISIBLE);
        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        ivRight.setImageResource(R.drawable.actionbar_home);
        layoutRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflating first is required; the findViewById call that follows looks only in this
        // content view and would return null otherwise.
        setContentView(R.layout.activity_refund_open_success);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "自动还款成功页面";
    }

    @Override
    public void onClick(View v) {
        // Each click is wrapped by one enter and one exit call, whichever case runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                HomeActivity.finishToHome(this);
                break;
            case R.id.tv_confirm:
                // Confirm delegates to onBackPressed so it leaves exactly as the back key does.
                onBackPressed();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent(this, PayCreditUserActivity.class);
        // CLEAR_TOP plus SINGLE_TOP brings an existing PayCreditUserActivity forward, finishing
        // pages above it and delivering the intent to that same instance.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
        // This page is closed explicitly, covering the case where a fresh PayCreditUserActivity
        // was started on top.
        finish();
    }

    /**
     * 启动方法
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RefundOpenSuccessActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Start and end markers sit on either side of super.onCreate so creation time is measured.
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
        // Only a start-side report here; super.onStop follows with no closing marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
