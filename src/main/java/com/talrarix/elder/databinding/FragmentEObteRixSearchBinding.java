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
 * Binding for the fragment_e_flight_dynamics_search layout.
 */
public abstract class FragmentEObteRixSearchBinding extends ViewDataBinding {
  protected FragmentEObteRixSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEObteRixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEObteRixSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEObteRixSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEObteRixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEObteRixSearchBinding>inflateInternal(inflater, R.layout.fragment_e_flight_dynamics_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEObteRixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEObteRixSearchBinding>inflateInternal(inflater, R.layout.fragment_e_flight_dynamics_search, null, false, component);
  }

  @Deprecated
  public static FragmentEObteRixSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEObteRixSearchBinding)bind(component, view, R.layout.fragment_e_flight_dynamics_search);
  }
}
