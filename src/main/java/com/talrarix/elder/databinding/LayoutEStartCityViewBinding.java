/*
 * Gives typed access to the two TextViews of layout_e_start_city_view: tvStartCityTitle, the
 * title, and tvStartCity, the value. All inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.layout_e_start_city_view, and both bind overloads
 * go through ViewDataBinding.bind with that same layout. Where no component is passed,
 * DataBindingUtil's default component is used. A concrete subclass locates the two views and
 * supplies them through the protected constructor.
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

public abstract class LayoutEStartCityViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvStartCityTitle;

  /**
   * Stores the views that the subclass found; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutEStartCityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStartCity, TextView tvStartCityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStartCity = tvStartCity;
    this.tvStartCityTitle = tvStartCityTitle;
  }

  @NonNull
  public static LayoutEStartCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEStartCityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEStartCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the freshly inflated layout, attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutEStartCityViewBinding>inflateInternal(inflater, R.layout.layout_e_start_city_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEStartCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the inflated view detached for the caller to place.
    return ViewDataBinding.<LayoutEStartCityViewBinding>inflateInternal(inflater, R.layout.layout_e_start_city_view, null, false, component);
  }

  public static LayoutEStartCityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEStartCityViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view of this layout; the cast fixes the return type.
    return (LayoutEStartCityViewBinding)bind(component, view, R.layout.layout_e_start_city_view);
  }
}
