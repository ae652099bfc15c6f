/*
 * Shows a confirmation screen for refunding an outside-internet order and submits the refund.
 * start() passes an OutsideInternetDetailsModel under the key "data" and opens this screen for a
 * result. handleIntent() reads it into details and fills the layout, the refund amount and the
 * ICCID row, and a click on btn_next sends that same model to ServiceApi.refundProduct. On success
 * the refund success screen opens with the same request code, and when it returns RESULT_OK this
 * screen finishes too, passing the result back along the chain.
 */
package com.zalnolia.talrarix.travelservice.outside_internet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ServiceApi;

import app.net.BaseErrorObserver;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.OutsideInternetLayout;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;
import com.zalnolia.talrarix.model.Result;

/**
 * 付费互联网退票确认
 */
@NBSInstrumented
public class OutsideInternetRefundActivity extends ActionBarActivity {

    @BindView(R.id.oil_view)
    OutsideInternetLayout outsideInternetLayout;
    @BindView(R.id.tv_refund_total_amount)
    TextView tvRefundTotalAmount;
    @BindView(R.id.cl_iccid)
    TitleContentLayout clIccid;

    /**
     * Set in handleIntent() and then reused unchanged as the refund request body and as the
     * success screen's data; it is null until handleIntent() runs.
     */
    private OutsideInternetDetailsModel details;


    /**
     * The caller receives request code 9872 in onActivityResult, the same code this screen waits
     * for from the success screen.
     */
    public static void start(Activity activity, OutsideInternetDetailsModel model) {
        Intent intent = new Intent(activity, OutsideInternetRefundActivity.class);
        intent.putExtra("data", model);
        activity.startActivityForResult(intent, 9872);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.oi_refund_title);
        // The extra is dereferenced without a null check, so this screen must be opened through
        // start() with a non-null model.
        details = (OutsideInternetDetailsModel) intent.getSerializableExtra("data");
        outsideInternetLayout.setDetailsModel(details);
        // With a MILEAGE_FLAG of "1" the amount is the mileage followed by the unit string, e.g.
        // mileage 500 shows "500" and then R.string.oi_refund_unit. Any other flag shows the money
        // label, a space and getTotalPrice().
        if (StringUtils.equalsSequence(details.getMILEAGE_FLAG(),"1")){
            tvRefundTotalAmount.setText(details.getMileage() + getString(R.string.oi_refund_unit));
        }else {
            tvRefundTotalAmount.setText(getString(R.string.submit_service_money) + " " + details.getTotalPrice());
        }
        clIccid.setContentText(details.getIccid());
        // The row is visible only when isNotEmpty holds and contentEquals2 against "0" fails.
        // Otherwise GONE removes it from the layout rather than just hiding it.
        clIccid.setVisibility(StringUtils.isNotEmpty(details.getIccid()) && !StringUtils.contentEquals2(details.getIccid(), "0") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success screen's result is acted on; super still receives every result.
        if (requestCode == 9872 && resultCode == RESULT_OK) {
            // Hands a result on to this screen's own caller before finish() closes it.
            ActivityNavigator.finishWithResult(self());
            finish();
        }
    }

    @OnClick(R.id.btn_next)
    public void refundOutsideInternet() {
        // Sends the same details object that is shown on screen; the views are not read again
        // before submitting.
        ServiceApi.getInstance().refundProduct(this, details,
                new BaseErrorObserver<Result>(true,true) {

                    @Override
                    public void onSuccess(Result result) {
                        // The success screen is opened for a result instead of this screen
                        // finishing here, so this screen stays underneath until the success screen
                        // returns.
                        OutsideInternetRefundSuccessActivity.start(OutsideInternetRefundActivity.this.self(),
                                OutsideInternetRefundActivity.this.details);
                    }
                });
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_outside_internet_refund;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the measured
        // create; the other lifecycle overrides wrap their super calls in the same way.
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
