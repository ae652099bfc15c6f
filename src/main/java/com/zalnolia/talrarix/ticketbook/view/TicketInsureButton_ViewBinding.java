/*
 * Connects a TicketInsureButton to its inflated layout. It fills the button's four view fields and
 * sends clicks on the content text and the "see" link to the button's onClick, between the NBS
 * enter and exit calls. unbind undoes all of this once. A second call throws because the target is
 * already null.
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

public class TicketInsureButton_ViewBinding implements Unbinder {
    private TicketInsureButton target;

    /**
     * These views are kept so unbind can detach their click listeners.
     */
    private View viewInsureContent;
    private View viewInsureSee;

    @UiThread
    public TicketInsureButton_ViewBinding(final TicketInsureButton target, View source) {
        this.target = target;

        View view;
        // Binding fails at once if a view with this id is missing or has another type.
        target.switch_insure_button = Utils.findRequiredViewAsType(source, R.id.switch_insure_button, "field 'switch_insure_button'", SwitchButton.class);
        target.tv_insure_info = Utils.findRequiredViewAsType(source, R.id.tv_insure_info, "field 'tv_insure_info'", TextView.class);
        // The content text is both a field and a click target. It is looked up once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_insure_content, "field 'tv_insure_content' and method 'onClick'");
        target.tv_insure_content = Utils.castView(view, R.id.tv_insure_content, "field 'tv_insure_content'", TextView.class);
        viewInsureContent = view;
        // The debouncing listener drops extra clicks that arrive in quick succession before
        // passing one to the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.layout_insure_info = Utils.findRequiredViewAsType(source, R.id.layout_insure_info, "field 'layout_insure_info'", ConstraintLayout.class);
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
        TicketInsureButton target = this.target;
        // The target is cleared before the fields, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_insure_button = null;
        target.tv_insure_info = null;
        target.tv_insure_content = null;
        target.layout_insure_info = null;

        // Removing the listeners stops the views from keeping the button reachable through the
        // anonymous listener classes.
        viewInsureContent.setOnClickListener(null);
        viewInsureContent = null;
        viewInsureSee.setOnClickListener(null);
        viewInsureSee = null;
    }
}
