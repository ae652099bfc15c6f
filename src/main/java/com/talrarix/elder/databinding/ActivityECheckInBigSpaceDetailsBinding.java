/*
 * Abstract data-binding base whose only exposed view is the included toolbar binding; it also
 * holds the bindable ToolbarModel that the toolbar shows. The static inflate overloads resolve to
 * ViewDataBinding.inflateInternal with activity_e_check_in_big_space_details, and bind resolves to
 * the base bind with the same resource. Overloads without a component pass DataBindingUtil's
 * default. setToolbarModel is abstract, so the inflated concrete binding stores the model and
 * forwards it.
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
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_e_check_in_big_space_details layout.
 */
public abstract class ActivityECheckInBigSpaceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Protected so the concrete setter can store the model here. getToolbarModel returns it
   * unchanged, or null if nothing has been stored.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  protected ActivityECheckInBigSpaceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityECheckInBigSpaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInBigSpaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, because the two-argument overload passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_e_check_in_big_space_details, whose resource id the base bind
   * receives alongside it.
   */
  public static ActivityECheckInBigSpaceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInBigSpaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInBigSpaceDetailsBinding>inflateInternal(inflater, R.layout.activity_e_check_in_big_space_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInBigSpaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInBigSpaceDetailsBinding>inflateInternal(inflater, R.layout.activity_e_check_in_big_space_details, null, false, component);
  }

  @Deprecated
  public static ActivityECheckInBigSpaceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityECheckInBigSpaceDetailsBinding)bind(component, view, R.layout.activity_e_check_in_big_space_details);
  }
}
