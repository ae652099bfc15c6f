/*
 * Binds the ten views of the single-flight header layout to the fields of
 * TicketPkgTripActivity.HeaderViewHoler, and nulls them again on unbind. No listeners are attached
 * here, so unbind only has references to clear. The holder's constructor reads these fields as
 * soon as the bind returns.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TicketPkgTripActivity$HeaderViewHoler_ViewBinding implements Unbinder {
  private TicketPkgTripActivity.HeaderViewHoler target;

  @UiThread
  public TicketPkgTripActivity$HeaderViewHoler_ViewBinding(TicketPkgTripActivity.HeaderViewHoler target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or has the wrong view type, so a layout
    // mismatch shows up when the header is built.
    target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    target.tv_cabin_name = Utils.findRequiredViewAsType(source, R.id.tv_cabin_name, "field 'tv_cabin_name'", TextView.class);
    target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
    target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", TextView.class);
    target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    // The grey line is looked up as a plain View because the holder only changes its visibility.
    target.view_grey_line = Utils.findRequiredView(source, R.id.view_grey_line, "field 'view_grey_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPkgTripActivity.HeaderViewHoler target = this.target;
    // Because target is cleared first, calling unbind twice throws instead of silently doing
    // nothing.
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
    target.view_grey_line = null;
  }
}
