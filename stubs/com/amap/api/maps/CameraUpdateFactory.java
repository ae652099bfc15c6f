/*
 * Stand-in for the maps SDK's CameraUpdateFactory: the camera changes the callers ask for. A change to
 * fit bounds picks the centre and the largest zoom at which the bounds fit the view less the padding.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return changeLatLng(target);
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft,
            final int paddingRight, final int paddingTop, final int paddingBottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double west = Projection.x(bounds.southwest.longitude);
                double east = Projection.x(bounds.northeast.longitude);
                double north = Projection.y(bounds.northeast.latitude);
                double south = Projection.y(bounds.southwest.latitude);
                int w = Math.max(1, width - paddingLeft - paddingRight);
                int h = Math.max(1, height - paddingTop - paddingBottom);
                double zoom = Math.min(log2(w / (Projection.TILE * Math.max(east - west, 1e-9))),
                        log2(h / (Projection.TILE * Math.max(south - north, 1e-9))));
                zoom = Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom));
                double scale = Projection.TILE * Math.pow(2, zoom);
                // The centre of the padded box, in world coordinates.
                double cx = (west + east) / 2 + (paddingRight - paddingLeft) / 2.0 / scale;
                double cy = (north + south) / 2 + (paddingBottom - paddingTop) / 2.0 / scale;
                return new CameraPosition(Projection.latLng(cx, cy), (float) zoom, current.tilt, current.bearing);
            }
        };
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
