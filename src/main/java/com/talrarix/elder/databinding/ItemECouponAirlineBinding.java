/*
 * Binds the item_e_coupon_airline layout, a ConstraintLayout root holding an arrow image and two
 * marquee text views for departure and arrival. inflate creates the tree and calls bind, which
 * resolves the three children by id. bind either returns the binding or throws a
 * NullPointerException with the resource name of the first child missing.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public final class ItemECouponAirlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MarqueeTextView tvArrival;

  @NonNull
  public final MarqueeTextView tvDeparture;

  private ItemECouponAirlineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull MarqueeTextView tvArrival, @NonNull MarqueeTextView tvDeparture) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECouponAirlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECouponAirlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root layout params suited to it, while attaching stays
    // under the attachToParent check below.
    View root = inflater.inflate(R.layout.item_e_coupon_airline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECouponAirlineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run iv_arrow, tv_arrival, then tv_departure, and this order decides which id
      // is reported when more than one is absent.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_arrival;
      MarqueeTextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tv_departure;
      MarqueeTextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException after all three children were found.
      return new ItemECouponAirlineBinding((ConstraintLayout) rootView, ivArrow, tvArrival,
          tvDeparture);
    }
    // Example: with only tv_departure missing, the first two checks pass and the message names
    // tv_departure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
