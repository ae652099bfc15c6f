/*
 * Shows the details of one invoice and offers three actions on it: send, view the PDF and edit.
 * initData reads the ApplyInvoiceModel passed in by newInstance and creates the presenter. Each
 * onStart asks the presenter to load details for that model, and the presenter answers through
 * showApplyInvoiceResult, which fills the rows and stores the result in invoiceModel. Clicks do
 * nothing until that result has arrived. Editing takes two steps: the click hands invoiceModel to
 * the presenter, and the presenter's later call to showLoading7 changes a few fields and opens the
 * apply screen with that model.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceApplyActivity;
import com.unity3d.player.R;

import invoice.ApplyInvoiceDetailView;

import invoice2.InvoiceDetailPresenter;

@NBSInstrumented
public class InvoiceDetailsFragment extends BaseFragment<InvoiceDetailPresenter> implements ApplyInvoiceDetailView {

    @BindView(R.id.cl_invoice_money)
    TitleContentLayout clInvoiceMoney;
    @BindView(R.id.cl_invoice_type)
    InvoiceTypeLayout clInvoiceType;
    @BindView(R.id.cl_invoice_title)
    TitleContentLayout clInvoiceTitle;
    @BindView(R.id.cl_tax_number)
    TitleContentLayout clTaxNumber;
    @BindView(R.id.cl_register_address)
    TitleContentLayout clRegisterAddress;
    @BindView(R.id.cl_register_phone)
    TitleContentLayout clRegisterPhone;
    @BindView(R.id.cl_bank_of_deposit)
    TitleContentLayout clBankOfDeposit;
    @BindView(R.id.cl_bank_card)
    TitleContentLayout clBankCard;
    @BindView(R.id.cl_invoice_open_time)
    TitleContentLayout clInvoiceOpenTime;
    @BindView(R.id.cl_email)
    TitleContentLayout clEmail;
    @BindView(R.id.cl_phone)
    PhoneShowLayout clPhone;
    @BindView(R.id.btn_send_to)
    AirButton btnSendTo;
    @BindView(R.id.btn_edit_invoice)
    AirButton btnEditInvoice;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Stays null until showApplyInvoiceResult runs, and onClick returns early while it is null, so
     * the buttons do nothing before the details load.
     */
    ApplyInvoiceModel invoiceModel = null;
    /**
     * The model taken from the arguments; it is only passed to loadInvoiceDetail and is never
     * shown directly.
     */
    ApplyInvoiceModel initialModel;

    @Override
    protected void initData(Bundle bundle) {
        // The key "data" must match the one newInstance writes. A bundle built elsewhere without
        // that key leaves initialModel null.
        initialModel = bundle.getParcelable("data");
        presenter = new InvoiceDetailPresenter();
    }

    /**
     * All three clickable views share this handler and are told apart by id. Each branch first
     * records its own analytics event.
     */
    @OnClick({R.id.btn_send_to, R.id.view_pdf, R.id.btn_edit_invoice})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Taps that arrive before the presenter has delivered a result stop here. The exit hook is
        // still called so that every enter call has a matching exit.
        if (invoiceModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send_to:
                AnalyticsTracker.trackEventAsync("DZFP21");
                // When the send dialog calls back, refreshAfterSend asks the presenter to send a
                // notice for the invoice.
                InvoiceSendFragment.showSendFragment(getHostActivity(), invoiceModel).setCallback(this::refreshAfterSend);
                break;
            case R.id.view_pdf:
                AnalyticsTracker.trackEventAsync("DZFP22");
                // If the URL cannot be parsed or no app can open it, a toast says it failed to load.
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(invoiceModel.getPDF_URL()));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showWhiteRightToastRes(R.string.failed_to_load);
                }
                break;
            case R.id.btn_edit_invoice:
                AnalyticsTracker.trackEventAsync("DZFP23");
                AnalyticsTracker.trackEventAsync("DZFPKEY16");
                // The editor is not opened here. It is opened in showLoading7, the view
                // callback.
                presenter.submitEmdRequest(invoiceModel);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Runs as the send dialog's callback, so it uses whatever invoiceModel holds when the callback
     * fires, not what it held when the dialog opened.
     */
    private void refreshAfterSend() {
        presenter.sendInvoiceNotice(invoiceModel);
    }

    @Override
    protected int getLayoutId() {
        return 2131559346;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loading here rather than in initData requests the details again every time the fragment
     * starts, for example after returning from the PDF viewer or the apply screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.loadInvoiceDetail(initialModel);
    }

    /**
     * Stores the model under "data", the key initData reads back. The fragment never uses the
     * caller's reference directly.
     */
    public static InvoiceDetailsFragment newInstance(ApplyInvoiceModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", model);
        InvoiceDetailsFragment fragment = new InvoiceDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showApplyInvoiceResult(ApplyInvoiceModel model) {
        // The content root is made visible here, once the first result exists.
        llRoot.setVisibility(View.VISIBLE);
        // From here on, clicks and showLoading7 work on this result, not on initialModel.
        invoiceModel = model;
        // The type picker is disabled because this screen only displays the type it is given.
        clInvoiceType.setEnabled(false);
        clInvoiceType.setInvoiceType(model.getINVOICE_TYPE());
        clInvoiceTitle.setContentText(model.getGMF_MC());
        clTaxNumber.setContentText(model.getGMF_NSRSBH());
        // The amount row shows a string resource, a space and then getJE().
        clInvoiceMoney.setContentText(getString(2131825332) + " " + model.getJE());
        clRegisterAddress.setContentText(model.getGMF_ADD());
        clRegisterPhone.setContentText(model.getGMF_TEL());
        clBankOfDeposit.setContentText(model.getGMF_BANK());
        clBankCard.setContentText(model.getGMF_YHZH());
        // The open-time row is hidden when KPRQ is null or empty; the email and phone rows below
        // follow the same rule.
        if (StringUtils.isEmptyOrNull(model.getKPRQ())) {
            clInvoiceOpenTime.setVisibility(View.GONE);
        } else {
            clInvoiceOpenTime.setVisibility(View.VISIBLE);
            clInvoiceOpenTime.setContentText(model.getKPRQ());
        }
        if (!StringUtils.isEmptyOrNull(model.getEMAIL())) {
            clEmail.setVisibility(View.VISIBLE);
            clEmail.setContentText(model.getEMAIL());
        } else {
            clEmail.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyOrNull(model.getMOBILE_NO())) {
            clPhone.setVisibility(View.VISIBLE);
            clPhone.setPhone(model.getAreaCode(), model.getMOBILE_NO());
        } else {
            clPhone.setVisibility(View.GONE);
        }
        clInvoiceMoney.setVisibility(View.VISIBLE);
        // Type 0 hides all five GMF rows whatever they contain. Any other type shows each row only
        // when its own value is non-empty. For example, type 1 with GMF_ADD "" and a filled
        // GMF_NSRSBH shows the tax number row and hides the address row.
        if (model.getINVOICE_TYPE() == 0) {
            clTaxNumber.setVisibility(View.GONE);
            clRegisterAddress.setVisibility(View.GONE);
            clRegisterPhone.setVisibility(View.GONE);
            clBankOfDeposit.setVisibility(View.GONE);
            clBankCard.setVisibility(View.GONE);
        } else {
            clTaxNumber.setVisibility(StringUtils.isNotEmpty(model.getGMF_NSRSBH()) ? View.VISIBLE : View.GONE);
            clRegisterAddress.setVisibility(StringUtils.isNotEmpty(model.getGMF_ADD()) ? View.VISIBLE : View.GONE);
            clRegisterPhone.setVisibility(StringUtils.isNotEmpty(model.getGMF_TEL()) ? View.VISIBLE : View.GONE);
            clBankOfDeposit.setVisibility(StringUtils.isNotEmpty(model.getGMF_BANK()) ? View.VISIBLE : View.GONE);
            clBankCard.setVisibility(StringUtils.isNotEmpty(model.getGMF_YHZH()) ? View.VISIBLE : View.GONE);
        }
        // The value must equal "1" exactly; any other value, null included, hides the button. The
        // edit button below uses the same rule.
        if (StringUtils.isEqual(model.getSend(), "1")) {
            btnSendTo.setVisibility(View.VISIBLE);
        } else {
            btnSendTo.setVisibility(View.GONE);
        }
        if (StringUtils.isEqual(model.getChange(), "1")) {
            btnEditInvoice.setVisibility(View.VISIBLE);
            // pageName is inherited from BaseFragment and is set to "DZFP5" or "DZFP12" depending
            // on whether editing is allowed.
            pageName = "DZFP5";
        } else {
            btnEditInvoice.setVisibility(View.GONE);
            pageName = "DZFP12";
        }
    }

    /**
     * The presenter calls this after submitEmdRequest. It copies YWLX into REGISTER_TYPE, FPDM
     * into YFP_DM and FPHM into YFP_HM, sets KPLX to "2", and then launches InvoiceApplyActivity
     * with the flag true. These changes are made on this fragment's own invoiceModel, so they stay
     * in place until the next showApplyInvoiceResult replaces it.
     */
    @Override
    public void showLoading7() {
        invoiceModel.setREGISTER_TYPE(invoiceModel.getYWLX());
        invoiceModel.setYFP_DM(invoiceModel.getFPDM());
        invoiceModel.setYFP_HM(invoiceModel.getFPHM());
        invoiceModel.setKPLX("2");
        InvoiceApplyActivity.launchWithModel(getHostActivity(), invoiceModel, true);
    }
}
