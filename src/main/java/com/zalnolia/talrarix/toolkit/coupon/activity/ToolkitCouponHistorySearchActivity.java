/*
 * Lets the user pick a date range and a type code, then opens the coupon history list filtered by
 * them. start launches the screen with no extras. handleIntent sets the title, fills both date
 * fields with today's date and wires the search button. search reads the three fields into a
 * search model and passes it to ToolkitCouponHistoryActivity. The lifecycle overrides only wrap
 * the base calls with NBS tracing.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.util.DateUtils;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistorySearchModel;

@NBSInstrumented
public class ToolkitCouponHistorySearchActivity extends ActionBarActivity {
    @BindView(R.id.tl_start_date)
    DateLayout tlStartDate;
    @BindView(R.id.tl_end_date)
    DateLayout tlEndDate;
    @BindView(R.id.tl_type_code)
    TextLayout tlTypeCode;
    @BindView(R.id.btn_search)
    AirButton btnSearch;

    /**
     * Takes no data beyond the caller, since the screen starts from today's date rather than from
     * passed values.
     */
    public static void start(AppCompatActivity self) {
        self.startActivity(new Intent(self, ToolkitCouponHistorySearchActivity.class));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent bundle) {
        setTitleRes(R.string.toolkit_transaction_history_detail_search);
        // Both ends default to the current date, so a search without edits sends the same date as
        // start and end.
        tlStartDate.setTextText(DateUtils.getCurrentDate());
        tlEndDate.setTextText(DateUtils.getCurrentDate());
        btnSearch.setOnClickListener(this::search);
    }

    /**
     * Reads the fields at click time, so edits made after the screen opens are included; the type
     * code is passed exactly as typed.
     */
    private void search(View view) {
        ToolkitCouponHistorySearchModel searchModel = new ToolkitCouponHistorySearchModel();
        searchModel.setStartDate(tlStartDate.getTextString());
        searchModel.setEndDate(tlEndDate.getTextString());
        searchModel.setTypeCode(tlTypeCode.getTextString());
        ToolkitCouponHistoryActivity.startWithSearch(self(), searchModel);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_toolkit_transaction_history_detail;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the traced
        // span, and the end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
        // Start and stop are reported to the NBS state monitor before the base calls, so the
        // monitor sees each transition.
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
