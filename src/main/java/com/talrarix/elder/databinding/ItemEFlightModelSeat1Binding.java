/*
 * Abstract binding for the item_e_flight_model_seat1 layout that exposes one image view and two
 * text views to callers. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. When no component is given, they use the default
 * DataBindingUtil component. The concrete subclass built by those calls passes its views into the
 * protected constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public abstract class ItemEFlightModelSeat1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSeatImage;

  @NonNull
  public final TextView tvSeatDesc;

  @NonNull
  public final TextView tvSeatLayout;

  /**
   * Each view is assigned once here and cannot change afterwards, since the fields are final; the
   * local field count goes straight to ViewDataBinding.
   */
  protected ItemEFlightModelSeat1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSeatImage, TextView tvSeatDesc, TextView tvSeatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSeatImage = ivSeatImage;
    this.tvSeatDesc = tvSeatDesc;
    this.tvSeatLayout = tvSeatLayout;
  }

  @NonNull
  public static ItemEFlightModelSeat1Binding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes no parent and attachToRoot false, so the returned root view
    // is detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEFlightModelSeat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEFlightModelSeat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEFlightModelSeat1Binding>inflateInternal(inflater, R.layout.item_e_flight_model_seat1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEFlightModelSeat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEFlightModelSeat1Binding>inflateInternal(inflater, R.layout.item_e_flight_model_seat1, null, false, component);
  }

  public static ItemEFlightModelSeat1Binding bind(@NonNull View view) {
    // Works on a view already inflated from this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEFlightModelSeat1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEFlightModelSeat1Binding)bind(component, view, R.layout.item_e_flight_model_seat1);
  }
}
