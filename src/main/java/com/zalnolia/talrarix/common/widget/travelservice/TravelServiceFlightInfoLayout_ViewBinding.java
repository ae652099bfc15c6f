/*
 * Assigns the seven view fields of TravelServiceFlightInfoLayout from the inflated view and nulls
 * them on unbind. No click listeners are involved.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class TravelServiceFlightInfoLayout_ViewBinding implements Unbinder {
  private TravelServiceFlightInfoLayout target;

  @UiThread
  public TravelServiceFlightInfoLayout_ViewBinding(TravelServiceFlightInfoLayout target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from source or the view has the wrong type,
    // so a layout mismatch fails at bind time.
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", MarqueeTextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvTicketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tvTicketNumber'", TextView.class);
    target.tvPassengerTitle = Utils.findRequiredViewAsType(source, R.id.tv_passenger_title, "field 'tvPassengerTitle'", MarqueeTextView.class);
    target.tvPassengerType = Utils.findRequiredViewAsType(source, R.id.tv_passenger_type, "field 'tvPassengerType'", TextView.class);
    target.tvTicketNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number_title, "field 'tvTicketNumberTitle'", MarqueeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceFlightInfoLayout target = this.target;
    // A second unbind finds target already null and throws. Nulling the field before the views
    // marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPassengerName = null;
    target.tvIdType = null;
    target.tvIdNumber = null;
    target.tvTicketNumber = null;
    target.tvPassengerTitle = null;
    target.tvPassengerType = null;
    target.tvTicketNumberTitle = null;
  }
}
