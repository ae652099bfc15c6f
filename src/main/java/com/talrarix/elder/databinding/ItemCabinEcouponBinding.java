/*
 * Binds item_cabin_ecoupon, whose whole layout is a single TextView, so the root and tvCouponFlag
 * are the same view object. No child lookup is needed: bind only checks for null and casts.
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

public final class ItemCabinEcouponBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCouponFlag;

  private ItemCabinEcouponBinding(@NonNull TextView rootView, @NonNull TextView tvCouponFlag) {
    this.rootView = rootView;
    this.tvCouponFlag = tvCouponFlag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinEcouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCabinEcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. It is attached below only when attachToParent
    // is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.item_cabin_ecoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinEcouponBinding bind(@NonNull View rootView) {
    // A null argument fails here with the parameter name as the message, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootView2 = (TextView) rootView;

    // Both constructor arguments are the same instance, so text set through tvCouponFlag is what
    // getRoot shows. A root that is not a TextView fails at the cast with ClassCastException.
    return new ItemCabinEcouponBinding((TextView) rootView, rootView2);
  }
}
