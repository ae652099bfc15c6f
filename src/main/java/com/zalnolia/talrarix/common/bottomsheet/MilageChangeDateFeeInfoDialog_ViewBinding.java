/*
 * Connects MilageChangeDateFeeInfoDialog to its inflated views. The constructor finds each
 * required view in source by id, casts it and assigns it to the dialog's field. It sends clicks on
 * the details link and the done button to onViewClick, wrapped in NBSActionInstrumentation enter
 * and exit calls. unbind can run only once: it nulls every view field and removes both click
 * listeners, and a second call throws IllegalStateException.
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

public class MilageChangeDateFeeInfoDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private MilageChangeDateFeeInfoDialog target;

  private View viewSubmit;

  private View viewOrderDetails;

  @UiThread
  public MilageChangeDateFeeInfoDialog_ViewBinding(final MilageChangeDateFeeInfoDialog target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.tv_change_date_diff_fee = Utils.findRequiredViewAsType(source, R.id.tv_change_date_diff_fee, "field 'tv_change_date_diff_fee'", TextView.class);
    target.tv_change_date_shouxu_fee = Utils.findRequiredViewAsType(source, R.id.tv_change_date_shouxu_fee, "field 'tv_change_date_shouxu_fee'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    // Looked up as a plain View because it is both a field and a click source; it is kept in
    // viewOrderDetails for unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
    target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
    viewOrderDetails = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same pattern as the details link; kept in viewSubmit so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
    target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Looked up last; lookup order does not matter as long as every field is set before
    // prepareContent reads it.
    target.tv_change_date_diff_fee_tag = Utils.findRequiredViewAsType(source, R.id.tv_change_date_diff_fee_tag, "field 'tv_change_date_diff_fee_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is nulled before the dialog's views are cleared.
    MilageChangeDateFeeInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change_date_diff_fee = null;
    target.tv_change_date_shouxu_fee = null;
    target.tv_price = null;
    target.tv_tag = null;
    target.tv_order_details = null;
    target.tv_seat_chose_book_submit = null;
    target.tv_change_date_diff_fee_tag = null;

    // Removing the listeners releases the anonymous classes that still reference the dialog.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewOrderDetails.setOnClickListener(null);
    viewOrderDetails = null;
  }
}
