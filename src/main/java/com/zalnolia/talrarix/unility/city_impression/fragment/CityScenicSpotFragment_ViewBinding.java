/*
 * Binds CityScenicSpotFragment's recycler_view field to the R.id.recycler_view view found in
 * source, and clears it again on unbind.
 */
package com.zalnolia.talrarix.unility.city_impression.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CityScenicSpotFragment_ViewBinding implements Unbinder {
    private CityScenicSpotFragment target;

    @UiThread
    public CityScenicSpotFragment_ViewBinding(CityScenicSpotFragment target, View source) {
        this.target = target;

        // Fails with a message naming the field if the view is missing or is not a RecyclerView.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityScenicSpotFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
    }
}
