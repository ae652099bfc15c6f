/*
 * Draws a fingerprint status indicator as two filled concentric circles, an outer one and an inner
 * one at 0.3 of its radius, colored by the current mode. onMeasure takes the smaller measured side
 * and derives the center and radius from it; onDraw picks colors from the mode and, in the
 * finger-up mode, from the right/wrong flag. setMode stores the mode and asks for a redraw, while
 * setGestureStatusRight only stores the flag. Set the flag before calling setMode for it to appear
 * on the next draw.
 */
package ui.fingerprint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.talrarix.base.R

class FingerprintView(context: Context?) : View(context) {
    private var measuredWidth = 0
    private var measuredHeight = 0
    private var centerX = 0
    private var centerY = 0
    private var radius = 0
    private val greyInnerColor: Int
    private val transparentColor: Int
    private val errorColor: Int
    private val gestureRedColor: Int
    private val gestureBlackColor: Int
    private val greyCircleColor: Int
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    enum class FingerprintMode {
        STATUS_NO_FINGER,
        STATUS_FINGER_ON,
        STATUS_FINGER_UP
    }

    private var gestureStatusRight = true
    private var mode = FingerprintMode.STATUS_NO_FINGER
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Keeps the smaller of width and height in measuredWidth so the circles fit both sides;
        // for example, 300 by 200 gives 200.
        if (measuredWidth < measuredHeight) {
            measuredWidth = measuredWidth
        } else {
            measuredWidth = measuredHeight
        }
        // Both center coordinates use half the smaller side, so in a non-square view the circles
        // sit against the left or top edge.
        centerY = measuredWidth / 2
        centerX = centerY
        radius = centerY
        // Shrinks the radius by Err / 2, which is 1 pixel; for example, a side of 200 gives center
        // (100, 100) and radius 99.
        radius -= Err / 2
    }

    protected override fun onDraw(canvas: Canvas) {
        when (mode) {
            FingerprintMode.STATUS_FINGER_ON -> {
                mPaint.color = greyCircleColor
                mPaint.strokeWidth = 2f
                // The outer circle is drawn first so the smaller inner circle paints over its
                // middle.
                canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), mPaint)
                mPaint.color = gestureBlackColor
                canvas.drawCircle(
                    centerX.toFloat(),
                    centerY.toFloat(),
                    radius.toFloat() * Ratio_Between_Radius,
                    mPaint
                )
            }

            FingerprintMode.STATUS_FINGER_UP -> {
                // For a wrong gesture, the grey outer and black inner colors change to the red
                // gesture color and the error color.
                if (gestureStatusRight) {
                    mPaint.color = greyCircleColor
                } else {
                    mPaint.color = gestureRedColor
                }
                mPaint.strokeWidth = 2f
                canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), mPaint)
                if (gestureStatusRight) {
                    mPaint.color = gestureBlackColor
                } else {
                    mPaint.color = errorColor
                }
                canvas.drawCircle(
                    centerX.toFloat(),
                    centerY.toFloat(),
                    radius.toFloat() * Ratio_Between_Radius,
                    mPaint
                )
            }

            FingerprintMode.STATUS_NO_FINGER -> {
                mPaint.strokeWidth = 2f
                // The outer circle is transparent in this mode, so only the grey inner circle
                // shows.
                mPaint.color = transparentColor
                canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), mPaint)
                mPaint.color = greyInnerColor
                canvas.drawCircle(
                    centerX.toFloat(),
                    centerY.toFloat(),
                    radius.toFloat() * Ratio_Between_Radius,
                    mPaint
                )
            }
        }
    }

    /**
     * Only stores the flag; nothing is redrawn until setMode or some other invalidation.
     */
    fun setGestureStatusRight(`is`: Boolean) {
        gestureStatusRight = `is`
    }

    fun setMode(mode: FingerprintMode) {
        this.mode = mode
        // invalidate schedules onDraw, which reads the new mode.
        invalidate()
    }

    companion object {
        // 线宽
        private val Err = 2
        /**
         * The inner radius as a fraction of the outer radius; for example, an outer radius of 99
         * gives an inner radius of 29.7.
         */
        private val Ratio_Between_Radius = 0.3f
    }

    init {
        // context!! throws when the view is built with a null context; after that, context is
        // smart-cast to non-null for the remaining lookups.
        greyInnerColor = ContextCompat.getColor(context!!, R.color.color_grey_circle_inner)
        transparentColor = ContextCompat.getColor(context, R.color.transparent)
        errorColor = ContextCompat.getColor(context, R.color.color_red_error)
        gestureRedColor = ContextCompat.getColor(context, R.color.color_red_gesture)
        gestureBlackColor = ContextCompat.getColor(context, R.color.color_black_gesture)
        greyCircleColor = ContextCompat.getColor(context, R.color.color_grey_circle_inner)
        mPaint.isAntiAlias = true // 抗锯齿
        // FILL draws solid discs, so the strokeWidth values set in onDraw do not change the shape.
        mPaint.style = Paint.Style.FILL
    }
}
