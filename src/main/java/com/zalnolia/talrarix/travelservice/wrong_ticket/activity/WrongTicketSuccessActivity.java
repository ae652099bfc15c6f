/*
 * Shows the result page after a wrong-ticket application and closes it from the finish button.
 * start launches it with no extras, and handleIntent only sets the title. Each lifecycle and key
 * override wraps the super call in instrumentation calls, a begin call before super and an end
 * call after, so the monitoring brackets the base activity's own handling. onStop reports the stop
 * before super and has no end call.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;

/**
 * Result screen after a wrong-ticket application was submitted. The finish button closes it and
 * returns to the page that opened the application.
 */
@NBSInstrumented
public class WrongTicketSuccessActivity extends ActionBarActivity {

    @BindView(R.id.btnFinish)
    AirButton btnFinish;

    /**
     * No extras are put on the intent, so handleIntent has nothing to read.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WrongTicketSuccessActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        // The layout resource the base activity uses for this screen.
        return R.layout.activity_wrong_ticket_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The incoming intent is ignored; only the title resource is applied.
        setTitleRes(R.string.wrong_ticket_apply);
    }

    @OnClick(R.id.btnFinish)
    public void onClick(View view) {
        // The enter and exit calls bracket finish so the click is recorded against this activity.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key code is reported; the return value is super's, so key handling is
        // unchanged.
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
        // The stop is reported before super runs, unlike the begin and end pairs of the other
        // callbacks.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
