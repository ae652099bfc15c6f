/*
 * Stand-in for the maps SDK's AMapLocationListener: hears each location fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
