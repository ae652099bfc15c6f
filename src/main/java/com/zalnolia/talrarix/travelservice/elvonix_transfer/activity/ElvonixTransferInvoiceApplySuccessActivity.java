/*
 * Shows a fixed success message after an invoice application for a transfer order. handleIntent
 * sets the title and the custom text view from string resources and reads nothing from the intent.
 * start opens this screen and, in the same step, closes the calling screen with RESULT_OK, so the
 * screen below the caller gets its result at once. The remaining overrides only wrap the
 * superclass lifecycle and key calls in tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;

/**
 * Result screen of an invoice application for a transfer order. Back closes it and shows the
 * order details again.
 */
@NBSInstrumented
public class ElvonixTransferInvoiceApplySuccessActivity extends ActionBarActivity {

    /**
     * Filled by view binding from the layout named in getLayoutId4; handleIntent writes the
     * success text into it.
     */
    @BindView(R.id.tv_custom)
    TextView tvCustom;

    /**
     * The apply screen is closed with RESULT_OK, so ElvonixTransferDetailsActivity reloads the
     * order under request code 9872 while this screen is shown.
     */
    public static void start(AppCompatActivity activity) {
        // The order matters: the new screen is started on top first, and setResult must come
        // before finish, because a result set after finish is not delivered.
        activity.startActivity(new Intent(activity, ElvonixTransferInvoiceApplySuccessActivity.class));
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_elvonix_transfer_invoice_apply_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.invoice_apply);
        tvCustom.setText(R.string.text_submit_suc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the superclass
        // creation work falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the superclass call with a begin and an end mark, or
        // reports the state change before calling super.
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
