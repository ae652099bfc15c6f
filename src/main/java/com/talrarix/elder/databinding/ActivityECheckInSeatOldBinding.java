/*
 * Gives typed access to the same seat views as the other seat binding, but for the
 * activity_e_check_in_seat_old layout, and holds two bindable values: a FlightModel and a toolbar
 * model. The static factories all go through inflateInternal or the base bind call with that
 * layout id. The view fields are fixed at construction, while both models are replaced only
 * through the abstract setters that the concrete subclass implements.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.talrarix.base.model.checkin.FlightModel;
import com.talrarix.elder.R;
import com.talrarix.elder.checkin.view.ECheckInToggleButton;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityECheckInSeatOldBinding extends ViewDataBinding {
  @NonNull
  public final LayoutECheckInSeatBottomBinding clBottomSheet;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final SeatLoadingView seatLoadingView;

  @NonNull
  public final ECheckInToggleButton toggleCheckinSeat;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Holds the last value passed to setFlightModel; getFlightModel returns it unchanged and it
   * stays null until set.
   */
  @Bindable
  protected FlightModel mFlightModel;

  /**
   * Holds the last value passed to setToolbarModel, which the subclass also forwards to the
   * included toolbar.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Only subclasses call this; each view argument is stored once, and _localFieldCount sizes the
   * base class's table of observed child fields.
   */
  protected ActivityECheckInSeatOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutECheckInSeatBottomBinding clBottomSheet, LinearLayout llParent,
      NestedScrollView nestScrollView, SeatLoadingView seatLoadingView,
      ECheckInToggleButton toggleCheckinSeat, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheet = clBottomSheet;
    this.llParent = llParent;
    this.nestScrollView = nestScrollView;
    this.seatLoadingView = seatLoadingView;
    this.toggleCheckinSeat = toggleCheckinSeat;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which decides whether setting this value leads to any rebind.
   */
  public abstract void setFlightModel(@Nullable FlightModel flightModel);

  @Nullable
  public FlightModel getFlightModel() {
    return mFlightModel;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityECheckInSeatOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shortcut overloads fill in the default binding component and pass through to the
    // component-taking variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInSeatOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityECheckInSeatOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInSeatOldBinding>inflateInternal(inflater, R.layout.activity_e_check_in_seat_old, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityECheckInSeatOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityECheckInSeatOldBinding>inflateInternal(inflater, R.layout.activity_e_check_in_seat_old, null, false, component);
  }

  public static ActivityECheckInSeatOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECheckInSeatOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from activity_e_check_in_seat_old, the layout id passed
    // here.
    return (ActivityECheckInSeatOldBinding)bind(component, view, R.layout.activity_e_check_in_seat_old);
  }
}
