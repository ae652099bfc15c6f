/*
 * Holds typed references to the passenger list screen's page indicator, view pager and included
 * toolbar binding, plus one bindable variable for the toolbar model. It also supplies static
 * factories for the activity_e_check_in_passenger_list layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the base bind call with that
 * layout id. The returned subclass fills the final fields through the protected constructor, and
 * it implements setToolbarModel so that a change can mark dirty state and trigger a rebind.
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
import androidx.viewpager.widget.ViewPager;

import com.talrarix.base.common.indicator.MagicIndicator;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityECheckInPassengerListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the last value set through setToolbarModel; getToolbarModel returns it, and it may be
   * null.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount is the number of observed sub-objects. The subclass passes 1 here, for the
   * included toolbar binding.
   */
  protected ActivityECheckInPassengerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, LayoutEToolbarBinding toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Delegates to the four-argument overload, passing the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityECheckInPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInPassengerListBinding>inflateInternal(inflater, R.layout.activity_e_check_in_passenger_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so placing the root view is left to the caller.
   */
  @NonNull
  public static ActivityECheckInPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInPassengerListBinding>inflateInternal(inflater, R.layout.activity_e_check_in_passenger_list, null, false, component);
  }

  /**
   * Expects a view inflated from activity_e_check_in_passenger_list, because the cast rests on
   * that layout id.
   */
  public static ActivityECheckInPassengerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECheckInPassengerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityECheckInPassengerListBinding)bind(component, view, R.layout.activity_e_check_in_passenger_list);
  }
}
