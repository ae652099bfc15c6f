/*
 * Binds recycler_view of a GoldPendantListActivity into its recyclerView field, and fails at bind
 * time if the id is missing or the view is not a RecyclerView. unbind clears that field once and
 * throws if it is called again.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class GoldPendantListActivity_ViewBinding implements Unbinder {
    private GoldPendantListActivity target;

    @UiThread
    public GoldPendantListActivity_ViewBinding(GoldPendantListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldPendantListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
