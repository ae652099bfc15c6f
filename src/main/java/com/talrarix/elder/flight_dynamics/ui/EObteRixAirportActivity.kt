/*
 * Shows an airport information screen inside a pull-to-refresh layout. The header has an image,
 * the weather, and either a static airport map picture or a locked map view centred on the
 * airport's coordinates. The query map passed to start is read back in onBindingCreated and reused
 * for every loadAirportPage call, always with a page size of 10. Results arrive through
 * onAirportReceived, which advances currentPage so the next load-more asks for the following page.
 * The map view is forwarded the activity's create, resume, pause and destroy calls, and monitoring
 * calls wrap most lifecycle methods.
 */
package com.talrarix.elder.flight_dynamics.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.ServerConfig
import app.reference.ReferenceDataFacade
import app.util.dpToPxInt as dpToPx
import app.util.getDrawable
import app.ticket.ui.WeatherHelper
import app.obterix.callback.AirportCallback
import image.glide.GlideImageLoader
import com.talrarix.base.common.widget.refresh.AirLoadMoreView
import com.talrarix.base.common.widget.refresh.AirRefreshView
import com.talrarix.base.common.widget.refresh.RefreshLayoutBase
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.flight_dynamics.ObteRixAirportModel
import com.talrarix.elder.databinding.ActivityELayoutFlightDynAirportBinding
import com.talrarix.elder.flight_dynamics.presenter.EObteRixAirportPresenter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable

@NBSInstrumented
class EObteRixAirportActivity :
    BaseEActivity<EObteRixAirportPresenter, ActivityELayoutFlightDynAirportBinding>(),
    AirportCallback {
    companion object {
        /**
         * The cast to Serializable throws ClassCastException unless the caller's map
         * implementation is serializable. onBindingCreated reads the map back under the same "map"
         * key.
         */
        fun start(context: Context, map: Map<String, Any?>) {
            context.startActivity(
                Intent(
                    context,
                    EObteRixAirportActivity::class.java
                ).putExtra("map", map as Serializable)
            )

        }
    }

    private lateinit var mapView: TextureMapView
    private lateinit var aMap: AMap
    /**
     * This is the page number for the next request. It is reset to defaultPage on refresh and on
     * presenter creation, and raised by one on every reply. For example, the first request asks
     * for page 1, its reply sets 2, and load-more then asks for page 2.
     */
    private var currentPage = 0 // 当前页数，默认为defaultPage
    /**
     * This is assigned in onBindingCreated. Any loadAirportPage call before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var map: MutableMap<String, Any?>

    private val defaultPage = 1 // 默认页数

    /**
     * Turns the map into a fixed picture: normal style, no traffic, no zoom buttons and no
     * gestures. It needs mapView assigned and mapView.onCreate already called, which onCreate does
     * first.
     */
    private fun init() {
        aMap = mapView.map
        aMap.isTrafficEnabled = false
        //设置普通地图样式
        aMap.mapType = AMap.MAP_TYPE_NORMAL
        //设置ui配置项
        val uiSettings = aMap.uiSettings
        //设置logo位置
        uiSettings.logoPosition = 2
        // 设置zoom控件，不显示缩放按钮
        uiSettings.isZoomControlsEnabled = false
        // 设置zoom手势，禁用缩放手势
        uiSettings.isZoomGesturesEnabled = false
        // 设置滑动手势，禁用滑动手势
        uiSettings.isScrollGesturesEnabled = false
        // 设置旋转手势，禁用旋转手势
        uiSettings.isRotateGesturesEnabled = false
        // 设置倾斜手势，禁用倾斜手势
        uiSettings.isTiltGesturesEnabled = false
        // This turns off every gesture in one call, covering any that the settings above do not
        // name.
        uiSettings.setAllGesturesEnabled(false)
        aMap.showIndoorMap(true)

    }

    /**
     * 查询首页信息回调
     * @param model ObteRixAirportModel
     */
    override fun onAirportReceived(model: ObteRixAirportModel) {
        // Title2 is shown only when the reply has stores. Nothing here hides it again.
        if (model.airportStores != null && model.airportStores.size > 0) {
            binding().layoutHeader.title2.visibility = View.VISIBLE
        }
        // 如果获取商店信息少于10条说明数据加载完成，禁用上拉加载
        if (model.airportStores == null || model.airportStores.size < 10) {
            // 10 matches the page size used in every request. A full page of exactly 10 keeps
            // load-more on even if it is the last one. The next, shorter reply then turns it off.
            binding().refreshLayout.setPullUpEnable(false)
        } else {
            binding().refreshLayout.setPullUpEnable(true)
        }
        val imageLoader = GlideImageLoader
        // The relative path is appended to the base URL with no separator added.
        val httpUrl = ServerConfig.baseUrl + model.airportImg
        imageLoader.loadSimple(
            this, httpUrl, binding().layoutHeader.ivFlightAirportInfo
        )
        // This runs on every reply, refreshes included. After a refresh reply the value is 2, so
        // load-more continues from there.
        currentPage++ // 数据加载完毕将页数递增

        //设置风速
        binding().layoutHeader.tvFengsu.text = model.weather?.wind
        //设置天气
        WeatherHelper.updateTemperatureView(this,
            binding().layoutHeader.tvTianqi,
            (model.weather?.l_Temperature?.replace("C", "") ?: "") + "/" + (model.weather?.h_Temperature?.replace(
                "C",
                ""
            ) ?: "") + "℃",
            model.weather?.description ?: "");
        //机场图
        if (!TextUtils.isEmpty(model.airportMapImg)) {
            // Only one of the two views is made visible per reply. The picture branch never shows
            // mapView.
            binding().layoutHeader.ivImageMall.visibility = View.VISIBLE
            val imgUrl = ServerConfig.baseUrl + model.airportMapImg
            imageLoader.loadSimple(
                this, imgUrl, binding().layoutHeader.ivImageMall
            )
        } else {
            // Without a map picture, the live map is zoomed to level 12 before being centred.
            mapView.visibility = View.VISIBLE
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12f))
            //机场经纬度
            val location = model.location
            if (location != null) {
                val latLongs = location.split(",").toTypedArray()
                if (latLongs.size >= 2) {
                    val point = LatLng(latLongs[1].toDouble(), latLongs[0].toDouble())
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(point))
                }
            }
        }
    }

    

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(EObteRixAirportActivity::class.java.name)
        super.onCreate(savedInstanceState)
        // The lateinit mapView must be set before mapView.onCreate and init use it.
        mapView = binding().layoutHeader.map
        mapView.onCreate(savedInstanceState)
        init()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // mapView.onDestroy, like onPause and onResume below, keeps the map view in step with the
        // activity lifecycle.
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EObteRixAirportActivity::class.java.name)
        super.onResume()
        mapView.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun ActivityELayoutFlightDynAirportBinding.onBindingCreated() {
        // This is an unchecked cast of the extra put by start.
        map = intent.getSerializableExtra("map") as MutableMap<String, Any?>
        //设置顶部标题栏
        toolbarModel = ToolbarModel(
            this.getDrawable(R.drawable.icon_e_arrow_left_white),
            rightDrawable = ColorDrawable(Color.TRANSPARENT)
        )
        toolbar.tvLeft.setTextColor(Color.WHITE)
        toolbar.tvToolbarTitle.setTextColor(Color.WHITE)
        // The pull-down trigger distance is 56dp and the header height is 48dp, both converted to
        // pixels.
        refreshLayout.setEffectivePullDownRange(
            this.dpToPx(
                56
            ).toInt()
        )
        refreshLayout.setChildHeaderHeight(
            this.dpToPx(
                48
            ).toInt()
        )
        // 是否支持列表滚动
        refreshLayout.setScrollEnable(true)
        refreshLayout.setPullDownEnable(true)
        // Pull-up stays off until a reply contains at least 10 stores.
        refreshLayout.setPullUpEnable(false)
        refreshLayout.setHeaderView(AirRefreshView(self()))
        refreshLayout.setFooterView(AirLoadMoreView(self()))
        refreshLayout.setOnRefreshListener(object : RefreshLayoutBase.OnRefreshListener {
            override fun onRefresh() {
                // A refresh restarts from page 1 with the same query.
                currentPage = defaultPage
                presenterInstance.loadAirportPage(map, currentPage, 10)
                // The spinner closes after a fixed one-second delay, not when the reply arrives.
                // lifecycleScope cancels the delay if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(1 * 1000L)
                    withContext(Dispatchers.Main) {
                        refreshLayout.finishRefresh()
                    }
                }

            }

            override fun onLoadMore() {
                // This requests currentPage, which the previous reply has already advanced.
                presenterInstance.loadAirportPage(map, currentPage, 10)
                lifecycleScope.launch {
                    delay(1 * 1000L)
                    withContext(Dispatchers.Main) {
                        refreshLayout.finishLoadMore()
                    }
                }
            }
        })

        //标题更新(机场名称)
        layoutHeader.tvAirportName.text =
            ReferenceDataFacade.getAirPortName2(map["airport"]?.toString() ?: "")
    }

    /**
     * The first load always asks for page 1 with 10 items.
     */
    override fun EObteRixAirportPresenter.onPresenterCreated() {
        //初始化页数
        currentPage = defaultPage
        //请求首页信息
        presenterInstance.loadAirportPage(map, currentPage, 10)
    }

    override fun isHelperEnabled(): Boolean = false

    /**
     * This method and the ones below only report events to the monitoring agent around the normal
     * lifecycle calls.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(
            keyCode,
            EObteRixAirportActivity::class.java.name
        )
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EObteRixAirportActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance()
            .activityStarted(EObteRixAirportActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance()
            .activityStopped(EObteRixAirportActivity::class.java.name)
        super.onStop()
    }
}
