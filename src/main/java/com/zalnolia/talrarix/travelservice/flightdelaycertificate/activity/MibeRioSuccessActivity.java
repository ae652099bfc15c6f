/*
 * Confirms that a flight delay certificate application went through. start puts the register
 * number into the intent. handleIntent sets the toolbar title, turns the right toolbar text into
 * an OK button that finishes the screen, and formats the number into the hint string. No presenter
 * is created, and nothing is loaded. The remaining overrides wrap the lifecycle and key calls in
 * tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import app.mvp.MvpView;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

/**
 * Shown after a flight delay certificate was applied for. The hint names the register number
 * from the "number" extra; the right toolbar text closes the screen.
 */
@NBSInstrumented
public class MibeRioSuccessActivity extends MvpBaseActivity<MvpView> {

    /**
     * The five views are bound from the layout named in getLayoutId4 and are used only in
     * handleIntent.
     */
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_flight_delay_success_hint)
    public TextView tv_flight_delay_success_hint;

    /**
     * The "number" key must match handleIntent.
     */
    public static void start(Context context, String number) {
        Intent intent = new Intent(context, MibeRioSuccessActivity.class);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_flight_delay_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The back icon and the title view go to the shared toolbar helper together with the
        // resolved title text.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.flight_delay_proof));
        tv_right.setText(R.string.dialog_ok);
        // Finishing only closes this screen and sets no result, so the screen below is shown as it
        // was.
        tv_right.setOnClickListener(this::onRightClick);
        // A missing extra shows an empty number rather than "null".
        String number = StringUtils2.toSafeString(intent.getStringExtra("number"));
        // The hint resource is formatted with one argument, the number, so start(context, "A1")
        // shows the hint with "A1" in its placeholder.
        tv_flight_delay_success_hint.setText(getString(R.string.flight_delay_success_hint, number));
    }

    /**
     * Bound as a method reference in handleIntent; the clicked view is not used.
     */
    private void onRightClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the superclass
        // creation work falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override below brackets the superclass call with begin and end marks, or
     * reports the state change before calling super.
     */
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
