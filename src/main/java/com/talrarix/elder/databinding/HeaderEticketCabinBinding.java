/*
 * Declares the binding type for the header_eticket_cabin layout, which exposes no child views and
 * no variables, and gives callers static ways to get one. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those
 * call inflateInternal or ViewDataBinding.bind with this layout's id.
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
 * Binding for the header_eticket_cabin layout.
 */
public abstract class HeaderEticketCabinBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, as the layout has nothing to observe.
   */
  protected HeaderEticketCabinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderEticketCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderEticketCabinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderEticketCabinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderEticketCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderEticketCabinBinding>inflateInternal(inflater, R.layout.header_eticket_cabin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderEticketCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<HeaderEticketCabinBinding>inflateInternal(inflater, R.layout.header_eticket_cabin, null, false, component);
  }

  @Deprecated
  public static HeaderEticketCabinBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the result is cast to this layout's
    // binding.
    return (HeaderEticketCabinBinding)bind(component, view, R.layout.header_eticket_cabin);
  }
}
