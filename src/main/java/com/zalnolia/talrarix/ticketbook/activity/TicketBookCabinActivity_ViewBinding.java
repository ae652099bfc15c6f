/*
 * Binds the cabin screen's toolbar, right toolbar icon, flight tip text and list into the
 * activity's fields. Clicks on the icon and on the tip both go to the same activity onClick, which
 * has to tell them apart by view id. Both clickable views are also kept here so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketBookCabinActivity_ViewBinding implements Unbinder {
    private TicketBookCabinActivity target;
    /**
     * Retained only so unbind can remove its click listener.
     */
    private View toolbarRightView;
    private View flightTipView;

    @UiThread
    public TicketBookCabinActivity_ViewBinding(TicketBookCabinActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back=Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar=Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title= Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);

        // Found as a plain View, then cast, because the same view takes both a field and a click
        // listener.
        View toolbarRightView = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(toolbarRightView, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        this.toolbarRightView = toolbarRightView;
        // Debounced, so a click that comes too soon after the previous one is dropped before
        // reaching the activity.
        toolbarRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                // Instrumentation enter and exit hooks bracket the activity call.
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Same pattern as the toolbar icon; this click also lands in target.onClick.
        View flightTipView = Utils.findRequiredView(source, R.id.tv_flight_tip, "field 'tv_flight_tip' and method 'onClick'");
        target.tv_flight_tip = Utils.castView(flightTipView, R.id.tv_flight_tip, "field 'tv_flight_tip'", TextView.class);
        this.flightTipView = flightTipView;
        flightTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The list is bound last and gets no listener.
        target.recycle_view=Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TicketBookCabinActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.tv_flight_tip = null;
        target.recycle_view = null;

        // Removing both listeners releases the views' references to this binding and the activity.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;

        flightTipView.setOnClickListener(null);
        flightTipView = null;
    }
}
