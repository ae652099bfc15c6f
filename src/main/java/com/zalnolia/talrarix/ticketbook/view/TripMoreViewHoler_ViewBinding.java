/*
 * Connects TripMoreViewHoler's three view fields to views found by id in a source view, and clears
 * them again in unbind. The fields are package-visible so this class can assign them directly.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;

public class TripMoreViewHoler_ViewBinding<T extends TripMoreViewHoler> implements Unbinder {
    protected T target;

    public TripMoreViewHoler_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes findRequiredViewAsType throw, naming the
        // field in the message.
        target.tv_trip_number = Utils.findRequiredViewAsType(source, R.id.tv_trip_number, "field 'tv_trip_number'", TextView.class);
        target.tv_city_more = Utils.findRequiredViewAsType(source, R.id.tv_city_more, "field 'tv_city_more'", AirCitySelectTextView.class);
        target.et_more_date = Utils.findRequiredViewAsType(source, R.id.et_more_date, "field 'et_more_date'", TicketFlightDateEditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_trip_number = null;
        target.tv_city_more = null;
        target.et_more_date = null;

        this.target = null;
    }
}
