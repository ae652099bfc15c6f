/*
 * Binds the single address text view of a TicketUSAddressLayout. The constructor requires the
 * view, stores it in the target's field and gives it a debounced click listener that calls the
 * target's onClick. unbind clears the field and the listener once and throws if it is called
 * again.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketUSAddressLayout_ViewBinding implements Unbinder {
    private TicketUSAddressLayout target;

    /**
     * Kept only so unbind can remove the click listener from the same view after the target's
     * field is cleared.
     */
    private View viewAddressUs;

    @UiThread
    public TicketUSAddressLayout_ViewBinding(final TicketUSAddressLayout target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, so the layout and this binding must stay
        // in step.
        view = Utils.findRequiredView(source, R.id.tv_address_us, "field 'tv_address_us' and method 'onClick'");
        target.tv_address_us = Utils.castView(view, R.id.tv_address_us, "field 'tv_address_us'", TextView.class);
        viewAddressUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketUSAddressLayout target = this.target;
        // A null target means unbind already ran; calling it again throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_address_us = null;

        viewAddressUs.setOnClickListener(null);
        viewAddressUs = null;
    }
}
