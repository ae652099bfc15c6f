/*
 * Butter Knife binding for the logistics screen. The constructor finds four views in the source
 * view by id and stores them in the activity's fields; it throws if a view is missing or has
 * another type. unbind clears those fields and the target, and throws if it is called a second
 * time.
 */
package com.zalnolia.talrarix.personcenter.mall.activity;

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

public class MallLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; unbind sets it to null to mark that the bindings are cleared.
     */
    private MallLogisticsActivity target;

    @UiThread
    public MallLogisticsActivity_ViewBinding(MallLogisticsActivity target, View source) {
        this.target = target;

        // The quoted field name only appears in the error message when the lookup fails.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.recycler_view_mall_logistics = Utils.findRequiredViewAsType(source, R.id.recycler_view_mall_logistics, "field 'recycler_view_mall_logistics'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallLogisticsActivity target = this.target;
        // A second unbind finds a null target and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.recycler_view_mall_logistics = null;
    }
}
