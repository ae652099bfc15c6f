/*
 * Computes the values, labels and pixel positions of a chart axis from chartView.data, and leaves
 * drawing to subclasses. updateAxis builds integer tick values from the data range, or from preset
 * bounds, stepped by interval. It then takes either those values formatted or the first data set's
 * labels, and valueCount follows the label count. computeXPositions uses valueCount and
 * computeYPositions uses the count from setYLabels, so those must be set first. getMaxLabelWidth
 * caches its measurement in labelIndex.
 */
package com.zalnolia.talrarix.common.widget.chart.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.chart.ChartEntry;
import com.zalnolia.talrarix.model.chart.ChartSet;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class AxisController {

    protected static float density;
    protected int valueCount;
    protected float offset;
    protected DecimalFormat formatter;
    protected int interval;
    protected int minValue;
    protected int maxValue;
    protected boolean formatValues;
    protected float padding;
    protected float bottomPadding;
    protected int labelMargin;
    protected float extraSpacing;
    protected int labelIndex;
    protected ArrayList<String> xLabels;
    protected ArrayList<String> yLabels;
    protected ChartView chartView;
    protected LabelPosition labelPosition;
    protected int xLabelCount;
    protected boolean enabled;
    protected int yLabelCount;
    protected ArrayList<Integer> values;
    protected ArrayList<Float> positions;
    protected ArrayList<String> labels;
    protected ArrayList<Float> yPositions;
    protected float yStep;
    protected float xStep;

    public AxisController(ChartView chartView, TypedArray attrs) {
        this(chartView);
    }

    public AxisController(ChartView chartView) {
        this.chartView = chartView;
        labelMargin = (int) this.chartView.getResources().getDimension(R.dimen.axis_dist_from_label);
        offset = 0;
        padding = 0;
        bottomPadding = 0;
        interval = 1;
        labelPosition = LabelPosition.OUTSIDE;
        formatter = new DecimalFormat();
        extraSpacing = 0;
        minValue = 0;
        maxValue = 0;
        // -1 marks the label width in getMaxLabelWidth as not yet measured.
        labelIndex = -1;
        enabled = true;
        formatValues = false;
    }

    protected void updateAxis() {
        // values must be filled first because formatLabelValues reads them.
        values = computeAxisValues();
        if (formatValues) {
            labels = formatLabelValues();
        } else {
            labels = getLabels();
        }
        // valueCount follows labels, so with unformatted labels it is the first data set's entry
        // count rather than the number of tick values.
        valueCount = labels.size();
    }

    public void setXLabels(ArrayList<String> xLabels) {
        this.xLabels = xLabels;
        xLabelCount = this.xLabels.size();
    }

    protected void adjustSpacing(float height, float y) {
        // offset is only recomputed when it is exactly 1. Example: y 500, height 100, padding 10
        // gives spacing 380; with 5 values, offset = 380 / 5 / 2 = 38.
        if (offset == 1) {
            float spacing = y - height - padding * 2;
            offset = (spacing / valueCount) / 2;
        }
    }

    protected void computeXPositions(float x, float y) {
        positions = new ArrayList<>(valueCount);
        // Example: x 0, y 500, padding 10, no bottom padding or offset, 5 values gives a step of
        // 480 / 4 = 120 and positions 10, 130, 250, 370, 490. With one value the float division by
        // zero yields no error, and only the first position is stored.
        xStep = (y - x - bottomPadding - padding * 2 - offset * 2) / (valueCount - 1);
        float pos = x + padding + offset;
        for (int i = 0; i < valueCount; i++) {
            positions.add(pos);
            pos += xStep;
        }
    }

    private ArrayList<String> formatLabelValues() {
        ArrayList<String> formattedVal;

        int len = values.size();
        formattedVal = new ArrayList<>(len);

        for (int i = 0; i < len; i++)
            formattedVal.add(formatter.format(values.get(i)));

        return formattedVal;
    }

    protected ArrayList<String> getLabels() {
        ArrayList<String> labels;
        // Labels come only from the first data set, so at least one set must exist.
        int len = chartView.data.get(0).size();
        labels = new ArrayList<>(len);

        for (int i = 0; i < len; i++)
            labels.add(chartView.data.get(0).getLabel(i));

        return labels;
    }

    private float[] findValueRange() {
        // The extreme starting values let the first entry replace both bounds. With no entries the
        // pair keeps these extremes.
        float minVal = Integer.MAX_VALUE;
        float maxVal = Integer.MIN_VALUE;

        for (ChartSet s : chartView.data) {
            for (ChartEntry e : s.getEntries()) {
                if (e.getValue() >= maxVal)
                    maxVal = e.getValue();
                if (e.getValue() <= minVal)
                    minVal = e.getValue();
            }
        }
        return new float[]{minVal, maxVal};
    }

    private ArrayList<Integer> computeAxisValues() {
        float[] values = findValueRange();

        float minVal = values[0];
        float maxVal = values[1];

        // The range is derived only when both bounds are still 0, so later calls reuse bounds
        // computed earlier. Example: data -3.2 to 17.5 with interval 5 gives min -4 and max 18.
        // max is then raised to 21 so the span of 25 divides evenly, and the ticks are -4, 1, 6,
        // 11, 16, 21.
        if (minValue == 0 && maxValue == 0) {
            if (maxVal < 0)
                maxValue = 0;
            else
                maxValue = (int) Math.ceil(maxVal);
            if (minVal > 0)
                minValue = 0;
            else
                minValue = (int) Math.floor(minVal);

            while ((maxValue - minValue) % interval != 0)
                maxValue++;
        }

        ArrayList<Integer> valueSet = new ArrayList<>();

        for (int i = minValue; i <= maxValue; i += interval)
            valueSet.add(i);

        // Preset bounds may not align with the interval. For example min 0, max 10 and interval 3
        // give 0, 3, 6, 9, and then 10 is appended so the top bound is always a tick.
        if (valueSet.get(valueSet.size() - 1) < maxValue)
            valueSet.add(maxValue);

        return valueSet;
    }

    protected int getMaxLabelWidth() {
        // -1 means not yet measured. The cached value is the widest label width of the first
        // data set. If every label is zero, 0 is cached.
        if (labelIndex == -1) {
            ArrayList<ChartSet> data = chartView.data;
            int max = 0;
            for (ChartEntry e : data.get(0).getEntries()) {
                max = Math.max(max, chartView.style.measureLabel(e.getLabel()));
            }
            labelIndex = max;
        }
        return labelIndex;
    }

    protected void computeYPositions(float y, float x) {
        yPositions = new ArrayList<>(yLabelCount);

        // The step is computed the same way as in computeXPositions, but over yLabelCount, which
        // setYLabels sets.
        yStep = (x - y - bottomPadding - padding * 2 - offset * 2) / (yLabelCount - 1);
        float pos = y + padding + offset;

        for (int i = 0; i < yLabelCount; i++) {
            yPositions.add(pos);
            pos += yStep;
        }
    }

    public void setYLabels(ArrayList<String> yLabels) {
        this.yLabels = yLabels;
        yLabelCount = this.yLabels.size();
    }

    protected abstract void drawAxis(Canvas canvas);

    public enum LabelPosition {
        NONE, OUTSIDE, INSIDE
    }
}
