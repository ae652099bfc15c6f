/*
 * Abstract data-binding base for the activity_e_check_in_change_seat layout. It exposes four views
 * with ids and three included layout bindings as final fields. It also holds the bindable
 * ToolbarModel, whose abstract setter the concrete binding implements. All static inflate and bind
 * entry points resolve to that layout resource and use DataBindingUtil's default component unless
 * one is passed.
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

/**
 * Binding for the activity_e_check_in_change_seat layout.
 */
public abstract class ActivityECheckInChangeSeatBinding extends ViewDataBinding {
  /**
   * This is an included layout's binding rather than a View; reach its views through that
   * binding's own fields.
   */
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

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Protected so the concrete setter can fill it. getToolbarModel returns whatever was stored
   * there, or null if nothing was.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * The subclass supplies every view from its mapped slots. The fields are final, so they cannot
   * be replaced after construction.
   */
  protected ActivityECheckInChangeSeatBinding(Object _bindingComponent, View _root,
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

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityECheckInChangeSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the app's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInChangeSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityECheckInChangeSeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInChangeSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when one is given, attaching only if attachToRoot is true.
    return ViewDataBinding.<ActivityECheckInChangeSeatBinding>inflateInternal(inflater, R.layout.activity_e_check_in_change_seat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInChangeSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so no parent supplies layout params for the inflated root element.
    return ViewDataBinding.<ActivityECheckInChangeSeatBinding>inflateInternal(inflater, R.layout.activity_e_check_in_change_seat, null, false, component);
  }

  @Deprecated
  public static ActivityECheckInChangeSeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from activity_e_check_in_change_seat.
    return (ActivityECheckInChangeSeatBinding)bind(component, view, R.layout.activity_e_check_in_change_seat);
  }
}
