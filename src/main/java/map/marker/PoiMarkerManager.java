/*
 * Places one map marker per POI item and keeps the markers so they can be removed together. Title
 * and snippet come from each item's area name and address. The icon must come from a subclass that
 * overrides iconAt.
 */
package map.marker;

import com.amap.api.fence.PoiItem;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class PoiMarkerManager {
    private ArrayList<Marker> markers = new ArrayList<>();
    private AMap map;
    private List<PoiItem> poiItems;

    public PoiMarkerManager(AMap map, List<PoiItem> poiItems) {
        this.map = map;
        this.poiItems = poiItems;
    }

    // Subclasses supply the marker icon; the base class has none.
    protected BitmapDescriptor iconAt(int i) {
        // throw null raises a NullPointerException, which addMarkers catches.
        throw null;
    }

    protected String snippetAt(int i) {
        return poiItems.get(i).getAddress();
    }

    protected String titleAt(int i) {
        return poiItems.get(i).getAdname();
    }

    private MarkerOptions buildMarkerOptions(int i) {
        return new MarkerOptions()
                .position(new LatLng(poiItems.get(i).getLatitude(), poiItems.get(i).getLongitude()))
                .title(titleAt(i)).snippet(snippetAt(i)).infoWindowEnable(false).icon(iconAt(i));
    }

    public void addMarkers() {
        try {
            for (int i = 0; i < poiItems.size(); i++) {
                Marker marker = map.addMarker(buildMarkerOptions(i));
                // Each marker stores its POI index, so it can be traced back to its item in
                // poiItems.
                marker.setObject(i);
                marker.setClickable(false);
                markers.add(marker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
    }
}
