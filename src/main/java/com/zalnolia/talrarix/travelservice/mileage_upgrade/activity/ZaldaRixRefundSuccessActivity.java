/*
 * Shows the refund-success screen that follows a mileage-upgrade refund. launch passes the order
 * extras, and handleIntent stores them, sets the title and a right-hand label, and wires two
 * exits. The label opens the home screen, while the order-details button opens the order detail
 * for the stored extras and finishes this screen. The lifecycle overrides only add NBS tracing
 * around the base class calls.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import mileage.presenter.MileageSubmitPresenter;

import app.text.OrderHelper;

@NBSInstrumented
public class ZaldaRixRefundSuccessActivity extends ActionBarActivity {

    /**
     * These views are bound from the success layout, and handleIntent uses btnOrderDetails
     * directly, so binding must happen before that method runs.
     */
    @BindView(R.id.tvRefundedSuccessfully)
    TextView tvRefundedSuccessfully;
    @BindView(R.id.tvUnsubscribeDesc)
    TextView tvUnsubscribeDesc;
    @BindView(R.id.btnOrderDetails)
    AirButton btnOrderDetails;
    /**
     * This value is read from the Intent under the same "extraModel" key that launch writes, and
     * it is used only to open the order detail.
     */
    private OrderExtraModel extraModel;


    public static void launch(AppCompatActivity activity, OrderExtraModel extraModel) {
        Intent intent = new Intent(activity, ZaldaRixRefundSuccessActivity.class);
        intent.putExtra("extraModel", extraModel);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        extraModel = intent.getParcelableExtra("extraModel");

        setTitleRes(R.string.CN_S_005461);
        // rightLabelView comes from the base class and is reused here as the home link, so both
        // its text and its click listener are set in this method.
        rightLabelView.setText(R.string.CN_S_000177);
        presenter = new MileageSubmitPresenter();

        rightLabelView.setOnClickListener(this::onHomeClick);
        btnOrderDetails.setOnClickListener(this::onOrderDetailsClick);
    }

    /**
     * Starts the home screen without finishing this activity.
     */
    private void onHomeClick(View v) {
        HomeActivity.start(self());
    }

    /**
     * finish() follows the start call, so pressing back on the order detail does not return to
     * this success screen.
     */
    private void onOrderDetailsClick(View v) {
        OrderHelper.startOrderDetail(self(), extraModel);
        finish();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_upgrade_refund_success;
    }

    /**
     * The tracing hooks go before and after super so the measured span covers the base activity's
     * creation.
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
