/*
 * Declares the view references and the bindable toolbar model for R.layout.fragment_e_calendar,
 * leaving setToolbarModel to a subclass. Static inflate and bind methods create or attach
 * instances. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass this layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.dialog.calendar.view.WeekView;

public abstract class FragmentECalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recylerviewCalendar;

  /**
   * A child binding for an included layout, not a plain view. Its model is set through this
   * binding's toolbar model.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final WeekView tvWeekView;

  /**
   * Written only by the subclass setter. getToolbarModel returns it, or null until a model is set.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding. It is the number of observed fields the
   * subclass tracks.
   */
  protected FragmentECalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recylerviewCalendar, LayoutEToolbarBinding toolbar, WeekView tvWeekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recylerviewCalendar = recylerviewCalendar;
    this.toolbar = toolbar;
    this.tvWeekView = tvWeekView;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static FragmentECalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentECalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static FragmentECalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentECalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentECalendarBinding>inflateInternal(inflater, R.layout.fragment_e_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentECalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentECalendarBinding>inflateInternal(inflater, R.layout.fragment_e_calendar, null, false, component);
  }

  @Deprecated
  public static FragmentECalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from R.layout.fragment_e_calendar, because that layout id
    // is what ViewDataBinding.bind looks up.
    return (FragmentECalendarBinding)bind(component, view, R.layout.fragment_e_calendar);
  }
}
