/*
 * Finds the map view and the line overlay in the inflated layout and assigns them to the fragment;
 * unbind sets them back to null, after which the fragment's null checks skip forwarding to the
 * map.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.travelservice.carbon_offset.view.CarbonLineView;

public class CarbonOffsetTracksFragment_ViewBinding implements Unbinder {
  private CarbonOffsetTracksFragment target;

  @UiThread
  public CarbonOffsetTracksFragment_ViewBinding(CarbonOffsetTracksFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.view_line_custom = Utils.findRequiredViewAsType(source, R.id.view_line_custom, "field 'view_line_custom'", CarbonLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarbonOffsetTracksFragment target = this.target;
    // A null target marks the binding as cleared, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.view_line_custom = null;
  }
}
