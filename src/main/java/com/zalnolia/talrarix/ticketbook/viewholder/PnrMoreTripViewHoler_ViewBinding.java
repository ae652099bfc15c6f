/*
 * Connects a PnrMoreTripViewHoler to its layout. ButterKnife.bind creates this binding for the
 * holder, and its constructor looks up the four TextViews by id and assigns them, failing on a
 * missing or wrongly typed view. unbind nulls the fields and may run only once.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class PnrMoreTripViewHoler_ViewBinding implements Unbinder {
  private PnrMoreTripViewHoler target;

  @UiThread
  public PnrMoreTripViewHoler_ViewBinding(PnrMoreTripViewHoler target, View source) {
    this.target = target;

    target.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
    target.tv_depart_week = Utils.findRequiredViewAsType(source, R.id.tv_depart_week, "field 'tv_depart_week'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PnrMoreTripViewHoler target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trip_type = null;
    target.tv_depart_week = null;
    target.tv_flight_info = null;
    target.tv_distance = null;
  }
}
