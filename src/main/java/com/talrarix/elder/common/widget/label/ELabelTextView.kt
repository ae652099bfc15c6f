/*
 * Draws a square corner ribbon: a diagonal band across the top-left or top-right corner, filled
 * with a colour read from the ELabelView attributes, with the text drawn rotated 45 degrees along
 * it. onMeasure makes the view square because onDraw builds the band from height alone.
 */
package com.talrarix.elder.common.widget.label

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.talrarix.elder.R

class ELabelTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        /**左上角*/
        const val TOP_LEFT = Gravity.TOP or Gravity.LEFT

        /**右上角*/
        const val TOP_RIGHT = Gravity.TOP or Gravity.RIGHT
    }

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)


    /**
     * Band corner, kept apart from the TextView's text gravity, which init fixes at CENTER; any
     * other value draws no band and no rotation.
     */
    private var gravity: Int = 0
    /**
     * Band colour, 0 (transparent) when the attribute is absent.
     */
    private var backgroundColor: Int = 0

    init {
        setGravity(Gravity.CENTER)

        val array = context.obtainStyledAttributes(attrs, R.styleable.ELabelView)
        this.gravity = array.getInt(R.styleable.ELabelView_elvGravity, TOP_LEFT)
        this.backgroundColor = array.getColor(R.styleable.ELabelView_elvBackgroundColor, 0)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = backgroundColor

        val h = height
        // Band thickness along each edge; integer division floors it first, so height 101 gives
        // 50.0.
        val deviationFroit = (height / 2).toDouble()
        // With height 100 and text height (descent minus ascent) 20, the bottom padding is 35,
        // which raises the centred text by 17.5 so the rotation carries it toward the corner and
        // into the band.
        setPadding(0, 0, 0, (getPaint().descent() + deviationFroit - getPaint().ascent()).toInt() / 2)
        //在画布上绘图，绘制完后旋转画布，文字才会被旋转
        canvas.save()
        when (gravity) {
            TOP_LEFT -> {
                path.reset()
                // For height 100 the band is (0,50), (0,100), (100,0), (50,0); the repeated points
                // add no corners.
                path.moveTo(0F, (h - deviationFroit).toFloat() - 0F)//起点
                path.lineTo(0F, h.toFloat() + 0F)
                path.lineTo(0F, h.toFloat())
                path.lineTo(0F, h.toFloat() - 0F)
                path.lineTo(h.toFloat() - 0F, 0F)//到达右上角
                path.lineTo(h.toFloat(), 0F)
                path.lineTo(h.toFloat() + 0F, 0F)
                path.lineTo((h - deviationFroit).toFloat() - 0F, 0F)
                path.close()//闭合
                //画路径，画笔
                canvas.drawPath(path, paint)
                //旋转画布
                canvas.rotate(-45F, width / 2F, height / 2F)
            }

            TOP_RIGHT -> {
                path.reset()
                //顺时针画
                path.moveTo(0F, 0F)//起点
                // For height 100 the band is (0,0), (50,0), (100,50), (100,100).
                path.lineTo(deviationFroit.toFloat() + 0, 0F)
                path.lineTo(h.toFloat(), (h - deviationFroit - 0).toFloat())
                path.lineTo(h.toFloat() + 0, h.toFloat())
                path.lineTo(h.toFloat(), h.toFloat() - 0)
                path.lineTo(h.toFloat() + 0, h.toFloat() - 0)
                path.lineTo(0F, 0F)
                path.lineTo(0F, 0F)//到达左上角
                path.close()
                //画路径，画笔
                canvas.drawPath(path, paint)
                //旋转画布
                canvas.rotate(45F, width / 2F, height / 2F)
            }
        }
        // Text is drawn on the rotated canvas; restore then undoes the rotation.
        super.onDraw(canvas)
        //恢复画布
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    /**
     * Recolours only the band; the inherited View background stays unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate()
    }
}
