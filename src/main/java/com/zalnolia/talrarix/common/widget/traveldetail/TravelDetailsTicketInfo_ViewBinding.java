/*
 * Attaches the nine view fields of a TravelDetailsTicketInfo to views found in a source view, and
 * detaches them again. The constructor must run before the card's bind methods touch those fields.
 * unbind may then run exactly once.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TravelDetailsTicketInfo_ViewBinding<T extends TravelDetailsTicketInfo> implements Unbinder {
  /**
   * Holds the card until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public TravelDetailsTicketInfo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source or the
    // view has the wrong type, so a layout missing any of these ids cannot bind.
    target.tv_travel_datatils_ticket_state = Utils.findRequiredViewAsType(source, R.id.tv_travel_datatils_ticket_state, "field 'tv_travel_datatils_ticket_state'", TextView.class);
    target.tv_travel_details_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_num, "field 'tv_travel_details_ticket_num'", TextView.class);
    target.tv_travel_details_ticket_fee_tag = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_fee_tag, "field 'tv_travel_details_ticket_fee_tag'", TextView.class);
    target.tv_travel_details_ticket_fee = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_fee, "field 'tv_travel_details_ticket_fee'", TextView.class);
    target.tv_travel_details_ticket_taxes_fee = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_taxes_fee, "field 'tv_travel_details_ticket_taxes_fee'", TextView.class);
    target.tv_travel_details_ticket_cabin = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_cabin, "field 'tv_travel_details_ticket_cabin'", TextView.class);
    target.tv_travel_details_ticket_cabin_tag = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_cabin_tag, "field 'tv_travel_details_ticket_cabin_tag'", TextView.class);
    // These two only need to be plain Views, since the card only toggles their visibility.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.tv_travel_itinerary = Utils.findRequiredView(source, R.id.tv_travel_itinerary, "field 'tv_travel_itinerary'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_travel_datatils_ticket_state = null;
    target.tv_travel_details_ticket_num = null;
    target.tv_travel_details_ticket_fee_tag = null;
    target.tv_travel_details_ticket_fee = null;
    target.tv_travel_details_ticket_taxes_fee = null;
    target.tv_travel_details_ticket_cabin = null;
    target.tv_travel_details_ticket_cabin_tag = null;
    target.bottom_line = null;
    target.tv_travel_itinerary = null;

    // Clearing target last means the check above trips on any later call.
    this.target = null;
  }
}
