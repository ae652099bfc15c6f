/*
 * Generated ButterKnife binding for OneTripViewHoler. The constructor looks up nine views by id
 * and writes them into the holder's fields: the date, time, airport, cabin and distance texts. It
 * also sends clicks on the refund/change rules image to the holder's onClick. unbind reverses each
 * assignment and removes the click listener, so the holder's view fields are null afterward.
 */
package com.zalnolia.talrarix.find.group_book.view;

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
     * The holder whose fields are filled in; it is set to null by unbind to mark the binding as
     * cleared.
     */
    private OneTripViewHoler target;

    /**
     * The rules image is remembered here because it is the only view given a listener, and unbind
     * needs it to remove that listener.
     */
    private View clickView;

    @UiThread
    public OneTripViewHoler_ViewBinding(final OneTripViewHoler target, View source) {
        this.target = target;

        View view;
        target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
        target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
        target.tv_cabin_name = Utils.findRequiredViewAsType(source, R.id.tv_cabin_name, "field 'tv_cabin_name'", TextView.class);
        target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
        target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
        // The two airport fields require MarqueeTextView. A plain TextView with these ids fails
        // the type check.
        target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
        target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
        target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        // The description "method 'onClick'" is only used in the error message if the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.image_refund_change_rules, "method 'onClick'");
        clickView = view;
        // The debouncing listener ignores taps that follow a previous one too closely, then
        // forwards to the holder's onClick inside an instrumentation enter/exit pair.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        OneTripViewHoler target = this.target;
        // A second unbind call fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field mirrors the constructor, so the holder no longer references views
        // from its old layout.
        target.tv_depart_date = null;
        target.tv_flight_distance = null;
        target.tv_cabin_name = null;
        target.tv_depart_time = null;
        target.tv_arrive_time = null;
        target.tv_depart_airport = null;
        target.tv_arrive_airport = null;
        target.tv_flight_info = null;
        target.tv_distance = null;

        // Removing the listener drops the anonymous class's reference to the holder, after which
        // clickView itself is released.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
