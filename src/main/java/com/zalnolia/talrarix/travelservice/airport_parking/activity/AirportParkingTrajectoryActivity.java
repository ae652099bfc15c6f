/*
 * Draws a parking order's trajectory on a map. It takes a serialized order passed under "data" and
 * asks the presenter for the track in refreshData. showExtraResult turns a semicolon-separated
 * list of Baidu coordinates into a blue polyline with start and end markers, then fits the camera
 * to them. The map view comes from the layout, and onCreate, onResume, onPause and onDestroy
 * forward their calls to it. Failures in map setup and drawing are caught and ignored, so a broken
 * map leaves the screen without a track instead of crashing.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;

import java.util.ArrayList;
import java.util.List;

import app.special.extra.ExtraQueryPresenter;
import app.special.extra.ExtraQueryView;

import parking.TraceQueryPresenter;

@NBSInstrumented
public class AirportParkingTrajectoryActivity extends ActionBarActivity<ExtraQueryPresenter>
        implements ExtraQueryView {
    /**
     * Null if onCreate could not set up the map. Later calls on it then throw and are caught.
     */
    private AMap aMap;
    private MapView mapView;
    private AirportParkingDetailsModel.OrderModel order;

    public static void launch(Context context, AirportParkingDetailsModel.OrderModel order) {
        Intent intent = new Intent(context, AirportParkingTrajectoryActivity.class);
        intent.putExtra("data", order);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.act_airport_parking_trajectory;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // refreshData depends on both the presenter and order being set here.
        presenter = new TraceQueryPresenter();
        order = (AirportParkingDetailsModel.OrderModel) intent.getSerializableExtra("data");
        setTitleRes(R.string.back_track_title);
    }

    @Override
    public void showExtraResult(String result) {
        try {
            aMap.clear(); //清理地图上的所有覆盖物
            List<LatLng> latLngs = new ArrayList<>();
            // The expected format is "lon,lat;lon,lat". For example, "121.5,31.2;121.6,31.3" gives
            // two pairs, and each pair is split on the comma with index 0 as longitude and index 1
            // as latitude.
            String[] coords = result.split(";");
            CoordinateConverter converter = new CoordinateConverter(this);
            // Every point is converted from Baidu coordinates into the map's own coordinates by
            // calling coord and then convert on this one converter.
            converter.from(CoordinateConverter.CoordType.BAIDU);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (String coord : coords) {
                String[] coordinate = coord.split(",");
                try {
                    // A pair with fewer than two parts throws here and is skipped by the inner
                    // catch, so one bad entry doesn't drop the rest of the track.
                    converter.coord(new DPoint(
                            StringUtils2.parseDoubleOrZero(coordinate[1]).doubleValue(),
                            StringUtils2.parseDoubleOrZero(coordinate[0]).doubleValue()));
                    DPoint dPoint = converter.convert();
                    LatLng latLng = new LatLng(dPoint.getLatitude(), dPoint.getLongitude());
                    // Inserting at index 0 reverses the input. With the example above, (31.3,
                    // 121.6) ends up at index 0 and gets the start marker, and (31.2, 121.5) gets
                    // the end marker.
                    latLngs.add(0, latLng);
                    builder.include(latLng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            aMap.addPolyline(new PolylineOptions().addAll(latLngs).color(Color.BLUE).width(5f));
            // If no pair converted, latLngs is empty and get(-1) throws. The outer catch ignores
            // this, leaving a cleared map with only an empty polyline.
            aMap.addMarker(new MarkerOptions()
                    .position(latLngs.get(latLngs.size() - 1))
                    .icon(BitmapDescriptorFactory.fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.icon_loc_end)))
                    .draggable(false)
                    .setFlat(true));
            aMap.addMarker(new MarkerOptions()
                    .position(latLngs.get(0))
                    .icon(BitmapDescriptorFactory.fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.icon_loc_start)))
                    .draggable(false)
                    .setFlat(true));
            // Fits every included point into view with 100 pixels of padding on the map.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void refreshData() {
        // Requests the track using the order number and the order's stored trajectory value.
        // showExtraResult is the view callback that draws a returned string.
        presenter.queryExtra(order.getOrder_number(), order.getParking_Trajectory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        try {
            mapView = findViewById(R.id.amap_map_view);
            // The map view must receive onCreate with the saved state before getMap is called, and
            // it needs the matching lifecycle calls below.
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
            // Turning rotate gestures off means the user cannot rotate the map away from its
            // current bearing.
            aMap.getUiSettings().setRotateGesturesEnabled(false);
        } catch (Exception e) {
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The null check covers the case where onCreate could not find the map view.
            if (mapView != null) mapView.onDestroy();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // There is no null check here. If setup failed, the NullPointerException is caught and
            // ignored.
            mapView.onPause();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        try {
            mapView.onResume();
        } catch (Exception e) {
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
