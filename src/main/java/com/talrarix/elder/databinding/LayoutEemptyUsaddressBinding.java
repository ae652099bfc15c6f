/*
 * Wraps a layout whose root is a RelativeLayout and which has no child views exposed. Instances
 * come from inflating R.layout.layout_eempty_usaddress or from bind on an existing root.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.elder.R;

public final class LayoutEemptyUsaddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutEemptyUsaddressBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEemptyUsaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEemptyUsaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent still supplies layout params; addView then attaches it
    // when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_eempty_usaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEemptyUsaddressBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a RelativeLayout.
    return new LayoutEemptyUsaddressBinding((RelativeLayout) rootView);
  }
}
