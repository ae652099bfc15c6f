/*
 * Binds the seven text views of TravelServiceBusLayout, which come from the rail card layout it
 * inflates, and clears them on unbind.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

/**
 * ButterKnife binding for TravelServiceBusLayout.
 * Lookup fails on a missing id or a view of the wrong type.
 */
public class TravelServiceBusLayout_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared mark.
     */
    private TravelServiceBusLayout target;

    @UiThread
    public TravelServiceBusLayout_ViewBinding(final TravelServiceBusLayout target, View source) {
        this.target = target;

        // Every lookup requires the id under source and a TextView there; the quoted field name
        // labels the failure.
        target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
        target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Bound like the others, though the bus card writes the bus number into this view.
        target.tvFlightNum = Utils.findRequiredViewAsType(source, R.id.tv_flight_num, "field 'tvFlightNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceBusLayout target = this.target;
        // Unbinding twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reset first, so the field nulling below runs once per binding.
        this.target = null;

        // After this the card's setters would hit null views, so unbind must follow the card's
        // last use.
        target.tvTicketDate = null;
        target.tvDepartureTime = null;
        target.tvArriveTime = null;
        target.tvDeparture = null;
        target.tvArrive = null;
        target.tvTime = null;
        target.tvFlightNum = null;
    }
}
