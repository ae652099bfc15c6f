/*
 * Gives callers a typed handle on the layout_eqrydate_go tree, plus static ways to create one. The
 * non-deprecated inflate overloads and bind(View) add the default binding component and forward to
 * the deprecated overloads. Those pass the layout id to ViewDataBinding, so the matching concrete
 * subclass builds the object and sets the field.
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
 * Binding for the layout_eqrydate_go layout.
 */
public abstract class LayoutEqrydateGoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStartDate;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete class
   * passes 0.
   */
  protected LayoutEqrydateGoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static LayoutEqrydateGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root, as with LayoutInflater; root may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEqrydateGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEqrydateGoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEqrydateGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEqrydateGoBinding>inflateInternal(inflater, R.layout.layout_eqrydate_go, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEqrydateGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the inflated tree without attaching it anywhere.
    return ViewDataBinding.<LayoutEqrydateGoBinding>inflateInternal(inflater, R.layout.layout_eqrydate_go, null, false, component);
  }

  @Deprecated
  public static LayoutEqrydateGoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEqrydateGoBinding)bind(component, view, R.layout.layout_eqrydate_go);
  }
}
