/*
 * Shows the failure screen after a travel service registration fails. It displays the failure text
 * and offers two ways home: the right label in the action bar and the back-to-home button. Both
 * start, via intent extras, and handleIntent set registerType, and that code picks the page name
 * and the analytics event fired by each action. handleIntent also hides the back arrow, and
 * onBackPressed sends codes 6, 53 and 66 home instead of closing the screen. The lifecycle
 * overrides wrap the superclass calls with performance-monitoring hooks.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.order2.ServiceBasePresenter;

import app.order.detail.FlightPresenter;

//增值服务的注册失败界面
@NBSInstrumented
public class TravelServiceFailureActivity extends ActionBarActivity<ServiceBasePresenter> {

    @BindView(R.id.tv_failure_tip)
    TextView tvFailureTip;
    @BindView(R.id.btn_back_homepage)
    AirButton btnBackHomepage;

    /**
     * Defaults to 0 when the extra is missing. A code of 0 matches no branch, so no page name or
     * event is set.
     */
    private int registerType;
    /**
     * May be null or empty, in which case a default string resource is shown instead.
     */
    private String failureTip;


    public static void start(Context context, int registerType, String failureTip) {
        Intent starter = new Intent(context, TravelServiceFailureActivity.class);
        starter.putExtra("registerType", registerType);
        starter.putExtra("failureTip", failureTip);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent) {
        registerType = intent.getIntExtra("registerType", 0);
        failureTip = intent.getStringExtra("failureTip");
        // Replaces the presenter, which this screen declares as ServiceBasePresenter.
        presenter = new FlightPresenter();
        // The right-hand label becomes a tappable action that runs navigateHome.
        rightLabelView.setText(R.string.IQCHECK_TRAVEL_14);
        rightLabelView.setOnClickListener(this::navigateHome);
        // With the back arrow hidden, the user leaves through the label, the button or the system
        // back key.
        backButton.setVisibility(View.GONE);
        // Only codes 30, 31, 6 and 7 set a page name and fire an entry event. Any other code
        // leaves pageName as the superclass set it.
        if (registerType == 30) {
            pageName = "KB10";
            AnalyticsTracker.trackEventAsync("KBKEY8");
        } else if (registerType == 31) {
            pageName = "KTLY10";
            AnalyticsTracker.trackEventAsync("KTLYKEY8");
        } else if (registerType == 6) {
            pageName = "LCZC10";
            AnalyticsTracker.trackEventAsync("LCZCKEY10");
        } else if (registerType == 7) {
            pageName = "XXXS13";
            AnalyticsTracker.trackEventAsync("ZZZSKEY6");
        }
        // Falls back to the default failure message when no tip was passed. For example,
        // start(ctx, 6, "") shows the resource text, not an empty line.
        if (StringUtils.isEmptyOrNull(failureTip)) {
            tvFailureTip.setText(R.string.IQCHECK_TRAVEL_61);
        } else {
            tvFailureTip.setText(failureTip);
        }
    }

    /**
     * Handles a tap on the right label. Codes 30, 31, 6, 8 and 7 fire an event. Codes 14, 24 and 5
     * only change pageName and fire nothing. Every code then starts HomeActivity.
     */
    private void navigateHome(View v) {
        if (registerType == 30) {
            AnalyticsTracker.trackEventAsync("KB22");
        } else if (registerType == 31) {
            AnalyticsTracker.trackEventAsync("KTLY22");
        } else if (registerType == 6) {
            AnalyticsTracker.trackEventAsync("LCZC26");
        } else if (registerType == 8) {
            AnalyticsTracker.trackEventAsync("XXS24");
        } else if (registerType == 14) {
            pageName = "KTLY13";
        } else if (registerType == 7) {
            AnalyticsTracker.trackEventAsync("ZZZS37");
        } else if (registerType == 24 || registerType == 5) {
            pageName = "CSYD7";
        }
        // Runs after the branch whatever the code, so home is always reached.
        HomeActivity.start(self());
    }

    /**
     * For codes 6, 53 and 66 the back key opens the home screen. Every other code closes this
     * screen normally.
     */
    @Override
    public void onBackPressed() {
        if (registerType == 6
                || registerType == 53
                || registerType == 66) {
            HomeActivity.start(self());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_travel_service_failure;
    }

    /**
     * Bound to btn_back_homepage by the view binder. It fires an event for codes 30, 31, 6, 8 and
     * 7, then goes home through ActivityNavigator.goHome rather than HomeActivity.start. For
     * example, with code 8 this fires "XXS23", while the right label fires "XXS24".
     */
    @OnClick(R.id.btn_back_homepage)
    public void onClick() {
        if (registerType == 30) {
            AnalyticsTracker.trackEventAsync("KB21");
        } else if (registerType == 31) {
            AnalyticsTracker.trackEventAsync("KTLY21");
        } else if (registerType == 6) {
            AnalyticsTracker.trackEventAsync("LCZC25");
        } else if (registerType == 8) {
            AnalyticsTracker.trackEventAsync("XXS23");
        } else if (registerType == 7) {
            AnalyticsTracker.trackEventAsync("ZZZS36");
        }
        ActivityNavigator.goHome(self());
    }

    /**
     * Lifecycle overrides from here down call the superclass between begin and end monitoring
     * hooks and add no screen logic.
     */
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
