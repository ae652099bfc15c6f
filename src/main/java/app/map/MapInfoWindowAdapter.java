/*
 * Supplies the map SDK with a custom info-window view for a marker: getInfoWindow inflates a
 * layout using the stored context and fills its title view from the marker's title, while
 * getInfoContents returns null.
 */
package app.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.zalnolia.talrarix.R;

public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private Context context;

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on every call, with no parent, so no view is reused between
        // markers.
        View infoWindow = LayoutInflater.from(context).inflate(
                R.layout.widget_map_info_window, null);
        TextView title = (TextView) infoWindow.findViewById(R.id.title);
        title.setText(marker.getTitle());
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public MapInfoWindowAdapter(Context context) {
        this.context = context;
    }
}
