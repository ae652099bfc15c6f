/*
 * Declares the typed view holder for the second flight ticket row layout,
 * item_e_refund_record_details_ticket_2. Besides the text views it exposes tvTransitInfo and two
 * plain View markers. It keeps final view references and the shown FlightModel, and offers static
 * inflate and bind factories that hand this layout id to ViewDataBinding. Callers inflate or bind,
 * then call setFlightModel, and the concrete subclass pushes the model's values into the views.
 * The overloads without a component argument use DataBindingUtil's default component.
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
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.FlightModel;

public abstract class ItemERefundRecordDetailsTicket2Binding extends ViewDataBinding {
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

  /**
   * tvTransitInfo, viewArrivalPoint and viewDeparturePoint are only reachable as fields; the
   * concrete class writes no model data into them.
   */
  @NonNull
  public final TextView tvTransitInfo;

  @NonNull
  public final View viewArrivalPoint;

  @NonNull
  public final View viewDeparturePoint;

  /**
   * The last model given to setFlightModel, null until then. Listeners can follow it by the
   * flightModel property id.
   */
  @Bindable
  protected FlightModel mFlightModel;

  /**
   * Each view parameter is stored into its same-named field, so the subclass must pass its array
   * slots in exactly this parameter order.
   */
  protected ItemERefundRecordDetailsTicket2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvArrivalAirport, TextView tvArrivalTime, TextView tvCodeShare,
      TextView tvCodeShareDesc, TextView tvDays, TextView tvDepartureAirport, TextView tvDepartureTime,
      TextView tvDirectInfo, TextView tvFlightDuration, TextView tvFlightInfo,
      TextView tvFlightLandingTime, TextView tvTicketDate, TextView tvTransitInfo,
      View viewArrivalPoint, View viewDeparturePoint) {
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
   * The subclass stores the model, marks it dirty and schedules a rebind. A null model leaves the
   * bound texts empty.
   */
  public abstract void setFlightModel(@Nullable FlightModel flightModel);

  @Nullable
  public FlightModel getFlightModel() {
    // Returned as stored, so it may be null.
    return mFlightModel;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true.
   */
  @NonNull
  public static ItemERefundRecordDetailsTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemERefundRecordDetailsTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves this layout id and returns the binding for the new root.
    return ViewDataBinding.<ItemERefundRecordDetailsTicket2Binding>inflateInternal(inflater, R.layout.item_e_refund_record_details_ticket_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemERefundRecordDetailsTicket2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemERefundRecordDetailsTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the view is not added to any hierarchy here.
    return ViewDataBinding.<ItemERefundRecordDetailsTicket2Binding>inflateInternal(inflater, R.layout.item_e_refund_record_details_ticket_2, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemERefundRecordDetailsTicket2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemERefundRecordDetailsTicket2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (ItemERefundRecordDetailsTicket2Binding)bind(component, view, R.layout.item_e_refund_record_details_ticket_2);
  }
}
