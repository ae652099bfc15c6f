/*
 * Connects FlightPaymentLayout's annotated fields to the views of its inflated layout and later
 * releases them. ButterKnife.bind in the layout's constructor creates one instance, with the
 * layout as both target and source. The constructor looks up each id and writes the view into the
 * matching field, and unbind sets every one of those fields back to null. The instance holds the
 * target only between those two calls, so unbind works once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class FlightPaymentLayout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null value as a repeated
   * call.
   */
  private FlightPaymentLayout target;

  @UiThread
  public FlightPaymentLayout_ViewBinding(FlightPaymentLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from source
    // or the view is not of the requested class. The layout XML must therefore contain all fifteen
    // ids.
    target.tvTravelServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_travel_service_title, "field 'tvTravelServiceTitle'", TextView.class);
    target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
    target.tvCabinSeatName = Utils.findRequiredViewAsType(source, R.id.tv_cabin_seat_name, "field 'tvCabinSeatName'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
    target.tvArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tvArriveAirport'", TextView.class);
    target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tvFlightTime'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvFlightInformation = Utils.findRequiredViewAsType(source, R.id.tv_flight_information, "field 'tvFlightInformation'", TextView.class);
    // Looked up without a type check, so a view of any class satisfies this id.
    target.viewFlightLine = Utils.findRequiredView(source, R.id.view_flight_line, "field 'viewFlightLine'");
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passengerName, "field 'tvPassengerName'", TextView.class);
    target.tvPassengerType = Utils.findRequiredViewAsType(source, R.id.tv_passenger_type, "field 'tvPassengerType'", TextView.class);
    target.tlIdNumber = Utils.findRequiredViewAsType(source, R.id.tl_idNumber, "field 'tlIdNumber'", TitleContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPaymentLayout target = this.target;
    // The reference is cleared before the fields, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setModel on the layout would meet null views and throw NullPointerException.
    target.tvTravelServiceTitle = null;
    target.tvTicketDate = null;
    target.tvCabinSeatName = null;
    target.tvDepartureTime = null;
    target.tvDays = null;
    target.tvArriveTime = null;
    target.tvDepartureAirport = null;
    target.tvArriveAirport = null;
    target.tvFlightTime = null;
    target.ivArrow = null;
    target.tvFlightInformation = null;
    target.viewFlightLine = null;
    target.tvPassengerName = null;
    target.tvPassengerType = null;
    target.tlIdNumber = null;
  }
}
