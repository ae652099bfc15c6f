/*
 * Shows the details of one invoice, fetched by its tracking number. start puts the tracking number
 * into the intent extra "data"; handleIntent creates the presenter and reads that extra back.
 * refreshData sets the title, hides the content and asks the presenter for the invoice;
 * showInvoiceDetails, the InvoiceDetailsView callback, fills and shows or hides each row, then
 * reveals the content. refreshData relies on presenter and trackNum, both set in handleIntent. The
 * lifecycle overrides only wrap the super calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceDetailsModel;

import elvonix.view.InvoiceDetailsView;
import elvonix.view.InvoiceRequestPresenter;

import elvonix.transfer.ElvonixInvoiceDetailPresenter;

@NBSInstrumented
public class ElvonixTransferInvoiceDetailsActivity extends ActionBarActivity<InvoiceRequestPresenter> implements InvoiceDetailsView {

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
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;


    /**
     * The extra key "data" must match the one handleIntent reads; a null trackNum is stored as a
     * null extra.
     */
    public static void start(Context context,String trackNum) {
        Intent intent = new Intent(context, ElvonixTransferInvoiceDetailsActivity.class);
        intent.putExtra("data",trackNum);
        context.startActivity(intent);
    }

    /**
     * Set in handleIntent and sent to the presenter on each refreshData call.
     */
    private String trackNum;

    @Override
    public void showInvoiceDetails(ElvonixTransferInvoiceDetailsModel model) {
        // The integer type also drives the row visibility further down, where 0 selects the short
        // form.
        clInvoiceType.setInvoiceType(model.getInvoiceType());
        clInvoiceTitle.setContentText(model.getInvoiceTitle());
        clTaxNumber.setContentText(model.getTaxIDNumber());
        // Prefixes the currency unit string and a space, e.g. a unit string "X" and fee count 120
        // give "X 120".
        clInvoiceMoney.setContentText(getString(R.string.money_unit) + " " + model.getFeeCount());
        clRegisterAddress.setContentText(model.getRegistAddress());
        clRegisterPhone.setContentText(model.getRegistPhone());
        clBankOfDeposit.setContentText(model.getOpenBank());
        clBankCard.setContentText(model.getBankAccount());
        // The open-time row is hidden when the accept date is null or empty, so no blank row
        // shows.
        if (StringUtils.isEmptyOrNull(model.getAcceptDate())) {
            clInvoiceOpenTime.setVisibility(View.GONE);
        } else {
            clInvoiceOpenTime.setVisibility(View.VISIBLE);
            clInvoiceOpenTime.setContentText(model.getAcceptDate());
        }
        if (!StringUtils.isEmptyOrNull(model.getInvoiceEmail())){
            clEmail.setVisibility(View.VISIBLE);
            clEmail.setContentText(model.getInvoiceEmail());
        }else {
            clEmail.setVisibility(View.GONE);
        }
        // Visibility depends on the phone number alone; the area code is passed along as it
        // stands, even when empty.
        if (!StringUtils.isEmptyOrNull(model.getPhone())){
            clPhone.setVisibility(View.VISIBLE);
            clPhone.setPhone(model.getAreaCode(),model.getPhone());
        }else {
            clPhone.setVisibility(View.GONE);
        }

        // The money row is always shown, whatever the model holds.
        clInvoiceMoney.setVisibility(View.VISIBLE);

        // For type 0 the five company rows are hidden even though their text was set above; for
        // any other type each row shows only when its value is not empty.
        if (model.getInvoiceType() == 0) {
            // 普票
            clTaxNumber.setVisibility(View.GONE);
            clRegisterAddress.setVisibility(View.GONE);
            clRegisterPhone.setVisibility(View.GONE);
            clBankOfDeposit.setVisibility(View.GONE);
            clBankCard.setVisibility(View.GONE);
        } else {
            // 专票
            clTaxNumber.setVisibility(StringUtils.isNotEmpty(model.getTaxIDNumber()) ? View.VISIBLE : View.GONE);
            clRegisterAddress.setVisibility(StringUtils.isNotEmpty(model.getRegistAddress()) ? View.VISIBLE : View.GONE);
            clRegisterPhone.setVisibility(StringUtils.isNotEmpty(model.getRegistPhone()) ? View.VISIBLE : View.GONE);
            clBankOfDeposit.setVisibility(StringUtils.isNotEmpty(model.getOpenBank()) ? View.VISIBLE : View.GONE);
            clBankCard.setVisibility(StringUtils.isNotEmpty(model.getBankAccount()) ? View.VISIBLE : View.GONE);
        }

        // The app bar is hidden once details arrive, and showContent reverses the hideContent call
        // made in refreshData.
        appBarLayout.setVisibility(View.GONE);
        showContent();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Created here, so refreshData must not run before this method has.
        presenter = new ElvonixInvoiceDetailPresenter();
        trackNum = intent.getStringExtra("data");
    }

    @Override
    protected void refreshData() {
        setTitleRes(R.string.title_invoice_details);
        // Content stays hidden until showInvoiceDetails calls showContent.
        hideContent();
        presenter.requestInvoice(trackNum);
    }


    @Override
    protected int getLayoutId4() {
        // This layout must contain every id bound by the @BindView fields above.
        return R.layout.activity_invoice_details;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup falls inside the measured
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
