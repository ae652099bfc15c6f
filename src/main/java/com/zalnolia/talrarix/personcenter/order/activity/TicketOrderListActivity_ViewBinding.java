/*
 * Assigns TicketOrderListActivity's indicator and view pager from the layout root, failing if
 * either id is missing or has the wrong type, and clears both on unbind().
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class TicketOrderListActivity_ViewBinding implements Unbinder {
    private TicketOrderListActivity target;

    @UiThread
    public TicketOrderListActivity_ViewBinding(TicketOrderListActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketOrderListActivity target = this.target;
        // Only the first unbind() succeeds; target is nulled next, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
