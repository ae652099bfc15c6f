/*
 * Binds the footer_eticket_cabin layout, whose root is itself the TextView. In this binding,
 * getRoot and tvTipInfo return the same view object.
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

public final class FooterEticketCabinBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTipInfo;

  private FooterEticketCabinBinding(@NonNull TextView rootView, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEticketCabinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterEticketCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_eticket_cabin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEticketCabinBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException whose message is "rootView" before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens. The root is cast directly, so passing a view that is not a TextView
    // throws ClassCastException.
    TextView tvTipInfo = (TextView) rootView;

    return new FooterEticketCabinBinding((TextView) rootView, tvTipInfo);
  }
}
