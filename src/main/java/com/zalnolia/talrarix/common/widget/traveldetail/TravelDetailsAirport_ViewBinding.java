/*
 * Butter Knife binding for TravelDetailsAirport. The constructor looks up each view by id in the
 * source hierarchy and assigns it to the matching field on the target, and unbind sets every one
 * of those fields back to null. The type parameter lets a subclass of the widget reuse the same
 * binding. A binding is used once: construct it, then unbind once, because a second unbind throws
 * after the stored target has been cleared.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class TravelDetailsAirport_ViewBinding<T extends TravelDetailsAirport> implements Unbinder {
  /**
   * Holds the widget from construction until unbind and is null afterwards. That null marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws if the id is missing from source or the view is not of the given
   * class. The quoted field name appears in that error. Lookups run in sequence, so a failure
   * leaves the earlier fields already assigned.
   */
  public TravelDetailsAirport_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_start_termail = Utils.findRequiredViewAsType(source, R.id.tv_start_termail, "field 'tv_start_termail'", AirTextView.class);
    target.tv_end_termail = Utils.findRequiredViewAsType(source, R.id.tv_end_termail, "field 'tv_end_termail'", AirTextView.class);
    target.tv_guitai = Utils.findRequiredViewAsType(source, R.id.tv_guitai, "field 'tv_guitai'", TextView.class);
    target.tv_qiaolang = Utils.findRequiredViewAsType(source, R.id.tv_qiaolang, "field 'tv_qiaolang'", AirTextView.class);
    target.tv_boading_gate_num = Utils.findRequiredViewAsType(source, R.id.tv_boading_gate_num, "field 'tv_boading_gate_num'", TextView.class);
    target.tv_arrive_baiduche = Utils.findRequiredViewAsType(source, R.id.tv_arrive_baiduche, "field 'tv_arrive_baiduche'", AirTextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_package = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tv_package'", TextView.class);
    target.tv_tianqi_content = Utils.findRequiredViewAsType(source, R.id.tv_tianqi_content, "field 'tv_tianqi_content'", TextView.class);
    target.tv_arrice_tianqi_content = Utils.findRequiredViewAsType(source, R.id.tv_arrice_tianqi_content, "field 'tv_arrice_tianqi_content'", TextView.class);
    target.tv_gate = Utils.findRequiredViewAsType(source, R.id.tv_gate, "field 'tv_gate'", AirTextView.class);
    target.tv_arrive_gate_num = Utils.findRequiredViewAsType(source, R.id.tv_arrive_gate_num, "field 'tv_arrive_gate_num'", TextView.class);
    target.tv_tianqi = Utils.findRequiredViewAsType(source, R.id.tv_tianqi, "field 'tv_tianqi'", TextView.class);
    target.tv_arrive_tianqi = Utils.findRequiredViewAsType(source, R.id.tv_arrive_tianqi, "field 'tv_arrive_tianqi'", TextView.class);
    target.iv_tianqi = Utils.findRequiredViewAsType(source, R.id.iv_tianqi, "field 'iv_tianqi'", TextView.class);
    target.iv_arrive_tianqi = Utils.findRequiredViewAsType(source, R.id.iv_arrive_tianqi, "field 'iv_arrive_tianqi'", TextView.class);
    // These two are assigned in the opposite order to their field declarations. Each lookup stands
    // alone, so the order has no effect.
    target.tv_next_trips_flight_num = Utils.findRequiredViewAsType(source, R.id.tv_next_trips_flight_num, "field 'tv_next_trips_flight_num'", AirTextView.class);
    target.tv_travel_details_pre_ter = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_pre_ter, "field 'tv_travel_details_pre_ter'", AirTextView.class);
    // Uses findRequiredView with no class argument because this field is declared as a plain View.
    target.cl_travel_details_zhongzhuan = Utils.findRequiredView(source, R.id.cl_travel_details_zhongzhuan, "field 'cl_travel_details_zhongzhuan'");
    // A ConstraintLayout Group is found by id like any other view.
    target.group_arr = Utils.findRequiredViewAsType(source, R.id.group_arr, "field 'group_arr'", Group.class);
    target.group_dep = Utils.findRequiredViewAsType(source, R.id.group_dep, "field 'group_dep'", Group.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local so that the null check and every assignment work on the
    // same target.
    T target = this.target;
    // Calling unbind again after clearing fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, using any of these fields on the widget gives a NullPointerException instead of
    // reaching the views it held.
    target.tv_start_city = null;
    target.tv_start_termail = null;
    target.tv_end_termail = null;
    target.tv_guitai = null;
    target.tv_qiaolang = null;
    target.tv_boading_gate_num = null;
    target.tv_arrive_baiduche = null;
    target.tv_end_city = null;
    target.tv_package = null;
    target.tv_tianqi_content = null;
    target.tv_arrice_tianqi_content = null;
    target.tv_gate = null;
    target.tv_arrive_gate_num = null;
    target.tv_tianqi = null;
    target.tv_arrive_tianqi = null;
    target.iv_tianqi = null;
    target.iv_arrive_tianqi = null;
    target.tv_next_trips_flight_num = null;
    target.tv_travel_details_pre_ter = null;
    target.cl_travel_details_zhongzhuan = null;
    target.group_arr = null;
    target.group_dep = null;
    // Cleared last, so a repeat call is caught by the null check above.
    this.target = null;
  }
}
