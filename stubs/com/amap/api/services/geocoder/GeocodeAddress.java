/*
 * Stand-in for the maps SDK's GeocodeAddress: one place an address was found at.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private final LatLonPoint latLonPoint;

    public GeocodeAddress(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
