/*
 * Connects TrainSegmentLayout's view fields to the child views of a given source view, and later
 * releases them. The constructor looks up each id in source, checks its type and stores it
 * straight into the target's package-private fields. unbind nulls every one of those fields and
 * marks the binding as spent, so it can succeed only once.
 */
package com.zalnolia.talrarix.common.widget.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * @see TrainSegmentLayout
 */
public class TrainSegmentLayout_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how the binding knows it has already been cleared.
     */
    private TrainSegmentLayout target;

    @UiThread
    public TrainSegmentLayout_ViewBinding(TrainSegmentLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and it uses the description string in its message to name the field.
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

    @Override
    @CallSuper
    public void unbind() {
        TrainSegmentLayout target = this.target;
        // A second call fails fast instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the check above rejects any later call.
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
