/*
 * Declares the binding type for the item_e_flg_dyn_other_flight_info_startend layout, exposing one
 * ImageView, one TextView and three plain Views as final public fields. The protected constructor
 * takes them in a fixed order that a subclass must follow when it passes its cast slots. The
 * static inflate and bind methods forward to deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), which call the library with this layout's id.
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

/**
 * Binding for the item_e_flg_dyn_other_flight_info_startend layout.
 */
public abstract class ItemEFlgDynOtherFlightInfoStartendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final TextView tvAirportName;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final View viewPoint;

  /**
   * The three View parameters share one type, so passing them out of order compiles but swaps the
   * line and point views.
   */
  protected ItemEFlgDynOtherFlightInfoStartendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrowRight, TextView tvAirportName, View viewLineBottom,
      View viewLineTop, View viewPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowRight = imgArrowRight;
    this.tvAirportName = tvAirportName;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
    this.viewPoint = viewPoint;
  }

  @NonNull
  public static ItemEFlgDynOtherFlightInfoStartendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEFlgDynOtherFlightInfoStartendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attaching, still using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEFlgDynOtherFlightInfoStartendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynOtherFlightInfoStartendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding typed to this class.
    return ViewDataBinding.<ItemEFlgDynOtherFlightInfoStartendBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_other_flight_info_startend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynOtherFlightInfoStartendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEFlgDynOtherFlightInfoStartendBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_other_flight_info_startend, null, false, component);
  }

  @Deprecated
  public static ItemEFlgDynOtherFlightInfoStartendBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the library's result is cast to this type.
    return (ItemEFlgDynOtherFlightInfoStartendBinding)bind(component, view, R.layout.item_e_flg_dyn_other_flight_info_startend);
  }
}
