/*
 * Declares the flight row of the check-in list and the CheckInTravelListModel it shows. It holds
 * twenty-two final view references: flight number, cities, airports, times, date, day count,
 * direct-flight info, status text, three action views, points, dashes, a barrier, a FrameLayout
 * and an image. The static inflate and bind methods resolve item_e_check_in_list_flight, fill in
 * DataBindingUtil's default component when the caller gives none, and defer to ViewDataBinding.
 * The subclass provides setCheckInTravelListModel and all view updates.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel;

public abstract class ItemECheckInListFlightBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTime;

  @NonNull
  public final Button btnBoardingInfo;

  /**
   * This is typed as TextView although it is named like the Button fields, so Button-only calls
   * are not available on it.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnTransact;

  @NonNull
  public final View dashArrivalCity;

  @NonNull
  public final View dashDepartureCity;

  @NonNull
  public final ImageView ivRoundTrip;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final TextView tvArrivalAirport;

  @NonNull
  public final MarqueeTextView tvArrivalCity;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvCheckInStatus;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDepartureAirport;

  @NonNull
  public final MarqueeTextView tvDepartureCity;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final MarqueeTextView tvDirectCity;

  @NonNull
  public final TextView tvDirectInfo;

  @NonNull
  public final TextView tvFlightNumber;

  @NonNull
  public final View viewArrivalPoint;

  @NonNull
  public final View viewDeparturePoint;

  /**
   * Written by the subclass setter and returned by getCheckInTravelListModel; it is null until a
   * model is set.
   */
  @Bindable
  protected CheckInTravelListModel mCheckInTravelListModel;

  /**
   * The subclass must pass its looked-up views in exactly this order. Swapping two views of the
   * same type, such as two TextViews, still compiles but shows data in the wrong place.
   */
  protected ItemECheckInListFlightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTime, Button btnBoardingInfo, TextView btnCancel,
      Button btnTransact, View dashArrivalCity, View dashDepartureCity, ImageView ivRoundTrip,
      FrameLayout llBottom, TextView tvArrivalAirport, MarqueeTextView tvArrivalCity,
      TextView tvArrivalTime, TextView tvCheckInStatus, TextView tvDays,
      TextView tvDepartureAirport, MarqueeTextView tvDepartureCity, TextView tvDepartureDate,
      TextView tvDepartureTime, MarqueeTextView tvDirectCity, TextView tvDirectInfo,
      TextView tvFlightNumber, View viewArrivalPoint, View viewDeparturePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTime = barrierTime;
    this.btnBoardingInfo = btnBoardingInfo;
    this.btnCancel = btnCancel;
    this.btnTransact = btnTransact;
    this.dashArrivalCity = dashArrivalCity;
    this.dashDepartureCity = dashDepartureCity;
    this.ivRoundTrip = ivRoundTrip;
    this.llBottom = llBottom;
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvArrivalCity = tvArrivalCity;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvDays = tvDays;
    this.tvDepartureAirport = tvDepartureAirport;
    this.tvDepartureCity = tvDepartureCity;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDirectCity = tvDirectCity;
    this.tvDirectInfo = tvDirectInfo;
    this.tvFlightNumber = tvFlightNumber;
    this.viewArrivalPoint = viewArrivalPoint;
    this.viewDeparturePoint = viewDeparturePoint;
  }

  /**
   * The implementation stores the model, raises a dirty bit and requests a rebind, rather than
   * only assigning the field.
   */
  public abstract void setCheckInTravelListModel(
      @Nullable CheckInTravelListModel checkInTravelListModel);

  @Nullable
  public CheckInTravelListModel getCheckInTravelListModel() {
    return mCheckInTravelListModel;
  }

  @NonNull
  public static ItemECheckInListFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shortcut adds the default component and defers to the four-argument overload, so every
    // inflate path reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemECheckInListFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from a parent are not applied and the result
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemECheckInListFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemECheckInListFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemECheckInListFlightBinding>inflateInternal(inflater, R.layout.item_e_check_in_list_flight, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemECheckInListFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemECheckInListFlightBinding>inflateInternal(inflater, R.layout.item_e_check_in_list_flight, null, false, component);
  }

  @Deprecated
  public static ItemECheckInListFlightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view; the generic
    // result is cast to this type.
    return (ItemECheckInListFlightBinding)bind(component, view, R.layout.item_e_check_in_list_flight);
  }
}
