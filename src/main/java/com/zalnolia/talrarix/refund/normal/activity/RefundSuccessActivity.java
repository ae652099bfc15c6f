/*
 * Confirms a submitted refund and lets the user leave the refund flow. Launch passes three
 * Serializable extras: the submission result (RefundConnectModel), the refund bean and the fee
 * info. handleIntent reads them to fill the prompt, payment route, application number and fee or
 * full-refund text, and sends result tracking. The toolbar back icon is hidden. Both the back key
 * and the "done" text go through onBackPressed, which picks the destination from the bean's access
 * value. The other button opens the refund history details.
 */
package com.zalnolia.talrarix.refund.normal.activity;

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

import app.refund7.RefundTracker;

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
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.refund.RefundConnectModel;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryDetailsActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

/**
 * Extends the raw MvpBaseActivity with no presenter type; this screen issues no requests.
 */
@NBSInstrumented
public class RefundSuccessActivity extends MvpBaseActivity {

    @BindView(2131365179)
    public Toolbar toolbar;
    @BindView(2131363599)
    public ImageView iv_toolbar_back;
    @BindView(2131367230)
    public TextView tv_right;
    @BindView(2131364245)
    PromptView prompt_view;
    @BindView(2131367590)
    public TextView tv_toolbar_title;
    @BindView(2131367186)
    TextView tv_refund_success_service;
    @BindView(2131366792)
    AirHtmlTextView tv_order_no;
    @BindView(2131367203)
    TextView tv_refund_type_title;
    @BindView(2131367082)
    AirHtmlTextView tv_refund_fee;
    @BindView(2131367079)
    AirHtmlTextView tv_refund_direct;

    /**
     * Set only in handleIntent from the launch extras and read by the click and back handlers, so
     * all three must be non-null in the intent.
     */
    private RefundConnectModel connectModel;
    private TicketRefundBean refundBean;
    private RefundFeeInfo feeInfo;

    /**
     * Extras go in under "model", "bean" and "info"; handleIntent reads the same keys.
     */
    public static void launch(Context context, RefundConnectModel connectModel, TicketRefundBean model, RefundFeeInfo feeInfo) {
        context.startActivity(new Intent(context, RefundSuccessActivity.class)
                .putExtra("model", connectModel)
                .putExtra("bean", model)
                .putExtra("info", feeInfo));
    }

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventAsync("TPKEY16");
        tv_right.setText(getString(2131821562));
        tv_toolbar_title.setText(getString(2131824002));
        iv_toolbar_back.setVisibility(View.GONE);
        connectModel = (RefundConnectModel) intent.getSerializableExtra("model");
        refundBean = (TicketRefundBean) intent.getSerializableExtra("bean");
        feeInfo = (RefundFeeInfo) intent.getSerializableExtra("info");

        // The prompt is visible only when the connect model's message is non-empty.
        prompt_view.setPromptContent(connectModel.getMsg());
        prompt_view.setVisibility(!StringUtils.isEmptyOrNull(connectModel.getMsg()) ? View.VISIBLE : View.GONE);

        tv_refund_direct.setTextContent(connectModel.getPaymentCodeName());
        tv_order_no.setTextContent(connectModel.getApplyFlowNo());

        // The service hint stays at its layout visibility unless the hint is non-blank.
        if (!StringUtils2.isBlankOrNull(connectModel.getServiceHint())) {
            tv_refund_success_service.setText(connectModel.getServiceHint());
            tv_refund_success_service.setVisibility(View.VISIBLE);
        }

        // Full-refund wording is used when the bean is a full refund whose misoperation flag
        // string is "0", or when the fee flag is anything but "0". A null fee flag also lands
        // here, since "0".equals(null) is false.
        if ((refundBean.isAllRefund() && "0".equals(refundBean.getMisoperationFlag())) ||
                !"0".equals(feeInfo.getRefundFeeFlag())) {

            tv_refund_type_title.setText(getString(2131823945));
            tv_refund_fee.setTextContent(getString(2131823978));
        } else {
            // Mileage refunds show cash plus miles, e.g. SHOULD_REFUND_SUM 500 and MEG_AMOUNT 1000
            // give prefix + "500 + 1000" + suffix.
            if (feeInfo.userMileage()) {
                tv_refund_fee.setTextContent(
                        getString(2131825332) +
                                feeInfo.SHOULD_REFUND_SUM +
                                " + " +
                                feeInfo.MEG_AMOUNT +
                                getString(2131823030));
            } else {
                tv_refund_fee.setTextContent(getString(2131825332) +
                        feeInfo.SHOULD_REFUND_SUM);
            }

            // A speed popup value of "1" switches the title and skips both result-page tracking
            // calls below.
            if ("1".equals(connectModel.getSpeedPopup())) {
                tv_refund_type_title.setText(getString(2131823860));
            } else {
                tv_refund_type_title.setText(getString(2131820965));

                if (refundBean.isAllRefund()){
                    if (refundBean.isMisoperationFlag()) {
                        RefundTracker.trackRefundSuccess30MinutesAsync(refundBean);
                    }
                }
                RefundTracker.trackRefundResultPage(refundBean);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // A null or blank access value becomes "", which falls to the default home route.
        String access = StringUtils2.emptyIfBlank(refundBean.getAccess());
        // super.onBackPressed is never called, so back always navigates to a chosen destination
        // instead of returning into the refund steps.
        switch (access) {
            case "1":
                ActivityNavigator.goHome(this);
                break;
            case "2":
                // CLEAR_TOP with SINGLE_TOP brings an existing TravelDetailsActivity forward and
                // removes the activities above it, instead of stacking a new instance.
                startActivity(new Intent(this, TravelDetailsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "3":

                AnalyticsTracker.trackEventWithValue("TP1", "退票成功");
                // This route finishes the success screen as it opens RefundTravelActivity.
                ActivityNavigator.startActivityAndFinish(RefundSuccessActivity.this, RefundTravelActivity.class);
                break;
            default:
                ActivityNavigator.goHome(this);
                break;
        }
    }

    /**
     * ButterKnife routes clicks on both ids here. The "done" text reuses the back-key routing
     * after its own tracking.
     */
    @OnClick({R.id.tv_right, R.id.btn_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                AnalyticsTracker.trackEventAsync("TP21");
                RefundTracker.trackRefundSuccess(connectModel, refundBean, feeInfo);
                // Opens the history entry identified by the bean's register number and the
                // application flow number returned on submission.
                RefundHistoryDetailsActivity.start(this, refundBean.getRegisterNumber(), connectModel.getApplyFlowNo());
                break;
            case R.id.tv_right:
                RefundTracker.trackRefundResultDone(refundBean);
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131560732;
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
