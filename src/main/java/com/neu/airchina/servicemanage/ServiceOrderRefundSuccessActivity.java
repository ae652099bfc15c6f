/*
 * Confirmation screen shown after a service order is refunded, with back and home controls in the
 * action bar and an order-detail link. An orderType extra of "upgradeRefund" switches both the
 * title and the result text to the refund-application string. In that case the order-detail link
 * also returns home instead of opening ServiceHandleActivity with the same extras. Every exit
 * except that detail link goes through onBackPressed, which brings HomeActivity to the front.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class ServiceOrderRefundSuccessActivity extends BaseActivity implements OnClickListener {
    /**
     * Page name for this screen. initListener replaces it with the baggage-booking name when the
     * packageActivityName extra is present, and initOther copies it to pageName.
     */
    private String title = "付费选座退订成功页";

    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        TextView titleText = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);

        // The constant-first equals keeps this check from throwing whatever valueOf returns.
        String orderType = StringUtil.valueOf(getIntent().getStringExtra("orderType"));
        if ("upgradeRefund".equals(orderType)) {
            titleText.setText(getString(R.string.string_refund_apply));
        } else {
            titleText.setText(getString(R.string.service_refund_success));
        }

        LinearLayout backLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        LinearLayout rightLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_right);
        // The click listener goes on the home image itself, not on its surrounding layout, so only
        // taps on the icon count.
        ImageView rightImage = (ImageView) actionBarView.findViewById(R.id.iv_actionbar_right);
        rightImage.setImageResource(R.drawable.actionbar_home);
        backLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Records a tracking event each time the content is built.
        EventTracker.onEvent(context, "208012");
        setContentView(R.layout.service_order_refund_success_layout);
        if (getIntent().hasExtra("packageActivityName")) {
            title = "行李预订退订成功页";
        }
        findViewById(R.id.tv_order_detail).setOnClickListener(this);

        TextView oreder = (TextView) findViewById(R.id.tv_pay_result);

        String orderType = StringUtil.valueOf(getIntent().getStringExtra("orderType"));
        if ("upgradeRefund".equals(orderType)) {
            oreder.setText(getString(R.string.string_refund_apply));
        }

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;
            case R.id.tv_order_detail:
                EventTracker.onEvent(context, "208013");
                String orderType = StringUtil.valueOf(getIntent().getStringExtra("orderType"));
                if ("upgradeRefund".equals(orderType)) {
                    onBackPressed();
                } else {
                    // Otherwise opens the service order screen with all incoming extras and
                    // finishes this page, so back does not return to it.
                    Intent intent = new Intent(ServiceOrderRefundSuccessActivity.this, ServiceHandleActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.iv_actionbar_right:
                // Home icon: logs a labelled event, then takes the same path as back.
                EventTracker.onEventWithLabel(context, "0002", getResources().getString(R.string.service_refund_success));
                onBackPressed();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP together with SINGLE_TOP returns to an existing HomeActivity, removing screens
        // stacked above it and reusing that instance instead of creating another. This page
        // finishes either way.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initOther() {
        // pageName takes whatever title holds when this runs, so the baggage name only applies if
        // initListener has already run.
        pageName = title;
    }


    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Like the other lifecycle overrides, this only wraps the superclass call with
        // instrumentation hooks.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
