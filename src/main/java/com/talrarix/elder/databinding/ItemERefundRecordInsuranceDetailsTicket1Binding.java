/*
 * Declares the typed binding for the first flight-ticket item layout. It holds ten view
 * references, one arrow image and nine text views, plus one bindable flight model whose setter a
 * subclass implements. Every inflate and bind entry point resolves to the ticket_1 layout
 * resource. Each uses the default binding component unless one of the deprecated overloads is
 * given a component.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel;

public abstract class ItemERefundRecordInsuranceDetailsTicket1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvArrivalAirport;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDepartureAirport;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvFlightDuration;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvFlightLandingTime;

  @NonNull
  public final TextView tvTicketDate;

  /**
   * Holds the last model passed to setFlightModel, and getFlightModel returns it unchanged. It may
   * be null.
   */
  @Bindable
  protected RefundRecordDetailsModel.FlightModel mFlightModel;

  /**
   * Parameters follow alphabetical name order, not layout slot order. The subclass maps array
   * slots onto these positions, so reordering them here swaps the views.
   */
  protected ItemERefundRecordInsuranceDetailsTicket1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvArrivalAirport, TextView tvArrivalTime,
      TextView tvDays, TextView tvDepartureAirport, TextView tvDepartureTime,
      TextView tvFlightDuration, TextView tvFlightInfo, TextView tvFlightLandingTime,
      TextView tvTicketDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDays = tvDays;
    this.tvDepartureAirport = tvDepartureAirport;
    this.tvDepartureTime = tvDepartureTime;
    this.tvFlightDuration = tvFlightDuration;
    this.tvFlightInfo = tvFlightInfo;
    this.tvFlightLandingTime = tvFlightLandingTime;
    this.tvTicketDate = tvTicketDate;
  }

  /**
   * The implementation stores the model, sets dirty flag 0 and requests a rebind. The views change
   * only when bindings next execute.
   */
  public abstract void setFlightModel(@Nullable RefundRecordDetailsModel.FlightModel flightModel);

  @Nullable
  public RefundRecordDetailsModel.FlightModel getFlightModel() {
    return mFlightModel;
  }

  @NonNull
  public static ItemERefundRecordInsuranceDetailsTicket1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read from DataBindingUtil at call time. When attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemERefundRecordInsuranceDetailsTicket1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemERefundRecordInsuranceDetailsTicket1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemERefundRecordInsuranceDetailsTicket1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemERefundRecordInsuranceDetailsTicket1Binding>inflateInternal(inflater, R.layout.item_e_refund_record_insurance_details_ticket_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemERefundRecordInsuranceDetailsTicket1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemERefundRecordInsuranceDetailsTicket1Binding>inflateInternal(inflater, R.layout.item_e_refund_record_insurance_details_ticket_1, null, false, component);
  }

  @Deprecated
  public static ItemERefundRecordInsuranceDetailsTicket1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the ticket_1 layout.
    return (ItemERefundRecordInsuranceDetailsTicket1Binding)bind(component, view, R.layout.item_e_refund_record_insurance_details_ticket_1);
  }
}
