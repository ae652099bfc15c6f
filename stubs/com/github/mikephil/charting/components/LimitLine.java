// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.components;

/** A horizontal line at a value of the y axis, with a label. */
public class LimitLine {
    public enum LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private int lineColor = 0xFFED5B5B;
    private float lineWidth = 2f;
    private int textColor = 0xFF000000;
    private float textSize = 10f;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;
    private float[] dash;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineWidth(float width) {
        this.lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The label's text size in dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        this.labelPosition = position;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dash = new float[]{lineLength, spaceLength};
    }

    public float[] getDash() {
        return dash;
    }
}
