/*
 * Binds a DialogExtraPackageReasonFragment's recycler view and sends clicks on its close view and
 * one other view to the fragment's onClick. unbind undoes both. Only two clickable views are kept,
 * matching the two ids the fragment's onClick handles.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogExtraPackageReasonFragment_ViewBinding implements Unbinder {
    private DialogExtraPackageReasonFragment target;

    private View viewClose;
    private View viewCancel;

    @UiThread
    public DialogExtraPackageReasonFragment_ViewBinding(final DialogExtraPackageReasonFragment target, View source) {
        this.target = target;

        View view;

        // Throws at bind time if the layout has no view with this id, or if that view is not a
        // RecyclerView.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        // Debounced so that repeated quick taps reach onClick once. Both listeners route to the
        // same method, which checks the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
        viewCancel = view;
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
        DialogExtraPackageReasonFragment target = this.target;
        // A second unbind throws, because target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;

        // Removing the listeners stops the views from holding the fragment through the captured
        // target.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
