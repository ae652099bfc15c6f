/*
 * Fills the nine view fields of CheckInBigSpaceFlight from a source view and nulls them on unbind,
 * following ButterKnife's Unbinder contract for that class.
 */
package com.zalnolia.talrarix.common.widget.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CheckInBigSpaceFlight_ViewBinding implements Unbinder {
  private CheckInBigSpaceFlight target;

  @UiThread
  public CheckInBigSpaceFlight_ViewBinding(CheckInBigSpaceFlight target, View source) {
    // The target is kept so unbind can later clear the same instance's fields.
    this.target = target;

    // Every field uses a required lookup. A layout missing any of these ids, or holding a
    // different view type under one, makes binding fail with the field name in the message instead
    // of leaving a null.
    target.tv_big_space_flight_date = Utils.findRequiredViewAsType(source, R.id.tv_big_space_flight_date, "field 'tv_big_space_flight_date'", TextView.class);
    target.tv_big_space_flight = Utils.findRequiredViewAsType(source, R.id.tv_big_space_flight, "field 'tv_big_space_flight'", TextView.class);
    target.tv_big_space_start_time = Utils.findRequiredViewAsType(source, R.id.tv_big_space_start_time, "field 'tv_big_space_start_time'", TextView.class);
    target.tv_big_space_to_time = Utils.findRequiredViewAsType(source, R.id.tv_big_space_to_time, "field 'tv_big_space_to_time'", TextView.class);
    target.tv_big_space_day = Utils.findRequiredViewAsType(source, R.id.tv_big_space_day, "field 'tv_big_space_day'", TextView.class);
    target.tv_big_space_start_airport = Utils.findRequiredViewAsType(source, R.id.tv_big_space_start_airport, "field 'tv_big_space_start_airport'", TextView.class);
    target.tv_big_space_to_airport = Utils.findRequiredViewAsType(source, R.id.tv_big_space_to_airport, "field 'tv_big_space_to_airport'", TextView.class);
    target.tv_big_space_flight_time = Utils.findRequiredViewAsType(source, R.id.tv_big_space_flight_time, "field 'tv_big_space_flight_time'", TextView.class);
    // This id is looked up as an ImageView, matching the field type rather than its tv_ prefix.
    target.tv_big_space_flight_company = Utils.findRequiredViewAsType(source, R.id.tv_big_space_flight_company, "field 'tv_big_space_flight_company'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInBigSpaceFlight target = this.target;
    // A second unbind finds target null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this view's references to its children after unbinding.
    target.tv_big_space_flight_date = null;
    target.tv_big_space_flight = null;
    target.tv_big_space_start_time = null;
    target.tv_big_space_to_time = null;
    target.tv_big_space_day = null;
    target.tv_big_space_start_airport = null;
    target.tv_big_space_to_airport = null;
    target.tv_big_space_flight_time = null;
    target.tv_big_space_flight_company = null;
  }
}
