/*
 * Looks up every view the flight base-info widget needs from a source view hierarchy and stores
 * each one into the matching field of a DynmicsFlightBaseInfo. unbind later clears all of those
 * fields again. The constructor is the binding step. It must run on the UI thread after the layout
 * holding all these ids has been inflated into source. unbind is the release step and may run only
 * once. Between the two calls the target's fields reference live views; after unbind they are all
 * null, so the widget must not touch them then.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

/**
 * Binds and unbinds one DynmicsFlightBaseInfo instance, which is held in target until unbind drops
 * it.
 */
public class DynmicsFlightBaseInfo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, then null; unbind uses that null as its
   * already-cleared marker.
   */
  private DynmicsFlightBaseInfo target;

  /**
   * Every lookup is required. If one id is absent from source, or its view has an incompatible
   * class, the ButterKnife helper throws IllegalStateException and the widget is left partly
   * bound.
   */
  @UiThread
  public DynmicsFlightBaseInfo_ViewBinding(DynmicsFlightBaseInfo target, View source) {
    this.target = target;

    target.tv_start_state = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tv_start_state'", TextView.class);
    target.tv_end_state = Utils.findRequiredViewAsType(source, R.id.tv_end_state, "field 'tv_end_state'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_flight_time = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tv_flight_time'", TextView.class);
    target.tv_start_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_start_plan_time, "field 'tv_start_plan_time'", TextView.class);
    target.tv_end_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_end_plan_time, "field 'tv_end_plan_time'", TextView.class);
    // The layout id differs from the field name here: the day label is read from
    // tv_flight_dynamics_animi_day and stored into tv_travel_details_day, so renaming either side
    // must keep this pairing.
    target.tv_travel_details_day = Utils.findRequiredViewAsType(source, R.id.tv_flight_dynamics_animi_day, "field 'tv_travel_details_day'", TextView.class);
    target.tv_start_local_time = Utils.findRequiredViewAsType(source, R.id.tv_start_local_time, "field 'tv_start_local_time'", TextView.class);
    target.tv_end_local_time = Utils.findRequiredViewAsType(source, R.id.tv_end_local_time, "field 'tv_end_local_time'", TextView.class);
    target.recycle_view_flight_dyn = Utils.findRequiredViewAsType(source, R.id.recycle_view_flight_dyn, "field 'recycle_view_flight_dyn'", RecyclerView.class);
    target.tv_pre_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_pre_flight_no, "field 'tv_pre_flight_no'", TextView.class);
    target.tv_pre_flight_city = Utils.findRequiredViewAsType(source, R.id.tv_pre_flight_city, "field 'tv_pre_flight_city'", TextView.class);
    target.tv_pre_flight_state = Utils.findRequiredViewAsType(source, R.id.tv_pre_flight_state, "field 'tv_pre_flight_state'", TextView.class);
    // Group is a ConstraintLayout helper that sets the visibility of all the views it references
    // at once. The widget can therefore show or hide the whole previous-flight block through this
    // one field.
    target.group_pre_flight = Utils.findRequiredViewAsType(source, R.id.group_pre_flight, "field 'group_pre_flight'", androidx.constraintlayout.widget.Group.class);
    // The gate, baggage and airport fields are cast to AirTextView, so the layout must declare
    // that class or a subclass at these ids; a plain TextView there fails the type check.
    target.tv_checkin_gate = Utils.findRequiredViewAsType(source, R.id.tv_checkin_gate, "field 'tv_checkin_gate'", AirTextView.class);
    target.tv_checkin_gate_other = Utils.findRequiredViewAsType(source, R.id.tv_checkin_gate_other, "field 'tv_checkin_gate_other'", AirTextView.class);
    target.tv_board_gate = Utils.findRequiredViewAsType(source, R.id.tv_board_gate, "field 'tv_board_gate'", AirTextView.class);
    target.tv_board_gate_other = Utils.findRequiredViewAsType(source, R.id.tv_board_gate_other, "field 'tv_board_gate_other'", AirTextView.class);
    target.tv_arr_package = Utils.findRequiredViewAsType(source, R.id.tv_arr_package, "field 'tv_arr_package'", AirTextView.class);
    target.tv_arr_gate = Utils.findRequiredViewAsType(source, R.id.tv_arr_gate, "field 'tv_arr_gate'", AirTextView.class);
    target.tv_arr_gate_other = Utils.findRequiredViewAsType(source, R.id.tv_arr_gate_other, "field 'tv_arr_gate_other'", AirTextView.class);
    target.tv_dep_temp = Utils.findRequiredViewAsType(source, R.id.tv_dep_temp, "field 'tv_dep_temp'", TextView.class);
    target.tv_arr_temp = Utils.findRequiredViewAsType(source, R.id.tv_arr_temp, "field 'tv_arr_temp'", TextView.class);
    target.tv_dep_tianqi = Utils.findRequiredViewAsType(source, R.id.tv_dep_tianqi, "field 'tv_dep_tianqi'", TextView.class);
    target.tv_arr_tianqi = Utils.findRequiredViewAsType(source, R.id.tv_arr_tianqi, "field 'tv_arr_tianqi'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_dep_airport = Utils.findRequiredViewAsType(source, R.id.tv_dep_airport, "field 'tv_dep_airport'", AirTextView.class);
    target.tv_arr_airport = Utils.findRequiredViewAsType(source, R.id.tv_arr_airport, "field 'tv_arr_airport'", AirTextView.class);
    // These are looked up as TextView like the other weather fields, so the views behind these ids
    // must be TextView instances whatever their prefix.
    target.iv_dep_tianqi = Utils.findRequiredViewAsType(source, R.id.iv_dep_tianqi, "field 'iv_dep_tianqi'", TextView.class);
    target.iv_arr_tianqi = Utils.findRequiredViewAsType(source, R.id.iv_arr_tianqi, "field 'iv_arr_tianqi'", TextView.class);
    target.group_flight_list = Utils.findRequiredViewAsType(source, R.id.group_flight_list, "field 'group_flight_list'", androidx.constraintlayout.widget.Group.class);
  }

  /**
   * A single-use release: the first call nulls every bound field, and a second call throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynmicsFlightBaseInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call, including one chained from a
    // subclass through super, sees null and fails fast.
    this.target = null;

    // Nulling the fields drops the target's references to the inflated views, so a target that
    // outlives its view hierarchy does not keep those views reachable.
    target.tv_start_state = null;
    target.tv_end_state = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_distance = null;
    target.tv_flight_time = null;
    target.tv_start_plan_time = null;
    target.tv_end_plan_time = null;
    target.tv_travel_details_day = null;
    target.tv_start_local_time = null;
    target.tv_end_local_time = null;
    target.recycle_view_flight_dyn = null;
    target.tv_pre_flight_no = null;
    target.tv_pre_flight_city = null;
    target.tv_pre_flight_state = null;
    target.group_pre_flight = null;
    target.tv_checkin_gate = null;
    target.tv_checkin_gate_other = null;
    target.tv_board_gate = null;
    target.tv_board_gate_other = null;
    target.tv_arr_package = null;
    target.tv_arr_gate = null;
    target.tv_arr_gate_other = null;
    target.tv_dep_temp = null;
    target.tv_arr_temp = null;
    target.tv_dep_tianqi = null;
    target.tv_arr_tianqi = null;
    target.tv_start_city = null;
    target.tv_end_city = null;
    target.tv_dep_airport = null;
    target.tv_arr_airport = null;
    target.iv_dep_tianqi = null;
    target.iv_arr_tianqi = null;
    target.group_flight_list = null;
  }
}
