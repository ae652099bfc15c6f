/*
 * Stand-in for the maps SDK's DPoint: a latitude and longitude pair.
 */
package com.amap.api.location;

public class DPoint {

    private final double latitude;
    private final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
