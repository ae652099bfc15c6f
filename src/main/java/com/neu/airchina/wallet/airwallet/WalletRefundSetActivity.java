/*
 * Shows the close-auto-refund screen. It sets the action-bar title, shows the back control and
 * inflates its layout, and both the back control and the confirm button simply finish the
 * activity. The NBS calls around the lifecycle and key methods report each stage to the
 * instrumentation agent. launchCreditOpen is a static helper that opens PayCreditOpenActivity with
 * an account id.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.zalnolia.talrarix.R;

/**
 * 关闭自动退款
 */
@NBSInstrumented
public class WalletRefundSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public so the instrumentation can attach its trace data; nothing in this class reads it.
     */
    public NBSTraceUnit traceUnit;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The title and back control live in the action bar's custom view supplied by
        // BaseActivity, not in the content layout, so they are looked up through actionBar rather
        // than this activity's findViewById.
        View view = actionBar.getCustomView();
        ((TextView) view.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.string_close_auto_refund));

        // The back control is made visible explicitly and routed to onClick, where it finishes the
        // screen.
        LinearLayout iv_left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        // The content layout is inflated here, so every content findViewById below must come after
        // this line or it returns null.
        setContentView(R.layout.activity_refund_auto);

        TextView tv_order_no = (TextView) findViewById(R.id.tv_order_no);
        TextView tv_auto_refund = (TextView) findViewById(R.id.tv_auto_refund);
        View tv_confirm_close = findViewById(R.id.tv_confirm_close);

        // Only the confirm button gets a listener; the two text views fetched above keep whatever
        // the layout defines.
        tv_confirm_close.setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            // Confirming sends no request from this class; it closes the screen the same way the
            // back control does.
            case R.id.tv_confirm_close:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Starts PayCreditOpenActivity, not this screen, with the given id under the "accountId"
     * extra; being static, callers need no instance of this class.
     */
    public static void launchCreditOpen(Activity from, String accountId) {
        Intent intent = new Intent(from, PayCreditOpenActivity.class);
        intent.putExtra("accountId", accountId);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup falls inside the trace, and
        // the end marker is recorded only after it returns.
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
