/*
 * Declares the typed handle for layout_eus_address, a single TextView, and static helpers to
 * inflate the layout or bind an existing tree. The helpers without a component argument add the
 * default binding component and forward to the deprecated overloads. Those give the layout id to
 * ViewDataBinding so it builds the concrete subclass that sets the field.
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
 * Binding for the layout_eus_address layout.
 */
public abstract class LayoutEusAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddressUs;

  /**
   * The concrete class passes 0 observable fields and the view from slot 1.
   */
  protected LayoutEusAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddressUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressUs = tvAddressUs;
  }

  @NonNull
  public static LayoutEusAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEusAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEusAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEusAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEusAddressBinding>inflateInternal(inflater, R.layout.layout_eus_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEusAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEusAddressBinding>inflateInternal(inflater, R.layout.layout_eus_address, null, false, component);
  }

  @Deprecated
  public static LayoutEusAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding's subclass.
    return (LayoutEusAddressBinding)bind(component, view, R.layout.layout_eus_address);
  }
}
