/*
 * Fills a flight comfort card from a loosely typed map: two comfort scores, origin and destination
 * city names, a historical ratio shown as a percentage, distance and duration, and a smoothed line
 * chart. setData is the entry point. It stores the map for getItem, writes the texts through
 * bindInfoTexts and routes chart taps to an AMap map-click listener. Last, it builds the chart
 * from a semicolon-separated score string through setupChart, parseFloats and splitToStrings.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.talrarix.base.common.widget.chart.view.ChartAxis;
import com.talrarix.base.model.chart.LineSet;
import com.amap.api.maps.AMap;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.widget.chart.view.LineChartView;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * 地图
 */
@SuppressWarnings("unchecked")
@NBSInstrumented
public class DynmicsFlightMap extends BaseConstraintLayout {
    @BindView(R.id.tv_flight_map_grade)
    public TextView tv_flight_map_grade;
    @BindView(R.id.tv_flight_map_start)
    public TextView tv_flight_map_start;
    @BindView(R.id.line_chart_view)
    public LineChartView line_chart_view;

    @BindView(R.id.flight_dyn_map_from_city)
    public TextView flight_dyn_map_from_city;
    @BindView(R.id.tv_his_ratio)
    public TextView tv_his_ratio;
    @BindView(R.id.flight_dyn_map_to_city)
    public TextView flight_dyn_map_to_city;
    @BindView(R.id.flight_dyn_map_time_long)
    public TextView flight_dyn_map_time_long;

    /**
     * The map most recently passed to setData; null until setData runs.
     */
    private Map<String, Object> flightData;

    public DynmicsFlightMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynmicsFlightMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_flight_dyn_map;
    }

    /**
     * The same string yields both the y values and the x labels, so points and labels always have
     * equal counts.
     */
    private void setupChart(Context context, LineChartView lineChartView, String infos) {
        float[] scale = parseFloats(infos);
        String[] labels = splitToStrings(infos);
        lineChartView.reset();
        LineSet dataseries = new com.zalnolia.talrarix.model.chart.LineSet();
        // A vertical shader running from the top down to 120 dp, with three colors at stops 0, 0.5
        // and 1; CLAMP keeps the end colors beyond that height.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, DensityUtils2.dpToPx(context, 120)
                , new int[]{ContextCompat.getColor(context, R.color.color_crimson), ContextCompat.getColor(context, R.color.color_indian_red),
                ContextCompat.getColor(context, R.color.color_dodgerblue_green)}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        dataseries.addPoints(labels, scale);
        dataseries.setLineColor(ContextCompat.getColor(context, R.color.color_btn_unabled_line))
                .setLineThickness(DensityUtils2.dpToPx(context, 1))
                .setShader(linearGradient)
                .beginAt(0)
                .setSmooth(true).setFill(true).setGradientFill(new int[]{Color.parseColor("#33efb9b9"),
                Color.parseColor("#15f4f2f7"),
                Color.parseColor("#05698dd5")}, new float[]{0f, 0.5f, 1f})
                .endAt(labels.length - 1);
        lineChartView.addData(dataseries);
        // Axes and labels are hidden. The value range is fixed at 0 to 10 with step 5, and
        // parseFloats never yields more than 10.
        lineChartView.setXAxis(false)
                .setXLabels(ChartAxis.AxisMode.NONE)
                .setYAxis(false)
                .setYLabels(ChartAxis.AxisMode.NONE)
                .setAxisBorderValues(0, 10, 5).setLabelsFormat(new DecimalFormat("##'u'")).show();
    }

    /**
     * String.split drops trailing empty entries, so "3;4;" gives two labels, while an empty string
     * gives one empty label.
     */
    public String[] splitToStrings(String infos) {
        return infos.split(";");
    }

    /**
     * For example, 6 becomes 7.5, 8 becomes 10, 5 stays 5, 8.5 and 9 stay as they are, and 12
     * becomes 9. An empty or non-numeric entry makes Float.parseFloat throw NumberFormatException.
     */
    public float[] parseFloats(String infos) {
        String[] split = infos.split(";");
        float[] floats = new float[split.length];
        for (int i = 0; i < split.length; i++) {
            float floatValue = Float.parseFloat(split[i]);
            if (floatValue <= 8 && floatValue > 5) {
                floatValue = 10.0f * floatValue / 8.0f;
            } else if (floatValue > 9) {
                floatValue = 9f;
            }
            floats[i] = floatValue;
        }
        return floats;
    }

    /**
     * data and its flightComfort entry must be non-null, since get is called on both. The chart is
     * built last, so a bad comfortinfos string throws only after the texts have been set.
     */
    public void setData(Map<String, Object> data, AMap.OnMapClickListener listener) {
        setVisibility(VISIBLE);
        flightData = data;
        // An unchecked cast, allowed by the class-level suppression; a flightComfort value that is
        // not a Map throws ClassCastException here.
        Map<String, Object> dyntaicMap = (Map<String, Object>) data.get("flightComfort");
        //机型舒适度
        tv_flight_map_grade.setText(StringUtils2.toSafeString(dyntaicMap.get("currentGrade")));
        //综合评分
        tv_flight_map_start.setText(StringUtils2.toSafeString(dyntaicMap.get("omprehensive_score")));
        bindInfoTexts(data, listener);
        // A tap anywhere on the chart is reported as a map click.
        line_chart_view.setOnClickListener(v -> dispatchMapClick(listener, v));
        setupChart(getContext(), line_chart_view, StringUtils2.toSafeString(dyntaicMap.get("comfortinfos")));
    }

    /**
     * The clicked view is ignored and the point passed is null, so listener implementations must
     * accept a null LatLng. A null listener fails only when the chart is tapped.
     */
    private static void dispatchMapClick(AMap.OnMapClickListener listener, View v) {
        listener.onMapClick(null);
    }

    public void bindInfoTexts(Map<String, Object> data, AMap.OnMapClickListener listener) {
        flight_dyn_map_from_city.setText(AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(data.get("org"))));
        String ratio = StringUtils2.toSafeString(data.get("ratio"));
        // "--" is the placeholder for a missing ratio and is shown unchanged after the label.
        if ("--".equals(ratio)) {
            tv_his_ratio.setText(getContext().getString(R.string.flight_dyn_his_ratio) + "--");
        } else {
            // For example, "0.856" becomes 85.6 and shows as 85.6%. Because of the pattern "#.0",
            // a ratio of 0.004 gives 0.4 and shows as ".4%" with no leading zero.
            double value = TextHelper.parseDoubleOrZero(ratio) * 100;
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String valueStr = decimalFormat.format(value);
            tv_his_ratio.setText(getContext().getString(R.string.flight_dyn_his_ratio) + valueStr + "%");
        }
        flight_dyn_map_to_city.setText(AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(data.get("dst"))));
        // The resource string is filled with the distance first and the flight duration second.
        flight_dyn_map_time_long.setText(String.format(getContext().getString(R.string.jet_lag_distence_hours), StringUtils2.toSafeString(data.get("distence")), StringUtils2.toSafeString(data.get("fltDuration"))));
    }

    public Map<String, Object> getItem() {
        return flightData;
    }

    public void clearData() {

    }


    public void release() {

    }

    public void restoreState(Bundle savedInstanceState) {

    }

    public void refreshView() {

    }

}
