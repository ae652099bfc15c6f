/*
 * Declares the typed binding for the second flight-ticket item layout. It holds fifteen view
 * references and the same bindable FlightModel type used by the first ticket layout. The view
 * references are thirteen text views, including code-share, direct and transit info, plus two
 * plain View markers for the departure and arrival points. Every static inflate and bind overload
 * resolves to the ticket_2 layout resource, with the default binding component unless a deprecated
 * overload receives one.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel;

public abstract class ItemERefundRecordInsuranceDetailsTicket2Binding extends ViewDataBinding {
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
  public final TextView tvFlightDuration;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvFlightLandingTime;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final TextView tvTransitInfo;

  /**
   * Typed as plain View, so only View methods such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final View viewArrivalPoint;

  @NonNull
  public final View viewDeparturePoint;

  /**
   * Holds the model last given to setFlightModel; getFlightModel returns it as stored, and it may
   * be null.
   */
  @Bindable
  protected RefundRecordDetailsModel.FlightModel mFlightModel;

  /**
   * Parameters are in alphabetical name order. Any subclass must pass its views in exactly this
   * sequence or fields receive the wrong views.
   */
  protected ItemERefundRecordInsuranceDetailsTicket2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvArrivalAirport, TextView tvArrivalTime,
      TextView tvCodeShare, TextView tvCodeShareDesc, TextView tvDays, TextView tvDepartureAirport,
      TextView tvDepartureTime, TextView tvDirectInfo, TextView tvFlightDuration,
      TextView tvFlightInfo, TextView tvFlightLandingTime, TextView tvTicketDate,
      TextView tvTransitInfo, View viewArrivalPoint, View viewDeparturePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCodeShare = tvCodeShare;
    this.tvCodeShareDesc = tvCodeShareDesc;
    this.tvDays = tvDays;
    this.tvDepartureAirport = tvDepartureAirport;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDirectInfo = tvDirectInfo;
    this.tvFlightDuration = tvFlightDuration;
    this.tvFlightInfo = tvFlightInfo;
    this.tvFlightLandingTime = tvFlightLandingTime;
    this.tvTicketDate = tvTicketDate;
    this.tvTransitInfo = tvTransitInfo;
    this.viewArrivalPoint = viewArrivalPoint;
    this.viewDeparturePoint = viewDeparturePoint;
  }

  /**
   * A subclass decides how the model reaches the fifteen views; this class only stores the field.
   */
  public abstract void setFlightModel(@Nullable RefundRecordDetailsModel.FlightModel flightModel);

  @Nullable
  public RefundRecordDetailsModel.FlightModel getFlightModel() {
    return mFlightModel;
  }

  @NonNull
  public static ItemERefundRecordInsuranceDetailsTicket2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil at call time. When attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemERefundRecordInsuranceDetailsTicket2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemERefundRecordInsuranceDetailsTicket2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemERefundRecordInsuranceDetailsTicket2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Deprecated overload that takes an explicit component. It passes root and attachToRoot
    // straight to inflateInternal.
    return ViewDataBinding.<ItemERefundRecordInsuranceDetailsTicket2Binding>inflateInternal(inflater, R.layout.item_e_refund_record_insurance_details_ticket_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemERefundRecordInsuranceDetailsTicket2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemERefundRecordInsuranceDetailsTicket2Binding>inflateInternal(inflater, R.layout.item_e_refund_record_insurance_details_ticket_2, null, false, component);
  }

  @Deprecated
  public static ItemERefundRecordInsuranceDetailsTicket2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the ticket_2 layout.
    return (ItemERefundRecordInsuranceDetailsTicket2Binding)bind(component, view, R.layout.item_e_refund_record_insurance_details_ticket_2);
  }
}
