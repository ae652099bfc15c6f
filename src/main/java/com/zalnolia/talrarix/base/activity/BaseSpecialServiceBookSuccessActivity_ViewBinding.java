/*
 * Looks up the six views a BaseSpecialServiceBookSuccessActivity needs by id inside the source
 * view and stores them in the activity's fields. The lookup throws if any view is missing or has
 * the wrong type. unbind sets the same fields back to null and may run only once. No click
 * listener is bound here; handleIntent sets the right label's listener itself.
 */
package com.zalnolia.talrarix.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class BaseSpecialServiceBookSuccessActivity_ViewBinding implements Unbinder {
    private BaseSpecialServiceBookSuccessActivity target;

    @UiThread
    public BaseSpecialServiceBookSuccessActivity_ViewBinding(BaseSpecialServiceBookSuccessActivity target, View source) {
        this.target = target;

        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // ll_success_parent has package access, so this class can assign it only because both
        // classes share a package.
        target.ll_success_parent = Utils.findRequiredViewAsType(source, R.id.ll_success_parent, "field 'll_success_parent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSpecialServiceBookSuccessActivity target = this.target;
        // target is cleared before the fields, so a repeat call throws instead of nulling the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.recycler_view = null;
        target.ll_success_parent = null;
    }
}
