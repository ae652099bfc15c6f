/*
 * Declares the binding for the home travel footer layout. It exposes no named child views and
 * carries one bindable CheckInTravelListModel. The static inflate and bind methods produce this
 * type for R.layout.item_e_home_travel_footer, and the subclass decides what the setter does with
 * the model.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel;

public abstract class ItemEHomeTravelFooterBinding extends ViewDataBinding {
  /**
   * Null until set; getCheckInTravelListModel returns it as stored.
   */
  @Bindable
  protected CheckInTravelListModel mCheckInTravelListModel;

  protected ItemEHomeTravelFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations receive the model for this footer; null is accepted.
   */
  public abstract void setCheckInTravelListModel(@Nullable CheckInTravelListModel checkInTravelListModel);

  @Nullable
  public CheckInTravelListModel getCheckInTravelListModel() {
    return mCheckInTravelListModel;
  }

  @NonNull
  public static ItemEHomeTravelFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEHomeTravelFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return (ItemEHomeTravelFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_e_home_travel_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEHomeTravelFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEHomeTravelFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return (ItemEHomeTravelFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_e_home_travel_footer, null, false, component);
  }

  public static ItemEHomeTravelFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEHomeTravelFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to this binding type to hold.
    return (ItemEHomeTravelFooterBinding)ViewDataBinding.bind(component, view, R.layout.item_e_home_travel_footer);
  }
}
