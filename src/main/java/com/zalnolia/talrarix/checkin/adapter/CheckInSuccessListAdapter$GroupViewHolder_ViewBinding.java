/*
 * Connects a GroupViewHolder's eight view fields, one ImageView and seven TextViews, to views
 * found by id under a root view, and releases them again. The constructor resolves every id with a
 * typed lookup and stores the holder. unbind clears the stored holder first and then nulls each
 * field, so the holder stops referencing the row's views and a repeated unbind throws.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CheckInSuccessListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CheckInSuccessListAdapter.GroupViewHolder target;

  @UiThread
  public CheckInSuccessListAdapter$GroupViewHolder_ViewBinding(
      CheckInSuccessListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, raises an exception naming the
    // field, so the group layout must provide every id used here.
    target.iv_airline_icon = Utils.findRequiredViewAsType(source, R.id.iv_airline_icon, "field 'iv_airline_icon'", ImageView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.tv_flight_date = Utils.findRequiredViewAsType(source, R.id.tv_flight_date, "field 'tv_flight_date'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    target.tv_flight_start_termail = Utils.findRequiredViewAsType(source, R.id.tv_flight_start_termail, "field 'tv_flight_start_termail'", TextView.class);
    target.tv_flight_arrive_termail = Utils.findRequiredViewAsType(source, R.id.tv_flight_arrive_termail, "field 'tv_flight_arrive_termail'", TextView.class);
    target.tv_checkin_success_format_time = Utils.findRequiredViewAsType(source, R.id.tv_checkin_success_format_time, "field 'tv_checkin_success_format_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInSuccessListAdapter.GroupViewHolder target = this.target;
    // Guards against a second unbind: the holder was already released, so an IllegalStateException
    // is raised instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_airline_icon = null;
    target.tv_flight_info = null;
    target.tv_flight_date = null;
    target.tv_start_time = null;
    target.tv_arrive_time = null;
    target.tv_flight_start_termail = null;
    target.tv_flight_arrive_termail = null;
    target.tv_checkin_success_format_time = null;
  }
}
