/*
 * Shows the outcome page after a train ticket change and lets the user go home or open the order.
 * startWithDetails carries the register number, and optionally a refund channel and reissue fee,
 * in the intent. handleIntent reads them, replaces back with a home label, shows or hides the
 * refund block, and logs a page-view event. The stored register number is later used by
 * onOrderDetailsClick to open the order. The lifecycle overrides only add NBS agent hooks around
 * the superclass calls.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.PriceFormatter;

import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.OrderExtraModel;

import app.veldelix.TrainChangeBasePresenter;
import app.train.TrainBlankPresenter;

/**
 * 改签结果
 */
@NBSInstrumented
public class TrainChangeResultActivity extends ActionBarActivity<TrainBlankPresenter> {

    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.tlRefundWhere)
    TextLayout tlRefundWhere;
    @BindView(R.id.tlRefundFee)
    TextLayout tlRefundFee;
    @BindView(R.id.btnOrderDetails)
    AirButton btnOrderDetails;

    /**
     * Read once from the intent in handleIntent. refundChannel and reissueFee are only displayed,
     * while registerNumber also feeds the order link and the analytics label.
     */
    private String registerNumber;
    private String refundChannel;
    private String reissueFee;

    private void onHomeClick(View view) {
        ActivityNavigator.goHome(self());
    }

    private void onOrderDetailsClick(View view) {
        // Builds the order key from a fixed type code and registerNumber, then opens the details
        // with a true flag.
        OrderExtraModel model = new OrderExtraModel(57, registerNumber);
        TrainOrderDetailsActivity.launch(self(), model, true);
    }

    /**
     * Shortcut for when there are no refund details: it passes empty strings so the refund block
     * is left out.
     */
    public static void start(Context context, String registerNumber) {
        startWithDetails(context, registerNumber, "", "");
    }

    public static void startWithDetails(Context context, String registerNumber,
                                        String refundChannel, String reissueFee) {
        Intent intent = new Intent(context, TrainChangeResultActivity.class);
        intent.putExtra("registerNumber", registerNumber);
        intent.putExtra("refundChannel", refundChannel);
        intent.putExtra("reissueFee", reissueFee);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new TrainChangeBasePresenter();
        registerNumber = intent.getStringExtra("registerNumber");
        refundChannel = intent.getStringExtra("refundChannel");
        reissueFee = intent.getStringExtra("reissueFee");
        setTitleRes(R.string.submit);
        // Back is hidden and the right label goes home, so the page is left through home or the
        // order button rather than by returning to the change steps.
        backButton.setVisibility(View.GONE);
        rightLabelView.setText(R.string.return_home);
        rightLabelView.setOnClickListener(this::onHomeClick);
        // The block shows only when hasEmpty passes for both channel and fee. If either is
        // missing, the whole block is hidden rather than showing a single row. The fee string is
        // formatted for display through PriceFormatter.
        if (StringUtils.hasEmpty(refundChannel, reissueFee)) {
            llInfo.setVisibility(View.GONE);
        } else {
            llInfo.setVisibility(View.VISIBLE);
            tlRefundWhere.setTextText(refundChannel);
            tlRefundFee.setTextText(PriceFormatter.formatRmbFromStringOnly(reissueFee));
        }

        btnOrderDetails.setOnClickListener(this::onOrderDetailsClick);

        // Logged on every handleIntent run; the last argument appends a fixed suffix to the
        // formatted register number, so the event can be matched to its order.
        AnalyticsTracker.trackEventSimple(
                "RailChangeSuccessPage_View",
                "空铁联运-火车票订单客票变更成功页",
                "RailTicketChangeSuccess_View",
                TicketUtils.format(registerNumber) + "_变更成功");
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.act_train_change_result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
