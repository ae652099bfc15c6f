/*
 * Shows a map of flight routes from one departure city to its destinations, lets the user pick a
 * route to watch a plane fly along it, and offers booking for the chosen destination. Loading
 * starts in refreshData or the airport picker, which pass an airport code to the presenter, and
 * the route data is drawn by showAirline: city markers, orange arcs and invisible click polylines.
 * Routes whose endpoint longitude LocationHelper.isWrappedLongitude flags are instead handed to
 * TicketLineView as screen points, recomputed after every camera move. Marker, polyline and
 * custom-line clicks all end in showDestination, which fills the bottom booking panel. routePoints
 * holds the currently highlighted route, and textPaint with the icon bitmap fields is scratch
 * state reused by every marker-drawing call.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.airlinelib.view.TicketLineView;
import com.talrarix.base.model.common.AirPortModel;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.valbedor.mobilepayment.R;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TicketALineModel;
import com.zalnolia.talrarix.model.ticket_book.TicketAirlineModel;
import com.zalnolia.talrarix.model.ticket_book.TicketAirlineModel.DstList;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;
import com.zalnolia.talrarix.unility.home.activity.HotCurrentActivity;

import app.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import location.LocationHelper;

import app.input.TicketAirlineView;

import app.ticket.presenter.AirlinePresenter;

/**
 * 机票航线地图：展示出发城市到各目的地的航线
 */
@NBSInstrumented
public class TicketLineActivity extends MvpBaseActivity<AirlinePresenter> implements TicketAirlineView {
    @BindView(R.id.mapview_ticket)
    MapView mapview_ticket;
    @BindView(R.id.view_line_custom)
    TicketLineView view_line_custom;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_tipinfo)
    LinearLayout ll_tipinfo;
    @BindView(R.id.tv_start_city_info)
    TextView tv_start_city_info;

    @BindView(R.id.iv_city_pic)
    ImageView iv_city_pic;

    @BindView(R.id.tv_city_info)
    TextView tv_city_info;

    @BindView(R.id.tv_go_city_scenic)
    TextView tv_go_city_scenic;

    @BindView(R.id.tv_book_ticket)
    TextView tv_book_ticket;

    @BindView(R.id.layout_bottom_book)
    ConstraintLayout layout_bottom_book;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Obtained once in handleIntent; every later map call assumes it is set.
     */
    private AMap aMap;
    /**
     * Recreated in each showAirline call, because aMap.clear() removes all overlays; stopped and
     * destroyed before replacement and in onDestroy.
     */
    private SmoothMoveMarker planeMarker;
    /**
     * Code of the destination shown in the bottom panel; showAirlineError compares against it so
     * that only an error for the current destination reveals the scenic button.
     */
    private String destCityCode;

    /**
     * Points of the route currently drawn in red, or empty when none is selected; used to repaint
     * that route orange before another one is highlighted.
     */
    private List<LatLng> routePoints = new ArrayList<>();

    /**
     * 文字大小、图片与文字间距、图片宽高、边框宽度
     */
    private final int textSize = DensityUtils2.dp2px(10), markerPadding = DensityUtils2.dp2px(8), iconSize = DensityUtils2.dp2px(20), strokeWidth = DensityUtils2.dp2px(2);

    /**
     * 画文字使用的画笔
     */
    private final TextPaint textPaint = new TextPaint();

    /**
     * 圆形图片裁剪使用的Canvas，iconRect用作绘制圆形图片的Rect，iconBitmap保存裁剪出来的圆形图片
     */
    private final Rect iconRect = new Rect(0, 0, iconSize, iconSize);
    /**
     * Float copy of iconRect, needed by drawRoundRect.
     */
    private final RectF iconRectF = new RectF(iconRect);
    /**
     * Shared target for every network icon: each call redraws it through the mask and then copies
     * its pixels into a new marker bitmap with drawBitmap.
     */
    private final Bitmap iconBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
    private final Canvas iconCanvas = new Canvas(iconBitmap);

    /**
     * 计算文字宽度使用的Rect
     */
    private final Rect textBounds = new Rect();

    /**
     * 创建城市Marker的Bitmap对象
     *
     * @param cityName      城市名
     * @param resId         图片id
     * @param iconFromOuter 网络请求到的图片
     * @return 城市Marker的图标
     */
    private Bitmap createCityMarkerBitmap(String cityName, int resId, Bitmap iconFromOuter) {
        Bitmap icon;
        // The marker is as wide as the text plus 5 px, but never narrower than the bordered icon.
        // getTextBounds gives the tight glyph box, which can be narrower than the drawn advance.
        float textWidth = measureTextWidth(textPaint, cityName) + 5, width = Math.max(textWidth, iconSize + strokeWidth);

        // 保存iconType，true代表使用网络请求的图片
        boolean iconType;
        // Without a network image the bundled drawable resId is used unchanged and gets no border
        // ring.
        if (iconFromOuter == null) {
            icon = BitmapDescriptorFactory.fromResource(resId).getBitmap();
            iconType = false;
        } else {
            try {
                // The shader paints the image into the mask shape; corner radii equal to iconSize
                // on an iconSize square make that shape a circle.
                textPaint.setShader(new BitmapShader(iconFromOuter, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)); // 使用图片作为着色器
                //先画圆角矩形为蒙版
                iconCanvas.drawRoundRect(iconRectF, iconSize, iconSize, textPaint);
                //再设置xfermode模式为SRC_IN,此时只显示与蒙版相交的部分
                textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                //将图片画在蒙版上面
                iconCanvas.drawBitmap(iconFromOuter, iconRect, iconRect, textPaint);
            } catch (OutOfMemoryError error) {
                // 内存不足时忽略裁剪
            }
            // Reached even after an OutOfMemoryError, in which case iconBitmap keeps whatever the
            // earlier draw calls managed to leave in it.
            icon = iconBitmap;   // 将裁剪后的圆形图片赋值给icon
            iconType = true;
        }

        // Icon on top, text below. For example, at a density where dp2px(10) is 30, textSize is
        // 30, markerPadding 24 and iconSize 60, so the height is 114 px. The 0.3 vertical anchor
        // used by the markers is then 34 px, close to the icon centre.
        float height = iconSize + textSize + markerPadding;
        // The float width is truncated to whole pixels here.
        Bitmap cityBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);  // 城市Marker的Bitmap

        Canvas cityNameCanvas = new Canvas(cityBitmap);   // 创建绘制城市Marker的画布
        // The paint is shared, so the shader and SRC_IN mode must be cleared before drawing text;
        // otherwise the name would be painted with the image and cut by the mask.
        textPaint.setXfermode(null);   // 将Xfermode置空
        textPaint.setShader(null); // 将Shader置空
        // The baseline sits textSize/2 above the bottom edge. Next, for network icons, a filled
        // white disc of diameter iconSize + strokeWidth is drawn first and the icon is placed over
        // it at strokeWidth/2, leaving a white ring strokeWidth/2 wide.
        cityNameCanvas.drawText(cityName, 0, height - textSize / 2, textPaint); // 绘制城市文字

        // iconType为true，代表使用了网络请求的图片，需要绘制圆形边框
        if (iconType) {
            // 在网络请求图片外围绘制圆形边框
            cityNameCanvas.drawCircle(width / 2, (iconSize + strokeWidth) / 2,
                    (iconSize + strokeWidth) / 2, textPaint);
        }
        // 绘制城市Icon
        cityNameCanvas.drawBitmap(icon, (width - iconSize) / 2, strokeWidth / 2, textPaint);

        return cityBitmap;
    }

    /**
     * 计算出某个字符串使用当前画笔所需要使用的宽度(px)
     *
     * @param paint 画笔
     * @param str   字符串
     * @return 字符串使用当前画笔在当前手机上需要显示的宽度，单位px
     */
    private float measureTextWidth(Paint paint, String str) {
        // getTextBounds gives the tight glyph box, not the advance width.
        paint.getTextBounds(str, 0, str.length(), textBounds);
        return textBounds.width();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Must run before the first createCityMarkerBitmap call; handleIntent calls it before any
        // data is loaded.
        textPaint.setAntiAlias(true); // 设置抗锯齿
        textPaint.setTextSize(textSize); // 设置文字大小
        textPaint.setColor(Color.WHITE);
    }

    private void hideMapText() {
        // Registered as the map-loaded listener, so base-map labels are turned off once tiles are
        // ready and only the marker names remain.
        aMap.showMapText(false);
    }

    /**
     * 显示起点城市
     */
    private void showStartCity(AirPortModel dept) {
        // Callback from the airport picker: shows the chosen city name and reloads routes for its
        // code.
        tv_start_city_info.setText(dept.cityName);
        moveToCity(dept.par);
    }

    private void addOriginMarker(LatLng latLng, TicketAirlineModel model, Bitmap iconBitmap) {
        // Adds a second marker with the loaded image over the placeholder at the same point. It
        // has no title, so onMarkerClick ignores clicks on it.
        aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.3f).
                icon(BitmapDescriptorFactory.fromBitmap(createCityMarkerBitmap(model.getOrgCityName(), 0, iconBitmap))).
                draggable(false));
    }

    private void addDestMarker(LatLng latLng, int i, DstList item, Bitmap iconBitmap) {
        // Carries the same index title as the placeholder it covers, so either marker resolves to
        // the same destination.
        aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.3f).title(i + "").infoWindowEnable(false).
                icon(BitmapDescriptorFactory.fromBitmap(createCityMarkerBitmap(item.getDstCityName(), 0, iconBitmap))).
                draggable(false));
    }

    private boolean onMarkerClick(List<List<LatLng>> routes, TicketAirlineModel model, List<DstList> dstList, Marker marker) {
        // Only destination markers have a title, which holds their index in dstList and routes.
        String title = marker.getTitle();
        if (!TextHelper.isBlankOrNull(title)) {
            int i = Integer.parseInt(title);
            int lineIndex = 0;
            // Counts wrapped routes before index i. That count is route i's position in lineList,
            // because showAirline adds wrapped routes there in dstList order. For example, if
            // routes 0 and 2 are wrapped, clicking 3 gives lineIndex 2.
            for (int k = 0; k < i; k++) {
                List<LatLng> r = routes.get(k);
                if (LocationHelper.isWrappedLongitude(r.get(0).longitude)
                        || LocationHelper.isWrappedLongitude(r.get(r.size() - 1).longitude)) {
                    lineIndex++;
                }
            }
            drawRoute(lineIndex, routes.get(i), model.getOrgCityCode(), dstList.get(i));
        }
        // Returning true tells AMap the click was handled, including the ignored untitled markers.
        return true;
    }

    private void onPolylineClick(List<DstList> dstList, TicketAirlineModel model, Polyline polyline) {
        List<LatLng> points = polyline.getPoints();
        // The last interpolated point is the destination, used to find which dstList entry this
        // polyline belongs to.
        LatLng latLng = points.get(points.size() - 1);
        int temp = -1;
        DstList item = null;
        for (int i = 0; i < dstList.size(); i++) {
            DstList dst = dstList.get(i);
            // Points were built with getDstLongitude as the first LatLng argument, so the match
            // uses the same pairing: latitude against getDstLongitude and longitude against
            // getDstLatitude.
            if (dst.getDstLongitude() == latLng.latitude && dst.getDstLatitude() == latLng.longitude) {
                temp = i;
                item = dst;
                break;
            }
        }
        drawRoute(temp, points, model.getOrgCityCode(), item);
    }

    private void drawRoute(int index, List<LatLng> mLatLngs, String org, DstList dstModel) {
        // Wrapped routes are drawn by TicketLineView, so selection is only forwarded to it by
        // index.
        if (LocationHelper.isWrappedLongitude(mLatLngs.get(0).longitude)
                || LocationHelper.isWrappedLongitude(mLatLngs.get(mLatLngs.size() - 1).longitude)) {
            view_line_custom.clickLine(index);
        } else {
            view_line_custom.clickLine(-1);
            // Repaints the previously selected route with an orange arc over its red one.
            if (ListUtils.isNotEmpty(routePoints)) {
                aMap.addArc(new ArcOptions().strokeWidth(3).strokeColor(ContextCompat.getColor(TicketLineActivity.this, R.color.common_orange)).
                        point(routePoints.get(0), routePoints.get(routePoints.size() / 2), routePoints.get(routePoints.size() - 1)));
            }

            // Flight duration scales with distance in metres divided by 5,000,000, minimum 1. For
            // example, 12,000 km gives 2.4, rounded up to 3.
            float peroid = AMapUtils.calculateLineDistance(mLatLngs.get(0), mLatLngs.get(mLatLngs.size() - 1)) / 5000000;
            if (peroid <= 1) {
                peroid = 1;
            }

            planeMarker.setVisible(true);
            planeMarker.setPoints(mLatLngs);
            // SmoothMoveMarker takes its total duration in seconds.
            planeMarker.setTotalDuration((int) Math.ceil(peroid));
            planeMarker.startSmoothMove();
            aMap.addArc(new ArcOptions().strokeWidth(3).strokeColor(ContextCompat.getColor(TicketLineActivity.this, R.color.common_red)).
                    point(mLatLngs.get(0), mLatLngs.get(mLatLngs.size() / 2), mLatLngs.get(mLatLngs.size() - 1)));

            // Remembered so the next selection can repaint this red arc orange.
            routePoints = mLatLngs;
        }
        // Every selection path, wrapped or not, ends by filling the bottom panel.
        showDestination(org, dstModel);
    }

    private void onBookClick(String startCitySan, DstList item, boolean isSaveThisActivity, View view) {
        Bundle bundle = new Bundle();
        // startCitySan and endCitySan carry the airport and city codes; isFromAirLine marks the
        // query as coming from this map.
        bundle.putString("startCitySan", startCitySan);
        bundle.putString("isSingle", "1");
        bundle.putString("endCitySan", item.getDstCityCode());
        bundle.putBoolean("isFromAirLine", true);
        // The extra passed to start() chooses the launch helper; only the second one adds the fade
        // transition.
        if (isSaveThisActivity) {
            TicketBookQryActivity.startFromContextWithBundle(this, bundle);
        } else {
            TicketBookQryActivity.startFromActivityWithBundle(this, bundle);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    private void onScenicClick(DstList item, View view) {
        // Opens the destination's city page with type "2", code and name.
        HotCurrentActivity.startHotCurrent(this, "2",item.getDstCityCode(),item.getDstCityName());
    }

    /**
     * 移动地图移到某个城市
     *
     * @param airportCode 该城市的任意一个机场code
     */
    private void moveToCity(String airportCode) {
        // Hides the panel for the old destination, zooms out, and hands loading to the presenter;
        // results are rendered by showAirline.
        layout_bottom_book.setVisibility(View.GONE);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(4)); // 缩放级别设为4
        presenter.loadTicketAirline(airportCode);
    }

    /**
     * 读取保存的定位城市，将地图移动到该城市
     */
    private void loadLocationCity() {
        String defaultpoper = "PEK";
        // The stored location code defaults to PEK, and a blank stored value also falls back to
        // PEK.
        String locationCode = PreferenceUtils2.getString("location_city_code", "PEK");
        if (TextHelper.isBlankOrNull(locationCode)) {
            locationCode = defaultpoper;
        }
        String cityName = AppConfigHolder.getAppConfig().getCityName(locationCode);
        tv_start_city_info.setText(cityName);
        moveToCity(locationCode);
    }

    /**
     * 展示目的地和该城市的旅游景点
     *
     * @param startCity 出发机场code
     * @param item      目的地信息
     */
    private void showDestination(String startCity, DstList item) {
        // Stored for the check in showAirlineError.
        destCityCode = item.getDstCityCode();

        // Hidden until showAirlineError reports a matching code.
        tv_go_city_scenic.setVisibility(View.GONE);

        // Builds "origin city name, arrow icon, destination name". "arrow" is placeholder text
        // that the drawable replaces.
        SpannableStringBuilder ssb = TextBuilderUtils.fromSequence(AppConfigHolder.getAppConfig().getCityName(startCity)).
                setText("arrow").setDrawableRes(R.drawable.group_jiantou, true).
                setText(item.getDstCityName()).
                build();
        tv_city_info.setText(ssb);
        // A null image URL becomes a safe string before loading, with corner radius 5.
        ImageLoader.getInstance().loadRounded(this, StringUtils2.toSafeString(item.getDstIamge()), iv_city_pic, 5);
        layout_bottom_book.setVisibility(View.VISIBLE);
        // Read on every call; it decides how booking opens the query screen.
        boolean isSaveThisActivity = getIntent().getBooleanExtra("isSaveThisActivity", false);
        // Listeners are rebound on each call so they capture the current start city and
        // destination.
        tv_book_ticket.setOnClickListener(view -> onBookClick(startCity, item, isSaveThisActivity, view));
        tv_go_city_scenic.setOnClickListener(view -> onScenicClick(item, view));
        // Loads the city details for this destination.
        presenter.loadCityImpressions(item.getDstCityCode());
    }

    private void showTip() {
        String tip = presenter.getPromptInfo();
        // A blank prompt leaves the tip row unchanged; this method never hides it.
        if (!TextHelper.isBlankOrNull(tip)) {
            tv_tip.setText(tip);
            ll_tipinfo.setVisibility(View.VISIBLE);
        }
    }

    public static void start(AppCompatActivity activity) {
        start(activity, false);
    }

    public static void start(AppCompatActivity activity, boolean isSaveThisActivity) {
        Intent intent = new Intent(activity, TicketLineActivity.class);
        // Read back in showDestination to choose how booking opens the next screen.
        intent.putExtra("isSaveThisActivity", isSaveThisActivity);
        activity.startActivity(intent);
    }

    @Override
    public void showAirlineError(String code) {
        // Errors for a destination no longer shown are ignored.
        if (StringUtils.equalsSequence(destCityCode, code)) {
            tv_go_city_scenic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Kept in layout for the status-bar padding that ImmersionBar applies through titleBar,
        // but not shown.
        toolbar.setVisibility(View.INVISIBLE);

        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.common_blue)
                .navigationBarDarkIcon(true)
                .init();
        if (aMap == null) {
            aMap = mapview_ticket.getMap();
        }

        aMap.setTrafficEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = aMap.getUiSettings();
        // AMap logo position constant 2.
        uiSettings.setLogoPosition(2);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        aMap.setOnMapLoadedListener(this::hideMapText);
        // The map style comes from two asset files read as bytes.
        aMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true)
                .setStyleData(AppFileUtils.readAssetBytes("style.data"))
                .setStyleExtraData(AppFileUtils.readAssetBytes("style_extra.data")));

        // The presenter must exist before refreshData triggers loading.
        presenter = new AirlinePresenter();

        initPaint();
        // Requests a location update with an empty callback; the starting city comes from the
        // saved preference in loadLocationCity.
        LocationHelper.requestLocation(this, () -> {
        });
    }

    @Override
    protected void refreshData() {
        // Clears the map and listeners first, then loads routes for the saved location city.
        showAirline(null);
        loadLocationCity();
    }


    @OnClick({R.id.tv_go_city_last, R.id.layout_city_chose, R.id.tv_go_city_next, R.id.tv_reload, R.id.layout_bottom_book})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Click handling is wrapped in the NBS enter/exit calls.
        switch (view.getId()) {
            case R.id.tv_go_city_last:
                onBackPressed();
                break;

            case R.id.layout_city_chose:
                // Picker type 1; the chosen airport comes back through showStartCity.
                AirportFragment.showAirportPickerWithType(this, 1, true,
                        this::showStartCity);
                break;

            case R.id.tv_go_city_next:
                layout_bottom_book.setVisibility(View.GONE);
                break;

            case R.id.tv_reload:
                refreshData();
                break;
            // layout_bottom_book is bound but has no branch, so its clicks are consumed without
            // action.
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // AMap's MapView must receive each lifecycle callback; this class forwards onCreate,
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapview_ticket.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the plane animation before the MapView is destroyed.
        if (planeMarker != null) {
            planeMarker.stopMove();
            planeMarker.destroy();
        }
        if (mapview_ticket != null) {
            mapview_ticket.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview_ticket.onPause();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        mapview_ticket.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview_ticket.onSaveInstanceState(outState);
    }

    /**
     * 绘制线路图，首先绘制出发城市Marker，然后绘制所有目的地Marker，再绘制出发城市和目的地城市之间的航线，
     * 并创建飞机Marker，点击航线后飞机Marker沿航线飞行。
     */
    @Override
    public void showAirline(TicketAirlineModel model) {

        // Runs even when the model is null, so a tip can appear while data is absent.
        showTip();
        if (aMap != null) {
            if (planeMarker != null) {
                planeMarker.stopMove();
                planeMarker.destroy();
            }
            // Resets selection state together with clearing the overlays it refers to.
            routePoints.clear();
            aMap.clear();
            // A fresh plane marker is needed because clear() removed the old one.
            planeMarker = new SmoothMoveMarker(aMap);
            planeMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.plane));

            // Deselects any custom line and empties TicketLineView.
            view_line_custom.clickLine(-1);
            view_line_custom.setPoints(new ArrayList<>(), null);
        }

        // A null model only clears the map; removing the camera listener stops stale wrapped lines
        // from being redrawn.
        if (model == null) {
            aMap.setOnCameraChangeListener(null);
            return;
        }

        double orgLongitude = model.getOrgLongitude();
        double orgLatitude = model.getOrgLatitude();

        // The first LatLng argument is getOrgLongitude and the second getOrgLatitude; every point
        // in this class uses this order.
        final LatLng orgLatLng = new LatLng(orgLongitude, orgLatitude);

        // Logo placeholder shown until the network image arrives and addOriginMarker places an
        // image marker over it.
        aMap.addMarker(new MarkerOptions().
                position(orgLatLng).anchor(0.5f, 0.3f).
                icon(BitmapDescriptorFactory.fromBitmap(createCityMarkerBitmap(model.getOrgCityName(), R.drawable.logo_talrarix_map, null))).
                draggable(false));
        // Network images are requested at the icon size, matching the shader mask drawn in
        // createCityMarkerBitmap.
        int iconSize = DensityUtils2.dp2px(20);
        ImageLoader.getInstance().loadBitmap(this, model.getOrgIamge(), iconSize, iconSize, iconBitmap -> addOriginMarker(orgLatLng, model, iconBitmap));

        List<List<LatLng>> routes = new ArrayList<>();
        List<TicketALineModel> lineList = new ArrayList<>();

        List<DstList> dstList = model.getDstList();
        if (ListUtils.isNotEmpty(dstList)) {
            // 计算每条航线的插值点
            for (DstList dst : dstList) {
                LatLng latLng = new LatLng(dst.getDstLongitude(), dst.getDstLatitude());

                List<LatLng> middleList = new ArrayList<>();
                middleList.add(orgLatLng);
                middleList.add(latLng);
                // Wrapped routes keep only their two-point list in lineList; middleList is
                // replaced by new lists below, so this model does not see the interpolated points.
                if (LocationHelper.isWrappedLongitude(orgLatLng.longitude) || LocationHelper.isWrappedLongitude(dst.getDstLatitude())) {
                    TicketALineModel lineModel = new TicketALineModel(middleList, model.getOrgCityCode(), dst);
                    lineList.add(lineModel);
                }

                // 每轮在相邻两点间插入中点，共7轮
                for (int n = 0; n < 7; n++) {
                    // Each round copies the list and inserts a midpoint after each original point,
                    // so n points become 2n−1: 2, 3, 5, 9, 17, 33, 65, 129 after seven rounds.
                    // Index 64 is then the midpoint used for the arcs.
                    List<LatLng> temp = new ArrayList<>(middleList);
                    for (int i = 0; i < middleList.size() - 1; i++) {
                        // Index 2i+1 accounts for the i midpoints already inserted, placing each
                        // one between original points i and i+1.
                        temp.add(i * 2 + 1, LocationHelper.midPoint(middleList.get(i), middleList.get(i + 1)));
                    }
                    middleList = temp;
                }

                // routes stays index-aligned with dstList, which onMarkerClick relies on.
                routes.add(middleList);
            }

            // 将Marker画到地图上
            for (int i = 0; i < dstList.size(); i++) {
                DstList dst = dstList.get(i);
                LatLng latLng = new LatLng(dst.getDstLongitude(), dst.getDstLatitude());

                // The title is the destination's index, read back by onMarkerClick.
                aMap.addMarker(new MarkerOptions().
                        position(latLng).anchor(0.5f, 0.3f).title(i + "").infoWindowEnable(false).
                        icon(BitmapDescriptorFactory.fromBitmap(createCityMarkerBitmap(dst.getDstCityName(), R.drawable.logo_talrarix_map, null))).
                        draggable(false));

                int finalI = i;
                // finalI is copied so the asynchronous image callback keeps this iteration's
                // index.
                ImageLoader.getInstance().loadBitmap(this, dst.getDstIamge(), iconSize, iconSize, iconBitmap -> addDestMarker(latLng, finalI, dst, iconBitmap));

                List<LatLng> middleList = routes.get(i);
                // Only routes not handed to TicketLineView get map overlays.
                if (!LocationHelper.isWrappedLongitude(orgLatLng.longitude) && !LocationHelper.isWrappedLongitude(dst.getDstLatitude())) {
                    aMap.addArc(new ArcOptions().strokeWidth(3).strokeColor(ContextCompat.getColor(TicketLineActivity.this, R.color.common_orange)).
                            point(orgLatLng, middleList.get(middleList.size() / 2), latLng));
                    // A 30-wide transparent polyline along the 129 points gives a wide invisible
                    // click target for onPolylineClick.
                    aMap.addPolyline(new PolylineOptions().width(30).color(ContextCompat.getColor(this, R.color.transparent)).addAll(middleList));
                }
            }
        }
        // Listeners capture this call's routes, model and dstList, and are replaced on the next
        // load.
        aMap.setOnMarkerClickListener(marker -> onMarkerClick(routes, model, dstList, marker));

        aMap.setOnPolylineClickListener(polyline -> onPolylineClick(dstList, model, polyline));

        // Copied into a final local for the anonymous listener below.
        List<TicketALineModel> finalLineList = lineList;
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            /**
             * 自定义航线被点击：恢复上一条选中航线的颜色，隐藏飞机并展示目的地
             */
            private void onLineClick(List<TicketALineModel> lines, int index) {
                TicketALineModel lineModel = lines.get(index);
                // Repaints the previously selected map route orange before switching to a custom
                // line.
                if (ListUtils.isNotEmpty(routePoints)) {
                    aMap.addArc(new ArcOptions().strokeWidth(3).strokeColor(ContextCompat.getColor(TicketLineActivity.this, R.color.common_orange)).
                            point(routePoints.get(0), routePoints.get(routePoints.size() / 2), routePoints.get(routePoints.size() - 1)));
                }
                // The custom line has no map points, so there is nothing to repaint on the next
                // selection.
                routePoints = new ArrayList<>();
                planeMarker.setVisible(false);
                showDestination(lineModel.org, lineModel.dstModel);
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Screen positions go stale while the camera moves, so the custom lines are hidden
                // until the move finishes.
                view_line_custom.setPoints(new ArrayList<>(), null);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Projects longitudes 179.999999 and −179.999999 at the same latitude; their x
                // difference is one world width in pixels at the current zoom.
                Point point = aMap.getProjection().toScreenLocation(new LatLng(36.658252049563174, 179.999999));
                Point point1 = aMap.getProjection().toScreenLocation(new LatLng(36.658252049563174, -179.999999));
                int pixelWorld = point.x - point1.x;

                List<List<Point>> pointList = new ArrayList<>();
                for (TicketALineModel lineModel : finalLineList) {
                    List<LatLng> mLatLngs = lineModel.mLatLngs;
                    List<Point> temp = new ArrayList<>();
                    for (LatLng latLng : mLatLngs) {
                        temp.add(aMap.getProjection().toScreenLocation(latLng));
                    }
                    // Each wrapped line has just its two endpoints. The endpoint on the far side
                    // of the screen edge is shifted by a world width, so the line leaves the
                    // screen toward its partner, and both ends are offset by iconSize/2.
                    if (LocationHelper.isWrappedLongitude(mLatLngs.get(0).longitude)) {
                        // Origin at or left of the screen's left edge: moves right by one world
                        // width, less half an icon.
                        if (temp.get(0).x <= 0) {
                            temp.get(0).x += (pixelWorld - iconSize / 2);
                            temp.get(1).x += (iconSize / 2);
                        } else {
                            temp.get(0).x -= (iconSize / 2);
                            temp.get(1).x -= (pixelWorld - iconSize / 2);
                        }
                    } else {
                        // Wrapped destination: the same shift is applied to the destination
                        // endpoint instead.
                        if (temp.get(1).x <= 0) {
                            temp.get(0).x += iconSize / 2;
                            temp.get(1).x += (pixelWorld - iconSize / 2);
                        } else {
                            temp.get(0).x -= (pixelWorld - iconSize / 2);
                            temp.get(1).x -= iconSize / 2;
                        }
                    }
                    pointList.add(temp);
                }
                // The custom view reports the clicked line's index within finalLineList.
                view_line_custom.setPoints(pointList, index -> onLineClick(finalLineList, index));
            }
        });

        // Centres on the origin at the zoom level set earlier in moveToCity.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(orgLatLng));
    }


    @Override
    protected int getLayoutId4() {
        // Layout inflated by the base activity.
        return R.layout.ticket_activity_ticket_line;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key event for NBS before default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
