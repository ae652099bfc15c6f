/*
 * Wraps the item_flight_ecoupon layout, whose root is itself the single TextView, so getRoot and
 * tvCouponFlag return the same view. Both inflate overloads end in bind, which casts the root
 * rather than looking up children.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.elder.R;

public final class ItemFlightEcouponBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCouponFlag;

  private ItemFlightEcouponBinding(@NonNull TextView rootView, @NonNull TextView tvCouponFlag) {
    this.rootView = rootView;
    this.tvCouponFlag = tvCouponFlag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightEcouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightEcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_flight_ecoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightEcouponBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root itself is the flag view, so a root of any other
    // view type fails here with ClassCastException.
    TextView tvCouponFlag = (TextView) rootView;

    return new ItemFlightEcouponBinding((TextView) rootView, tvCouponFlag);
  }
}
