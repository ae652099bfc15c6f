/*
 * Shows one flight's route on an AMap map, with a draggable bottom sheet that holds flight details
 * and a comfort-score line chart. handleIntent reads the flight map from the intent extra, creates
 * the FlightRouteUtil presenter, fills the sheet and draws the full chart. onCreate then sets up
 * the map view and draws the route from the same flightData. A state callback on the sheet
 * switches between a compact 40dp chart when collapsed and an 80dp labelled chart when expanded,
 * and pressing the map collapses an expanded sheet. Map lifecycle calls are forwarded from the
 * activity's own lifecycle methods, next to tracing hooks.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.widget.chart.view.ChartAxis;
import com.talrarix.base.common.widget.chart.view.ChartView;
import com.talrarix.base.model.chart.LineSet;
import com.amap.api.fence.PoiItem;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.chart.view.LineChartView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import map.marker.MapDisplayConfig;
import map.marker.PoiViewMarkerManager;

import flight.dynamics.presenter.FlightRouteUtil;

@NBSInstrumented
public class ObteRixAirLineActivity extends MvpBaseActivity<FlightRouteUtil> {
    /**
     * Fetched lazily by init after mapView.onCreate; every drawing and click method dereferences
     * it.
     */
    private AMap aMap;
    /**
     * Route point of the current position, set by drawFlightRoute and used to recenter when
     * tv_now_position is clicked; it stays null if route drawing fails before reaching it.
     */
    private LatLng nowStationLatLng;
    private MapDisplayConfig mapHelper;
    /**
     * Whole flight record from the "map" intent extra; route, distance, duration, punctuality,
     * cities and chart time labels are all read from it.
     */
    private Map<String, Object> flightData;
    /**
     * The "flightComfort" sub-map of flightData, holding the score and the comfortinfos string the
     * chart is drawn from.
     */
    private Map<String, Object> comfortData;
    /**
     * Created in bindFlightInfo; handleMapTouch dereferences it, so it must be set before the
     * first map touch.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.cl_bottom_sheet)
    public View cl_bottom_sheet;

    @BindView(R.id.line_chart_view)
    public LineChartView line_chart_view;
    @BindView(R.id.tv_zhundianlv)
    public TextView tv_zhundianlv;
    @BindView(R.id.tv_desc)
    public AirTextView tv_desc;
    @BindView(R.id.tv_start)
    public TextView tv_start;
    @BindView(R.id.bottom_group)
    public Group bottom_group;
    @BindView(R.id.view_tag)
    public View view_tag;
    @BindView(R.id.tv_from_city)
    public TextView tv_from_city;
    @BindView(R.id.tv_to_city)
    public TextView tv_to_city;

    /**
     * Not bound through BindView; it is assigned in onCreate with findViewById, which is why
     * onDestroy checks it for null.
     */
    public MapView mapView;

    private void init() {
        // Keeps the first map instance, so repeated calls do not replace it.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    /*隐藏地图文字*/
    private void hideMapText() {
        // Runs from the map-loaded listener set in drawFlightRoute, so labels are turned off only
        // once the map has loaded.
        aMap.showMapText(false);
    }

    /*地图拖动*/
    private void handleMapTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Only a press that starts while the sheet is expanded collapses it; moves, releases and
        // presses on a collapsed sheet change nothing, so one drag over the map collapses the
        // sheet at most once.
        if (action == MotionEvent.ACTION_DOWN && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    protected void handleIntent(Intent intent) {
        // Unchecked casts: the extra must be a serializable Map whose "flightComfort" value is
        // itself a Map, or the cast or the later get calls fail.
        flightData = (Map<String, Object>) intent.getSerializableExtra("map");
        // Chart and route code both call presenter, so they depend on this line having run first.
        presenter = new FlightRouteUtil();
        presenter.attachView(this);
        comfortData = (Map<String, Object>) flightData.get("flightComfort");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, StringUtils2.toSafeString(flightData.get("flightNo")));
        // Must come before any sheet state change, because it creates bottomSheetBehavior and
        // registers the collapse and expand callback.
        bindFlightInfo(comfortData);
        String safeString = StringUtils2.toSafeString(comfortData.get("comfortinfos"));
        // Draws the full, not collapsed, chart to match the expanded state that bindFlightInfo
        // puts the sheet in.
        drawComfortChart(this, line_chart_view, safeString, false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is timed.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.map_view);
        // The saved state is forwarded to MapView before init asks it for its map.
        mapView.onCreate(savedInstanceState);
        init();
        // Reads flightData, which handleIntent must already have filled; if it is null, the
        // exception is swallowed by the catch in drawFlightRoute and no route is drawn.
        drawFlightRoute(flightData);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_flight_dynamics_airline;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Map pause and resume follow the activity's own pause and resume.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        mapView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @OnClick({R.id.tv_type, R.id.tv_now_position})
    public void onViewClick(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_type:
                // Satellite imagery switches the toolbar to a white title and back icon; returning
                // to the normal map restores the dark title color and the regular icon.
                if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                    tv_toolbar_title.setTextColor(Color.WHITE);
                    iv_toolbar_back.setImageResource(R.drawable.icon_toolbar_back_white);
                } else {
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                    iv_toolbar_back.setImageResource(R.drawable.icon_toolbar_back);
                    tv_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.color_0e0f36));
                }
                break;
            case R.id.tv_now_position:
                //定位到当前位置
                aMap.moveCamera(CameraUpdateFactory.newLatLng(nowStationLatLng));
                break;
            default:
                break;
        }
    }

    /*滑动状态改变*/
    public void showCompactChart(Map<String, Object> map) {
        // Collapsed layout: the chart shrinks to 40dp, INVISIBLE hides bottom_group but keeps its
        // space, view_tag appears, and the chart is redrawn without labels.
        ViewGroup.LayoutParams layoutParams = line_chart_view.getLayoutParams();
        layoutParams.height = DensityUtils2.dpToPx(this, 40);
        line_chart_view.setLayoutParams(layoutParams);
        bottom_group.setVisibility(View.INVISIBLE);
        view_tag.setVisibility(View.VISIBLE);
        String safeString = StringUtils2.toSafeString(map.get("comfortinfos"));
        drawComfortChart(this, line_chart_view, safeString, true);
    }

    /**
     * Expanded layout: the chart grows to 80dp, bottom_group returns, GONE removes view_tag's
     * space, and the chart is redrawn with labels and time slots.
     */
    public void showExpandedChart(Map<String, Object> map) {
        ViewGroup.LayoutParams layoutParams = line_chart_view.getLayoutParams();
        layoutParams.height = DensityUtils2.dpToPx(this, 80);
        line_chart_view.setLayoutParams(layoutParams);
        bottom_group.setVisibility(View.VISIBLE);
        view_tag.setVisibility(View.GONE);
        String safeString = StringUtils2.toSafeString(map.get("comfortinfos"));
        drawComfortChart(this, line_chart_view, safeString, false);
    }

    public void bindFlightInfo(Map<String, Object> map) {
        //拦截底部面板的触摸事件
        cl_bottom_sheet.setOnTouchListener((v, event) -> consumeTouchEvent(v, event));
        bottomSheetBehavior = BottomSheetBehavior.from(cl_bottom_sheet);
        //航班得分、距离时长、准点率、城市
        tv_start.setText(StringUtils2.toSafeString(map.get("omprehensive_score")));
        // Distance and duration come from flightData, not from the map argument.
        String desc = String.format(getString(R.string.flight_desc), StringUtils2.toSafeString(flightData.get("distence")), StringUtils2.toSafeString(flightData.get("fltDuration")));
        tv_desc.setText(desc);
        // A literal "--" ratio is shown as is instead of being parsed.
        if ("--".equals(StringUtils2.toSafeString(flightData.get("ratio")))) {
            tv_zhundianlv.setText(getString(R.string.flight_point) + ":" + "--");
        } else {
            // The ratio is a fraction: 0.923 becomes 92.3 and, with pattern "#.0", "92.3%"; the
            // pattern prints no leading zero, so 0.005 shows as ".5%".
            double v = TextHelper.parseDoubleOrZero(StringUtils2.toSafeString(flightData.get("ratio"))) * 100;
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String ratio = decimalFormat.format(v);
            tv_zhundianlv.setText(getString(R.string.flight_point) + ":" + ratio + "%");
        }
        // The flightDep and flightArr values are turned into display names through the app config.
        tv_from_city.setText(AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(flightData.get("flightDep"))));
        tv_to_city.setText(AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(flightData.get("flightArr"))));
        //状态监听
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the settled collapsed and expanded states redraw; dragging, settling and
                // hidden states are ignored. The captured map is the comfort data passed to
                // bindFlightInfo.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        if (line_chart_view.getLayoutParams() != null) {
                            showCompactChart(map);
                        }
                        break;

                    case BottomSheetBehavior.STATE_EXPANDED:
                        if (line_chart_view.getLayoutParams() != null) {
                            showExpandedChart(map);
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // The sheet starts expanded, matching the full chart that handleIntent draws.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void drawFlightRoute(Map<String, Object> map) {
        try {
            mapHelper = new MapDisplayConfig();
            mapHelper.setLevel(4);
            aMap.setTrafficEnabled(false);
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setLogoPosition(2);
            // disable zoom button
            uiSettings.setZoomControlsEnabled(false);
            // From here on, a missing key, a wrong type or a badly formed coordinate throws inside
            // the try, and the catch at the end leaves the map with whatever was drawn up to that
            // point.
            Map<String, Object> flightPlan = (Map<String, Object>) map.get("flightPlan");
            //隐藏文字
            aMap.setOnMapLoadedListener(() -> hideMapText());
            // 触摸地图时收起底部面板
            aMap.setOnMapTouchListener(motionEvent -> handleMapTouch(motionEvent));
            // Coordinates are "lng,lat" pairs separated by ";". Each pair is split with longitude
            // first, then swapped into LatLng(lat, lng): "116.4,39.9" takes its latitude from
            // "39.9" and its longitude from "116.4".
            String coordinate = (String) flightPlan.get("coordinate");
            String[] items = coordinate.split(";");
            List<LatLng> latLngList = new ArrayList<>();
            for (String item : items) {
                String s = item.split(",")[1];
                String s1 = item.split(",")[0];
                latLngList.add(new LatLng(presenter.parseDegrees(s), presenter.parseDegrees(s1)));
            }
            String nowStation = StringUtils2.toSafeString(map.get("flightNowStation"));
            // flightNowStation is parsed as a number and truncated to int before the presenter
            // turns it into an index into latLngList; if that index is out of range, get throws
            // and drawing stops.
            int nowStationIndex = presenter.calculatePointIndex(TextHelper.parseDoubleOrZero(nowStation).intValue(), latLngList);
            nowStationLatLng = latLngList.get(nowStationIndex);
            // 当前点位
            aMap.addMarker(new MarkerOptions()
                    .position(latLngList.get(nowStationIndex))
                    .icon(BitmapDescriptorFactory.fromBitmap(presenter.createRotatedIcon(this, nowStationIndex, latLngList)))
                    .draggable(false).infoWindowEnable(false).setFlat(true).anchor(0.5f, 0.5f));
            // 起始站点
            aMap.addMarker(new MarkerOptions()
                    .position(latLngList.get(0)).setFlat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_flight_detail_dynamics_qi))
                    .infoWindowEnable(false).draggable(false));
            // 终点站点
            aMap.addMarker(new MarkerOptions()
                    .position(latLngList.get(latLngList.size() - 1)).setFlat(true).infoWindowEnable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_flight_detail_dynamics_zhong))
                    .draggable(false));
            // Two text labels, the short city names of org and dst, are pinned to the first and
            // last route points; the new manager clears its markers before adding them.
            List<PoiItem> orgAndDstPoi = new ArrayList<>();
            PoiItem poiItem = new PoiItem();
            poiItem.setAdname(AppConfigHolder.getAppConfig().getCityShortName(StringUtils2.toSafeString(map.get("org"))));
            poiItem.setLatitude(latLngList.get(0).latitude);
            poiItem.setLongitude(latLngList.get(0).longitude);
            orgAndDstPoi.add(poiItem);

            PoiItem poiItem2 = new PoiItem();
            poiItem2.setAdname(AppConfigHolder.getAppConfig().getCityShortName(StringUtils2.toSafeString(map.get("dst"))));
            poiItem2.setLatitude(latLngList.get(latLngList.size() - 1).latitude);
            poiItem2.setLongitude(latLngList.get(latLngList.size() - 1).longitude);
            orgAndDstPoi.add(poiItem2);

            PoiViewMarkerManager poiViewMarkerManager = new PoiViewMarkerManager(this, aMap, orgAndDstPoi);
            poiViewMarkerManager.removeMarkers();
            poiViewMarkerManager.addMarkers();

            Object flightType = map.get("flightType");

            // Only flight type "D" draws route lines and fits both ends on screen; any other type
            // zooms to level 1 centred on the current point, with no lines.
            if ("D".equals(flightType)) {
                // 计算当前点之前和之后的点位
                List<LatLng> preStationPoints = new ArrayList<>();
                List<LatLng> postStationPoints = new ArrayList<>();
                // 已飞行路径
                for (int i = 0; i < latLngList.size(); i++) {
                    if (i < nowStationIndex) {
                        preStationPoints.add(latLngList.get(i));
                    } else {
                        postStationPoints.add(latLngList.get(i));
                    }
                }
                // 已飞行路线
                if (preStationPoints.size() > 0) {
                    aMap.addPolyline(new PolylineOptions()
                            .addAll(preStationPoints)
                            .width(5)
                            .setDottedLine(false)
                            .color(Color.BLUE));
                }
                // 未飞行路线
                if (postStationPoints.size() > 0) {
                    aMap.addPolyline(new PolylineOptions()
                            .addAll(postStationPoints)
                            .width(5)
                            .setDottedLine(true)
                            .color(Color.BLUE));
                }
                // The camera fits only the first and last points, with 150dp padding; intermediate
                // points are not part of the bounds.
                LatLngBounds bounds = new LatLngBounds.Builder()
                        .include(latLngList.get(0))
                        .include(latLngList.get(latLngList.size() - 1))
                        .build();
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils2.dpToPx(this, 150)));
            } else {
                // Zoom and centre are applied as two separate camera moves.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(1));
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLngList.get(nowStationIndex)));
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Draws comfort scores as a smoothed, filled line; the presenter parses both scores and labels
     * from the same comfortinfos string, and reset clears the previous data so each redraw starts
     * fresh. Collapsed mode skips x labels, time slots and axis labels; expanded mode adds them.
     */
    public void drawComfortChart(Context context, LineChartView lineChartView, String comfortStr, boolean isCollapsed) {
        float[] scoreData = presenter.parseScores(comfortStr); // 得分数组
        String[] alarmLabels = presenter.splitItems(comfortStr); // 标签数组
        lineChartView.reset();
        LineSet lineSet = new com.zalnolia.talrarix.model.chart.LineSet();

        int maxHeight = DensityUtils2.dpToPx(context, 120);
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.color_auto_effb9b9),
                ContextCompat.getColor(context, R.color.color_auto_f4f2f7),
                ContextCompat.getColor(context, R.color.color_auto_698dd5),
        };
        float[] positions = new float[]{0.0f, 0.5f, 1.0f};
        // Vertical gradient from the top down over 120dp; CLAMP repeats the end colors beyond that
        // height.
        Shader shader = new LinearGradient(0, 0, 0, maxHeight, colors, positions, Shader.TileMode.CLAMP);
        // Labels and scores are paired by position, and endAt(length - 1) runs the line across
        // every label.
        lineSet.addPoints(alarmLabels, scoreData);
        lineSet.setLineColor(ContextCompat.getColor(context, R.color.color_auto_us_59acff_cn_b0a2ff))
                .setLineThickness(DensityUtils2.dpToPx(context, 1)) // 线宽
                .setShader(shader)
                .beginAt(0)
                .setSmooth(true)
                .setFill(true)
                .setGradientFill(new int[]{
                        Color.parseColor("#33efb9b9"),
                        Color.parseColor("#15f4f2f7"),
                        Color.parseColor("#05698dd5"),
                }, new float[]{0.0f, 0.5f, 1.0f}).endAt(alarmLabels.length - 1);
        lineChartView.addData(lineSet);
        if (!isCollapsed) {
            ArrayList<String> showLabels = new ArrayList<>();
            // Three fixed x labels, for start, middle and end.
            showLabels.add(getString(R.string.flight_start));
            showLabels.add(getString(R.string.start48_end));
            showLabels.add(getString(R.string.flight_end));
            lineChartView.setXLabels(showLabels);

            int padding;
            String departTime = StringUtils2.toSafeString(flightData.get("departTime"));
            String fltDuration = StringUtils2.toSafeString(flightData.get("fltDuration"));
            // A duration such as "2h30min" becomes "2:30" before the presenter builds the time
            // slots from departTime.
            String replace = fltDuration.replace("min", "").replace("h", ":");
            ArrayList<String> timeLabels = presenter.buildTimeSlots(departTime, replace);
            lineChartView.setTimeSlots(timeLabels);
            // The English locale gets 35dp of x-axis padding; other locales get 20dp.
            if (LocaleUtils.isEnglishLocale()) {
                padding = DensityUtils2.dpToPx(context, 35f);
            } else {
                padding = DensityUtils2.dpToPx(context, 20f);
            }
            lineChartView.setXAxisPadding(padding);
            lineChartView.setOrientationData(ChartView.Orientation.HORIZONTAL, presenter.createDashedPaint(context));
        }
        lineChartView.setMType(isCollapsed);
        // 统一配置网格、坐标轴、范围等
        lineChartView.setShowGrid(true)
                .setYLabels(isCollapsed ? ChartAxis.AxisMode.NONE : ChartAxis.AxisMode.OUTSIDE)
                .setXAxis(true)
                .setXLabels(isCollapsed ? ChartAxis.AxisMode.NONE : ChartAxis.AxisMode.OUTSIDE)
                .setAxisBorderValues(0, 10, 5)
                .setLabelsFormat(new java.text.DecimalFormat("##'u'"))
                .show();
    }

    /**
     * Always claims the event; bindFlightInfo sets it as the sheet's touch listener.
     */
    private static boolean consumeTouchEvent(View v, MotionEvent event) {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, start and stop each wrap the super call with tracing hooks.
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
