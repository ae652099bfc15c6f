/*
 * Gives typed access to the fragment_erange_calendar layout, which holds a radio group with start
 * and back date buttons, a RecyclerView, a WeekView and the included toolbar binding. Its one
 * bindable value is a ToolbarModel; the setter is left to a subclass, and the getter returns the
 * stored value. The static inflate methods create an instance by inflating that layout, and the
 * bind methods wrap a view that is already inflated from it.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.dialog.calendar.view.WeekView;

public abstract class FragmentErangeCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbBackDate;

  @NonNull
  public final RadioButton rbStartDate;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final RadioGroup rgInfo;

  /**
   * A binding object rather than a view, so the toolbar's own bound values are set through it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final WeekView tvWeekView;

  /**
   * Null until a ToolbarModel is set, and getToolbarModel returns it exactly as stored.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  protected FragmentErangeCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbBackDate, RadioButton rbStartDate,
      RecyclerView recylerView, RadioGroup rgInfo, LayoutEToolbarBinding toolbar,
      WeekView tvWeekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbBackDate = rbBackDate;
    this.rbStartDate = rbStartDate;
    this.recylerView = recylerView;
    this.rgInfo = rgInfo;
    this.toolbar = toolbar;
    this.tvWeekView = tvWeekView;
  }

  /**
   * Abstract here, so storing the value and any rebind are left to the subclass.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static FragmentErangeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentErangeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentErangeCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErangeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErangeCalendarBinding>inflateInternal(inflater, R.layout.fragment_erange_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentErangeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<FragmentErangeCalendarBinding>inflateInternal(inflater, R.layout.fragment_erange_calendar, null, false, component);
  }

  @Deprecated
  public static FragmentErangeCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_erange_calendar for the cast to succeed.
    return (FragmentErangeCalendarBinding)bind(component, view, R.layout.fragment_erange_calendar);
  }
}
