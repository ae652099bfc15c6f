/*
 * Connects the views of the invoice apply layout to the activity's fields and sends their clicks
 * to its onClick. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the target. Three views also get a debouncing click listener that calls
 * target.onClick between instrumentation enter and exit calls. Those three views are kept so
 * unbind can detach their listeners, and unbind clears every field; a second unbind is rejected.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class InvoiceApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a repeated call.
   */
  private InvoiceApplyActivity target;

  /**
   * This field and the next two hold the clickable views, so unbind can remove their listeners
   * without looking the views up again.
   */
  private View tvMoreView;

  private View btnSaveView;

  private View questionView;

  @UiThread
  public InvoiceApplyActivity_ViewBinding(final InvoiceApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found in source or the view cannot be cast
    // to the given class; the description string names the field in that error.
    target.clInvoiceType = Utils.findRequiredViewAsType(source, R.id.cl_invoice_type, "field 'clInvoiceType'", TitleContentLayout.class);
    target.clInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.cl_invoice_money, "field 'clInvoiceMoney'", TitleContentLayout.class);
    target.clInvoiceOpenTime = Utils.findRequiredViewAsType(source, R.id.cl_invoice_open_time, "field 'clInvoiceOpenTime'", TitleContentLayout.class);
    target.slInvoiceType = Utils.findRequiredViewAsType(source, R.id.sl_invoice_type, "field 'slInvoiceType'", InvoiceTypeLayout.class);
    target.ilInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.il_invoice_title, "field 'ilInvoiceTitle'", InvoiceTitleLayout.class);
    target.ilTaxNumber = Utils.findRequiredViewAsType(source, R.id.il_tax_number, "field 'ilTaxNumber'", TaxNumberLayout.class);
    target.ilRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.il_registered_address, "field 'ilRegisteredAddress'", TitleInputLayout.class);
    target.ilRegistrationPhone = Utils.findRequiredViewAsType(source, R.id.il_registration_phone, "field 'ilRegistrationPhone'", TelephoneLayout.class);
    target.ilBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.il_bank_of_deposit, "field 'ilBankOfDeposit'", TitleInputLayout.class);
    target.ilBankCard = Utils.findRequiredViewAsType(source, R.id.il_bank_card, "field 'ilBankCard'", BankCardLayout.class);
    // Each clickable view is found without a type first, so the same view object can be cast into
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. The click then reaches onClick, which
    // makes its own enter and exit instrumentation calls as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleEmailPhone = Utils.findRequiredViewAsType(source, R.id.tv_title_email_phone, "field 'tvTitleEmailPhone'", TextView.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.il_email, "field 'ilEmail'", EmailLayout.class);
    target.ilPhone = Utils.findRequiredViewAsType(source, R.id.il_phone, "field 'ilPhone'", PhoneLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", AirButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.ll_tips_title = Utils.findRequiredViewAsType(source, R.id.ll_tips_title, "field 'll_tips_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivElectronicInvoiceQuestion, "field 'ivElectronicInvoiceQuestion' and method 'onClick'");
    target.ivElectronicInvoiceQuestion = Utils.castView(view, R.id.ivElectronicInvoiceQuestion, "field 'ivElectronicInvoiceQuestion'", ImageView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplyActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity keeps no references to these views
    // after unbinding.
    target.clInvoiceType = null;
    target.clInvoiceMoney = null;
    target.clInvoiceOpenTime = null;
    target.slInvoiceType = null;
    target.ilInvoiceTitle = null;
    target.ilTaxNumber = null;
    target.ilRegisteredAddress = null;
    target.ilRegistrationPhone = null;
    target.ilBankOfDeposit = null;
    target.ilBankCard = null;
    target.tvMore = null;
    target.tvTitleEmailPhone = null;
    target.ilEmail = null;
    target.ilPhone = null;
    target.btnSave = null;
    target.tvTips = null;
    target.tvTipsTitle = null;
    target.ll_tips_title = null;
    target.ivElectronicInvoiceQuestion = null;

    // Removing the listeners lets go of the anonymous listener objects, which refer to target.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    questionView.setOnClickListener(null);
    questionView = null;
  }
}
