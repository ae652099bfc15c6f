/*
 * Wires InvoiceQueryActivity's fields and click handlers to the views of its layout. Four views
 * are looked up as required and cast to their field types. The query button and three note buttons
 * each get a debouncing click listener. The query button's listener calls the no-argument onClick,
 * and each note button's listener calls onClick(View) with the tapped view. Every listener view is
 * also kept in a field here, so unbind can detach its listener and release it together with the
 * activity fields.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.MoneyDecimalLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class InvoiceQueryActivity_ViewBinding implements Unbinder {
  private InvoiceQueryActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The three note buttons have no
   * matching activity fields.
   */
  private View btnQueryView;

  private View typeNoteView;

  private View ticketNoteView;

  private View amountNoteView;

  @UiThread
  public InvoiceQueryActivity_ViewBinding(final InvoiceQueryActivity target, View source) {
    this.target = target;

    View view;
    target.clProductType = Utils.findRequiredViewAsType(source, R.id.cl_product_type, "field 'clProductType'", TitleContentLayout.class);
    target.ilProductTicketNumber = Utils.findRequiredViewAsType(source, R.id.il_product_ticket_number, "field 'ilProductTicketNumber'", TicketNumberLayout.class);
    target.ilActualAmountPaid = Utils.findRequiredViewAsType(source, R.id.il_actual_amount_paid, "field 'ilActualAmountPaid'", MoneyDecimalLayout.class);
    // The query button is fetched once and then cast, because the same view is both assigned to a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", AirButton.class);
    btnQueryView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one is
    // released, so a rapid double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_product_type_note, "method 'onClick'");
    typeNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick(View) opens its own enter and exit pair, so a note tap is reported inside two
        // nested pairs.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_product_ticket_note, "method 'onClick'");
    ticketNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_amount_paid_note, "method 'onClick'");
    amountNoteView = view;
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
    InvoiceQueryActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of detaching the listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clProductType = null;
    target.ilProductTicketNumber = null;
    target.ilActualAmountPaid = null;
    target.btnQuery = null;

    // Removing each listener drops the anonymous class's captured reference to target, so the
    // views no longer hold the activity after unbind.
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    typeNoteView.setOnClickListener(null);
    typeNoteView = null;
    ticketNoteView.setOnClickListener(null);
    ticketNoteView = null;
    amountNoteView.setOnClickListener(null);
    amountNoteView = null;
  }
}
