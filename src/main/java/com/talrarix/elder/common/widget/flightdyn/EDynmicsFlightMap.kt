/*
 * Shows a flight's comfort rating and route summary in a bound layout. bindData is the entry
 * point. It makes the view visible, fills grade and score from the nested flightComfort map and
 * plots its comfortinfos string through drawChart. It then calls bindRouteInfo for cities,
 * historical ratio and distance/duration text. drawChart splits the ';'-separated string twice,
 * through parseFloats for plotted values and through splitInfo for labels, so both arrays have the
 * same length.
 */
package com.talrarix.elder.common.widget.flightdyn

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.talrarix.base.common.widget.chart.view.ChartAxis
import com.talrarix.base.common.widget.chart.view.LineChartView
import com.talrarix.base.model.chart.LineSet
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.ItemEFlgDynDetailsFlightMapBinding
import com.amap.api.maps.AMap
import java.text.DecimalFormat
import app.reference.ReferenceDataFacade
import app.util.dpToPxInt

class EDynmicsFlightMap(context: Context, attrs: AttributeSet?) :
    BaseConstraintLayout<ItemEFlgDynDetailsFlightMapBinding>(context, attrs) {

    /**
     * Clears the chart and adds one smooth, filled line from index 0 to labels.size - 1. The
     * stroke uses a vertical gradient over 120 dp, and the area below uses a three-stop fill.
     */
    private fun drawChart(context: Context, chartView: LineChartView, info: String) {
        val values = parseFloats(info)
        val labels = splitInfo(info)
        chartView.reset()

        val set = LineSet()

        val chartHeight =
            this@EDynmicsFlightMap.dpToPxInt(120, context)
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.line_start_color),
            ContextCompat.getColor(context, R.color.line_center_color),
            ContextCompat.getColor(
                context, R.color.line_end_color
            )
        )
        val positions = floatArrayOf(0.0f, 0.5f, 1.0f)
        val linearGradient = LinearGradient(
            0f, 0f, 0f,
            chartHeight, colors, positions, Shader.TileMode.CLAMP
        )
        set.addPoints(
            labels, values
        )
        set.setLineColor(ContextCompat.getColor(context, R.color.red_B100E))
            .setLineThickness(
                this@EDynmicsFlightMap.dpToPxInt(1, context
                )
            ).setShader(linearGradient)
            .beginAt(0)
            .setSmooth(true)
            .setFill(true)
            .setGradientFill(
                intArrayOf(
                    Color.parseColor("#33efb9b9"),
                    Color.parseColor("#15f4f2f7"),
                    Color.parseColor("#05698dd5")
                ),
                floatArrayOf(
                    0.0f,
                    0.5f,
                    1.0f
                )
            )
            .endAt(labels.size - 1)
        chartView.addData(set)
        // The y range is fixed at 0 to 10 in steps of 5, and both axes and their labels are
        // hidden.
        chartView.setXAxis(false)
            .setXLabels(ChartAxis.AxisMode.NONE)
            .setYAxis(false)
            .setYLabels(ChartAxis.AxisMode.NONE)
            .setAxisBorderValues(0, 10, 5)
            .setLabelsFormat(DecimalFormat("##'u'"))
            .show()
    }

    /**
     * Kotlin's split with limit 0 keeps trailing empty strings, so "3;4;" gives three labels, the
     * last one empty.
     */
    fun splitInfo(info: String): Array<String> {
        val splitter = Regex(";")
        return splitter.split(info, 0).toTypedArray()
    }


    /**
     * Splits like splitInfo and remaps each value. Values in (5, 8] are scaled by 10/8, values
     * above 9 are capped at 9, and all others are kept. For example, 6 becomes 7.5, 12 becomes 9,
     * and 8.5 or 4 stay unchanged. A segment that is not a number, including an empty one, makes
     * toFloat throw NumberFormatException.
     */
    fun parseFloats(info: String): FloatArray {

        val splitter = Regex(";")
        val split: Array<String> = splitter.split(info, 0).toTypedArray()
        val value = FloatArray(split.size)
        for (i in split.indices) {
            var f = split[i].toFloat()
            if (f <= 8 && f > 5) {
                f = f * 10 / 8
            } else {
                if (f > 9) {
                    f = 9f
                }
            }
            value[i] = f
        }
        return value
    }

    /**
     * If flightComfort is absent, the grade, score and chart keep their previous content. Map
     * values are shown through toString, so a missing key appears as "null".
     */
    @SuppressLint("SetTextI18n")
    fun bindData(
        item: Map<String, Any?>,
        lis: AMap.OnMapClickListener
    ) {
        visibility = View.VISIBLE
        val flightComfortMap = item.get("flightComfort") as Map<String, Any?>?
        flightComfortMap?.let {
            binding().tvFlightMapGrade.text = it.get("currentGrade").toString()
            binding().tvFlightMapStart.text = it.get("omprehensive_score").toString()
            drawChart(
                context,
                binding().lineChartView,
                it.get("comfortinfos").toString()
            )

        }
        bindRouteInfo(item, lis)
        // Taps on the chart reach the same listener, with a null position.
        binding().lineChartView.setOnClickListener { lis.onMapClick(null) }
    }

    /**
     * A missing org or dst falls back to an empty code for the city lookup.
     */
    @SuppressLint("SetTextI18n")
    fun bindRouteInfo(item: Map<String, Any?>, listener: AMap.OnMapClickListener?) {
        //出发城市
        binding().flightDynMapFromCity.text =
            ReferenceDataFacade.getCityNameByPar(item.get("org")?.toString() ?: "")
        //到达城市
        binding().flightDynMapToCity.text =
            ReferenceDataFacade.getCityNameByPar(item.get("dst")?.toString() ?: "")

        val pctStr = item.get("ratio")?.toString()?: ""

        if ("--" == pctStr) {
            binding().tvHisRatio.text = context.getString(R.string.his_ratio) + "--"
        } else {

            var pctRate = pctStr.toDouble() * 100
            var df1 = DecimalFormat("#.0")
            binding().tvHisRatio.text = context.getString(R.string.his_ratio) + df1.format(pctRate) + "%"
        }


        // distence and fltDuration fill the resource's two format arguments in that order.
        binding().flightDynMapTimeLong.text = java.lang.String.format(
            context.getString(R.string.flight_dis_and_format_time),
            item.get("distence").toString(), item.get("fltDuration").toString()
        )

    }

}
