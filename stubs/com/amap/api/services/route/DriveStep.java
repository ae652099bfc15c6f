/*
 * Stand-in for the maps SDK's DriveStep: one step of a drive, with the points of its line.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {

    private final List<LatLonPoint> polyline;

    public DriveStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
