/*
 * Binds the toolbar views and the RecyclerView of UmTravelActivity by id, and unbind nulls them
 * again. No click listeners are attached here, since row taps go through the adapter, and a second
 * unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class UmTravelActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is the marker checked to reject a second call.
     */
    private UmTravelActivity target;

    @UiThread
    public UmTravelActivity_ViewBinding(UmTravelActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
        // class.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UmTravelActivity target = this.target;
        // Clearing target first marks the binder as unbound before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycle_view = null;
    }
}
