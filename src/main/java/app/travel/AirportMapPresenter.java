/*
 * Draws a route between two airports on an AMap map, then asks the server for the user's position,
 * and damps zoom changes. drawRoute looks both airports up in the app config inside a Flowable and
 * shows the route. Only after that does it call loadUserLocation, whose first answer fixes
 * locationFlag for isLocationFlagSet. smoothZoom keeps lastScale between calls, so each call takes
 * one damped step from the previous result.
 */
package app.travel;

import io.reactivex.BackpressureStrategy;

import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.GatewayRequest;
import app.net.ResponseMap;
import app.net2.ApiRequest;
import app.network.rx.BaseRequestPresenter;
import app.trip.view.MapRouteView;

import com.talrarix.base.model.common.LocationModel;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
public class AirportMapPresenter extends BaseRequestPresenter<MapRouteView> {
    /**
     * currentScale and lastScale both start at 40, and smoothZoom rewrites them together.
     */
    public float currentScale = 40f;// 缩放级别
    private float lastScale = 40f;

    /**
     * Smallest step size before damping; after the 0.2 factor each zoom call moves by at least
     * 0.1.
     */
    private static float MIN_STEP = 0.5f;
    /**
     * Empty until the first location answer; after that it is set once to "N" or "Y" and not
     * overwritten.
     */
    private String locationFlag = "";

    private void loadUserLocation() {
        // 请求用户位置
        HashMap<String, String> params = new HashMap<>();
        ApiRequest.postRequest(this, ApiRequest.baseUrl, params, new BaseErrorObserver<ResponseMap>(true, false) {
            @Override
            public void onFailure(GatewayException exception) {
                // Only the first outcome is kept: a failure after an earlier success leaves "Y".
                if (StringUtils.isEmptyOrNull(locationFlag)) {
                    locationFlag = "N";
                }
            }

            @Override
            public void onSuccess(ResponseMap result) {
                try {
                    // The flag becomes "Y" before the coordinates are read, so it stays "Y" even
                    // if reading them throws.
                    if (StringUtils.isEmptyOrNull(locationFlag)) {
                        locationFlag = "Y";
                    }
                    double latitude = result.getDouble("latitude");
                    double longitude = result.getDouble("longitude");
                    LatLng user = new LatLng(latitude, longitude);
                    view.showLocation(user);
                } catch (Exception e) {
                }
            }
        });
    }

    public void drawRoute(String from, String to) {
        // emitAirportPoints emits a single two-element array and then completes.
        GatewayRequest.subscribeWithLifecycle(this, Flowable.create(e -> emitAirportPoints(from, to, e),
                BackpressureStrategy.BUFFER), new BaseErrorObserver<LatLng[]>(true, false) {
            @Override
            public void onSuccess(LatLng[] route) {
                try {
                    LatLng u1 = route[0];
                    LatLng u2 = route[1];
                    // An exception thrown here is swallowed, and loadUserLocation below is then
                    // skipped.
                    view.showRoute(u1, u2, from, to);
                    // 加载用户位置
                    loadUserLocation();
                } catch (Exception e) {
                }
            }
        });
    }

    public void configureMap(AMap amap) {
        // 关闭路况图层
        amap.setTrafficEnabled(false);
        amap.setMapType(2);

        UiSettings settings = amap.getUiSettings();
        //设置LOGO的位置
        settings.setLogoPosition(2);
        // 设置地图滑动手势
        settings.setScrollGesturesEnabled(true);
        // 设置地图旋转手势
        settings.setRotateGesturesEnabled(true);
        // 设置地图倾斜手势
        settings.setTiltGesturesEnabled(false);

    }

    // 获取起始机场经纬度
    private static void emitAirportPoints(String from, String to, FlowableEmitter emitter) throws Exception {
        List<LocationModel> locationList = AppConfigHolder.getAppConfig().getAirportLocations();
        LatLng[] pointsLatLng = new LatLng[2];
        //查出起飞和降落的经纬度
        for (int i = 0; i < locationList.size(); i++) {
            String airportCode = locationList.get(i).airportCode;
            // Because of the else-if, only the departure slot is filled when from equals to.
            if (Objects.equals(airportCode, from)) {// 起飞点经纬度
                pointsLatLng[0] = new LatLng(StringUtils2.parseDoubleOrZero(locationList.get(i).latitude).doubleValue(), StringUtils2.parseDoubleOrZero(locationList.get(i).longitude).doubleValue());
            } else if (Objects.equals(airportCode, to)) {// 目的点经纬度
                pointsLatLng[1] = new LatLng(StringUtils2.parseDoubleOrZero(locationList.get(i).latitude).doubleValue(), StringUtils2.parseDoubleOrZero(locationList.get(i).longitude).doubleValue());
            }
        }
        // A code not found in the config list leaves its slot null in the emitted array.
        emitter.onNext(pointsLatLng);
        emitter.onComplete();
    }

    public boolean isLocationFlagSet() {
        // True before any location answer and after a first success; false only when the first
        // answer was a failure.
        return StringUtils.isEmptyOrNull(locationFlag) || StringUtils.contentEquals2(locationFlag, "Y");
    }

    public float smoothZoom(float zoomLevel) {
        // The step keeps the direction and has a size of at least MIN_STEP: from 40, zoomLevel 42
        // gives 2, 40.1 gives 0.5, and 40 itself gives -0.5.
        float targetStep = zoomLevel > lastScale ? Math.max(MIN_STEP, zoomLevel - lastScale) : Math.min(-MIN_STEP, zoomLevel - lastScale);
        // Only a fifth of the step is applied: 40 + 2 × 0.2 = 40.4, and asking for the same level
        // still lowers it to 39.9.
        currentScale = lastScale + targetStep * 0.2f;

        //保留两位小数
        currentScale = new BigDecimal(currentScale).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        lastScale = currentScale;

        return currentScale;
    }
}
