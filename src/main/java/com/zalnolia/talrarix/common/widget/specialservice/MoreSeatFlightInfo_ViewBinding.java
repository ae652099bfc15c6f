/*
 * Binds MoreSeatFlightInfo's annotated fields to views found in a given view tree, and clears them
 * again. The constructor looks up each view by resource id and casts it to the field's declared
 * type. unbind nulls the same fields and drops the target. The ids here must match the @BindView
 * ids in MoreSeatFlightInfo. Because several of those fields are package-private, this class must
 * stay in the same package.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class MoreSeatFlightInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MoreSeatFlightInfo target;

  /**
   * Must run on the main thread. findRequiredViewAsType throws if no view with the id exists under
   * source or if the view has another type, and the quoted field description goes into that error
   * message. A layout change that drops or retypes one of these views therefore fails here at bind
   * time, not later as a null field.
   */
  @UiThread
  public MoreSeatFlightInfo_ViewBinding(MoreSeatFlightInfo target, View source) {
    this.target = target;

    target.tv_ticket_no = Utils.findRequiredViewAsType(source, 2131367527, "field 'tv_ticket_no'", TextView.class);
    target.tv_start_state = Utils.findRequiredViewAsType(source, 2131367450, "field 'tv_start_state'", TextView.class);
    target.tv_end_state = Utils.findRequiredViewAsType(source, 2131366071, "field 'tv_end_state'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, 2131367452, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, 2131366073, "field 'tv_end_time'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, 2131365979, "field 'tv_distance'", TextView.class);
    target.tv_flight_time = Utils.findRequiredViewAsType(source, 2131366247, "field 'tv_flight_time'", TextView.class);
    target.tv_end_plan_time = Utils.findRequiredViewAsType(source, 2131366069, "field 'tv_end_plan_time'", TextView.class);
    target.tv_start_plan_time = Utils.findRequiredViewAsType(source, 2131367449, "field 'tv_start_plan_time'", TextView.class);
    // These two are cast to AirTextView to match their declared field type; a plain TextView at
    // these ids would fail the type check.
    target.tv_from_city = Utils.findRequiredViewAsType(source, 2131366280, "field 'tv_from_city'", AirTextView.class);
    target.tv_to_city = Utils.findRequiredViewAsType(source, 2131367579, "field 'tv_to_city'", AirTextView.class);
    target.tv_start_local_time = Utils.findRequiredViewAsType(source, 2131367445, "field 'tv_start_local_time'", TextView.class);
    target.tv_end_local_time = Utils.findRequiredViewAsType(source, 2131366067, "field 'tv_end_local_time'", TextView.class);
    target.tv_dep_temp = Utils.findRequiredViewAsType(source, 2131365918, "field 'tv_dep_temp'", TextView.class);
    target.tv_dep_tianqi = Utils.findRequiredViewAsType(source, 2131365919, "field 'tv_dep_tianqi'", TextView.class);
    target.tv_arr_tianqi = Utils.findRequiredViewAsType(source, 2131365331, "field 'tv_arr_tianqi'", TextView.class);
    target.iv_dep_tianqi = Utils.findRequiredViewAsType(source, 2131363331, "field 'iv_dep_tianqi'", TextView.class);
    target.tv_arr_temp = Utils.findRequiredViewAsType(source, 2131365330, "field 'tv_arr_temp'", TextView.class);
    target.group_checkin_gate = Utils.findRequiredViewAsType(source, 2131363044, "field 'group_checkin_gate'", Group.class);
    target.tv_flight_details_hint = Utils.findRequiredViewAsType(source, 2131366199, "field 'tv_flight_details_hint'", AirTextView.class);
    target.group_flight_info = Utils.findRequiredViewAsType(source, 2131363054, "field 'group_flight_info'", Group.class);
    target.iv_arr_tianqi = Utils.findRequiredViewAsType(source, 2131363241, "field 'iv_arr_tianqi'", TextView.class);
    target.tv_checkin_gate_other = Utils.findRequiredViewAsType(source, 2131365702, "field 'tv_checkin_gate_other'", AirTextView.class);
    target.tv_arr_gate_other = Utils.findRequiredViewAsType(source, 2131365326, "field 'tv_arr_gate_other'", AirTextView.class);
    target.tv_board_gate = Utils.findRequiredViewAsType(source, 2131365449, "field 'tv_board_gate'", AirTextView.class);
    target.tv_arr_package = Utils.findRequiredViewAsType(source, 2131365329, "field 'tv_arr_package'", AirTextView.class);
    target.tv_arr_gate = Utils.findRequiredViewAsType(source, 2131365325, "field 'tv_arr_gate'", AirTextView.class);
    target.tv_checkin_gate = Utils.findRequiredViewAsType(source, 2131365701, "field 'tv_checkin_gate'", AirTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be nulled before the per-view clearing below.
    MoreSeatFlightInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here; a field added to one list must be
    // added to the other as well.
    target.tv_ticket_no = null;
    target.tv_start_state = null;
    target.tv_end_state = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_distance = null;
    target.tv_flight_time = null;
    target.tv_end_plan_time = null;
    target.tv_start_plan_time = null;
    target.tv_from_city = null;
    target.tv_to_city = null;
    target.tv_start_local_time = null;
    target.tv_end_local_time = null;
    target.tv_dep_temp = null;
    target.tv_dep_tianqi = null;
    target.tv_arr_tianqi = null;
    target.iv_dep_tianqi = null;
    target.tv_arr_temp = null;
    target.group_checkin_gate = null;
    target.tv_flight_details_hint = null;
    target.group_flight_info = null;
    target.iv_arr_tianqi = null;
    target.tv_checkin_gate_other = null;
    target.tv_arr_gate_other = null;
    target.tv_board_gate = null;
    target.tv_arr_package = null;
    target.tv_arr_gate = null;
    target.tv_checkin_gate = null;
  }
}
