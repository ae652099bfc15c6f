/*
 * Shows the payment result for a parking order and sends the user onward. initView sets the action
 * bar title, a home button that clears back to HomeActivity, and a back button that runs
 * onBackPressed. initListener inflates the layout, shows the total amount when the intent carries
 * one, wires the order-detail link and reports a conversion. Going back notifies PaymentActivity's
 * static callback if one is set and returns to ParkingServiceOrderActivity. The detail link opens
 * ParkingDetailsActivity for the order id passed in.
 */
package com.neu.airchina.serviceorder.parking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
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
import com.neu.airchina.pay.PaymentActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class ParkingPaySuccessActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // Relies on the base class having set actionBar to a custom view that contains these ids.
        View view = actionBar.getCustomView();
        TextView tv_actionbar_title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setText(getResources().getString(R.string.title_pay));
        LinearLayout layout_actionbar_left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layout_actionbar_left.setVisibility(View.VISIBLE);
        LinearLayout layout_actionbar_right = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        layout_actionbar_right.setVisibility(View.VISIBLE);
        ImageView iv_actionbar_right = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        iv_actionbar_right.setImageResource(R.drawable.actionbar_home);
        layout_actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The event is tracked before navigating away, while this screen is still active.
                EventTracker.trackEvent(context, "0002", getResources().getString(R.string.title_pay));
                Intent intent = new Intent();
                intent.setClass(context, HomeActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back an existing HomeActivity and removes the
                // screens above it, instead of stacking a new home screen. Unlike back, this path
                // does not call payCallback.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        layout_actionbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The left button goes through onBackPressed, so it and the hardware back key both
                // notify the payment callback and go to the order screen.
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The layout is inflated here rather than in initView, so findViewById here and the detail
        // link in onClick work only after this method has run.
        setContentView(R.layout.activity_parking_pay_success);

        // 订单总金额设置
        Intent intent = this.getIntent();
        TextView tv_order_price = (TextView) findViewById(R.id.tv_order_price);
        // Without totalAmount the price line is hidden. With it, the amount fills the placeholder
        // of the price string resource and is rendered as HTML.
        if (!intent.hasExtra("totalAmount")) {                      //判断是否传入金额参数
            tv_order_price.setVisibility(View.GONE);
        } else {
            String totalAmount = intent.getStringExtra("totalAmount");
            tv_order_price.setText(Html.fromHtml(String.format(getResources().getString(R.string.string_order_price),
                    totalAmount)));
            // Only the presence of isPayCard matters; its value is never read, and it adds the
            // success icon on the right.
            if (intent.hasExtra("isPayCard")) {
                tv_order_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_pay_success, 0);
            }
        }

        findViewById(R.id.tv_order_detail).setOnClickListener(this);
        com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(getApplicationContext(), "", "", "", true);
    }

    @Override
    public void onBackPressed() {
        // payCallback is static and checked for null, since this screen may be reached when no
        // callback is registered.
        if (PaymentActivity.payCallback != null) {
            PaymentActivity.payCallback.onPayFinish();
        }
        Intent intent = new Intent(context, ParkingServiceOrderActivity.class);
        // These flags bring an existing ParkingServiceOrderActivity to the front and clear the
        // screens above it. The FromFlag extra with value Success goes along to that screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FromFlag", "Success");
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_order_detail) {
            // 跳转机场停车详情界面
            Intent details = new Intent(this, ParkingDetailsActivity.class);
            // The orderId extra is forwarded under the different key registerNumber. A missing
            // orderId passes null.
            details.putExtra("registerNumber", getIntent().getStringExtra("orderId"));
            startActivity(details);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initOther() {
        pageName = "机场停车支付成功";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it. The other lifecycle overrides
        // wrap their super calls in the same way.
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
