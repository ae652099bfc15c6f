/*
 * Invoice application screen for one or more transfer orders. start passes order numbers and
 * prices in the intent; handleIntent reads them, installs the presenter and an empty title model,
 * and shows the total. A listener on the invoice type selector decides which fields appear. Type 0
 * hides and clears the tax and bank fields, while type 1 shows the add-title control and the tax
 * number, with four further fields behind a "more" control. A title returned from another screen
 * fills the form through onActivityResult. On save, the fields required by the current type are
 * validated, copied into the model and passed with the order data to submitInvoiceTitle, while
 * onContentChanged enables save only when the required fields are filled.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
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
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;

import elvonix.view.InvoiceTitlePresenter;
import elvonix.view.InvoiceTitleView;

/**
 * 接送机 发票申请
 */
@NBSInstrumented
public class ElvonixTransferInvoiceApplyActivity extends ActionBarActivity<InvoiceTitlePresenter> implements InvoiceTitleView {


    /**
     * Filled by ButterKnife from the ids in the annotations, and null until that binding runs;
     * onContentChanged checks btnSave for that reason.
     */
    @BindView(R.id.ilInvoiceTitle)
    InvoiceTitleLayout ilInvoiceTitle;
    @BindView(R.id.ilPhone)
    PhoneLayout ilPhone;
    @BindView(R.id.ilEmail)
    EmailLayout ilEmail;
    @BindView(R.id.ilTaxNumber)
    TaxNumberLayout ilTaxNumber;
    @BindView(R.id.btnSave)
    AirButton btnSave;
    //    是否展开全字段
    private boolean moreFieldsShown;
    /**
     * Starts empty in handleIntent and is replaced whole by the model returned to
     * onActivityResult. onClick overwrites its type, title, tax and bank fields before submitting,
     * so only the other fields of a returned model pass through unchanged.
     */
    private CommonInvoiceTitleModel invoiceTitleModel;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.slInvoiceType)
    InvoiceTypeLayout slInvoiceType;
    @BindView(R.id.ilRegisteredAddress)
    TitleInputLayout ilRegisteredAddress;
    @BindView(R.id.ilRegistrationPhone)
    TelephoneLayout ilRegistrationPhone;
    @BindView(R.id.ilBankOfDeposit)
    TitleInputLayout ilBankOfDeposit;
    @BindView(R.id.ilBankCard)
    BankCardLayout ilBankCard;
    @BindView(R.id.clInvoiceMoney)
    TitleContentLayout clInvoiceMoney;

    /**
     * Raw intent strings passed unchanged to the presenter; orderPrices is also shown after the
     * total label. If the caller omitted the extra, the value is null and the total shows the text
     * "null".
     */
    private String orderNos;
    private String orderPrices;

    /**
     * Reveals the four optional company fields and hides "more". The flag it sets makes later
     * type-1 selections show them directly instead of offering "more" again. It leaves ilTaxNumber
     * untouched.
     */
    private void showHiddenFields() {
        moreFieldsShown = true;
        tvMore.setVisibility(View.GONE);
        ilRegisteredAddress.setVisibility(View.VISIBLE);
        ilRegistrationPhone.setVisibility(View.VISIBLE);
        ilBankOfDeposit.setVisibility(View.VISIBLE);
        ilBankCard.setVisibility(View.VISIBLE);
    }

    /**
     * Launches the screen for a result with request code 9872. The two strings become the extras
     * that handleIntent reads under the same keys.
     */
    public static void start(AppCompatActivity activity, String orderNos, String orderPrices) {
        Intent intent = new Intent(activity, ElvonixTransferInvoiceApplyActivity.class);
        intent.putExtra("orderNos", orderNos);
        intent.putExtra("orderPrices", orderPrices);
        activity.startActivityForResult(intent, 9872);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_elvonix_invoice_apply;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.invoice_apply);
        orderNos = intent.getStringExtra("orderNos");
        orderPrices = intent.getStringExtra("orderPrices");
        // The presenter is created here rather than passed in, and the model starts empty until a
        // title is returned or save fills it.
        presenter = new elvonix.transfer.ElvonixInvoiceApplyPresenter();
        invoiceTitleModel = new CommonInvoiceTitleModel();

        //设置发票抬头依据发票类型
        slInvoiceType.setAirEditTextListener(s -> {
            if (slInvoiceType.getInvoiceType() == 0) {
                tvMore.setVisibility(View.GONE);
                ilInvoiceTitle.setAddInvoiceTitleVisibility(View.GONE);
                ilInvoiceTitle.setInputText(s);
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
                if (moreFieldsShown) {
                    ilTaxNumber.setVisibility(View.VISIBLE);
                    showHiddenFields();
                } else {
                    tvMore.setVisibility(View.VISIBLE);
                    ilTaxNumber.setVisibility(View.VISIBLE);
                }

            }
        });
        // Example: with orderPrices "120.00", the content reads the all_money string, a space,
        // then 120.00.
        clInvoiceMoney.setContentText(getString(R.string.all_money) + " " + orderPrices);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 91 with RESULT_OK and data is handled; a cancel or any other code
        // leaves the form as it is.
        if (requestCode == 91 && resultCode == RESULT_OK && data != null) {
            invoiceTitleModel = data.getParcelableExtra("data");
            // A returned title carries the company fields, so the hidden fields are shown before
            // they are filled.
            if (!moreFieldsShown) {
                showHiddenFields();
            }
            ilInvoiceTitle.setInputText(invoiceTitleModel.getINVOICE_RISE());
            ilTaxNumber.setInputText(invoiceTitleModel.getTAXPALAER_INVOICE());
            ilRegisteredAddress.setInputText(invoiceTitleModel.getADDRESS());
            ilRegistrationPhone.setInputText(invoiceTitleModel.getPHONE_NO());
            ilBankOfDeposit.setInputText(invoiceTitleModel.getOPENING_BANK());
            ilBankCard.setInputText(invoiceTitleModel.getBANK_CARD());
        }
    }


    /**
     * Each path ends with exactly one exit call to match the enter call at the top. The two
     * validation failures call it before returning, and the other paths reach it at the bottom.
     */
    @OnClick({R.id.tv_more, R.id.btn_save})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_more:
                showHiddenFields();
                break;
            case R.id.btn_save:

                //发票类型
                if (slInvoiceType.getInvoiceType() == 1) {
                    // For type 1, the title, tax number, email and phone are always validated.
                    // Each optional field is passed only when filled; otherwise null takes its
                    // place in the argument list.
                    if (!ViewTags.validateAll(true, ilInvoiceTitle, ilTaxNumber, ilRegisteredAddress.isFilled() ? ilRegisteredAddress : null, ilRegistrationPhone.isFilled() ? ilRegistrationPhone : null, ilBankOfDeposit.isFilled() ? ilBankOfDeposit : null, ilBankCard.isFilled() ? ilBankCard : null, ilEmail, ilPhone)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                } else {
                    // Any type other than 1 checks only the title, email and phone.
                    if (!ViewTags.validateAll(true, ilInvoiceTitle, ilEmail, ilPhone)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                invoiceTitleModel.setINVOICE_TYPE(slInvoiceType.getInvoiceType());
                invoiceTitleModel.setINVOICE_RISE(ilInvoiceTitle.getInputText().toString());
                // For types other than 1, empty strings are sent for the company fields, which
                // also clears any values a returned title put into the model.
                if (1 == invoiceTitleModel.getINVOICE_TYPE()) {
                    invoiceTitleModel.setTAXPALAER_INVOICE(ilTaxNumber.getInputText().toString());
                    invoiceTitleModel.setADDRESS(ilRegisteredAddress.getInputText().toString());
                    invoiceTitleModel.setPHONE_NO(ilRegistrationPhone.getInputText().toString());
                    invoiceTitleModel.setOPENING_BANK(ilBankOfDeposit.getInputText().toString());
                    invoiceTitleModel.setBANK_CARD(ilBankCard.getInputText().toString());
                } else {
                    invoiceTitleModel.setTAXPALAER_INVOICE("");
                    invoiceTitleModel.setADDRESS("");
                    invoiceTitleModel.setPHONE_NO("");
                    invoiceTitleModel.setOPENING_BANK("");
                    invoiceTitleModel.setBANK_CARD("");
                }
                // The service label is a fixed literal, and the phone goes as the number and area
                // code separately.
                presenter.submitInvoiceTitle(invoiceTitleModel, "客运服务费", orderNos, orderPrices, ilPhone.getPhoneNumber(),
                        ilPhone.getAreaCode(), ilEmail.getInputText().toString());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Recomputes the save button on each content change. btnSave is null until the views are
     * bound, so early calls return. Type 0 requires title, phone and email, and type 1 also needs
     * the tax number; any other type leaves the button as it was.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnSave == null) {
            return;
        }
        if (slInvoiceType.getInvoiceType() == 0) {
            btnSave.setEnabled(ilInvoiceTitle.isFilled() && ilPhone.isFilled() && ilEmail.isFilled());
        } else if (slInvoiceType.getInvoiceType() == 1) {
            btnSave.setEnabled(ilInvoiceTitle.isFilled() && ilTaxNumber.isFilled() && ilPhone.isFilled() && ilEmail.isFilled());
        }
    }

    /**
     * This and the lifecycle overrides below only bracket the superclass call with NBS tracing
     * calls and add no behaviour of their own.
     */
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
