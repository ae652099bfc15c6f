/*
 * Collects a flight date, flight number and ticket number and starts the compensation query that
 * leads to ServiceCompActivity. The query button is enabled only while a date is set and both
 * inputs report valid; this is checked once in initViews and again whenever onContentChanged
 * fires. A tap hands the current values to ServiceCompActivity.startWithQuery, and the right-hand
 * title button opens the claim history. The lifecycle overrides bracket each super call with
 * performance-monitoring calls.
 */
package com.zalnolia.talrarix.travelservice.service_comp.activity;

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
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.travelservice.service_comp.contract.ServiceCompQueryContract;
import com.zalnolia.talrarix.travelservice.service_comp.presenter.ServiceCompQueryPresenterImpl;
import com.tendcloud.dot.DotOnclickListener;

@NBSInstrumented
public class ServiceCompQueryActivity extends ActionBarActivity<ServiceCompQueryContract.ServiceCompQueryPresenter>
        implements ServiceCompQueryContract.ServiceCompQueryView {
    @BindView(R.id.sl_flight_date)
    DateLayout slFlightDate;
    @BindView(R.id.il_flight_number)
    FlightNumberLayout ilFlightNumber;
    @BindView(R.id.il_ticket_number)
    EnglishNumberLayout ilTicketNumber;
    @BindView(R.id.btn_query_comp)
    AirButton btnQueryComp;

    /**
     * Plain launch with no extras; everything the query needs is typed in on this screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceCompQueryActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_comp_query;
    }

    @Override
    protected void initViews(Intent savedInstanceState) {
        setTitleText(R.string.service_give);
        this.presenter = new ServiceCompQueryPresenterImpl();
        slFlightDate.setStartDate("");
        // The upper date bound is today's date from DateUtils.
        slFlightDate.setEndDate(DateUtils.getCurrentDate());
        tvRight.setText(R.string.receive_history);
        tvRight.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> onHistoryClick(view)));
        // Sets the button's first state; the same condition is repeated in onContentChanged, so
        // both copies must be changed together.
        btnQueryComp.setEnabled(slFlightDate.hasDate() && ilFlightNumber.isInputValid() && ilTicketNumber.isInputValid());
    }

    private void onHistoryClick(View view) {
        ServiceCompRecordActivity.start(getActivity());
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The null check covers calls that arrive before the button field is bound, when the
        // inputs it reads are not bound either.
        if (btnQueryComp != null) {
            btnQueryComp.setEnabled(slFlightDate.hasDate() && ilFlightNumber.isInputValid() && ilTicketNumber.isInputValid());
        }
    }

    @OnClick(R.id.btn_query_comp)
    public void onClick() {
        // Inputs are read as text at tap time; the e-ticket number is sent empty and the
        // trip-request flag as "2", which ServiceCompActivity stores on the returned model.
        ServiceCompActivity.startWithQuery(getActivity(), slFlightDate.getDate(), ilFlightNumber.getInputText().toString(), ilTicketNumber.getInputText().toString(), "", "2");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end mark follows it, so the base class
        // setup falls inside the measured span.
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
        // Start and stop are reported to the state monitor before the super call.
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
