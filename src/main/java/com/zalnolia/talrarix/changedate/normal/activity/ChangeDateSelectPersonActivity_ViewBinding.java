/*
 * Binds five views from the root view into the fields of ChangeDateSelectPersonActivity and sets
 * no listeners. unbind nulls those fields and marks the binding as cleared, so a second unbind
 * throws.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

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

public class ChangeDateSelectPersonActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a repeated unbind throw.
     */
    private ChangeDateSelectPersonActivity target;

    /**
     * Each lookup fails with an IllegalStateException naming the field if the id is missing or the
     * view has the wrong type. Any missing view therefore stops construction.
     */
    @UiThread
    public ChangeDateSelectPersonActivity_ViewBinding(ChangeDateSelectPersonActivity target, View source) {
        this.target = target;

        target.recycler_view_refund_select_person = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund_select_person, "field 'recycler_view_refund_select_person'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_change_passenger = Utils.findRequiredViewAsType(source, R.id.tv_change_passenger, "field 'tv_change_passenger'", TextView.class);
    }

    /**
     * this.target is cleared before the fields, so a repeated call fails at the guard.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChangeDateSelectPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_refund_select_person = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_change_passenger = null;
    }
}
