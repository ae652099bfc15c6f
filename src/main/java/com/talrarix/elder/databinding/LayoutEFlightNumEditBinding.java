/*
 * Entry point for the layout_e_flight_num_edit layout. Its static inflate and bind methods pass
 * that layout's resource id to ViewDataBinding, which builds the view tree and returns the binding
 * object that belongs to it. Overloads without a component argument read
 * DataBindingUtil.getDefaultComponent() at call time and forward to the @Deprecated overloads that
 * take the component explicitly. No view is exposed as a field, so callers reach the layout's
 * views through getRoot().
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

/**
 * Binding for the layout_e_flight_num_edit layout.
 */
public abstract class LayoutEFlightNumEditBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass decides how many observed fields the binding
   * tracks.
   */
  protected LayoutEFlightNumEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEFlightNumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters; when true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEFlightNumEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEFlightNumEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEFlightNumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id selects which binding gets built.
    return ViewDataBinding.<LayoutEFlightNumEditBinding>inflateInternal(inflater, R.layout.layout_e_flight_num_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEFlightNumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEFlightNumEditBinding>inflateInternal(inflater, R.layout.layout_e_flight_num_edit, null, false, component);
  }

  @Deprecated
  public static LayoutEFlightNumEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEFlightNumEditBinding)bind(component, view, R.layout.layout_e_flight_num_edit);
  }
}
