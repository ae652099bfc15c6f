/*
 * Butter Knife binding for DradeRaRefundActivity. The constructor looks up each bound view in the
 * source, assigns it to the activity's field, and attaches debouncing click listeners to the two
 * clickable views that forward to target.onClick. unbind undoes all of this once.
 */
package com.zalnolia.talrarix.travelservice.pay_lounge.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;

public class DradeRaRefundActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; it doubles as the flag that rejects a second unbind.
   */
  private DradeRaRefundActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View orderDetailsView;

  private View submitView;

  @UiThread
  public DradeRaRefundActivity_ViewBinding(final DradeRaRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", OrderTimeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onClick'");
    target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
    orderDetailsView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap opens one sheet, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onClick'");
    target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * A second call throws IllegalStateException. Fields and listeners are cleared so the views no
   * longer refer to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DradeRaRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetails = null;
    target.timeLayout = null;
    target.tv_price = null;
    target.tv_tag = null;
    target.tv_order_details = null;
    target.tv_seat_chose_book_submit = null;

    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
