/*
 * Binds the task history screen's views onto a TaskHistoryActivity instance. The constructor looks
 * up each required view in the source hierarchy and assigns it to the target's fields. It also
 * wires two clickable views to the target's single onViewClick handler through debouncing
 * listeners. unbind reverses this: it nulls the target's fields, replaces both listeners and drops
 * every held reference, and it may be called only once per binding.
 */
package com.zalnolia.talrarix.personcenter.task.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnclickListener;

public class TaskHistoryActivity_ViewBinding<T extends TaskHistoryActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach this view's click listener after the target's
     * tv_task_history_status field has been nulled.
     */
    private View statusTextView;
    /**
     * The status overlay is bound for its click alone and has no target field, so this reference
     * is the only handle unbind has on it.
     */
    private View statusMaskView;

    public TaskHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // The view is fetched untyped first so the same reference can be cast into the target
        // field and receive the listener; a missing id throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_task_history_status, "field 'tv_task_history_status' and method 'onViewClick'");
        target.tv_task_history_status = Utils.castView(view, R.id.tv_task_history_status, "field 'tv_task_history_status'", TextView.class);
        statusTextView = view;
        // The debouncing listener drops taps that arrive in quick succession. Each accepted tap
        // runs target.onViewClick between instrumentation enter and exit calls, so both views
        // share one handler that must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycler_view_task_select = Utils.findRequiredViewAsType(source, R.id.recycler_view_task_select, "field 'recycler_view_task_select'", RecyclerView.class);
        target.ll_task_histroy_parent = Utils.findRequiredView(source, R.id.ll_task_histroy_parent, "field 'll_task_histroy_parent'");
        view = Utils.findRequiredView(source, R.id.view_task_histroy_status, "method 'onViewClick'");
        statusMaskView = view;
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
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.recycler_view = null;
        target.tv_task_history_status = null;
        target.recycler_view_task_select = null;
        target.ll_task_histroy_parent = null;

        // Listeners are replaced before the references are dropped because the anonymous listeners
        // capture target; otherwise the views would keep the activity reachable.
        statusTextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        statusTextView = null;
        statusMaskView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        statusMaskView = null;

        this.target = null;
    }
}
