/*
 * Connects DialogCompanionFragment to its layout. It stores the RecyclerView in the fragment and
 * attaches debounced click listeners on the close and cancel views that call the fragment's
 * onClick. unbind clears both and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogCompanionFragment_ViewBinding implements Unbinder {
    private DialogCompanionFragment target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewClose;
    private View viewCancel;

    @UiThread
    public DialogCompanionFragment_ViewBinding(final DialogCompanionFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the layout lacks recycle_view or that view is not a
        // RecyclerView.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        // After one click, further clicks on any debounced view are ignored until a reset posted
        // to the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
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
        DialogCompanionFragment target = this.target;
        // target is nulled first, so a second call throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
