/*
 * Wraps the item_eflightlist layout, whose root is cast to a LinearGradientLayout with no child
 * views bound, so the binding holds only that root. The inflate overloads end in bind, which just
 * checks and casts the view.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.base.common.layout.LinearGradientLayout;
import com.talrarix.elder.R;

public final class ItemEflightlistBinding implements ViewBinding {
  @NonNull
  private final LinearGradientLayout rootView;

  private ItemEflightlistBinding(@NonNull LinearGradientLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearGradientLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEflightlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEflightlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eflightlist, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEflightlistBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the inflated layout is not a LinearGradientLayout.
    return new ItemEflightlistBinding((LinearGradientLayout) rootView);
  }
}
