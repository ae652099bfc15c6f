/*
 * Shows the result of an outside-internet refund and sends every way of leaving through one
 * result-returning exit. handleIntent() reads the model that start() passed under "data" and fills
 * in the order number and refund total. It also points both the title bar's right label and the
 * order details button at onBackPressed(). onBackPressed() is overridden to call
 * ActivityNavigator.finishWithResult, so the back key, the label and the button all leave the same
 * way, and the refund screen's onActivityResult reacts to that exit.
 */
package com.zalnolia.talrarix.travelservice.outside_internet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;

@NBSInstrumented
public class OutsideInternetRefundSuccessActivity extends ActionBarActivity {

    @BindView(R.id.cl_order_number)
    TitleContentLayout clOrderNumber;
    @BindView(R.id.cl_total_refund)
    TitleContentLayout clTotalRefund;
    @BindView(R.id.btn_order_details)
    AirButton btnOrderDetails;

    /**
     * Uses request code 9872, the code the refund screen checks in onActivityResult.
     */
    public static void start(Activity activity, OutsideInternetDetailsModel model) {
        Intent intent = new Intent(activity, OutsideInternetRefundSuccessActivity.class);
        intent.putExtra("data", model);
        activity.startActivityForResult(intent, 9872);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.oi_refund_title);
        // Read without a null check, so this screen must be opened through start() with a non-null
        // model.
        OutsideInternetDetailsModel model = (OutsideInternetDetailsModel) intent.getSerializableExtra("data");
        clOrderNumber.setContentText(model.getRegisterNumber());
        // Follows the same flag rule as the refund screen, but the money branch shows
        // getTotalRefundFee() rather than getTotalPrice(). For example, a flag other than "1"
        // shows the money label, a space and the refund fee.
        if (StringUtils.equalsSequence(model.getMILEAGE_FLAG(),"1")){
            clTotalRefund.setContentText(model.getMileage() + getString(R.string.oi_refund_unit));
        }else {
            clTotalRefund.setContentText(getString(R.string.submit_service_money) + " " + model.getTotalRefundFee());
        }
        // rightLabelView comes from ActionBarActivity. Its text and handler are set here because
        // this screen's bindings cover only the three fields above.
        rightLabelView.setText(R.string.close_order_activity15);
        rightLabelView.setOnClickListener(this::onCloseClick);
        btnOrderDetails.setOnClickListener(this::onBackClick);
    }

    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Does not call super, so the default back handling never runs; every exit goes through
     * finishWithResult.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.finishWithResult(self());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_outside_internet_refund_success;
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
}
