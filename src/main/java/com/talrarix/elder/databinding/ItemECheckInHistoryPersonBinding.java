/*
 * Abstract binding for one traveller entry under a check-in history row. It exposes the entry's
 * layout, its divider line, its TextLayout, and three action controls: one TextView and two
 * AirButtons. It holds a CheckInHistoryPersonModel under the variable checkInPersonModel.
 * Instances come from inflate on R.layout.item_e_check_in_history_person or from bind on a view
 * already inflated from it. Each short overload supplies DataBindingUtil's default component and
 * delegates to a deprecated full form.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel;

public abstract class ItemECheckInHistoryPersonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgainCheckIn;

  @NonNull
  public final AirButton btnBoardingInfo;

  @NonNull
  public final AirButton btnCancelCheckIn;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineCheckInBottom;

  @NonNull
  public final TextLayout tlPersonCheckin;

  @Bindable
  protected CheckInHistoryPersonModel mCheckInPersonModel;

  /**
   * Receives views already looked up by the subclass, so every public field is non-null once
   * construction completes.
   */
  protected ItemECheckInHistoryPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAgainCheckIn, AirButton btnBoardingInfo,
      AirButton btnCancelCheckIn, ConstraintLayout itemLayout, View lineCheckInBottom,
      TextLayout tlPersonCheckin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgainCheckIn = btnAgainCheckIn;
    this.btnBoardingInfo = btnBoardingInfo;
    this.btnCancelCheckIn = btnCancelCheckIn;
    this.itemLayout = itemLayout;
    this.lineCheckInBottom = lineCheckInBottom;
    this.tlPersonCheckin = tlPersonCheckin;
  }

  /**
   * The implementation decides how the person model reaches the views; null is accepted.
   */
  public abstract void setCheckInPersonModel(
      @Nullable CheckInHistoryPersonModel checkInHistoryPersonModel);

  @Nullable
  public CheckInHistoryPersonModel getCheckInPersonModel() {
    return mCheckInPersonModel;
  }

  @NonNull
  public static ItemECheckInHistoryPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil and delegates to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemECheckInHistoryPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemECheckInHistoryPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the entry needs adding to a container by
    // the caller.
    return ViewDataBinding.<ItemECheckInHistoryPersonBinding>inflateInternal(inflater, R.layout.item_e_check_in_history_person, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemECheckInHistoryPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated entry; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemECheckInHistoryPersonBinding>inflateInternal(inflater, R.layout.item_e_check_in_history_person, root, attachToRoot, component);
  }

  public static ItemECheckInHistoryPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemECheckInHistoryPersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from item_e_check_in_history_person; the cast depends on that layout
    // mapping to this binding type.
    return (ItemECheckInHistoryPersonBinding)bind(component, view, R.layout.item_e_check_in_history_person);
  }
}
