/*
 * ButterKnife binding for AirTransportActivity: the constructor finds flight_layout,
 * magic_indicator and view_pager in source and assigns them to the activity's fields, failing at
 * bind time if any is missing or of the wrong type. unbind nulls those fields and the target
 * reference.
 */
package com.zalnolia.talrarix.travelservice.air_transport.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class AirTransportActivity_ViewBinding implements Unbinder {
    private AirTransportActivity target;

    @UiThread
    public AirTransportActivity_ViewBinding(AirTransportActivity target, View source) {
        this.target = target;

        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flightLayout'", TravelServiceFlightLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirTransportActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightLayout = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
