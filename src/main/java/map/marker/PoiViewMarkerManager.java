/*
 * Gives each POI marker an icon drawn from an inflated layout that shows the POI's title.
 */
package map.marker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.fence.PoiItem;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.zalnolia.talrarix.R;

import java.util.List;

public class PoiViewMarkerManager extends PoiMarkerManager {
    private final Context context;

    public PoiViewMarkerManager(Context context, AMap map, List<PoiItem> poiItems) {
        super(map, poiItems);
        this.context = context;
    }

    @Override
    protected BitmapDescriptor iconAt(int i) {
        // A fresh view is inflated for each marker, its text is set to the title, and it is
        // converted to a bitmap descriptor.
        View view = View.inflate(context, R.layout.layout_poi_view_marker, null);
        ((TextView)view.findViewById(R.id.tv_text)).setText(titleAt(i));
        return BitmapDescriptorFactory.fromView(view);
    }
}
