/*
 * Assigns DefaultRangeCalendarFragment's six view fields, including the indicator and the pager,
 * from the inflated layout, and nulls them on unbind. Each lookup throws when the id is missing,
 * so every one of these views must exist in the layout the fragment inflates. There are no click
 * bindings, so unbind only clears fields, and a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class DefaultRangeCalendarFragment_ViewBinding implements Unbinder {
    private DefaultRangeCalendarFragment target;

    @UiThread
    public DefaultRangeCalendarFragment_ViewBinding(DefaultRangeCalendarFragment target, View source) {
        this.target = target;

        target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DefaultRangeCalendarFragment target = this.target;
        // A second unbind throws here, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyler_view_calendar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.toolbar = null;
        // From here on the indicator and pager fields are null, so setupIndicator and
        // onDateRangeSelected must not run after unbinding.
        target.magic_indicator = null;
        target.view_pager = null;
    }
}
