/*
 * Binds the trip number label, city picker and date field of a TripMoreViewHolder from a source
 * view, and clears them again in unbind. No click listeners are attached, so unbinding only nulls
 * these three fields.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;

public class TripMoreViewHolder_ViewBinding implements Unbinder {
  private TripMoreViewHolder target;

  @UiThread
  public TripMoreViewHolder_ViewBinding(TripMoreViewHolder target, View source) {
    this.target = target;

    target.tv_trip_number = Utils.findRequiredViewAsType(source, R.id.tv_trip_number, "field 'tv_trip_number'", TextView.class);
    target.tv_city_more = Utils.findRequiredViewAsType(source, R.id.tv_city_more, "field 'tv_city_more'", AirCitySelectTextView.class);
    target.et_more_date = Utils.findRequiredViewAsType(source, R.id.et_more_date, "field 'et_more_date'", TicketFlightDateEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripMoreViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trip_number = null;
    target.tv_city_more = null;
    target.et_more_date = null;
  }
}
