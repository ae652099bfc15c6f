/*
 * Wires TicketInfoLayout to its fourteen child views in the way ButterKnife does. The constructor
 * looks up each field by id inside the source view and assigns it directly on the target, which is
 * why those fields are package-private. unbind nulls every field and the target reference. A
 * second call throws because the target is already null.
 */
package com.zalnolia.talrarix.travel.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class TicketInfoLayout_ViewBinding implements Unbinder {
    /**
     * Holds the layout between construction and unbind; a null value means the bindings are
     * cleared.
     */
    private TicketInfoLayout target;

    @UiThread
    public TicketInfoLayout_ViewBinding(TicketInfoLayout target, View source) {
        this.target = target;

        // Each typed lookup throws when its id is absent or the view has a different type, and the
        // quoted field description names the failing field in the message.
        target.tv_travel_datatils_ticket_state = Utils.findRequiredViewAsType(source, R.id.tv_travel_datatils_ticket_state, "field 'tv_travel_datatils_ticket_state'", TextView.class);
        target.tv_travel_details_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_num, "field 'tv_travel_details_ticket_num'", TextView.class);
        target.tv_travel_details_ticket_fee_tag = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_fee_tag, "field 'tv_travel_details_ticket_fee_tag'", TextView.class);
        target.tv_travel_details_ticket_fee = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_fee, "field 'tv_travel_details_ticket_fee'", TextView.class);
        target.tv_travel_details_ticket_taxes_fee = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_taxes_fee, "field 'tv_travel_details_ticket_taxes_fee'", TextView.class);
        target.tv_travel_details_ticket_cabin = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_cabin, "field 'tv_travel_details_ticket_cabin'", TextView.class);
        target.tv_travel_details_ticket_cabin_tag = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_ticket_cabin_tag, "field 'tv_travel_details_ticket_cabin_tag'", TextView.class);
        // These five are checked against AirTextView rather than TextView, so the layout must
        // declare them with that class.
        target.tv_travel_details_seat_desc = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_seat_desc, "field 'tv_travel_details_seat_desc'", AirTextView.class);
        target.tv_travel_details_food_content = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_food_content, "field 'tv_travel_details_food_content'", AirTextView.class);
        target.tv_travel_details_package_content = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_package_content, "field 'tv_travel_details_package_content'", AirTextView.class);
        target.tv_travel_details_seat_content = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_seat_content, "field 'tv_travel_details_seat_content'", AirTextView.class);
        target.tv_travel_details_seat_title = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_seat_title, "field 'tv_travel_details_seat_title'", AirTextView.class);
        // These two are fetched as plain View, so only their presence is checked.
        target.cl_meal_cabin_baggage = Utils.findRequiredView(source, R.id.cl_meal_cabin_baggage, "field 'cl_meal_cabin_baggage'");
        target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketInfoLayout target = this.target;
        // A repeated unbind fails here instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so once unbind has started, any further call
        // hits the check above.
        this.target = null;

        // Dropping each view reference lets the views be collected even while the layout object is
        // still referenced.
        target.tv_travel_datatils_ticket_state = null;
        target.tv_travel_details_ticket_num = null;
        target.tv_travel_details_ticket_fee_tag = null;
        target.tv_travel_details_ticket_fee = null;
        target.tv_travel_details_ticket_taxes_fee = null;
        target.tv_travel_details_ticket_cabin = null;
        target.tv_travel_details_ticket_cabin_tag = null;
        target.tv_travel_details_seat_desc = null;
        target.tv_travel_details_food_content = null;
        target.tv_travel_details_package_content = null;
        target.tv_travel_details_seat_content = null;
        target.tv_travel_details_seat_title = null;
        target.cl_meal_cabin_baggage = null;
        target.bottom_line = null;
    }
}
