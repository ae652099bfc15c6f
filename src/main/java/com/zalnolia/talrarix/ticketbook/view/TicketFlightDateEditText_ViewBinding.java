/*
 * Binds TicketFlightDateEditText's three views and wires two debounced click listeners: iv_arrow
 * calls onClick(View), and the whole root view calls onClick(). Both clicked views are kept in
 * fields so that unbind can remove their listeners after nulling the view fields. unbind may run
 * only once.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketFlightDateEditText_ViewBinding implements Unbinder {
    private TicketFlightDateEditText target;
    private View view2131363244;
    private View viewSource;

    @UiThread
    public TicketFlightDateEditText_ViewBinding(final TicketFlightDateEditText target, View source) {
        this.target = target;

        View view;
        target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // iv_arrow is both a bound field and a click target, so it is found untyped first and cast
        // afterwards.
        view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow' and method 'onClick'");
        target.iv_arrow = Utils.castView(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        view2131363244 = view;
        // DebouncingOnClickListener drops rapid repeat taps. Each accepted tap is wrapped in
        // instrumentation enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The root view gets its own listener, so a tap anywhere on the field opens the calendar
        // through onClick().
        view = source;
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of clearing twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        TicketFlightDateEditText target = this.target;
        this.target = null;
        target.text_content = null;
        target.tv_title = null;
        target.iv_arrow = null;
        // Removes both click listeners so the views no longer call into the unbound target.
        view2131363244.setOnClickListener(null);
        view2131363244 = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
