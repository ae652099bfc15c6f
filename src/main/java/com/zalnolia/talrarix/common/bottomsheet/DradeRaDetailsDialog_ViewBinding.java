/*
 * Connects DradeRaDetailsDialog to its inflated views. The constructor looks up each required view
 * in source by id, casts it and stores it in the dialog's field. It routes clicks on the submit
 * button and on the order-details link to the dialog's onViewClick, bracketed by
 * NBSActionInstrumentation enter and exit calls. unbind reverses this once: it clears the view
 * fields and both click listeners, and a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class DradeRaDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DradeRaDetailsDialog target;

  private View viewSubmit;

  private View viewOrderDetails;

  @UiThread
  public DradeRaDetailsDialog_ViewBinding(final DradeRaDetailsDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is raised when the layout lacks
    // this id or the view has the wrong type.
    target.tv_dialog_sheet_checkin_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sheet_checkin_title, "field 'tv_dialog_sheet_checkin_title'", TextView.class);
    // Found as a plain View first because the same view is both a field and a click target; it is
    // kept in viewSubmit for unbind.
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
    target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the handler so the instrumentation records the click
        // around onViewClick.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_pay_lounge_fee = Utils.findRequiredViewAsType(source, R.id.tv_pay_lounge_fee, "field 'tv_pay_lounge_fee'", AirHtmlTextView.class);
    target.tv_pay_lounge_coupon = Utils.findRequiredViewAsType(source, R.id.tv_pay_lounge_coupon, "field 'tv_pay_lounge_coupon'", AirHtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
    target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
    viewOrderDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared before the dialog's fields are nulled.
    DradeRaDetailsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_sheet_checkin_title = null;
    target.tv_seat_chose_book_submit = null;
    target.tv_tag = null;
    target.tv_price = null;
    target.tv_pay_lounge_fee = null;
    target.tv_pay_lounge_coupon = null;
    target.tv_order_details = null;

    // Detaching the listeners drops the anonymous classes that still hold a reference to the
    // dialog.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewOrderDetails.setOnClickListener(null);
    viewOrderDetails = null;
  }
}
