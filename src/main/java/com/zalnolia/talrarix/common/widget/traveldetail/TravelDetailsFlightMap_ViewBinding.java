/*
 * Fills the eight @BindView fields of a TravelDetailsFlightMap from its inflated view and clears
 * them again. The constructor resolves each id in source and throws IllegalStateException naming
 * the field when an id is absent or the view has the wrong type. No click listeners are set, so
 * unbind only nulls the fields and the stored target.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.chart.view.LineChartView;

public class TravelDetailsFlightMap_ViewBinding<T extends TravelDetailsFlightMap> implements Unbinder {
    protected T target;

    public TravelDetailsFlightMap_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_flight_map_grade = Utils.findRequiredViewAsType(source, R.id.tv_flight_map_grade, "field 'tv_flight_map_grade'", TextView.class);
        target.tv_flight_map_start = Utils.findRequiredViewAsType(source, R.id.tv_flight_map_start, "field 'tv_flight_map_start'", TextView.class);
        target.line_chart_view = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'line_chart_view'", LineChartView.class);
        // mapView must be a TextureMapView, so a plain view with this id makes construction throw.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
        target.flight_dyn_map_from_city = Utils.findRequiredViewAsType(source, R.id.flight_dyn_map_from_city, "field 'flight_dyn_map_from_city'", TextView.class);
        target.flight_dyn_map_to_city = Utils.findRequiredViewAsType(source, R.id.flight_dyn_map_to_city, "field 'flight_dyn_map_to_city'", TextView.class);
        target.tv_his_ratio = Utils.findRequiredViewAsType(source, R.id.tv_his_ratio, "field 'tv_his_ratio'", TextView.class);
        target.flight_dyn_map_time_long = Utils.findRequiredViewAsType(source, R.id.flight_dyn_map_time_long, "field 'flight_dyn_map_time_long'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so a second call fails here instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_flight_map_grade = null;
        target.tv_flight_map_start = null;
        target.line_chart_view = null;
        target.mapView = null;
        target.flight_dyn_map_from_city = null;
        target.flight_dyn_map_to_city = null;
        target.tv_his_ratio = null;
        target.flight_dyn_map_time_long = null;

        this.target = null;
    }
}
