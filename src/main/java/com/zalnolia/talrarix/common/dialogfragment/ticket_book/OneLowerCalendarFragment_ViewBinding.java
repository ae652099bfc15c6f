/*
 * Connects OneLowerCalendarFragment to its inflated layout. The constructor looks up each view by
 * ID and stores it in the matching fragment field, and it routes clicks on the cancel and title
 * views to the fragment's onClick. unbind undoes all of this and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.talrarix.elder.dialog.calendar.view.WeekView;

public class OneLowerCalendarFragment_ViewBinding implements Unbinder {
    private OneLowerCalendarFragment target;

    /**
     * These two views are kept only so unbind can detach their click listeners.
     */
    private View viewCancel;
    private View viewTitle;

    @UiThread
    public OneLowerCalendarFragment_ViewBinding(final OneLowerCalendarFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the ID is missing from the layout or the view has a different
        // type, so the layout and the field types must stay in step.
        target.tv_week_view = Utils.findRequiredViewAsType(source, R.id.tv_week_view, "field 'tv_week_view'", WeekView.class);
        target.tv_date_current = Utils.findRequiredViewAsType(source, R.id.tv_date_current, "field 'tv_date_current'", TextView.class);
        target.rg_lower_calendar = Utils.findRequiredViewAsType(source, R.id.rg_lower_calendar, "field 'rg_lower_calendar'", RadioGroup.class);
        target.rb_lower_calendar = Utils.findRequiredViewAsType(source, R.id.rb_lower_calendar, "field 'rb_lower_calendar'", RadioButton.class);
        target.rb_price_trend = Utils.findRequiredViewAsType(source, R.id.rb_price_trend, "field 'rb_price_trend'", RadioButton.class);
        target.view_bar_chart = Utils.findRequiredViewAsType(source, R.id.view_bar_chart, "field 'view_bar_chart'", BarChart.class);
        target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        // A debouncing listener ignores further clicks until it resets on the next main-thread
        // pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OneLowerCalendarFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the layout's views.
        target.tv_week_view = null;
        target.tv_date_current = null;
        target.rg_lower_calendar = null;
        target.rb_lower_calendar = null;
        target.rb_price_trend = null;
        target.view_bar_chart = null;
        target.recyler_view_calendar = null;
        target.toolbar = null;

        // Detaching the listeners removes the views' path back to the fragment.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
    }
}
