/*
 * Generated ButterKnife binding for KeyCustomersActivity. The constructor fills the activity's
 * toolbar, title, back button, banner, tab layout and list fields from the inflated layout, and
 * unbind sets each one back to null. No click listeners are installed here; the activity wires its
 * own in handleIntent.
 */
package com.zalnolia.talrarix.find.key_customers;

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
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;

public class KeyCustomersActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind to mark the binding as spent.
     */
    private KeyCustomersActivity target;

    @UiThread
    public KeyCustomersActivity_ViewBinding(KeyCustomersActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all six views.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.banner_find = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'banner_find'", AutoBanner.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RecyclerTabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeyCustomersActivity target = this.target;
        // A second unbind call fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so its handlers must not run once
        // bindings are cleared.
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.banner_find = null;
        target.tabLayout = null;
        target.recyclerView = null;
    }
}
