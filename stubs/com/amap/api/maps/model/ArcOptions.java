/*
 * Stand-in for the maps SDK's ArcOptions: an arc through three points, with its stroke.
 */
package com.amap.api.maps.model;

public class ArcOptions {

    LatLng start;
    LatLng passed;
    LatLng end;
    float strokeWidth = 10f;
    int strokeColor = 0xff000000;

    public ArcOptions point(LatLng start, LatLng passed, LatLng end) {
        this.start = start;
        this.passed = passed;
        this.end = end;
        return this;
    }

    public ArcOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public ArcOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }
}
