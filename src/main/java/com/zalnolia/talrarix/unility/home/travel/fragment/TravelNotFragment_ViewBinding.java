/*
 * Sets TravelNotFragment's recyclerView to the view with id list inside the given root and clears
 * it again on unbind. The constructor fails if that view is missing. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.zalnolia.talrarix.unility.home.travel.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TravelNotFragment_ViewBinding implements Unbinder {
    private TravelNotFragment target;

    @UiThread
    public TravelNotFragment_ViewBinding(TravelNotFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelNotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
