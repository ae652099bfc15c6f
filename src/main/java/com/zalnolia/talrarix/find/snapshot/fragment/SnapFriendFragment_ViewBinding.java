/*
 * ButterKnife binding for SnapFriendFragment. The constructor assigns the list, the refresh layout
 * and the search text fields. It also wires a debounced click on the search row, which has no
 * matching field and only forwards to onClick(). unbind() clears these references, and calling it
 * a second time throws.
 */
package com.zalnolia.talrarix.find.snapshot.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;

public class SnapFriendFragment_ViewBinding implements Unbinder {
    private SnapFriendFragment target;

    /**
     * The search row is kept only so that unbind() can detach its listener.
     */
    private View searchView;

    @UiThread
    public SnapFriendFragment_ViewBinding(final SnapFriendFragment target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        // This view is found only for its click handler, which is why the error description
        // mentions just the method.
        searchView = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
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
        SnapFriendFragment target = this.target;
        // A cleared target shows the bindings were already released, so a repeated unbind() is
        // rejected.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.refreshLayout = null;
        target.tv_search = null;

        // The listener is detached so the view stops pointing at the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
