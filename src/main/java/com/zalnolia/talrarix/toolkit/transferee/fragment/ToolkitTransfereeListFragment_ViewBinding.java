/*
 * Looks up the fragment's refresh layout and recycler view in its root view and stores them in its
 * fields, then clears those fields in unbind. findRequiredViewAsType throws if either id is
 * missing or has another view type.
 */
package com.zalnolia.talrarix.toolkit.transferee.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;

public class ToolkitTransfereeListFragment_ViewBinding implements Unbinder {
    private ToolkitTransfereeListFragment target;

    @UiThread
    public ToolkitTransfereeListFragment_ViewBinding(ToolkitTransfereeListFragment target,
            View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolkitTransfereeListFragment target = this.target;
        // target is set to null on the first unbind, so a repeated call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields releases the fragment's references to its bound views.
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
