/*
 * Wires each bound field of VeldeLixFlightView to its view by id and attaches the click handlers;
 * ButterKnife.bind in initView constructs it, and unbind reverses every assignment. Each lookup
 * throws an exception naming the field if the id is missing from the inflated layout, so the
 * layout and the fields must stay in step.
 */
package com.zalnolia.talrarix.travelservice.air_train.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * Binds the views of VeldeLixFlightView and sends clicks on filter, sort and calendar to onclick.
 * Those three views are kept so unbind can remove their listeners.
 */
public class VeldeLixFlightView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private VeldeLixFlightView target;

    private View filterView;
    private View sortView;
    private View calendarView;

    @UiThread
    public VeldeLixFlightView_ViewBinding(final VeldeLixFlightView target, View source) {
        this.target = target;

        // Reused for the three clickable views, each looked up once, so one lookup serves both the
        // field and its listener.
        View view;
        target.recycle_view_top = Utils.findRequiredViewAsType(source, R.id.recycle_view_top, "field 'recycle_view_top'", RecyclerView.class);
        target.recycle_view_flight = Utils.findRequiredViewAsType(source, R.id.recycle_view_flight, "field 'recycle_view_flight'", RecyclerView.class);
        target.tv_title_info = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tv_title_info'", TextView.class);
        target.rl_flight_title = Utils.findRequiredViewAsType(source, R.id.rl_flight_title, "field 'rl_flight_title'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onclick'");
        target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        filterView = view;
        // DebouncingOnClickListener ignores further clicks on bound views until its posted reset
        // runs, so a quick double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The NBSActionInstrumentation enter and exit calls bracket the handler, so the
                // click is recorded around onclick.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onclick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onclick'");
        target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onclick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_left_flightdate = Utils.findRequiredViewAsType(source, R.id.tv_left_flightdate, "field 'tv_left_flightdate'", TextView.class);
        target.tv_right_flightdate = Utils.findRequiredViewAsType(source, R.id.tv_right_flightdate, "field 'tv_right_flightdate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tv_calendar' and method 'onclick'");
        target.tv_calendar = Utils.castView(view, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
        calendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onclick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VeldeLixFlightView target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view_top = null;
        target.recycle_view_flight = null;
        target.tv_title_info = null;
        target.rl_flight_title = null;
        target.tv_filter = null;
        target.tv_sort = null;
        target.tv_left_flightdate = null;
        target.tv_right_flightdate = null;
        target.tv_calendar = null;

        // Listeners are removed from the kept views so they no longer reference the target.
        filterView.setOnClickListener(null);
        filterView = null;
        sortView.setOnClickListener(null);
        sortView = null;
        calendarView.setOnClickListener(null);
        calendarView = null;
    }
}
