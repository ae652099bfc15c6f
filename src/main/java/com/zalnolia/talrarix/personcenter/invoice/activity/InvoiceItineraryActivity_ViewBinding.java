/*
 * Binds InvoiceItineraryActivity's six view fields to the layout and forwards clicks on the two
 * help icons to target.onClick through debounced listeners. unbind nulls every field and detaches
 * both listeners, and it throws IllegalStateException if called again.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class InvoiceItineraryActivity_ViewBinding implements Unbinder {
  private InvoiceItineraryActivity target;

  /**
   * The two click-bound icons are kept so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View ivElectronicInvoiceQuestionView;

  private View ivMailingItineraryQuestionView;

  @UiThread
  public InvoiceItineraryActivity_ViewBinding(InvoiceItineraryActivity target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing from source, naming the field in the message.
    target.tvElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.tv_electronic_invoice, "field 'tvElectronicInvoice'", TextView.class);
    target.tvMailingItinerary = Utils.findRequiredViewAsType(source, R.id.tv_mailing_itinerary, "field 'tvMailingItinerary'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_electronic_invoice_question, "field 'ivElectronicInvoiceQuestion' and method 'onClick'");
    target.ivElectronicInvoiceQuestion = Utils.castView(view, R.id.iv_electronic_invoice_question, "field 'ivElectronicInvoiceQuestion'", ImageView.class);
    ivElectronicInvoiceQuestionView = view;
    // Rapid repeat taps are dropped; each accepted tap reaches onClick between instrumentation
    // enter and exit hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onClick(p0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();

      }
    });
    target.tvElectronicInvoiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_electronic_invoice_desc, "field 'tvElectronicInvoiceDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mailing_itinerary_question, "field 'ivMailingItineraryQuestion' and method 'onClick'");
    target.ivMailingItineraryQuestion = Utils.castView(view, R.id.iv_mailing_itinerary_question, "field 'ivMailingItineraryQuestion'", ImageView.class);
    ivMailingItineraryQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onClick(p0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();

      }
    });
    target.tvMailingItineraryDesc = Utils.findRequiredViewAsType(source, R.id.tv_mailing_itinerary_desc, "field 'tvMailingItineraryDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceItineraryActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference already-cleared listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvElectronicInvoice = null;
    target.tvMailingItinerary = null;
    target.ivElectronicInvoiceQuestion = null;
    target.tvElectronicInvoiceDesc = null;
    target.ivMailingItineraryQuestion = null;
    target.tvMailingItineraryDesc = null;

    // Detached through the saved views, since the target's fields were just set to null.
    ivElectronicInvoiceQuestionView.setOnClickListener(null);
    ivElectronicInvoiceQuestionView = null;
    ivMailingItineraryQuestionView.setOnClickListener(null);
    ivMailingItineraryQuestionView = null;
  }
}
