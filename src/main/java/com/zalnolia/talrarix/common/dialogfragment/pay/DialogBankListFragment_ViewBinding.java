/*
 * Connects DialogBankListFragment's layout to its fields. The constructor looks up the
 * RecyclerView and the close button and attaches a debounced click listener that forwards to the
 * fragment's onClick; unbind undoes this once.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogBankListFragment_ViewBinding implements Unbinder {

    private DialogBankListFragment target;

    private View closeView;

    @UiThread
    public DialogBankListFragment_ViewBinding(final DialogBankListFragment target, View source) {
        this.target = target;

        // Fails fast if the layout lacks this id or the view is not a RecyclerView.
        target.recycle_view = Utils.findRequiredViewAsType(source,
                R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        View view;
        view =
                Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView =
                view;
        // The debounced listener forwards every accepted click to the fragment's onClick, which
        // switches on the view id.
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
        DialogBankListFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycle_view = null;

        // The close view is kept in a field so its listener can be removed here.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
