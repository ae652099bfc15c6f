/*
 * Shows a flight route on a satellite AMap view that this fragment creates itself, and forwards
 * the fragment's lifecycle calls to it. drawRoute parses a coordinate string and splits it at a
 * progress percentage into a gradient flown line and a plain remaining line. It also adds a
 * rotated plane icon, origin and destination bubbles and a distance and duration label, and
 * building the bubbles sets the padding fields. fitCameraToRoute must run after drawRoute, because
 * it frames the stored points with those paddings and records the bottom padding that the
 * screenshot listener later reads. takeScreenShot asynchronously combines the map, toolbar and
 * content view into one bitmap.
 */
package com.talrarix.base.travel.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.booking3.AppTypeManager
import app.common.JsonUtils
import app.reference.ReferenceDataFacade
import app.service.Callback
import com.zalnolia.talrarix.common.utils.AnalyticsTracker
import app.util.AppUtil
import app.util.ImageUtils
import app.util.ListUtils
import app.util.LoadingDialogManager
import app.util.dpToPxFloat as dpToPxFloatDefaults
import app.util.dpToPxInt as dpToPxIntDefaults
import app.util.PriceFormatter
import com.talrarix.base.R
import com.talrarix.base.common.ui.bubble.BubbleLayout
import com.talrarix.base.ui.BaseFragment
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2

/**
 * 电子航线地图页
 */
@Suppress("SpellCheckingInspection")
@NBSInstrumented
class TravelDetailsAMapFragment : BaseFragment() {
    /**
     * Built in onCreateView and returned as the fragment's whole view. It must receive onCreate,
     * onResume, onPause and onDestroy from the matching fragment callbacks below.
     */
    private lateinit var mapView: MapView
    /**
     * Taken from mapView in onViewCreated. Every drawing, camera and screenshot method
     * dereferences it with !!, so they must only run after the view is created.
     */
    private var aMap: AMap? = null

    // 为了保证第一次地图中显示完整的航线，设置左右上下一定的间距
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingTop = 0
    /**
     * Pixel height reserved below the map. Only fitCameraToRoute sets it, and
     * MapScreenShotListener also reads it to place the content view in the combined image.
     */
    private var paddingBottom = 0

    /**
     * These three are assigned only when drawRoute parses at least two points. Reading them
     * earlier throws, because they are lateinit.
     */
    private lateinit var orgLatLng: LatLng // 航程起始点坐标
    private lateinit var centreLatLng: LatLng // 航程中点坐标
    private lateinit var dstLatLng: LatLng // 航程终点坐标
    /**
     * Parsed route points in string order, without longitude smoothing. Each drawRoute call with a
     * non-empty string clears and refills it, and fitCameraToRoute reads it again.
     */
    private val latLngs: MutableList<LatLng> = ArrayList() // 航线各个点坐标

    fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This begin call and the end call below bracket view creation for NBS session tracing.
        NBSFragmentSession.fragmentOnCreateViewBegin(
            javaClass.name,
            "com.talrarix.base.travel.fragment.TravelDetailsAMapFragment",
            container
        )
        // Baseline paddings in pixels: 20dp at each side, and the top bar height plus 10dp at the
        // top. The marker builders later replace the side values and add to the top value, and
        // this is the only place paddingTop is reset.
        paddingLeft = dpToPxIntDefaults(20).toInt()
        paddingRight = dpToPxIntDefaults(20).toInt()
        paddingTop = (AppUtil.getTopBarHeight() + dpToPxIntDefaults(10).toInt())

        // The map view is created in code rather than inflated, so it is the root view returned
        // below.
        mapView = MapView(context)
        NBSFragmentSession.fragmentOnCreateViewEnd(
            javaClass.name,
            "com.talrarix.base.travel.fragment.TravelDetailsAMapFragment"
        )
        return mapView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the saved state so the map can restore itself. This call comes before mapView.map
        // is read.
        mapView.onCreate(savedInstanceState)
        // Keeps an AMap instance that was already fetched instead of fetching it again.
        if (aMap == null) {
            aMap = mapView.map
        }
        aMap!!.isTrafficEnabled = false // 设置实时路况图层
        aMap!!.mapType = AMap.MAP_TYPE_SATELLITE // 地图样式，卫星地图
        val uiSettings: UiSettings = aMap!!.uiSettings // 地图UI样式，包括标题栏、自定义按钮、指南针、比例尺等
        uiSettings.logoPosition = 2 // 设置logo显示位置
        uiSettings.isZoomControlsEnabled = false // 设置不显示缩放控件
        uiSettings.isRotateGesturesEnabled = false // 设置不允许手势旋转
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            javaClass.name,
            "com.talrarix.base.travel.fragment.TravelDetailsAMapFragment"
        )
        super.onResume()
        mapView.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            javaClass.name,
            "com.talrarix.base.travel.fragment.TravelDetailsAMapFragment"
        )
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
        mapView.onPause()
    }

    /**
     * Releases the map after the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    /**
     * 航线各个点坐标
     */
    data class LatLngModel(val latitude: Double, var longitude: Double)

    /** 
     * 平滑整个航线的坐标
     */
    private fun smoothLatLngs(latLngs: List<LatLng>): List<LatLng> {
        /**
         * Works on new mutable copies, so only longitudes change and the caller's list is left as
         * it was. Each point is compared with its neighbours and shifted by +360, so a route
         * crossing the 180th meridian stays continuous instead of jumping across the whole map.
         */
        val models: MutableList<LatLngModel> = ArrayList()
        for (latLng in latLngs) {
            models.add(LatLngModel(latLng.latitude, latLng.longitude))
        }
        val size = models.size
        if (size > 0) {
            for (i in 0 until size) {
                // Indexing outside the list throws, and the catch turns that into null. The first
                // point therefore has no predecessor, and the last has no successor.
                val preVal = try {
                    models[i - 1] // 前一个坐标，因为前一个坐标有可能在索引外，所以需要进行try-catch处理
                } catch (ignored: Exception) {
                    null
                }
                val curVal = models[i] // 当前坐标
                val nextVal = try {
                    models[i + 1] // 后一个坐标，因为后一个坐标有可能在索引外，所以需要进行try-catch处理
                } catch (ignored: Exception) {
                    null
                }

                // A predecessor above 180 means the earlier points were already shifted. The
                // current point follows them if it is negative, or if it lies more than 180
                // degrees west of the predecessor.
                if (preVal != null && preVal.longitude > 180) { // 如果前一个坐标大于180，则调整当前坐标值
                    if (curVal.longitude < 0) {
                        curVal.longitude += 360
                    } else {
                        if (preVal.longitude - curVal.longitude > 180) {
                            curVal.longitude += 360
                        } else if (preVal.longitude - 360 > 0) {
                            curVal.longitude += 360
                        }
                    }
                } else if (nextVal != null && curVal.longitude > 0 && nextVal.longitude < 0) { // 如果后一个坐标小于0，则调整后一个坐标
                    if (curVal.longitude - nextVal.longitude > 180) {
                        nextVal.longitude += 360
                    }
                } else if (nextVal != null && curVal.longitude <= 0 && nextVal.longitude >= 0) { // 如果后一个坐标大于0，则调整当前坐标
                    if (curVal.longitude + 360 - nextVal.longitude < 180) {
                        for (j in 0..i) {
                            models[j].longitude += 360
                        }
                    }
                }
            }
        }

        // 重新生成经纬度列表
        val result: MutableList<LatLng> = ArrayList()
        for (model in models) {
            // The third argument false stops LatLng from wrapping the shifted longitudes back into
            // the -180 to 180 range.
            result.add(LatLng(model.latitude, model.longitude, false))
        }
        
        AnalyticsTracker.d(JsonUtils.toJson(result))
        return result
    }

    /**
     * Returns a whole-degree heading from org towards d, measured clockwise from north. It uses
     * raw degree differences as if on a flat grid.
     */
    private fun calcBearing(org: LatLng, d: LatLng): Int {
        val dLati = d.latitude - org.latitude
        val dLong = d.longitude - org.longitude
        // atan2 of the absolute differences gives the angle from the north axis within one
        // quadrant, 0 to 90 degrees. Multiplying both by 100 leaves the ratio unchanged.
        val radians = atan2(abs(dLong) * 100, abs(dLati) * 100)
        var angle = (180 * radians / PI).toInt()
        // The quadrant is restored from the signs: south-west gives 180 + angle, south-east 180 -
        // angle, north-west 360 - angle, and north-east keeps the angle. For org (0,0) and d at
        // latitude -1, longitude 1, the base 45 becomes 135.
        if (org.latitude > d.latitude) {
            angle = if (org.longitude > d.longitude) {
                180 + angle
            } else {
                180 - angle
            }
        } else {
            if (org.longitude > d.longitude) {
                angle = 360 - angle
            }
        }
        return angle
    }

    private fun createPlaneMarker(position: Int, routeLatLngs: MutableList<LatLng>): MarkerOptions {
        val pos: Int
        val pre2Pos: Int
        // The heading is taken from the segment that ends at position, except at position 0, where
        // the first segment from 0 to 1 is used. The list therefore needs at least two points.
        if (position == 0) {
            pre2Pos = position
            pos = pre2Pos + 1
        } else {
            pre2Pos = position - 1
            pos = position
        }
        val sourceBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.icon_plane_small)
        val matrix = Matrix()
        val bearing = calcBearing(routeLatLngs[pre2Pos], routeLatLngs[pos])
        // postRotate turns clockwise in screen coordinates, which matches the clockwise-from-north
        // bearing.
        matrix.postRotate(bearing.toFloat())
        val bitmap =
            Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)

        // The centre anchor keeps the rotated icon centred on the route point at position.
        return MarkerOptions()
            .position(routeLatLngs[position])
            .icon(bitmapDescriptor)
            .draggable(false)
            .infoWindowEnable(false)
            .setFlat(true)
            .anchor(0.5f, 0.5f)
    }

    /**
     * Renders the bubble layout to a bitmap, with a taller bubble and larger text in the elder
     * app. The origin's side gets half the bubble width plus 10dp: left when the route runs west
     * to east, otherwise right. When the origin is north of the destination, its bubble height is
     * added to paddingTop.
     */
    @SuppressLint("CutPasteId")
    private fun createOriginMarker(position: LatLng, title: String?, isLineRLDirc: Boolean, isLineUDDirc: Boolean): MarkerOptions {
        val markerView = View.inflate(context, R.layout.layout_travel_details_amap_marker, null)
        val bubbleLayout: BubbleLayout = markerView.findViewById(R.id.bubble_layout)
        bubbleLayout.layoutParams = bubbleLayout.layoutParams.apply {
            height = dpToPxIntDefaults(if (AppTypeManager.isElderApp()) 38 else 32).toInt()
        }
        val icon = markerView.findViewById<ImageView>(R.id.iv_icon)
        icon.setImageResource(R.drawable.ic_amap_marker_start)
        val tvCity: TextView = markerView.findViewById(R.id.tv_city)
        tvCity.textSize = (if (AppTypeManager.isElderApp()) 17f else 11f)
        tvCity.text = title
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView)
        if (isLineRLDirc) {
            paddingLeft = bitmapDescriptor.width / 2 + dpToPxIntDefaults(10).toInt()
        } else {
            paddingRight = bitmapDescriptor.width / 2 + dpToPxIntDefaults(10).toInt()
        }
        if (isLineUDDirc) {
            paddingTop += bitmapDescriptor.height
        }
        return MarkerOptions()
            .position(position)
            .title(title)
            .icon(bitmapDescriptor)
            .draggable(false)
            .infoWindowEnable(false)
            .setFlat(true)
    }

    /**
     * Mirrors createOriginMarker with the end icon. The destination sets the opposite side
     * padding, and adds its height to paddingTop only when it is not south of the origin, so
     * exactly one of the two bubbles grows the top padding per route.
     */
    private fun createDestMarker(position: LatLng, title: String?, isLineRLDirc: Boolean, isLineUDDirc: Boolean): MarkerOptions {
        val markerView = View.inflate(context, R.layout.layout_travel_details_amap_marker, null)
        val bubbleLayout: BubbleLayout = markerView.findViewById(R.id.bubble_layout)
        bubbleLayout.layoutParams = bubbleLayout.layoutParams.apply {
            height = dpToPxIntDefaults(if (AppTypeManager.isElderApp()) 38 else 32).toInt()
        }
        val icon = markerView.findViewById<ImageView>(R.id.iv_icon)
        icon.setImageResource(R.drawable.ic_amap_marker_end)
        val tvCity: TextView = markerView.findViewById(R.id.tv_city)
        tvCity.textSize = (if (AppTypeManager.isElderApp()) 17f else 11f)
        tvCity.text = title
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView)
        if (isLineRLDirc) {
            paddingRight = bitmapDescriptor.width / 2 + dpToPxIntDefaults(10).toInt()
        } else {
            paddingLeft = bitmapDescriptor.width / 2 + dpToPxIntDefaults(10).toInt()
        }
        if (!isLineUDDirc) {
            paddingTop += bitmapDescriptor.height
        }
        return MarkerOptions()
            .position(position)
            .title(title)
            .icon(bitmapDescriptor)
            .draggable(false)
            .infoWindowEnable(false)
            .setFlat(true)
    }

    /**
     * Two-line label showing the distance and duration strings after their captions. Null values
     * show as empty text.
     */
    @SuppressLint("SetTextI18n")
    private fun createCentreMarker(position: LatLng, totalDistance: String?, flightTime: String?): MarkerOptions {
        val markerView = View.inflate(context, R.layout.layout_travel_details_amap_marker_desc, null)
        val tvDist: TextView = markerView.findViewById(R.id.tv_omnidistance)
        tvDist.textSize = (if (AppTypeManager.isElderApp()) 17f else 12f)
        tvDist.text = "${getString(R.string.flight_dis)} ${totalDistance ?: ""}"
        val tvTime: TextView = markerView.findViewById(R.id.tv_duration)
        tvTime.textSize = (if (AppTypeManager.isElderApp()) 17f else 12f)
        tvTime.text = "${getString(R.string.hours_string_1)} ${flightTime ?: ""}"
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView)
        // An x anchor of -0.3 draws the label to the right of the centre point, offset by 30% of
        // its own width, and centres it vertically on the point.
        return MarkerOptions()
            .anchor(-0.3f, 0.5f)
            .position(position)
            .icon(bitmapDescriptor)
            .draggable(false)
            .infoWindowEnable(false)
            .setFlat(true)
    }
    /**
     * 地图显示经纬度范围
     */
    fun fitCameraToRoute(paddingBottomHeight: Int) {
        AnalyticsTracker.d(paddingBottomHeight)
        // Stored even when it is zero or the route is empty, because the screenshot listener uses
        // it to decide whether to shift the content view.
        paddingBottom = paddingBottomHeight
        // The camera moves only when drawRoute left points and a positive height was given.
        if (ListUtils.hasItems(latLngs) && paddingBottomHeight > 0) {
            val builder = LatLngBounds.builder()
            // Bounds use the smoothed longitudes, so a route across 180 degrees is framed as one
            // span. The side and top paddings come from the marker builders, so drawRoute must run
            // first.
            for (latLng in smoothLatLngs(latLngs)) {
                builder.include(latLng)
            }
            aMap!!.moveCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    builder.build(),
                    paddingLeft,
                    paddingRight,
                    paddingTop,
                    paddingBottom
                )
            )
        }
    }

    /**
     * 绘制每个电子航线
     */
    fun drawRoute(orgCode: String?, dstCode: String?, latlngList: String?, percentage: Int?, omnidistance: String?, duration: String?) {
        // A null or empty string returns before latLngs is cleared, so any earlier route data
        // stays in place.
        if (latlngList.isNullOrEmpty()) {
            return
        }

        latLngs.clear()
        val latlngs = latlngList.split(";".toRegex()).toTypedArray()
        for (latlng in latlngs) {
            val lnglat = latlng.split(",".toRegex()).toTypedArray()
            if (lnglat.size == 2) {
                // Entries are separated by ';', and any entry without exactly two comma-separated
                // parts is skipped. The first part becomes the longitude and the second the
                // latitude, so "116.4,39.9" gives latitude 39.9, longitude 116.4.
                val trueLng = PriceFormatter.parseDoubleSafe(lnglat[1])
                val trueLat = PriceFormatter.parseDoubleSafe(lnglat[0])
                latLngs.add(LatLng(trueLng, trueLat))
            }
        }

        // With fewer than two points nothing is drawn, and the lateinit points stay unset.
        if (latLngs.size < 2) {
            return
        }

        orgLatLng = latLngs[0]
        // The middle is chosen by index, not by distance: five points give index 2, and six give
        // index 3.
        centreLatLng = latLngs[latLngs.size / 2]
        dstLatLng = latLngs[latLngs.size - 1]
        // Maps the progress percentage to a point index and moves it back one when positive. For
        // example, 10 points at 35% give 3, then 2; 100% gives the last index, 9; null or 0 gives
        // index 0.
        var position = latLngs.size * (percentage ?: 0) / 100
        if (position > 0) {
            position -= 1
        }
        // These compare the raw, unsmoothed coordinates, and the two flags decide which side and
        // top paddings the end markers set.
        val isLineRLDirc = orgLatLng.longitude <= dstLatLng.longitude // 飞机从左向右起飞
        val isLineUDDirc = orgLatLng.latitude > dstLatLng.latitude // 飞机从上向下起飞
        // Only routes with more than two points get the progress split, the plane and the centre
        // label. A two-point route goes to the else branch.
        if (latLngs.size > 2) {
            val preLatLngs: MutableList<LatLng> = ArrayList()
            val laterLatLngs: MutableList<LatLng> = ArrayList()
            // 经过中间点
            for (i in latLngs.indices) {
                // The point at position goes into both lists, so the flown and remaining lines
                // meet there. The flown list always holds at least point 0.
                if (i <= position) {
                    preLatLngs.add(latLngs[i])
                }
                if (i >= position) {
                    laterLatLngs.add(latLngs[i])
                }
            }
            // The flown part is drawn as a gradient line between the two listed colours.
            if (preLatLngs.size > 0) {
                // 添加路线
                val colorList: MutableList<Int> = ArrayList()
                colorList.add(Color.parseColor("#3CE6F5")) // 起飞点: 天依蓝
                colorList.add(Color.parseColor("#00E455")) // 落地点: 荧光绿
                aMap!!.addPolyline(
                    PolylineOptions()
                        .addAll(smoothLatLngs(preLatLngs)) // 使用经纬度坐标创建直线
                        .width(dpToPxFloatDefaults(3.5f)) // 设置折线的宽度
                        .setDottedLine(false) // 设置是否为虚线
                        .useGradient(true)
                        .colorValues(colorList) // 设置折线的颜色列表
                )
            }
            // The remaining part is drawn after the flown line, in one flat colour.
            if (laterLatLngs.size > 0) {
                // 添加路线
                aMap!!.addPolyline(
                    PolylineOptions()
                        .addAll(smoothLatLngs(laterLatLngs)) // 使用经纬度坐标创建直线
                        .width(dpToPxFloatDefaults(3.5f)) // 设置折线的宽度
                        .setDottedLine(false) // 设置是否为虚线
                        .color(Color.parseColor("#C7D3FF")) // 设置折线的颜色
                )
            }
            // 飞机
            aMap!!.addMarker(createPlaneMarker(position, latLngs))
            // 起始点
            val refDataFacade = ReferenceDataFacade
            aMap!!.addMarker(createOriginMarker(orgLatLng, refDataFacade.getCityNameByPar(orgCode), isLineRLDirc, isLineUDDirc))
            // 结束点
            aMap!!.addMarker(createDestMarker(dstLatLng, refDataFacade.getCityNameByPar(dstCode), isLineRLDirc, isLineUDDirc))
            // 距离 + 时间
            aMap!!.addMarker(
                createCentreMarker(
                    position = centreLatLng,
                    totalDistance = omnidistance ?: "",
                    flightTime = duration ?: ""
                )
            )
        } else {
            // A two-point route gets a single geodesic line and the two end markers, with no plane
            // or centre label.
            aMap!!.addPolyline(
                PolylineOptions()
                    .geodesic(true)
                    .addAll(smoothLatLngs(latLngs)) // 使用经纬度坐标创建直线
                    .width(dpToPxFloatDefaults(3.5f)) // 设置折线的宽度
                    .setDottedLine(false) // 设置是否为虚线
                    .color(Color.parseColor("#C7D3FF")) // 设置折线的颜色
            )
            val refDataFacade = ReferenceDataFacade
            aMap!!.addMarker(createOriginMarker(orgLatLng, refDataFacade.getCityNameByPar(orgCode), isLineRLDirc, isLineUDDirc))
            // 结束点
            aMap!!.addMarker(createDestMarker(dstLatLng, refDataFacade.getCityNameByPar(dstCode), isLineRLDirc, isLineUDDirc))
        }
    }

    /**
     * 截图
     */
    fun takeScreenShot(viewContainer: View, toolbar: View, nestedScrollView: NestedScrollView, contentView: View, airCallback: Callback<Bitmap>) {
        // The loading dialog also works as a pending flag: the listener drops the screenshot if
        // the dialog has been closed by the time it arrives.
        LoadingDialogManager.showLoadingDialog(baseActivity)
        // The screenshot is delivered later through the listener, not returned here.
        aMap!!.getMapScreenShot(MapScreenShotListener(viewContainer, this, contentView, toolbar, airCallback))
    }

    /**
     * 地图截图回调
     */
    private class MapScreenShotListener(private val viewContainer: View, private val fragment: TravelDetailsAMapFragment, private val contentView: View, private val toolbar: View, private val airCallback: Callback<Bitmap>) : AMap.OnMapScreenShotListener {
        /**
         * Only the overload with a status does any work.
         */
        override fun onMapScreenShot(bitmap: Bitmap) {
            // 该回调不使用
        }
        override fun onMapScreenShot(bitmap: Bitmap, status: Int) { // 截图
            // If the dialog is no longer showing, the bitmap is discarded and airCallback is never
            // called.
            if (!LoadingDialogManager.isLoadingShowing()) return

            val statusBarHeight = AppUtil.getStatusBarHeight()
            val bitmapWidth = viewContainer.measuredWidth

            // 获取底部间距用的是paddingBottom，所以这里也要用它
            val paddingBottom = if (fragment.paddingBottom > 0) { // 高度或间距
                // Offset for the content view: container height minus status bar minus the bottom
                // padding recorded by fitCameraToRoute, for example 2000 - 80 - 900 = 1020. With
                // no padding recorded, the offset is 0.
                viewContainer.measuredHeight - statusBarHeight - fragment.paddingBottom
            } else {
                0
            }
            // The output height is the content view plus that offset, so 1500 + 1020 gives a
            // bitmap 2520 pixels tall and as wide as the container.
            val bitmapHeight = contentView.measuredHeight + paddingBottom

            AnalyticsTracker.d(bitmapWidth, bitmapHeight)
            val result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // This colour fills every area that the map, toolbar and content images do not cover.
            canvas.drawColor(Color.parseColor("#444B65")) // 绘制背景

            // 地图截图
            canvas.drawBitmap(bitmap, fragment.mapView.left.toFloat(), (fragment.mapView.top - statusBarHeight).toFloat(), null)
            // layout_toolbar
            val toolbarBitmap = ImageUtils.captureView(toolbar)
            // View positions are shifted up by the status bar height, so they line up with the map
            // drawn just before.
            canvas.drawBitmap(toolbarBitmap, toolbar.left.toFloat(), (toolbar.top - statusBarHeight).toFloat(), null)
            // 内容view
            canvas.drawBitmap(ImageUtils.captureView(contentView), contentView.left.toFloat(), paddingBottom.toFloat(), null)
            // Closing the dialog before the callback means any later screenshot callback is
            // ignored by the check at the top.
            LoadingDialogManager.dismissAllDialogs() // 关闭加载动画
            airCallback.accept(result) // 返回截图数据
        }
    }

    /**
     * NBS tracing starts before the super call, and its end marker follows it, as in the other
     * lifecycle overrides here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            javaClass.name,
            "com.talrarix.base.travel.fragment.TravelDetailsAMapFragment"
        )
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            javaClass.name,
            "com.talrarix.base.travel.fragment.TravelDetailsAMapFragment"
        )
    }

    /**
     * The visibility change is reported to the NBS session before the base class handles it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
