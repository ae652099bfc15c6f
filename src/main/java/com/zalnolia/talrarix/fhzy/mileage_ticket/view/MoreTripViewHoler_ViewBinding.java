/*
 * Looks up the four text views of a multi-trip row holder in the given layout and assigns them to
 * its fields. unbind clears them again, and it may be called only once.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MoreTripViewHoler_ViewBinding implements Unbinder {
  private MoreTripViewHoler target;

  @UiThread
  public MoreTripViewHoler_ViewBinding(MoreTripViewHoler target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view isn't a TextView. The quoted string
    // names the field in that error.
    target.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
    target.tv_depart_week = Utils.findRequiredViewAsType(source, R.id.tv_depart_week, "field 'tv_depart_week'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTripViewHoler target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This binding has no listeners, so unbinding only nulls the fields.
    target.tv_trip_type = null;
    target.tv_depart_week = null;
    target.tv_flight_info = null;
    target.tv_distance = null;
  }
}
