/*
 * Shows a form for one invoice title, new or existing, and saves or deletes it through
 * InvoiceTitlePresenter. The model arrives as the data extra and handleIntent copies it into the
 * bound input layouts. It is written back from those layouts only after validation passes on save.
 * Whether the model has an ID selects add or edit mode, which sets the title, page name, delete
 * link and analytics events. showInvoiceTitle, the InvoiceTitleView callback, closes the page with
 * a result.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.BankCardLayout;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.LocaleInfo;
import com.zalnolia.talrarix.common.widget.layout.TaxNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;

import personcenter.presenter.InvoiceTitlePresenter;
import app.personcenter.InvoiceTitleView;

/**
 * 管理发票抬头：新增、编辑
 */
@NBSInstrumented
public class InvoiceTitleEditActivity extends ActionBarActivity<InvoiceTitlePresenter> implements InvoiceTitleView {
    /**
     * The views below are assigned by InvoiceTitleEditActivity_ViewBinding and set back to null
     * when it unbinds, so they are usable only while bound.
     */
    @BindView(R.id.il_invoice_title)
    InvoiceTitleLayout ilInvoiceTitle;
    @BindView(R.id.il_tax_number)
    TaxNumberLayout ilTaxNumber;
    @BindView(R.id.il_registered_address)
    TitleInputLayout ilRegisteredAddress;
    @BindView(R.id.il_registration_phone)
    TitleInputLayout ilRegistrationPhone;
    @BindView(R.id.il_bank_of_deposit)
    TitleInputLayout ilBankOfDeposit;
    @BindView(R.id.il_bank_card)
    BankCardLayout ilBankCard;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * The model being edited. Save mutates this same object before handing it to the presenter,
     * and an empty or null ID marks it as not yet saved.
     */
    private CommonInvoiceTitleModel invoiceTitle;

    /**
     * Both starters use request code 9872. startEditFromFragment goes through
     * Fragment.startActivityForResult, so the result is delivered to that fragment.
     */
    public static void startEdit(Activity from, CommonInvoiceTitleModel invoiceTitle) {
        Intent intent = new Intent(from, InvoiceTitleEditActivity.class);
        intent.putExtra("data", invoiceTitle);
        from.startActivityForResult(intent, 9872);
    }

    public static void startEditFromFragment(Fragment from, CommonInvoiceTitleModel invoiceTitle) {
        Intent intent = new Intent(from.getActivity(), InvoiceTitleEditActivity.class);
        intent.putExtra("data", invoiceTitle);
        from.startActivityForResult(intent, 9872);
    }

    @Override
    public void showInvoiceTitle(CommonInvoiceTitleModel inputInvoiceTitle) {
        // The argument is not read; the page closes through ActivityNavigator.finishWithResult.
        ActivityNavigator.finishWithResult(self());
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created here, so save and delete both depend on this hook having run.
        presenter = new InvoiceTitlePresenter();
        invoiceTitle = intent.getParcelableExtra("data");
        // With no data extra, a blank model is built and marked default, which puts the page in
        // add mode below.
        if (invoiceTitle == null) {
            invoiceTitle = new CommonInvoiceTitleModel();
            invoiceTitle.setIF_DEFAULT("1");
        }

        // Add mode hides the delete link with INVISIBLE rather than GONE, so it keeps its space in
        // the layout. Edit mode shows it and sets a different title and page name.
        if (StringUtils.isEmptyOrNull(invoiceTitle.getID())) {
            tvDelete.setVisibility(View.INVISIBLE);
            setTitleRes(2131821488);
            pageName = "DZFP13";
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            setTitleRes(2131821490);
            pageName = "DZFP14";
        }
        ilInvoiceTitle.setAddInvoiceTitleVisibility(View.GONE);
        ilInvoiceTitle.setInputText(invoiceTitle.getINVOICE_RISE());
        ilTaxNumber.setInputText(invoiceTitle.getTAXPALAER_INVOICE());
        ilRegisteredAddress.setInputText(invoiceTitle.getADDRESS());
        ilRegistrationPhone.setInputText(invoiceTitle.getPHONE_NO());
        ilBankOfDeposit.setInputText(invoiceTitle.getOPENING_BANK());
        ilBankCard.setInputText(invoiceTitle.getBANK_CARD());
        // The box reflects IF_DEFAULT compared with "1".
        cbDefault.setChecked(StringUtils.contentEquals2(invoiceTitle.getIF_DEFAULT(), "1"));
        // The listener is attached after setChecked, so loading the stored value does not fire the
        // analytics in onDefaultCheckedChanged.
        cbDefault.setOnCheckedChangeListener((buttonView, isChecked) -> onDefaultCheckedChanged(buttonView, isChecked));
    }

    /**
     * Only a change to checked is tracked: DZFP41 for a title with no ID, DZFP43 for one with an
     * ID. Unchecking records nothing.
     */
    private void onDefaultCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (StringUtils.isEmptyOrNull(invoiceTitle.getID())) {
                AnalyticsTracker.trackEventAsync("DZFP41");
            } else {
                AnalyticsTracker.trackEventAsync("DZFP43");
            }
        }
    }

    @OnClick({R.id.btn_save, R.id.tv_delete})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_delete:
                //删除
                AnalyticsTracker.trackEventAsync("DZFP44");
                // Deletion waits for the dialog; onDeleteConfirmed is passed as the OK action.
                DialogUtils.showOkDialog(this, getString(2131821491), this::onDeleteConfirmed);
                break;
            case R.id.btn_save:
                //保存
                if (StringUtils.isEmptyOrNull(invoiceTitle.getID())) {
                    AnalyticsTracker.trackEventAsync("DZFP42");
                }
                // Saving proceeds only when validateAllShowingErrors returns true. The title
                // layout is always passed, while each other layout is passed as null when its
                // needsValidation() is false.
                if (LocaleInfo.validateAllShowingErrors(
                        ilInvoiceTitle,
                        ilTaxNumber.needsValidation() ? ilTaxNumber : null,
                        ilRegisteredAddress.needsValidation() ? ilRegisteredAddress : null,
                        ilRegistrationPhone.needsValidation() ? ilRegistrationPhone : null,
                        ilBankOfDeposit.needsValidation() ? ilBankOfDeposit : null,
                        ilBankCard.needsValidation() ? ilBankCard : null)) {
                    // All six inputs are copied, including those whose layout was passed as null
                    // above. The default flag becomes "1" or "0" from the checkbox.
                    invoiceTitle.setINVOICE_RISE(ilInvoiceTitle.getInputText().toString());
                    invoiceTitle.setTAXPALAER_INVOICE(ilTaxNumber.getInputText().toString());
                    invoiceTitle.setADDRESS(ilRegisteredAddress.getInputText().toString());
                    invoiceTitle.setPHONE_NO(ilRegistrationPhone.getInputText().toString());
                    invoiceTitle.setOPENING_BANK(ilBankOfDeposit.getInputText().toString());
                    invoiceTitle.setBANK_CARD(ilBankCard.getInputText().toString());
                    invoiceTitle.setIF_DEFAULT(cbDefault.isChecked() ? "1" : "0");

                    // The mutated model goes to selectInvoiceTitle; this method does not finish
                    // the page itself.
                    presenter.selectInvoiceTitle(invoiceTitle);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onDeleteConfirmed(AlertDialog dialog) {
        // Hands the same model, with its ID, to presenter.editInvoiceTitle once the dialog's OK
        // action runs.
        presenter.editInvoiceTitle(invoiceTitle);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged can run when the layout is set, before the views are bound. btnSave is
        // still null then, and this guard avoids a NullPointerException.
        if (btnSave == null)
            return;
        // Save is enabled only when hasEmpty reports the title text as not empty; an empty title
        // disables it.
        boolean hasEmpty = StringUtils.hasEmpty(ilInvoiceTitle.getInputText());
        btnSave.setEnabled(!hasEmpty);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558510;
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
