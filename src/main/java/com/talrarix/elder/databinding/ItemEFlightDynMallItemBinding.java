/*
 * Declares the binding type for the item_e_flight_dyn_mall_item layout, which has no public view
 * fields and no variables. Its static methods cover inflating with or without a parent and binding
 * an existing view. The non-deprecated ones add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones, which pass this layout's id to the library.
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
 * Binding for the item_e_flight_dyn_mall_item layout.
 */
public abstract class ItemEFlightDynMallItemBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass supplies 0 local fields.
   */
  protected ItemEFlightDynMallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEFlightDynMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEFlightDynMallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEFlightDynMallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEFlightDynMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to inflateInternal along with the layout id.
    return ViewDataBinding.<ItemEFlightDynMallItemBinding>inflateInternal(inflater, R.layout.item_e_flight_dyn_mall_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEFlightDynMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEFlightDynMallItemBinding>inflateInternal(inflater, R.layout.item_e_flight_dyn_mall_item, null, false, component);
  }

  @Deprecated
  public static ItemEFlightDynMallItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's general binding is cast to this type before being returned.
    return (ItemEFlightDynMallItemBinding)bind(component, view, R.layout.item_e_flight_dyn_mall_item);
  }
}
