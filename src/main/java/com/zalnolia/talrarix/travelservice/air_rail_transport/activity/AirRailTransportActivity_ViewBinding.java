/*
 * Binds the flight header, the tab indicator and the pager of the transport screen to views by id,
 * failing at once when any of them is missing or has the wrong type. No click listeners are set
 * here, so unbind only clears the three fields and the target, and it throws if called a second
 * time.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class AirRailTransportActivity_ViewBinding implements Unbinder {
  private AirRailTransportActivity target;

  @UiThread
  public AirRailTransportActivity_ViewBinding(AirRailTransportActivity target, View source) {
    this.target = target;

    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flightLayout'", TravelServiceFlightLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirRailTransportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
