/*
 * Stand-in for the maps SDK's SmoothMoveMarker: a marker that glides along a line of points. With no
 * rendering, it is a marker on the map placed at the line's start; starting the move places it at the end.
 */
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {

    private final AMap map;
    private final List<LatLng> points = new ArrayList<LatLng>();
    private BitmapDescriptor descriptor;
    private int totalDuration;
    private boolean visible = true;
    private Marker marker;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        if (!points.isEmpty()) {
            marker().setPosition(points.get(0));
        }
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Seconds the whole move takes. */
    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        marker().setVisible(visible);
    }

    public void startSmoothMove() {
        if (!points.isEmpty()) {
            marker().setPosition(points.get(points.size() - 1));
        }
    }

    public void stopMove() {
    }

    public void destroy() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    private Marker marker() {
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().icon(descriptor));
        }
        return marker;
    }
}
