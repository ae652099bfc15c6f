/*
 * Shows the "applying" screen for a travel add-on service. start packs a register type, travel
 * model, service parcelable and contacts model into intent extras, and handleIntent reads them
 * back into fields, installs a presenter and empties the info container. refreshData reads those
 * fields to record a view event, fill the container with service details and ask the presenter to
 * save passenger info. While the screen is in the foreground, the last three characters of the
 * status text animate in a loop: onResume starts the animation and onPause stops it. The other
 * lifecycle overrides wrap the superclass calls with performance-monitoring hooks.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.order2.PassengerInfoPresenter;
import app.order2.PassengerInfoView;

import app.order.detail.TravelServicePresenter;

import travelservice.ServiceTrackEvents;
import travelservice.TravelServiceHelper;

import animation.TextAnimator;

//增值服务的申请中界面
@NBSInstrumented
public class TravelServiceApplyingActivity extends ActionBarActivity<PassengerInfoPresenter> implements PassengerInfoView {

    @BindView(R.id.ll_applying_info)
    LinearLayout llApplyingInfo;
    @BindView(R.id.tv_applying_service)
    TextView tv_applying_service;

    /**
     * Service category code from the intent. It is 0 when the extra is missing and drives both
     * tracking and detail rendering.
     */
    private int registerType;
    private TravelModel travelModel;
    /**
     * Kept as a plain Parcelable and passed unchanged to the tracking helper, the details helper
     * and the presenter.
     */
    private Parcelable serviceModel;
    private CommonContactsModel contactsModel;
    /**
     * A new animator is built on every onResume and stopped on every onPause, so each foreground
     * period has its own animator.
     */
    private TextAnimator textAnimator;

    /**
     * The extra keys here must match the keys read in handleIntent, or the fields there fall back
     * to 0 or null.
     */
    public static void start(Context context, int registerType, TravelModel travelModel, Parcelable serviceModel, CommonContactsModel contactsModel) {
        Intent starter = new Intent(context, TravelServiceApplyingActivity.class);
        starter.putExtra("registerType", registerType);
        starter.putExtra("travelModel", travelModel);
        starter.putExtra("serviceModel", serviceModel);
        starter.putExtra("contactsModel", contactsModel);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventAsync("CSYDKEY7");
        // Replaces the presenter, so the savePassengerInfo call in refreshData goes through this
        // instance.
        presenter = new TravelServicePresenter();

        registerType = intent.getIntExtra("registerType", 0);
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        contactsModel = intent.getParcelableExtra("contactsModel");
        // Empties the container so it holds only the rows that fillServiceDetails adds later, not
        // rows left from an earlier fill.
        llApplyingInfo.removeAllViews();

        pageName = "CSYD6";
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void refreshData() {
        // Tracking runs before the details are filled and the save request is sent.
        ServiceTrackEvents.trackApplyingView(registerType, travelModel, serviceModel);
        TravelServiceHelper.fillServiceDetails(registerType, travelModel, serviceModel, null, llApplyingInfo, true);
        // The save request is sent each time refreshData runs, using the four values captured from
        // the intent.
        presenter.savePassengerInfo(registerType, travelModel, serviceModel, contactsModel);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_travel_service_applying;
    }

    @Override
    public void onBackPressed() {
        // Recorded before delegating, because the superclass performs the actual back navigation.
        ServiceTrackEvents.trackApplyingBackClick(registerType);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause always comes after an onResume in the activity lifecycle, so this stops the
        // animator created there.
        textAnimator.stop();
    }

    @Override
    protected void onResume() {
        // The begin and end hooks bracket both super.onResume and the animator setup, so the setup
        // time counts toward the measured resume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        // animate the last three characters of the text
        int length = tv_applying_service.getText().toString().length();
        // The range is taken from the current text length: for a 10-character text it is 7 to 10,
        // which covers the last three characters. The animation repeats with a duration of 1000.
        textAnimator = TextAnimator.with(tv_applying_service)
                .setRange(length - 3, length)
                .setRepeat(true)
                .setDuration(1000)
                .start();
        NBSAppInstrumentation.activityResumeEndIns();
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
