/*
 * Draws the recorded pick-up or drop-off route of a parking order on an AMap map. onCreate builds
 * the map view and calls loadTrajectory, which shows the loading indicator and asks
 * ParkingServiceApi for the route of the orderNum extra. responseListener stores the reply's
 * standardtrace string in the standardTrace field and posts a code to handler. handler then draws
 * the route or shows a toast, and always hides the loading indicator. The MapView is told about
 * create, resume, pause and destroy so the map follows the activity lifecycle.
 */
package com.neu.airchina.serviceorder.parking;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@NBSInstrumented
public class ParkingTrajectoryActivity  extends BaseActivity {
    /**
     * Handler codes: MSG_NOT_AVAILABLE for a failed request and MSG_NETWORK_ERROR for an unusable
     * reply; a good reply uses the separate code 200, which cannot clash with these.
     */
    public static final int MSG_NOT_AVAILABLE = 0;
    public static final int MSG_NETWORK_ERROR = 1;
    public NBSTraceUnit traceUnit;

    private MapView mapView;
    private AMap aMap;
    /**
     * Semicolon-separated list of "longitude,latitude" pairs in Baidu coordinates, written by the
     * listener and read by the handler when it draws.
     */
    private String standardTrace;

    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject obj = wlResponse.getResponseJSON();
            try {
                if (obj.optInt("statusCode") == 200) {
                    JSONObject resp = obj.optJSONObject("resp");
                    if ("00000000".equals(resp.optString("code"))) {
                        // A missing list object throws here, and the catch sends MSG_NETWORK_ERROR
                        // instead.
                        standardTrace = resp.optJSONObject("list").optString("standardtrace");
                        handler.obtainMessage(200).sendToTarget();
                        return;
                    }
                }
            } catch (Exception e) {
            }
            // Covers a non-200 status, a non-success code and any parse exception; the empty
            // string is only the message object and is not read by the handler.
            handler.obtainMessage(MSG_NETWORK_ERROR, "").sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // The handler field is declared after this listener, so the listener checks it before
            // use.
            if (handler != null) {
                handler.obtainMessage(MSG_NOT_AVAILABLE).sendToTarget();
            }
        }
    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    drawTrajectory(standardTrace);
                    break;
                case MSG_NOT_AVAILABLE:
                    // 网络状态不可用
                    ToastUtil.show(ParkingTrajectoryActivity.this, getResources().getString(R.string.network_is_not_available), Toast.LENGTH_SHORT);
                    break;
                case MSG_NETWORK_ERROR:
                    ToastUtil.show(ParkingTrajectoryActivity.this, getResources().getString(R.string.txt_common_network_error_to_10001), Toast.LENGTH_SHORT);
                    // The route is still drawn after the toast; if no trace was ever stored,
                    // drawTrajectory fails inside its own try and the map is left cleared.
                    drawTrajectory(standardTrace);
                    break;
            }
            // Runs after every handled code, so loadTrajectory's loading indicator is always
            // dismissed once a reply or failure arrives.
            hideLoading();
        }
    };

    /**
     * A Parking_Trajectory extra of "2" titles the screen as the drop-off route (送车轨迹); any other
     * value, including none, gives the pick-up route (接车轨迹).
     */
    protected String resolveTitle() {
        String orderType = getIntent().getStringExtra("Parking_Trajectory");
        if ("2".equals(orderType))return "送车轨迹";
        return "接车轨迹";
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout is set before super.onCreate, so it is already in place while the base class
        // runs its own setup.
        setContentView(R.layout.activity_layout_parking_trajectory);
        super.onCreate(savedInstanceState);

        // Map setup is guarded; if it throws, mapView or aMap may stay null, and the later guarded
        // map calls then do nothing.
        try {
            mapView = (MapView) findViewById(R.id.mapview);
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
            disableRotateGesture();
        } catch (Exception e) {
        }

        loadTrajectory();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loadTrajectory() {
        showLoading();
        // The same Parking_Trajectory extra that picks the title is sent to the service to choose
        // which route to return.
        ParkingServiceApi.requestTrajectory(getIntent().getStringExtra("orderNum"), getIntent().getStringExtra("Parking_Trajectory"), responseListener);
    }

    private void disableRotateGesture() {
        try {
            // Turning off rotation keeps the map north-up while the route is viewed.
            aMap.getUiSettings().setRotateGesturesEnabled(false);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // MapView must be told of each activity lifecycle step it depends on; the try covers a
            // mapView that was never created.
            mapView.onDestroy();
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        // The title and back button live in the action bar's custom view, so both are found there
        // rather than in the activity layout.
        View view = this.actionBar.getCustomView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(resolveTitle());
        LinearLayout leftBtn = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        try {
            mapView.onResume();
        } catch (Exception e) {
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            mapView.onPause();
        } catch (Exception e) {
        }
    }

    /**
     * Converts each Baidu point to AMap coordinates, draws them as a blue polyline, marks both
     * ends and fits the camera to all points.
     */
    private void drawTrajectory(String standardTrace) {
        try {
            aMap.clear();
            List<LatLng> latLngList = new ArrayList<>();
            // A null trace throws here after aMap.clear, leaving an empty map.
            String[] coordinates = standardTrace.split(";");
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.BAIDU);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < coordinates.length; i++) {
                String[] coordinate = coordinates[i].split(",");
                try {
                    // Each pair is "longitude,latitude", so index 1 is passed as latitude and
                    // index 0 as longitude; a malformed pair throws and is skipped by the inner
                    // catch.
                    converter.coord(new DPoint(StringUtils.parseNumber(coordinate[1]).doubleValue(), StringUtils.parseNumber(coordinate[0]).doubleValue()));
                    DPoint dPoint = converter.convert();
                    LatLng gpsPoint = new LatLng(dPoint.getLatitude(), dPoint.getLongitude());
                    // Inserting at index 0 reverses the order: for "116.1,39.9;116.2,40.0" the
                    // list becomes [second point, first point].
                    latLngList.add(0, gpsPoint);
                    builder.include(gpsPoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            aMap.addPolyline(new PolylineOptions().addAll(latLngList).color(Color.BLUE).width(5));
            // Because the list is reversed, the last element is the first point of the trace, and
            // it gets the blue marker.
            aMap.addMarker(new MarkerOptions().position(latLngList.get(latLngList.size() - 1))
                    .icon(BitmapDescriptorFactory.fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.amap_blue_icon)))
                    .draggable(false)
                    .setFlat(true));
            // Index 0 is the last point of the trace, and it gets the red marker; with no valid
            // points this get fails and the outer catch skips the markers and the camera move.
            aMap.addMarker(new MarkerOptions().position(latLngList.get(0))
                    .icon(BitmapDescriptorFactory.fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.amap_red_icon)))
                    .draggable(false)
                    .setFlat(true));
            // Fits all included points into view with 100 pixels of padding around them.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onKeyDown(int arg0, KeyEvent arg1) {
        NBSActionInstrumentation.onKeyDownAction(arg0, this.getClass().getName());
        return super.onKeyDown(arg0, arg1);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
