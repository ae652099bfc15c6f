/*
 * Gives typed access to the views of the activity_e_check_in_seat layout and holds one bindable
 * value, the toolbar model. Every static factory ends in inflateInternal or the base bind call
 * with that same layout id, so each instance it returns wraps that layout. The view fields are set
 * once in the constructor and never change. mToolbarModel can be replaced at any time through
 * setToolbarModel, which the concrete subclass implements to push the model into the included
 * toolbar binding.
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
import com.talrarix.elder.R;
import com.talrarix.elder.checkin.view.ECheckInToggleButton;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityECheckInSeatBinding extends ViewDataBinding {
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
   * Holds whatever was last passed to setToolbarModel; getToolbarModel returns it unchanged, so it
   * is null until a caller sets it.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Only subclasses call this; _localFieldCount tells the base class how many observed child
   * fields to track, and each view argument is stored once and never reassigned.
   */
  protected ActivityECheckInSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutECheckInSeatBottomBinding clBottomSheet, LinearLayout llParent,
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

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityECheckInSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shortcut overloads fill in the default binding component and pass through to the
    // component-taking variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityECheckInSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInSeatBinding>inflateInternal(inflater, R.layout.activity_e_check_in_seat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityECheckInSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityECheckInSeatBinding>inflateInternal(inflater, R.layout.activity_e_check_in_seat, null, false, component);
  }

  public static ActivityECheckInSeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECheckInSeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_e_check_in_seat, since the layout
    // id passed here is fixed.
    return (ActivityECheckInSeatBinding)bind(component, view, R.layout.activity_e_check_in_seat);
  }
}
