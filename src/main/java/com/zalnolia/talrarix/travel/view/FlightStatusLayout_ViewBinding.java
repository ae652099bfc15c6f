/*
 * Connects FlightStatusLayout's view fields to the child views found by id under a source view,
 * and later disconnects them. The constructor looks up eight ids and assigns each type-checked
 * result directly to the target's fields, including the two public status text views. A required
 * view that is missing or of another type makes the lookup throw instead of leaving a null field.
 * The layout's own constructor calls ButterKnife.bind right after inflation, so these lookups see
 * the inflated children.
 */
package com.zalnolia.talrarix.travel.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class FlightStatusLayout_ViewBinding implements Unbinder {
    private FlightStatusLayout target;

    @UiThread
    public FlightStatusLayout_ViewBinding(FlightStatusLayout target, View source) {
        this.target = target;

        target.tv_flight_number = Utils.findRequiredViewAsType(source, R.id.tv_flight_number, "field 'tv_flight_number'", TextView.class);
        target.tv_unnormal_flight = Utils.findRequiredViewAsType(source, R.id.tv_unnormal_flight, "field 'tv_unnormal_flight'", TextView.class);
        target.group_cancel = Utils.findRequiredViewAsType(source, R.id.group_cancel, "field 'group_cancel'", Group.class);
        target.tv_cancel_flight = Utils.findRequiredViewAsType(source, R.id.tv_cancel_flight, "field 'tv_cancel_flight'", TextView.class);
        target.tv_flight_cancel_reason = Utils.findRequiredViewAsType(source, R.id.tv_flight_cancel_reason, "field 'tv_flight_cancel_reason'", TextView.class);
        target.rv_header_progress = Utils.findRequiredViewAsType(source, R.id.rv_header_progress, "field 'rv_header_progress'", RecyclerView.class);
        target.tv_travel_details_status = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_status, "field 'tv_travel_details_status'", TextView.class);
        target.tv_travel_details_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_status_desc, "field 'tv_travel_details_status_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightStatusLayout target = this.target;
        // unbind may succeed only once. The target reference is dropped first, so a second call
        // throws. Then every bound field is nulled, so the layout no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_flight_number = null;
        target.tv_unnormal_flight = null;
        target.group_cancel = null;
        target.tv_cancel_flight = null;
        target.tv_flight_cancel_reason = null;
        target.rv_header_progress = null;
        target.tv_travel_details_status = null;
        target.tv_travel_details_status_desc = null;
    }
}
