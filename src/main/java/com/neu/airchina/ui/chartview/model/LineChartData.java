/*
 * Describes one line of a line chart, adding optional dots at each point. The base setters are
 * overridden only so that they return LineChartData, which lets them chain with the dot setters.
 * LineChartView reads the dot values when drawing: dots are filled with dotsColor and outlined
 * with dotsStrokeColor only when the stroke thickness is above 0.
 */
package com.neu.airchina.ui.chartview.model;

import com.talrarix.base.model.chart.LineSet;

/**
 * 折线图的一条线，各点上另画圆点：圆点的半径、填充色、描边色和描边粗细。半径为 0 时不画圆点
 */
public class LineChartData extends LineSet {

    private float dotsRadius;
    /**
     * The fill and outline colours both default to opaque black.
     */
    private int dotsColor = 0xff000000;
    private int dotsStrokeColor = 0xff000000;
    /**
     * At 0, the default, LineChartView draws the filled dot without an outline.
     */
    private float dotsStrokeThickness;

    @Override
    public LineChartData setSmooth(boolean smooth) {
        // Each base setter is delegated unchanged and returns this typed as LineChartData, so
        // calls such as setSmooth(true).setDotsRadius(4) compile.
        super.setSmooth(smooth);
        return this;
    }

    @Override
    public LineChartData setLineColor(int color) {
        super.setLineColor(color);
        return this;
    }

    @Override
    public LineChartData setLineThickness(float thickness) {
        super.setLineThickness(thickness);
        return this;
    }

    public float getDotsRadius() {
        return dotsRadius;
    }

    public LineChartData setDotsRadius(float radius) {
        dotsRadius = radius;
        return this;
    }

    public int getDotsColor() {
        return dotsColor;
    }

    public LineChartData setDotsColor(int color) {
        dotsColor = color;
        return this;
    }

    public int getDotsStrokeColor() {
        return dotsStrokeColor;
    }

    public LineChartData setDotsStrokeColor(int color) {
        dotsStrokeColor = color;
        return this;
    }

    public float getDotsStrokeThickness() {
        return dotsStrokeThickness;
    }

    public LineChartData setDotsStrokeThickness(float thickness) {
        dotsStrokeThickness = thickness;
        return this;
    }
}
