/*
 * Wires the six rows of OrderTimeLayout into its fields and releases them. The constructor looks
 * each row up by id in source with its expected type; unbind nulls all six fields and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.CopyTextLayout;
import com.zalnolia.talrarix.R;

public class OrderTimeLayout_ViewBinding implements Unbinder {
  private OrderTimeLayout target;

  @UiThread
  public OrderTimeLayout_ViewBinding(OrderTimeLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so every row id must
    // exist in the inflated layout.
    target.clRegisterNumber = Utils.findRequiredViewAsType(source, R.id.cl_register_number, "field 'clRegisterNumber'", CopyTextLayout.class);
    target.clOrderNumber = Utils.findRequiredViewAsType(source, R.id.cl_order_number, "field 'clOrderNumber'", CopyContentLayout.class);
    target.clCreateTime = Utils.findRequiredViewAsType(source, R.id.cl_create_time, "field 'clCreateTime'", TitleContentLayout.class);
    target.clPaymentTime = Utils.findRequiredViewAsType(source, R.id.cl_payment_time, "field 'clPaymentTime'", TitleContentLayout.class);
    target.clCancelUnsubscribeTime = Utils.findRequiredViewAsType(source, R.id.cl_cancel_unsubscribe_time, "field 'clCancelUnsubscribeTime'", TitleContentLayout.class);
    target.clPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'clPaymentMethod'", TitleContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTimeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRegisterNumber = null;
    target.clOrderNumber = null;
    target.clCreateTime = null;
    target.clPaymentTime = null;
    target.clCancelUnsubscribeTime = null;
    target.clPaymentMethod = null;
  }
}
