/*
 * Shows an invoice application form pre-filled from the ApplyInvoiceModelsWithStatus passed as the
 * intent's "data" extra, lets the user edit it, and hands the result to the presenter.
 * handleIntent fills the fields and chooses the email/phone rules. The invoice type selector then
 * decides which tax fields are shown and cleared, through onInvoiceTypeChanged and
 * showTaxDetailFields. On save, onClick validates the inputs, copies them into every model in
 * statusModel and opens InvoiceConfirmFragment, whose confirm callback runs submitInvoice. A saved
 * title picked on another screen (request code 91) or sent back to the view through
 * showInvoiceTitleTips is written into the form by fillInvoiceTitle.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.UserNotesFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.BankCardLayout;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TaxNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TelephoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModelWithTips;
import com.zalnolia.talrarix.personcenter.invoice.fragment.InvoiceConfirmFragment;

import java.util.List;

import invoice.ApplyInvoicePresenter;
import invoice.ApplyInvoiceView;
import invoice2.InvoiceApplyPresenter;

/**
 * The bound view fields are set by InvoiceApplyActivity_ViewBinding and set back to null by its
 * unbind, so they hold views only between those two calls; onContentChanged checks btnSave for
 * null because of this.
 */
@NBSInstrumented
public class InvoiceApplyActivity extends ActionBarActivity<ApplyInvoicePresenter> implements ApplyInvoiceView {

    @BindView(R.id.cl_invoice_type)
    TitleContentLayout clInvoiceType;
    @BindView(R.id.cl_invoice_money)
    TitleContentLayout clInvoiceMoney;
    @BindView(R.id.cl_invoice_open_time)
    TitleContentLayout clInvoiceOpenTime;
    @BindView(R.id.sl_invoice_type)
    InvoiceTypeLayout slInvoiceType;
    @BindView(R.id.il_invoice_title)
    InvoiceTitleLayout ilInvoiceTitle;
    @BindView(R.id.il_tax_number)
    TaxNumberLayout ilTaxNumber;
    @BindView(R.id.il_registered_address)
    TitleInputLayout ilRegisteredAddress;
    @BindView(R.id.il_registration_phone)
    TelephoneLayout ilRegistrationPhone;
    @BindView(R.id.il_bank_of_deposit)
    TitleInputLayout ilBankOfDeposit;
    @BindView(R.id.il_bank_card)
    BankCardLayout ilBankCard;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tv_title_email_phone)
    TextView tvTitleEmailPhone;
    @BindView(R.id.il_email)
    EmailLayout ilEmail;
    @BindView(R.id.il_phone)
    PhoneLayout ilPhone;
    @BindView(R.id.btnSave)
    AirButton btnSave;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.ll_tips_title)
    LinearLayout ll_tips_title;
    @BindView(R.id.ivElectronicInvoiceQuestion)
    ImageView ivElectronicInvoiceQuestion;

    /**
     * True when an existing invoice is being edited. It comes from the intent and changes the
     * title, skips the order lookup in refreshData and is passed to presenter.submitInvoice.
     */
    private boolean modifyMode;

    /**
     * First model of statusModel's list. It is read for pre-filling and page keys, and it is
     * re-read after each save so the confirm dialog and submitInvoice see the values just written.
     */
    private ApplyInvoiceModel invoiceModel;
    /**
     * Holds every model in this application; the save step writes the form into all of them, not
     * only into invoiceModel.
     */
    private ApplyInvoiceModelsWithStatus statusModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_common_app_invoice_apply;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.AM_B5_022);
        // Replaces the presenter held by the base class with an InvoiceApplyPresenter, which
        // refreshData and submitInvoice then call.
        presenter = new InvoiceApplyPresenter();
        statusModel = intent.getParcelableExtra("data");
        // launch starts nothing for a null status or an empty list, so index 0 exists when the
        // activity is started through it.
        invoiceModel = statusModel.getApplyInvoiceModels().get(0);
        modifyMode = statusModel.isModifyInvoice();
        if (invoiceModel == null) {
            return;
        }
        if (modifyMode) {
            setTitleRes(R.string.AM_B5_050);
        } else {
            setTitleRes(R.string.AM_B5_022);
        }
        slInvoiceType.setAirEditTextListener(this::onInvoiceTypeChanged);

        // The amount text takes one of three forms. APPLY_INVOICE_TYPE 1 shows the first model's
        // JE, and a multiple-grade request shows TOTAL_JE. Otherwise each model's JE is joined, so
        // two models with JE 100 and 50 give "<label> 100 + <label> 50".
        if (statusModel.getAPPLY_INVOICE_TYPE() == 1) {
            clInvoiceMoney.setContentText(getString(R.string.AM_B5_026) + " " + invoiceModel.getJE());
        } else if (statusModel.isMultipleDradeRa()) {
            clInvoiceMoney.setContentText(getString(R.string.AM_B5_026) + " " + invoiceModel.getTOTAL_JE());
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            String invoiceMoneyTitle = getString(R.string.AM_B5_026);
            for (int i = 0; i < statusModel.getApplyInvoiceModels().size(); i++) {
                ApplyInvoiceModel invoiceModel = statusModel.getApplyInvoiceModels().get(i);
                if (i > 0) {
                    stringBuilder.append(" + ");
                }
                stringBuilder.append(invoiceMoneyTitle + " " + invoiceModel.getJE());
            }
            clInvoiceMoney.setContentText(stringBuilder);
        }

        // The open-time row is hidden when the first model has no KPRQ, and shown with that value
        // otherwise.
        if (StringUtils.isEmptyOrNull(invoiceModel.getKPRQ())) {
            clInvoiceOpenTime.setVisibility(View.GONE);
        } else {
            clInvoiceOpenTime.setVisibility(View.VISIBLE);
            clInvoiceOpenTime.setContentText(invoiceModel.getKPRQ());
        }

        // Pre-fills the form from the first model only; on save these values are written into
        // every model in the list.
        slInvoiceType.setInvoiceType(invoiceModel.getINVOICE_TYPE());
        ilInvoiceTitle.setInputText(invoiceModel.getGMF_MC());
        ilTaxNumber.setInputText(invoiceModel.getGMF_NSRSBH());
        ilRegisteredAddress.setInputText(invoiceModel.getGMF_ADD());
        ilRegistrationPhone.setInputText(invoiceModel.getGMF_TEL());
        ilBankOfDeposit.setInputText(invoiceModel.getGMF_BANK());
        ilBankCard.setInputText(invoiceModel.getGMF_YHZH());
        ilEmail.setInputText(invoiceModel.getEMAIL());

        // A Change value of "1" picks another page key and other event keys for the type and title
        // widgets, and puts the title layout into change mode. A non-blank tPageName then
        // overrides either page key.
        if (StringUtils.contentEquals2(invoiceModel.getChange(), "1")) {
            pageName = "DZFP11";
            slInvoiceType.setKeyEvent("DZFP35");
            ilInvoiceTitle.setKeyEvent("DZFP36");
            ilInvoiceTitle.setKeyEventRight("DZFP37");
            ilInvoiceTitle.setChange(true);
        } else {
            pageName = "DZFP3";
        }

        if (!StringUtils2.isBlankOrNull(invoiceModel.gettPageName())) {
            pageName = invoiceModel.gettPageName();
        }

        // For SUB_CODE "1226", email and phone exclude each other: text in one disables the other.
        // For any other code both listeners are cleared, so both inputs stay editable.
        if (StringUtils2.contentEquals3(invoiceModel.getSUB_CODE(), "1226")) {
            tvTitleEmailPhone.setText(R.string.AM_B5_037);
            ilEmail.setAirEditTextListener(this::refreshPhoneEnabled);
            ilPhone.setAirEditTextListener(this::refreshEmailEnabled);
        } else {
            tvTitleEmailPhone.setText(R.string.AM_B5_036);
            ilEmail.setAirEditTextListener(null);
            ilPhone.setAirEditTextListener(null);
        }
    }

    /**
     * The current type is read back from the selector. Each switch to type 0 or 1 empties the
     * title and all five tax fields, so text typed before the switch is lost. Type 0 hides every
     * tax field and the "more" link. Type 1 shows the tax number and then either all extra fields,
     * if they were expanded earlier, or the "more" link that expands them.
     */
    private void onInvoiceTypeChanged(String type) {
        if (slInvoiceType.getInvoiceType() == 0) {
            tvMore.setVisibility(View.GONE);
            ilInvoiceTitle.setAddInvoiceTitleVisibility(View.GONE);
            ilInvoiceTitle.setInputText("");
            ilTaxNumber.setInputText("");
            ilRegisteredAddress.setInputText("");
            ilRegistrationPhone.setInputText("");
            ilBankOfDeposit.setInputText("");
            ilBankCard.setInputText("");
            ilTaxNumber.setVisibility(View.GONE);
            ilRegisteredAddress.setVisibility(View.GONE);
            ilRegistrationPhone.setVisibility(View.GONE);
            ilBankOfDeposit.setVisibility(View.GONE);
            ilBankCard.setVisibility(View.GONE);
        } else if (slInvoiceType.getInvoiceType() == 1) {
            ilInvoiceTitle.setAddInvoiceTitleVisibility(View.VISIBLE);
            ilInvoiceTitle.setInputText("");
            ilTaxNumber.setInputText("");
            ilRegisteredAddress.setInputText("");
            ilRegistrationPhone.setInputText("");
            ilBankOfDeposit.setInputText("");
            ilBankCard.setInputText("");
            if (taxDetailShown) {
                ilTaxNumber.setVisibility(View.VISIBLE);
                showTaxDetailFields();
            } else {
                tvMore.setVisibility(View.VISIBLE);
                ilTaxNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The phone input is disabled while the email holds non-blank text, and enabled again once the
     * email is blank.
     */
    private void refreshPhoneEnabled(String text) {
        if(!StringUtils2.isBlankOrNull(text)){
            ilPhone.setEnabled(false);
        }else{
            ilPhone.setEnabled(true);
        }
    }

    /**
     * Mirrors refreshPhoneEnabled: non-blank phone text disables the email input, and blank phone
     * text enables it.
     */
    private void refreshEmailEnabled(String text) {
        if(!StringUtils2.isBlankOrNull(text)){
            ilEmail.setEnabled(false);
        }else{
            ilEmail.setEnabled(true);
        }
    }

    @Override
    protected void refreshData() {

        // Only new applications query by the first model's SUB_CODE; in modify mode nothing is
        // loaded here.
        if (!modifyMode) {
            presenter.loadInvoiceByOrder(invoiceModel.getSUB_CODE());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 91 with RESULT_OK and non-null data; the "data" extra is read
        // as a CommonInvoiceTitleModel and written into the form.
        if (requestCode == 91 && resultCode == Activity.RESULT_OK && data != null) {
            CommonInvoiceTitleModel titleModel = data.getParcelableExtra("data");
            fillInvoiceTitle(titleModel);
        }
    }

    @OnClick({R.id.tvMore, R.id.btnSave,R.id.ivElectronicInvoiceQuestion})
    public void onClick(View v) {
        // Each path out of this method calls onClickEventExit to match this enter call, including
        // the early returns after failed validation.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ivElectronicInvoiceQuestion:
                UserNotesFragment.showSimple(self(), getString(R.string.flyght_ticket), getString(R.string.invoice_stock_prompt_info));
                break;
            case R.id.btnSave: {
                // optional fields take part in validation only when filled
                if (slInvoiceType.getInvoiceType() == 1) {
                    // Type 1 checks the title plus any filled tax, email and phone fields; other
                    // types check only the title plus filled email and phone. A failed check ends
                    // the click before any model is changed.
                    if (!ViewTags.validateAll(true,
                            ilInvoiceTitle,
                            ilTaxNumber.isFilled() ? ilTaxNumber : null,
                            ilRegisteredAddress.isFilled() ? ilRegisteredAddress : null,
                            ilRegistrationPhone.isFilled() ? ilRegistrationPhone : null,
                            ilBankOfDeposit.isFilled() ? ilBankOfDeposit : null,
                            ilBankCard.isFilled() ? ilBankCard : null,
                            ilEmail.isFilled() ? ilEmail : null,
                            ilPhone.isFilled() ? ilPhone : null)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                } else {
                    if (!ViewTags.validateAll(true,
                            ilInvoiceTitle,
                            ilEmail.isFilled() ? ilEmail : null,
                            ilPhone.isFilled() ? ilPhone : null)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                // Copies the form into every model. sendMsgType depends on which contact is
                // present: an empty email gives 2, an email with no phone gives 1, and both filled
                // give 0. For example, a phone number alone gives 2.
                for (ApplyInvoiceModel invoice : statusModel.getApplyInvoiceModels()) {
                    invoice.setINVOICE_TYPE(slInvoiceType.getInvoiceType());
                    invoice.setGMF_MC(ilInvoiceTitle.getInputText().toString());
                    invoice.setGMF_NSRSBH(ilTaxNumber.getInputText().toString());
                    invoice.setGMF_ADD(ilRegisteredAddress.getInputText().toString());
                    invoice.setGMF_TEL(ilRegistrationPhone.getInputText().toString());
                    invoice.setGMF_BANK(ilBankOfDeposit.getInputText().toString());
                    invoice.setGMF_YHZH(ilBankCard.getInputText().toString());
                    invoice.setEMAIL(ilEmail.getInputText().toString());
                    invoice.setMOBILE_NO(ilPhone.getInputText().toString());
                    invoice.setAreaCode(ilPhone.getAreaCode());
                    if (StringUtils.isEmptyOrNull(invoice.getEMAIL())) {
                        invoice.setSendMsgType(2);
                    } else if (StringUtils.isEmptyOrNull(invoice.getMOBILE_NO())) {
                        invoice.setSendMsgType(1);
                    } else {
                        invoice.setSendMsgType(0);
                    }
                }
                // Re-reads the first model so the confirm dialog shows the values just written;
                // confirming the dialog calls submitInvoice.
                invoiceModel = statusModel.getApplyInvoiceModels().get(0);
                InvoiceConfirmFragment.newInstance(self(), invoiceModel, statusModel)
                        .setConfirmListener(this::submitInvoice);

                if (StringUtils.contentEquals2(invoiceModel.getChange(), "1")) {
                    ilInvoiceTitle.setKeyEventRight("DZFP38");
                }
                break;
            }
            case R.id.tvMore:
                showTaxDetailFields();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Picks the request by kind of application. APPLY_INVOICE_TYPE 1 submits the first model
     * directly, together with modifyMode. Otherwise a multiple-grade request calls loadApplyStatus
     * and any other calls loadApplyStatusDetail, both with the whole statusModel.
     */
    private void submitInvoice() {
        if (statusModel.getAPPLY_INVOICE_TYPE() == 1) {
            presenter.submitInvoice(invoiceModel, modifyMode);
        } else {
            if (statusModel.isMultipleDradeRa()) {
                presenter.loadApplyStatus(invoiceModel, statusModel);
            } else {
                presenter.loadApplyStatusDetail(invoiceModel, statusModel);
            }
        }
    }

    /**
     * Set once the extra tax fields have been expanded. Nothing in this class sets it back to
     * false, so later switches to type 1 expand them again at once.
     */
    private boolean taxDetailShown;

    /**
     * Hides the "more" link and shows the four extra tax fields; the visibility of the tax number
     * field is left as it is.
     */
    private void showTaxDetailFields() {
        taxDetailShown = true;
        tvMore.setVisibility(View.GONE);
        ilRegisteredAddress.setVisibility(View.VISIBLE);
        ilRegistrationPhone.setVisibility(View.VISIBLE);
        ilBankOfDeposit.setVisibility(View.VISIBLE);
        ilBankCard.setVisibility(View.VISIBLE);
    }

    @Deprecated
    public static void launchWithModel(Context context, ApplyInvoiceModel model, boolean isModify) {
        if (model == null) {
            return;
        }
        launch(context, new ApplyInvoiceModelsWithStatus(model, isModify));
    }

    /**
     * Starts the screen only for a non-null status with at least one model, which handleIntent
     * relies on when it reads index 0. The status travels as the "data" extra.
     */
    public static void launch(Context context, ApplyInvoiceModelsWithStatus status) {
        if (status == null || ListUtils.isEmpty(status.getApplyInvoiceModels())) {
            return;
        }
        Intent intent = new Intent(context, InvoiceApplyActivity.class);
        intent.putExtra("data", status);
        context.startActivity(intent);
    }

    /**
     * Expands the extra fields first so the filled values are visible, then overwrites the title
     * and all five tax fields. Invoice type, email and phone are left as they are.
     */
    public void fillInvoiceTitle(CommonInvoiceTitleModel commonInvoiceTitleModel) {
        if (!taxDetailShown) {
            showTaxDetailFields();
        }
        ilInvoiceTitle.setInputText(commonInvoiceTitleModel.getINVOICE_RISE());
        ilTaxNumber.setInputText(commonInvoiceTitleModel.getTAXPALAER_INVOICE());
        ilRegisteredAddress.setInputText(commonInvoiceTitleModel.getADDRESS());
        ilRegistrationPhone.setInputText(commonInvoiceTitleModel.getPHONE_NO());
        ilBankOfDeposit.setInputText(commonInvoiceTitleModel.getOPENING_BANK());
        ilBankCard.setInputText(commonInvoiceTitleModel.getBANK_CARD());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Returns early while the views are unbound. For type 0 or 1 the save button is enabled
        // only when StringUtils.hasEmpty finds no empty title and the email or phone holds text;
        // for any other type the button keeps its current state.
        if (btnSave == null) return;
        if (slInvoiceType.getInvoiceType() == 0) {
            btnSave.setEnabled(!StringUtils.hasEmpty(ilInvoiceTitle.getInputText())
                    && (!StringUtils.isEmptyOrNull(ilEmail.getInputText()) || !StringUtils.isEmptyOrNull(ilPhone.getInputText())));
        } else if (slInvoiceType.getInvoiceType() == 1) {
            btnSave.setEnabled(!StringUtils.hasEmpty(ilInvoiceTitle.getInputText())
                    && (!StringUtils.isEmptyOrNull(ilEmail.getInputText()) || !StringUtils.isEmptyOrNull(ilPhone.getInputText())));
        }
    }

    @Override
    public void showInvoiceTitleTips(CommonInvoiceTitleModelWithTips commonInvoiceTitleModelWithTips) {
        // Fills the form from the first returned title, if there is one. The tips row and both of
        // its texts are shown only when the tips string is non-blank.
        List<CommonInvoiceTitleModel> infos = commonInvoiceTitleModelWithTips.getInfos();
        if (infos != null && infos.size() > 0) {
            fillInvoiceTitle(infos.get(0));
        }
        if (StringUtils2.isBlankOrNull(commonInvoiceTitleModelWithTips.getTips())) {
            tvTips.setVisibility(View.GONE);
            tvTipsTitle.setVisibility(View.GONE);
            ll_tips_title.setVisibility(View.GONE);
        } else {
            ll_tips_title.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            tvTipsTitle.setVisibility(View.VISIBLE);
            tvTips.setText(commonInvoiceTitleModelWithTips.getTips());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation wraps super.onCreate, with tracing started before it and the end hook
        // after it; onRestart, onResume and onStart wrap their super calls the same way.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then defers to the base handling and returns its result.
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
        // The stop is reported to the state monitor before super.onStop, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
