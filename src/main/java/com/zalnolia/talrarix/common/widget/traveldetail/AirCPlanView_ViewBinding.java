/*
 * Binds AirCPlanView's four view fields from a source view and wires the plan area and the help
 * icon to its onViewClick. Each click listener debounces and wraps the call between
 * instrumentation enter and exit hooks. The two clickable views are kept in fields so unbind can
 * detach their listeners after clearing the target's fields. Like every binder here, unbind
 * succeeds only once.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

/**
 * @see AirCPlanView
 */
public class AirCPlanView_ViewBinding implements Unbinder {
    private AirCPlanView target;
    /**
     * Kept only so unbind can remove the listener it set on this view.
     */
    private View carbonInstructionView;
    private View helpView;

    @UiThread
    public AirCPlanView_ViewBinding(final AirCPlanView target, View source) {
        this.target = target;

        target.air_c_plan_count = Utils.findRequiredViewAsType(source, R.id.air_c_plan_count, "field 'air_c_plan_count'", AirTextView.class);
        // Looked up without a type check because the field is a plain View.
        target.view_to_donate_top = Utils.findRequiredView(source, R.id.view_to_donate_top, "field 'view_to_donate_top'");
        target.tv_carbon_offset_desc = Utils.findRequiredViewAsType(source, R.id.tv_carbon_offset_desc, "field 'tv_carbon_offset_desc'", TextView.class);
        target.tv_to_donate = Utils.findRequiredViewAsType(source, R.id.tv_to_donate, "field 'tv_to_donate'", TextView.class);
        View view;
        // The description names the bound method, so a missing id gives a clear error. The same
        // local view variable is reused for the second click target.
        carbonInstructionView = view = Utils.findRequiredView(source, R.id.air_c_plan, "method 'onViewClick'");
        // DebouncingOnClickListener ignores a rapid second click that arrives before the first has
        // finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit hooks bracket the handler, so the instrumentation sees where
                // it starts and ends; exit must come after the call.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        helpView = view = Utils.findRequiredView(source, R.id.help, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirCPlanView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.air_c_plan_count = null;
        target.view_to_donate_top = null;
        target.tv_carbon_offset_desc = null;
        target.tv_to_donate = null;

        // Removing the listeners drops their hold on target, since each anonymous listener
        // captures it.
        carbonInstructionView.setOnClickListener(null);
        carbonInstructionView = null;
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
