/*
 * Custom constraint layout that shows a flight route map, a line chart and route text fields, with
 * its views filled in through @BindView fields from the layout given by getLayoutID.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.TextureMapView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.chart.view.LineChartView;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;

@NBSInstrumented
public class TravelDetailsFlightMap extends BaseConstraintLayout {
    /**
     * The public fields can be read by other classes; the package-private ones below are reachable
     * only inside this package, including by the binding class.
     */
    @BindView(R.id.tv_flight_map_grade)
    public TextView tv_flight_map_grade;
    @BindView(R.id.tv_flight_map_start)
    public TextView tv_flight_map_start;
    @BindView(R.id.line_chart_view)
    public LineChartView line_chart_view;
    @BindView(R.id.mapView)
    public TextureMapView mapView;
    @BindView(R.id.flight_dyn_map_from_city)
    TextView flight_dyn_map_from_city;
    @BindView(R.id.flight_dyn_map_to_city)
    TextView flight_dyn_map_to_city;
    @BindView(R.id.tv_his_ratio)
    TextView tv_his_ratio;
    @BindView(R.id.flight_dyn_map_time_long)
    TextView flight_dyn_map_time_long;

    /**
     * Three standard view constructors, for creation in code, XML inflation and inflation with a
     * default style attribute, all delegating to BaseConstraintLayout.
     */
    public TravelDetailsFlightMap(Context context) {
        super(context);
    }

    public TravelDetailsFlightMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelDetailsFlightMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TravelDetailsModel.FltPlanInfoBean item;

    public TravelDetailsModel.FltPlanInfoBean getItem() {
        return item;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.travel_details_flight_map;
    }
}
