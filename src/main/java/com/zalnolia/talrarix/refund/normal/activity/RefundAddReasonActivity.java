/*
 * Shows a form for adding a refund reason to an existing refund, identified by register number and
 * apply flow number. handleIntent reads the three extras and creates the presenter, and
 * refreshData hides the content and calls presenter.submitRefund with both identifiers.
 * onAddReasonSuccess fills the reason layout, wires the submit button and shows the tips.
 * onReasonList shows the response message and finishes with RESULT_OK from the dialog's callback.
 * Submitting validates the layout first and then passes its reason model to presenter.addReason.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import app.refund5.RefundReasonPresenter;
import app.refund4.RefundReasonView;
import app.net.ResponseMap;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.ui.dialog.DialogAlert;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.refund.RefundReasonLayout;
import com.zalnolia.talrarix.model.refund.RefundAddReasonModel;
import com.zalnolia.talrarix.model.refund.RefundReasonModel;

import kotlin.Unit;
/**
 * 补填退票原因
 */
@NBSInstrumented
public class RefundAddReasonActivity extends ActionBarActivity<RefundReasonPresenter> implements RefundReasonView {

    /**
     * Reports whether it is complete through isFilled and signals edits through its change
     * listener.
     */
    @BindView(R.id.refundReasonLayout)
    RefundReasonLayout refundReasonLayout;
    @BindView(R.id.btnSubmit)
    AirButton btnSubmit;
    @BindView(R.id.promptView)
    PromptView promptView;

    /**
     * Sent to both presenter calls together with applyFlowNo.
     */
    private String registerNumber;
    private String applyFlowNo;
    /**
     * Shown unchanged in promptView once the form is ready.
     */
    private String refundTips;

    /**
     * Only builds the intent; the caller picks how to start it. The extra keys must match those
     * read in handleIntent.
     */
    public static Intent getStartIntent(Context context, String registerNumber, String applyFlowNo, String refundTips) {
        Intent intent = new Intent(context, RefundAddReasonActivity.class);
        intent.putExtra("registerNumber", registerNumber);
        intent.putExtra("applyFlowNo", applyFlowNo);
        intent.putExtra("refundTips", refundTips);
        return intent;
    }

    @Override
    protected int getLayoutId4() {
        return 2131558788;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131824096);
        // The presenter is created here, so any presenter call in refreshData depends on
        // handleIntent running first.
        presenter = new RefundReasonPresenter();
        registerNumber = intent.getStringExtra("registerNumber");
        applyFlowNo = intent.getStringExtra("applyFlowNo");
        refundTips = intent.getStringExtra("refundTips");
    }

    @Override
    protected void refreshData() {
        // The content stays hidden until onAddReasonSuccess calls showContent.
        hideContent();
        presenter.submitRefund(registerNumber, applyFlowNo);
    }

    /**
     * Registered as the layout's change listener, so the button is enabled exactly while isFilled
     * is true.
     */
    private void updateSubmitButton() {
        btnSubmit.setEnabled(refundReasonLayout.isFilled());
    }

    /**
     * Fields that fail validation show their errors, and no request is sent.
     */
    private void onSubmitClick(View view) {
        // 验证
        if (ViewTags.validateAllShowingErrors(refundReasonLayout)) {
            presenter.addReason(registerNumber, applyFlowNo, refundReasonLayout.getRefundReasonModel());
        }
    }

    /**
     * Returns Unit so it can serve as a Kotlin-style callback for the dialog. It sets RESULT_OK
     * with an empty intent before finishing.
     */
    private Unit finishAfterResult() {
        setResult(RESULT_OK, new Intent());
        finish();
        return null;
    }

    @Override
    public void onAddReasonSuccess(RefundAddReasonModel addReasonModel, RefundReasonModel reasonModel) {
        // The listener is set before setData, and the button state is also set right after. This
        // makes it correct whether or not setData raises a change event.
        refundReasonLayout.setChangeListener(this::updateSubmitButton);
        refundReasonLayout.setData(reasonModel);
        btnSubmit.setOnClickListener(this::onSubmitClick);
        btnSubmit.setEnabled(refundReasonLayout.isFilled());
        promptView.setPromptContent(refundTips);
        showContent();
    }

    @Override
    public void onReasonList(ResponseMap responseRes) {
        // The screen finishes only from the dialog's callback, not as soon as the message is
        // shown.
        DialogAlert.showMessageWithCallback(self(), responseRes.getMsg(), this::finishAfterResult);
    }

    /**
     * This and the lifecycle overrides below bracket the super calls with instrumentation begin
     * and end calls.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
