/*
 * Shows travel tracks on an AMap world map: addTracks puts a marker at both ends of each trip and
 * files the trip either into routeLines, drawn as map arcs, or into travelInfoList, drawn as
 * screen-space segments on the CarbonLineView overlay. Both kinds are drawn only from the camera
 * listener set in onViewCreated, so addTracks must come after onViewCreated (it needs aMap), and
 * its lines appear at the next camera stop. Overlay segments are recomputed at every camera stop
 * and cleared while the camera moves. Arcs are added once, then routeLines is emptied. The
 * lifecycle callbacks are forwarded to the MapView.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.fragment;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.CarbonOffsetAchievementModel;
import com.zalnolia.talrarix.travelservice.carbon_offset.view.CarbonLineView;

import java.util.ArrayList;
import java.util.List;

import geo.LocationHelper;

public class CarbonOffsetTracksFragment extends BaseFragment {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.view_line_custom)
    CarbonLineView view_line_custom;
    private AMap aMap;
    /**
     * Never cleared here: it grows with each addTracks call and is projected again at every camera
     * stop, so a trip passed twice is drawn twice.
     */
    List<CarbonOffsetAchievementModel.TravelInfoModel> travelInfoList = new ArrayList<>();

    /**
     * Used as the map-loaded callback, so labels are hidden only after the map has loaded.
     */
    private void hideMapText() {
        aMap.showMapText(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carbon_offset_tracks;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(ColorUtils.getThemeColor()).fitsSystemWindows(true).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super runs first and the map is destroyed after it; the null check skips forwarding once
        // the binding has cleared the field.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // The map pauses before the fragment does, the reverse of onResume, which resumes it
        // afterwards.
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
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Pending arc routes, each a two-element list of departure then arrival, emptied once they are
     * drawn.
     */
    private final List<List<LatLng>> routeLines = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The MapView must receive onCreate with the saved state before getMap or any other map
        // call.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setLogoPosition(2);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        aMap.setOnMapLoadedListener(this::hideMapText);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(1));// zoom level
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(AppFileUtils.readAssetBytes("style_cabon.data"))
                .setStyleExtraData(AppFileUtils.readAssetBytes("style_extra_cabon.data")));

        // Overlay stroke width in pixels; half of it nudges the segment ends at the map edge.
        int lineWidth = DensityUtils2.dpToPx(4f);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Empties the overlay while the camera moves, because screen positions computed
                // earlier no longer match the map.
                view_line_custom.setPoints(new ArrayList<>());
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Projects longitudes just inside +180 and -180 at one latitude, and their x
                // difference is the pixel width of one copy of the world at the current zoom.
                Point leftTop = aMap.getProjection().toScreenLocation(new LatLng(36.658252049563174, 179.999999));
                Point leftBottom = aMap.getProjection().toScreenLocation(new LatLng(36.658252049563174, -179.999999));
                int mapOffsetLineWidth = leftTop.x - leftBottom.x;// The length of a world map
                List<List<Point>> customPoints = new ArrayList<>();
                for (CarbonOffsetAchievementModel.TravelInfoModel travelInfoModel : travelInfoList) {
                    LatLng depLatLng = new LatLng(travelInfoModel.DEP_LONGITUDE, travelInfoModel.DEP_LATITUDE);
                    LatLng desLatLng = new LatLng(travelInfoModel.ARR_LONGITUDE, travelInfoModel.ARR_LATITUDE);
                    List<Point> pointList = new ArrayList<>();
                    Point depPoint = aMap.getProjection().toScreenLocation(depLatLng);
                    Point desPoint = aMap.getProjection().toScreenLocation(desLatLng);
                    // Index 0 is the arrival end and index 1 the departure end; both Points are
                    // changed in place below.
                    pointList.add(desPoint);
                    pointList.add(depPoint);
                    // Shift one end by the world map width so the line is drawn across the map edge
                    if (pointList.get(0).x <= 0) {
                        // With a world width of 1000 px and lineWidth 8 px, an arrival x of -50
                        // becomes -50 + 996 = 946 and the departure moves 4 px right; in the other
                        // branch the arrival moves 4 px left and the departure 996 px left.
                        pointList.get(0).x = pointList.get(0).x + (mapOffsetLineWidth - lineWidth / 2);
                        pointList.get(1).x = pointList.get(1).x + lineWidth / 2;
                    } else {
                        pointList.get(0).x = pointList.get(0).x - lineWidth / 2;
                        pointList.get(1).x = pointList.get(1).x - (mapOffsetLineWidth - lineWidth / 2);
                    }
                    customPoints.add(pointList);
                }
                view_line_custom.setPoints(customPoints);

                // Each pending route gets one arc through a midpoint that is pushed sideways on
                // screen.
                for (List<LatLng> routeLine : routeLines) {
                    LatLng startLatLng = routeLine.get(0);
                    LatLng endLatLng = routeLine.get(1);
                    LatLng midLatLng = LocationHelper.midpoint(startLatLng, endLatLng);
                    Point arcPoint = aMap.getProjection().toScreenLocation(midLatLng);
                    Point startPoint = aMap.getProjection().toScreenLocation(startLatLng);
                    Point endPoint = aMap.getProjection().toScreenLocation(endLatLng);
                    // After this swap startPoint is the end higher on screen; only the screen
                    // points swap, and the arc still runs from startLatLng to endLatLng.
                    if (endPoint.y < startPoint.y) {
                        Point temp = startPoint;
                        startPoint = endPoint;
                        endPoint = temp;
                    }
                    float totals = AMapUtils.calculateLineDistance(startLatLng, endLatLng);
                    // Bend size in pixels from the distance in metres: 500 km gives (int)(0.5 *
                    // 15) = 7 and 2000 km gives (int)(2 * 20) = 40, so the factor jumps from 15 to
                    // 20 just above 1000 km.
                    int level = totals <= 1000000f ? (int) ((totals / 1000000f) * 15) : (int) ((totals / 1000000f) * 20);
                    // The midpoint moves by level on both axes, with the signs picked from the
                    // relative screen positions of the two ends, so the arc bows away from the
                    // straight line.
                    if (startPoint.x >= endPoint.x && startPoint.y <= endPoint.y) {
                        arcPoint.offset(-level, -level);
                    } else if (startPoint.x <= endPoint.x && startPoint.y <= endPoint.y) {
                        arcPoint.offset(-level, level);
                    } else if (startPoint.x <= endPoint.x && startPoint.y >= endPoint.y) {
                        arcPoint.offset(level, level);
                    } else {
                        arcPoint.offset(level, -level);
                    }
                    // The shifted screen point is converted back to map coordinates and becomes
                    // the arc's middle point.
                    LatLng arcLatLng = aMap.getProjection().fromScreenLocation(arcPoint);

                    aMap.addArc(new ArcOptions()
                            .strokeWidth(3)
                            .strokeColor(Color.parseColor("#34BB83"))
                            .point(startLatLng, arcLatLng, endLatLng));
                }
                // Clearing means each arc is added once; later camera stops leave existing arcs
                // alone and draw only routes added since.
                routeLines.clear();
            }
        });
    }

    /**
     * Needs aMap, which onViewCreated sets. Markers appear at once, while lines wait for the next
     * camera stop; a list that ListUtils.isNotEmpty rejects changes nothing.
     */
    public void addTracks(List<CarbonOffsetAchievementModel.TravelInfoModel> travelInfoModels) {
        if (ListUtils.isNotEmpty(travelInfoModels)) {
            for (CarbonOffsetAchievementModel.TravelInfoModel travelInfoModel : travelInfoModels) {
                LatLng depLatLng = new LatLng(travelInfoModel.DEP_LONGITUDE, travelInfoModel.DEP_LATITUDE);
                LatLng desLatLng = new LatLng(travelInfoModel.ARR_LONGITUDE, travelInfoModel.ARR_LATITUDE);

                aMap.addMarker(new MarkerOptions()
                        .position(depLatLng)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.complimentary_achievement_point))
                        .draggable(false));
                aMap.addMarker(new MarkerOptions()
                        .position(desLatLng)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.complimentary_achievement_point))
                        .draggable(false));

                // Trips for which isInvalidCoordinate returns true on either latitude field go to
                // the overlay list, and all others become arc routes.
                if (LocationHelper.isInvalidCoordinate(travelInfoModel.DEP_LATITUDE)
                        || LocationHelper.isInvalidCoordinate(travelInfoModel.ARR_LATITUDE)) {
                    travelInfoList.add(travelInfoModel);
                } else {
                    List<LatLng> routeLine = new ArrayList<>();
                    routeLine.add(depLatLng);
                    routeLine.add(desLatLng);

                    routeLines.add(routeLine);
                }
            }
        }
    }
}
