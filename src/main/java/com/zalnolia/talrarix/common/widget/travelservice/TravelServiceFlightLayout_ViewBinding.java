/*
 * Binds the flight card's views: the constructor looks up each view by id inside the source view
 * and assigns it to the target's package-private fields, and unbind sets those fields back to
 * null. The target reference doubles as the "still bound" marker that unbind checks.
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

public class TravelServiceFlightLayout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private TravelServiceFlightLayout target;

  @UiThread
  public TravelServiceFlightLayout_ViewBinding(TravelServiceFlightLayout target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // field name is used in that error message.
    target.clTicketDate = Utils.findRequiredViewAsType(source, R.id.cl_ticket_date, "field 'clTicketDate'", TitleContentLayout.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
    target.tvArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tvArriveAirport'", TextView.class);
    target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tvFlightTime'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvFlightInformation = Utils.findRequiredViewAsType(source, R.id.tv_flight_information, "field 'tvFlightInformation'", TextView.class);
    // findRequiredView is used without a type cast because the field is a plain View.
    target.viewFlightLine = Utils.findRequiredView(source, R.id.view_flight_line, "field 'viewFlightLine'");
    target.tlPassengerName = Utils.findRequiredViewAsType(source, R.id.tl_passenger_name, "field 'tlPassengerName'", TitleContentLayout.class);
    target.tlPassengerCard = Utils.findRequiredViewAsType(source, R.id.tl_passenger_card, "field 'tlPassengerCard'", TitleContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field cleared before the views are released, so a
    // second unbind hits the null check and throws IllegalStateException.
    TravelServiceFlightLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be garbage-collected while this binding object
    // is still held.
    target.clTicketDate = null;
    target.tvDepartureTime = null;
    target.tvDays = null;
    target.tvArriveTime = null;
    target.tvDepartureAirport = null;
    target.tvArriveAirport = null;
    target.tvFlightTime = null;
    target.ivArrow = null;
    target.tvFlightInformation = null;
    target.viewFlightLine = null;
    target.tlPassengerName = null;
    target.tlPassengerCard = null;
  }
}
