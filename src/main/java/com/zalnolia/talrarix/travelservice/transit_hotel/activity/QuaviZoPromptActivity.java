/*
 * Shows a page with an info view and one action button in the transit hotel flow. handleIntent
 * reads the two parcelled models, creates the presenter and configures the info view. Tapping the
 * button logs an event and opens QuaviZoConfirmActivity with the models exactly as they were
 * received.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;

import quavizo.QuaviZoBasePresenter;

import app.travel.accompany.QuaviZoView;

@NBSInstrumented
public class QuaviZoPromptActivity extends ActionBarActivity<QuaviZoBasePresenter> {
    @BindView(R.id.whatView)
    TravelServiceWhatView whatView;
    @BindView(R.id.btnTransact)
    AirButton btnTransact;
    /**
     * Read from the launch intent and passed on unchanged by onClick.
     */
    private TravelModel travelModel;
    private QuaviZoModel serviceModel;

    /**
     * Uses the same two extra keys that handleIntent reads back with getParcelableExtra.
     */
    public static void start(Context context, TravelModel travelModel, QuaviZoModel serviceModel) {
        Intent intent = new Intent(context, QuaviZoPromptActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the page name and logs the entry event before the models are read; onClick depends
        // on the models set here.
        setTitleRes(2131825864);
        pageName = "XXXS5";
        AnalyticsTracker.trackEventAsync("ZZZSKEY3");
        presenter = new QuaviZoView();
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        // Uses the same register type 7 as QuaviZoListActivity, with its own event tag.
        whatView.setRegisterType(7);
        whatView.setTdEvent("ZZZS15");
    }

    /**
     * Unlike the passenger page, this handler does not touch ifFindHotel before opening the
     * confirm page.
     */
    @OnClick(R.id.btnTransact)
    public void onClick() {
        AnalyticsTracker.trackEventAsync("ZZZS14");
        QuaviZoConfirmActivity.start(self(), travelModel, serviceModel);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558902;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate. The lifecycle overrides below only surround the
        // super call with instrumentation calls.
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
