/*
 * Connects the twelve view fields of a ChangeDateFlightLayout to their views in a given source
 * view, and later clears them. The fields are filled once in the constructor and nulled by unbind.
 * A binding can be unbound only once, and the two views that setData finds by id itself are not
 * part of it.
 */
package com.zalnolia.talrarix.changedate.normal.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class ChangeDateFlightLayout_ViewBinding implements Unbinder {
    private ChangeDateFlightLayout target;

    /**
     * Every lookup is required and type-checked. TextView fields accept any TextView at that id,
     * while tvAccordingTakeOff must be an AirTextView and llCodeShare a LinearLayout, or
     * ButterKnife throws with the quoted field name.
     */
    @UiThread
    public ChangeDateFlightLayout_ViewBinding(ChangeDateFlightLayout target, View source) {
        this.target = target;

        // Because setData binds again after each inflate, this constructor runs once per setData
        // call against the newly inflated children.
        target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
        target.tvAccordingTakeOff = Utils.findRequiredViewAsType(source, R.id.tv_accordingTakeOff, "field 'tvAccordingTakeOff'", AirTextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departureTime, "field 'tvDepartureTime'", TextView.class);
        target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departureAirport, "field 'tvDepartureAirport'", TextView.class);
        target.tvFlightDuration = Utils.findRequiredViewAsType(source, R.id.tv_flightDuration, "field 'tvFlightDuration'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrivalTime, "field 'tvArrivalTime'", TextView.class);
        target.tvArrivalAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrivalAirport, "field 'tvArrivalAirport'", TextView.class);
        target.tvFlightInfo = Utils.findRequiredViewAsType(source, R.id.tvFlightInfo, "field 'tvFlightInfo'", TextView.class);
        target.tvCodeShare = Utils.findRequiredViewAsType(source, R.id.tv_codeShare, "field 'tvCodeShare'", TextView.class);
        target.tvCodeShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_codeShareDesc, "field 'tvCodeShareDesc'", TextView.class);
        target.llCodeShare = Utils.findRequiredViewAsType(source, R.id.ll_codeShare, "field 'llCodeShare'", LinearLayout.class);
    }

    /**
     * Releases the bound views. The target is nulled before the fields, so a repeated call fails
     * at the check below.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChangeDateFlightLayout target = this.target;
        // Reached only when unbind is called twice on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the twelve constructor-bound fields are cleared. The views that setData looks up by
        // id are locals there and are not held.
        target.tvTicketDate = null;
        target.tvAccordingTakeOff = null;
        target.tvDepartureTime = null;
        target.tvDepartureAirport = null;
        target.tvFlightDuration = null;
        target.tvDays = null;
        target.tvArrivalTime = null;
        target.tvArrivalAirport = null;
        target.tvFlightInfo = null;
        target.tvCodeShare = null;
        target.tvCodeShareDesc = null;
        target.llCodeShare = null;
    }
}
