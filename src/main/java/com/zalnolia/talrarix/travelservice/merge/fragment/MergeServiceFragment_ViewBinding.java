/*
 * Connects MergeServiceFragment's recyclerView field to the view with id recycle_view. unbind
 * nulls that field and drops the target, and a second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.merge.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MergeServiceFragment_ViewBinding implements Unbinder {
    private MergeServiceFragment target;

    @UiThread
    public MergeServiceFragment_ViewBinding(MergeServiceFragment target, View source) {
        this.target = target;

        // Fails at bind time if recycle_view is absent or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MergeServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
