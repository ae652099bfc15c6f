/*
 * Declares the binding for the item_e_travel_history_footer layout, which exposes no views and no
 * variables, so the class carries only the static factory methods. The short inflate and bind
 * overloads supply the default binding component and pass on to the component-taking overloads,
 * which give the layout id to the data binding base class.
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

public abstract class ItemETravelHistoryFooterBinding extends ViewDataBinding {
  /**
   * The subclass passes zero local fields, since nothing here is observed.
   */
  protected ItemETravelHistoryFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemETravelHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent, which must then be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemETravelHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemETravelHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemETravelHistoryFooterBinding>inflateInternal(inflater, R.layout.item_e_travel_history_footer, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemETravelHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemETravelHistoryFooterBinding>inflateInternal(inflater, R.layout.item_e_travel_history_footer, null, false, component);
  }

  public static ItemETravelHistoryFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemETravelHistoryFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated item_e_travel_history_footer layout.
    return (ItemETravelHistoryFooterBinding)bind(component, view, R.layout.item_e_travel_history_footer);
  }
}
