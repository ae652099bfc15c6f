/*
 * Shows one or two addresses as markers on an AMap map. initData reads both addresses from the
 * bundle it receives, starts the map and sends the start address to the geocoder.
 * onGeocodeSearched checks whether startLatLng is still null to tell the first answer from the
 * second; after the first answer it either draws at once or queries the end address. showRoute
 * places the markers and fits the camera around them, while the fragment callbacks pass create,
 * resume, pause, save and destroy on to the MapView.
 */
package com.zalnolia.talrarix.travelservice.basic.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

public class LocationFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {

    //调用位置显示
    private AMap aMap;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * The same search object is reused for the second query, so both answers arrive in
     * onGeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;
    private String startAddress;
    private String endAddress;
    private LatLng startLatLng;
    private LatLng endLatLng;

    /**
     * Addresses go into the arguments bundle under the keys "startAddress" and "endAddress".
     */
    public static LocationFragment newInstance(String startAddress, String endAddress) {
        LocationFragment fragment = new LocationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startAddress", startAddress);
        bundle.putString("endAddress", endAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示
     */
    public void showRoute(LatLng startLatLng, LatLng endLatLng) {
        // Bounds cover every point shown, so one point is centred and two are framed together with
        // 100 px of padding.
        LatLngBounds.Builder builder = LatLngBounds.builder();

        BitmapDescriptor startCaptions = BitmapDescriptorFactory.
                fromResource(R.drawable.map_point_start);
        aMap.addMarker(new MarkerOptions().position(startLatLng)
                .icon(startCaptions));
        builder.include(startLatLng);
        // A null end point, as when no end address was given, leaves only the start marker.
        if (endLatLng != null) {
            BitmapDescriptor endCaptions = BitmapDescriptorFactory.
                    fromResource(R.drawable.map_point_end);
            aMap.addMarker(new MarkerOptions().position(endLatLng)
                    .icon(endCaptions));
            builder.include(endLatLng);
        }
        aMap.animateCamera(CameraUpdateFactory
                .newLatLngBounds(builder.build(), 100));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a saved-state bundle nothing is set up: no addresses are read, the map is not
        // created and no query is sent.
        if (savedInstanceState == null) {
            return;
        }
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor())
                .navigationBarDarkIcon(true).init();


        startAddress = savedInstanceState.getString("startAddress");
        endAddress = savedInstanceState.getString("endAddress");

        // The MapView is created here before getMap is read.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//设置缩放图片是否显示
        uiSettings.setCompassEnabled(true);//设置指南针是否启用

        //地址转经纬度
        try {
            // If creating the search or sending the query throws, the error is logged and the map
            // stays without markers.
            geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(this);
            GeocodeQuery query = new GeocodeQuery(startAddress, "");
            geocodeSearch.getFromLocationNameAsyn(query);
        } catch (Exception e) {
            Log.e("LocationFragment", "Geocode search failed to start", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind sets mapView to null, hence the check.
        if (null != mapView) {
            mapView.onDestroy();
        }
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        //地址转经纬度
        if (null != geocodeResult && null != geocodeResult.getGeocodeAddressList() && geocodeResult.getGeocodeAddressList().size() > 0) {
            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
            LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
            if (startLatLng == null) {
                //转换第一个位置的经纬度
                startLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                if (StringUtils.isEmptyOrNull(endAddress)) {//如果没有第二个位置
                    showRoute(startLatLng, endLatLng);
                } else {
                    //获取第二个位置的经纬度
                    GeocodeQuery query = new GeocodeQuery(endAddress, "");
                    geocodeSearch.getFromLocationNameAsyn(query);
                }
            } else {
                //转换第二个位置的经纬度
                endLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                //在地图上展示
                showRoute(startLatLng, endLatLng);
            }

        }
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause and resumed after its own resume, so
        // the two steps mirror each other.
        if (null != mapView) {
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
}
