/*
 * Binds the refund success activity's fields to views inside a given root view and routes clicks
 * on the Done and order-details views to its onViewClick. The constructor looks up each required
 * view by ID and casts it to the field's type. unbind reverses every field assignment and
 * listener, so the binding no longer references the views. unbind may run only once per binding.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;

public class SeatOrderRefundSuccessAcitity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fields of this same activity. It is null once unbound.
   */
  private SeatOrderRefundSuccessAcitity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View rightView;

  private View orderDetailsView;

  @UiThread
  public SeatOrderRefundSuccessAcitity_ViewBinding(final SeatOrderRefundSuccessAcitity target,
      View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // findRequiredView fails with the given description when the ID is not found in source, so the
    // layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TopRedPointTextView.class);
    rightView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one. The call to onViewClick is wrapped between click instrumentation enter and exit
    // calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_seat_chose_refund_hint = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_refund_hint, "field 'tv_seat_chose_refund_hint'", AirHtmlFomatTextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
    target.tv_refund_direct = Utils.findRequiredViewAsType(source, R.id.tv_refund_direct, "field 'tv_refund_direct'", AirHtmlTextView.class);
    target.tv_refund_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tv_refund_fee'", AirHtmlTextView.class);
    target.tv_seat_chose_refund_success_hint = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_refund_success_hint, "field 'tv_seat_chose_refund_success_hint'", TextView.class);
    // This view serves only as a click source, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_order_details, "method 'onViewClick'");
    orderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatOrderRefundSuccessAcitity target = this.target;
    // A second unbind call throws here instead of clearing the binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_right = null;
    target.tv_seat_chose_refund_hint = null;
    target.tv_order_no = null;
    target.tv_refund_direct = null;
    target.tv_refund_fee = null;
    target.tv_seat_chose_refund_success_hint = null;

    // Removing the listeners drops their references to the activity captured by the anonymous
    // listener classes.
    rightView.setOnClickListener(null);
    rightView = null;
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
  }
}
