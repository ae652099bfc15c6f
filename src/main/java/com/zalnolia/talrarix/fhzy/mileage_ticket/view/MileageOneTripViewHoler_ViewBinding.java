/*
 * Binds the one-trip holder's text fields to views found in an inflated layout and routes taps on
 * the use-instruction view to the holder's onClick; unbind reverses both steps. The constructor
 * must run once before unbind. After unbind the binding can't be used again, because target is set
 * to null.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class MileageOneTripViewHoler_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also marks this binding as already cleared.
   */
  private MileageOneTripViewHoler target;

  /**
   * Kept so that unbind can detach the click listener. The holder itself gets no field for this
   * view.
   */
  private View viewOneMoreDepart;

  @UiThread
  public MileageOneTripViewHoler_ViewBinding(final MileageOneTripViewHoler target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source layout or the view has another type.
    // The quoted string names the field in that error message.
    target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    target.tv_cabin_name = Utils.findRequiredViewAsType(source, R.id.tv_cabin_name, "field 'tv_cabin_name'", TextView.class);
    target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
    target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    // The field and id names differ here. tv_depart_airport is read from tv_depart_code, and
    // tv_arrive_airport from tv_arrival_code. A change to either side must keep that pairing.
    target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_code, "field 'tv_depart_airport'", MarqueeTextView.class);
    target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrival_code, "field 'tv_arrive_airport'", MarqueeTextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.tv_change_trip = Utils.findRequiredViewAsType(source, R.id.tv_change_trip, "field 'tv_change_trip'", TextView.class);
    target.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_instruction, "method 'onClick'");
    viewOneMoreDepart = view;
    // The debouncing listener drops rapid repeat taps. The holder's onClick receives the tapped
    // view, so it can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Enter and exit bracket the holder's handler so the instrumentation agent records the
        // click around it.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageOneTripViewHoler target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_depart_date = null;
    target.tv_cabin_name = null;
    target.tv_flight_distance = null;
    target.tv_depart_time = null;
    target.tv_arrive_time = null;
    target.tv_distance = null;
    target.tv_depart_airport = null;
    target.tv_arrive_airport = null;
    target.tv_flight_info = null;
    target.tv_change_trip = null;
    target.tv_share_airline = null;

    // Clearing the listener releases the anonymous listener, which holds a reference to the
    // holder.
    viewOneMoreDepart.setOnClickListener(null);
    viewOneMoreDepart = null;
  }
}
