/*
 * Shows a query screen where the user enters a ticket number and an ID number and asks the
 * presenter to exchange them. start() launches it with a registerType extra. handleIntent reads
 * that extra, sets the title and creates the presenter; it runs again from onNewIntent when an
 * existing instance is reused. The trip button is enabled only while both input layouts report
 * valid input, and a click passes registerType and both texts to presenter.exchange. The lifecycle
 * overrides wrap each super call with performance-agent trace calls.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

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
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;

import app.ralvirio.RalviRioExchangePresenter;
import app.ralvirio.RalviRioExchangeView;

import app.melvaren.RalviRioMealPresenter;

@NBSInstrumented
public class RalviRioQueryActivity extends ActionBarActivity<RalviRioExchangePresenter> implements RalviRioExchangeView {

    @BindView(R.id.btn_get_trip)
    AirButton btnGetTrip;
    @BindView(R.id.il_id_number)
    IDNumberLayout ilIdNumber;
    @BindView(R.id.il_ticket_number)
    TicketNumberLayout ilTicketNumber;

    /**
     * Copied from the launching intent, and 0 when the extra is absent. It is sent with every
     * exchange request.
     */
    private int registerType;

    public static void start(Context context, int registerType) {
        Intent intent = new Intent(context, RalviRioQueryActivity.class);
        intent.putExtra("registerType", registerType);
        // With CLEAR_TOP plus SINGLE_TOP, an instance already in the task has the activities above
        // it finished. That instance then receives the intent through onNewIntent instead of being
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_enjoy_flying_query;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.top_name_enjoy_flying_query);
        // A new presenter is built on each call, so a call from onNewIntent replaces the earlier
        // presenter.
        presenter = new RalviRioMealPresenter();
        registerType = intent.getIntExtra("registerType", 0);
    }

    @OnClick(R.id.btn_get_trip)
    public void onClick() {
        // Reads both inputs at click time; the button is enabled only when both were valid at the
        // last content change.
        presenter.exchange(registerType, ilTicketNumber.getInputText().toString(), ilIdNumber.getInputText().toString());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The bound fields stay null until the view binding has run, so any update before then is
        // skipped.
        if (btnGetTrip == null) {
            return;
        }
        btnGetTrip.setEnabled(ilIdNumber.isValid() && ilTicketNumber.isValid());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra must be read from the new intent passed here, because this callback does not
        // replace getIntent().
        handleIntent(intent);
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate so that the base class setup falls inside it.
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
