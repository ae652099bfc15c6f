/*
 * Looks up SnapFriendsActivity's five view fields by id in the source view and throws if any view
 * is missing or of the wrong type. unbind sets the fields back to null. There are no click
 * listeners here, so unbinding only clears the fields.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class SnapFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind. A second unbind finds null and throws
     * IllegalStateException.
     */
    private SnapFriendsActivity target;

    @UiThread
    public SnapFriendsActivity_ViewBinding(SnapFriendsActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind stops at the check above.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.magic_indicator = null;
        target.view_pager = null;
    }
}
