/*
 * Stand-in for the maps SDK's MyLocationStyle: how the user's own position is shown and refreshed.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private long interval = 1000L;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
