/*
 * Fills the seven view fields of MoreSeatInputActivity from a source view and clears them on
 * unbind. Each field is looked up by id and checked against its declared type. A missing view or
 * wrong type throws during construction with the field's name in the message, so the activity's
 * layout must contain every id. unbind clears its own target reference first, so a second call
 * throws IllegalStateException rather than nulling the fields again.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.EnglishNumberLayout;
import com.talrarix.base.common.layout.NumberLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class MoreSeatInputActivity_ViewBinding implements Unbinder {
  private MoreSeatInputActivity target;

  @UiThread
  public MoreSeatInputActivity_ViewBinding(MoreSeatInputActivity target, View source) {
    this.target = target;

    // Each id must resolve to a view assignable to the class named in its lookup, matching the
    // field's declared type in the activity.
    target.tlTicketNumber = Utils.findRequiredViewAsType(source, R.id.tl_ticket_number, "field 'tlTicketNumber'", NumberLayout.class);
    target.tlFlightNum = Utils.findRequiredViewAsType(source, R.id.tl_flight_num, "field 'tlFlightNum'", EnglishNumberLayout.class);
    target.tlDeparture = Utils.findRequiredViewAsType(source, R.id.tl_departure, "field 'tlDeparture'", TextLayout.class);
    target.tlArrival = Utils.findRequiredViewAsType(source, R.id.tl_arrival, "field 'tlArrival'", TextLayout.class);
    target.tlDepDate = Utils.findRequiredViewAsType(source, R.id.tl_dep_date, "field 'tlDepDate'", DateLayout.class);
    target.tlPassengerName = Utils.findRequiredViewAsType(source, R.id.tl_passenger_name, "field 'tlPassengerName'", TextLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSeatInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTicketNumber = null;
    target.tlFlightNum = null;
    target.tlDeparture = null;
    target.tlArrival = null;
    target.tlDepDate = null;
    target.tlPassengerName = null;
    target.btnConfirm = null;
  }
}
