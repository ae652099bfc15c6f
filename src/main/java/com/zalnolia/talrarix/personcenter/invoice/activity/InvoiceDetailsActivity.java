/*
 * Shows the details of one applied invoice and lets the user resend it, open its PDF or start an
 * edit. start packs an ApplyInvoiceModelsWithStatus into the intent under "data". handleIntent
 * reads it back, takes its first model as applyInvoiceModel, fills the layouts and decides which
 * rows and buttons show. Clicks go through onClick: resend passes through InvoiceSendFragment and
 * then the presenter, and edit asks the presenter to load the list. showLoading6, a view callback,
 * rewrites every model and opens InvoiceApplyActivity, while the lifecycle overrides only wrap the
 * base calls with instrumentation hooks.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.personcenter.invoice.fragment.InvoiceSendFragment;

import invoice.ApplyInvoiceStatusPresenter;
import invoice.ApplyInvoiceStatusView;
import invoice2.EmdApplyPresenter;

@NBSInstrumented
public class InvoiceDetailsActivity extends ActionBarActivity<ApplyInvoiceStatusPresenter> implements ApplyInvoiceStatusView {
    @BindView(R.id.clInvoiceMoney)
    TitleContentLayout clInvoiceMoney;
    @BindView(R.id.clInvoiceType)
    InvoiceTypeLayout clInvoiceType;
    @BindView(R.id.clInvoiceTitle)
    TitleContentLayout clInvoiceTitle;
    @BindView(R.id.clTaxNumber)
    TitleContentLayout clTaxNumber;
    @BindView(R.id.clRegisterAddress)
    TitleContentLayout clRegisterAddress;
    @BindView(R.id.clRegisterPhone)
    TitleContentLayout clRegisterPhone;
    @BindView(R.id.clBankOfDeposit)
    TitleContentLayout clBankOfDeposit;
    @BindView(R.id.clBankCard)
    TitleContentLayout clBankCard;
    @BindView(R.id.clInvoiceOpenTime)
    TitleContentLayout clInvoiceOpenTime;
    @BindView(R.id.clEmail)
    TitleContentLayout clEmail;
    @BindView(R.id.clPhone)
    PhoneShowLayout clPhone;
    @BindView(R.id.btnSendTo)
    AirButton btnSendTo;
    @BindView(R.id.btnEditInvoice)
    AirButton btnEditInvoice;

    /**
     * Holds the whole parcel from the intent. applyInvoiceModel is its first model, and it is the
     * one shown, resent and copied from when editing.
     */
    private ApplyInvoiceModelsWithStatus modelsWithStatus;
    private ApplyInvoiceModel applyInvoiceModel;

    /**
     * With needTop, SINGLE_TOP plus CLEAR_TOP makes an existing instance in the task receive the
     * intent through onNewIntent, instead of stacking a new instance.
     */
    public static void start(Context context, ApplyInvoiceModelsWithStatus modelsWithStatus, boolean needTop) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        intent.putExtra("data", modelsWithStatus);
        if (needTop) intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Wraps a single model with a true flag so it can travel through the same "data" extra as
     * start.
     */
    public static void startWithModel(Context context, ApplyInvoiceModel model, boolean needTop) {
        start(context, new ApplyInvoiceModelsWithStatus(model, true), needTop);
    }

    /**
     * Runs as the send fragment's callback and resubmits the same model this screen shows.
     */
    private void resendInvoice() {
        presenter.submitApplyInvoice(applyInvoiceModel);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.invoice_title);
        // A presenter is created only if none is already set, so a presenter supplied earlier is
        // kept.
        if (presenter == null) {
            presenter = new EmdApplyPresenter();
        }
        // Only the first model of the list is displayed. If it is null, the method returns after
        // setting the title, and every row stays as the layout defines it.
        modelsWithStatus = intent.getParcelableExtra("data");
        applyInvoiceModel = modelsWithStatus.getApplyInvoiceModels().get(0);
        if (applyInvoiceModel == null) {
            return;
        }
        AnalyticsTracker.trackEventWithValue("DZFP2", applyInvoiceModel.getSPMC());
        AnalyticsTracker.trackEventWithValue("DZFPKEY2", applyInvoiceModel.getSPMC());

        // The type control is display-only on this screen, so it is disabled before the type is
        // set.
        clInvoiceType.setEnabled(false);
        clInvoiceType.setInvoiceType(applyInvoiceModel.getINVOICE_TYPE());
        clInvoiceTitle.setContentText(applyInvoiceModel.getGMF_MC());

        clTaxNumber.setContentText(applyInvoiceModel.getGMF_NSRSBH());

        // Sub-codes "2224" and "3224" show TOTAL_JE, and any other value shows JE, both after the
        // total-amount label and a space. For example, SUB_CODE "1226" with JE "100.00" shows the
        // label, a space, then "100.00".
        if (StringUtils.equalsAny(applyInvoiceModel.getSUB_CODE(), "2224", "3224")) {
            clInvoiceMoney.setContentText(getString(R.string.invoice_total_amount) + " " + applyInvoiceModel.getTOTAL_JE());
        } else {
            clInvoiceMoney.setContentText(getString(R.string.invoice_total_amount) + " " + applyInvoiceModel.getJE());
        }
        clRegisterAddress.setContentText(applyInvoiceModel.getGMF_ADD());
        clRegisterPhone.setContentText(applyInvoiceModel.getGMF_TEL());
        clBankOfDeposit.setContentText(applyInvoiceModel.getGMF_BANK());
        clBankCard.setContentText(applyInvoiceModel.getGMF_YHZH());
        // The open-time, email and phone rows each hide when their value is null or empty, so a
        // model without a KPRQ shows no open-time row.
        if (StringUtils.isEmptyOrNull(applyInvoiceModel.getKPRQ())) {
            clInvoiceOpenTime.setVisibility(View.GONE);
        } else {
            clInvoiceOpenTime.setVisibility(View.VISIBLE);
            clInvoiceOpenTime.setContentText(applyInvoiceModel.getKPRQ());
        }
        if (!StringUtils.isEmptyOrNull(applyInvoiceModel.getEMAIL())) {
            clEmail.setVisibility(View.VISIBLE);
            clEmail.setContentText(applyInvoiceModel.getEMAIL());
        } else {
            clEmail.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyOrNull(applyInvoiceModel.getMOBILE_NO())) {
            clPhone.setVisibility(View.VISIBLE);
            clPhone.setPhone(applyInvoiceModel.getAreaCode(), applyInvoiceModel.getMOBILE_NO());
        } else {
            clPhone.setVisibility(View.GONE);
        }

        // Invoice type 0 hides the five buyer detail rows outright. Any other type shows each of
        // those rows only when its own value is non-empty.
        clInvoiceMoney.setVisibility(View.VISIBLE);
        if (applyInvoiceModel.getINVOICE_TYPE() == 0) {
            clTaxNumber.setVisibility(View.GONE);
            clRegisterAddress.setVisibility(View.GONE);
            clRegisterPhone.setVisibility(View.GONE);
            clBankOfDeposit.setVisibility(View.GONE);
            clBankCard.setVisibility(View.GONE);
        } else {
            clTaxNumber.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_NSRSBH()) ? View.VISIBLE : View.GONE);
            clRegisterAddress.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_ADD()) ? View.VISIBLE : View.GONE);
            clRegisterPhone.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_TEL()) ? View.VISIBLE : View.GONE);
            clBankOfDeposit.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_BANK()) ? View.VISIBLE : View.GONE);
            clBankCard.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_YHZH()) ? View.VISIBLE : View.GONE);
        }
        // The send button shows only when getSend() matches "1"; any other value hides it.
        if (StringUtils.contentEquals2(applyInvoiceModel.getSend(), "1")) {
            btnSendTo.setVisibility(View.VISIBLE);
        } else {
            btnSendTo.setVisibility(View.GONE);
        }

        // Edit is disabled only for SUB_CODE "1226" with change "0". For example, SUB_CODE "2224"
        // with change "0" leaves the button enabled, and a click then reaches the limit-revision
        // alert in onClick.
        if (StringUtils2.contentEquals3(applyInvoiceModel.getSUB_CODE(), "1226")
                && StringUtils2.contentEquals3(applyInvoiceModel.getChange(), "0")) {
            btnEditInvoice.setEnabled(false);
        } else {
            btnEditInvoice.setEnabled(true);
        }
        // The edit button is made visible whether or not it is enabled.
        btnEditInvoice.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading6() {
        // Each model in the parcel takes YWLX, FPDM and FPHM from the displayed first model,
        // stored as REGISTER_TYPE, YFP_DM and YFP_HM, and gets KPLX "2". Every model therefore
        // carries the same values before the apply screen opens with the modify flag set.
        for (ApplyInvoiceModel model : modelsWithStatus.getApplyInvoiceModels()) {
            model.setREGISTER_TYPE(applyInvoiceModel.getYWLX());
            model.setYFP_DM(applyInvoiceModel.getFPDM());
            model.setYFP_HM(applyInvoiceModel.getFPHM());
            model.setKPLX("2");
        }
        modelsWithStatus.setModifyInvoice(true);
        InvoiceApplyActivity.launch(self(), modelsWithStatus);
    }

    @OnClick({R.id.btnSendTo, R.id.pdfView, R.id.btnEditInvoice})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // All three bound ids are handled here. The exit hook runs after the switch, so it pairs
        // with the enter call for every id.
        switch (view.getId()) {
            case R.id.btnSendTo:
                AnalyticsTracker.trackEventAsync("DZFP21");
                InvoiceSendFragment.showSendFragment(self(), applyInvoiceModel)
                        .setCallback(() -> resendInvoice());
                break;
            case R.id.pdfView:
                AnalyticsTracker.trackEventAsync("DZFP22");
                // The PDF opens through a generic VIEW intent on PDF_URL. Any exception, such as
                // no app able to handle it, is caught, and the click then does nothing more.
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(applyInvoiceModel.getPDF_URL()));
                    intent.setAction("android.intent.action.VIEW");
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.btnEditInvoice:
                // Only change "1" lets the edit proceed to the presenter. Every other value shows
                // the limit-revision message, even when the button is enabled.
                if (StringUtils.contentEquals2(applyInvoiceModel.getChange(), "1")) {
                    AnalyticsTracker.trackEventAsync("DZFP23");
                    AnalyticsTracker.trackEventAsync("DZFPKEY16");
                    presenter.loadApplyInvoiceList(modelsWithStatus);
                } else {
                    DialogUtils.showAlertMessage(this, getString(R.string.invoice_limit_revision));
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance does not pass through onCreate again, so the new intent is re-read and
        // the data reloaded here; otherwise a single-top relaunch would keep showing the previous
        // invoice.
        handleIntent(intent);
        initData();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_invoice_deatils;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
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
        // Each lifecycle override brackets the base call with instrumentation hooks and changes no
        // screen state.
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
