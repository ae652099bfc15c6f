/*
 * Screen where the user picks a start month and an end month, then queries mileage-delay records
 * for that range through a presenter. Taps on either month field open a month picker built around
 * the date already held for that field. The picker reports back through onDateView, which fills in
 * the field's text and date. Submitting sends the two field texts to the presenter. The presenter
 * answers in showMileageDelays, which either shows an alert or opens the result screen. The
 * remaining overrides wrap the lifecycle calls in tracing hooks.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRightEditText;
import com.zalnolia.talrarix.model.MileageDelayQryResultBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.callback2.DateViewCallback;
import member.mileage.ExtensionTransactionPresenter;
import app.query.QueryBuilder2;
import rules.MileageDelayView;

@NBSInstrumented
public class MileageDelayRecordActivity extends MvpBaseActivity<ExtensionTransactionPresenter> implements MileageDelayView, DateViewCallback {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @BindView(R.id.et_start_air_port)
    AirEditText et_start_air_port;

    @BindView(R.id.et_end_air_port)
    AirRightEditText et_end_air_port;

    @BindView(R.id.btn_submit_flight_dynamics)
    Button btn_submit_flight_dynamics;

    /**
     * Passed unchanged to the picker as its flags on every opening, so both month fields share the
     * same six-entry setting.
     */
    boolean[] enabledMonths = new boolean[]{true, true, false, false, false, false};

    /**
     * startDate is set in handleIntent and endDate only when the user picks one. The submit guard
     * needs both to be non-null.
     */
    Date startDate;
    Date endDate;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MileageDelayRecordActivity.class));
    }

    /**
     * A null list and an empty list are treated alike: both show the no-record alert, and only a
     * non-empty list opens the result screen.
     */
    @Override
    public void showMileageDelays(List<MileageDelayQryResultBean> mileageDelays) {
        if (mileageDelays == null || mileageDelays.size() == 0) {
            DialogUtils.showAlertMessage(this, getString(R.string.text_mileage_delay_no_record_alert));
        } else {
            MileageDelayResultActivity.start(self(), mileageDelays);
        }
    }


    @Override
    public void onDateView(Date date, View view) {
        // The picked date is shown as year and month only, so a date in March 2024 displays as
        // "2024-03". The view id tells which field the picker was opened from.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String time = format.format(date);
        switch (view.getId()) {
            case R.id.et_end_air_port:
                et_end_air_port.setContentText(time);
                endDate = date;
                // Submit is enabled only here, once an end month exists. The start month already
                // has a default from handleIntent.
                btn_submit_flight_dynamics.setEnabled(true);
                break;
            case R.id.et_start_air_port:
                startDate = date;
                et_start_air_port.setContentText(time);
                break;
        }
    }

    /**
     * Sets up the toolbar and a default start month, then creates the presenter and attaches this
     * activity as its view before any click can submit.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.text_mileage_delay_record));
        et_start_air_port.setContentText(DateUtils.getCurrentYearMonth());
        // Start defaults to the current time, so only the end month has to be picked before a
        // query.
        startDate = Calendar.getInstance().getTime();
        presenter = new ExtensionTransactionPresenter();
        presenter.attachView(this);
    }

    /**
     * A null date, such as endDate before any pick, opens the picker at the current month.
     * Otherwise it opens at the month last chosen for that field.
     */
    public void showDatePicker(View view, Date date) {
        Calendar start = Calendar.getInstance();
        if (date != null) {
            start.setTime(date);
        }
        new QueryBuilder2(self(), this)
                .setFlags(enabledMonths)
                .setDateRange(null, null)
                .setStartDate(start)
                .createResult().show(view);
    }

    @OnClick({R.id.et_start_air_port, R.id.et_end_air_port, R.id.btn_submit_flight_dynamics})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.et_start_air_port:
                showDatePicker(view, startDate);
                break;
            case R.id.et_end_air_port:
                showDatePicker(view, endDate);
                break;
            case R.id.btn_submit_flight_dynamics:
                // A second guard besides the button's enabled state: if either date is still null,
                // the tap does nothing.
                if (startDate == null || endDate == null) return;
                // The query uses the displayed texts, not the Date fields, so what the user sees
                // is exactly what is sent.
                presenter.queryExtensionTransactions(et_start_air_port.getContentText(), et_end_air_port.getContentText());
                break;
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_delay_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the time spent creating the activity is
        // measured within the trace.
        NBSTraceEngine.startTracing(getClass().getName()); super.onCreate(savedInstanceState); NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override public boolean onKeyDown (int keyCode, KeyEvent event) { NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName()); return super.onKeyDown(keyCode, event); }

    @Override public void onRestart () { NBSAppInstrumentation.activityRestartBeginIns(getClass().getName()); super.onRestart(); NBSAppInstrumentation.activityRestartEndIns(); }

    @Override public void onResume () { NBSAppInstrumentation.activityResumeBeginIns(getClass().getName()); super.onResume(); NBSAppInstrumentation.activityResumeEndIns(); }

    @Override public void onStart () { NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName()); super.onStart(); NBSAppInstrumentation.activityStartEndIns(); }

    @Override public void onStop () { NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName()); super.onStop(); }
}
