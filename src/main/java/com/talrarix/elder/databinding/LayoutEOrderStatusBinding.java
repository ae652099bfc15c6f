/*
 * Wraps the order status layout by finding an icon and four text views by id and exposing them as
 * final fields beside a ConstraintLayout root. Both inflate overloads end in bind, so the same
 * lookup and failure rule applies however the binding is made.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class LayoutEOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDesc;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Private, so the only instances are built by bind after all five views have been found
   * non-null.
   */
  private LayoutEOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOrderStatus, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusDesc,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.ivOrderStatus = ivOrderStatus;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without adding the view. The view is
    // added below only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_e_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEOrderStatusBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the id of the first missing one is reported.
    int id;
    // Lookups run in field order and stop at the first failure. If tv_order_status is absent, id
    // still holds that value when the block is left, and the later views are never searched.
    missingId: {
      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_desc;
      TextView tvOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutEOrderStatusBinding((ConstraintLayout) rootView, ivOrderStatus, tvOrderPrice,
          tvOrderStatus, tvOrderStatusDesc, tvViewDetails);
    }
    // The resource name gives the full package:id/name string used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
