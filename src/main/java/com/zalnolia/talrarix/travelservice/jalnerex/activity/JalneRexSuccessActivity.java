/*
 * Result screen filled once from the SpecialServiceInfoModel that start passes in. handleIntent
 * reads that model, writes the flight, seat, name and register-number text into the bound views,
 * and reports the page to JalneRexTracker. The right toolbar button and the back key both lead
 * home through onBackPressed. The details link opens JalneRexDetailsActvity for the same register
 * number.
 */
package com.zalnolia.talrarix.travelservice.jalnerex.activity;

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
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;

import app.analytics.jalnerex.JalneRexTracker;

@NBSInstrumented
public class JalneRexSuccessActivity extends MvpBaseActivity {

    @BindView(R.id.tv_register_flight_info)
    AirHtmlTextView tv_register_flight_info;
    @BindView(R.id.tv_seat_num)
    AirHtmlTextView tv_seat_num;
    @BindView(R.id.tv_board_gate)
    AirHtmlTextView tv_board_gate;
    @BindView(R.id.tv_depart_time)
    AirHtmlTextView tv_depart_time;
    @BindView(R.id.tv_emd_no)
    AirHtmlTextView tv_emd_no;
    /**
     * Set from the "model" extra in handleIntent and read again by onDetailsClick, which needs it
     * for the tracker call and the register number.
     */
    private SpecialServiceInfoModel<JalneRexDetailsModel> serviceInfo;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_register_num)
    AirHtmlTextView tv_register_num;

    /**
     * Goes through onBackPressed, so the finish button leads home just as the back key does.
     */
    private void onBackButtonClick(View view) {
        AnalyticsTracker.trackEventAsync("JSSC5");
        onBackPressed();
    }

    private void onDetailsClick(View view) {
        AnalyticsTracker.trackEventAsync("JSSC4");
        JalneRexTracker.trackOrderDetailClick(tv_toolbar_title.getText().toString(),serviceInfo);
        // CLEAR_TOP with SINGLE_TOP reuses a details activity already in the task and clears the
        // activities above it, instead of stacking a new one; the register number is passed under
        // "registerNumber".
        startActivity(new Intent(this,JalneRexDetailsActvity.class).
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).
                putExtra("registerNumber",serviceInfo.special_model.getREGISTER_NUMBER()));
    }

    /**
     * handleIntent reads the model back with getSerializableExtra under the same "model" key, so
     * this method is the shown way to supply it.
     */
    public static void start(Context context, SpecialServiceInfoModel<JalneRexDetailsModel> model) {
        context.startActivity(new Intent(context, JalneRexSuccessActivity.class).putExtra("model", model));
    }

    @Override
    protected void handleIntent(Intent intent) {
        tv_right.setText(getString(R.string.finish));
        tv_right.setOnClickListener(this::onBackButtonClick);
        findViewById(R.id.tv_details).setOnClickListener(this::onDetailsClick);
        // The title is set to empty, so the tracker calls here and in onDetailsClick receive an
        // empty string as the page title.
        tv_toolbar_title.setText("");
        iv_toolbar_back.setVisibility(View.GONE);
        // Unchecked cast. getSerializableExtra returns null when the extra is absent, and the
        // lines below dereference serviceInfo, so the activity has to be launched with the "model"
        // extra.
        serviceInfo = (SpecialServiceInfoModel<JalneRexDetailsModel>) intent.getSerializableExtra("model");
        // Builds the flight number, a space, then the departure and arrival city names from the
        // app config joined by a hyphen, e.g. "AB123 CityA-CityB".
        tv_register_flight_info.setTextContent(serviceInfo.getFlightNum()+" "+ AppConfigHolder.getAppConfig().getCityName(serviceInfo.departure_code)+"-"+ AppConfigHolder.getAppConfig().getCityName(serviceInfo.arrive_code));
        tv_seat_num.setTextContent(serviceInfo.special_model.getNEW_SEAT());
        tv_depart_time.setTextContent(serviceInfo.special_model.getEMD_NO());
        tv_emd_no.setTextContent(serviceInfo.special_model.getPASSENGERNAME());
        // The board-gate row gets content and a title but is then set to GONE, so it never shows
        // on this screen.
        tv_board_gate.setTextContent(serviceInfo.special_model.getEMD_NO());
        tv_board_gate.setTextTitle(getString(R.string.sm_applying_service));
        tv_board_gate.setVisibility(View.GONE);
        tv_register_num.setTextContent(StringUtils2.emptyIfBlank(serviceInfo.special_model.getREGISTER_NUMBER()));
        JalneRexTracker.trackUpgradeSuccess(tv_toolbar_title.getText().toString(),serviceInfo);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_board_upgrade_success;
    }

    @Override
    public void onBackPressed() {
        // Goes to the home screen instead of returning to the previous activity, both for the back
        // key and for the finish button.
        ActivityNavigator.goHome(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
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
        // As in the other hooks, the stop is reported before super.onStop, with no end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
