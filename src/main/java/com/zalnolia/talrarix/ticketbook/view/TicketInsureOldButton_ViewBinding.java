/*
 * Connects a TicketInsureOldButton to its layout. It fills the switch and info text fields and
 * sends clicks on the "see" link to the button's onClick, wrapped in the NBS enter and exit calls.
 * unbind clears the fields and the listener once. A second call throws.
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
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TicketInsureOldButton_ViewBinding implements Unbinder {
    private TicketInsureOldButton target;

    private View viewInsureSee;

    @UiThread
    public TicketInsureOldButton_ViewBinding(final TicketInsureOldButton target, View source) {
        this.target = target;

        View view;
        target.switch_insure_button = Utils.findRequiredViewAsType(source, R.id.switch_insure_button, "field 'switch_insure_button'", SwitchButton.class);
        target.tv_insure_info = Utils.findRequiredViewAsType(source, R.id.tv_insure_info, "field 'tv_insure_info'", TextView.class);
        // The link has no field of its own. It is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_insure_see, "method 'onClick'");
        viewInsureSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketInsureOldButton target = this.target;
        // The target is cleared before the fields, so a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_insure_button = null;
        target.tv_insure_info = null;

        viewInsureSee.setOnClickListener(null);
        viewInsureSee = null;
    }
}
