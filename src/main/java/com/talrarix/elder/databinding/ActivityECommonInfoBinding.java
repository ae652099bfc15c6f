/*
 * Declares the binding for a layout that holds a MagicIndicator, an included toolbar binding and a
 * ViewPager, with one bindable ToolbarModel. Each static factory ends in ViewDataBinding with the
 * activity_e_common_info layout id, and the generated subclass supplies the resolved views and the
 * setToolbarModel logic.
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

public abstract class ActivityECommonInfoBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Stores views that the subclass has already looked up and cast; the base class keeps
   * _localFieldCount observable slots.
   */
  protected ActivityECommonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, LayoutEToolbarBinding toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    // Returns the last model set, or null if none has been set.
    return mToolbarModel;
  }

  @NonNull
  public static ActivityECommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters when it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECommonInfoBinding>inflateInternal(inflater, R.layout.activity_e_common_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECommonInfoBinding>inflateInternal(inflater, R.layout.activity_e_common_info, null, false, component);
  }

  public static ActivityECommonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECommonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_e_common_info for this cast to hold.
    return (ActivityECommonInfoBinding)bind(component, view, R.layout.activity_e_common_info);
  }
}
