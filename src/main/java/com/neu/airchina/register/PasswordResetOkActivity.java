/*
 * Shows the last page of the password reset flow. Its finish button sends the user back to the
 * login screen. initListener reads the optional splash flag from the launching intent and binds
 * the button. initData then attaches the click handler that uses both, so initListener has to have
 * run first. The other overrides supply the title, layout and page name, and wrap lifecycle
 * callbacks in NBS tracing calls.
 */
package com.neu.airchina.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.EventTracker;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class PasswordResetOkActivity extends RegisterBaseActivity {
    Button finishButton;

    /**
     * Stays false unless the launching intent carries a splash extra, and is passed on unchanged
     * to LoginActivity.
     */
    private boolean fromSplash = false;

    @Override
    protected void initListener() {
        Intent intent = getIntent();
        // Without the extra the field keeps its false default rather than being read from the
        // intent.
        if (intent.hasExtra("splash")) {
            fromSplash = intent.getBooleanExtra("splash", false);
        }
        finishButton = ((Button) findViewById(R.id.btn_finish));

        // Records an analytics event, with a fixed event code and label, as soon as the page's
        // views are bound.
        EventTracker.onEvent(context, "000701A", "重置密码--手机号验证成功");
    }

    @Override
    protected void initData() {

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Puts the success message into the shared static field before leaving, so it is
                // there for any code that reads AppConstants.loginTip after the switch.
                AppConstants.loginTip = "密码重置成功";
                Intent intent = new Intent(PasswordResetOkActivity.this, LoginActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses a LoginActivity already in the task.
                // It removes every activity above it and delivers this intent to onNewIntent
                // instead of creating a second login screen. If there is none, a new instance
                // starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("splash", fromSplash);
                startActivity(intent);
                // This page is also removed, so going back from the login screen does not return
                // here.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_password_reset_ok);
    }

    @Override
    protected void initOther() {
        pageName = "重置密码成功页面";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_password_reset_ok;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle arg0) {
        // Tracing starts before super.onCreate so the trace covers all the work done inside it.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(arg0);

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }
}
