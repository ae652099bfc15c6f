package com.talrarix.base.model.chart;

import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图的一条线：各点，以及线的颜色、粗细、平滑、填充等样式。只画 beginAt 到 endAt（含）之间的点
 */
public class LineSet {

    private final List<ChartEntry> entries = new ArrayList<>();
    private int lineColor = 0xff000000;
    private float lineThickness = 1;
    private Shader shader;
    private int begin = 0;
    private int end = -1;
    private boolean smooth;
    private boolean fill;
    private int[] gradientColors;
    private float[] gradientPositions;

    /**
     * 标签与数值按下标一一对应，取两者中较短的长度
     */
    public LineSet addPoints(String[] labels, float[] values) {
        int count = Math.min(labels.length, values.length);
        for (int i = 0; i < count; i++) {
            entries.add(new ChartEntry(labels[i], values[i]));
        }
        return this;
    }

    public List<ChartEntry> getEntries() {
        return entries;
    }

    public int getLineColor() {
        return lineColor;
    }

    public LineSet setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public float getLineThickness() {
        return lineThickness;
    }

    public LineSet setLineThickness(float thickness) {
        lineThickness = thickness;
        return this;
    }

    public Shader getShader() {
        return shader;
    }

    /**
     * 线的着色器，设置后代替线的颜色
     */
    public LineSet setShader(Shader shader) {
        this.shader = shader;
        return this;
    }

    public int getBegin() {
        return begin;
    }

    public LineSet beginAt(int index) {
        begin = index;
        return this;
    }

    /**
     * 最后一个画出的点的下标；没有设置时画到最后一个点
     */
    public int getEnd() {
        return end < 0 ? entries.size() - 1 : Math.min(end, entries.size() - 1);
    }

    public LineSet endAt(int index) {
        end = index;
        return this;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public LineSet setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    public boolean isFill() {
        return fill;
    }

    /**
     * 填充线与 x 轴之间的区域：有渐变色时用渐变，否则用线的颜色
     */
    public LineSet setFill(boolean fill) {
        this.fill = fill;
        return this;
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    public float[] getGradientPositions() {
        return gradientPositions;
    }

    /**
     * 填充区域自上而下的渐变：颜色和各颜色所在的位置（0 到 1）
     */
    public LineSet setGradientFill(int[] colors, float[] positions) {
        gradientColors = colors;
        gradientPositions = positions;
        return this;
    }
}
