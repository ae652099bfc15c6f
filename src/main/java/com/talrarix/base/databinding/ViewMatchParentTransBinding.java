/*
 * Wraps the view_match_parent_trans layout, whose root is a plain View, and exposes that root
 * twice: through getRoot() and as the viewMatchParent field. bind performs no child lookups, so it
 * fails only on a null root.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.base.R;

public final class ViewMatchParentTransBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewMatchParent;

  private ViewMatchParentTransBinding(@NonNull View rootView, @NonNull View viewMatchParent) {
    this.rootView = rootView;
    this.viewMatchParent = viewMatchParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchParentTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchParentTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_match_parent_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchParentTransBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the only view this class binds, so viewMatchParent and rootView refer
    // to the same object, and changes made through either affect one view.
    View viewMatchParent = rootView;

    return new ViewMatchParentTransBinding(rootView, viewMatchParent);
  }
}
