/*
 * Injects the nine SpecialServiceFlight widgets from a source view. On unbind it clears the stored
 * target and every one of those fields. The flight card relies on this having run before bindModel
 * touches any view.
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

public class SpecialServiceFlight_ViewBinding implements Unbinder {
    /**
     * Instance being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    private SpecialServiceFlight target;

    @UiThread
    public SpecialServiceFlight_ViewBinding(SpecialServiceFlight target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view's class differs from the
        // one passed, so layout and field types must stay in step.
        target.tv_seat_chose_date = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_date, "field 'tv_seat_chose_date'", TextView.class);
        target.tv_seat_chose_start_time = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_start_time, "field 'tv_seat_chose_start_time'", TextView.class);
        target.tv_seat_chose_day = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_day, "field 'tv_seat_chose_day'", TextView.class);
        target.tv_seat_chose_end_time = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_end_time, "field 'tv_seat_chose_end_time'", TextView.class);
        target.tv_seat_chose_start_airport = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_start_airport, "field 'tv_seat_chose_start_airport'", TextView.class);
        target.tv_seat_chose_end_airport = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_end_airport, "field 'tv_seat_chose_end_airport'", TextView.class);
        target.tv_seat_chose_flight_model = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_flight_model, "field 'tv_seat_chose_flight_model'", TextView.class);
        // The airline icon field is an ImageView despite its tv_ prefix, so it is looked up as
        // ImageView.
        target.tv_seat_chose_flight_icon = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_flight_icon, "field 'tv_seat_chose_flight_icon'", ImageView.class);
        target.tv_format_time = Utils.findRequiredViewAsType(source, R.id.tv_format_time, "field 'tv_format_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialServiceFlight target = this.target;
        // A second unbind on the same binding throws here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After the fields are nulled, the card must be bound again before bindModel can use its
        // views.
        target.tv_seat_chose_date = null;
        target.tv_seat_chose_start_time = null;
        target.tv_seat_chose_day = null;
        target.tv_seat_chose_end_time = null;
        target.tv_seat_chose_start_airport = null;
        target.tv_seat_chose_end_airport = null;
        target.tv_seat_chose_flight_model = null;
        target.tv_seat_chose_flight_icon = null;
        target.tv_format_time = null;
    }
}
