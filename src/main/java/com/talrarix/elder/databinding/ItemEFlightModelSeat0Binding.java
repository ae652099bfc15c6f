/*
 * Data-binding class for the item_e_flight_model_seat0 layout, holding its two TextViews. Every
 * static inflate and bind overload passes this layout id on to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one. The
 * class is abstract, so these factories are how callers get an instance, and the object they
 * return comes from the data binding library's handling of this layout id.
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

public abstract class ItemEFlightModelSeat0Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvSeatLayout;

  @NonNull
  public final TextView tvSeatWidth;

  /**
   * Called by a concrete subclass with views it has already located in the layout, and
   * _localFieldCount goes to the base class unchanged.
   */
  protected ItemEFlightModelSeat0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSeatLayout, TextView tvSeatWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSeatLayout = tvSeatLayout;
    this.tvSeatWidth = tvSeatWidth;
  }

  @NonNull
  public static ItemEFlightModelSeat0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEFlightModelSeat0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEFlightModelSeat0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument casts the library's result to this class, which holds only if the
    // layout id maps to a binding of this type.
    return ViewDataBinding.<ItemEFlightModelSeat0Binding>inflateInternal(inflater, R.layout.item_e_flight_model_seat0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEFlightModelSeat0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEFlightModelSeat0Binding>inflateInternal(inflater, R.layout.item_e_flight_model_seat0, null, false, component);
  }

  public static ItemEFlightModelSeat0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEFlightModelSeat0Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_e_flight_model_seat0, because the library resolves
    // the binding from the layout id passed here.
    return (ItemEFlightModelSeat0Binding)bind(component, view, R.layout.item_e_flight_model_seat0);
  }
}
