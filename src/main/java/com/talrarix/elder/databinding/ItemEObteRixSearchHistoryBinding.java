/*
 * Data-binding class for the item_e_flight_dynamics_search_history layout, which exposes a single
 * TextView, tvContent. Every static inflate and bind overload forwards this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. The class is
 * abstract, so a subclass supplies the view through the protected constructor.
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

public abstract class ItemEObteRixSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * The view comes from a subclass, and _localFieldCount is handed straight to the base class.
   */
  protected ItemEObteRixSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemEObteRixSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEObteRixSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEObteRixSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the library's result for this layout id to this class.
    return ViewDataBinding.<ItemEObteRixSearchHistoryBinding>inflateInternal(inflater, R.layout.item_e_flight_dynamics_search_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEObteRixSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEObteRixSearchHistoryBinding>inflateInternal(inflater, R.layout.item_e_flight_dynamics_search_history, null, false, component);
  }

  public static ItemEObteRixSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEObteRixSearchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view belonging to item_e_flight_dynamics_search_history, because the
    // library resolves the binding from the layout id passed here.
    return (ItemEObteRixSearchHistoryBinding)bind(component, view, R.layout.item_e_flight_dynamics_search_history);
  }
}
