/*
 * Connects the ButterKnife fields and the onClick handler of InvoiceDetailsFragment to the views
 * of its inflated layout, and undoes this in unbind. The constructor looks up each required view
 * and casts it to the field's type. It gives each of the three clickable views (send, edit, PDF) a
 * debouncing listener that calls target.onClick between instrumentation enter and exit calls.
 * Those three views are kept in fields so unbind can detach their listeners; unbind also clears
 * the target reference and every bound field.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.unity3d.player.R;

public class InvoiceDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private InvoiceDetailsFragment target;

  /**
   * These three fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131362237;

  private View view2131362129;

  private View view2131362168;

  @UiThread
  public InvoiceDetailsFragment_ViewBinding(final InvoiceDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted field description appears in the error message.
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
    // The send button is both a bound field and a click source, so it is found once with
    // findRequiredView and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_send_to, "field 'btnSendTo' and method 'onClick'");
    target.btnSendTo = Utils.castView(view, R.id.btn_send_to, "field 'btnSendTo'", AirButton.class);
    view2131362237 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_invoice, "field 'btnEditInvoice' and method 'onClick'");
    target.btnEditInvoice = Utils.castView(view, R.id.btn_edit_invoice, "field 'btnEditInvoice'", AirButton.class);
    view2131362129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The PDF view has no field in the fragment, only the onClick binding, so this class keeps the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.view_pdf, "method 'onClick'");
    view2131362168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailsFragment target = this.target;
    // Throws on a second unbind instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.llRoot = null;

    // Removing the listeners drops the listeners' reference to target, which would otherwise keep
    // the fragment reachable from these views.
    view2131362237.setOnClickListener(null);
    view2131362237 = null;
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
    view2131362168.setOnClickListener(null);
    view2131362168 = null;
  }
}
