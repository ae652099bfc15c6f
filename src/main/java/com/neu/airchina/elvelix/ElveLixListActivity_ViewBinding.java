/*
 * Wires ElveLixListActivity's views after its layout is inflated. Each bound field is found by id
 * with Utils.findRequiredView, with a type check for the list and the day label. The previous-day,
 * next-day and calendar views get debouncing click listeners that forward to onViewClick between
 * NBS enter and exit calls. The click views are kept in fields so unbind can detach their
 * listeners, and unbind also clears every field set on the target.
 */
package com.neu.airchina.elvelix;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ElveLixListActivity_ViewBinding<T extends ElveLixListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Kept only for unbind, which removes their listeners and drops the references.
     */
    private View layoutNextView;
    private View layoutPreView;
    /**
     * The calendar view has no field on the target, so this is the only reference to it.
     */
    private View layoutLowCalendarView;

    @UiThread
    public ElveLixListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType also checks the view's class, so changing these ids to a
        // different view type fails at bind time.
        target.recycler_view_flight_dynamic = Utils.findRequiredViewAsType(source, R.id.recycler_view_flight_dynamic, "field 'recycler_view_flight_dynamic'", RecyclerView.class);
        target.tv_current_day = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tv_current_day'", TextView.class);
        target.tv_current_ticket = Utils.findRequiredView(source, R.id.tv_current_ticket, "field 'tv_current_ticket'");
        target.tv_pre_ticket = Utils.findRequiredView(source, R.id.tv_pre_ticket, "field 'tv_pre_ticket'");
        target.tv_next_ticket = Utils.findRequiredView(source, R.id.tv_next_ticket, "field 'tv_next_ticket'");

        View view;
        view = Utils.findRequiredView(source, R.id.layout_next, "field 'layout_next' and method 'onViewClick'");
        target.layout_next = view;
        layoutNextView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap does not step the date twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_pre, "field 'layout_pre' and method 'onViewClick'");
        target.layout_pre = view;
        layoutPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The description names only the method, because this id has no field on the target.
        view = Utils.findRequiredView(source, R.id.layout_low_calendar, "method 'onViewClick'");
        layoutLowCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), and the clears below use that local.
        T target = this.target;

        super.unbind();
        target.recycler_view_flight_dynamic = null;
        target.tv_current_day = null;
        target.tv_current_ticket = null;
        target.tv_pre_ticket = null;
        target.tv_next_ticket = null;
        target.layout_next = null;
        target.layout_pre = null;

        // Listeners are detached before the references are dropped, so the views no longer hold on
        // to the activity.
        layoutNextView.setOnClickListener(null);
        layoutNextView = null;
        layoutPreView.setOnClickListener(null);
        layoutPreView = null;
        layoutLowCalendarView.setOnClickListener(null);
        layoutLowCalendarView = null;
    }
}
