/*
 * Binds TravelServiceImageActivity's pager and three text views by looking each one up in a source
 * view, and unbind sets all four fields back to null. Because unbind clears the stored target, a
 * second call throws.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.viewpager.AirViewPager;

public class TravelServiceImageActivity_ViewBinding implements Unbinder {
    private TravelServiceImageActivity target;

    @UiThread
    public TravelServiceImageActivity_ViewBinding(TravelServiceImageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view has another type, so the
        // layout must supply all four views.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AirViewPager.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        target.tvHotelDesc = Utils.findRequiredViewAsType(source, R.id.tv_hotel_desc, "field 'tvHotelDesc'", TextView.class);
        target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvTotalSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceImageActivity target = this.target;
        // A second unbind finds target already null and fails here rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvCurrent = null;
        target.tvHotelDesc = null;
        target.tvTotalSize = null;
    }
}
