/*
 * Binds the fifteen views of a HeaderTwoViewHoler from the source view and clears them in unbind,
 * throwing if unbind runs twice. Each typed lookup fails at once when the id is missing or the
 * view has a different class. The layout given to the holder must therefore hold every one of
 * these ids, whichever branches the holder later takes.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class HeaderTwoViewHoler_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private HeaderTwoViewHoler target;

  @UiThread
  public HeaderTwoViewHoler_ViewBinding(HeaderTwoViewHoler target, View source) {
    this.target = target;

    // The untyped lookup is enough because view_line_top is a plain View; it still fails when the
    // id is missing.
    target.view_line_top = Utils.findRequiredView(source, R.id.view_line_top, "field 'view_line_top'");
    target.tv_trans_time = Utils.findRequiredViewAsType(source, R.id.tv_trans_time, "field 'tv_trans_time'", TextView.class);
    target.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
    target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    target.tv_cabin_name = Utils.findRequiredViewAsType(source, R.id.tv_cabin_name, "field 'tv_cabin_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.tv_code_share = Utils.findRequiredViewAsType(source, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
    target.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_trans_stop = Utils.findRequiredViewAsType(source, R.id.tv_trans_stop, "field 'tv_trans_stop'", TextView.class);
    // The stop container is a RelativeLayout, so this lookup checks that class rather than
    // TextView.
    target.rl_trans_stop = Utils.findRequiredViewAsType(source, R.id.rl_trans_stop, "field 'rl_trans_stop'", RelativeLayout.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTwoViewHoler target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views once the binding is cleared.
    target.view_line_top = null;
    target.tv_trans_time = null;
    target.tv_trip_type = null;
    target.tv_depart_date = null;
    target.tv_cabin_name = null;
    target.tv_start_time = null;
    target.tv_start_city = null;
    target.tv_flight_info = null;
    target.tv_code_share = null;
    target.tv_share_airline = null;
    target.tv_distance = null;
    target.tv_trans_stop = null;
    target.rl_trans_stop = null;
    target.tv_end_time = null;
    target.tv_end_city = null;
  }
}
