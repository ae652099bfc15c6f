/*
 * Binds six required views of the AldaTraActivity layout into the activity's fields. unbind nulls
 * the same fields, and it works once only. No click listeners are attached here, so unbind has no
 * listeners to detach.
 */
package com.zalnolia.talrarix.find.kill_second.activity;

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

/**
 * Puts the layout views into the activity's fields.
 */
public class AldaTraActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. unbind checks this field to detect a repeated call.
     */
    private AldaTraActivity activity;

    @UiThread
    public AldaTraActivity_ViewBinding(AldaTraActivity activity, View source) {
        this.activity = activity;
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
            "field 'toolbar'", Toolbar.class);
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back,
            "field 'iv_toolbar_back'", ImageView.class);
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title,
            "field 'tv_toolbar_title'", TextView.class);
        activity.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator,
            "field 'magic_indicator'", MagicIndicator.class);
        activity.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager,
            "field 'view_pager'", ViewPager.class);
        activity.tv_kill_desc = Utils.findRequiredViewAsType(source, R.id.tv_kill_desc,
            "field 'tv_kill_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The stored reference is cleared before the fields are nulled, so a second call throws
        // instead of nulling fields twice.
        AldaTraActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.toolbar = null;
        activity.iv_toolbar_back = null;
        activity.tv_toolbar_title = null;
        activity.magic_indicator = null;
        activity.view_pager = null;
        activity.tv_kill_desc = null;
    }
}
