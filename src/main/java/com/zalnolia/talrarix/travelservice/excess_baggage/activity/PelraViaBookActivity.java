/*
 * Booking screen for a travel service order. handleIntent reads the travel and service models from
 * the intent, creates the submit presenter and shows the flight. The bottom bar's transact action
 * calls submitBooking, which sends both models and the entered contacts to the presenter. The
 * presenter answers through showMessage with an order number, which starts payment. The transact
 * action is enabled only while the contact form is filled, and the lifecycle overrides wrap each
 * callback in instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.excess_baggage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import app.text.OrderHelper;
import app.pelravia.PelraViaTravelPresenter;
import app.pelravia.PelraViaTravelView;
import baggage.PelraViaSubmitPresenter;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.travelservice.PelraViaLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TSBookBottomLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.PelraViaModel;
import com.zalnolia.talrarix.model.TravelModel;

@Deprecated
@NBSInstrumented
public class PelraViaBookActivity extends ActionBarActivity<PelraViaTravelPresenter> implements PelraViaTravelView, TSBookBottomLayout.FeeDetailsProvider {

    @BindView(R.id.flightLayout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.pelraViaLayout)
    PelraViaLayout pelraViaLayout;
    @BindView(R.id.contactLayout)
    ContactAddLayout contactLayout;

    private TravelModel travelModel;
    private PelraViaModel pelraViaModel;
    private TSBookBottomLayout bottomLayout;


    @Override
    protected void handleIntent(Intent intent) {
        // Assumes createBottomView has already set bottomLayout, because the transact click is
        // wired here without a null check.
        setTitleRes(2131821589);
        travelModel = intent.getParcelableExtra("travelModel");
        pelraViaModel = intent.getParcelableExtra("serviceModel");
        // The presenter is created here and not elsewhere, so submitBooking works only after
        // handleIntent has run.
        presenter = new PelraViaSubmitPresenter();
        flightLayout.setTravelModel(travelModel);
        bottomLayout.setTransactClick(this::submitBooking);

    }

    /**
     * Reads the contacts at tap time, so any edits made after the screen opened are included.
     */
    private void submitBooking() {
        presenter.submitPelraViaTravel(travelModel, pelraViaModel, contactLayout.getContactsModel());
    }

    @Override
    public void showMessage(String orderNo) {
        // The parameter holds the order number returned by the presenter, which is passed on to
        // start payment with the service model.
        OrderHelper.startPayment(self(), 54, orderNo, "", 0,pelraViaModel);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (bottomLayout != null && contactLayout != null) {
            bottomLayout.setTransactEnable(contactLayout.isFilled());
        }
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // Also registers this activity as the fee details provider for the bar.
        bottomLayout = new TSBookBottomLayout(self());
        bottomLayout.setOnGetFeeDetailsView(this);
        return bottomLayout;
    }

    @Override
    protected int getLayoutId4() {
        return 2131558639;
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public View getFeeDetailsView() {
        return null;
    }
}
