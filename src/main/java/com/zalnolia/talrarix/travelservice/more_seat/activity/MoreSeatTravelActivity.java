/*
 * Shows the list of more-seat travels and handles taps on them, filling in the hooks that
 * BaseSpecialServiceAcitivity calls. The static launch method packs the travel groups and user
 * details into the intent. The base class then asks this class for the presenter, the layout, the
 * title, the service type and the row adapter. MoreSeatFlightAdapter reports taps back through
 * deleteTravel, which either blocks with an alert or opens the order details. Each lifecycle
 * override wraps its super call in NBS instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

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
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelModel;
import com.zalnolia.talrarix.travelservice.more_seat.adapter.MoreSeatFlightAdapter;

import java.io.Serializable;
import java.util.List;

import app.specialservice.view.MoreSeatTravelView;
import app.travelservice.SpecialServiceTravelView;
import app.seat.more.MoreSeatTravelPresenter;
import order.status.OrderStatusHelper;

@NBSInstrumented
public class MoreSeatTravelActivity extends BaseSpecialServiceAcitivity<MoreSeatTravelPresenter, MoreSeatTravelModel> implements MoreSeatTravelView {

    /**
     * Entry point from other screens. "search" is always false here. The "travels" extra is what
     * later switches on the seat-flag guard in deleteTravel. The cast to Serializable throws
     * ClassCastException at runtime if the list passed in does not implement Serializable.
     */
    public static void launch(Context context, String searchType, String userName, String headerUrl, List<List<MoreSeatTravelModel>> travels) {
        Intent intent = new Intent();
        intent.setClass(context, MoreSeatTravelActivity.class);
        intent.putExtra("registerType", searchType);
        intent.putExtra("search", false);
        intent.putExtra("userName", userName);
        intent.putExtra("headerUrl", headerUrl);
        intent.putExtra("travels", (Serializable) travels);
        context.startActivity(intent);
    }


    @Override
    protected BaseSpecialServiceAdapter createAdapter(LayoutHelper layoutHelper, List<MoreSeatTravelModel> data, SpecialServiceTravelView listener, Boolean showDirectFlag) {
        // showDirectFlag is unboxed to the adapter's primitive boolean parameter, so a null
        // Boolean here throws NullPointerException.
        return new MoreSeatFlightAdapter(this, layoutHelper, getServiceType(), data, listener, showDirectFlag);
    }

    @Override
    protected int getServiceType() {
        // The adapter receives this same value as its serviceType in createAdapter.
        return 2131559951;
    }

    @Override
    public String getTravelTitle() {
        return getString(R.string.title_more_seat);
    }

    @Override
    protected MoreSeatTravelPresenter createPresenter() {
        return new MoreSeatTravelPresenter();
    }

    @Override
    public void exchangeTravel(MoreSeatTravelModel fromTravel, MoreSeatTravelModel toTravel) {
        // Only fromTravel reaches the presenter; toTravel is not used by this implementation.
        presenter2.checkRegisterStatus(fromTravel);
    }

    @Override
    public void deleteTravel(MoreSeatTravelModel travel) {
        // The guard applies only when the screen was opened through launch, which always sets
        // "travels". Example: seatFlag "3" shows the alert and returns, while seatFlag "4" falls
        // through to the order details.
        if (getIntent().hasExtra("travels")) {
            if (StringUtils.equalsAny(travel.seatFlag, "2", "3")) {
                DialogUtils.showAlertMessage(self(),
                        getString(R.string.could_not_more_seat, OrderStatusHelper.getServiceText(self(), Integer.valueOf(47))));
                return;
            }
        }
        // Opens the details for the tapped travel, keyed by its register number.
        MoreSeatOrderDetailsActivity.start(this, travel.register_number);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_more_seat_travel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end call comes after it, so the measurement
        // covers the whole base-class creation.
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
        // onStop has no matching end call, only the state-monitor notification before super.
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
