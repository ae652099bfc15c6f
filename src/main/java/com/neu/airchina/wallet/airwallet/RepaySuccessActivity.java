/*
 * Shows a fixed success page after a repayment and leads the user either back to
 * PayCreditUserActivity or to the home screen. initView sets the action-bar title from a string
 * resource id and turns the right slot into a home button, initListener inflates the layout and
 * attaches the confirm listener, and initOther assigns the page name. Both the confirm button and
 * the back key run onBackPressed, and the home button calls HomeActivity.finishToHome.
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
 * 还款成功页面
 */
@NBSInstrumented
public class RepaySuccessActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // The views come from the inherited actionBar's custom view, which must define these ids
        // for the casts and setText to succeed.
        View view = actionBar.getCustomView();
        TextView tv = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv.setText(R.string.string_repay_result);
        LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        layoutRight.setVisibility(View.VISIBLE);
        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        ivRight.setImageResource(R.drawable.actionbar_home);
        // The right slot's clicks are routed to onClick, where its id selects the home case.
        layoutRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view has to exist before findViewById can find tv_confirm on the next line.
        setContentView(R.layout.activity_repay_success);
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
        // Enter and exit surround the switch, so even unmatched ids produce a complete event pair.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                HomeActivity.finishToHome(this);
                break;
            case R.id.tv_confirm:
                // The confirm button and the back key take one shared exit path.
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
        // If PayCreditUserActivity is already in the task, CLEAR_TOP finishes everything above it
        // and SINGLE_TOP lets that instance take the intent instead of a new copy.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
        // finish() ends this page whether or not CLEAR_TOP removed it.
        finish();
    }

    /**
     * 启动方法
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RepaySuccessActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The trace begins before super.onCreate and the create-end marker follows, bracketing the
        // base setup.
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
        // Stop is recorded ahead of super.onStop and has no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
