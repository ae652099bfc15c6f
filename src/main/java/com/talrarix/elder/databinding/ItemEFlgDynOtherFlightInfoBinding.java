/*
 * Declares the binding type for the item_e_flg_dyn_other_flight_info layout: sixteen public view
 * references (one ConstraintLayout, twelve TextViews and three plain Views) set once by the
 * constructor and never reassigned. A subclass builds the slot array, casts each slot and passes
 * the views to the protected constructor in parameter order. The static inflate and bind methods
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads that name this layout's id. Every route ends in inflateInternal or
 * ViewDataBinding.bind.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the item_e_flg_dyn_other_flight_info layout.
 */
public abstract class ItemEFlgDynOtherFlightInfoBinding extends ViewDataBinding {
  /**
   * These fields are final and annotated non-null; they are filled only through the constructor
   * below.
   */
  @NonNull
  public final ConstraintLayout clFlyDynDetails;

  @NonNull
  public final TextView tvBoadingGateNum;

  @NonNull
  public final TextView tvDengjikouTag;

  @NonNull
  public final TextView tvEndLocal;

  @NonNull
  public final TextView tvFlightDynMoreTag;

  @NonNull
  public final TextView tvGuitai;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvStartItem;

  @NonNull
  public final TextView tvStartLocal;

  @NonNull
  public final TextView tvTianqi;

  @NonNull
  public final TextView tvTianqiContent;

  @NonNull
  public final TextView tvToItem;

  @NonNull
  public final TextView tvZhijiGuitai;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final View viewPoint;

  /**
   * Parameter order must match the order of the casts in the subclass's super call; swapping two
   * TextView arguments would still compile but wire each field to the other's view.
   */
  protected ItemEFlgDynOtherFlightInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFlyDynDetails, TextView tvBoadingGateNum,
      TextView tvDengjikouTag, TextView tvEndLocal, TextView tvFlightDynMoreTag, TextView tvGuitai,
      TextView tvStartCity, TextView tvStartItem, TextView tvStartLocal, TextView tvTianqi,
      TextView tvTianqiContent, TextView tvToItem, TextView tvZhijiGuitai, View viewLineBottom,
      View viewLineTop, View viewPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFlyDynDetails = clFlyDynDetails;
    this.tvBoadingGateNum = tvBoadingGateNum;
    this.tvDengjikouTag = tvDengjikouTag;
    this.tvEndLocal = tvEndLocal;
    this.tvFlightDynMoreTag = tvFlightDynMoreTag;
    this.tvGuitai = tvGuitai;
    this.tvStartCity = tvStartCity;
    this.tvStartItem = tvStartItem;
    this.tvStartLocal = tvStartLocal;
    this.tvTianqi = tvTianqi;
    this.tvTianqiContent = tvTianqiContent;
    this.tvToItem = tvToItem;
    this.tvZhijiGuitai = tvZhijiGuitai;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
    this.viewPoint = viewPoint;
  }

  @NonNull
  public static ItemEFlgDynOtherFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged to the deprecated overload with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEFlgDynOtherFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEFlgDynOtherFlightInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynOtherFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEFlgDynOtherFlightInfoBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_other_flight_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynOtherFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is left detached.
    return ViewDataBinding.<ItemEFlgDynOtherFlightInfoBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_other_flight_info, null, false, component);
  }

  @Deprecated
  public static ItemEFlgDynOtherFlightInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout, casting the library's result to
    // this type.
    return (ItemEFlgDynOtherFlightInfoBinding)bind(component, view, R.layout.item_e_flg_dyn_other_flight_info);
  }
}
