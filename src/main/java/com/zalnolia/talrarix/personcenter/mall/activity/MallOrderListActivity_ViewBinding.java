/*
 * Butter Knife binding for the order list screen, covering the toolbar title, toolbar and back
 * icon only. The constructor assigns each view found in the source by id and throws if one is
 * missing or mistyped. unbind nulls the three fields and throws on a repeated call.
 */
package com.zalnolia.talrarix.personcenter.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MallOrderListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind so a second call can be detected.
     */
    private MallOrderListActivity target;

    @UiThread
    public MallOrderListActivity_ViewBinding(MallOrderListActivity target, View source) {
        this.target = target;

        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallOrderListActivity target = this.target;
        // A repeated unbind sees null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
    }
}
