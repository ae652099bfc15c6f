/*
 * Connects the dialog layout to InvoiceConfirmFragment. The constructor looks up each required
 * view in the inflated source, casts it to the field's type, and fails if the view is missing or
 * has the wrong type. Clicks on the backdrop, close icon and confirm button all go to the
 * fragment's onClick, and this binding keeps those three views so unbind can detach their
 * listeners. unbind nulls every bound field on the fragment and can run only once.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class InvoiceConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Non-null means bound; unbind clears it and uses it as the already-unbound guard.
   */
  private InvoiceConfirmFragment target;

  /**
   * This view and the two below are kept only so unbind can remove their click listeners.
   */
  private View viewMatchParentView;

  private View ivCloseView;

  private View btnConfirmView;

  @UiThread
  public InvoiceConfirmFragment_ViewBinding(final InvoiceConfirmFragment target, View source) {
    this.target = target;

    View view;
    // The backdrop is stored as a plain View, so no cast is needed. The description string only
    // names the field and method in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.view_match_parent, "field 'viewMatchParent' and method 'onClick'");
    target.viewMatchParent = view;
    viewMatchParentView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, and the
    // drop applies across all debouncing listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These instrumentation calls wrap the fragment's onClick, which makes its own enter and
        // exit calls, so each click is tracked as a nested pair.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    // castView throws if iv_close is not an ImageView, naming the field in the message.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These rows only need lookup and cast, which findRequiredViewAsType does in one step; no
    // listeners are attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.invoiceType = Utils.findRequiredViewAsType(source, R.id.cl_invoice_type1, "field 'invoiceType'", TitleContentLayout.class);
    target.clInvoiceType = Utils.findRequiredViewAsType(source, R.id.cl_invoice_type2, "field 'clInvoiceType'", InvoiceTypeLayout.class);
    target.clInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.cl_invoice_title, "field 'clInvoiceTitle'", TitleContentLayout.class);
    target.clTaxNumber = Utils.findRequiredViewAsType(source, R.id.cl_tax_number, "field 'clTaxNumber'", TitleContentLayout.class);
    target.clInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.cl_invoice_money, "field 'clInvoiceMoney'", TitleContentLayout.class);
    target.clRegisterAddress = Utils.findRequiredViewAsType(source, R.id.cl_register_address, "field 'clRegisterAddress'", TitleContentLayout.class);
    target.clRegisterPhone = Utils.findRequiredViewAsType(source, R.id.cl_register_phone, "field 'clRegisterPhone'", TitleContentLayout.class);
    target.clBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.cl_bank_of_deposit, "field 'clBankOfDeposit'", TitleContentLayout.class);
    target.clBankCard = Utils.findRequiredViewAsType(source, R.id.cl_bank_card, "field 'clBankCard'", TitleContentLayout.class);
    target.clInvoiceOpenTime = Utils.findRequiredViewAsType(source, R.id.cl_invoice_open_time, "field 'clInvoiceOpenTime'", TitleContentLayout.class);
    target.clEmail = Utils.findRequiredViewAsType(source, R.id.cl_email, "field 'clEmail'", TitleContentLayout.class);
    target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_cl_phone, "field 'clPhone'", TitleContentLayout.class);
    // The confirm button is bound like the close icon: looked up, cast to AirButton and routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice' and method 'onClick'");
    target.btnConfirmInvoice = Utils.castView(view, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice'", AirButton.class);
    btnConfirmView = view;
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
    InvoiceConfirmFragment target = this.target;
    // A second unbind fails fast instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard holds even if a later step throws.
    this.target = null;

    target.viewMatchParent = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.invoiceType = null;
    target.clInvoiceType = null;
    target.clInvoiceTitle = null;
    target.clTaxNumber = null;
    target.clInvoiceMoney = null;
    target.clRegisterAddress = null;
    target.clRegisterPhone = null;
    target.clBankOfDeposit = null;
    target.clBankCard = null;
    target.clInvoiceOpenTime = null;
    target.clEmail = null;
    target.clPhone = null;
    target.btnConfirmInvoice = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable.
    viewMatchParentView.setOnClickListener(null);
    viewMatchParentView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
