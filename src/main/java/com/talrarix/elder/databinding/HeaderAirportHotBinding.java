/*
 * Declares the binding for the header_airport_hot layout, which exposes no views and no variables.
 * The static helpers either inflate that layout or bind an existing root of it. The non-deprecated
 * ones pass the default binding component to the deprecated overloads, which call into
 * ViewDataBinding.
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
 * Binding for the header_airport_hot layout.
 */
public abstract class HeaderAirportHotBinding extends ViewDataBinding {
  /**
   * There are no handles to store, so the constructor only passes its arguments to the base class.
   */
  protected HeaderAirportHotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderAirportHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAirportHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderAirportHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderAirportHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call with the header_airport_hot resource.
    return ViewDataBinding.<HeaderAirportHotBinding>inflateInternal(inflater, R.layout.header_airport_hot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderAirportHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderAirportHotBinding>inflateInternal(inflater, R.layout.header_airport_hot, null, false, component);
  }

  @Deprecated
  public static HeaderAirportHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root came from header_airport_hot.
    return (HeaderAirportHotBinding)bind(component, view, R.layout.header_airport_hot);
  }
}
