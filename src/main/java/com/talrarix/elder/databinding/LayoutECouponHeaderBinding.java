/*
 * Holds the airline list and the two text views of the coupon header layout, whose root is a
 * LinearLayout. inflate inflates the layout unattached, attaches it when asked, and passes the
 * root to bind. bind resolves the three children by id and throws, naming the first one it cannot
 * find.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class LayoutECouponHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView airlineView;

  @NonNull
  public final TextView tvAirline;

  @NonNull
  public final TextView tvViewMore;

  private LayoutECouponHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView airlineView, @NonNull TextView tvAirline,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.airlineView = airlineView;
    this.tvAirline = tvAirline;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutECouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutECouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after unattached inflation keeps the returned root as this layout's own
    // view. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_e_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutECouponHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; the first one not found ends the block and leaves its id
    // for the message.
    missingId: {
      id = R.id.airline_view;
      RecyclerView airlineView = ViewBindings.findChildViewById(rootView, id);
      if (airlineView == null) {
        break missingId;
      }

      id = R.id.tv_airline;
      TextView tvAirline = ViewBindings.findChildViewById(rootView, id);
      if (tvAirline == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout.
      return new LayoutECouponHeaderBinding((LinearLayout) rootView, airlineView, tvAirline,
          tvViewMore);
    }
    // Turns the id of the missing view into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
