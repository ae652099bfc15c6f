/*
 * Connects the activity's @BindView fields and its @OnClick method to the inflated view tree. The
 * constructor finds each required view by id, assigns it to the matching activity field, and gives
 * the three clickable views a debouncing listener that forwards to the activity's onClick. unbind
 * reverses all of this and works only once.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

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

public class DorreLioFlightActivity_ViewBinding implements Unbinder {
    private DorreLioFlightActivity target;
    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View tvRightView;
    private View tvLowCalendarView;
    private View tvPayConfirmView;

    @UiThread
    public DorreLioFlightActivity_ViewBinding(DorreLioFlightActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.iv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        View view;
        // The view is looked up once and cast separately, so the same instance becomes both the
        // field and the holder of the click listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // The debouncing listener lets one click through and ignores others that arrive before it
        // is reset, so fast repeated taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycle_view_date = Utils.findRequiredViewAsType(source, R.id.recycle_view_date, "field 'recycle_view_date'", RecyclerView.class);
        target.tv_flight_title = Utils.findRequiredViewAsType(source, R.id.tv_flight_title, "field 'tv_flight_title'", TextView.class);
        target.tv_flight_summary = Utils.findRequiredViewAsType(source, R.id.tv_flight_summary, "field 'tv_flight_summary'", TextView.class);
        target.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_low_calendar, "field 'tv_low_calendar' and method 'onClick'");
        target.tv_low_calendar = Utils.castView(view, R.id.tv_low_calendar, "field 'tv_low_calendar'", TextView.class);
        tvLowCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // view_left_shadow is a plain View, so no type cast is needed.
        target.view_left_shadow = Utils.findRequiredView(source, R.id.view_left_shadow, "field 'view_left_shadow'");
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollView.class);
        target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
        target.tv_price_instruction = Utils.findRequiredViewAsType(source, R.id.tv_price_instruction, "field 'tv_price_instruction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
        target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
        tvPayConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
        target.tv_price_info = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'tv_price_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of repeating the work.
        DorreLioFlightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to the view tree after unbind.
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.iv_right = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.recycle_view_date = null;
        target.tv_flight_title = null;
        target.tv_flight_summary = null;
        target.tv_trip_type = null;
        target.tv_low_calendar = null;
        target.view_left_shadow = null;
        target.recycler_view = null;
        target.nest_scroll_view = null;
        target.tv_pay_info = null;
        target.tv_price_instruction = null;
        target.tv_pay_confirm = null;
        target.layout_bottom = null;
        target.tv_price_info = null;

        // Listeners are removed through the stored views because the activity's fields are already
        // null here.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvLowCalendarView.setOnClickListener(null);
        tvLowCalendarView = null;
        tvPayConfirmView.setOnClickListener(null);
        tvPayConfirmView = null;
    }
}
