/*
 * Binds the views of a DialogCompensateUpdateFragment's inflated layout to its fields, and sends
 * clicks on three views to its onClick method. unbind undoes both. The constructor looks up a
 * recycler view and a submit button by id. It keeps each clickable view in a field so unbind can
 * later detach that view's listener. unbind clears the fragment's fields and the listeners, and
 * may be called only once per binding.
 */
package com.zalnolia.talrarix.common.dialogfragment.compensate;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogCompensateUpdateFragment_ViewBinding implements Unbinder {
    private DialogCompensateUpdateFragment target;

    private View viewSubmit;
    private View viewClose;
    private View viewCancel;

    @UiThread
    public DialogCompensateUpdateFragment_ViewBinding(final DialogCompensateUpdateFragment target, View source) {
        this.target = target;

        View view;
        // The findRequiredView variants throw if the id is absent from source, so a layout missing
        // any of these views fails at bind time rather than later with a null field.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        viewSubmit = view;
        // DebouncingOnClickListener ignores clicks made before its posted re-enable runs, so a
        // double tap reaches onClick once. The instrumentation enter and exit calls bracket the
        // fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The cancel view is looked up by a literal id value. It shares onClick with the other two
        // views, so onClick must tell the three apart by view id.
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
        DialogCompensateUpdateFragment target = this.target;
        // A second unbind throws here, because the first call set target to null. Nulling target
        // before clearing fields marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.btn_submit = null;

        // Listeners are removed so that the views stop holding the anonymous listeners, which
        // capture target, after unbinding.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
