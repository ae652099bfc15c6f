/*
 * Wires the five flight-detail text views of a BaggageHomeFlightLayout to views found by id in a
 * given source view, and clears them again on unbind. The constructor looks up each view and casts
 * it to its field's type, failing at once if any is absent; unbind may then be called only once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class BaggageHomeFlightLayout_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as already cleared.
     */
    private BaggageHomeFlightLayout target;

    @UiThread
    public BaggageHomeFlightLayout_ViewBinding(BaggageHomeFlightLayout target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from source or its
        // view is of another type, so every field is non-null once the constructor returns.
        target.mtv_flight_airport_name = Utils.findRequiredViewAsType(source, R.id.mtv_flight_airport_name, "field 'mtv_flight_airport_name'", MarqueeTextView.class);
        target.tv_flight_number = Utils.findRequiredViewAsType(source, R.id.tv_flight_number, "field 'tv_flight_number'", TextView.class);
        target.tv_flight_time = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tv_flight_time'", TextView.class);
        target.tv_flight_passage_name = Utils.findRequiredViewAsType(source, R.id.tv_flight_passage_name, "field 'tv_flight_passage_name'", TextView.class);
        target.tv_flight_passage_idcard = Utils.findRequiredViewAsType(source, R.id.tv_flight_passage_idcard, "field 'tv_flight_passage_idcard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaggageHomeFlightLayout target = this.target;
        // A second unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtv_flight_airport_name = null;
        target.tv_flight_number = null;
        target.tv_flight_time = null;
        target.tv_flight_passage_name = null;
        target.tv_flight_passage_idcard = null;
    }
}
