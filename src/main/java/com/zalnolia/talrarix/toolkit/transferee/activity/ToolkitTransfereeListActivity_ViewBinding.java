/*
 * Binds the indicator, pager and add button of ToolkitTransfereeListActivity for ButterKnife. Each
 * view's type is checked on lookup, and unbind nulls the fields after refusing a second call.
 */
package com.zalnolia.talrarix.toolkit.transferee.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class ToolkitTransfereeListActivity_ViewBinding implements Unbinder {
    private ToolkitTransfereeListActivity target;

    @UiThread
    public ToolkitTransfereeListActivity_ViewBinding(ToolkitTransfereeListActivity target, View source) {
        this.target = target;

        // handleIntent dereferences all three of these fields, so binding must complete before it
        // runs.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ToolkitTransfereeListActivity target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the indicator, pager and button.
        target.magicIndicator = null;
        target.viewPager = null;
        target.fabAdd = null;

    }
}
