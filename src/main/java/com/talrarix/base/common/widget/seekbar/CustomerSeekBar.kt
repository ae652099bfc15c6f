/*
 * Draws a seek bar with a label that shows memberMileage multiplied by the current progress,
 * followed by a mileage unit string, optionally over a background bitmap. The init block reads the
 * text colour, text size and background bitmap from styled attributes, sets up the paint, and pads
 * the bar so the label has room above and beside the track. onDraw rebuilds the label on every
 * frame from progress and max. onTouchEvent invalidates on each touch so the label follows a drag.
 * setMemberMileage only stores the multiplier and does not trigger a redraw.
 */
package com.talrarix.base.common.widget.seekbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

import com.talrarix.base.R

import app.util.dpToPxInt as dpToPx

import kotlin.math.ceil

/**
 * 功能说明: 自定义SeekBar滑块，可显示文字，用于展示里程
 */
class CustomerSeekBar @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(mContext, attrs, defStyleAttr) {

    /**
     * Set only when the tBackground attribute is present. Without it, bitmapWidth and bitmapHeight
     * stay 0, so the top padding shrinks to 5 and the label baseline is computed against a zero
     * height.
     */
    private var backgroundBitmap: Bitmap? = null
    private var bitmapWidth = 0f
    private var bitmapHeight = 0f

    private val paint: Paint = Paint()
    private var textColor = 0//滑块中的文字颜色
    private var textSize = 0f//字号
    private var memberMileage = 0//总里程

    /**
     * 设置总里程
     * @param usableMileage 总里程
     */
    fun setMemberMileage(usableMileage: Int) {
        memberMileage = usableMileage
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //计算文字宽高
        val fontMetrics = paint.fontMetrics
        //获取拖动条progress值
        val progress = progress
        //获取显示的文字
        val text = StringBuilder().append(memberMileage * progress).append(mContext.getString(R.string.mileages)).toString()
        val measureText = paint.measureText(text)
        val bitmapWidth = bitmapWidth
        val bitmapHeight = bitmapHeight
        // Centres the text vertically inside the bitmap height: half the height, minus descent,
        // plus half the font's full height.
        val baseline = bitmapHeight / 2f - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2f
        val bounds = progressDrawable.bounds
        //这个max不能为0，否则崩溃
        var max = max
        // Guards the division on the next line, so a max of 0 or below is treated as 1.
        if (max <= 0) {
            max = 1
        }
        // The Int part uses integer division. Example: bitmap 100, text 60, track 400, progress
        // 50, max 100 gives 20 + 200 = 220.
        val x: Float = (bitmapWidth - measureText) / 2 + bounds.width() * progress / max
        //文字下移一点
        val y = (baseline + bitmapHeight * 0.16 / 2 - 10).toFloat()

        //背景，图片
        val bitmapLeft: Int = (x - 8).toInt()
        val bitmapTop = 0
        // The background reaches 8 px beyond the text on each side and spans the full bitmap
        // height.
        val bitmapRight = (x + measureText + 8).toInt()
        val bitmapBottom = bitmapHeight.toInt()
        val rect = Rect(bitmapLeft, bitmapTop, bitmapRight, bitmapBottom)
        backgroundBitmap?.let { canvas.drawBitmap(it, null, rect, null) }
        //文字
        canvas.drawText(text, x, y, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Invalidating before delegating makes the label redraw at the new progress during a drag.
        invalidate()
        return super.onTouchEvent(event)
    }

    init {
        val typedArray = mContext.theme.obtainStyledAttributes(attrs, R.styleable.CSeekBar, defStyleAttr, 0)
        val n = typedArray.indexCount
        if (n > 0) {
            var i = 0
            while (i < n) {
                when (val attr = typedArray.getIndex(i)) {
                    // The -0x1 default is opaque white in ARGB.
                    R.styleable.CSeekBar_tColor -> textColor = typedArray.getColor(attr, -0x1)
                    R.styleable.CSeekBar_tSize -> textSize = typedArray.getDimension(attr, 15f)
                    R.styleable.CSeekBar_tBackground -> {
                        val bitmapId = typedArray.getResourceId(attr, R.drawable.icon_city_name_bg)
                        backgroundBitmap = BitmapFactory.decodeResource(resources, bitmapId)//图片
                        bitmapWidth = backgroundBitmap!!.width.toFloat()//图片宽度
                        bitmapHeight = backgroundBitmap!!.height.toFloat()//图片高度
                    }
                    else -> {}
                }
                i++
            }
        }
        // All attributes must be read before this point; the array cannot be used after it is
        // recycled.
        typedArray.recycle()
        paint.isAntiAlias = true
        paint.color = textColor//字体颜色
        paint.textSize = textSize
        // Example: an 80x40 bitmap gives left 40, top 45 and right 40 plus 5dp. This keeps the
        // label over the track ends and above it.
        val widthFirst = ceil(bitmapWidth.toDouble()).toInt() / 2
        val heightFirst = ceil(bitmapHeight.toDouble()).toInt() + 5
        val widthLast = ceil(bitmapWidth.toDouble()).toInt() / 2
        setPadding(widthFirst, heightFirst, widthLast + dpToPx(5, this.context).toInt(), 0)
    }

    companion object
}
