/*
 * Binds the ten view fields of GarreTraFlightLayout against a source view and later clears them.
 * The constructor resolves each id with a class check; unbind nulls every field and the target,
 * and throws if called twice.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class GarreTraFlightLayout_ViewBinding implements Unbinder {
    /**
     * Holds the layout until unbind; null marks the bindings as already cleared.
     */
    private GarreTraFlightLayout target;

    @UiThread
    public GarreTraFlightLayout_ViewBinding(GarreTraFlightLayout target, View source) {
        this.target = target;

        target.tv_seat_chose_date = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_date, "field 'tv_seat_chose_date'", TextView.class);
        target.tv_seat_chose_start_time = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_start_time, "field 'tv_seat_chose_start_time'", TextView.class);
        target.tv_seat_chose_day = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_day, "field 'tv_seat_chose_day'", TextView.class);
        target.tv_seat_chose_end_time = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_end_time, "field 'tv_seat_chose_end_time'", TextView.class);
        target.tv_seat_chose_start_airport = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_start_airport, "field 'tv_seat_chose_start_airport'", TextView.class);
        target.tv_seat_chose_end_airport = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_end_airport, "field 'tv_seat_chose_end_airport'", TextView.class);
        target.tv_seat_chose_flight_model = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_flight_model, "field 'tv_seat_chose_flight_model'", TextView.class);
        target.tv_seat_chose_flight_icon = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_flight_icon, "field 'tv_seat_chose_flight_icon'", ImageView.class);
        // Must be AirHtmlTextView in the layout, since both fill methods call its setTextContent.
        target.tv_passenger_name = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tv_passenger_name'", AirHtmlTextView.class);
        target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GarreTraFlightLayout target = this.target;
        // A second unbind fails fast instead of repeating the nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, calling setSpecialServiceInfo or bindSegmentInfo on the layout throws
        // NullPointerException at its first view access.
        target.tv_seat_chose_date = null;
        target.tv_seat_chose_start_time = null;
        target.tv_seat_chose_day = null;
        target.tv_seat_chose_end_time = null;
        target.tv_seat_chose_start_airport = null;
        target.tv_seat_chose_end_airport = null;
        target.tv_seat_chose_flight_model = null;
        target.tv_seat_chose_flight_icon = null;
        target.tv_passenger_name = null;
        target.tv_flight_distance = null;
    }
}
