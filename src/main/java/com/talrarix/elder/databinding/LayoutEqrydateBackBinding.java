/*
 * Typed binding for layout_eqrydate_back that exposes one TextView, tvEndDate. Its static inflate
 * and bind methods hand the layout id and a binding component to ViewDataBinding, which creates
 * the matching binding. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated ones.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the layout_eqrydate_back layout.
 */
public abstract class LayoutEqrydateBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEndDate;

  /**
   * Stores the resolved tvEndDate once; the field is final.
   */
  protected LayoutEqrydateBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEndDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEndDate = tvEndDate;
  }

  @NonNull
  public static LayoutEqrydateBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root; a non-null root supplies layout
    // parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEqrydateBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEqrydateBackBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEqrydateBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEqrydateBackBinding>inflateInternal(inflater, R.layout.layout_eqrydate_back, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEqrydateBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached.
    return ViewDataBinding.<LayoutEqrydateBackBinding>inflateInternal(inflater, R.layout.layout_eqrydate_back, null, false, component);
  }

  @Deprecated
  public static LayoutEqrydateBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding creates for view.
    return (LayoutEqrydateBackBinding)bind(component, view, R.layout.layout_eqrydate_back);
  }
}
