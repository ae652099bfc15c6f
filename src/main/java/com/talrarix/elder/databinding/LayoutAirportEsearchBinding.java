/*
 * Follows the same pattern as the coupon binding: the layout_airport_esearch root is a lone
 * TextView, exposed both as getRoot and as tvAirportInfo, and bind only casts the root.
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

public final class LayoutAirportEsearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAirportInfo;

  private LayoutAirportEsearchBinding(@NonNull TextView rootView,
      @NonNull TextView tvAirportInfo) {
    this.rootView = rootView;
    this.tvAirportInfo = tvAirportInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirportEsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirportEsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.layout_airport_esearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirportEsearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field are one object; a root of another view type fails here with
    // ClassCastException.
    TextView tvAirportInfo = (TextView) rootView;

    return new LayoutAirportEsearchBinding((TextView) rootView, tvAirportInfo);
  }
}
