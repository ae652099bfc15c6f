/*
 * Shows the result screen after a mileage refund application succeeds, then routes the user away
 * from it. A caller launches it through start, which packs the register number, payment name,
 * amount, message, access type, flow number, refund message and person model into extras.
 * handleIntent reads them back to fill the bound views and to decide whether the prompt shows. The
 * access type read there steers onBackPressed, which both the back key and the right-hand toolbar
 * text use, to one of three screens or home. Each lifecycle override wraps its super call with
 * performance-tracing hooks.
 */
package com.zalnolia.talrarix.refund.mileage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.layout.PromptView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderActivity;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryDetailsActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundTravelActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

/**
 * 里程退票申请成功
 */
@NBSInstrumented
public class MileageRefundSuccessActivity extends MvpBaseActivity {

    @BindView(R.id.tv_refund_type_title)
    TextView tv_refund_type_title;
    @BindView(R.id.tv_refund_fee)
    AirHtmlTextView tv_refund_fee;
    @BindView(R.id.tv_refund_direct)
    AirHtmlTextView tv_refund_direct;
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.prompt_view)
    PromptView prompt_view;
    /**
     * Copied from the "access" extra in handleIntent; onBackPressed switches on it, so it has to
     * be set before back is pressed.
     */
    private String accessType;
    /**
     * Read back from the "model" extra with getSerializableExtra and cast, so the model passed to
     * start must travel as a Serializable.
     */
    MileageRefundPersonModel personModel;

    public static void start(Context context,
                             String registerNumber,
                             String paymentCodeName,
                             String amount,
                             String msg,
                             String accessType,
                             String applyFlowNo,
                             String refundMsg,
                             MileageRefundPersonModel personModel) {
        // These extra keys must match the ones read in handleIntent and onViewClick; note that the
        // model goes under "model" and the access type under "access", not under their parameter
        // names.
        context.startActivity(new Intent(context, MileageRefundSuccessActivity.class)
                .putExtra("registerNumber", registerNumber)
                .putExtra("paymentCodeName", paymentCodeName)
                .putExtra("amount", amount)
                .putExtra("msg", msg)
                .putExtra("model", personModel)
                .putExtra("access", accessType)
                .putExtra("applyFlowNo", applyFlowNo)
                .putExtra("refundMsg", refundMsg));
    }

    @Override
    protected void handleIntent(Intent intent) {
        personModel = (MileageRefundPersonModel) intent.getSerializableExtra("model");
        // The right-hand toolbar text becomes a continue action, and the listener set below sends
        // it through onBackPressed.
        tv_right.setText(getString(R.string.change_refund_continue));
        tv_toolbar_title.setText(getString(R.string.flight_refund_success));
        // With the back arrow hidden, the system back key and tv_right are the only ways out, and
        // both lead to onBackPressed.
        iv_toolbar_back.setVisibility(View.GONE);
        accessType = intent.getStringExtra("access");
        String msg = intent.getStringExtra("msg");
        prompt_view.setPromptContent(msg);
        tv_refund_type_title.setText(getString(R.string.refund_receipt));
        // The prompt's content is set either way, but the view is shown only when
        // StringUtils.isEmptyOrNull(msg) returns false.
        prompt_view.setVisibility((!StringUtils.isEmptyOrNull(msg) ? View.VISIBLE : View.GONE));
        tv_refund_direct.setTextContent(intent.getStringExtra("paymentCodeName"));
        tv_order_no.setTextContent(intent.getStringExtra("registerNumber"));
        tv_refund_fee.setTextContent(intent.getStringExtra("amount"));
        // The method reference makes tapping tv_right behave exactly like pressing back.
        tv_right.setOnClickListener(this::goBack);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * super is not called, so this screen closes only through whatever the chosen navigation does.
     */
    @Override
    public void onBackPressed() {
        // "1" opens the order list, "2" the travel details, "3" the refund travel list after an
        // analytics event, and any other value goes home.
        switch (accessType) {
            case "1":
                ActivityNavigator.startActivityAndFinish(this, TicketOrderActivity.class);
                break;
            case "2":
                // CLEAR_TOP together with SINGLE_TOP means that if a TravelDetailsActivity is
                // already in the task, the activities above it, this one included, are closed and
                // that instance gets onNewIntent instead of being recreated.
                startActivity(new Intent(this, TravelDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "3":
                // Only the "3" route records this event before leaving.
                AnalyticsTracker.trackEventWithValue("TP1", "退票成功");
                ActivityNavigator.startActivityAndFinish(this, RefundTravelActivity.class);
                break;
            default:
                ActivityNavigator.goHome(this);
                break;
        }
    }

    /**
     * The generated binding calls this through a debouncing listener; it reads registerNumber and
     * applyFlowNo from the launch intent again rather than from fields.
     */
    @OnClick({R.id.tv_lookup_no})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lookup_no:
                RefundHistoryDetailsActivity.start(this,
                        getIntent().getStringExtra("registerNumber"),
                        getIntent().getStringExtra("applyFlowNo"));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId4() {
        // The layout that MvpBaseActivity receives through getLayoutId4.
        return R.layout.activity_refund_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the base class's creation work.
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
        // Same bracketing as onCreate: begin marker, super call, end marker.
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
        // Start and stop are reported to the state monitor before the super calls run.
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
