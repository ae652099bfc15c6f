package geo;

import com.amap.api.maps.model.LatLng;

/**
 * Plain coordinate helpers for the flight track map.
 */
public class LocationHelper {

    /**
     * The point halfway between both ends, by averaging latitude and longitude.
     */
    public static LatLng midpoint(LatLng start, LatLng end) {
        return new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
    }

    /**
     * Assumes "invalid" means a west (negative) longitude, which the map cannot arc to from the east.
     */
    public static boolean isInvalidCoordinate(double coordinate) {
        return coordinate < 0;
    }
}
