/*
 * Assigns FlightLastViewHoler's two text view fields from the source view and clears them on
 * unbind. Each lookup fails if the view is missing or has the wrong type. No listeners are set, so
 * unbind only nulls the fields, and a second unbind throws.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class FlightLastViewHoler_ViewBinding implements Unbinder {
  private FlightLastViewHoler target;

  @UiThread
  public FlightLastViewHoler_ViewBinding(FlightLastViewHoler target, View source) {
    this.target = target;

    target.tv_back_flag = Utils.findRequiredViewAsType(source, R.id.tv_back_flag, "field 'tv_back_flag'", TextView.class);
    target.tv_go_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_info, "field 'tv_go_flight_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightLastViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_flag = null;
    target.tv_go_flight_info = null;
  }
}
