/*
 * Draws one dashed 1 dp line along the view's top edge when the view is wider than tall, otherwise
 * along its left edge, so one view serves as either a horizontal or a vertical divider. The colour
 * and the dash length come from XML attributes. The paint, path and dash effect are built once in
 * init and reused on every draw.
 */
package com.talrarix.base.common.widget.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.talrarix.base.R
import app.util.dpToPxFloat

open class EImaginaryLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private var viewWidth = 0
    private var viewHeight = 0
    private val context: Context
    private var lineColor = 0
    private var linePaint: Paint? = null
    private var path: Path? = null
    private var dashEffect: PathEffect? = null

    init {
        this.context = context
        val a = context.obtainStyledAttributes(attrs, R.styleable.EImaginaryLineView)
        lineColor = a.getColor(
            R.styleable.EImaginaryLineView_line_color,
            ContextCompat.getColor(context, R.color.text_light_gray)
        )
        // The effect attribute, default 6, is used in pixels for both dash and gap, so the line
        // alternates 6 px drawn and 6 px empty.
        val mViewLength = a.getInt(R.styleable.EImaginaryLineView_effect, 6)

        a.recycle()
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint!!.setStyle(Paint.Style.STROKE)
        linePaint!!.setColor(lineColor)
        linePaint!!.strokeWidth = dpToPxFloat(1f, context)
        path = Path()
        dashEffect = DashPathEffect(floatArrayOf(mViewLength.toFloat(), mViewLength.toFloat()), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is rebuilt on every draw because the view size can change between draws.
        path!!.reset()
        path!!.moveTo(0f, 0f)
        // A square view takes the vertical branch.
        if (getWidth() > getHeight()) {
            path!!.lineTo(getWidth().toFloat(), 0f)
        } else {
            path!!.lineTo(0f, getHeight().toFloat())
        }
        linePaint!!.setPathEffect(dashEffect)
        canvas.drawPath(path!!, linePaint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.viewWidth = w
        this.viewHeight = h
    }
}
