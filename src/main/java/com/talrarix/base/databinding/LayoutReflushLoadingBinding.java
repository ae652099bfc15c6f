/*
 * Binds layout_reflush_loading, whose only view is a LottieAnimationView at the root; inflate
 * creates it and bind wraps it without looking up any children.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talrarix.base.R;

public final class LayoutReflushLoadingBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  private LayoutReflushLoadingBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReflushLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReflushLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_reflush_loading, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReflushLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless rootView is a LottieAnimationView, so only a root
    // of that type can be bound.
    return new LayoutReflushLoadingBinding((LottieAnimationView) rootView);
  }
}
