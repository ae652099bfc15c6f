/*
 * Looks up eleven text views in the transfer-flight header layout and stores them in the fields of
 * a MileageCabinActivity.HeaderTwoViewHoler, then clears those fields again on unbind. The
 * constructor does every lookup at once, and unbind reverses them field by field and can run only
 * once per binding.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MileageCabinActivity$HeaderTwoViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private MileageCabinActivity.HeaderTwoViewHoler target;

  @UiThread
  public MileageCabinActivity$HeaderTwoViewHoler_ViewBinding(
      MileageCabinActivity.HeaderTwoViewHoler target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view there is not a TextView, so the layout
    // given to this holder must contain every one of these ids.
    target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    target.tv_departdate_desc = Utils.findRequiredViewAsType(source, R.id.tv_departdate_desc, "field 'tv_departdate_desc'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_trans_stop = Utils.findRequiredViewAsType(source, R.id.tv_trans_stop, "field 'tv_trans_stop'", TextView.class);
    target.tv_direct_desc = Utils.findRequiredViewAsType(source, R.id.tv_direct_desc, "field 'tv_direct_desc'", TextView.class);
    target.tv_share_macau_label = Utils.findRequiredViewAsType(source, R.id.tv_share_macau_label, "field 'tv_share_macau_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageCabinActivity.HeaderTwoViewHoler target = this.target;
    // Clearing target before the fields makes unbind single-use: a repeated call finds null and
    // throws instead of working on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them
    // reachable.
    target.tv_depart_date = null;
    target.tv_departdate_desc = null;
    target.tv_start_time = null;
    target.tv_start_city = null;
    target.tv_flight_info = null;
    target.tv_end_time = null;
    target.tv_end_city = null;
    target.tv_distance = null;
    target.tv_trans_stop = null;
    target.tv_direct_desc = null;
    target.tv_share_macau_label = null;
  }
}
