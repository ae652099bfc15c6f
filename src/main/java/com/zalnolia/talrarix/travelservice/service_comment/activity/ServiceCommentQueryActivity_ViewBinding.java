/*
 * Butter Knife binding for ServiceCommentQueryActivity: the constructor looks up the ticket-number
 * layout, flight-number layout and confirm button by id in the source view and assigns them to the
 * activity's fields, and unbind sets them back to null.
 */
package com.zalnolia.talrarix.travelservice.service_comment.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;

public class ServiceCommentQueryActivity_ViewBinding implements Unbinder {
  private ServiceCommentQueryActivity target;

  @UiThread
  public ServiceCommentQueryActivity_ViewBinding(ServiceCommentQueryActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the expected type, and
    // the quoted field name goes into that error.
    target.ilTicketNumber = Utils.findRequiredViewAsType(source, R.id.il_ticket_number_service_comment, "field 'ilTicketNumber'", TicketNumberLayout.class);
    target.ilFlightNumber = Utils.findRequiredViewAsType(source, R.id.il_flight_number_service_comment, "field 'ilFlightNumber'", FlightNumberLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_service_comment_confirm, "field 'btnConfirm'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCommentQueryActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed after unbind, so the activity must not use
    // these fields afterwards.
    target.ilTicketNumber = null;
    target.ilFlightNumber = null;
    target.btnConfirm = null;
  }
}
