/*
 * Wires NextFlightInfoLayout to its child views in the way ButterKnife does. The constructor looks
 * up each annotated child by id inside the source view and stores it on the target. unbind nulls
 * those fields again and may run only once.
 */
package com.zalnolia.talrarix.travel.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TipsView;
import com.zalnolia.talrarix.R;

public class NextFlightInfoLayout_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the binding as cleared.
     */
    private NextFlightInfoLayout target;

    @UiThread
    public NextFlightInfoLayout_ViewBinding(NextFlightInfoLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field description goes into the error message.
        target.tvCurrentDeparture = Utils.findRequiredViewAsType(source, R.id.tv_current_departure_arrive, "field 'tvCurrentDeparture'", TextView.class);
        target.tvCurrentArrive = Utils.findRequiredViewAsType(source, R.id.tv_current_arrive_arrive, "field 'tvCurrentArrive'", TextView.class);
        target.tvTransitFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_transit_flight_info, "field 'tvTransitFlightInfo'", TextView.class);
        target.tvTransitDepartureArrive = Utils.findRequiredViewAsType(source, R.id.tv_transit_departure_arrive, "field 'tvTransitDepartureArrive'", TextView.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView_transit, "field 'tipsView'", TipsView.class);
        // Stored as a plain View, so only its presence is checked, not its type.
        target.viewTransit = Utils.findRequiredView(source, R.id.view_transit, "field 'viewTransit'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NextFlightInfoLayout target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call fails the check above.
        this.target = null;

        target.tvCurrentDeparture = null;
        target.tvCurrentArrive = null;
        target.tvTransitFlightInfo = null;
        target.tvTransitDepartureArrive = null;
        target.tipsView = null;
        target.viewTransit = null;
    }
}
