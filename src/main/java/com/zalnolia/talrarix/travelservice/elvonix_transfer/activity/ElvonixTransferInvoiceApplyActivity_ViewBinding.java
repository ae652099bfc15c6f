/*
 * Binds the invoice application screen's views into the fields of
 * ElvonixTransferInvoiceApplyActivity and routes two of them to its onClick. The constructor looks
 * up each required view in source, casts it to its widget type and stores it on the target. tvMore
 * and btnSave also get a debouncing click listener that forwards to target.onClick inside NBS
 * instrumentation enter and exit calls. Those two views are also kept in this binder's own fields
 * so that unbind can detach their listeners. unbind may run only once: it nulls every field it
 * set, and a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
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

public class ElvonixTransferInvoiceApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null here means the bindings are cleared, and
   * unbind uses that as its guard.
   */
  private ElvonixTransferInvoiceApplyActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the activity's tvMore field is
   * nulled separately.
   */
  private View tvMoreView;

  private View btnSaveView;

  @UiThread
  public ElvonixTransferInvoiceApplyActivity_ViewBinding(final ElvonixTransferInvoiceApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the layout lacks the id or
    // the view is not of the given class.
    target.clInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.cl_invoice_money, "field 'clInvoiceMoney'", TitleContentLayout.class);
    target.slInvoiceType = Utils.findRequiredViewAsType(source, R.id.sl_invoice_type, "field 'slInvoiceType'", InvoiceTypeLayout.class);
    target.ilInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.il_invoice_title, "field 'ilInvoiceTitle'", InvoiceTitleLayout.class);
    target.ilTaxNumber = Utils.findRequiredViewAsType(source, R.id.il_tax_number, "field 'ilTaxNumber'", TaxNumberLayout.class);
    target.ilRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.il_registered_address, "field 'ilRegisteredAddress'", TitleInputLayout.class);
    target.ilRegistrationPhone = Utils.findRequiredViewAsType(source, R.id.il_registration_phone, "field 'ilRegistrationPhone'", TelephoneLayout.class);
    target.ilBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.il_bank_of_deposit, "field 'ilBankOfDeposit'", TitleInputLayout.class);
    target.ilBankCard = Utils.findRequiredViewAsType(source, R.id.il_bank_card, "field 'ilBankCard'", BankCardLayout.class);
    // Found as a plain View first because this one view is both cast into the tvMore field and
    // given a click listener, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // tvMore and btnSave both forward to the same onClick, which must tell them apart by the
        // view passed in.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.il_email, "field 'ilEmail'", EmailLayout.class);
    target.ilPhone = Utils.findRequiredViewAsType(source, R.id.il_phone, "field 'ilPhone'", PhoneLayout.class);
    // Same pattern as tvMore: one lookup feeds the btnSave field, the listener and btnSaveView.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AirButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElvonixTransferInvoiceApplyActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call is rejected by the check
    // above.
    this.target = null;

    target.clInvoiceMoney = null;
    target.slInvoiceType = null;
    target.ilInvoiceTitle = null;
    target.ilTaxNumber = null;
    target.ilRegisteredAddress = null;
    target.ilRegistrationPhone = null;
    target.ilBankOfDeposit = null;
    target.ilBankCard = null;
    target.tvMore = null;
    target.ilEmail = null;
    target.ilPhone = null;
    target.btnSave = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
