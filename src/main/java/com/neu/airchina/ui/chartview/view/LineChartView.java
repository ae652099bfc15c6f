/*
 * Draws a line chart itself on top of the base ChartView. Callers add LineSets and set axes,
 * labels, grid and range, and then call show(); none of the setters redraws on its own. Each
 * onDraw works out the value range, builds the y labels, shrinks the plot area to leave room for
 * labels outside it, and draws in order: grid, axes, y labels, x labels, then each line with its
 * optional dots. x positions come from pointX and y positions from valueY, so the grid, labels and
 * lines line up.
 */
package com.neu.airchina.ui.chartview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.neu.airchina.ui.chartview.model.LineChartData;
import com.talrarix.base.common.widget.chart.view.ChartAxis;
import com.talrarix.base.common.widget.chart.view.ChartView;
import com.talrarix.base.model.chart.ChartEntry;
import com.talrarix.base.model.chart.LineSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：addData 加入折线（LineChartData 另在各点上画圆点），setXxx 设置坐标轴、标签和网格线，show() 重画。
 * x 轴按点的下标等距排开，y 轴从 minValue 到 maxValue。y 轴标签为 setYLabelTexts 的文字时，
 * 文字从最小值（第一个）到最大值（最后一个）等距排开；否则每 step 一个数值，按 labelsFormat 显示。
 * x 轴标签为 setXLabelTexts 的文字时从左到右等距排开，否则为各点的标签
 */
public class LineChartView extends ChartView {

    /**
     * wrap_content 时的高度（dp）
     */
    private static final int DEFAULT_HEIGHT_DP = 160;

    /**
     * The lines, drawn in the order they were added. The first one also sets the vertical grid
     * lines and the x labels taken from points.
     */
    private final List<LineSet> data = new ArrayList<>();
    private boolean showXAxis = true;
    private boolean showYAxis = true;
    private ChartAxis.AxisMode xLabelsMode = ChartAxis.AxisMode.OUTSIDE;
    private ChartAxis.AxisMode yLabelsMode = ChartAxis.AxisMode.OUTSIDE;
    private int minValue;
    private int maxValue;
    /**
     * When step is 0 or less and there are no y texts, no y labels or horizontal grid lines are
     * drawn.
     */
    private int step;
    private DecimalFormat labelsFormat = new DecimalFormat();
    private List<String> xLabelTexts = new ArrayList<>();
    private List<String> yLabelTexts = new ArrayList<>();
    private Orientation gridOrientation = Orientation.HORIZONTAL;
    private Paint gridPaint;
    /**
     * Defaults to 4dp.
     */
    private float labelSpacing;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(0xff999999);
        axisPaint.setStrokeWidth(dp(1));
        labelPaint.setColor(0xff999999);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        labelSpacing = dp(4);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 清掉所有折线和标签文字，坐标轴、网格线和数值范围回到默认
     */
    public void reset() {
        data.clear();
        // New lists are made instead of clearing, because the setters keep the caller's list
        // itself.
        xLabelTexts = new ArrayList<>();
        yLabelTexts = new ArrayList<>();
        showXAxis = true;
        showYAxis = true;
        xLabelsMode = ChartAxis.AxisMode.OUTSIDE;
        yLabelsMode = ChartAxis.AxisMode.OUTSIDE;
        minValue = 0;
        maxValue = 0;
        step = 0;
        labelsFormat = new DecimalFormat();
        // With no grid paint, no grid is drawn. gridOrientation and labelSpacing keep their
        // values.
        gridPaint = null;
        invalidate();
    }

    public void addData(LineSet set) {
        // Adding a line does not redraw; show() has to follow.
        data.add(set);
    }

    /**
     * 代替数值标签，从 y 轴最小值到最大值等距排开的文字
     */
    public void setYLabelTexts(List<String> texts) {
        // The caller's list is kept rather than copied, so later changes to it show up on the next
        // draw.
        yLabelTexts = texts == null ? new ArrayList<String>() : texts;
    }

    /**
     * 代替各点标签，在 x 轴下方从左到右等距排开的文字
     */
    public void setXLabelTexts(List<String> texts) {
        xLabelTexts = texts == null ? new ArrayList<String>() : texts;
    }

    /**
     * 标签与图表区之间的距离（px）
     */
    public LineChartView setLabelSpacing(float spacing) {
        labelSpacing = spacing;
        return this;
    }

    /**
     * 网格线：HORIZONTAL 在各 y 轴标签处画横线，VERTICAL 在各点处画竖线
     */
    public LineChartView setGrid(Orientation orientation, Paint paint) {
        gridOrientation = orientation;
        gridPaint = paint;
        return this;
    }

    public LineChartView setXAxis(boolean show) {
        showXAxis = show;
        return this;
    }

    public LineChartView setYAxis(boolean show) {
        showYAxis = show;
        return this;
    }

    public LineChartView setXLabels(ChartAxis.AxisMode mode) {
        xLabelsMode = mode;
        return this;
    }

    public LineChartView setYLabels(ChartAxis.AxisMode mode) {
        yLabelsMode = mode;
        return this;
    }

    /**
     * y 轴的范围和数值标签的间隔
     */
    public LineChartView setAxisBorderValues(int min, int max, int step) {
        minValue = min;
        maxValue = max;
        this.step = step;
        return this;
    }

    public LineChartView setLabelsFormat(DecimalFormat format) {
        labelsFormat = format;
        return this;
    }

    public void show() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 160dp and is resolved against the parent's constraint. Width follows
        // the parent's spec.
        int height = resolveSize((int) dp(DEFAULT_HEIGHT_DP), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * 没有设置范围时取所有点的最小、最大值（包含 0）
     */
    private float[] valueRange() {
        // An explicit range is used only when max is greater than min, so the default 0 and 0
        // means the range is taken from the data.
        if (maxValue > minValue) {
            return new float[]{minValue, maxValue};
        }
        // Starting both ends at 0 keeps 0 inside the range. For example, values 20 to 80 give 0 to
        // 80.
        float min = 0;
        float max = 0;
        for (LineSet set : data) {
            for (ChartEntry e : set.getEntries()) {
                min = Math.min(min, e.getValue());
                max = Math.max(max, e.getValue());
            }
        }
        // When every value equals min, for example all zero, the range becomes 0 to 1 so valueY
        // never divides by zero.
        return new float[]{min, max == min ? min + 1 : max};
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float[] range = valueRange();
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;

        // y 轴标签：文字等距排开，或每 step 一个数值
        List<String> yLabels = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        if (yLabelsMode != ChartAxis.AxisMode.NONE) {
            int n = yLabelTexts.size();
            for (int i = 0; i < n; i++) {
                // Texts are spread evenly over the range. For example, three texts on 0 to 100 go
                // at 0, 50 and 100, and a single text goes at the middle.
                yValues.add(n > 1 ? range[0] + i * (range[1] - range[0]) / (n - 1) : (range[0] + range[1]) / 2);
                yLabels.add(yLabelTexts.get(i));
            }
            if (n == 0 && step > 0) {
                // The loop includes the top value. For example, 0 to 100 with step 25 gives 0, 25,
                // 50, 75 and 100.
                for (float v = range[0]; v <= range[1]; v += step) {
                    yValues.add(v);
                    yLabels.add(labelsFormat.format(v));
                }
            }
        }
        float left = getPaddingLeft();
        if (yLabelsMode == ChartAxis.AxisMode.OUTSIDE) {
            float widest = 0;
            for (String label : yLabels) {
                widest = Math.max(widest, labelPaint.measureText(label));
            }
            // Outside y labels push the plot area right by the widest label plus the spacing.
            left += widest + labelSpacing;
        }
        float right = getWidth() - getPaddingRight();
        // Half a text height is left at the top so a label centred on the highest value is not cut
        // off.
        float top = getPaddingTop() + textHeight / 2;
        float bottom = getHeight() - getPaddingBottom();
        if (xLabelsMode == ChartAxis.AxisMode.OUTSIDE) {
            // Outside x labels take one text height plus the spacing off the bottom.
            bottom -= textHeight + labelSpacing;
        }
        // If the padding and labels leave no room, nothing more is drawn.
        if (right <= left || bottom <= top) return;

        // Only the first line's point count places the vertical grid lines and the point-label x
        // labels.
        int pointCount = data.isEmpty() ? 0 : data.get(0).getEntries().size();
        if (gridPaint != null) {
            if (gridOrientation == Orientation.HORIZONTAL) {
                for (Float v : yValues) {
                    float y = valueY(v, range, top, bottom);
                    canvas.drawLine(left, y, right, y, gridPaint);
                }
            } else {
                for (int i = 0; i < pointCount; i++) {
                    float x = pointX(i, pointCount, left, right);
                    canvas.drawLine(x, top, x, bottom, gridPaint);
                }
            }
        }

        if (showXAxis) canvas.drawLine(left, bottom, right, bottom, axisPaint);
        if (showYAxis) canvas.drawLine(left, top, left, bottom, axisPaint);
        // The alignment is set here because the x-label code below changes it.
        labelPaint.setTextAlign(yLabelsMode == ChartAxis.AxisMode.OUTSIDE ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < yLabels.size(); i++) {
            float y = valueY(yValues.get(i), range, top, bottom);
            // Outside labels end just left of the axis; inside labels start just right of it.
            float x = yLabelsMode == ChartAxis.AxisMode.OUTSIDE ? left - labelSpacing : left + labelSpacing;
            canvas.drawText(yLabels.get(i), x, y - (fm.ascent + fm.descent) / 2, labelPaint);
        }

        // x 轴标签：文字从左到右等距排开，首尾分别靠左、靠右；没有文字时每个点一个，居中在点下方
        if (xLabelsMode != ChartAxis.AxisMode.NONE) {
            // ascent is negative, so outside labels hang below the axis by the spacing. Inside
            // labels sit above it by the spacing, measured from their descent.
            float y = xLabelsMode == ChartAxis.AxisMode.OUTSIDE ? bottom + labelSpacing - fm.ascent : bottom - labelSpacing - fm.descent;
            int n = xLabelTexts.size();
            for (int i = 0; i < n; i++) {
                // The first text is left-aligned and the last right-aligned so neither runs past
                // the plot edges. Middle texts, or a single text, are centred.
                labelPaint.setTextAlign(n == 1 ? Paint.Align.CENTER : i == 0 ? Paint.Align.LEFT : i == n - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(xLabelTexts.get(i), pointX(i, n, left, right), y, labelPaint);
            }
            if (n == 0 && !data.isEmpty()) {
                labelPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < pointCount; i++) {
                    String label = data.get(0).getEntries().get(i).getLabel();
                    // Points without a label leave a gap and do not shift the others.
                    if (label != null) canvas.drawText(label, pointX(i, pointCount, left, right), y, labelPaint);
                }
            }
        }

        for (LineSet set : data) {
            List<ChartEntry> entries = set.getEntries();
            int count = entries.size();
            // Only points from begin to end, both inclusive, are drawn. A negative begin is
            // treated as 0, and a range that ends before it begins skips the line.
            int begin = Math.max(0, set.getBegin());
            int end = set.getEnd();
            if (count == 0 || end < begin) continue;

            Path line = new Path();
            float prevX = 0;
            float prevY = 0;
            for (int i = begin; i <= end; i++) {
                // Each line spreads its own points across the full width, so lines of different
                // lengths span the same width.
                float x = pointX(i, count, left, right);
                float y = valueY(entries.get(i).getValue(), range, top, bottom);
                if (i == begin) {
                    line.moveTo(x, y);
                } else if (set.isSmooth()) {
                    // 两点之间用三次贝塞尔曲线，控制点取两点横坐标的中点，使曲线在点上水平过渡
                    float midX = (prevX + x) / 2;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            linePaint.setColor(set.getLineColor());
            linePaint.setStrokeWidth(set.getLineThickness());
            // The shared paint takes the colour, width and shader of each line in turn.
            linePaint.setShader(set.getShader());
            canvas.drawPath(line, linePaint);

            // Dots are drawn after the line so they cover its joints.
            if (set instanceof LineChartData && ((LineChartData) set).getDotsRadius() > 0) {
                LineChartData dots = (LineChartData) set;
                for (int i = begin; i <= end; i++) {
                    float x = pointX(i, count, left, right);
                    float y = valueY(entries.get(i).getValue(), range, top, bottom);
                    dotPaint.setStyle(Paint.Style.FILL);
                    dotPaint.setColor(dots.getDotsColor());
                    canvas.drawCircle(x, y, dots.getDotsRadius(), dotPaint);
                    if (dots.getDotsStrokeThickness() > 0) {
                        // The outline uses the same radius as the fill, so the stroke is centred
                        // on the dot's edge.
                        dotPaint.setStyle(Paint.Style.STROKE);
                        dotPaint.setStrokeWidth(dots.getDotsStrokeThickness());
                        dotPaint.setColor(dots.getDotsStrokeColor());
                        canvas.drawCircle(x, y, dots.getDotsRadius(), dotPaint);
                    }
                }
            }
        }
    }

    private static float pointX(int index, int count, float left, float right) {
        // Indices are spread from left to right. For example, 5 points over 0 to 400 give x = 0,
        // 100, 200, 300, 400; a single point is centred.
        return count > 1 ? left + index * (right - left) / (count - 1) : (left + right) / 2;
    }

    private static float valueY(float value, float[] range, float top, float bottom) {
        // The bottom of the range maps to bottom and the top of the range to top. For example,
        // with range 0 to 100, top 10 and bottom 110, a value of 25 lands at 110 − 0.25 × 100 =
        // 85.
        return bottom - (value - range[0]) / (range[1] - range[0]) * (bottom - top);
    }
}
