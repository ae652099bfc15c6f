/*
 * Assigns TravelBaggageActivity's three bound fields from views found by id, throwing if any is
 * missing or of the wrong type. unbind clears them and the target, and a second call throws
 * IllegalStateException. There are no click listeners here, so unbind only nulls fields.
 */
package com.zalnolia.talrarix.travel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;

public class TravelBaggageActivity_ViewBinding implements Unbinder {
    private TravelBaggageActivity target;

    @UiThread
    public TravelBaggageActivity_ViewBinding(TravelBaggageActivity target, View source) {
        this.target = target;

        target.tvFlightNo = Utils.findRequiredViewAsType(source, R.id.tvFlightNo, "field 'tvFlightNo'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RecyclerTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TravelBaggageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFlightNo = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
