/*
 * Assigns the activity's two bound fields from views found under the given source view, and clears
 * them again on unbind. findRequiredViewAsType throws if either id is missing or has the wrong
 * type. Only one unbind is allowed, because target is nulled and a second call throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.google.android.material.tabs.TabLayout;

public class CheckInBoardingPassActivity_ViewBinding implements Unbinder {
    private CheckInBoardingPassActivity target;

    @UiThread
    public CheckInBoardingPassActivity_ViewBinding(CheckInBoardingPassActivity target, View source) {
        this.target = target;

        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager_2, "field 'viewPager2'", ViewPager2.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInBoardingPassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.tabLayout = null;
    }
}
