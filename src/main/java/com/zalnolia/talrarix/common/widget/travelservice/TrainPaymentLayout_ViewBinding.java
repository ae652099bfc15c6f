/*
 * Binds the ten views of TrainPaymentLayout, including the date row and the passenger
 * RecyclerView, by id and expected class from the inflated source view. unbind nulls every one of
 * them.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class TrainPaymentLayout_ViewBinding implements Unbinder {

    private TrainPaymentLayout target;

    @UiThread
    public TrainPaymentLayout_ViewBinding(TrainPaymentLayout target, View source) {
        // The target is kept so that unbind can later clear the fields of this same instance.
        this.target = target;
        // Each lookup throws if the id is absent or the view has a different class, so the layout
        // file must keep all ten ids with matching types. The quoted field name appears in the
        // error.
        target.clTicketDate = Utils.findRequiredViewAsType(source, R.id.cl_ticket_date, "field 'clTicketDate'", TitleContentLayout.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
        target.tvArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tvArriveAirport'", TextView.class);
        target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tvFlightTime'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvFlightInformation = Utils.findRequiredViewAsType(source, R.id.tv_flight_information, "field 'tvFlightInformation'", TextView.class);
        // The RecyclerView's id is recyclerView in camel case, unlike the snake-case ids used by
        // the other views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainPaymentLayout target = this.target;
        // A second unbind on the same binding throws, because target is already null at that
        // point.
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
        target.recyclerView = null;
    }
}
