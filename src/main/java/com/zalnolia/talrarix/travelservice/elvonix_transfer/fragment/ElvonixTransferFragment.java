/*
 * Shows a driving route between two points on an AMap map view, with start and end markers. A
 * caller passes points and a service mode to setRoute. Mode 6 searches at once with the given
 * points. Modes 4 and 5 first request a single location fix, then replace the end point with it
 * before searching. The asynchronous search result arrives in onDriveRouteSearched, which clears
 * the old overlays and draws one polyline from the first path. The map view's lifecycle calls are
 * forwarded from the fragment's own callbacks.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import app.map.MapInfoWindowAdapter;

/**
 * Registers itself as both the route-search listener and the location listener, so route results
 * and location fixes both come back into this instance.
 */
public class ElvonixTransferFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener, AMapLocationListener {

    /**
     * Rebound in onViewCreated each time the view is created; may be null before that or if no
     * view was ever created, hence the null checks in the lifecycle methods.
     */
    private MapView mapView;
    /**
     * 地图
     */
    private AMap aMap;

    /**
     * 路线搜索
     */
    private RouteSearch routeSearch;

    /**
     * Created once and kept across view re-creation because onViewCreated only builds it while it
     * is null; released in onDestroy.
     */
    public AMapLocationClient locationClient = null;

    public AMapLocationClientOption locationOption = null;

    /**
     * Both points must be set by setRoute before searchDriveRoute runs, since it reads their
     * coordinates without a null check.
     */
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * Zero until setRoute is called, so a location fix arriving earlier triggers no search.
     */
    private int serviceMode;
    private Marker startMarker;
    private Marker endMarker;
    /**
     * Unboxed when the start marker is built, so it must be non-null when a route is drawn.
     */
    private Float rotateAngle;
    /**
     * Holds the polylines this fragment has drawn so clearRoute can remove them before a new route
     * is added.
     */
    private final List<Polyline> polylines = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer;
    }

    private BitmapDescriptor createStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.home_clock_point_start);
    }

    private BitmapDescriptor createServiceEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.home_clock_point_end);
    }

    private BitmapDescriptor createDefaultEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.home_clock_point_tap);
    }

    /**
     * Called before each new route is drawn; aMap.clear() at the end also removes every other
     * overlay on the map, so it must run only after the view has created aMap.
     */
    public void clearRoute() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Polyline polyline : polylines){
            polyline.remove();
        }
        polylines.clear();
        aMap.clear();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dark status-bar text and dark navigation icons over the navigation bar colour supplied
        // by ColorUtils.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(ColorUtils.getStatusBarColor())
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending request before destroying the client so no fix is delivered to a
        // destroyed fragment.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Only result code 1000, the search success code, is drawn. Any other code, a null result
        // or an empty path list leaves the previous route on the map.
        if (errorCode == 1000){
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    try {
                        List<DrivePath> mDrivePaths = driveRouteResult.getPaths();
                        // Only the first path is drawn, even when the search returns alternatives.
                        DrivePath mDrivePath = mDrivePaths.get(0);

                        clearRoute();


                        PolylineOptions polylineOptions = new PolylineOptions();
                        // Every step's points are appended to this one options object, so the
                        // whole path becomes a single continuous polyline.
                        polylineOptions.color(Color.parseColor("#FF27CD6F")).width(18f); //线的颜色
                        List<DriveStep> steps = mDrivePath.getSteps();
                        for (int j = 0; j < steps.size(); j++) {
                            DriveStep step = steps.get(j);
                            List<LatLng> latLngs = new ArrayList<>();
                            List<LatLonPoint> points = step.getPolyline();
                            for (LatLonPoint latLonPoint : points) {
                                LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                                latLngs.add(latLng);
                            }
                            polylineOptions.addAll(latLngs);
                        }

                        // The start marker is placed at the caller's start point, not at the first
                        // point of the returned path.
                        startMarker =
                        aMap.addMarker(new MarkerOptions()
                                .position(startPoint)
                                .rotateAngle(rotateAngle)
                                .icon(createStartIcon()));

                        endMarker =
                        aMap.addMarker(new MarkerOptions().position(endPoint).icon(serviceMode == 6 ? createServiceEndIcon() : createDefaultEndIcon()));
                        Polyline polyline = aMap.addPolyline(polylineOptions);
                        if (polyline != null){
                            polylines.add(polyline);
                        }

                        // The bounds cover only the two endpoints, not every path point. A padding
                        // of 100 keeps the markers off the map edge.
                        LatLngBounds.Builder builder = LatLngBounds.builder();
                        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
                        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));

                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            Log.i("----", "aMapLocation is null!");
        } else {
            if (aMapLocation.getErrorCode() != 0) {
                Log.i("----", "aMapLocation has exception errorCode:" + aMapLocation.getErrorCode());
            } else {
                // For mode 4 or 5 a successful fix, for example latitude 30.5 and longitude 114.3,
                // becomes the new end point, and the route is searched from the stored start point
                // to it.
                if (serviceMode == 4 || serviceMode == 5) {
                    endPoint = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                    searchDriveRoute();
                }
                Double geoLat = aMapLocation.getLongitude();
                Double geoLng = aMapLocation.getLatitude();
                Log.i("----", "longitude:" + geoLat + ",latitude：" + geoLng);
            }
        }
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause, and resumed after the fragment
        // resumes, mirroring the order of the lifecycle.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // Lets the map restore its state when mapView.onCreate receives this bundle after
            // re-creation.
            mapView.onSaveInstanceState(outState);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Destroys a map view left over from an earlier view before binding the new one, so two
        // native maps are not kept alive.
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = view.findViewById(R.id.mv_map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        //设置是否显示缩放按钮
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        //设置是否显示指南针
        uiSettings.setCompassEnabled(true);
        try {
            // If this constructor throws, routeSearch stays null and searchDriveRoute silently
            // does nothing.
            routeSearch = new RouteSearch(getActivity());
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            Log.e("----", "RouteSearch init failed", e);
        }

        // 隐藏蓝色定位按钮
        aMap.setMyLocationEnabled(false);

        // Starting the client here yields one fix as soon as the view exists; it only leads to a
        // search if setRoute has already set mode 4 or 5.
        if (null == locationClient) {
            try {
                locationClient = new AMapLocationClient(getActivity());
            } catch (Exception e) {
                Log.e("----", "AMapLocationClient init failed", e);
            }
            //设置定位参数
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔
            locationOption.setInterval(2000);
            // 设置定位参数
            locationOption.setOnceLocation(true);
            // The option is still built when the client failed to construct, but it is only
            // applied and started if the client exists.
            if (locationClient != null) {
                locationClient.setLocationOption(locationOption);
                // 设置定位监听
                locationClient.setLocationListener(this);
                locationClient.startLocation();
            }
        }


        aMap.setInfoWindowAdapter(new MapInfoWindowAdapter(getActivity()));
    }

    /**
     * 设置地图上自定义的点位和路线
     */
    public void setRoute(LatLng start, LatLng end, Float rotateAngle, int serviceMode) {
        startPoint = start;
        endPoint = end;
        this.rotateAngle = rotateAngle;
        this.serviceMode = serviceMode;

        //根据定位规则来获取用户当前位置，然后进行路线查询
        if (serviceMode == 4){
            //根据用户的定位来进行查询
            if (null != locationClient) locationClient.startLocation();
        }else if (serviceMode == 5){
            //根据用户的定位进行查询
            if (null != locationClient) locationClient.startLocation();
        }else if (serviceMode == 6){
            //直接按给定的起终点进行路线查询
            searchDriveRoute();
        }


    }

    /**
     * Sends an asynchronous driving query from startPoint to endPoint. The result is delivered to
     * onDriveRouteSearched, where drawing happens.
     */
    public void searchDriveRoute() {
        if (routeSearch == null) {
            return;
        }
        LatLonPoint fromAndTo = new LatLonPoint(startPoint.latitude, startPoint.longitude);
        LatLonPoint toPoint = new LatLonPoint(endPoint.latitude, endPoint.longitude);

        RouteSearch.FromAndTo fromAndToPoint = new RouteSearch.FromAndTo(fromAndTo, toPoint);
        // Uses drive mode 5, with no waypoints, no avoid areas and an empty avoid-road string.
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndToPoint, 5, null, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }
}
