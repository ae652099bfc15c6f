/*
 * Shows one flight's route on a map with its live status, times, terminal and gate or baggage
 * details, and lets the user share a screenshot of the map. Once the layout and map are set up,
 * the departure and arrival airports from the intent are checked, and the route query starts only
 * if neither is external. The query runs on a worker thread, and its listener hands the result to
 * a main-thread handler. On success the handler stores the flight plan map, draws the route line
 * and a rotated plane marker, then fills the text views; any failure shows an alert that closes
 * the page.
 */
package com.neu.airchina.elvelix;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one flight's route; the intent extras are the flight's date, number, airports,
 * position percentage and share text.
 */
@NBSInstrumented
public class RouteActivity extends BaseActivity {
    TextView flightStatusText; // 实时运行状态：预计10:40降落到长沙
    TextView departTimeText; // 实际出发时间
    TextView arrivateTimeText; // 计划达时到达
    TextView terminalText; // TH2 - 候机楼
    TextView flightTimeText; // 预计飞行时间
    TextView totalDistText; // 总距离
    TextView flightNoText; // 航班号
    TextView departTimeStatusText;//实际出发：
    TextView arrivateTimeStatusText;//计划到达：

    /**
     * Label whose text switches between the check-in and baggage-claim strings; the value beside
     * it holds the gate or the baggage carousel.
     */
    TextView checkinOrPackageLabel;//值机/行李提取
    TextView checkinOrPackageValue;
    private AMap aMap;
    /**
     * Boxed default for choosing the favourite-flight query service; a "page" extra of "focus" or
     * "query" overrides it.
     */
    Boolean isFocused = false;
    MapView mapView = null;
    /**
     * Parsed "flightPlan" object from a successful response; it stays null until then and is reset
     * to null on a network failure.
     */
    Map<String, Object> flightPlan = null;
    String pageSource;

    /**
     * These are compile-time constants, so the handler's switch can use them as case labels.
     */
    private final int successCode = 0;
    private final int failureCode = 1;
    String resultCode;
    String resultMsg;
    public NBSTraceUnit _nbs_trace;
    /**
     * Callbacks may arrive off the main thread, so both only post a message; all view work happens
     * in the handler.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(failureCode);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            handler.obtainMessage(successCode, wlResponse.getResponseJSON())
                    .sendToTarget();
        }
    };
    /**
     * Never assigned or read here; the request reads the user from UserManager directly.
     */
    private UserInfo userInfo;

    /**
     * Created with the thread that builds the activity (the main thread), so handleMessage may
     * touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every reply, good or bad, first ends the spinner that queryFlightLine started.
            hideLoading();
            switch (msg.what) {
                case failureCode:
                    DialogUtils.showAlert(context, getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    flightPlan = null;
                    break;
                case successCode:
                    try {
                        // The success message carries the whole response JSON as its obj.
                        JSONObject responseJSON = (JSONObject)msg.obj;
                        Logger.debug("hhhhhhhhh: " + (responseJSON instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(responseJSON) : responseJSON.toString()));
                        // "resp" is itself a JSON string, so it is parsed to a map and rebuilt as
                        // an object before its fields are read.
                        JSONObject dataJSONObj = NBSJSONObjectInstrumentation.init(
                                JsonUtils.mapToJson(JsonUtils.jsonToMap(responseJSON.getString("resp"))));
                        resultCode = dataJSONObj.getString("code");
                        resultMsg = dataJSONObj.getString("msg");
                        // Only the exact code "00000000" counts as success; any other code shows
                        // the server's own message and closes the page when it is confirmed.
                        if ("00000000".equals(resultCode)) {
                            // flightPlan is also a nested JSON string, turned into a map whose
                            // values are read with toString in showFlightPlan.
                            flightPlan = JsonUtils.jsonToMap(dataJSONObj.getString("flightPlan"));
                            showFlightPlan();
                        } else {
                            DialogUtils.showAlert(context, resultMsg, new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        DialogUtils.showAlert(context, getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }

        // The route is drawn first, then every text view is filled from flightPlan, so each key
        // read below must be present in the map.
        private void showFlightPlan() {
            drawRoute();
            flightStatusText.setText(getString(R.string.now_status_is) + flightPlan.get("flightStatus").toString());
            departTimeText.setText(formatTime(flightPlan.get("departTime").toString()));
            departTimeText.getPaint().setFakeBoldText(true);
            arrivateTimeText.setText(formatTime(flightPlan.get("arrivateTime").toString()));
            arrivateTimeText.getPaint().setFakeBoldText(true);
            flightTimeText.setText(
                    getString(R.string.plan_to_flight) + " " + flightPlan.get("flightTime").toString());
            totalDistText.setText(flightPlan.get("totalDist").toString() + " "
                    + getString(R.string.fligth_route_km));
            flightNoText.setText(flightPlan.get("flightNo").toString());
            arrivateTimeStatusText.setText(flightPlan.get("arrivateTimeStatus").toString());
            departTimeStatusText.setText(flightPlan.get("departTimeStatus").toString());

            //判断显示值机、行李信息：
            if ("2".equals(flightPlan.get("flightStatusFlag").toString()) || "1".equals(flightPlan.get("flightStatusFlag").toString())) {
                checkinOrPackageLabel.setText(R.string.tv_flight_dynamic_detail_checkin);
                checkinOrPackageValue.setText(flightPlan.get("gate").toString());
                terminalText.setText(flightPlan.get("flightTerminal").toString());
            } else {
                checkinOrPackageLabel.setText(R.string.tv_flight_dynamic_detail_package);
                checkinOrPackageValue.setText(flightPlan.get("baggage").toString());
                terminalText.setText(flightPlan.get("flightHTerminal").toString());
            }
            // Colours by flag: "2" or "3" give the departure row common_text_color and the arrival
            // row black, "4" does the reverse, and "5" or "1" make both rows black. Any other flag
            // keeps the layout colours.
            if ("2".equals(flightPlan.get("flightStatusFlag").toString()) || "3".equals(flightPlan.get("flightStatusFlag").toString())) {
                departTimeStatusText.setTextColor(getResources().getColor(R.color.common_text_color));
                departTimeText.setTextColor(getResources().getColor(R.color.common_text_color));
                arrivateTimeStatusText.setTextColor(getResources().getColor(R.color.black));
                arrivateTimeText.setTextColor(getResources().getColor(R.color.black));
            } else if ("4".equals(flightPlan.get("flightStatusFlag").toString())) {
                departTimeStatusText.setTextColor(getResources().getColor(R.color.black));
                departTimeText.setTextColor(getResources().getColor(R.color.black));
                arrivateTimeStatusText.setTextColor(getResources().getColor(R.color.common_text_color));
                arrivateTimeText.setTextColor(getResources().getColor(R.color.common_text_color));

            } else if ("5".equals(flightPlan.get("flightStatusFlag").toString()) || "1".equals(flightPlan.get("flightStatusFlag").toString())) {
                departTimeStatusText.setTextColor(getResources().getColor(R.color.black));
                departTimeText.setTextColor(getResources().getColor(R.color.black));
                arrivateTimeStatusText.setTextColor(getResources().getColor(R.color.black));
                arrivateTimeText.setTextColor(getResources().getColor(R.color.black));
            }
        }
    };

    @Override
    protected void onCreate(Bundle state) {
        // Tracing starts before super.onCreate so that the whole creation is timed; the matching
        // end call is the last line.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(state);
        setContentView(R.layout.layout_activity_flight_dynamic_route);
        // Read before the query, which uses it as the default service choice.
        isFocused = getIntent().getBooleanExtra("isFocused", false);
        flightStatusText = findViewById(R.id.tv_route_flightStatus);
        departTimeText = findViewById(R.id.tv_route_departTime);
        arrivateTimeText = findViewById(R.id.tv_route_arrivateTime);
        terminalText = findViewById(R.id.tv_route_flightTerminal);
        flightTimeText = findViewById(R.id.tv_route_flightTime);
        totalDistText = findViewById(R.id.tv_route_totalDist);
        flightNoText = findViewById(R.id.tv_route_flightNo);
        checkinOrPackageLabel = findViewById(R.id.tv_route_checkinorpackage_name);
        checkinOrPackageValue = findViewById(R.id.tv_route_checkinorpackage);

        arrivateTimeStatusText = findViewById(R.id.tv_route_arrivateTime_str);
        departTimeStatusText = findViewById(R.id.tv_route_departTime_str);
        // The map is created here with the saved state, before any route can be drawn on it.
        initMapView(state);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initData() {
    }

    /**
     * Doubles as the start of loading: the departure airport is checked first, then the arrival
     * airport, and the query runs only when neither is external. Otherwise an alert closes the
     * page without a request.
     */
    @Override
    protected void initListener() {
        // 出发或到达为外部机场时提示并关闭页面，否则查询飞行路线图
        if (AirportManager.getInstance(context)
                .isExternalAirport(getIntent().getStringExtra("flightDep"))) {
            DialogUtils.showAlert(context, getString(R.string.tip_no_extrenal_flight), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        } else if (AirportManager.getInstance(context)
                .isExternalAirport(getIntent().getStringExtra("flightArr"))) {
            DialogUtils.showAlert(context, getString(R.string.tip_no_extrenal_flight), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
        else
            queryFlightLine();
    }

    @Override
    protected void initView() {
        // The custom action bar has a back button on the left and a share button on the right.
        View mTopBar = getBaseActionBar().getCustomView();
        final LinearLayout left = mTopBar.findViewById(R.id.layout_actionbar_left);
        final TextView titleText = mTopBar.findViewById(R.id.tv_actionbar_title);
        left.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.title_flight_dynamic_route));
        LinearLayout layoutRight = mTopBar.findViewById(R.id.layout_actionbar_right);
        layoutRight.setVisibility(View.VISIBLE);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Captured once here so the share callback can size the shared image.
        final int screenWidth = DeviceUtil.getScreenWidth(context);

        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                try {
                    // Sharing works only through the map's asynchronous screenshot; only the
                    // two-argument callback acts, and only for a non-null bitmap.
                    if (null != aMap) {
                        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                            @Override
                            public void onMapScreenShot(Bitmap arg0) {
                            }

                            @Override
                            public void onMapScreenShot(Bitmap arg0, int arg1) {
                                if (arg0 != null) {
                                    // Logs event "0003" with the page title, then shares the
                                    // screenshot with the intent's "shareMes" text.
                                    EventTracker.track(context, "0003", titleText.getText().toString());
                                    ShareUtils.shareImage(RouteActivity.this,
                                            getIntent().getStringExtra("shareMes"),
                                            arg0, screenWidth);
                                }
                            }

                        });
                    }
                } catch (Exception | OutOfMemoryError e) {
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onDestroy() {

        // The map view is destroyed after the activity's own teardown, and any exception it throws
        // is swallowed so that closing the page cannot crash.
        super.onDestroy();
        try {
            if (null != mapView)
                mapView.onDestroy();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The map view follows the activity lifecycle; it resumes after super.onResume and, in
        // onPause, pauses before super.onPause.
        if (null != mapView)
            mapView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {

        if (null != mapView)
            mapView.onPause();
        super.onPause();
    }

    /**
     * 计算两点之间的方位角
     *
     * @param current
     *            当前位置
     * @param next
     *            下一个位置
     * @return 返回的是方位角(角度值)
     */
    public int calcBearing(LatLng current, LatLng next) {

        double x = next.latitude - current.latitude;

        double y = next.longitude - current.longitude;

        // The cast truncates, so 44.9° becomes 44.
        int number = (int) (Math.atan2(Math.abs(y) * 100, (Math.abs(x) * 100))
                * 180 / Math.PI);

        if (current.latitude > next.latitude) {
            if (current.longitude > next.longitude) {
                number = 180 + number;
            } else {
                number = 180 - (number);
            }
        } else if (current.longitude > next.longitude) {
            number = 360 - number;
        }

        return number;
    }

    @SuppressLint("SimpleDateFormat")
    public String formatTime(String time) {
        String result = "";
        try {
            if (!("--").equals(time)) {
                SimpleDateFormat curFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm");
                SimpleDateFormat certainFormat = new SimpleDateFormat("HH:mm");
                result = certainFormat.format(curFormat.parse(time));
            } else {
                result = "--";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            result = "--";
        }
        return result;
    }

    // 将“方向字母+度分秒”格式的坐标转换为十进制度数，西经和南纬为负
    public Double parseCoordinate(String str) {
        double result = 0;
        String c = str.substring(0, 1);
        String b = str.substring(1);
        int d = Integer.valueOf((int) (Double.parseDouble(b) / 10000));
        int e = Integer.valueOf((int) (Double.parseDouble(b) % 10000 / 100));
        result = d + (e * 60 + (Double.parseDouble(b) - (d * 10000) - (e * 100))) / 3600;
        if ("W".equals(c) || "S".equals(c)) {
            // Subtracting twice the value negates it.
            result -= (2 * result);
        }
        return result;
    }

    /**
     * The spinner is shown on the caller's thread, and the request is built and sent on a new
     * thread. Its reply reaches the handler through responseListener.
     */
    public void queryFlightLine() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // ConcurrentHashMap rejects null values, so each intent extra put here must be
                // present, and a missing user is sent as an empty string rather than null.
                Map<String, Object> map = new ConcurrentHashMap<String, Object>();
                // The isFocused extra picks the favourite or plain query; a "page" extra of
                // "focus" or "query" then overrides that choice.
                String serviceName = isFocused ? "qryFavFlightLine" : "qryFlightLine";
                pageSource = getIntent().getStringExtra("page");
                if ("focus".equals(pageSource)) {
                    serviceName = "qryFavFlightLine";
                } else if ("query".equals(pageSource)) {
                    serviceName = "qryFlightLine";
                }
                map.put("date",
                        getIntent().getStringExtra("dateTime"));
                map.put("flightNO", getIntent().getStringExtra("number"));
                map.put("org",
                        getIntent().getStringExtra("flightDep"));
                map.put("dst",
                        getIntent().getStringExtra("flightArr"));
                if (null != UserManager.getInstance().getUser())
                    map.put("user_id", UserManager.getInstance().getUser().getUserId());
                else
                    map.put("user_id", "");
                // Sent to the "ACElveLix" adapter in Chinese locale; the selected service answers
                // through responseListener.
                WlRequestHelper.request("ACElveLix",
                        serviceName, responseListener, "zh-CN", map);
            }
        }).start();
    }

    // 初始化地图
    private void initMapView(Bundle state) {
        mapView = (MapView) findViewById(R.id.mapview);
        try {
            // Both branches pass the saved state, which is null on a fresh start; an exception
            // here is ignored and the map is still fetched.
            if (null != state)
                mapView.onCreate(state);
            else
                mapView.onCreate(null);
        } catch (Exception e) {

        }
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(false);// 关闭实时交通状况
        aMap.setMapType(AMap.MAP_TYPE_NORMAL); // 正常模式即标准地图
        // Starts fully zoomed out; drawRoute later moves in to the plane at zoom 4.4.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(1));
    }

    /**
     * 初始化航线。
     */
    private void drawRoute() {
        // 绘制飞行路线（红线）

        String[] data = flightPlan.get("coordinate").toString()
                .split(";");
        List<LatLng> list = new ArrayList<LatLng>();
        for (String aData : data) {
            String[] data1 = aData.split(",");
            list.add(new LatLng(parseCoordinate(data1[1]), parseCoordinate(data1[0])));
        }

        // The plane index is computed before drawing so the marker and camera use the same point.
        int index = findPlaneIndex(list);
        aMap.addPolyline(
                new PolylineOptions().addAll(list).color(Color.RED).width(2));
        // The marker is flat and anchored at its centre, so the rotated icon pivots on the route
        // point.
        aMap.addMarker(new MarkerOptions().position(list.get(index))
                .icon(BitmapDescriptorFactory.fromBitmap(createPlaneBitmap(index, list)))
                .draggable(false).setFlat(true).anchor(0.5f, 0.5f));

        // 将镜头移至飞机位置。
        try {
            // A failing camera move is ignored; the route and marker are already drawn.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(list.get(index), 4.4f));
        } catch (Exception e) {

        }
    }

    /**
     * 从站数和站点数目比例获取准确的飞机图标依据位置
     * @param list 航线坐标点
     * @return 飞机所在坐标点的下标
     */
    private int findPlaneIndex(List<LatLng> list) {
        float nowStation = getIntent().getFloatExtra("flightNowStation", 0);
        int index = (int) (list.size() * nowStation / 100.0f);
        return index > 0 ? index - 1 : index;
    }

    /**
     * 按航向旋转飞机图标
     * @param index 飞机所在坐标点的下标
     * @param list 航线坐标点
     * @return 旋转后的图标
     */
    private Bitmap createPlaneBitmap(int index, List<LatLng> list) {
        // The heading runs from the previous point to the plane's point; at index 0 it runs from
        // point 0 to point 1. Only the local index changes, and the marker still sits on point 0.
        int bearIndex = index;
        if (index == 0) {
            index = index + 1;
        } else {
            bearIndex = index - 1;
        }
        Bitmap img = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.flight_plane);
        Matrix matrix = new Matrix();
        // The plane drawable is rotated by the bearing, so its default orientation is taken as
        // heading north (0°).
        matrix.postRotate(calcBearing(list.get(bearIndex), list.get(index)));
        // Filtering is on so the rotated icon is smoothed; the bitmap grows to hold the rotated
        // image.
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
    }

    @Override
    protected void initOther() {
        // Page name string for this screen, set for use by the base activity.
        pageName = "飞行路线图页面";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket super.onRestart so the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The monitor is told of the start before super.onStart, and the start-end hook runs after
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The monitor is told of the stop before the activity's own onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
