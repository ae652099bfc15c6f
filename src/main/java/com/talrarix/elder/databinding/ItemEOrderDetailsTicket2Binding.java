/*
 * Data-binding class for the second ticket-segment card layout. Its final fields expose the card's
 * views, already typed, including the stop-station row and the departure and arrival point views.
 * No bindable variable is declared, so calling code fills the card through these fields rather
 * than through binding expressions. The static inflate and bind methods route through
 * ViewDataBinding helpers with the layout id, which build the concrete subclass; the shorter forms
 * supply DataBindingUtil's default component.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public abstract class ItemEOrderDetailsTicket2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCodeShare;

  @NonNull
  public final LinearLayout llStopStation;

  @NonNull
  public final TextView tvArrivalAirport;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvCodeShare;

  @NonNull
  public final TextView tvCodeShareDesc;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDepartureAirport;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDirectInfo;

  @NonNull
  public final TextView tvFlightDiverted;

  @NonNull
  public final TextView tvFlightDivertedDesc;

  @NonNull
  public final TextView tvFlightDuration;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvFlightLandingTime;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvStopStation;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final View viewArrivalPoint;

  @NonNull
  public final View viewDeparturePoint;

  /**
   * Views arrive already resolved from the inflated layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemEOrderDetailsTicket2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCodeShare, LinearLayout llStopStation,
      TextView tvArrivalAirport, TextView tvArrivalTime, TextView tvCodeShare,
      TextView tvCodeShareDesc, TextView tvDays, TextView tvDepartureAirport,
      TextView tvDepartureTime, TextView tvDirectInfo, TextView tvFlightDiverted,
      TextView tvFlightDivertedDesc, TextView tvFlightDuration, TextView tvFlightInfo,
      TextView tvFlightLandingTime, TextView tvSegment, TextView tvStopStation,
      TextView tvTicketDate, View viewArrivalPoint, View viewDeparturePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCodeShare = llCodeShare;
    this.llStopStation = llStopStation;
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCodeShare = tvCodeShare;
    this.tvCodeShareDesc = tvCodeShareDesc;
    this.tvDays = tvDays;
    this.tvDepartureAirport = tvDepartureAirport;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDirectInfo = tvDirectInfo;
    this.tvFlightDiverted = tvFlightDiverted;
    this.tvFlightDivertedDesc = tvFlightDivertedDesc;
    this.tvFlightDuration = tvFlightDuration;
    this.tvFlightInfo = tvFlightInfo;
    this.tvFlightLandingTime = tvFlightLandingTime;
    this.tvSegment = tvSegment;
    this.tvStopStation = tvStopStation;
    this.tvTicketDate = tvTicketDate;
    this.viewArrivalPoint = viewArrivalPoint;
    this.viewDeparturePoint = viewDeparturePoint;
  }

  @NonNull
  public static ItemEOrderDetailsTicket2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component-taking overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEOrderDetailsTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters; attachToRoot controls whether the card is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEOrderDetailsTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the helper builds; component may be null.
    return ViewDataBinding.<ItemEOrderDetailsTicket2Binding>inflateInternal(inflater, R.layout.item_e_order_details_ticket_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEOrderDetailsTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the card comes back detached.
    return ViewDataBinding.<ItemEOrderDetailsTicket2Binding>inflateInternal(inflater, R.layout.item_e_order_details_ticket_2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemEOrderDetailsTicket2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEOrderDetailsTicket2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ItemEOrderDetailsTicket2Binding)bind(component, view, R.layout.item_e_order_details_ticket_2);
  }
}
