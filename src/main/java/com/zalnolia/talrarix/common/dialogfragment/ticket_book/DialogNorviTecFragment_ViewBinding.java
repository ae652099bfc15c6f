/*
 * Connects a DialogNorviTecFragment to its inflated view. The constructor assigns ll_flight_info
 * and routes clicks on two required views to the fragment's onClick, and unbind undoes each step.
 * Every lookup is required, so the constructor throws when a view id is absent from source.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogNorviTecFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind, which treats null here as already
     * unbound and throws.
     */
    private DialogNorviTecFragment target;
    private View confirmView;
    private View cancelView;

    @UiThread
    public DialogNorviTecFragment_ViewBinding(final DialogNorviTecFragment target, View source) {
        this.target = target;
        target.ll_flight_info = Utils.findRequiredViewAsType(source, 2131363890, "field 'll_flight_info'", LinearLayout.class);
        View findRequiredView = Utils.findRequiredView(source, 2131365809, "method 'onClick'");
        this.confirmView = findRequiredView;
        // The listener captures target, so it has to be removed in unbind. A click goes through
        // DebouncingOnClickListener, then instrumentation enter, then the fragment's onClick, then
        // instrumentation exit.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, 2131365524, "method 'onClick'");
        this.cancelView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogNorviTecFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared before anything else, a second unbind call throws instead of
        // touching views that are already cleared.
        this.target = null;
        target.ll_flight_info = null;
        // Detaching the listeners drops each view's reference to the fragment captured by its
        // anonymous listener.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
