/*
 * Shows an airport's page: a header with the airport photo, weather and either a static map
 * picture or a fixed map centred on the airport, above a paged list of airport stores. start()
 * puts a parameter map into the launch intent. handleIntent reads that map, wires up the
 * presenter, adapter and refresh layout, and asks for the first page. The presenter answers
 * through showAirportDynamics. The shared page counter decides whether each result replaces the
 * list or extends it. Vertical scrolling adds up into an offset that fades the toolbar from
 * transparent to solid.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.imageload.ImageLoader;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.FlightDynMallDetailsDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.obterix.adapter.FlightDynMallIAdapter;
import com.talrarix.elder.common.model.flight_dynamics.ObteRixAirportModel;

import java.io.Serializable;
import java.util.Map;

import flight.dynamics.presenter.ObteRixAirportPresenter;

import obterix.ObteRixAirportView;

/**
 * 机场动态
 */
@NBSInstrumented
public class ObteRixAirportActivity extends MvpBaseActivity<ObteRixAirportPresenter> implements ObteRixAirportView {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    /**
     * Map shown in the header. It receives the activity's create, resume, pause and destroy calls
     * so it follows the screen's lifecycle.
     */
    private TextureMapView mapView;
    private AMap aMap;
    /**
     * One-based number of the next page to request. onPullRefresh sets it to 1, and
     * showAirportDynamics increments it after every result.
     */
    private int page;
    FlightDynMallIAdapter mallAdapter;
    private View headerView;
    /**
     * Intent map passed unchanged to the presenter on every load.
     */
    private Map<String, Object> params;

    /**
     * Values above 1 act as a marker. After the threshold is crossed it becomes 1 on the first
     * call and 2 on the next, so the solid styling is applied once and then skipped.
     */
    private float toolbarAlpha = 0;
    /**
     * Running sum of every vertical scroll delta since the screen opened. Refreshing does not
     * reset it.
     */
    private int scrollOffset = 0;

    /**
     * 更新Toolbar
     */
    private void updateToolbar(int newOffset) {

        // Fades the toolbar in over the first tenth of a slide length of 2/3 of the screen width.
        // With an 1800 px wide screen the slide is 1200 px, so the toolbar is fully shown at 120 px and
        // 60 px gives alpha 0.45.
        LogUtils2.log(String.valueOf(newOffset));
        int screenWidth = DeviceUtils.getRealScreenWidth(this);
        int slideLength = screenWidth * 2 / 3;

        int drawable_back_ID = 2131233336;
        int drawable_background = 2131231694;

        int textColor = com.valbedor.mobilepayment.R.color.transparent;

        // Clamping keeps percent at or below 1, however far the list scrolls.
        if (newOffset > slideLength) {
            newOffset = slideLength;
        }

        float percent = (float) newOffset / slideLength;
        // At or past the threshold the toolbar switches to its solid look. The alpha steps to 1
        // and then to 2, so later scroll events fail the check below and stop calling
        // ImmersionBar. Scrolling back under the threshold recomputes the alpha from percent and
        // restores the transparent styling.
        if (percent >= 0.1) {
            if (toolbarAlpha < 1) {
                toolbarAlpha = 1f;
            } else if (toolbarAlpha == 1) {
                toolbarAlpha = 2f;
            }
            textColor = 2131100002;
            drawable_back_ID = 2131233652;
            // A background id of 0 clears the back icon's background in the solid state.
            drawable_background = 0;
        } else {
            //根据滑动距离设置ToolBar透明度
            toolbarAlpha = percent * 9f;
        }

        if (toolbarAlpha <= 1.0f) {
            iv_toolbar_back.setImageResource(drawable_back_ID);
            iv_toolbar_back.setBackgroundResource(drawable_background);
            tv_toolbar_title.setTextColor(ContextCompat.getColor(this, textColor));
            ImmersionBar.with(this).addViewSupportTransformColor(toolbar, 2131099920).navigationBarColor(ColorUtils.getThemeColor()).barAlpha(toolbarAlpha).init();
        }
    }

    /**
     * Turns the map into a static picture: normal tiles, no traffic layer, every gesture off,
     * indoor maps on. The map object is fetched only once and reused on later calls.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // 关闭实时交通图
        aMap.setTrafficEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = aMap.getUiSettings();
        //设置logo位置
        uiSettings.setLogoPosition(2);
        //隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //禁止二指缩放手势
        uiSettings.setZoomGesturesEnabled(false);
        //禁止滑动手势
        uiSettings.setScrollGesturesEnabled(false);
        //禁止手势旋转
        uiSettings.setRotateGesturesEnabled(false);
        //禁止手势倾斜
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setAllGesturesEnabled(false);
        // 显示室内地图
        aMap.showIndoorMap(true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Starting look at zero scroll: transparent toolbar, white title, light back icon. The
        // updateToolbar(0) call further down then applies the computed state.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        iv_toolbar_back.setImageResource(2131233651);
        iv_toolbar_back.setOnClickListener(this::onBackClick);
        tv_toolbar_title.setTextColor(Color.WHITE);
        ImmersionBar.with(this).titleBar(toolbar, false).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).transparentStatusBar().init();
        // The presenter is created and attached here, before the first load below uses it.
        presenter = new ObteRixAirportPresenter();
        presenter.attachView(this);
        // The adapter starts with no data. setHeaderAndEmpty keeps the airport header visible
        // together with the empty view when there are no stores.
        mallAdapter = new FlightDynMallIAdapter(null);
        mallAdapter.addHeaderView(headerView);
        mallAdapter.setHeaderAndEmpty(true);
        recycler_view.setAdapter(mallAdapter);
        // Comes from start(). It must be set before onPullRefresh, which passes it to the presenter,
        // and it must hold "airport" for the title lookups below.
        params = (Map<String, Object>) intent.getSerializableExtra("map");
        easylayout.addRefreshListener(this);

        // The first request goes out with page 1 and the page size of 10.
        onPullRefresh();
        ((TextView) headerView.findViewById(R.id.tv_airport_name)).setText(AppConfigHolder.getAppConfig().getAirportName(
                StringUtils2.toSafeString(params.get("airport"))));
        tv_toolbar_title.setText(AppConfigHolder.getAppConfig().getAirportName(
                StringUtils2.toSafeString(params.get("airport"))));
        mallAdapter.setOnItemClickListener(this::onItemClick);
        updateToolbar(0);
        // Each dy is added to scrollOffset, so the toolbar follows the total distance scrolled,
        // not the single event.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() { //RecyclerView的滑动监听
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;  //累加y值
                updateToolbar(scrollOffset);
            }
        });
    }

    /**
     * Opens a detail sheet for the store that was tapped.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        new FlightDynMallDetailsDialog(this, mallAdapter.getItem(position)).show();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The map is cast to Serializable for the intent extra, so callers must pass a serializable
     * map such as HashMap, or the cast throws.
     */
    public static void start(Context context, Map<String, Object> params) {
        context.startActivity(new Intent(context, ObteRixAirportActivity.class).putExtra("map", (Serializable) params));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // handleIntent adds this header to the adapter and reads its child views, so it must exist
        // before that method runs.
        headerView = getLayoutInflater().inflate(2131559403, null);
        super.onCreate(savedInstanceState);
        mapView = (TextureMapView) headerView.findViewById(R.id.mapView);
        // The map view gets its onCreate call with the saved state before init asks it for the
        // map.
        mapView.onCreate(savedInstanceState);
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        mapView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The store title row is made visible only when stores arrive and is never hidden again. Page
     * 1 replaces the list, even with null. Later pages append only non-null lists. A page with
     * fewer than 10 stores, the page size used in every request, ends paging; for example, 7
     * stores turns load-more off until the next pull refresh. Image paths are appended to a fixed
     * server base.
     */
    @Override
    public void showAirportDynamics(ObteRixAirportModel model) {
        if (model.getAirportStores() != null && model.getAirportStores().size() > 0) {
            headerView.findViewById(R.id.layout_mall_title).setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            mallAdapter.setNewData(model.getAirportStores());
        } else if (model.getAirportStores() != null) {
            mallAdapter.addData(model.getAirportStores());
        }
        if (model.getAirportStores() == null || model.getAirportStores().size() < 10) {
            easylayout.setLoadMoreModel(LoadModel.NONE);
        }
        ImageLoader.getInstance().loadSimple(
                this, "https://m.flightapp.example:9062" + model.getAirportImg(),
                (ImageView) headerView.findViewById(R.id.iv_airport_pic));
        // The counter moves on after every result, so the next load-more request asks for the
        // following page.
        page++;
        //风力
        ((TextView) headerView.findViewById(R.id.tv_wind)).setText(model.getWeather().getWind());
        //天气
        FlightTextUtils.updateTemperatureView(this,
                (TextView) headerView.findViewById(R.id.tv_weather),
                model.getWeather().getL_Temperature().replace(
                        "C", "") + "/" +
                        model.getWeather().getH_Temperature().replace(
                                "C", "") + "℃",
                model.getWeather().getDescription());
        // A map image from the server takes priority. Only without one is the live map shown.
        if (!TextHelper.isBlankOrNull(model.getAirportMapImg())) {
            headerView.findViewById(R.id.iv_airport_map).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadSimple(
                    this, "https://m.flightapp.example:9062" + model.getAirportMapImg(), (ImageView) headerView.findViewById(R.id.iv_airport_map));
        } else {
            mapView.setVisibility(View.VISIBLE);
            //设置地图缩放等级为12
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            // Location is read as "longitude,latitude". For example "116.4,39.9" gives
            // LatLng(39.9, 116.4). Unparsable parts become 0.
            String[] lonAndLat = model.getLocation().split(",");
            LatLng latLng = new LatLng(TextHelper.parseDoubleOrZero(lonAndLat[1]).doubleValue(), TextHelper.parseDoubleOrZero(lonAndLat[0]).doubleValue());
            // 经度和纬度
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    @Override
    public void onEmptyHook() {
        presenter.loadAirportPage(params, page, 10);
    }

    @Override
    public void onPullRefresh() {
        page = 1;
        easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        presenter.loadAirportPage(params, page, 10);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easylayout.loadMoreComplete(null);
        easylayout.refreshComplete();
    }

    @Override
    protected int getLayoutId4() {
        return 2131560695;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }
}
