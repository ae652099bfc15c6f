/*
 * Draws LineSet series inside a plot rectangle that is worked out again on every onDraw from
 * padding, label sizes and the axis modes. Callers configure it through chained setters and then
 * call show(); addData and the setters do not redraw by themselves. Each draw finds the value
 * range and y labels, fixes the plot bounds, then draws the grid, the x text rows, the axis lines
 * and y labels, and last each series with its point labels, fill and line. pointX places items by
 * index and valueY by value, and the grid, text rows and series all share them, so they line up.
 */
package com.talrarix.base.common.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.base.model.chart.ChartEntry;
import com.talrarix.base.model.chart.LineSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：addData 加入折线，setXxx 设置坐标轴和数值范围，show() 重画。
 * x 轴按点的下标等距排开，y 轴从 minValue 到 maxValue，标签每 step 一个。
 * 展开样式另有 x 轴文字、时间刻度、左右留白和网格线，收起样式（setMType(true)）不画这些
 */
public class LineChartView extends ChartView {

    /**
     * wrap_content 时的高度（dp）
     */
    private static final int DEFAULT_HEIGHT_DP = 120;

    /**
     * Drawn in list order, so later series paint over earlier ones.
     */
    private final List<LineSet> data = new ArrayList<>();
    private final ChartAxis xAxis = new ChartAxis();
    private final ChartAxis yAxis = new ChartAxis();
    /**
     * Used only when maxValue > minValue. A step of 0 removes the y labels and the horizontal grid
     * lines.
     */
    private int minValue;
    private int maxValue;
    private int step;
    private DecimalFormat labelsFormat = new DecimalFormat();
    private List<String> xLabels = new ArrayList<>();
    private List<String> timeSlots = new ArrayList<>();
    /**
     * Taken off both sides, and only in the expanded style.
     */
    private int xAxisPadding;
    private boolean showGrid;
    private Orientation gridOrientation = Orientation.HORIZONTAL;
    /**
     * When null, the grid is drawn with axisPaint.
     */
    private Paint gridPaint;
    private boolean collapsed;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gap in px between labels and axis lines, and between stacked text rows.
     */
    private final float labelSpacing;

    public LineChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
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
     * 清掉所有折线，坐标轴和数值范围回到默认
     */
    public void reset() {
        // Only series, axis settings, range and format go back to defaults; x text rows, time
        // slots, padding, grid settings and the collapsed style keep their values.
        data.clear();
        xAxis.showLine = true;
        xAxis.mode = ChartAxis.AxisMode.OUTSIDE;
        yAxis.showLine = true;
        yAxis.mode = ChartAxis.AxisMode.OUTSIDE;
        minValue = 0;
        maxValue = 0;
        step = 0;
        labelsFormat = new DecimalFormat();
        invalidate();
    }

    public void addData(LineSet set) {
        // Does not redraw; call show() after adding.
        data.add(set);
    }

    public LineChartView setXAxis(boolean show) {
        xAxis.showLine = show;
        return this;
    }

    /**
     * Overload of setXLabels(List); this one sets where labels are drawn, not the text itself.
     */
    public LineChartView setXLabels(ChartAxis.AxisMode mode) {
        xAxis.mode = mode;
        return this;
    }

    public LineChartView setYAxis(boolean show) {
        yAxis.showLine = show;
        return this;
    }

    public LineChartView setYLabels(ChartAxis.AxisMode mode) {
        yAxis.mode = mode;
        return this;
    }

    /**
     * y 轴的范围和标签间隔
     */
    public LineChartView setAxisBorderValues(int min, int max, int step) {
        // For example, (0, 100, 25) gives y labels 0, 25, 50, 75 and 100.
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

    /**
     * 代替各点标签，在 x 轴下方从左到右等距排开的文字
     */
    public LineChartView setXLabels(List<String> labels) {
        xLabels = labels == null ? new ArrayList<>() : labels;
        return this;
    }

    /**
     * 在 x 轴文字上方从左到右等距排开的时间刻度
     */
    public LineChartView setTimeSlots(List<String> slots) {
        timeSlots = slots == null ? new ArrayList<>() : slots;
        return this;
    }

    /**
     * 折线区左右两边的留白（px），使两端的文字不被截断
     */
    public LineChartView setXAxisPadding(int padding) {
        xAxisPadding = padding;
        return this;
    }

    /**
     * 网格线的方向和画笔
     */
    public LineChartView setOrientationData(Orientation orientation, Paint paint) {
        gridOrientation = orientation;
        gridPaint = paint;
        return this;
    }

    public LineChartView setShowGrid(boolean show) {
        showGrid = show;
        return this;
    }

    /**
     * true 为收起样式：不画 x 轴文字、时间刻度、留白和网格线
     */
    public LineChartView setMType(boolean collapsed) {
        this.collapsed = collapsed;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the height is 120 dp, capped by an AT_MOST limit; an exact height
        // wins.
        int height = resolveSize((int) dp(DEFAULT_HEIGHT_DP), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * 没有设置范围时取所有点的最小、最大值（包含 0）
     */
    private float[] valueRange() {
        // After reset, min and max are both 0, so the range comes from the data.
        if (maxValue > minValue) {
            return new float[]{minValue, maxValue};
        }
        // Starting from 0 keeps zero in the range: values from 20 to 80 give a range of 0 to 80.
        float min = 0;
        float max = 0;
        for (LineSet set : data) {
            for (ChartEntry e : set.getEntries()) {
                min = Math.min(min, e.getValue());
                max = Math.max(max, e.getValue());
            }
        }
        // With no data, or all values equal, the span would be 0, so it is widened by 1 to keep
        // valueY from dividing by zero.
        return new float[]{min, max == min ? min + 1 : max};
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float[] range = valueRange();
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;

        List<String> yLabels = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        // The last label appears only if a step lands on it: a range of 0 to 100 with step 30
        // gives 0, 30, 60 and 90.
        if (yAxis.mode != ChartAxis.AxisMode.NONE && step > 0) {
            for (float v = range[0]; v <= range[1]; v += step) {
                yValues.add(v);
                yLabels.add(labelsFormat.format(v));
            }
        }
        boolean expanded = !collapsed;
        float left = getPaddingLeft();
        // Labels outside the plot reserve the width of the widest label plus spacing on the left.
        if (yAxis.mode == ChartAxis.AxisMode.OUTSIDE) {
            float widest = 0;
            for (String label : yLabels) {
                widest = Math.max(widest, labelPaint.measureText(label));
            }
            left += widest + labelSpacing;
        }
        float right = getWidth() - getPaddingRight();
        // Half a text height on top keeps the top y label, which is centred on its line, from
        // being clipped.
        float top = getPaddingTop() + (yLabels.isEmpty() ? 0 : textHeight / 2);
        float bottom = getHeight() - getPaddingBottom();
        // Outside x labels reserve one row below the axis; a second row is reserved only when time
        // slots and x text are both set in the expanded style.
        if (xAxis.mode == ChartAxis.AxisMode.OUTSIDE) {
            bottom -= textHeight + labelSpacing;
            // 时间刻度另占一行
            if (expanded && !timeSlots.isEmpty() && !xLabels.isEmpty()) {
                bottom -= textHeight + labelSpacing;
            }
        }
        if (expanded) {
            left += xAxisPadding;
            right -= xAxisPadding;
        }
        // When padding and labels leave no room, nothing is drawn.
        if (right <= left || bottom <= top) return;

        if (expanded && showGrid) {
            Paint paint = gridPaint != null ? gridPaint : axisPaint;
            if (gridOrientation == Orientation.HORIZONTAL) {
                for (Float v : yValues) {
                    float y = valueY(v, range, top, bottom);
                    canvas.drawLine(left, y, right, y, paint);
                }
            } else {
                // One vertical line for each entry of the longer text list, spaced like drawRow so
                // the lines meet the text.
                int n = Math.max(timeSlots.size(), xLabels.size());
                for (int i = 0; i < n; i++) {
                    float x = pointX(i, n, left, right, n > 1 ? (right - left) / (n - 1) : 0);
                    canvas.drawLine(x, top, x, bottom, paint);
                }
            }
        }
        // 时间刻度在上一行，x 轴文字在下一行；只有一种时占第一行
        if (expanded && xAxis.mode != ChartAxis.AxisMode.NONE) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            // OUTSIDE puts the text top one spacing below the axis (ascent is negative); INSIDE
            // puts the text bottom one spacing above it.
            float y = xAxis.mode == ChartAxis.AxisMode.OUTSIDE ? bottom + labelSpacing - fm.ascent : bottom - labelSpacing - fm.descent;
            if (!timeSlots.isEmpty()) {
                drawRow(canvas, timeSlots, left, right, y);
                // The x text row then goes one row lower.
                y += textHeight + labelSpacing;
            }
            drawRow(canvas, xLabels, left, right, y);
        }

        // 坐标轴线和 y 轴标签
        if (xAxis.showLine) canvas.drawLine(left, bottom, right, bottom, axisPaint);
        if (yAxis.showLine) canvas.drawLine(left, top, left, bottom, axisPaint);
        // Outside labels are right-aligned to end one spacing left of the axis; inside labels
        // start one spacing right of it.
        labelPaint.setTextAlign(yAxis.mode == ChartAxis.AxisMode.OUTSIDE ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < yLabels.size(); i++) {
            float y = valueY(yValues.get(i), range, top, bottom);
            float x = yAxis.mode == ChartAxis.AxisMode.OUTSIDE ? left - labelSpacing : left + labelSpacing;
            // Subtracting half of ascent + descent centres the text vertically on the value's y.
            canvas.drawText(yLabels.get(i), x, y - (fm.ascent + fm.descent) / 2, labelPaint);
        }

        for (LineSet set : data) {
            List<ChartEntry> entries = set.getEntries();
            int count = entries.size();
            if (count == 0) continue;
            // Each series spreads its own points over the full width, so series with different
            // point counts are each stretched to fit; a single point sits in the centre.
            float stepX = count > 1 ? (right - left) / (count - 1) : 0;
            // Only entries from begin to end are joined, while the point labels below cover every
            // entry.
            int begin = Math.max(0, set.getBegin());
            int end = set.getEnd();

            // x 轴标签：每个点一个，居中在点的下方（OUTSIDE）或轴线上方（INSIDE）；展开样式另有文字时不画
            boolean rowsShown = expanded && (!xLabels.isEmpty() || !timeSlots.isEmpty());
            // Drawn once per series, at that series' own spacing.
            if (xAxis.mode != ChartAxis.AxisMode.NONE && !rowsShown) {
                labelPaint.setTextAlign(Paint.Align.CENTER);
                float y = xAxis.mode == ChartAxis.AxisMode.OUTSIDE ? bottom + labelSpacing - fm.ascent : bottom - labelSpacing - fm.descent;
                for (int i = 0; i < count; i++) {
                    String label = entries.get(i).getLabel();
                    if (label != null) canvas.drawText(label, pointX(i, count, left, right, stepX), y, labelPaint);
                }
            }
            // When end is below begin, the labels are still drawn but there is no line or fill.
            if (end < begin) continue;

            Path line = new Path();
            float prevX = 0;
            float prevY = 0;
            for (int i = begin; i <= end; i++) {
                float x = pointX(i, count, left, right, stepX);
                float y = valueY(entries.get(i).getValue(), range, top, bottom);
                if (i == begin) {
                    line.moveTo(x, y);
                } else if (set.isSmooth()) {
                    // 两点之间用三次贝塞尔曲线，控制点取两点横坐标的中点，使曲线在点上水平过渡
                    float midX = (prevX + x) / 2;
                    // For example, from (0, 50) to (100, 10) the control points are (50, 50) and
                    // (50, 10).
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }

            if (set.isFill()) {
                // The area copies the line, then drops from the last joined point to the bottom
                // and runs back under the first one.
                Path area = new Path(line);
                area.lineTo(pointX(end, count, left, right, stepX), bottom);
                area.lineTo(pointX(begin, count, left, right, stepX), bottom);
                area.close();
                if (set.getGradientColors() != null) {
                    // The gradient always spans the plot from top to bottom, whatever the height
                    // of the line.
                    fillPaint.setShader(new LinearGradient(0, top, 0, bottom, set.getGradientColors(),
                            set.getGradientPositions(), Shader.TileMode.CLAMP));
                } else {
                    // fillPaint is shared by all series, so the shader is cleared here to keep an
                    // earlier series' gradient from covering this plain colour.
                    fillPaint.setShader(null);
                    fillPaint.setColor(set.getLineColor());
                }
                canvas.drawPath(area, fillPaint);
            }

            linePaint.setColor(set.getLineColor());
            linePaint.setStrokeWidth(set.getLineThickness());
            // Set on every series, null included, because linePaint is shared and would otherwise
            // keep the previous series' shader.
            linePaint.setShader(set.getShader());
            canvas.drawPath(line, linePaint);
        }
    }

    /**
     * 一行文字从 left 到 right 等距排开，首尾的文字分别靠左、靠右
     */
    private void drawRow(Canvas canvas, List<String> texts, float left, float right, float y) {
        // Three texts from 0 to 200 go at x = 0 aligned left, 100 centred and 200 aligned right,
        // which keeps both end texts inside the row.
        int n = texts.size();
        for (int i = 0; i < n; i++) {
            if (n == 1) {
                labelPaint.setTextAlign(Paint.Align.CENTER);
            } else if (i == 0) {
                labelPaint.setTextAlign(Paint.Align.LEFT);
            } else if (i == n - 1) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                labelPaint.setTextAlign(Paint.Align.CENTER);
            }
            float x = pointX(i, n, left, right, n > 1 ? (right - left) / (n - 1) : 0);
            canvas.drawText(texts.get(i), x, y, labelPaint);
        }
    }

    private static float pointX(int index, int count, float left, float right, float stepX) {
        // With left 0, right 200 and 5 points, stepX is 50 and index 3 sits at 150; a single point
        // goes to the centre, 100.
        return count > 1 ? left + index * stepX : (left + right) / 2;
    }

    private static float valueY(float value, float[] range, float top, float bottom) {
        // With a range of 0 to 100, top 0 and bottom 200, the value 25 maps to 150; values outside
        // the range fall outside the plot.
        return bottom - (value - range[0]) / (range[1] - range[0]) * (bottom - top);
    }
}
