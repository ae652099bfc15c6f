/*
 * Finds the required child views of a TicketSeatBookButton inside a source view and stores them in
 * the target's fields. It also routes clicks on the tv_ffff_rules view to the target's onClick,
 * with instrumentation enter and exit calls around the call. unbind reverses this once, nulling
 * the fields and detaching the click listener.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TicketSeatBookButton_ViewBinding implements Unbinder {
    private TicketSeatBookButton target;

    /**
     * Holds the tv_ffff_rules view only so that unbind can remove its click listener; the target
     * itself gets no field for this view.
     */
    private View seatView;

    @UiThread
    public TicketSeatBookButton_ViewBinding(final TicketSeatBookButton target, View source) {
        this.target = target;

        View view;
        target.switch_seat_button = Utils.findRequiredViewAsType(source, R.id.switch_seat_button, "field 'switch_seat_button'", SwitchButton.class);
        target.view_seat_line = Utils.findRequiredView(source, R.id.view_seat_line, "field 'view_seat_line'");
        target.layout_select_seat = Utils.findRequiredViewAsType(source, R.id.layout_select_seat, "field 'layout_select_seat'", LinearLayout.class);
        // A required lookup throws if the view is absent from the layout, and the error text names
        // "method 'onClick'" as the use.
        view = Utils.findRequiredView(source, R.id.tv_ffff_rules, "method 'onClick'");
        seatView = view;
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
        TicketSeatBookButton target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_seat_button = null;
        target.view_seat_line = null;
        target.layout_select_seat = null;

        seatView.setOnClickListener(null);
        seatView = null;
    }
}
