/*
 * Attaches each of OneTripViewHoler's thirteen view fields to the view with the matching id under
 * source, checking its type, and nulls them all on unbind. Both airport fields resolve as
 * MarqueeTextView and the rest as TextView.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class OneTripViewHoler_ViewBinding implements Unbinder {
    private OneTripViewHoler target;

    @UiThread
    public OneTripViewHoler_ViewBinding(OneTripViewHoler target, View source) {
        // target is the only state here and is kept so unbind can reach the same holder.
        this.target = target;

        // findRequiredViewAsType fails at once when the id is absent from source or the view has
        // another type. The quoted string only supplies the field name for that failure message.
        target.tv_service_title = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tv_service_title'", TextView.class);
        target.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
        target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
        target.tv_cabin_name = Utils.findRequiredViewAsType(source, R.id.tv_cabin_name, "field 'tv_cabin_name'", TextView.class);
        target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
        target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
        target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        // The class passed here must match the field's declared type, so changing one means
        // changing the other.
        target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
        target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
        target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
        target.tv_code_share = Utils.findRequiredViewAsType(source, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
        target.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneTripViewHoler target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the holder's references to the views under source.
        target.tv_service_title = null;
        target.tv_trip_type = null;
        target.tv_depart_date = null;
        target.tv_cabin_name = null;
        target.tv_flight_distance = null;
        target.tv_depart_time = null;
        target.tv_arrive_time = null;
        target.tv_distance = null;
        target.tv_depart_airport = null;
        target.tv_arrive_airport = null;
        target.tv_flight_info = null;
        target.tv_code_share = null;
        target.tv_share_airline = null;
    }
}
