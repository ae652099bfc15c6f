/*
 * Binds a check-in success list item. It exposes a flight summary container, an arrow image, a
 * nested RecyclerView, a departure-and-arrival airport TextLayout and six time, duration, flight
 * and date text views, plus one bindable CheckInResultModel. The abstract setter is left to a
 * concrete subclass. The static inflate and bind methods create or attach instances for the
 * item_e_check_in_success_list layout, and the shorter overloads use the default binding
 * component.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.talrarix.elder.R;

public abstract class ItemECheckInSuccessListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFlight;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A nested list inside the item; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextLayout tlDepartArrivalAirport;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvFlightDuration;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvLocalTime;

  @NonNull
  public final TextView tvTicketDate;

  /**
   * Returned as-is by getCheckInDetailsModel, without copying.
   */
  @Bindable
  protected CheckInResultModel mCheckInDetailsModel;

  /**
   * Views arrive in alphabetical field order and are kept as final references for the life of the
   * binding.
   */
  protected ItemECheckInSuccessListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFlight, ImageView ivArrow, RecyclerView recyclerView,
      TextLayout tlDepartArrivalAirport, TextView tvArrivalTime, TextView tvDepartTime,
      TextView tvFlightDuration, TextView tvFlightInfo, TextView tvLocalTime,
      TextView tvTicketDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFlight = clFlight;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tlDepartArrivalAirport = tlDepartArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartTime = tvDepartTime;
    this.tvFlightDuration = tvFlightDuration;
    this.tvFlightInfo = tvFlightInfo;
    this.tvLocalTime = tvLocalTime;
    this.tvTicketDate = tvTicketDate;
  }

  /**
   * The concrete subclass decides how the model reaches the views.
   */
  public abstract void setCheckInDetailsModel(@Nullable CheckInResultModel checkInDetailsModel);

  @Nullable
  public CheckInResultModel getCheckInDetailsModel() {
    return mCheckInDetailsModel;
  }

  @NonNull
  public static ItemECheckInSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemECheckInSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_e_check_in_success_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemECheckInSuccessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemECheckInSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not turned into layout parameters until the
    // view is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_e_check_in_success_list, null, false, component);
  }

  public static ItemECheckInSuccessListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemECheckInSuccessListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a binding already tied to the view, or maps a new one against this layout; the cast
    // matches that layout.
    return (ItemECheckInSuccessListBinding)bind(component, view, R.layout.item_e_check_in_success_list);
  }
}
