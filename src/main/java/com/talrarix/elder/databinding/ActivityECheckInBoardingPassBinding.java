/*
 * Abstract data-binding base for the activity_e_check_in_boarding_pass layout. It exposes the
 * included toolbar binding as a final field and holds the bindable ToolbarModel. Inflation
 * overloads without a component supply DataBindingUtil's default and delegate to the
 * component-taking ones, which call ViewDataBinding.inflateInternal; bind delegates the same way
 * to the base bind. Storing and forwarding the model is left to the concrete class through the
 * abstract setToolbarModel.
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
 * Binding for the activity_e_check_in_boarding_pass layout.
 */
public abstract class ActivityECheckInBoardingPassBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Takes the toolbar binding the subclass built from its mapped slot array and keeps it for the
   * life of this binding.
   */
  protected ActivityECheckInBoardingPassBinding(Object _bindingComponent, View _root,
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
  public static ActivityECheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call, not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityECheckInBoardingPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInBoardingPassBinding>inflateInternal(inflater, R.layout.activity_e_check_in_boarding_pass, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the layout is inflated detached.
    return ViewDataBinding.<ActivityECheckInBoardingPassBinding>inflateInternal(inflater, R.layout.activity_e_check_in_boarding_pass, null, false, component);
  }

  @Deprecated
  public static ActivityECheckInBoardingPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (ActivityECheckInBoardingPassBinding)bind(component, view, R.layout.activity_e_check_in_boarding_pass);
  }
}
