/*
 * Binds a TicketSeatBookOldButton by finding each required child view in the source view and
 * writing it to the matching field of the target. The layout_select_seat view also gets a
 * debounced click listener, which calls the target's onClick between instrumentation enter and
 * exit calls. unbind may run only once; it clears the target reference, nulls every bound field
 * and removes that click listener.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TicketSeatBookOldButton_ViewBinding implements Unbinder {
    private TicketSeatBookOldButton target;

    private View selectSeatView;

    @UiThread
    public TicketSeatBookOldButton_ViewBinding(final TicketSeatBookOldButton target, View source) {
        this.target = target;

        View view;
        target.switch_seat_button = Utils.findRequiredViewAsType(source, R.id.switch_seat_button, "field 'switch_seat_button'", SwitchButton.class);
        target.tv_seat_name = Utils.findRequiredViewAsType(source, R.id.tv_seat_name, "field 'tv_seat_name'", TextView.class);
        target.tv_seat_content = Utils.findRequiredViewAsType(source, R.id.tv_seat_content, "field 'tv_seat_content'", TextView.class);
        target.view_seat_line = Utils.findRequiredView(source, R.id.view_seat_line, "field 'view_seat_line'");
        // One lookup serves both the field and the click handler, so the error for a missing view
        // names both uses.
        view = Utils.findRequiredView(source, R.id.layout_select_seat, "field 'layout_select_seat' and method 'onClick'");
        // castView checks that the found view is a ConstraintLayout, the type of the target's
        // field.
        target.layout_select_seat = Utils.castView(view, R.id.layout_select_seat, "field 'layout_select_seat'", ConstraintLayout.class);
        // Kept separately because unbind nulls the target's layout_select_seat field but still
        // needs this view afterwards to detach the listener.
        selectSeatView = view;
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
        TicketSeatBookOldButton target = this.target;
        // A second unbind throws here, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_seat_button = null;
        target.tv_seat_name = null;
        target.tv_seat_content = null;
        target.view_seat_line = null;
        target.layout_select_seat = null;

        selectSeatView.setOnClickListener(null);
        selectSeatView = null;
    }
}
