/*
 * Gives typed access to the views of the activity_e_tod_passenger_list layout: a MagicIndicator,
 * the included toolbar binding and a ViewPager, each a final field set once in the constructor. It
 * also holds one bindable ToolbarModel. Callers get an instance from the static inflate and bind
 * factories, which hand the layout resource to the data binding library. The short overloads
 * supply the default binding component, and the concrete subclass fills the fields and implements
 * the setter.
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

public abstract class ActivityETodPassengerListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @Bindable
  protected ToolbarModel mToolbarModel;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The data binding library passes in the views it found in the inflated tree. _localFieldCount
   * is the number of observable slots the subclass watches; the implementation passes 1, for the
   * included toolbar.
   */
  protected ActivityETodPassengerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, LayoutEToolbarBinding toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract so the implementation can mark its dirty flag and schedule a rebind when the
   * model changes. The getter below only reads the stored field.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityETodPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityETodPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityETodPassengerListBinding>inflateInternal(inflater, R.layout.activity_e_tod_passenger_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityETodPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityETodPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityETodPassengerListBinding>inflateInternal(inflater, R.layout.activity_e_tod_passenger_list, null, false, component);
  }

  public static ActivityETodPassengerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityETodPassengerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this same layout, because the library picks the
    // binding class by the layout id.
    return (ActivityETodPassengerListBinding)bind(component, view, R.layout.activity_e_tod_passenger_list);
  }
}
