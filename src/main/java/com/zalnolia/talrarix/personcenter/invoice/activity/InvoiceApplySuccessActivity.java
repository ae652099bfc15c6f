/*
 * Shows the result screen after an invoice application is submitted, using the parcelable invoice
 * model and PDF address that launch puts in the intent. handleIntent copies those extras into
 * fields, hides the back button and picks the title and message by the model's modify flag. The
 * same flag later decides whether the done label returns home or only finishes. The details button
 * opens the PDF in an outside viewer or the multiple-details screen, and the lifecycle overrides
 * wrap each callback in NBS tracing calls.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;

/***
 *
 * 发票提交成功
 */
@NBSInstrumented
public class InvoiceApplySuccessActivity extends ActionBarActivity {

    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Read from the "data" extra in handleIntent; handleIntent and onClick call methods on it
     * directly, so the caller must always pass a model.
     */
    private ApplyInvoiceModelsWithStatus invoiceModel;
    /**
     * Copied once from the model in handleIntent; it picks the title and message text and what the
     * done label does.
     */
    private boolean modifyInvoice;
    /**
     * May be null or blank; for types other than 1, a blank value sends the details button to the
     * multiple-details screen instead of a viewer.
     */
    private String pdfUrl;

    /**
     * The extra keys "data" and "pdf_url" must match the ones handleIntent reads.
     */
    public static void launch(Context context, ApplyInvoiceModelsWithStatus dataModel, String url) {
        Intent intent = new Intent(context, InvoiceApplySuccessActivity.class);
        intent.putExtra("data", dataModel);
        intent.putExtra("pdf_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.s0745);
        invoiceModel = intent.getParcelableExtra("data");
        modifyInvoice = invoiceModel.isModifyInvoice();
        pdfUrl = intent.getStringExtra("pdf_url");

        // With the back button hidden, this right label is the on-screen way to leave, routed
        // through onDoneClick.
        rightLabelView.setText(R.string.s1490);
        rightLabelView.setOnClickListener(this::onDoneClick);
        backButton.setVisibility(View.GONE);
        if (modifyInvoice) {
            setTitleText(getString(R.string.s0807));
            tvMessage.setText(getString(R.string.s0813));
        } else {
            setTitleRes(R.string.s0745);
            tvMessage.setText(R.string.s0157);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.act_invoice_apply_success;
    }

    /**
     * A modified invoice returns to the home screen through ActivityNavigator; a new application
     * only finishes, back to the previous screen.
     */
    private void onDoneClick(View view) {
        if (modifyInvoice) {
            ActivityNavigator.goHome(self());
        } else {
            finish();
        }
    }

    @OnClick(R.id.btn_details)
    public void onClick() {
        // APPLY_INVOICE_TYPE 1 passes pdfUrl straight to an ACTION_VIEW intent; other types first
        // check pdfUrl for blank or null and only view it when it is present.
        if (invoiceModel.getAPPLY_INVOICE_TYPE() == 1) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(pdfUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }catch (Exception e){
                ToastUtils.showWhiteRightToastRes(R.string.failed_to_load);
                return;
            }
        }else if(TextHelper.isBlankOrNull(pdfUrl)){// 展示多候机楼发票在线申请界面
            InvoiceMultipleDetailsActivity.start(this, invoiceModel);
        }else {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(pdfUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }catch (Exception e){
                ToastUtils.showWhiteRightToastRes(R.string.failed_to_load);
                return;
            }
        }
        // After a screen has been opened, this activity closes unless the model reports
        // isMultipleDradeRa, in which case it stays under the opened screen.
        if (!invoiceModel.isMultipleDradeRa())
            finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that creation falls inside the trace; the end
        // marker follows it.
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
