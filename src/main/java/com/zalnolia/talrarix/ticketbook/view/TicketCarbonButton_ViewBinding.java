/*
 * Binds TicketCarbonButton's three view fields and its pay-carbon-service click to the inflated
 * layout, and later releases them. The constructor looks up each view by ID and fails with the
 * field or method name if a view is missing. It routes clicks through instrumentation to
 * target.onClick. unbind can succeed only once.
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

public class TicketCarbonButton_ViewBinding implements Unbinder {

    private TicketCarbonButton target;
    private View clickView;

    @UiThread
    public TicketCarbonButton_ViewBinding(final TicketCarbonButton target, View view) {
        this.target = target;
        target.switch_carbon_button = Utils.findRequiredViewAsType(view, R.id.switch_carbon_button, "field " +
                "'switch_carbon_button'", SwitchButton.class);
        target.view_carbon_line = Utils.findRequiredView(view, R.id.view_carbon_line, "field 'view_carbon_line'");
        target.layout_select_carbon = Utils.findRequiredViewAsType(view, R.id.layout_select_carbon, "field " +
                "'layout_select_carbon'", LinearLayout.class);
        clickView = Utils.findRequiredView(view, R.id.tv_pay_carbon_service, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the handler.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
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
        TicketCarbonButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail the check above.
        this.target = null;
        target.switch_carbon_button = null;
        target.view_carbon_line = null;
        target.layout_select_carbon = null;
        // Removing the listener stops the view from holding the target through the anonymous
        // class.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
