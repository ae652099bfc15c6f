/*
 * Shows the details of one existing train ticket refund, looked up by a register number and an
 * apply flow number taken from the intent. handleIntent stores both numbers, creates the presenter
 * and sets up the passenger list and the service conditions link. refreshData hides the content
 * and asks the presenter to load the details. The presenter then calls showRefundDetails, which
 * fills the status, segment, passengers, contact and order fields and shows the content again. The
 * lifecycle overrides only add performance instrumentation around the base class calls.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundDetailsModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainRefundDetailsPassengerAdapter;
import com.zalnolia.talrarix.travelservice.air_train.fragment.DialogTrainRefundDetailsFeeFragment;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.veldelix.TrainRefundDetailsPresenter;
import app.train.TrainRefundDetailsView;


import app.text.OrderHelper;

/**
 * Implements TrainRefundDetailsView so the presenter can deliver the loaded model to
 * showRefundDetails.
 */
@NBSInstrumented
public class TrainRefundDetailsActivity extends ActionBarActivity<TrainRefundDetailsPresenter> implements TrainRefundDetailsView {

    @BindView(R.id.olTrainRefundStatus)
    OrderStatusLayout orderStatusLayout;
    @BindView(R.id.tslTrain)
    TrainSegmentLayout trainSegmentLayout;
    @BindView(R.id.tlServiceConditions)
    TitleContentLayout llServiceConditions;
    @BindView(R.id.lvPassenger)
    RecyclerView passengerView;
    @BindView(R.id.cslContact)
    ContactShowLayout contactLayout;

    @BindView(R.id.clOrderRefundNumber)
    CopyContentLayout clOrderRefundNumber;
    @BindView(R.id.clOrderRegisterNumber)
    CopyContentLayout clOrderRegisterNumber;
    @BindView(R.id.clOrderCreateTime)
    TitleContentLayout clOrderCreateTime;
    @BindView(R.id.clOrderRefundTicketTime)
    TitleContentLayout clOrderRefundTicketTime;
    @BindView(R.id.clOrderRefundMethod)
    TitleContentLayout clOrderRefundMethod;

    private TrainRefundDetailsPassengerAdapter passengerAdapter;

    /**
     * These two numbers, set in handleIntent, are the only inputs refreshData passes to the
     * presenter; if either extra is missing it stays null and is passed on as null.
     */
    private String registerNumber;
    private String applyFlowNo;

    /**
     * The extra keys "registerNumber" and "applyFlowNo" must match the ones handleIntent reads, or
     * the lookup runs with nulls.
     */
    public static void start(Context context, String registerNumber, String applyFlowNo) {
        Intent intent = new Intent(context, TrainRefundDetailsActivity.class);
        intent.putExtra("registerNumber", registerNumber);
        intent.putExtra("applyFlowNo", applyFlowNo);
        context.startActivity(intent);
    }

    /**
     * The clicked view is not used; the dialog gets the model that was captured when the status
     * link was set up.
     */
    private void showFeeDetails(TrainRefundDetailsModel model, View v) {
        DialogTrainRefundDetailsFeeFragment.showFeeDialog(self(), model);
    }

    /**
     * Opens a fixed service conditions page in the in-app web view; the address does not depend on
     * the refund being shown.
     */
    private void openServiceConditions(View view) {
        WebViewActivity.startWithUrl(self(), "https://m.carrier.example/ac/18");
    }

    /**
     * Callback from the presenter. It fills every section from the one model and calls showContent
     * last, which reverses the hideContent call in refreshData, so the content stays hidden while
     * a load is running.
     */
    @Override
    public void showRefundDetails(TrainRefundDetailsModel model) {
        // The status icon and text come from OrderHelper, based only on the refund status. The
        // amount shown next to it is the should-refund sum from the model's fee info.
        OrderStatusModel statusModel = OrderHelper.buildIconStatus(self(), model.getRefundStatus());
        // The link lambda captures this model, so after a later refresh the fee dialog shows the
        // newly delivered model, not an older one.
        orderStatusLayout.setStatusWithLink(statusModel, model.getFeeInfo().getShouldRefundSum(),
                v -> showFeeDetails(model, v));

        trainSegmentLayout.setData(model);

        passengerAdapter.setData2(model.getTickets());

        // Only the contact name and phone are passed; the other three slots get empty strings.
        contactLayout.setContactInfoSimple(model.getConnect_person(), "",
                model.getConnect_phone(), "", "");

        // The two numbers shown here come from the loaded model, not from the intent extras used
        // for the lookup.
        clOrderRefundNumber.setContentText(model.getApplyFlowNo());
        clOrderRegisterNumber.setContentText(model.getRegisterNumber());
        clOrderCreateTime.setContentText(model.getAcceptDate());
        clOrderRefundTicketTime.setContentText(model.getRefundPayDate());
        clOrderRefundMethod.setContentText(model.getPaymentCodeName());

        showContent();
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.ticket_refund_detail);
        // The presenter is created here, so refreshData must run after handleIntent, or it would
        // call loadRefundDetails on a null presenter.
        presenter = new TrainRefundDetailsPresenter();
        registerNumber = intent.getStringExtra("registerNumber");
        applyFlowNo = intent.getStringExtra("applyFlowNo");

        passengerAdapter = new TrainRefundDetailsPassengerAdapter();
        passengerView.setLayoutManager(new LinearLayoutManager(self()));
        passengerView.setAdapter(passengerAdapter);

        // Set once here rather than in showRefundDetails, because the link does not depend on the
        // loaded model.
        llServiceConditions.setOnClickListener(v -> openServiceConditions(v));
    }

    @Override
    protected void refreshData() {
        // Hides the old content first, so a reload does not show stale details until the presenter
        // calls back.
        hideContent();
        presenter.loadRefundDetails(registerNumber, applyFlowNo);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_train_refund_details;
    }

    /**
     * Tracing starts before super.onCreate, so it covers the base class setup, including its
     * intent handling; the end marker follows the super call.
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

    /**
     * Begin markers come before each super call and end markers after it, so each span covers only
     * the base class work.
     */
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

    /**
     * Stop only reports the state change before super and records no end marker.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
