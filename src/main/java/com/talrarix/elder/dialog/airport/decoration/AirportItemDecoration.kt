/*
 * Draws a thin divider under list rows: getItemOffsets reserves dividerHeight pixels below every
 * row, and onDraw paints a rectangle into that gap for each attached child except the last,
 * spanning the list's width inside its horizontal padding.
 */
package com.talrarix.elder.dialog.airport.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPxInt as dpToPxIntDefaults

class AirportItemDecoration : RecyclerView.ItemDecoration() {

    private val dividerHeight: Int = dpToPxIntDefaults(1).toInt()

    private var dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EBEEF0")
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The last attached child gets no line, though its bottom gap is still reserved; with one
        // child or none, nothing is drawn.
        if (childCount - 1 > 0) {
            for (i in 0 until childCount - 1) {
                val childAt = parent.getChildAt(i)
                canvas.drawRect(left.toFloat(), childAt.bottom.toFloat(), right.toFloat(), (childAt.bottom + dividerHeight).toFloat(), dividerPaint)
            }
        }

    }
}
