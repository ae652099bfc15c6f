/*
 * Connects MergeServiceActivity's indicator and pager fields to views found by id in the given
 * root, and clears them again. The constructor assigns both fields. unbind nulls the fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.merge.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class MergeServiceActivity_ViewBinding implements Unbinder {
    private MergeServiceActivity target;

    @UiThread
    public MergeServiceActivity_ViewBinding(MergeServiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name appears in that error.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MergeServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes any repeated unbind hit the check above.
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
