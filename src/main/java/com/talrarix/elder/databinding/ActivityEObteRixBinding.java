/*
 * Offers inflate and bind factories for the activity_e_flight_dynamics layout but exposes no views
 * or variables, so callers reach the layout only through the root view held by the base class. The
 * non-deprecated overloads fetch the default component from DataBindingUtil and forward to the
 * overloads that take it.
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
 * Binding for the activity_e_flight_dynamics layout.
 */
public abstract class ActivityEObteRixBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill, so the constructor only passes its arguments on to the base
   * class.
   */
  protected ActivityEObteRixBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityEObteRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEObteRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEObteRixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEObteRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEObteRixBinding>inflateInternal(inflater, R.layout.activity_e_flight_dynamics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEObteRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ActivityEObteRixBinding>inflateInternal(inflater, R.layout.activity_e_flight_dynamics, null, false, component);
  }

  @Deprecated
  public static ActivityEObteRixBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEObteRixBinding)bind(component, view, R.layout.activity_e_flight_dynamics);
  }
}
