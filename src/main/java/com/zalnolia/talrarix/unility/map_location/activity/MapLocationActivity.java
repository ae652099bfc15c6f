/*
 * Lets the user pick an address by panning a map under a fixed center pin, then hands that address
 * back to the caller. A one-shot location fix first centers the camera. Every finished camera move
 * stores the center in centerPoint and starts an asynchronous reverse-geocode. Its callback fills
 * addressList, detailAddress and selectedPoi, shows the address, enables or disables submit, and
 * redraws and bounces the pin. Submit returns the address only when its city and district match
 * the pair parsed from the launch intent. Tapping the search field opens
 * MapLocationSearchActivity, whose chosen tip moves the camera and so starts the same cycle again.
 */
package com.zalnolia.talrarix.unility.map_location.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MapToolbarActivity;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.SearchEditText;

import java.util.ArrayList;

@NBSInstrumented
public class MapLocationActivity extends MapToolbarActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_show_address)
    TextView tv_show_address;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_search)
    SearchEditText et_search;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /* 搜索的城市 */
    private String searchCity;
    /* 选择的地点的城市 */
    private String expectedCity;
    /* 选择的地点的区 */
    private String expectedDistrict;
    /* 确定的地址 */
    private ArrayList<String> addressList;
    /* 地址的详细信息 */
    private String detailAddress;
    /* 中心的marker坐标 */
    private LatLonPoint centerPoint;

    /**
     * Pin drawn at the screen center; refreshCenterMarker destroys the old one before adding a new
     * one, so only one exists at a time.
     */
    private Marker centerMarker;
    AMap aMap;
    /**
     * Callback the map hands over in activate; it is null after deactivate, which makes
     * onLocationChanged ignore any fix.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Created lazily in activate, then stopped, destroyed and nulled in deactivate, so a later
     * activate builds a fresh client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /* 逆地址搜索 */
    private GeocodeSearch geocodeSearch;
    /* 选中的poi item */
    private PoiItem selectedPoi;

    /**
     * Fetches and configures the map only once, then registers two listeners: a finished camera
     * move drives the reverse-geocode, and the first map load draws the pin. Must run before any
     * method that dereferences aMap.
     */
    private void init() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            setupMapUi();
        }

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The camera target is the point under the center pin, so it becomes the point to
                // reverse-geocode.
                centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                requestRegeocode();
            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The pin is drawn only after the map has loaded, because its position comes from
                // projecting the camera target onto the screen.
                refreshCenterMarker(null);
            }
        });
    }

    /**
     * Finds the screen pixel of the camera target, replaces the pin, and fixes it by pixels rather
     * than by map coordinate. The icon is anchored at its middle, so lifting y by the full icon
     * height puts it one icon height above the exact center: a 60px icon over center pixel (540,
     * 900) is placed at (540, 840).
     */
    private void refreshCenterMarker(LatLng latLng) {
        LatLng latLng2 = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng2);

        if (centerMarker != null) {
            centerMarker.destroy();
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_icon_center_marker);
        centerMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f).icon(bitmapDescriptor));

        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y - bitmapDescriptor.getHeight());
        // A z index of 1 draws the pin above markers that keep a lower z index.
        centerMarker.setZIndex(1f);
    }

    /**
     * If the search object cannot be built, the exception is swallowed and geocodeSearch stays
     * null. requestRegeocode then does nothing, and the address is never filled.
     */
    private void initGeocodeSearch() {
        try {
            geocodeSearch = new GeocodeSearch(self());
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {

        }
    }

    /**
     * Turns off tilt and rotation, makes this activity the location source, and enables the
     * my-location layer and button; enabling the layer is what makes the map call activate.
     */
    private void setupMapUi() {
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setLocationSource(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);//设置定位心跳间隔为2000ms
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Launches the picker with request code 102. selectedAddress must be a city and a district
     * joined by an underscore, because handleIntent splits it that way; a blank searchCity is left
     * out.
     */
    public static void start(Activity activity, @Nullable String searchCity, String selectedAddress) {
        Intent intent = new Intent(activity, MapLocationActivity.class);
        if (!StringUtils2.isBlankOrNull(searchCity)) {
            intent.putExtra("key_search_city", searchCity);
        }
        // 北京_房山区
        intent.putExtra("key_selected_address", selectedAddress);
        activity.startActivityForResult(intent, 102);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        if (locationClient == null) {
            try {
                // If the client cannot be created, activation stops here without any location
                // request, and the user can only pan by hand.
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                return;
            }
            // A single high-accuracy fix is requested, so onLocationChanged centers the camera
            // once and later panning by the user is not overridden.
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为只定位一次。
            locationOption.setOnceLocation(true);
            // 选择定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first so a late fix is ignored. The client is then stopped,
        // destroyed and dropped, and activate can rebuild it.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // 设置toolbar
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title
                , getString(R.string.MCOMMON0000096));
        String searchCity = intent.getStringExtra("key_search_city");
        String selectedAddress = intent.getStringExtra("key_selected_address");
        // Splits the launch value at underscores: "city_district" gives parts[0] as the expected
        // city and parts[1] as the expected district, both checked on submit. A null value, or one
        // with no underscore, throws here.
        String[] parts = selectedAddress.split("_");
        expectedCity = parts[0];
        expectedDistrict = parts[1];
        if (!StringUtils2.isBlankOrNull(searchCity)) {
            this.searchCity = searchCity;
        }
        init();
        initGeocodeSearch();
        tv_show_address.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Forwards the saved state to the map view, which needs it before it can draw.
        mMapView.onCreate(bundle);// 此方法必须重写
    }

    /**
     * Runs an asynchronous reverse-geocode of centerPoint with radius 1000 and extensions "all",
     * which also returns nearby POIs; the answer arrives in onRegeocodeSearched. Does nothing
     * until both centerPoint and geocodeSearch exist.
     */
    public void requestRegeocode() {
        // 请求逆地址
        if (centerPoint != null && geocodeSearch != null) {
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 1000f, "autonavi");
            query.setExtensions("all");
            geocodeSearch.getFromLocationAsyn(query);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the search screen's result (request code 103). The returned keywords refill the
        // field, and a chosen tip also animates the camera to it at zoom 18 with no tilt or
        // bearing. When that move ends, the camera listener reverse-geocodes the new center.
        if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            String text = data.getStringExtra("key_words_name");
            et_search.setContentText(text);
            Tip tip = data.getParcelableExtra("extra_tips");
            if (tip != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), 18, 0, 0));
                aMap.animateCamera(cameraUpdate);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client may already be null here, because onPause deactivates it.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            // Only error code 0 counts as a fix. It feeds the blue dot, records the point and
            // jumps the camera there at zoom 16, which again ends in a reverse-geocode.
            if (aMapLocation.getErrorCode() == 0) {
                // 显示系统小蓝点
                locationChangedListener.onLocationChanged(aMapLocation);
                LatLng mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                centerPoint = new LatLonPoint(mLatLng.latitude, mLatLng.longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 16));
            } else {
                aMapLocation.getErrorCode();
                aMapLocation.getErrorInfo();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Pausing releases the location client; activate rebuilds it when it is called again.
        deactivate();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Success needs code 1000 and a formatted address. Anything else clears the stored
        // address, blanks the text and disables submit, so a stale address cannot be sent.
        if (rCode == 1000 && result != null
                && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            String addressName = result.getRegeocodeAddress().getFormatAddress();
            // The order is fixed: index 0 is the province, 1 the city and 2 the district. Submit
            // compares indexes 1 and 2, and the caller receives the list in this order.
            addressList = new ArrayList<>();
            addressList.add(result.getRegeocodeAddress().getProvince());
            addressList.add(result.getRegeocodeAddress().getCity());
            addressList.add(result.getRegeocodeAddress().getDistrict());
            if (ListUtils.isNotEmpty(result.getRegeocodeAddress().getPois())) {
                // Only the first nearby POI is kept, and it is the one sent back with the result.
                selectedPoi = result.getRegeocodeAddress().getPois().get(0);
            } else {
                selectedPoi = null;
            }

            // Strips province, city and district from the formatted address to leave the street
            // part, e.g. "ProvinceCityDistrictRoad 5" becomes "Road 5". Each replace removes every
            // occurrence of its text.
            detailAddress = addressName.replace(addressList.get(0), "").replace(addressList.get(1), "").replace(addressList.get(2), "");

            tv_show_address.setText(addressName);
            btn_submit.setEnabled(true);
        } else {
            addressList = new ArrayList<>();
            detailAddress = "";
            selectedPoi = null;
            tv_show_address.setText("");
            btn_submit.setEnabled(false);
        }
        // The pin is redrawn and bounced after both success and failure, showing that the lookup
        // has finished.
        refreshCenterMarker(null);
        bounceCenterMarker();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        mMapView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_submit, R.id.et_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Accepts only a three-part address whose city and district match the launch
                // values under contentEquals3; otherwise it shows a message and stays open. On
                // success it returns the list, the detail string and the POI when one was found.
                if (ListUtils.isNotEmpty(addressList) && addressList.size() == 3
                        && StringUtils2.contentEquals3(expectedCity, addressList.get(1))
                        && StringUtils2.contentEquals3(expectedDistrict, addressList.get(2))) {
                    Intent intent = new Intent();
                    intent.putExtra("location_list", addressList);
                    intent.putExtra("location_detail", detailAddress);
                    if (selectedPoi != null) {
                        intent.putExtra("location_poi", selectedPoi);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    DialogUtils.showAlertMessage(this, getString(R.string.TTKT50444));
                }
                break;
            case R.id.et_search:
                // Opens the search screen with a shared-element transition on the field, passing
                // the city and the field's current text.
                MapLocationSearchActivity.start(this, ActivityOptionsCompat.makeSceneTransitionAnimation(this, et_search, "et_search").toBundle(), searchCity, et_search.getText().toString());
                break;
        }
    }

    /**
     * marker动画
     */
    public void bounceCenterMarker() {
        // Finds the point 20dp above the pin on screen, converts it back to map coordinates, and
        // animates the pin toward it for 600 ms.
        if (centerMarker != null) {
            final LatLng markerLatLng = centerMarker.getPosition();
            Point markerPoint = aMap.getProjection().toScreenLocation(markerLatLng);
            markerPoint.y -= DensityUtils2.dpToPx(this, 20);
            LatLng target = aMap.getProjection().fromScreenLocation(markerPoint);
            TranslateAnimation animation = new TranslateAnimation(target);
            long duration = 600;
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // The curve rises to 0.5 at the midpoint and falls back to 0. Input 0.25 gives
                    // 0.375, 0.5 gives 0.5, 0.75 gives about 0.067 and 1 gives 0, so the pin lifts
                    // about half of the 20dp and returns to where it started.
                    if (input <= 0.5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            animation.setDuration(duration);
            centerMarker.setAnimation(animation);
            centerMarker.startAnimation();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing calls bracket the super calls in this and the lifecycle overrides below.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
