/*
 * Fills the target activity's view fields by id and connects two clickable views to its
 * onViewClick through debouncing listeners, with click instrumentation around each call. unbind
 * clears the fields and listeners and can run only once per binding.
 */
package com.zalnolia.talrarix.personcenter.signactivity.activity;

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
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class SignUpCoinHistoryActivity_ViewBinding<T extends SignUpCoinHistoryActivity> implements Unbinder {
    protected T target;
    /**
     * These two views are kept only so that unbind can replace their click listeners.
     */
    private View statusTextView;
    private View statusDismissView;

    public SignUpCoinHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired lookups throw if the id is missing from the layout or the view has the
        // wrong type, and the text passed in names the field in that error.
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.recycler_view_task_select = Utils.findRequiredViewAsType(source, R.id.recycler_view_task_select, "field 'recycler_view_task_select'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_task_history_status, "field 'tv_task_history_status' and method 'onViewClick'");
        target.tv_task_history_status = Utils.castView(view, R.id.tv_task_history_status, "field 'tv_task_history_status'", TextView.class);
        statusTextView = view;
        // The debouncing listener drops rapid repeated clicks; the enter and exit calls wrap the
        // handler so the click is recorded around it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.ll_task_histroy_parent = Utils.findRequiredView(source, R.id.ll_task_histroy_parent, "field 'll_task_histroy_parent'");
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // This view has no field on the target; it is looked up only to attach the click that
        // closes the filter panel.
        view = Utils.findRequiredView(source, R.id.view_task_histroy_status, "method 'onViewClick'");
        statusDismissView = view;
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
        // A second call fails here, because the end of the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easylayout = null;
        target.recycler_view = null;
        target.recycler_view_task_select = null;
        target.tv_task_history_status = null;
        target.ll_task_histroy_parent = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;

        // Listeners are replaced before the references are dropped, while the views can still be
        // reached.
        statusTextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        statusTextView = null;
        statusDismissView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        statusDismissView = null;

        this.target = null;
    }
}
