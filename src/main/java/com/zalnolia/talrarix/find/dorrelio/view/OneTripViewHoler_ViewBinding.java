/*
 * Binds a OneTripViewHoler to its item layout: the constructor looks up nine text views by id,
 * stores them in the holder's fields, and forwards taps on tv_look_flight to the holder's onClick.
 * unbind reverses this by clearing every field and the listener, and it may be called only once
 * for each binding.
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
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class OneTripViewHoler_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private OneTripViewHoler holder;
    /**
     * Kept only so that unbind can detach the listener from the same view it was set on.
     */
    private View clickView;

    @UiThread
    public OneTripViewHoler_ViewBinding(OneTripViewHoler holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class, so a mismatched layout fails here instead of leaving a null field.
        holder.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
        holder.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
        holder.tv_cabin_name = Utils.findRequiredViewAsType(source, R.id.tv_cabin_name, "field 'tv_cabin_name'", TextView.class);
        holder.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
        holder.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
        // These two airport fields are looked up as MarqueeTextView, so the layout must declare
        // that class for these ids.
        holder.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
        holder.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
        holder.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
        holder.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        clickView = Utils.findRequiredView(source, R.id.tv_look_flight, "method 'onClick'");
        // The debouncing listener drops repeat taps that arrive in quick succession; the
        // instrumentation enter and exit calls bracket the forwarded onClick.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                NBSActionInstrumentation.onClickEventEnter(clickView, this);
                holder.onClick(clickView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OneTripViewHoler holder = this.holder;
        // A second unbind throws instead of silently doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.tv_depart_date = null;
            holder.tv_flight_distance = null;
            holder.tv_cabin_name = null;
            holder.tv_depart_time = null;
            holder.tv_arrive_time = null;
            holder.tv_depart_airport = null;
            holder.tv_arrive_airport = null;
            holder.tv_flight_info = null;
            holder.tv_distance = null;
            // Clearing the listener drops the anonymous class's reference to the holder as well as
            // the view.
            clickView.setOnClickListener(null);
            clickView = null;
        }
    }
}
