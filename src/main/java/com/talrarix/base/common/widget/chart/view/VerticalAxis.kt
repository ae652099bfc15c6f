/*
 * Lays out and draws the labels of a chart's vertical axis, plus an optional axis line.
 * applyLayout runs the layout steps in a fixed order. In OUTSIDE mode, the left offset it sets
 * depends on the widest label. drawLabels pairs the text at each index with the position at the
 * same index in labelPositions, which layoutLabels stores in reversed order. getLabelPosition
 * either returns that stored position or, for a reversed axis, maps a value onto the axis length
 * directly.
 */
package com.talrarix.base.common.widget.chart.view

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

open class VerticalAxis(chartView: ChartView, array: TypedArray?) :
    ChartAxis(chartView, array){
    /**
     * In OUTSIDE mode the offset ends up as chartLeft plus the widest label width plus spacing;
     * e.g. widths 20, 35 and 30 give chartLeft + 35 + spacing. Labels with no paint to measure
     * them are skipped, and with no labels no offset is set at all. Other modes use chartLeft
     * alone.
     */
    protected fun updateLeftOffset() {
        if (axisMode == AxisMode.OUTSIDE) {
            var leftOffset = 0f
            for (text in labels) {
                val w = chart.style.labelPaint?.measureText(text) ?: continue
                if (w > leftOffset) {
                    leftOffset = w
                    setLeftOffset(chart.chartLeft + w + spacing)
                }
            }
        } else {
            setLeftOffset(chart.chartLeft)
        }
    }

    open fun drawLabels(canvas: Canvas?) {
        if (canvas == null) return
        if (showAxisLine) {
            chart.style.axisPaint?.let {
                // The line runs from the chart top down to 2 px below horController.width plus
                // half the text height.
                canvas.drawLine(
                    axisX + chart.spacing,
                    chart.chartTop,
                    axisX + chart.spacing,
                    2 + (chart.horController.width + metrics.textHeight / 2),
                    it
                )
            }
        }
        if (axisMode == AxisMode.NONE) return
        // This paint is shared through chart.style, so the right alignment and black colour stay
        // set on it after this call.
        chart.style.labelPaint?.textAlign = Paint.Align.RIGHT
        chart.style.labelPaint?.color = Color.BLACK //设置文字颜色
        if (labelCount > 0) {
            var i = 0
            while (i < labelCount) {
                val text: String? = labelTexts?.get(i)
                if (text != null) {
                    chart.style.labelPaint?.let {
                        // Right alignment puts each label's end 5 px left of the axis line. Adding
                        // half the text size lowers the baseline so the text sits roughly centred
                        // on its position.
                        canvas.drawText(
                            text,
                            axisX + chart.spacing - 5,
                            labelPositions[i].toFloat() + it.textSize / 2,
                            it
                        )
                    }
                }
                i++
            }
        }
    }

    fun computeLabelStartY(): Float {
        return chart.horController.width - chart.style.axisWidth / 2
    }

    fun computeLabelStartX(): Float {
        return if (showAxisLine) axisX + chart.style.axisWidth / 2 else axisX
    }

    /**
     * updateLeftOffset runs after the axis line is laid out and before the labels, so label layout
     * sees the offset from the current label widths.
     */
    fun applyLayout() {
        if (axisMode == AxisMode.INSIDE) {
            shiftBy(-1 * spacing)
        }
        resetLayout()
        layoutAxisLine(chart.innerChartTop, computeLabelStartY())
        updateLeftOffset()
        layoutLabels(chart.innerChartTop, computeLabelStartY())
        metrics.updateTextHeight(length)
    }

    fun getLabelPosition(index: Int, value: Double): Float {
        // Reversed case: width minus the value's share of length over the range from minValue to
        // values[1], which is truncated to Int. E.g. width 400, length 300, min 0, values[1] 100
        // and value 50 give 400 - 150 = 250.
        return if (isReversed) {
            (chart.horController.width -
                    (value - minValue) * length / (values[1].toInt() - minValue)).toFloat()
        } else labelPositions[index].toFloat()
    }

    override fun layoutLabels(start: Float, end: Float) {
        super.layoutLabels(start, end)
        super.adjustLabels(start, end)
        // Reversing flips the index order, so the text at index 0 is drawn at the position the
        // base layout computed for the last index.
        labelPositions.reverse()
    }
}
