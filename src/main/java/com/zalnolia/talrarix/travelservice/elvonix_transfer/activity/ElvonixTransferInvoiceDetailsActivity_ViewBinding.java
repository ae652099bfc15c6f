/*
 * Binds fourteen views of the invoice details layout into the fields of
 * ElvonixTransferInvoiceDetailsActivity and nulls them again on unbind. No click listeners are set
 * here, so unbind has nothing to detach; a second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class ElvonixTransferInvoiceDetailsActivity_ViewBinding implements Unbinder {
  private ElvonixTransferInvoiceDetailsActivity target;

  @UiThread
  public ElvonixTransferInvoiceDetailsActivity_ViewBinding(
      ElvonixTransferInvoiceDetailsActivity target, View source) {
    // Kept until unbind; a null value marks the bindings as already cleared.
    this.target = target;

    // Every lookup is required, so the layout must contain all fourteen ids, including rows the
    // activity later hides; a missing id or wrong class fails with an exception naming the field.
    target.clInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.cl_invoice_money, "field 'clInvoiceMoney'", TitleContentLayout.class);
    target.clInvoiceType = Utils.findRequiredViewAsType(source, R.id.cl_invoice_type, "field 'clInvoiceType'", InvoiceTypeLayout.class);
    target.clInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.cl_invoice_title, "field 'clInvoiceTitle'", TitleContentLayout.class);
    target.clTaxNumber = Utils.findRequiredViewAsType(source, R.id.cl_tax_number, "field 'clTaxNumber'", TitleContentLayout.class);
    target.clRegisterAddress = Utils.findRequiredViewAsType(source, R.id.cl_register_address, "field 'clRegisterAddress'", TitleContentLayout.class);
    target.clRegisterPhone = Utils.findRequiredViewAsType(source, R.id.cl_register_phone, "field 'clRegisterPhone'", TitleContentLayout.class);
    target.clBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.cl_bank_of_deposit, "field 'clBankOfDeposit'", TitleContentLayout.class);
    target.clBankCard = Utils.findRequiredViewAsType(source, R.id.cl_bank_card, "field 'clBankCard'", TitleContentLayout.class);
    target.clInvoiceOpenTime = Utils.findRequiredViewAsType(source, R.id.cl_invoice_open_time, "field 'clInvoiceOpenTime'", TitleContentLayout.class);
    target.clEmail = Utils.findRequiredViewAsType(source, R.id.cl_email, "field 'clEmail'", TitleContentLayout.class);
    target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'clPhone'", PhoneShowLayout.class);
    target.btnSendTo = Utils.findRequiredViewAsType(source, R.id.btn_send_to, "field 'btnSendTo'", AirButton.class);
    target.btnEditInvoice = Utils.findRequiredViewAsType(source, R.id.btn_edit_invoice, "field 'btnEditInvoice'", AirButton.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElvonixTransferInvoiceDetailsActivity target = this.target;
    // A second unbind finds target null and throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so later unbind calls are rejected.
    this.target = null;

    target.clInvoiceMoney = null;
    target.clInvoiceType = null;
    target.clInvoiceTitle = null;
    target.clTaxNumber = null;
    target.clRegisterAddress = null;
    target.clRegisterPhone = null;
    target.clBankOfDeposit = null;
    target.clBankCard = null;
    target.clInvoiceOpenTime = null;
    target.clEmail = null;
    target.clPhone = null;
    target.btnSendTo = null;
    target.btnEditInvoice = null;
    target.appBarLayout = null;
  }
}
