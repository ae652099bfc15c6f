/*
 * Binds one ticket card of the check-in passenger list. It exposes twenty-two views of the card:
 * city, airport, time and date labels, point and dash views, a layout barrier, action views and a
 * bottom container. It also holds a single bindable ticket model. The concrete subclass fills some
 * of the text views from that model. The static inflate and bind methods create or attach
 * instances for the item_e_check_in_passenger_list_ticket layout, and the shorter overloads use
 * the default binding component.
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
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.elder.R;

public abstract class ItemECheckInPassengerListTicketBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that positions itself against the edge of its referenced views; it
   * draws nothing.
   */
  @NonNull
  public final Barrier barrierTime;

  @NonNull
  public final Button btnBoardingInfo;

  /**
   * Typed as a plain TextView, unlike btnBoardingInfo and btnTransact, which are Buttons.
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

  /**
   * The three MarqueeTextView city labels are not written by the implementation's executeBindings,
   * and neither are the buttons, dashes, points, status, flight info or round-trip image.
   */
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
  public final TextView tvDepartureTime;

  @NonNull
  public final MarqueeTextView tvDirectCity;

  @NonNull
  public final TextView tvDirectInfo;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final View viewArrivalPoint;

  @NonNull
  public final View viewDeparturePoint;

  /**
   * The only value the implementation reads when binding; a null model leaves the seven texts it
   * fills set to null.
   */
  @Bindable
  protected TicketDetailsModel.TicketModel mTicketModel;

  /**
   * Parameters follow alphabetical field order, and the implementation orders its casts from the
   * mapped-view array to match; swapping two of the same type would still compile but bind the
   * wrong view.
   */
  protected ItemECheckInPassengerListTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTime, Button btnBoardingInfo, TextView btnCancel,
      Button btnTransact, View dashArrivalCity, View dashDepartureCity, ImageView ivRoundTrip,
      FrameLayout llBottom, TextView tvArrivalAirport, MarqueeTextView tvArrivalCity,
      TextView tvArrivalTime, TextView tvCheckInStatus, TextView tvDays,
      TextView tvDepartureAirport, MarqueeTextView tvDepartureCity, TextView tvDepartureTime,
      MarqueeTextView tvDirectCity, TextView tvDirectInfo, TextView tvFlightInfo,
      TextView tvTicketDate, View viewArrivalPoint, View viewDeparturePoint) {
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
    this.tvDepartureTime = tvDepartureTime;
    this.tvDirectCity = tvDirectCity;
    this.tvDirectInfo = tvDirectInfo;
    this.tvFlightInfo = tvFlightInfo;
    this.tvTicketDate = tvTicketDate;
    this.viewArrivalPoint = viewArrivalPoint;
    this.viewDeparturePoint = viewDeparturePoint;
  }

  /**
   * The implementation stores the model, sets its dirty bit and schedules a rebind.
   */
  public abstract void setTicketModel(@Nullable TicketDetailsModel.TicketModel ticketModel);

  @Nullable
  public TicketDetailsModel.TicketModel getTicketModel() {
    return mTicketModel;
  }

  @NonNull
  public static ItemECheckInPassengerListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemECheckInPassengerListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_e_check_in_passenger_list_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemECheckInPassengerListTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemECheckInPassengerListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_e_check_in_passenger_list_ticket, null, false, component);
  }

  public static ItemECheckInPassengerListTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemECheckInPassengerListTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a binding already tied to the view, or maps a new one against this layout; the cast
    // matches that layout.
    return (ItemECheckInPassengerListTicketBinding)bind(component, view, R.layout.item_e_check_in_passenger_list_ticket);
  }
}
