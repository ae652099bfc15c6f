/*
 * Binds the route activity's map view from a layout and releases it: the constructor looks up the
 * required view by id and stores it on the target, and unbind clears both the target reference and
 * that field.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalnolia.talrarix.R;

public class TravelServiceRouteActivity_ViewBinding implements Unbinder {
  private TravelServiceRouteActivity target;

  @UiThread
  public TravelServiceRouteActivity_ViewBinding(TravelServiceRouteActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_route, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceRouteActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
