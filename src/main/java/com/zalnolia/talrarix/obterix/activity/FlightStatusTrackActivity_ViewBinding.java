/*
 * Connects FlightStatusTrackActivity's annotated view fields to the views under a given root, and
 * clears them again in unbind. It lives in the activity's package so it can assign package-private
 * fields such as iv_flight_dyn and tv_from_city. Each lookup is required, so a missing id or a
 * view of the wrong type stops binding with an exception whose message names the field.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class FlightStatusTrackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private FlightStatusTrackActivity target;

  @UiThread
  public FlightStatusTrackActivity_ViewBinding(FlightStatusTrackActivity target, View source) {
    // Kept so unbind can null the same activity's fields.
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_flight_dyn = Utils.findRequiredViewAsType(source, R.id.iv_flight_dyn, "field 'iv_flight_dyn'", ImageView.class);
    target.recycler_view_flight_dyn_track = Utils.findRequiredViewAsType(source, R.id.recycler_view_flight_dyn_track, "field 'recycler_view_flight_dyn_track'", RecyclerView.class);
    target.tv_flight_num_flight_dyn = Utils.findRequiredViewAsType(source, R.id.tv_flight_num_flight_dyn, "field 'tv_flight_num_flight_dyn'", TextView.class);
    target.tv_from_city = Utils.findRequiredViewAsType(source, R.id.tv_from_city, "field 'tv_from_city'", AirTextView.class);
    target.tv_to_city = Utils.findRequiredViewAsType(source, R.id.tv_to_city, "field 'tv_to_city'", AirTextView.class);
  }

  /**
   * Works only once per binding. Afterwards the activity's view fields are null, and dereferencing
   * them throws NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlightStatusTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.iv_flight_dyn = null;
    target.recycler_view_flight_dyn_track = null;
    target.tv_flight_num_flight_dyn = null;
    target.tv_from_city = null;
    target.tv_to_city = null;
  }
}
