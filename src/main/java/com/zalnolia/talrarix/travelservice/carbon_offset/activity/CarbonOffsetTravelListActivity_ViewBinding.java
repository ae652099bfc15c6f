/*
 * Assigns the activity's four bound view fields by looking up each id in the source view and
 * checking its type, and clears them again on unbind. A missing view or a wrong type makes
 * findRequiredViewAsType fail, and the quoted field description names the field in that error.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.AirButton;
import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class CarbonOffsetTravelListActivity_ViewBinding implements Unbinder {
    private CarbonOffsetTravelListActivity target;

    @UiThread
    public CarbonOffsetTravelListActivity_ViewBinding(CarbonOffsetTravelListActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", AirButton.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", AppBarLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarbonOffsetTravelListActivity target = this.target;
        // A second unbind throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above guards any repeated call.
        this.target = null;

        // Nulls every bound view field so the activity no longer holds them after unbinding.
        target.magicIndicator = null;
        target.viewPager = null;
        target.btnNextStep = null;
        target.bottomLayout = null;
    }
}
