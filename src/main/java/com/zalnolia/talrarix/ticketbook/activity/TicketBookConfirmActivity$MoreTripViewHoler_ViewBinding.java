/*
 * Looks up four required text views by id inside a trip row and stores them on a
 * MoreTripViewHoler. unbind later clears those fields and the stored holder, so each binding can
 * be released only once.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TicketBookConfirmActivity$MoreTripViewHoler_ViewBinding implements Unbinder {
  private TicketBookConfirmActivity.MoreTripViewHoler target;

  @UiThread
  public TicketBookConfirmActivity$MoreTripViewHoler_ViewBinding(
      TicketBookConfirmActivity.MoreTripViewHoler target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source lacks the id or the view is not a
    // TextView, so a row layout missing any of these four ids fails when the binding is built.
    target.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
    target.tv_depart_week = Utils.findRequiredViewAsType(source, R.id.tv_depart_week, "field 'tv_depart_week'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBookConfirmActivity.MoreTripViewHoler target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trip_type = null;
    target.tv_depart_week = null;
    target.tv_flight_info = null;
    target.tv_distance = null;
  }
}
