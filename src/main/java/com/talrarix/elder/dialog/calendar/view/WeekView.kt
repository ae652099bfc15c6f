/*
 * Draws a one-row header of weekday names split into seven equal columns, after filling the whole
 * view with a background color. The names come from the sign_up_weeks string array or from
 * setWeeks; the first and seventh entries use the weekend color and the rest use textColor. The
 * weekend and background colors are read from the ViewElder attributes, defaulting to
 * color_red_df3736 and white. Text size is scaled by scaledDensity at draw time, and onMeasure
 * supplies 300 by 30 dp defaults for AT_MOST specs.
 */
package com.talrarix.elder.dialog.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import com.talrarix.elder.R

class WeekView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val displayMetrics : DisplayMetrics
    private val paint : Paint
    private var weeks : Array<String>
    //周六和周日的颜色值
    private val weekEndColor : Int
    private var bgColor = Color.WHITE
    private var textColor : Int
    /**
     * This value is multiplied by scaledDensity at draw time, so the default 18 follows the user's
     * font scale.
     */
    private var textSize = 18

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewElder)
        weekEndColor = typedArray.getColor(R.styleable.ViewElder_week_end_color,ContextCompat.getColor(context, R.color.color_red_df3736))
        bgColor = typedArray.getColor(R.styleable.ViewElder_week_bg_color, Color.WHITE)
        // textColor is not read from the attributes; only setWeekTextColor changes it.
        textColor = ContextCompat.getColor(context,R.color.color_black_333333)
        typedArray.recycle()
        weeks = context.resources.getStringArray(R.array.sign_up_weeks)
        displayMetrics = getResources().getDisplayMetrics()
        paint = Paint().apply {
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        val w = width
        val h = height
        //填充背景色
        paint.color = bgColor
        canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
        paint.style = Paint.Style.FILL
        //文字大小
        paint.setTextSize((textSize*displayMetrics.scaledDensity))
        // Integer division leaves any remainder unused at the right edge. Example: w = 703 gives
        // wd = 100, so text of width 30 in column 2 starts at x = 200 + 35 = 235.
        val wd = w / 7
        for(i in 0 until weeks.size){
            //周六和周日的颜色
            paint.color = if(i == 0 || i == 6) weekEndColor else textColor
            // The baseline is moved down by half of (ascent + descent), which centers the glyphs
            // vertically. Example: h = 60, ascent = -20 and descent = 5 give 30 + 7.5 = 37.5,
            // truncated to 37.
            canvas.drawText(weeks[i],(wd*i+(wd-paint.measureText(weeks[i]).toInt())/2).toFloat(),
                (h / 2 - (paint.ascent() + paint.descent()) / 2).toInt().toFloat(),paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMode = MeasureSpec.getMode(widthMeasureSpec)//宽度测量模式
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)// 给view指定的宽度值
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)// 给view指定的高度值
        var heightMode = MeasureSpec.getMode(heightMeasureSpec)//高度测量模式
        // EXACTLY and UNSPECIFIED keep the size given in the spec; only AT_MOST is replaced by the
        // 30 dp or 300 dp default.
        if (heightMode == MeasureSpec.AT_MOST) {// AT_MOST 时使用默认值
            heightSize = (30 * displayMetrics.density).toInt()
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            widthSpecSize = (300 * displayMetrics.density).toInt()
        }
        setMeasuredDimension(widthSpecSize, heightSize)
    }

    /**
     * The setters only store values and nothing here calls invalidate, so a change shows on the
     * next onDraw.
     */
    fun setWeekBgColor(bgColor : Int){
        this.bgColor = bgColor
    }

    fun setWeekTextColor(textColor : Int){
        this.textColor = textColor
    }

    fun setWeekTextSize(textSize : Int){
        this.textSize = textSize
    }

    fun setWeeks(weeks : Array<String>){
        this.weeks = weeks
    }
}
