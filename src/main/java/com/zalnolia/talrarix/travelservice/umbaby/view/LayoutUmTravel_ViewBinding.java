/*
 * Binding class for LayoutUmTravel. It looks up the card's eight child views by id and stores them
 * in the view's fields, and unbind clears them again.
 */
package com.zalnolia.talrarix.travelservice.umbaby.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class LayoutUmTravel_ViewBinding implements Unbinder {
    private LayoutUmTravel target;

    @UiThread
    public LayoutUmTravel_ViewBinding(LayoutUmTravel target, View source) {
        this.target = target;

        target.tv_um_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_um_flight_info, "field 'tv_um_flight_info'", TextView.class);
        target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
        target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
        target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
        target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
        target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding works once. After target is cleared, a second call throws
        // IllegalStateException.
        LayoutUmTravel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the view's references to its children, so none of them should
        // be used after unbind.
        target.tv_um_flight_info = null;
        target.tv_depart_time = null;
        target.tv_arrive_time = null;
        target.tv_distance = null;
        target.tv_depart_airport = null;
        target.tv_arrive_airport = null;
        target.tv_depart_date = null;
        target.tv_flight_distance = null;
    }
}
