/*
 * Connects InvoiceTitleEditActivity's annotated fields to the views under a given root view. It
 * also routes clicks on the save button and delete link to the activity's onClick. The constructor
 * fills every field and keeps the two clickable views so unbind can detach their listeners later.
 * unbind clears all fields and listeners once, and a second call throws.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.BankCardLayout;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TaxNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class InvoiceTitleEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private InvoiceTitleEditActivity target;

  private View btnSaveView;
  private View tvDeleteView;

  @UiThread
  public InvoiceTitleEditActivity_ViewBinding(InvoiceTitleEditActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here with a message naming
    // the field, instead of leaving the field null.
    target.ilInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.il_invoice_title, "field 'ilInvoiceTitle'", InvoiceTitleLayout.class);
    target.ilTaxNumber = Utils.findRequiredViewAsType(source, R.id.il_tax_number, "field 'ilTaxNumber'", TaxNumberLayout.class);
    target.ilRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.il_registered_address, "field 'ilRegisteredAddress'", TitleInputLayout.class);
    target.ilRegistrationPhone = Utils.findRequiredViewAsType(source, R.id.il_registration_phone, "field 'ilRegistrationPhone'", TitleInputLayout.class);
    target.ilBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.il_bank_of_deposit, "field 'ilBankOfDeposit'", TitleInputLayout.class);
    target.ilBankCard = Utils.findRequiredViewAsType(source, R.id.il_bank_card, "field 'ilBankCard'", BankCardLayout.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    // The view is fetched first and then cast, so the same View reference can be stored for later
    // listener removal and given the click handler.
    View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap cannot run onClick twice. Both listeners call the same onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceTitleEditActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilInvoiceTitle = null;
    target.ilTaxNumber = null;
    target.ilRegisteredAddress = null;
    target.ilRegistrationPhone = null;
    target.ilBankOfDeposit = null;
    target.ilBankCard = null;
    target.cbDefault = null;
    target.btnSave = null;
    target.tvDelete = null;

    // Removing the listeners stops the views from holding this binding, and through it the
    // activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
