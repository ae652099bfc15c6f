/*
 * Draws a driving route between two places on an AMap map. launch passes each end as a
 * longitude,latitude string plus an address, and onCreate parses the coordinates. When the start
 * fails to parse, its address is geocoded first and the end address is then geocoded as well, even
 * if its coordinates parsed; when only the end fails, just that end is geocoded. The last lookup
 * starts the drive route search. onDriveRouteSearched draws the first returned path, places start
 * and end markers and fits the camera to both. The overrides forward the activity lifecycle to the
 * MapView.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TravelServiceRouteActivity extends ActionBarActivity implements GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.map_view)
    MapView mapView;

    private AMap aMap;
    /**
     * Null until parsed from the intent or filled in by geocoding; onDriveRouteSearched uses both
     * for markers and camera bounds.
     */
    private LatLng startLatLng, endLatLng;
    private String startAddress, endAddress;
    private GeocodeSearch geocodeSearch;
    private RouteSearch routeSearch;

    /**
     * Expects longitude first, then latitude: "116.4,39.9" gives LatLng(39.9, 116.4). Null input,
     * a missing comma or non-numeric parts throw inside the try and return null, which sends
     * onCreate to geocoding. Any parts after the second are ignored.
     */
    private LatLng parseLatLng(String localMsg) {
        LatLng tmp = null;
        try {
            String[] split = localMsg.split(",");
            tmp = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        } catch (Exception ignored) {

        }
        return tmp;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_travel_service_route;
    }

    /**
     * onCreate reads the four extras back by these same keys; the point strings must use
     * parseLatLng's longitude,latitude order.
     */
    public static void launch(Context hostActivity,
                              String startPoint,
                              String endPoint,
                              String startAddress,
                              String endAddress) {
        Intent intent = new Intent(hostActivity, TravelServiceRouteActivity.class);
        intent.putExtra("startCoordinate", startPoint);
        intent.putExtra("endCoordinate", endPoint);
        intent.putExtra("startAddress", startAddress);
        intent.putExtra("endAddress", endAddress);
        hostActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.path_to_pick_me_up);
        // A null result here decides which search is started below.
        startLatLng = parseLatLng(getIntent().getStringExtra("startCoordinate"));
        endLatLng = parseLatLng(getIntent().getStringExtra("endCoordinate"));
        startAddress = getIntent().getStringExtra("startAddress");
        endAddress = getIntent().getStringExtra("endAddress");
        // mapView.onCreate must run before getMap and gets the saved state so the map can restore
        // itself.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(true);
        // If either search object cannot be built, creation ends here with the map shown but no
        // route; the end instrumentation hook still runs before returning.
        try {
            geocodeSearch = new GeocodeSearch(self());
            routeSearch = new RouteSearch(self());
        } catch (Exception ignored) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        geocodeSearch.setOnGeocodeSearchListener(this);
        routeSearch.setRouteSearchListener(this);
        // Only one request is issued. A missing start geocodes startAddress; otherwise a missing
        // end geocodes endAddress; otherwise the drive route is requested directly. Addresses are
        // queried with an empty city.
        if (startLatLng == null) {
            GeocodeQuery query = new GeocodeQuery(startAddress, "");
            geocodeSearch.getFromLocationNameAsyn(query);
        } else if (endLatLng == null) {
            GeocodeQuery query = new GeocodeQuery(endAddress, "");
            geocodeSearch.getFromLocationNameAsyn(query);
        } else {
            // 参数依次为：路径规划的起点和终点、驾车模式、途经点、避让区域、避让道路
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLatLng.latitude, startLatLng.longitude),
                    new LatLonPoint(endLatLng.latitude, endLatLng.longitude));
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 5, null, null, "");
            // The result arrives asynchronously in onDriveRouteSearched, because this activity is
            // the registered route listener.
            routeSearch.calculateDriveRouteAsyn(query);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * The bus, ride, walk and reverse-geocode callbacks are required by the listener interfaces,
     * but no such searches are started, so they stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // 1000 表示检索成功
        if (rCode == 1000) {
            // A failed code, a null result or an empty path list leaves the map without a route
            // and shows no message.
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    try {
                        // Only the first path is drawn. Each step's points are appended in order
                        // into one PolylineOptions, so all steps form a single line with the given
                        // colour and width 18.
                        final DrivePath drivePath = result.getPaths().get(0);
                        PolylineOptions options = new PolylineOptions();
                        options.color(Color.parseColor("#FF27CD6F")).width(18);
                        List<DriveStep> steps = drivePath.getSteps();
                        for (int i = 0; i < steps.size(); i++) {
                            DriveStep step = steps.get(i);
                            ArrayList<LatLng> latLngs = new ArrayList<>();
                            List<LatLonPoint> latLonPoints = step.getPolyline();
                            for (LatLonPoint point : latLonPoints) {
                                latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                            }
                            options.addAll(latLngs);
                        }
                        aMap.addPolyline(options);
                        LatLngBounds.Builder builder = LatLngBounds.builder();
                        // Markers sit at the stored start and end positions; their icon resource
                        // ids are passed as given.
                        aMap.addMarker(new MarkerOptions().
                                position(startLatLng).
                                icon(BitmapDescriptorFactory.fromResource(2131233129)));
                        aMap.addMarker(new MarkerOptions().
                                position(endLatLng).
                                icon(BitmapDescriptorFactory.fromResource(2131233126)));
                        builder.include(startLatLng);
                        builder.include(endLatLng);
                        // The bounds include only the two end points and are animated to with 100
                        // pixels of padding.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    @Override
    public void onGeocodeSearched(final GeocodeResult result, int rCode) {
        // A null or empty result ends the chain here, and no route search is made.
        if (result != null && result.getGeocodeAddressList() != null &&
                result.getGeocodeAddressList().size() > 0) {
            LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
            // A null start means this reply is for the start address. The end address is then
            // geocoded too, and its reply replaces any end point parsed from the intent.
            if (startLatLng == null) {
                startLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                GeocodeQuery query = new GeocodeQuery(endAddress, "");
                geocodeSearch.getFromLocationNameAsyn(query);
            } else {
                // A non-null start means this reply is for the end, so both points are set and the
                // drive search can begin.
                endLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                // 参数依次为：路径规划的起点和终点、驾车模式、途经点、避让区域、避让道路
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLatLng.latitude, startLatLng.longitude),
                        new LatLonPoint(endLatLng.latitude, endLatLng.longitude));
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 5, null, null, "");
                routeSearch.calculateDriveRouteAsyn(query);
            }
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            // 在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
            mapView.onPause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (mapView != null) {
            // 在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
            mapView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Map state is saved into the bundle that mapView.onCreate receives when the activity is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // 在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState
            // (outState)，保存地图当前的状态
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The instrumentation hooks bracket the superclass call, as in the other lifecycle
        // overrides.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
