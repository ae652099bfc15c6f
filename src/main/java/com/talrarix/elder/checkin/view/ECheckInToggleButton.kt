/*
 * Draws a vertical, pill-shaped two-state switch whose white round thumb slides between an upper
 * and a lower label, and a single tap flips the state while the control is shown. The label text
 * sets the text size and thumbSize. thumbSize in turn fixes the measured size, the corner radius,
 * the label positions and the animation distances. setChecked notifies the listener, stores the
 * state and animates animOffSet, which onDraw reads to place the thumb. Nothing is drawn, and
 * setShowStatus does nothing, until setReady(true) is called; setShowStatus slides the view in or
 * out by animating its left margin.
 */
package com.talrarix.elder.checkin.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.Checkable

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.util.dpToPxInt
import app.util.spToPxWithContext


import com.talrarix.elder.R

import kotlin.math.max

class ECheckInToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), Checkable {

    private val labels: Array<String> = arrayOf(
        context.getString(R.string.string_up),
        context.getString(R.string.string_down)
    )

    private val textPaint: TextPaint = TextPaint()

    /**
     * Starts true, which matches animOffSet 0, so the thumb first sits over the upper label.
     */
    private var checked = true

    private var listener: OnCheckChangeListener? = null

    /**
     * Set once in init from the label widths; every size and position below is derived from it.
     */
    private var thumbSize = 0
    /**
     * Whether the view is slid into sight; taps change the state only while this is true, and
     * setShowStatus uses it to ignore repeated requests.
     */
    private var expanded = true

    /**
     * Raw pixels, not dp, inset on every side of the thumb.
     */
    private val padding = 2
    private val shadowPaint: Paint = Paint()
    private val thumbPaint: Paint = Paint()

    /**
     * 滑块纵向位移
     */
    var animOffSet: Int = 0

    /**
     * 判断view是否已经建立好，可以开始绘制
     */
    private var ready = false

    /**
     * Pixels lifted off the upper label's baseline only; the lower label is not shifted.
     */
    private val gap = 10

    private val gestureDetector: GestureDetector

    init {
        thumbPaint.isAntiAlias = true
        thumbPaint.color = Color.parseColor("#f0ffffff")
        thumbPaint.style = Paint.Style.FILL
        shadowPaint.isAntiAlias = true
        shadowPaint.color = Color.parseColor("#99000000")
        shadowPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        // Labels over 8 characters get 10sp text and 4dp extra, shorter ones get 17sp and 10dp, so
        // a wider label measuring 60px gives a thumb 60px plus 10dp across.
        if (labels[0].length > 8 || labels[1].length > 8) {
            textPaint.textSize = context.spToPxWithContext(10, context)
            thumbSize = max(textPaint.measureText(labels[0]), textPaint.measureText(labels[1])).toInt() + context.dpToPxInt(4, context).toInt()
        } else {
            textPaint.textSize = context.spToPxWithContext(17, context)
            // 按钮大小为两个文字中较大的宽度+10dp
            thumbSize = max(textPaint.measureText(labels[0]), textPaint.measureText(labels[1])).toInt() + context.dpToPxInt(10, context).toInt()
        }


        // Taps go through the detector so that a single tap is acted on only once it is known not
        // to be part of a double tap; double taps are consumed and do nothing.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (expanded) {
                    isChecked = !isChecked
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return true
            }
        })
    }

    /**
     * The end value comes first in the argument list; animOffSet moves over 200ms and each frame
     * triggers a redraw.
     */
    private fun animateOffset(end: Int, start: Int) {
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 200
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            animOffSet = valueAnimator.animatedValue as Int
            invalidate()
        }
        animator.start()
    }

    private fun drawBackground(canvas: Canvas) {
        val bgrect = RectF()
        bgrect.set(0f, 0f, width.toFloat(), height.toFloat())
        // The corner radius is half the thumb diameter and the width is only 2 * padding wider, so
        // both ends come out round.
        canvas.drawRoundRect(bgrect, (thumbSize / 2).toFloat(), (thumbSize / 2).toFloat(), shadowPaint)
    }

    private fun drawThumb(canvas: Canvas) {
        val thumbRect = RectF()
        // The bounds span the inner width and are thumbSize tall, so the thumb is a circle whose
        // top moves down by animOffSet.
        thumbRect.set(padding.toFloat(), (padding + animOffSet).toFloat(), (width - padding).toFloat(), (thumbSize + padding + animOffSet).toFloat())
        canvas.drawArc(thumbRect, 0f, 360f, true, thumbPaint)
    }

    private fun drawLabels(canvas: Canvas) {

        var bounds: Rect

        // The label under the white thumb is drawn black and the other is drawn white on the dark
        // background; checked puts the thumb over labels[0].
        if (checked) {

            bounds = Rect()
            textPaint.getTextBounds(labels[0], 0, labels[0].length, bounds)

            val textWidth = bounds.right - bounds.left
            val textHeight = bounds.bottom - bounds.top

            textPaint.color = Color.BLACK
            // x centres the text in the column: with thumbSize 100 and a 40px-wide label, x = 50 +
            // 2 - 20 = 32.
            canvas.drawText(labels[0], (thumbSize / 2 + padding - textWidth / 2).toFloat(), (thumbSize / 2 + padding + textHeight / 2 - gap).toFloat(), textPaint)

            textPaint.color = Color.WHITE

            bounds = Rect()
            textPaint.getTextBounds(labels[1], 0, labels[1].length, bounds)

            val textWidth2 = bounds.right - bounds.left
            val textHeight2 = bounds.bottom - bounds.top

            // The baseline sits half the text height below the lower half's centre, which is
            // height - padding - thumbSize / 2.
            canvas.drawText(labels[1], (padding + thumbSize / 2 - textWidth2 / 2).toFloat(), (height - padding - thumbSize / 2 + textHeight2 / 2).toFloat(), textPaint)

        } else {

            textPaint.color = Color.WHITE

            bounds = Rect()
            textPaint.getTextBounds(labels[0], 0, labels[0].length, bounds)

            val textWidth = bounds.right - bounds.left
            val textHeight = bounds.bottom - bounds.top

            canvas.drawText(labels[0], (thumbSize / 2 + padding - textWidth / 2).toFloat(), (thumbSize / 2 + padding + textHeight / 2 - gap).toFloat(), textPaint)

            textPaint.color = Color.BLACK

            bounds = Rect()
            textPaint.getTextBounds(labels[1], 0, labels[1].length, bounds)

            val textWidth2 = bounds.right - bounds.left
            val textHeight2 = bounds.bottom - bounds.top

            canvas.drawText(labels[1], (padding + thumbSize / 2 - textWidth2 / 2).toFloat(), (height - padding - thumbSize / 2 + textHeight2 / 2).toFloat(), textPaint)
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Until setReady(true) the view stays blank even though it has been measured.
        if (!ready) {
            return
        }
        drawBackground(canvas)
        drawThumb(canvas)
        drawLabels(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The incoming specs are ignored: width is thumbSize + 4px and height is 2 * (thumbSize +
        // padding), e.g. 104 by 204 for a thumbSize of 100.
        setMeasuredDimension(thumbSize + padding * 2, (thumbSize + padding) * 2)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returns true for every event so the view keeps receiving the whole gesture that the
        // detector needs.
        return true
    }

    /**
     * Only a real change acts: the listener hears the new value before checked is stored, then the
     * thumb animates; setting the current value again does nothing.
     */
    override fun setChecked(checked: Boolean) {
        if (checked) {
            if (!this.checked) {
                listener?.onCheckChanged(checked)
                this.checked = checked
                // Checking slides the thumb up from thumbSize + padding to offset padding.
                animateOffset(padding, thumbSize + padding)
            }
        } else {
            if (this.checked) {
                listener?.onCheckChanged(checked)
                this.checked = checked
                // Unchecking slides the thumb down from padding to thumbSize, over the lower
                // label.
                animateOffset(thumbSize, padding)
            }
        }
    }

    fun setOnCheckChageListener(l: OnCheckChangeListener?) {
        this.listener = l
    }


    fun setShowStatus(isShow: Boolean) {
        if (!ready) {
            return
        }

        // Shown, the left margin is 20dp; hidden, it is minus the full view width plus 5dp, so a
        // 5dp strip stays on screen.
        if (isShow) {

            if (expanded) {
                return
            }

            expanded = true

            // 通过左边距从左侧隐藏位置滑出

            val start = -(thumbSize + padding + padding) + dpToPxInt(5, context).toInt()
            val end = dpToPxInt(20, context).toInt()
            animateMargin(start, end)

        } else {

            if (!expanded) {
                return
            }

            expanded = false

            val start = dpToPxInt(20, context).toInt()
            val end = -(thumbSize + padding + padding) + dpToPxInt(5, context).toInt()
            animateMargin(start, end)
        }

    }

    /**
     * The layoutParams must be CoordinatorLayout.LayoutParams or the cast throws on the first
     * frame; each frame sets the left margin, keeps the top margin at 3 * thumbSize, and reassigns
     * layoutParams so a new layout is requested.
     */
    private fun animateMargin(start: Int, end: Int) {
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 200
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val `val` = valueAnimator.animatedValue as Int
            val params = layoutParams as CoordinatorLayout.LayoutParams
            params.setMargins(`val`, 3 * thumbSize, 0, 0)
            layoutParams = params
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.start()
    }

    override fun toggle() {

    }

    /**
     * Receives the new state from setChecked before the view has stored it.
     */
    interface OnCheckChangeListener {
        fun onCheckChanged(isChecked: Boolean)
    }
}
