/*
 * Fills CompensateCouponActivity's back icon, toolbar, title and list fields from its layout, and
 * nulls them again on unbind. Each lookup fails at once if an id is missing or the view has
 * another type. No click listeners are attached here, so the activity's fields are the only link
 * the binding creates.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CompensateCouponActivity_ViewBinding implements Unbinder {
    private CompensateCouponActivity target;

    @UiThread
    public CompensateCouponActivity_ViewBinding(CompensateCouponActivity target, View source) {
        this.target = target;

        // source is the root searched for all four ids; the first three are the same toolbar ids
        // the bank-image binding uses.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompensateCouponActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws here instead of
        // touching the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycle_view = null;
    }
}
