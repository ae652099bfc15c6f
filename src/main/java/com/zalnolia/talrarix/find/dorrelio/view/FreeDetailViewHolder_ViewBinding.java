/*
 * Looks up all thirteen text views of FreeDetailViewHolder by id in source and assigns them to its
 * fields. The code-share and usage-instruction views also get debouncing click listeners that call
 * target.onClick inside the instrumentation enter and exit calls. Those two views are kept so
 * unbind can detach their listeners after it nulls every field. unbind can run once; a second call
 * throws.
 */
package com.zalnolia.talrarix.find.dorrelio.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class FreeDetailViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind and checked there as the marker that bindings are already cleared.
     */
    private FreeDetailViewHolder target;

    /**
     * Kept, as is viewUseInstruction, only so unbind can remove the click listener.
     */
    private View viewCodeShare;

    private View viewUseInstruction;

    @UiThread
    public FreeDetailViewHolder_ViewBinding(final FreeDetailViewHolder target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // the layout must contain every view listed here.
        target.tv_trans_time = Utils.findRequiredViewAsType(source, R.id.tv_trans_time, "field 'tv_trans_time'", TextView.class);
        target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
        target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
        // A view that needs a listener is fetched untyped first, then cast for the field, and the
        // same reference receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_code_share, "field 'tv_code_share' and method " + "'onClick'");
        target.tv_code_share = Utils.castView(view, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
        viewCodeShare = view;
        // Debouncing drops repeat taps, so one click opens only one alert or web page.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // The usage view is bound and clickable even on rows where the holder makes it INVISIBLE;
        // an invisible view does not receive taps.
        view = Utils.findRequiredView(source, R.id.tv_use_instruction, "field 'tv_use_instruction' and method " + "'onClick'");
        target.tv_use_instruction = Utils.castView(view, R.id.tv_use_instruction, "field 'tv_use_instruction'", TextView.class);
        viewUseInstruction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Nulls the target before its fields, so a re-entrant or repeated call sees null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        FreeDetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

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

            // Removing the listeners drops their references to the target, so an unbound holder is
            // not kept alive by its views.
            viewCodeShare.setOnClickListener(null);
            viewCodeShare = null;
            viewUseInstruction.setOnClickListener(null);
            viewUseInstruction = null;
        }
    }
}
