/*
 * Binding type for the empty layout; it declares no variables and no view fields, only the ways to
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component along. The deprecated forms call
 * ViewDataBinding with the layout id, and ViewDataBinding creates the concrete binding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public abstract class LayoutEEmptyBinding extends ViewDataBinding {
  /**
   * The field count is passed straight to ViewDataBinding, which sizes its tracking of observable
   * fields by it.
   */
  protected LayoutEEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<LayoutEEmptyBinding>inflateInternal(inflater, R.layout.layout_e_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutEEmptyBinding>inflateInternal(inflater, R.layout.layout_e_empty, null, false, component);
  }

  public static LayoutEEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout id. The binding found for it is cast to this type.
    return (LayoutEEmptyBinding)bind(component, view, R.layout.layout_e_empty);
  }
}
