/*
 * Links the departure and arrival, weather, info row and bottom status views of a FlightInfoLayout
 * to its fields, and clears them again. The constructor is marked for the UI thread and needs a
 * source view that already holds the layout. A missing id, or a view of another class than its
 * field expects, makes the lookup throw, so the layout and the field types must stay in step.
 * unbind sets the same fields to null in the same order and throws if called again, so each
 * binding object can be released only once.
 */
package com.zalnolia.talrarix.travel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class FlightInfoLayout_ViewBinding implements Unbinder {
  /**
   * Holds the layout only until unbind. Its being null is what marks the binding as already
   * cleared.
   */
  private FlightInfoLayout target;

  @UiThread
  public FlightInfoLayout_ViewBinding(FlightInfoLayout target, View source) {
    this.target = target;

    // Both airport names and the tvQifeiStatus and tvDaodaStatus texts must be MarqueeTextView in
    // the layout, or the typed lookup fails.
    target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", MarqueeTextView.class);
    target.tvArrivalAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrival_airport, "field 'tvArrivalAirport'", MarqueeTextView.class);
    target.tvQifeiStatus = Utils.findRequiredViewAsType(source, R.id.tv_qifei_status, "field 'tvQifeiStatus'", MarqueeTextView.class);
    target.tvDaodaStatus = Utils.findRequiredViewAsType(source, R.id.tv_daoda_status, "field 'tvDaodaStatus'", MarqueeTextView.class);
    // Actual times with their descriptions. The arrow between them is the one ImageView in this
    // group.
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvDepartureTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_departure_time_desc, "field 'tvDepartureTimeDesc'", TextView.class);
    target.ivDepartureArrivalArrow = Utils.findRequiredViewAsType(source, R.id.iv_departure_arrival_arrow, "field 'ivDepartureArrivalArrow'", ImageView.class);
    target.tvArrivalTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time_desc, "field 'tvArrivalTimeDesc'", TextView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    // Planned times, also looked up as MarqueeTextView.
    target.tvDeparturePlanTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_plan_time, "field 'tvDeparturePlanTime'", MarqueeTextView.class);
    target.tvArrivalPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_plan_time, "field 'tvArrivalPlanTime'", MarqueeTextView.class);
    // Departure weather: icon, description and temperature as TextViews, grouped under the
    // clDepartureWeather ConstraintLayout.
    target.tvDepartureWeatherIcon = Utils.findRequiredViewAsType(source, R.id.tv_departure_weather_icon, "field 'tvDepartureWeatherIcon'", TextView.class);
    target.tvDepartureWeatherDesc = Utils.findRequiredViewAsType(source, R.id.tv_departure_weather_desc, "field 'tvDepartureWeatherDesc'", TextView.class);
    target.tvDepartureWeatherTemperature = Utils.findRequiredViewAsType(source, R.id.tv_departure_weather_temperature, "field 'tvDepartureWeatherTemperature'", TextView.class);
    target.clDepartureWeather = Utils.findRequiredViewAsType(source, R.id.cl_departure_weather, "field 'clDepartureWeather'", ConstraintLayout.class);
    // Arrival weather follows the same four-view pattern as departure.
    target.tvArrivalWeatherIcon = Utils.findRequiredViewAsType(source, R.id.tv_arrival_weather_icon, "field 'tvArrivalWeatherIcon'", TextView.class);
    target.tvArrivalWeatherDesc = Utils.findRequiredViewAsType(source, R.id.tv_arrival_weather_desc, "field 'tvArrivalWeatherDesc'", TextView.class);
    target.tvArrivalWeatherTemperature = Utils.findRequiredViewAsType(source, R.id.tv_arrival_weather_temperature, "field 'tvArrivalWeatherTemperature'", TextView.class);
    target.clArrivalWeather = Utils.findRequiredViewAsType(source, R.id.cl_arrival_weather, "field 'clArrivalWeather'", ConstraintLayout.class);
    // Looked up with findRequiredView, which checks only that the id exists, so the field receives
    // a plain View.
    target.viewWeatherLine = Utils.findRequiredView(source, R.id.view_weather_line, "field 'viewWeatherLine'");
    // Name labels for five info rows: check-in counters, boarding gate, baggage turntable, baggage
    // status and arrival port. The labels are plain TextViews, while each row's value and
    // description below are MarqueeTextView.
    target.tvCheckInCountersName = Utils.findRequiredViewAsType(source, R.id.tv_check_in_counters_name, "field 'tvCheckInCountersName'", TextView.class);
    target.tvBoardingGateName = Utils.findRequiredViewAsType(source, R.id.tv_boarding_gate_name, "field 'tvBoardingGateName'", TextView.class);
    // Another plain View that is not checked against any class.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvBaggageTurntableName = Utils.findRequiredViewAsType(source, R.id.tv_baggage_turntable_name, "field 'tvBaggageTurntableName'", TextView.class);
    target.tvBaggageStatusName = Utils.findRequiredViewAsType(source, R.id.tv_baggage_status_name, "field 'tvBaggageStatusName'", TextView.class);
    target.tvArrivalPortName = Utils.findRequiredViewAsType(source, R.id.tv_arrival_port_name, "field 'tvArrivalPortName'", TextView.class);
    // Values for the same five rows, bound in the same order as their labels.
    target.tvCheckInCounters = Utils.findRequiredViewAsType(source, R.id.tv_check_in_counters, "field 'tvCheckInCounters'", MarqueeTextView.class);
    target.tvBoardingGate = Utils.findRequiredViewAsType(source, R.id.tv_boarding_gate, "field 'tvBoardingGate'", MarqueeTextView.class);
    target.tvBaggageTurntable = Utils.findRequiredViewAsType(source, R.id.tv_baggage_turntable, "field 'tvBaggageTurntable'", MarqueeTextView.class);
    target.tvBaggageStatus = Utils.findRequiredViewAsType(source, R.id.tv_baggage_status, "field 'tvBaggageStatus'", MarqueeTextView.class);
    target.tvArrivalPort = Utils.findRequiredViewAsType(source, R.id.tv_arrival_port, "field 'tvArrivalPort'", MarqueeTextView.class);
    // Descriptions for the five rows, again MarqueeTextView.
    target.tvCheckInCountersDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_in_counters_desc, "field 'tvCheckInCountersDesc'", MarqueeTextView.class);
    target.tvBoardingGateDesc = Utils.findRequiredViewAsType(source, R.id.tv_boarding_gate_desc, "field 'tvBoardingGateDesc'", MarqueeTextView.class);
    target.tvBaggageTurntableDesc = Utils.findRequiredViewAsType(source, R.id.tv_baggage_turntable_desc, "field 'tvBaggageTurntableDesc'", MarqueeTextView.class);
    target.tvBaggageStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_baggage_status_desc, "field 'tvBaggageStatusDesc'", MarqueeTextView.class);
    target.tvArrivalPortDesc = Utils.findRequiredViewAsType(source, R.id.tv_arrival_port_desc, "field 'tvArrivalPortDesc'", MarqueeTextView.class);
    // First bottom status block: check-in time and its container, then check-in status name, value
    // and error text, seat status with its container, and baggage status.
    target.clBottomStatus1 = Utils.findRequiredViewAsType(source, R.id.cl_bottom_status_1, "field 'clBottomStatus1'", ConstraintLayout.class);
    target.tvCheckInTime1 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time_1, "field 'tvCheckInTime1'", TextView.class);
    target.llCheckInTime1 = Utils.findRequiredViewAsType(source, R.id.ll_check_in_time_1, "field 'llCheckInTime1'", LinearLayout.class);
    target.tvCheckInStatusName1 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_status_name_1, "field 'tvCheckInStatusName1'", TextView.class);
    target.tvCheckInStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_status_1, "field 'tvCheckInStatus1'", TextView.class);
    target.tvCheckInStatusError1 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_status_error_1, "field 'tvCheckInStatusError1'", TextView.class);
    target.tvSeatStatusName1 = Utils.findRequiredViewAsType(source, R.id.tv_seat_status_name_1, "field 'tvSeatStatusName1'", TextView.class);
    target.tvSeatStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_seat_status_1, "field 'tvSeatStatus1'", TextView.class);
    // Has to be a ProgressBar in the layout, like pbSeatStatus2 below.
    target.pbSeatStatus1 = Utils.findRequiredViewAsType(source, R.id.pb_seat_status_1, "field 'pbSeatStatus1'", ProgressBar.class);
    target.llSeatStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_seat_status_1, "field 'llSeatStatus1'", LinearLayout.class);
    target.tvBaggageStatusName1 = Utils.findRequiredViewAsType(source, R.id.tv_baggage_status_name_1, "field 'tvBaggageStatusName1'", TextView.class);
    target.tvBaggageStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_baggage_status_1, "field 'tvBaggageStatus1'", TextView.class);
    // Second bottom status block. It binds fewer views than the first and adds separate left and
    // right check-in status texts.
    target.clBottomStatus2 = Utils.findRequiredViewAsType(source, R.id.cl_bottom_status_2, "field 'clBottomStatus2'", ConstraintLayout.class);
    // Unlike tvCheckInTime1, this one is looked up without a class check, so its field is a plain
    // View.
    target.tvCheckInTime2 = Utils.findRequiredView(source, R.id.tv_check_in_time_2, "field 'tvCheckInTime2'");
    target.tvCheckInStatusError2 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_status_error_2, "field 'tvCheckInStatusError2'", TextView.class);
    // This is a MarqueeTextView, while tvSeatStatusName1 in the first block is a plain TextView,
    // so a layout change to one does not carry over to the other.
    target.tvSeatStatusName2 = Utils.findRequiredViewAsType(source, R.id.tv_seat_status_name_2, "field 'tvSeatStatusName2'", MarqueeTextView.class);
    target.tvSeatStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_seat_status_2, "field 'tvSeatStatus2'", TextView.class);
    target.pbSeatStatus2 = Utils.findRequiredViewAsType(source, R.id.pb_seat_status_2, "field 'pbSeatStatus2'", ProgressBar.class);
    // Flight distance and flight time.
    target.tvFlightDistance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tvFlightDistance'", TextView.class);
    target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tvFlightTime'", TextView.class);
    // Progress labels for both blocks. Each lookup stands alone, so binding them after their
    // blocks changes nothing.
    target.tvSeatStatusProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_seat_status_progress_1, "field 'tvSeatStatusProgress1'", TextView.class);
    target.tvSeatStatusProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_seat_status_progress_2, "field 'tvSeatStatusProgress2'", TextView.class);
    target.tvCheckInStatusLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_status_left_2, "field 'tvCheckInStatusLeft2'", TextView.class);
    target.tvBaggageStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_baggage_status_2, "field 'tvBaggageStatus2'", TextView.class);
    target.tvCheckInStatusRight2 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_status_right_2, "field 'tvCheckInStatusRight2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field before touching any view field, so the
    // already-cleared check holds even if a later step throws.
    FlightInfoLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in FlightInfoLayout that reaches one of these fields gets a
    // NullPointerException.
    target.tvDepartureAirport = null;
    target.tvArrivalAirport = null;
    target.tvQifeiStatus = null;
    target.tvDaodaStatus = null;
    target.tvDepartureTime = null;
    target.tvDepartureTimeDesc = null;
    target.ivDepartureArrivalArrow = null;
    target.tvArrivalTimeDesc = null;
    target.tvArrivalTime = null;
    target.tvDeparturePlanTime = null;
    target.tvArrivalPlanTime = null;
    target.tvDepartureWeatherIcon = null;
    target.tvDepartureWeatherDesc = null;
    target.tvDepartureWeatherTemperature = null;
    target.clDepartureWeather = null;
    target.tvArrivalWeatherIcon = null;
    target.tvArrivalWeatherDesc = null;
    target.tvArrivalWeatherTemperature = null;
    target.clArrivalWeather = null;
    target.viewWeatherLine = null;
    target.tvCheckInCountersName = null;
    target.tvBoardingGateName = null;
    target.viewDivider = null;
    target.tvBaggageTurntableName = null;
    target.tvBaggageStatusName = null;
    target.tvArrivalPortName = null;
    target.tvCheckInCounters = null;
    target.tvBoardingGate = null;
    target.tvBaggageTurntable = null;
    target.tvBaggageStatus = null;
    target.tvArrivalPort = null;
    target.tvCheckInCountersDesc = null;
    target.tvBoardingGateDesc = null;
    target.tvBaggageTurntableDesc = null;
    target.tvBaggageStatusDesc = null;
    target.tvArrivalPortDesc = null;
    target.clBottomStatus1 = null;
    target.tvCheckInTime1 = null;
    target.llCheckInTime1 = null;
    target.tvCheckInStatusName1 = null;
    target.tvCheckInStatus1 = null;
    target.tvCheckInStatusError1 = null;
    target.tvSeatStatusName1 = null;
    target.tvSeatStatus1 = null;
    target.pbSeatStatus1 = null;
    target.llSeatStatus1 = null;
    target.tvBaggageStatusName1 = null;
    target.tvBaggageStatus1 = null;
    target.clBottomStatus2 = null;
    target.tvCheckInTime2 = null;
    target.tvCheckInStatusError2 = null;
    target.tvSeatStatusName2 = null;
    target.tvSeatStatus2 = null;
    target.pbSeatStatus2 = null;
    target.tvFlightDistance = null;
    target.tvFlightTime = null;
    target.tvSeatStatusProgress1 = null;
    target.tvSeatStatusProgress2 = null;
    target.tvCheckInStatusLeft2 = null;
    target.tvBaggageStatus2 = null;
    target.tvCheckInStatusRight2 = null;
  }
}
