/*
 * Shows the result screen after a bid upgrade. start passes a register type and a details model as
 * extras, and handleIntent reads them, hides the back button and turns the right label into an OK
 * action. Both that label and the system back key open HomeActivity rather than closing the
 * screen. The two buttons open either the order detail for the details model's register number or
 * the service list for the register type.
 */
package com.zalnolia.talrarix.travelservice.bid_upgrade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceListActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.text.OrderHelper;

@NBSInstrumented
public class BidUpgradeSuccessActivity extends ActionBarActivity {

    @BindView(R.id.warm_promot)
    WarmPromptView warmPromptView;
    @BindView(R.id.btn_look_order)
    AirButton btnLookOrder;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    /**
     * From the "registerType" extra, 0 when absent; both button actions use it.
     */
    private int registerType;
    /**
     * From the "detailsModel" extra; its register number identifies the order the look-order
     * button opens.
     */
    private BidUpgradeDetailsModel detailsModel;

    /**
     * One handler for both buttons, chosen by view id and bracketed by click instrumentation; any
     * other id does nothing.
     */
    @OnClick({R.id.btn_look_order, R.id.btn_transact})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_look_order:
                OrderHelper.startOrderDetail(self(), new OrderExtraModel(registerType, detailsModel.getRegisterNumber()));
                break;
            case R.id.btn_transact:
                TravelServiceListActivity.start(self(), registerType);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The extra keys here must match the ones handleIntent reads.
     */
    public static void start(Context context, int registerType, BidUpgradeDetailsModel model) {
        Intent intent = new Intent(context, BidUpgradeSuccessActivity.class);
        intent.putExtra("registerType", registerType);
        intent.putExtra("detailsModel", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_bid_upgrade_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        registerType = intent.getIntExtra("registerType", 0);
        // Read back with getSerializableExtra and cast, so the object put in start has to come
        // back as a BidUpgradeDetailsModel.
        detailsModel = (BidUpgradeDetailsModel) intent.getSerializableExtra("detailsModel");

        // With the back arrow hidden, the screen is left through the OK label or the back key, and
        // both lead to HomeActivity.
        backButton.setVisibility(View.GONE);
        rightLabelView.setText(R.string.dialog_ok);
        rightLabelView.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Super is not called, so back does not finish this activity; HomeActivity is started instead.
     */
    @Override
    public void onBackPressed() {
        HomeActivity.start(self());
    }

    /**
     * This and the lifecycle overrides below only bracket the superclass call with tracing
     * instrumentation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
