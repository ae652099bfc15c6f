/*
 * Binds the four TextView fields of a TravelDetailsPreFlightInfo to their layout views by id and
 * clears them again on unbind. No click listeners are attached for this view.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TravelDetailsPreFlightInfo_ViewBinding<T extends TravelDetailsPreFlightInfo> implements Unbinder {
  protected T target;

  public TravelDetailsPreFlightInfo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found is not a
    // TextView.
    target.tv_start_state = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tv_start_state'", TextView.class);
    target.tv_start_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_start_plan_time, "field 'tv_start_plan_time'", TextView.class);
    target.tv_end_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_end_plan_time, "field 'tv_end_plan_time'", TextView.class);
    target.tv_end_state = Utils.findRequiredViewAsType(source, R.id.tv_end_state, "field 'tv_end_state'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_start_state = null;
    target.tv_start_plan_time = null;
    target.tv_end_plan_time = null;
    target.tv_end_state = null;

    this.target = null;
  }
}
