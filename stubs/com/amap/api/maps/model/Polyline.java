/*
 * Stand-in for the maps SDK's Polyline: a line the map holds (not rendered here).
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(options.points);
    }

    public void remove() {
        map.removePolyline(this);
    }
}
