/*
 * Binds the task-info activity's views for Butter Knife. The constructor looks up each required
 * view in source by id, casts it to its declared type and stores it on the activity's fields.
 * Three clickable views (iv_task_activity, tv_right, tv_more) all get debouncing listeners that
 * call target.onView, each bracketed by instrumentation enter and exit calls. unbind reverses
 * this: it nulls every bound field, replaces the three listeners and drops the target, so a second
 * unbind throws.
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
import com.talrarix.base.common.widget.marquee.XMarqueeView;
import com.zalnolia.talrarix.common.widget.task.TaskConstraintLayout;
import com.zalnolia.talrarix.common.widget.task.TaskInfoTitle;
import com.tendcloud.dot.DotOnclickListener;

public class TaskInfoActivity_ViewBinding<T extends TaskInfoActivity> implements Unbinder {
    /**
     * Held so unbind can clear the bound fields; null means the bindings are already cleared.
     */
    protected T target;

    /**
     * The three clickable views are kept here because unbind needs them again to replace their
     * listeners.
     */
    private View viewTaskActivity;

    private View viewRight;

    private View viewMore;


    /**
     * Each findRequiredView call throws if the id is absent from source, and its description
     * string is used in that error message, so the layout must contain every id below.
     */
    public TaskInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.marquee1 = Utils.findRequiredViewAsType(source, R.id.marquee1, "field 'marquee1'", XMarqueeView.class);
        target.recycler_task_list = Utils.findRequiredViewAsType(source, R.id.recycler_task_list, "field 'recycler_task_list'", RecyclerView.class);
        target.recycler_view_exchange = Utils.findRequiredViewAsType(source, R.id.recycler_view_exchange, "field 'recycler_view_exchange'", RecyclerView.class);
        // Found once and then cast, so the same view serves both as the activity field and as the
        // click source.
        viewTaskActivity = Utils.findRequiredView(source, R.id.iv_task_activity, "field 'iv_task_activity' and method 'onView'");
        target.iv_task_activity = Utils.castView(viewTaskActivity, R.id.iv_task_activity, "field 'iv_task_activity'", ImageView.class);

        // The debouncing base drops a repeat click that arrives before the previous click's
        // handling has been released, so a quick double tap calls onView once.
        viewTaskActivity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Enter and exit bracket target.onView, so the instrumentation records just the
                // handler call.
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // All three listeners call the same onView, so onView has to tell the sources
                // apart by the view passed in.
                target.onView(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.task_title_coin = Utils.findRequiredViewAsType(source, R.id.task_title_coin, "field 'task_title_coin'", TaskInfoTitle.class);
        target.task_title_exchange = Utils.findRequiredViewAsType(source, R.id.task_title_exchange, "field 'task_title_exchange'", TaskInfoTitle.class);
        target.task_constraint = Utils.findRequiredViewAsType(source, R.id.task_constraint, "field 'task_constraint'", TaskConstraintLayout.class);
        target.recycler_task_paihang = Utils.findRequiredViewAsType(source, R.id.recycler_task_paihang, "field 'recycler_task_paihang'", RecyclerView.class);
        viewRight = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onView'");
        target.tv_right = Utils.castView(viewRight, R.id.tv_right, "field 'tv_right'", TextView.class);

        viewRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                target.onView(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.cl_task_parent = Utils.findRequiredView(source, R.id.cl_task_parent, "field 'cl_task_parent'");
        target.ll_parent_paihang = Utils.findRequiredView(source, R.id.ll_parent_paihang, "field 'll_parent_paihang'");

        // tv_more has no field on the activity; it is bound only for its click.
        viewMore = Utils.findRequiredView(source, R.id.tv_more, "method 'onView'");
        viewMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                target.onView(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.marquee1 = null;
        target.recycler_task_list = null;
        target.recycler_view_exchange = null;
        target.iv_task_activity = null;
        target.task_title_coin = null;
        target.task_title_exchange = null;
        target.task_constraint = null;
        target.recycler_task_paihang = null;
        target.tv_right = null;
        target.cl_task_parent = null;
        target.ll_parent_paihang = null;

        // Replaces the listener that captured target with whatever getDotOnclickListener(null)
        // returns, so the view no longer refers to the old listener.
        viewTaskActivity.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTaskActivity = null;

        viewRight.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewRight = null;

        viewMore.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewMore = null;

        // Clearing target is what makes a later unbind call hit the guard above.
        this.target = null;
    }
}
