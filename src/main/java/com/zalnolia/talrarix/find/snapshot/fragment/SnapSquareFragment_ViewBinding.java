/*
 * Binds the fragment's recycler view and refresh layout from the given root view, and fails if
 * either id is missing or of the wrong type. unbind nulls both fields.
 */
package com.zalnolia.talrarix.find.snapshot.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;

public class SnapSquareFragment_ViewBinding implements Unbinder {

    private SnapSquareFragment target;

    @UiThread
    public SnapSquareFragment_ViewBinding(SnapSquareFragment target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'",
                RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                RefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SnapSquareFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields are nulled, so a second unbind throws instead of
        // running again.
        this.target = null;

        target.recycler_view = null;
        target.refreshLayout = null;
    }
}
