/*
 * Shows the page for a failed upgrade booking, records analytics when it opens, and sends the user
 * to a screen chosen by the booking's travelFlag when they go back. The start method stores the
 * booking model under the key "model", and handleIntent reads it back from that same key. Any
 * launch must therefore supply that extra, because onBackPressed switches on its travelFlag. Each
 * lifecycle override wraps its super call in NBS instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseSpecialServiceAcitivity;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseTravelActivity;

import app.analytics.gatelift.GateLiftTracker;

@NBSInstrumented
public class UpgradeFaileActivity extends MvpBaseActivity {

    /**
     * Read from the launch intent in handleIntent; its travelFlag alone decides where back
     * navigation goes.
     */
    private SpecialServiceInfoModel<UpgradeBookModel> serviceInfo;

    public static void start(Context context, SpecialServiceInfoModel<UpgradeBookModel> model) {
        // The key "model" must match the one handleIntent reads with getSerializableExtra, or
        // serviceInfo comes back null.
        context.startActivity(new Intent(context, UpgradeFaileActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.fragment_gatelift_order_faile;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // pageName is set before the tracking calls below, which report a failure view together
        // with the booking model.
        pageName = "DJKSC5";
        AnalyticsUtils.trackEventAsync("DJKSC8");
        // The cast is unchecked: a model of another generic type is only caught later, when its
        // fields are used.
        serviceInfo = (SpecialServiceInfoModel<UpgradeBookModel>) intent.getSerializableExtra("model");
        GateLiftTracker.trackUpgradeFailView("出票遇到问题", serviceInfo);
        // The on-screen back control logs DJKSC26 and then runs the same routing as the system
        // back key, so only this button sends that event.
        findViewById(R.id.gatelift_order_back).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        AnalyticsUtils.trackEventAsync("DJKSC26");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A switch on a String throws NullPointerException when the value is null, so travelFlag
        // must be set. Any value other than "0", "1" or "2" falls back to the normal back
        // behaviour.
        switch (serviceInfo.travelFlag) {
            case "0":
                BaseSpecialServiceAcitivity.startSearchActivity(this, SeatChoseTravelActivity.class, "14");
                break;
            case "1":
                // CLEAR_TOP with SINGLE_TOP reuses an existing TravelDetailsActivity and removes
                // the screens above it, instead of stacking a new copy.
                startActivity(new Intent(this, TravelDetailsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "2":
                IntentUtils2.startActivityAndFinish(this, UpgradeOrderDetailActivity.class);
                break;
            default:
                super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // base class's create work.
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
        // The state monitor is told about start and stop before the super calls run, in the same
        // pattern as the other instrumented lifecycle methods.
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
