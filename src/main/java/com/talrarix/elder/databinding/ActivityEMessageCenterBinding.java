/*
 * Declares the typed handles of the activity_e_message_center layout: an indicator, a pager, the
 * binding of an included toolbar, and a bindable toolbar model. The setter is abstract so that the
 * concrete binding can mark its dirty bit and schedule a rebind, while the getter here only
 * returns the last value stored. The static factories either inflate the layout or wrap an
 * existing view, and the short forms pass the default component from DataBindingUtil.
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
import com.talrarix.base.common.widget.viewpager.CustomViewPager;

import com.talrarix.base.common.indicator.MagicIndicator;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_e_message_center layout.
 */
public abstract class ActivityEMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Written only by the subclass setter. It is marked bindable so property-change notifications
   * can be raised under its variable id.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  protected ActivityEMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, LayoutEToolbarBinding toolbar,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  /**
   * Returns null until a model is set, and again after null is set.
   */
  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, and both resolve the views through
    // inflateInternal with the same layout id.
    return ViewDataBinding.<ActivityEMessageCenterBinding>inflateInternal(inflater, R.layout.activity_e_message_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEMessageCenterBinding>inflateInternal(inflater, R.layout.activity_e_message_center, null, false, component);
  }

  @Deprecated
  public static ActivityEMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return (ActivityEMessageCenterBinding)bind(component, view, R.layout.activity_e_message_center);
  }
}
