/*
 * Wires the panel's views and click handlers onto a DialogFlightRightFragment and later undoes
 * that wiring. The constructor looks up each view by id in the inflated layout and assigns the
 * container, reminder text and divider fields. It also routes clicks on the four action views to
 * target.onClick. unbind reverses all of it and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogFlightRightFragment_ViewBinding implements Unbinder {
    private DialogFlightRightFragment target;

    /**
     * The four clickable views are kept only so unbind can detach their listeners.
     */
    private View view2131366563;
    private View view2131366098;
    private View view2131366784;
    private View view2131368120;

    @UiThread
    public DialogFlightRightFragment_ViewBinding(DialogFlightRightFragment target, View source) {
        this.target = target;

        View view;
        target.ll_view = Utils.findRequiredViewAsType(source, 2131364039, "field 'll_view'", LinearLayout.class);
        // One view serves both as the tv_lower_warn field and as a click source, so it is looked
        // up once and then cast.
        view = Utils.findRequiredView(source, 2131366563, "field 'tv_lower_warn' and method 'onClick'");
        target.tv_lower_warn = Utils.castView(view, 2131366563, "field 'tv_lower_warn'", TextView.class);
        view2131366563 = view;
        // The debouncing listener ignores further taps until the main thread re-enables it. Each
        // accepted tap calls target.onClick between the instrumentation enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The divider is bound as a plain View because bindContent only changes its visibility.
        target.view_line = Utils.findRequiredView(source, 2131368087, "field 'view_line'");
        view = Utils.findRequiredView(source, 2131366098, "method 'onClick'");
        view2131366098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131366784, "method 'onClick'");
        view2131366784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound for clicks only; no fragment field receives this view.
        view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
        view2131368120 = view;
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
        DialogFlightRightFragment target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_view = null;
        target.tv_lower_warn = null;
        target.view_line = null;

        // Removing the listeners drops the anonymous objects that capture the fragment, so the
        // views no longer reach it after unbinding.
        view2131366563.setOnClickListener(null);
        view2131366563 = null;
        view2131366098.setOnClickListener(null);
        view2131366098 = null;
        view2131366784.setOnClickListener(null);
        view2131366784 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
    }
}
