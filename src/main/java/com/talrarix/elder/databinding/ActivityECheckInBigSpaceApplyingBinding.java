/*
 * Declares the typed view holder for activity_e_check_in_big_space_applying. It holds a
 * LinearLayout, five TextLayout views, a TextView and the included toolbar binding, each a final
 * field fixed by the one constructor. Its only bindable variable is a ToolbarModel whose setter a
 * subclass supplies. getToolbarModel reads the protected field that setter writes and returns null
 * before any set. The static inflate and bind overloads either take a binding component or fill in
 * DataBindingUtil's default one, and all of them end in ViewDataBinding with this layout resource.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityECheckInBigSpaceApplyingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llApplyingInfo;

  @NonNull
  public final TextLayout tlFlightInfo;

  @NonNull
  public final TextLayout tlFlightPassengers;

  @NonNull
  public final TextLayout tlOrderNumber;

  @NonNull
  public final TextLayout tlSeat;

  @NonNull
  public final TextLayout tlSeatPrice;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvApplyingService;

  /**
   * Not assigned by the constructor, so it stays null until the subclass setter stores a model.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the views are stored as given with no
   * checks, so each must be the layout view matching its field's type.
   */
  protected ActivityECheckInBigSpaceApplyingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llApplyingInfo, TextLayout tlFlightInfo,
      TextLayout tlFlightPassengers, TextLayout tlOrderNumber, TextLayout tlSeat,
      TextLayout tlSeatPrice, LayoutEToolbarBinding toolbar, TextView tvApplyingService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llApplyingInfo = llApplyingInfo;
    this.tlFlightInfo = tlFlightInfo;
    this.tlFlightPassengers = tlFlightPassengers;
    this.tlOrderNumber = tlOrderNumber;
    this.tlSeat = tlSeat;
    this.tlSeatPrice = tlSeatPrice;
    this.toolbar = toolbar;
    this.tvApplyingService = tvApplyingService;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityECheckInBigSpaceApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no parent to attach to and the layout is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInBigSpaceApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityECheckInBigSpaceApplyingBinding bind(@NonNull View view) {
    // Uses the default component; view must come from this layout for the cast in the two-argument
    // bind to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInBigSpaceApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInBigSpaceApplyingBinding>inflateInternal(inflater, R.layout.activity_e_check_in_big_space_applying, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInBigSpaceApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityECheckInBigSpaceApplyingBinding>inflateInternal(inflater, R.layout.activity_e_check_in_big_space_applying, null, false, component);
  }

  @Deprecated
  public static ActivityECheckInBigSpaceApplyingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityECheckInBigSpaceApplyingBinding)bind(component, view, R.layout.activity_e_check_in_big_space_applying);
  }
}
