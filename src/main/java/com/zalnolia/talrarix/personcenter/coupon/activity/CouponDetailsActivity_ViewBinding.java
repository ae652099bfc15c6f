/*
 * Connects the activity's two view fields to views found by id under the given root, and sets them
 * back to null on unbind. findRequiredViewAsType throws, naming the field, when a view is missing
 * or has another type.
 */
package com.zalnolia.talrarix.personcenter.coupon.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
    private CouponDetailsActivity target;

    @UiThread
    public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llUseImmediately = Utils.findRequiredViewAsType(source, R.id.ll_use_immediately, "field 'llUseImmediately'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDetailsActivity target = this.target;
        // target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llUseImmediately = null;
    }
}
