/*
 * Payment result screen for an upgrade order, launched with a register number. handleIntent wires
 * the toolbar: the back button and the system back key both route to ActivityNavigator.goHome, and
 * the right label opens HomeActivity at a fixed position. It also shows the register number and
 * makes the custom label open that order's detail page. The number is read once from the intent
 * and captured by the click lambda rather than stored in a field.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.text.OrderHelper;

@NBSInstrumented
public class DrateVelSuccessActivity extends ActionBarActivity {

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_custom)
    TextView tvCustom;

    /**
     * Toolbar back handler; it goes to the same destination as onBackPressed.
     */
    private void onBackClick8(View view) {
        ActivityNavigator.goHome(this);
    }

    private void onHomeClick(View view) {
        // Passes the fixed position 3 unchanged to HomeActivity.
        HomeActivity.startAtPosition(self(), 3);
    }

    /**
     * Builds an OrderExtraModel from the fixed code 46 and the register number captured in
     * handleIntent.
     */
    private void onCustomClick(String registerNumber, View view) {
        OrderHelper.startOrderDetail(self(), new OrderExtraModel(46,registerNumber));
    }


    /**
     * The extra key must match the one handleIntent reads.
     */
    public static void start(Context context, String registerNumber) {
        Intent intent = new Intent(context, DrateVelSuccessActivity.class);
        intent.putExtra("registerNumber", registerNumber);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        backButton.setOnClickListener(this::onBackClick8);//返回
        // getStringExtra returns null when the extra is missing; the label then ends in "null" and
        // the order detail receives a null number.
        String registerNumber = intent.getStringExtra("registerNumber");

        setTitleRes(R.string.payment_result);
        rightLabelView.setText(R.string.homePage);
        rightLabelView.setOnClickListener(this::onHomeClick);


        // For the number A123, the label reads the order_no_ string followed by ": A123".
        tvOrderNumber.setText(getString(R.string.order_no_) + ": " + registerNumber);
        tvCustom.setOnClickListener(view -> onCustomClick(registerNumber, view));
    }


    /**
     * Does not call super, so the default back handling is skipped and the system back key follows
     * the same route as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.goHome(this);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate: it starts before the call and ends after it, so the
        // span covers the base creation work.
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
