/*
 * Binds seven TextViews of a TravelServiceRailLayout to its fields by resource id, and clears them
 * on unbind.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TravelServiceRailLayout_ViewBinding implements Unbinder {
    private TravelServiceRailLayout target;

    /**
     * Called with the layout itself as the source. Each lookup throws, naming the field, when an
     * id is missing or is not a TextView.
     */
    @UiThread
    public TravelServiceRailLayout_ViewBinding(TravelServiceRailLayout target, View source) {
        this.target = target;

        target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
        target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvFlightNum = Utils.findRequiredViewAsType(source, R.id.tv_flight_num, "field 'tvFlightNum'", TextView.class);
    }

    /**
     * Clears target before the fields so that a second call fails with IllegalStateException.
     * Nulling the seven fields drops the layout's references to its child views.
     */
    @Override
    @CallSuper
    public void unbind() {
        TravelServiceRailLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
