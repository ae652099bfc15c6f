/*
 * View contract that shows either a single location or a route between two LatLng points.
 */
package app.trip.view;

import app.mvp.CommonView;

import com.amap.api.maps.model.LatLng;

public interface MapRouteView extends CommonView {
    void showLocation(LatLng startLatLng);

    /**
     * The route also carries a line colour string and a mode string, and both are passed through
     * unparsed at this level.
     */
    void showRoute(LatLng startLatLng, LatLng endLatLng, String lineColor, String mode);
}
