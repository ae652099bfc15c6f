/*
 * Binds the flight activity's layout views to its fields and routes five of those views' clicks to
 * a single handler. The constructor must run after the activity's content view exists: each lookup
 * is required, so a missing or wrongly typed view stops binding at that point. Every click goes to
 * target.onClick, which has to tell the five sources apart by view id. unbind() reverses all of
 * this once, clearing the activity's view fields and detaching the listeners.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.viewpager.WrapContentHeightViewPager;

/**
 * Generated ButterKnife binder for NorviTecFlightActivity. It fills the activity's view fields
 * from source and wires five views to target.onClick. Only the five clickable views are kept in
 * fields, so unbind() can take their listeners off.
 */
public class NorviTecFlightActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It is set to null by unbind(), and that null is the
     * only guard against unbinding twice.
     */
    private NorviTecFlightActivity target;

    /**
     * The back arrow, kept only so unbind() can remove its click listener.
     */
    private View toolbarBackView;

    private View rightView;

    private View lowCalendarView;

    private View moreFlightView;

    private View payConfirmView;

    /**
     * Runs on the UI thread. source is the root to search for ids, usually the activity's decor
     * view.
     */
    @UiThread
    public NorviTecFlightActivity_ViewBinding(final NorviTecFlightActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException carrying this description when the id is
        // absent, so a layout without this view fails here rather than with a later null.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back' and method 'onClick'");
        target.iv_toolbar_back = Utils.castView(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        toolbarBackView = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls wrap the handler so the monitoring
                // agent can measure the click. Exit must come after onClick returns.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Views that take no clicks are looked up and cast in one step and are not kept in a field
        // of this binding.
        target.iv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Same pattern as the back arrow. The field and the listener share one lookup, so the cast
        // and the click target are always the same view.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.iv_show_bg = Utils.findRequiredViewAsType(source, R.id.iv_show_bg, "field 'iv_show_bg'", ImageView.class);
        target.tv_price_info = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'tv_price_info'", TextView.class);
        target.tv_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tv_ticket_number'", TextView.class);
        target.tv_flag_type = Utils.findRequiredViewAsType(source, R.id.tv_flag_type, "field 'tv_flag_type'", TextView.class);
        target.tv_price_before = Utils.findRequiredViewAsType(source, R.id.tv_price_before, "field 'tv_price_before'", TextView.class);
        target.tv_flight_title = Utils.findRequiredViewAsType(source, R.id.tv_flight_title, "field 'tv_flight_title'", TextView.class);
        target.tv_flight_summary = Utils.findRequiredViewAsType(source, R.id.tv_flight_summary, "field 'tv_flight_summary'", TextView.class);
        target.tv_group_free = Utils.findRequiredViewAsType(source, R.id.tv_group_free, "field 'tv_group_free'", TextView.class);
        target.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
        target.tv_group_discount = Utils.findRequiredViewAsType(source, R.id.tv_group_discount, "field 'tv_group_discount'", TextView.class);
        target.recycle_view_date = Utils.findRequiredViewAsType(source, R.id.recycle_view_date, "field 'recycle_view_date'", RecyclerView.class);
        target.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollView.class);
        // The low-price calendar entry is the third clickable view and shares target.onClick with
        // the others.
        view = Utils.findRequiredView(source, R.id.tv_low_calendar, "field 'tv_low_calendar' and method 'onClick'");
        target.tv_low_calendar = Utils.castView(view, R.id.tv_low_calendar, "field 'tv_low_calendar'", TextView.class);
        lowCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound as a plain View with no cast because the field is not a more specific widget type.
        target.view_left_shadow = Utils.findRequiredView(source, R.id.view_left_shadow, "field 'view_left_shadow'");
        view = Utils.findRequiredView(source, R.id.tv_more_flight, "field 'tv_more_flight' and method 'onClick'");
        target.tv_more_flight = Utils.castView(view, R.id.tv_more_flight, "field 'tv_more_flight'", TextView.class);
        moreFlightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", WrapContentHeightViewPager.class);
        target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
        target.tv_price_instruction = Utils.findRequiredViewAsType(source, R.id.tv_price_instruction, "field 'tv_price_instruction'", TextView.class);
        // The pay confirm button is the last clickable view. It is stored in payConfirmView so its
        // listener can be taken off.
        view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
        target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
        payConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NorviTecFlightActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was already set
        // to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity's views be collected even if the activity
        // object itself outlives its layout.
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.iv_right = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.iv_show_bg = null;
        target.tv_price_info = null;
        target.tv_ticket_number = null;
        target.tv_flag_type = null;
        target.tv_price_before = null;
        target.tv_flight_title = null;
        target.tv_flight_summary = null;
        target.tv_group_free = null;
        target.tv_trip_type = null;
        target.tv_group_discount = null;
        target.recycle_view_date = null;
        target.nest_scroll_view = null;
        target.tv_low_calendar = null;
        target.view_left_shadow = null;
        target.tv_more_flight = null;
        target.view_pager = null;
        target.tv_pay_info = null;
        target.tv_price_instruction = null;
        target.tv_pay_confirm = null;
        target.layout_bottom = null;

        // Removing each listener breaks the link from the view back to the anonymous listener and,
        // through it, to the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        lowCalendarView.setOnClickListener(null);
        lowCalendarView = null;
        moreFlightView.setOnClickListener(null);
        moreFlightView = null;
        payConfirmView.setOnClickListener(null);
        payConfirmView = null;
    }
}
