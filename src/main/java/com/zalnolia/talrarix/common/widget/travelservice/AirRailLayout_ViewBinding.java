/*
 * Connects the seven text views of an AirRailLayout to its fields and clears them again. The
 * constructor finds each view by id in the source view and assigns it directly to the target.
 * unbind() may run only once: it forgets the target, then nulls each of the seven fields.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirRailLayout_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind(), which sets it to null.
     */
    private AirRailLayout target;

    @UiThread
    public AirRailLayout_ViewBinding(AirRailLayout target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing or the view is not a TextView, so all
        // seven ids must exist in the inflated layout.
        target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
        target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvFlightNum = Utils.findRequiredViewAsType(source, R.id.tv_flight_num, "field 'tvFlightNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the target reachable after the field is cleared two lines down.
        AirRailLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first means any later unbind() hits the exception above.
        this.target = null;

        target.tvTicketDate = null;
        target.tvDepartureTime = null;
        target.tvArriveTime = null;
        target.tvDeparture = null;
        target.tvArrive = null;
        target.tvTime = null;
        target.tvFlightNum = null;
    }
}
