/*
 * Wraps the order time layout: a LinearLayout root holding four TextLayout rows and two
 * CopyTextLayout rows, found by id and exposed as final fields. Inflating goes through bind, so a
 * binding exists only when all six views are present.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.CopyTextLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

/**
 * Holds no state beyond the views and neither reads nor writes their content.
 */
public final class LayoutEOrderTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextLayout orderCancelUnsubscribeTime;

  @NonNull
  public final TextLayout orderCreateTime;

  @NonNull
  public final CopyTextLayout orderOrderNumber;

  @NonNull
  public final CopyTextLayout orderOtherOrderNumber;

  @NonNull
  public final TextLayout orderPaymentMethod;

  @NonNull
  public final TextLayout orderPaymentTime;

  /**
   * Private; the views arrive from bind, already checked and in this parameter order.
   */
  private LayoutEOrderTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextLayout orderCancelUnsubscribeTime, @NonNull TextLayout orderCreateTime,
      @NonNull CopyTextLayout orderOrderNumber, @NonNull CopyTextLayout orderOtherOrderNumber,
      @NonNull TextLayout orderPaymentMethod, @NonNull TextLayout orderPaymentTime) {
    this.rootView = rootView;
    this.orderCancelUnsubscribeTime = orderCancelUnsubscribeTime;
    this.orderCreateTime = orderCreateTime;
    this.orderOrderNumber = orderOrderNumber;
    this.orderOtherOrderNumber = orderOtherOrderNumber;
    this.orderPaymentMethod = orderPaymentMethod;
    this.orderPaymentTime = orderPaymentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. Attachment
    // happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_e_order_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEOrderTimeBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.order_cancel_unsubscribe_time;
      // findChildViewById returns the view typed to the variable, so a view with this id but
      // another class fails with ClassCastException here.
      TextLayout orderCancelUnsubscribeTime = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelUnsubscribeTime == null) {
        break missingId;
      }

      id = R.id.order_create_time;
      TextLayout orderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTime == null) {
        break missingId;
      }

      id = R.id.order_order_number;
      // Two rows are CopyTextLayout rather than TextLayout, so the layout must declare those ids
      // with that class.
      CopyTextLayout orderOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderOrderNumber == null) {
        break missingId;
      }

      id = R.id.order_other_order_number;
      CopyTextLayout orderOtherOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderOtherOrderNumber == null) {
        break missingId;
      }

      id = R.id.order_payment_method;
      TextLayout orderPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethod == null) {
        break missingId;
      }

      id = R.id.order_payment_time;
      TextLayout orderPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new LayoutEOrderTimeBinding((LinearLayout) rootView, orderCancelUnsubscribeTime,
          orderCreateTime, orderOrderNumber, orderOtherOrderNumber, orderPaymentMethod,
          orderPaymentTime);
    }
    // Example: if only order_payment_time is missing, id still holds R.id.order_payment_time, and
    // the message ends with its resource name, id/order_payment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
