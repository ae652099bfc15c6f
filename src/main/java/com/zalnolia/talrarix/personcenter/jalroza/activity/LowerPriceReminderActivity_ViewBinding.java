/*
 * Binds the pager view with id follow_tab_viewpager into the reminder activity's
 * flight_dyn_viewpager field, failing if it is missing or not a CustomViewPager. unbind nulls that
 * field and drops the activity reference, and a second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;

public class LowerPriceReminderActivity_ViewBinding implements Unbinder {
    private LowerPriceReminderActivity activity;

    @UiThread
    public LowerPriceReminderActivity_ViewBinding(LowerPriceReminderActivity activity, View view) {
        this.activity = activity;
        activity.flight_dyn_viewpager = Utils.findRequiredViewAsType(view, R.id.follow_tab_viewpager, "field 'flight_dyn_viewpager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LowerPriceReminderActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the field, so a repeated call is caught by the null
        // check.
        this.activity = null;
        target.flight_dyn_viewpager = null;
    }
}
