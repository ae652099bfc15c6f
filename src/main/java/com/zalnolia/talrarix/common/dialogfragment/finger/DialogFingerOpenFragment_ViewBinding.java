/*
 * Wires the confirm and set-finger views of DialogFingerOpenFragment's layout to its single
 * onClick handler, which tells them apart by view id. Each view gets a debouncing listener wrapped
 * in the click instrumentation enter and exit calls. unbind detaches both listeners and may run
 * only once per binding.
 */
package com.zalnolia.talrarix.common.dialogfragment.finger;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogFingerOpenFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private DialogFingerOpenFragment target;

    private View confirmView;
    private View setFingerView;

    @UiThread
    public DialogFingerOpenFragment_ViewBinding(final DialogFingerOpenFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the handler in that error.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_finger, "method 'onClick'");
        setFingerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws rather than clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The anonymous listeners capture the target, so removing them drops the views' references
        // to the fragment.
        confirmView.setOnClickListener(null);
        confirmView = null;
        setFingerView.setOnClickListener(null);
        setFingerView = null;
    }
}
