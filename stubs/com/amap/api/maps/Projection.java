/*
 * Stand-in for the maps SDK's Projection: turns positions into points of the map view and back, with the
 * Web Mercator projection around the camera's target at its zoom.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    static final double TILE = 256;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = TILE * Math.pow(2, camera.zoom);
        double dx = (x(latLng.longitude) - x(camera.target.longitude)) * scale;
        double dy = (y(latLng.latitude) - y(camera.target.latitude)) * scale;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = TILE * Math.pow(2, camera.zoom);
        double wx = x(camera.target.longitude) + (point.x - width / 2.0) / scale;
        double wy = y(camera.target.latitude) + (point.y - height / 2.0) / scale;
        return latLng(wx, wy);
    }

    /** World x in [0, 1) of a longitude. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** World y in [0, 1] of a latitude, 0 at the north edge. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }
}
