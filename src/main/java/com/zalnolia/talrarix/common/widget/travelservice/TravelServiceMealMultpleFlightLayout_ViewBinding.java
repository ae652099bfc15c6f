/*
 * Binds the child views of a TravelServiceMealMultpleFlightLayout to its fields by resource id,
 * including one custom TitleContentLayout, and releases them on unbind.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class TravelServiceMealMultpleFlightLayout_ViewBinding implements Unbinder {
    private TravelServiceMealMultpleFlightLayout target;

    @UiThread
    public TravelServiceMealMultpleFlightLayout_ViewBinding(TravelServiceMealMultpleFlightLayout target, View source) {
        this.target = target;

        // This lookup checks against TitleContentLayout, so the view at cl_ticket_date must be
        // that class or a subclass of it.
        target.clTicketDate = Utils.findRequiredViewAsType(source, R.id.cl_ticket_date, "field 'clTicketDate'", TitleContentLayout.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
        target.tvArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tvArriveAirport'", TextView.class);
        target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tvFlightTime'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvFlightInformation = Utils.findRequiredViewAsType(source, R.id.tv_flight_information, "field 'tvFlightInformation'", TextView.class);
    }

    /**
     * Can run only once per binding. The target is cleared first so that a repeat call throws
     * IllegalStateException, then each of the nine fields is nulled so the layout no longer holds
     * its child views.
     */
    @Override
    @CallSuper
    public void unbind() {
        TravelServiceMealMultpleFlightLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clTicketDate = null;
        target.tvDepartureTime = null;
        target.tvDays = null;
        target.tvArriveTime = null;
        target.tvDepartureAirport = null;
        target.tvArriveAirport = null;
        target.tvFlightTime = null;
        target.ivArrow = null;
        target.tvFlightInformation = null;
    }
}
