/*
 * Draws up to four icons around a button's text, one per side, and keeps the text and icons
 * centered as a group. Three parallel arrays hold the drawable, width and height for each side,
 * indexed 0 left, 1 top, 2 right, 3 bottom. init fills the arrays from XML attributes, and
 * setDrawable replaces one slot at runtime. onDraw first shifts the canvas with
 * translateForDrawables, then draws the normal button text, then places each icon relative to the
 * padded center and the measured text.
 */
package com.talrarix.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.talrarix.base.R

/**
 * 可以设置左侧、顶部、右侧、底部图标的自定义按钮
 */
open class AirButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr) {

    // region 内部属性

    /** 绘制的内容 */
    private val drawables = arrayOfNulls<Drawable?>(4)

    /** 绘制内容的宽高 */
    private val drawableWidths = IntArray(4)
    private val drawableHeights = IntArray(4)

    /** 绘制间距 */
    var drawablePadding: Int = 0
        set(value) {
            // Setting the gap triggers a redraw, because the gap affects both the canvas shift and
            // the icon positions.
            field = value
            postInvalidate()
        }

    // endregion

    init {
        gravity = Gravity.CENTER
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AirButton)
        drawablePadding = attributes.getDimensionPixelSize(
            R.styleable.AirButton_arDrawablePadding, 0
        )
        drawables[0] = attributes.getDrawable(R.styleable.AirButton_arLeftDrawable)
        drawables[1] = attributes.getDrawable(R.styleable.AirButton_arTopDrawable)
        drawables[2] = attributes.getDrawable(R.styleable.AirButton_arRightDrawable)
        drawables[3] = attributes.getDrawable(R.styleable.AirButton_arBottomDrawable)

        // An explicit size attribute wins; otherwise an icon keeps its intrinsic size, and a
        // missing icon gets 0.
        drawableWidths[0] = attributes.getDimensionPixelSize(
            R.styleable.AirButton_arLeftDrawableWidth, drawables[0]?.intrinsicWidth ?: 0
        )
        drawableWidths[1] = attributes.getDimensionPixelSize(
            R.styleable.AirButton_arTopDrawableWidth, drawables[1]?.intrinsicWidth ?: 0
        )
        drawableWidths[2] = attributes.getDimensionPixelSize(
            R.styleable.AirButton_arRightDrawableWidth, drawables[2]?.intrinsicWidth ?: 0
        )
        drawableWidths[3] = attributes.getDimensionPixelSize(
            R.styleable.AirButton_arBottomDrawableWidth, drawables[3]?.intrinsicWidth ?: 0
        )

        drawableHeights[0] = attributes.getDimensionPixelSize(
            R.styleable.AirButton_arLeftDrawableHeight, drawables[0]?.intrinsicHeight ?: 0
        )
        drawableHeights[1] = attributes.getDimensionPixelSize(
            R.styleable.AirButton_arTopDrawableHeight, drawables[1]?.intrinsicHeight ?: 0
        )
        drawableHeights[2] = attributes.getDimensionPixelSize(
            R.styleable.AirButton_arRightDrawableHeight, drawables[2]?.intrinsicHeight ?: 0
        )
        drawableHeights[3] = attributes.getDimensionPixelSize(
            R.styleable.AirButton_arBottomDrawableHeight, drawables[3]?.intrinsicHeight ?: 0
        )
        attributes.recycle()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the state list animator removes the default press elevation animation on
            // API 21 and above.
            stateListAnimator = null
        }
        isClickable = true
    }

    // region 内部函数

    /**
     * 移动画布
     */
    private fun translateForDrawables(canvas: Canvas, drawablePadding: Int) {
        // Computes the horizontal shift that recenters text and icons together. With a 40px left
        // icon, padding 10 and no right icon, x = (40 + 10) / 2 = 25. With a 40px left icon and a
        // 20px right icon, the paddings cancel and x = (40 - 20) / 2 = 10. A lone right icon gives
        // a negative shift. Integer division truncates odd sums.
        val x = when {
            drawables[0] != null -> {
                if (drawables[2] != null) {
                    (drawableWidths[0] - drawableWidths[2]) / 2
                } else {
                    (drawableWidths[0] + drawablePadding) / 2
                }
            }

            drawables[2] != null -> {
                -(drawableWidths[2] + drawablePadding) / 2
            }

            else -> 0
        }


        // Applies the same rule vertically, using the top and bottom icon heights.
        val y = when {
            drawables[1] != null -> {
                if (drawables[3] != null) {
                    (drawableHeights[1] - drawableHeights[3]) / 2
                } else {
                    (drawableHeights[1] + drawablePadding) / 2
                }
            }

            drawables[3] != null -> {
                -(drawableHeights[3] + drawablePadding) / 2
            }

            else -> 0
        }

        canvas.translate(x.toFloat(), y.toFloat())
    }

    // endregion

    // region 外部函数

    /**
     * 设置drawable
     *
     * @param width        不设置会以 [Drawable.getIntrinsicWidth ] 为默认值
     * @param height       不设置会以 [Drawable.getIntrinsicHeight ] 为默认值
     * @param drawablePadding 不设置会使用原有设置值
     */
    fun setDrawable(
        position: Int,
        drawable: Drawable?,
        width: Int = drawable?.intrinsicWidth ?: 0,
        height: Int = drawable?.intrinsicHeight ?: 0,
        drawablePadding: Int = this.drawablePadding,
    ) {
        // position must be 0 to 3, in the same side order as init; any other value throws from the
        // array access.
        this.drawables[position] = drawable
        this.drawableWidths[position] = width
        this.drawableHeights[position] = height
        this.drawablePadding = drawablePadding
        postInvalidate()
    }

    // endregion

    // region 重写
    override fun onDraw(canvas: Canvas) {
        // The translation is never undone, so it shifts both the text drawn by super.onDraw and
        // every icon below. centerX and centerY are computed unshifted, so text and icons move by
        // the same amount.
        translateForDrawables(canvas, drawablePadding)
        super.onDraw(canvas)
        // 中心点
        val centerX = (width + paddingLeft - paddingRight) / 2f
        val centerY = (height + paddingTop - paddingBottom) / 2f
        // 文本宽高
        val text = if (text.isNullOrEmpty()) {
            // Falls back to the hint, so the icons sit beside the hint when the text is empty.
            if (hint.isNullOrEmpty()) "" else hint.toString()
        } else text.toString()
        // Half the text width and half the line height, used as offsets from the center.
        val textWidth = paint.measureText(text) / 2
        val textHeight = (paint.fontMetrics.let { it.descent - it.ascent } / 2)


        // Left
        drawables[0]?.let {
            // The icon's right edge sits drawablePadding to the left of the text. For example,
            // width 200, half-text 30, padding 10 and a 40px icon give left = 100 - 10 - 30 - 40 =
            // 20. The 25px shift then moves the icon to 45..85 and the text from 70..130 to
            // 95..155, so the group stays centered on 125.
            val left = (centerX - drawablePadding - textWidth - drawableWidths[0]).toInt()
            val top = (centerY - drawableHeights[0] / 2).toInt()
            it.setBounds(left, top, left + drawableWidths[0], top + drawableHeights[0])
            canvas.save()
            it.draw(canvas)
            canvas.restore()
        }

        // Right
        drawables[2]?.let {
            val left = (centerX + textWidth + drawablePadding).toInt()
            val top = (centerY - drawableHeights[2] / 2).toInt()
            it.setBounds(left, top, left + drawableWidths[2], top + drawableHeights[2])
            canvas.save()
            it.draw(canvas)
            canvas.restore()
        }

        // Top
        drawables[1]?.let {
            val left = (centerX - drawableWidths[1] / 2).toInt()
            val bottom = (centerY - textHeight - drawablePadding).toInt()
            it.setBounds(left, bottom - drawableHeights[1], left + drawableWidths[1], bottom)
            canvas.save()
            it.draw(canvas)
            canvas.restore()
        }
        // Bottom
        drawables[3]?.let {
            val left = (centerX - drawableWidths[3] / 2).toInt()
            val top = (centerY + textHeight + drawablePadding).toInt()
            it.setBounds(left, top, left + drawableWidths[3], top + drawableHeights[3])
            canvas.save()
            it.draw(canvas)
            canvas.restore()
        }
    }

    companion object
}
