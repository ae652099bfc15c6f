/*
 * Shows a read-only summary of an invoice application in a dialog before it is confirmed.
 * newInstance stores the application and its status wrapper in the arguments and shows the dialog
 * at once. bindContent reads them back, fills the title-content rows, and hides rows that are
 * empty or that do not apply to invoice type 0. The amount row's format depends on
 * APPLY_INVOICE_TYPE and the multiple-lounge flag. Confirm calls the PayActionListener set through
 * setConfirmListener, then dismisses; the close icon and the backdrop only dismiss.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;

import pay.PayActionListener;

@NBSInstrumented
public class InvoiceConfirmFragment extends BaseDialogFragment {

    @BindView(R.id.view_match_parent)
    View viewMatchParent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_invoice_type1)
    TitleContentLayout invoiceType;
    @BindView(R.id.cl_invoice_type2)
    InvoiceTypeLayout clInvoiceType;
    @BindView(R.id.cl_invoice_title)
    TitleContentLayout clInvoiceTitle;
    @BindView(R.id.cl_tax_number)
    TitleContentLayout clTaxNumber;
    @BindView(R.id.cl_invoice_money)
    TitleContentLayout clInvoiceMoney;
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
    @BindView(R.id.cl_cl_phone)
    TitleContentLayout clPhone;
    @BindView(R.id.btn_confirm_invoice)
    AirButton btnConfirmInvoice;

    /**
     * The single application whose buyer, bank and contact fields fill most rows.
     */
    private ApplyInvoiceModel applyInvoiceModel;
    /**
     * When null, confirm simply dismisses the dialog.
     */
    private PayActionListener confirmListener;
    /**
     * The wrapper that picks the amount format and, for single lounge payments, supplies the list
     * of applications whose amounts are joined together.
     */
    private ApplyInvoiceModelsWithStatus invoiceConfirmModels;

    /**
     * The argument keys must match the ones bindContent reads. The dialog is shown here, tagged
     * with the class's simple name, and the instance is returned so the caller can still attach a
     * confirm listener before the user taps anything.
     */
    public static InvoiceConfirmFragment newInstance(AppCompatActivity appCompatActivity, ApplyInvoiceModel data, ApplyInvoiceModelsWithStatus applyInvoiceModelsWithStatus) {
        InvoiceConfirmFragment fragment = new InvoiceConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putParcelable("invoice_confirm_models", applyInvoiceModelsWithStatus);
        fragment.setArguments(args);
        fragment.showDialog(appCompatActivity, InvoiceConfirmFragment.class.getSimpleName());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invoice_confirm;
    }

    @Override
    protected void bindContent() {
        // If the arguments or the "data" entry are missing, bindContent returns and every row
        // keeps its layout defaults.
        if (getArguments() != null) {
            applyInvoiceModel = getArguments().getParcelable("data");
            invoiceConfirmModels = getArguments().getParcelable("invoice_confirm_models");
        }
        if (applyInvoiceModel == null) {
            return;
        }
        //只修改韩语和日语
        if (LocaleUtils.isKoreanLocale() || LocaleUtils.isJapaneseLocale()) {
            // The Korean and Japanese branch gives all twelve rows the same 96dp title width so
            // their content columns line up.
            invoiceType.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clInvoiceType.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clInvoiceTitle.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clTaxNumber.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clInvoiceMoney.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clRegisterAddress.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clRegisterPhone.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clBankOfDeposit.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clBankCard.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clInvoiceOpenTime.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clEmail.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
            clPhone.setTitleMinMaxWidth(DensityUtils.dpToPx(96.0F));
        }

        // The type selector is disabled because this dialog only displays the chosen type.
        clInvoiceType.setEnabled(false);
        clInvoiceType.setInvoiceType(applyInvoiceModel.getINVOICE_TYPE());
        clInvoiceTitle.setContentText(applyInvoiceModel.getGMF_MC());
        clTaxNumber.setContentText(applyInvoiceModel.getGMF_NSRSBH());

        // Type 1 shows the price label and this application's JE. The multiple-lounge case shows
        // TOTAL_JE. Otherwise each listed application's JE is joined.
        if (invoiceConfirmModels.getAPPLY_INVOICE_TYPE() == 1) {
            clInvoiceMoney.setContentText(getString(R.string.settlement_page_flight_price) + " "  +
                    applyInvoiceModel.getJE());
        } else if (invoiceConfirmModels.isMultipleDradeRa()){
            // Multiple pay lounge
            clInvoiceMoney.setContentText(getString(R.string.settlement_page_flight_price) + " "  +
                    applyInvoiceModel.getTOTAL_JE());
        }else {
            // Single pay lounge
            StringBuilder invoiceMoneySb = new StringBuilder();
            // The label is fetched once and repeated per item. For example, JE values 100 and 50
            // give "label 100 + label 50", and an empty list leaves an empty amount.
            String tempInvoice = getString(R.string.settlement_page_flight_price);
            for (int i = 0; i < invoiceConfirmModels.getApplyInvoiceModels().size(); i++) {
                ApplyInvoiceModel model = invoiceConfirmModels.getApplyInvoiceModels().get(i);
                if (i > 0) {
                    invoiceMoneySb.append(" + ");
                }
                invoiceMoneySb.append(tempInvoice + " "  + model.getJE());
            }
            clInvoiceMoney.setContentText(invoiceMoneySb);
        }

        clRegisterAddress.setContentText(applyInvoiceModel.getGMF_ADD());
        clRegisterPhone.setContentText(applyInvoiceModel.getGMF_TEL());
        clBankOfDeposit.setContentText(applyInvoiceModel.getGMF_BANK());
        clBankCard.setContentText(applyInvoiceModel.getGMF_YHZH());

        //判断键开票时间是否显示
        if (StringUtils.isEmptyOrNull(applyInvoiceModel.getKPRQ())) {
            // The open-time row appears only when KPRQ is non-empty; email and phone below follow
            // the same rule.
            clInvoiceOpenTime.setVisibility(View.GONE);
        } else {
            clInvoiceOpenTime.setVisibility(View.VISIBLE);
            clInvoiceOpenTime.setContentText(applyInvoiceModel.getKPRQ());
        }

        //判断是否显示邮箱
        if (!StringUtils.isEmptyOrNull(applyInvoiceModel.getEMAIL())) {
            clEmail.setVisibility(View.VISIBLE);
            clEmail.setContentText(applyInvoiceModel.getEMAIL());
        } else {
            clEmail.setVisibility(View.GONE);
        }

        //判断是否显示手机号
        if (!StringUtils.isEmptyOrNull(applyInvoiceModel.getMOBILE_NO())) {
            clPhone.setVisibility(View.VISIBLE);
            // The phone is shown as "+", the area code, a space, then the number formatted by
            // TextHelper.
            clPhone.setContentText("+" + applyInvoiceModel.getAreaCode() + " " + TextHelper.formatMobileNumber(applyInvoiceModel.getMOBILE_NO()));
        } else {
            clPhone.setVisibility(View.GONE);
        }

        // The amount row is always made visible, whatever the branches above produced.
        clInvoiceMoney.setVisibility(View.VISIBLE);

        //判断电子商业显示隐藏项
        if (applyInvoiceModel.getINVOICE_TYPE() == 0) {
            // Invoice type 0 hides the tax, address, phone, bank and account rows even when they
            // have content. Other types show each of those rows only when its field is non-empty.
            // The title row is never hidden here.
            clTaxNumber.setVisibility(View.GONE);
            clRegisterAddress.setVisibility(View.GONE);
            clRegisterPhone.setVisibility(View.GONE);
            clBankOfDeposit.setVisibility(View.GONE);
            clBankCard.setVisibility(View.GONE);
        } else {
            clTaxNumber.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_NSRSBH()) ? View.VISIBLE : View
                    .GONE);
            clRegisterAddress.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_ADD()) ? View.VISIBLE :
                    View.GONE);
            clRegisterPhone.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_TEL()) ? View.VISIBLE :
                    View.GONE);
            clBankOfDeposit.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_BANK()) ? View.VISIBLE :
                    View.GONE);
            clBankCard.setVisibility(StringUtils.isNotEmpty(applyInvoiceModel.getGMF_YHZH()) ? View.VISIBLE : View
                    .GONE);
        }
    }

    @OnClick({R.id.view_match_parent, R.id.iv_close, R.id.btn_confirm_invoice})
    public void onClick(View v) {
        // The instrumentation exit call sits after the switch so it runs on every path, including
        // clicks on an id the switch does not handle.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.view_match_parent:
                dismiss();
                break;
            case R.id.btn_confirm_invoice:
                if (confirmListener != null) {
                    // The listener runs before dismiss, so it acts while the dialog is still
                    // attached.
                    confirmListener.onAction();
                }
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The listener is read only at click time, so setting it after newInstance has shown the
     * dialog still takes effect.
     */
    public void setConfirmListener(PayActionListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
