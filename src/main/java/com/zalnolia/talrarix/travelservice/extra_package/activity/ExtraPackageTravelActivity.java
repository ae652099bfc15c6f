/*
 * Lists the user's trips for the extra baggage package service and sends a chosen trip to the
 * package lookup. createAdapter supplies the base activity's row adapter, ExtraPackageAdapter.
 * That adapter calls its listener's exchangeTravel from a row's select button and deleteTravel
 * from its buy button, and this activity implements both. Every path ends in the presenter's
 * loadExtraPackage, and the presenter answers through showPackage, which opens the package list
 * screen. In this class every presenter call goes through createPresenter, so one lazily built
 * instance is reused.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.vlayout.LayoutHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseSpecialServiceAcitivity;
import com.zalnolia.talrarix.base.adapter.BaseSpecialServiceAdapter;
import com.zalnolia.talrarix.common.bottomsheet.PackageSelectTripsDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;
import com.zalnolia.talrarix.travelservice.extra_package.adapter.ExtraPackageAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.travelservice.SpecialServiceTravelView;
import app.tracking3.LuggageTracker;
import app.garretra.SpecialServicePackagePresenter;
import garretra.view.SpecialServicePackageView;
import order.status.OrderStatusHelper;

@NBSInstrumented
public class ExtraPackageTravelActivity extends BaseSpecialServiceAcitivity<SpecialServicePackagePresenter, SpecialServicePackageTravelModel> implements SpecialServicePackageView {

    @Override
    protected SpecialServicePackagePresenter createPresenter() {
        // Builds the presenter on first use and attaches this activity as its view. Later calls
        // return the same instance, so the adapter callbacks and the dialog callback all share one
        // presenter.
        if (presenter2 == null) {
            presenter2 = new SpecialServicePackagePresenter();
            presenter2.attachView(this);
        }
        return presenter2;
    }

    @Override
    protected BaseSpecialServiceAdapter createAdapter(LayoutHelper layoutHelper, List<SpecialServicePackageTravelModel> travels, SpecialServiceTravelView listener, Boolean showDirectFlight) {
        // The row adapter gets getServiceType() as its service type, along with the layout helper,
        // trips, listener and direct-flight flag. The Boolean flag is unboxed into the adapter's
        // boolean parameter, so a null value would throw NullPointerException.
        return new ExtraPackageAdapter(this, layoutHelper, getServiceType(), travels, listener, showDirectFlight);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_luggage_travel;
    }

    /**
     * Starts the given target activity with the registration type, user name, header URL and trip
     * groups as extras; the search extra is always false from this entry point.
     */
    public static void launch(Context context, Class target, String registerType, String userName, String headerUrl, List<List<SpecialServicePackageTravelModel>> travels) {
        Intent i = new Intent(context, target);
        i.putExtra("registerType", registerType);
        i.putExtra("search", false);
        i.putExtra("userName", userName);
        i.putExtra("headerUrl", headerUrl);
        // Because of this cast, the outer list passed in must itself be Serializable (an ArrayList
        // of ArrayLists works), or ClassCastException is thrown here. The inner lists and models
        // must also serialize for the extra to be delivered.
        i.putExtra("travels", (Serializable) travels);
        context.startActivity(i);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The page name, the open events and the back button's tracking tag are all set before the
        // base class processes the intent.
        pageName = "EWXL2";
        AnalyticsTracker.trackEventAsync("EWXL39");
        AnalyticsTracker.trackEventAsync("EWXLKEY3");
        iv_toolbar_back.setTag("PayLuggageQueryResultPage_Click");
        super.handleIntent(intent);
    }

    @Override
    public String getTravelTitle() {
        return getString(R.string.s_820_65);
    }

    @Override
    public void exchangeTravel(SpecialServicePackageTravelModel segmentModel, SpecialServicePackageTravelModel nextSegmentModel) {
        // Reports the query with the current toolbar title and both segments before branching.
        // nextSegmentModel is null when the row was not marked as a first segment.
        LuggageTracker.postQueryResult(tv_toolbar_title.getText().toString(), segmentModel, nextSegmentModel);
        if (nextSegmentModel != null) {
            // 有往返段
            List<SpecialServicePackageTravelModel> packageTravelModels = new ArrayList<>();
            packageTravelModels.add(segmentModel);
            packageTravelModels.add(nextSegmentModel);
            // For an outbound/return pair the dialog lists both segments. Whatever the user picks,
            // submitModel loads packages for the first segment, so the lookup waits until a choice
            // is made in the dialog.
            new PackageSelectTripsDialog(ExtraPackageTravelActivity.this, packageTravelModels)
                    .setListener(selectModel -> submitModel(segmentModel, selectModel))
                    .show();
        } else {
            createPresenter().loadExtraPackage(segmentModel);
        }
        // Fires in both branches once the choice is handled. For a round trip that is when the
        // dialog opens, not when a trip is picked.
        AnalyticsTracker.trackEventAsync("EWXL3");
    }

    @Override
    public void deleteTravel(SpecialServicePackageTravelModel model) {
        // The buy flags are checked only when the screen was started with a travels extra, as
        // launch does. A trip with buyFlag 2, 3, 4, 6 or 8 then gets an alert built from the
        // service text for type 14, and no lookup runs.
        if (getIntent().hasExtra("travels")) {
            if (StringUtils.equalsAny(model.buyFlag, "2", "3", "4", "6", "8")) {
                DialogUtils.showAlertMessage(self(), getString(R.string.s_830_60, OrderStatusHelper.getServiceText(self(), 14)));
                return;
            }
        }
        // Otherwise the trip goes straight to the package lookup, the same call the select path
        // makes for a single segment.
        createPresenter().loadExtraPackage(model);
    }

    @Override
    public void showPackage(ExtraPackageModel extraPackageModel) {
        // Presenter callback that hands the loaded package model to the package list screen.
        GarreTraListActivity.open(this, extraPackageModel);
    }

    // Callback of the trip selection dialog; the chosen trips are not used
    private void submitModel(SpecialServicePackageTravelModel segmentModel, List<Map<String, Object>> selectModel) {
        createPresenter().loadExtraPackage(segmentModel);
    }

    // item layout resource
    @Override
    protected int getServiceType() {
        return 2131559951;
    }

    /**
     * Each lifecycle override below only brackets the super call with the monitoring agent's begin
     * and end hooks. Keep super between them so the agent measures the base work.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
