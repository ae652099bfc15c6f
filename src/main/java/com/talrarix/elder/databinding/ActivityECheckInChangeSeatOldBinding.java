/*
 * Declares the typed handle for the activity_e_check_in_change_seat_old layout: final references
 * to its named views and included sub-bindings, two bindable model fields, and static factories.
 * The inflate and bind overloads without a component fill in DataBindingUtil's default component
 * and funnel into inflateInternal or bind with that layout id. Subclasses implement the two model
 * setters; the getters here return whatever those setters stored.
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

/**
 * Holds references only; dirty tracking and pushing models into views are left to the subclass
 * that implements the setters.
 */
public abstract class ActivityECheckInChangeSeatOldBinding extends ViewDataBinding {
  @NonNull
  public final LayoutECheckInChangeSeatBottomBinding clBottomSheet;

  @NonNull
  public final LayoutECheckInChangeSeatBoardingPassBottomBinding llBottomSheetBoardingPass;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final SeatLoadingView seatLoadingView;

  @NonNull
  public final ECheckInToggleButton toggleCheckinSeat;

  /**
   * Included toolbar binding, the target the toolbar model is forwarded to during binding.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @Bindable
  protected ToolbarModel mToolbarModel;

  @Bindable
  protected FlightModel mFlightModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ActivityECheckInChangeSeatOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutECheckInChangeSeatBottomBinding clBottomSheet,
      LayoutECheckInChangeSeatBoardingPassBottomBinding llBottomSheetBoardingPass,
      LinearLayout llParent, NestedScrollView nestScrollView, SeatLoadingView seatLoadingView,
      ECheckInToggleButton toggleCheckinSeat, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheet = clBottomSheet;
    this.llBottomSheetBoardingPass = llBottomSheetBoardingPass;
    this.llParent = llParent;
    this.nestScrollView = nestScrollView;
    this.seatLoadingView = seatLoadingView;
    this.toggleCheckinSeat = toggleCheckinSeat;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(
      @Nullable com.talrarix.elder.common.model.base.ToolbarModel toolbarModel);

  public abstract void setFlightModel(@Nullable FlightModel flightModel);

  @Nullable
  public com.talrarix.elder.common.model.base.ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @Nullable
  public FlightModel getFlightModel() {
    return mFlightModel;
  }

  @NonNull
  public static ActivityECheckInChangeSeatOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInChangeSeatOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInChangeSeatOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, typed through
    // the explicit type argument.
    return ViewDataBinding.<ActivityECheckInChangeSeatOldBinding>inflateInternal(inflater, R.layout.activity_e_check_in_change_seat_old, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInChangeSeatOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityECheckInChangeSeatOldBinding>inflateInternal(inflater, R.layout.activity_e_check_in_change_seat_old, null, false, component);
  }

  public static ActivityECheckInChangeSeatOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECheckInChangeSeatOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (ActivityECheckInChangeSeatOldBinding)bind(component, view, R.layout.activity_e_check_in_change_seat_old);
  }
}
