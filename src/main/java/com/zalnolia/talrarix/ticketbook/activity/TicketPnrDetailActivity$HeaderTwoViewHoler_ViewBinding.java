/*
 * Binds the thirteen text views of one flight row to a HeaderTwoViewHoler and sends taps on the
 * code-share tag and the use-instruction text to that holder's onClick(View). Both clickable views
 * are also kept in private fields so unbind() can detach their listeners. unbind() may run only
 * once and then clears the holder's fields.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketPnrDetailActivity$HeaderTwoViewHoler_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); null means the bindings are gone.
     */
    private TicketPnrDetailActivity.HeaderTwoViewHoler target;
    private View viewTvCodeShare;
    private View viewTvUseInstruction;

    @UiThread
    public TicketPnrDetailActivity$HeaderTwoViewHoler_ViewBinding(final TicketPnrDetailActivity.HeaderTwoViewHoler target, View source) {
        this.target = target;

        // Lookups run against the row's own inflated view, so the same ids in other rows do not
        // clash. A missing or wrongly typed view throws IllegalStateException here.
        target.tv_trans_time = Utils.findRequiredViewAsType(source, R.id.tv_trans_time, "field 'tv_trans_time'", TextView.class);
        target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
        target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
        // Fetched as a View and then cast, so one instance both fills tv_code_share and receives
        // the listener.
        viewTvCodeShare = Utils.findRequiredView(source, R.id.tv_code_share, "field 'tv_code_share' and method 'onClick'");
        target.tv_code_share = Utils.castView(viewTvCodeShare, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
        // The listener captures the holder, so the holder stays reachable as long as the row view
        // keeps this listener, even when nothing else references it.
        viewTvCodeShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
        target.tv_trans_stop = Utils.findRequiredViewAsType(source, R.id.tv_trans_stop, "field 'tv_trans_stop'", TextView.class);
        viewTvUseInstruction = Utils.findRequiredView(source, R.id.tv_use_instruction, "field 'tv_use_instruction' and method 'onClick'");
        target.tv_use_instruction = Utils.castView(viewTvUseInstruction, R.id.tv_use_instruction, "field 'tv_use_instruction'", TextView.class);
        // Taps here reach the same onClick as the code-share tag; the holder tells them apart by
        // view id.
        viewTvUseInstruction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        TicketPnrDetailActivity.HeaderTwoViewHoler target = this.target;
        // Because this.target is cleared next, a second unbind() throws instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's fields are cleared; the views themselves stay in the row's layout.
        target.tv_trans_time = null;
        target.tv_depart_date = null;
        target.tv_start_time = null;
        target.tv_start_city = null;
        target.tv_flight_info = null;
        target.tv_code_share = null;
        target.tv_share_airline = null;
        target.tv_end_time = null;
        target.tv_end_city = null;
        target.tv_distance = null;
        target.tv_trip_type = null;
        target.tv_trans_stop = null;
        target.tv_use_instruction = null;

        // Detaching the listeners drops their references to the holder.
        viewTvCodeShare.setOnClickListener(null);
        viewTvCodeShare = null;
        viewTvUseInstruction.setOnClickListener(null);
        viewTvUseInstruction = null;
    }
}
